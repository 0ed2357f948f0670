/*
 * Converts the road's Kaiwa, Chuzhi and Erchen feature point lists to and from comma-separated
 * text. Export writes every point as a five-field line led by its list number 0, 1 or 2. Import
 * accepts that form, plus three- and four-field lines that copy one point into all three lists.
 * Import clears all three lists first and again on any error, returning a message with the road
 * name and line number, or an empty string on success.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.tcs.TcsFeaturePoint;

import com.solravo.utils.Util;

/**
 * 隧道TCS特征点导入导出转换
 *
 */
public class RoadAttributeTcsFeaturePointConverter
{
	/**
	 * 导出隧道特征点为字符串
	 *
	 * @param road 道路
	 *
	 * @return 隧道特征点字符串
	 */
	public static String exportTcsFeaturePoint(Road road)
	{
		StringBuilder stringBuilder = new StringBuilder();

		//开挖点
		for (int i = 0; i < road.getKaiwaTcsFeaturePointList().size(); i++)
		{
			TcsFeaturePoint tcsFeaturePoint = road.getKaiwaTcsFeaturePointList().get(i);
			// The leading 0, 1 or 2 is the list number the import switch routes on, so exported
			// points read back into the same lists.
			stringBuilder.append("0,");
			// Both comma widths and line breaks in the name become hyphens, so the name cannot
			// split the line on reimport.
			stringBuilder.append(tcsFeaturePoint.getName().replaceAll("[,，\r\n]", "-"));
			stringBuilder.append(",");
			stringBuilder.append(Util.formatDouble2String(tcsFeaturePoint.getHeightDiff()));
			stringBuilder.append(",");
			stringBuilder.append(Util.formatDouble2String(tcsFeaturePoint.getMiddleD()));
			stringBuilder.append(",");
			//镜像为0，否则为1
			stringBuilder.append(tcsFeaturePoint.isMirror() ? "0" : "1");
			stringBuilder.append("\r\n");
		}

		//初支点
		for (int i = 0; i < road.getChuzhiTcsFeaturePointList().size(); i++)
		{
			TcsFeaturePoint tcsFeaturePoint = road.getChuzhiTcsFeaturePointList().get(i);
			stringBuilder.append("1,");
			stringBuilder.append(tcsFeaturePoint.getName().replaceAll("[,，\r\n]", "-"));
			stringBuilder.append(",");
			stringBuilder.append(Util.formatDouble2String(tcsFeaturePoint.getHeightDiff()));
			stringBuilder.append(",");
			stringBuilder.append(Util.formatDouble2String(tcsFeaturePoint.getMiddleD()));
			stringBuilder.append(",");
			stringBuilder.append(tcsFeaturePoint.isMirror() ? "0" : "1");
			stringBuilder.append("\r\n");
		}

		//二衬点
		for (int i = 0; i < road.getErchenTcsFeaturePointList().size(); i++)
		{
			TcsFeaturePoint tcsFeaturePoint = road.getErchenTcsFeaturePointList().get(i);
			stringBuilder.append("2,");
			stringBuilder.append(tcsFeaturePoint.getName().replaceAll("[,，\r\n]", "-"));
			stringBuilder.append(",");
			stringBuilder.append(Util.formatDouble2String(tcsFeaturePoint.getHeightDiff()));
			stringBuilder.append(",");
			stringBuilder.append(Util.formatDouble2String(tcsFeaturePoint.getMiddleD()));
			stringBuilder.append(",");
			stringBuilder.append(tcsFeaturePoint.isMirror() ? "0" : "1");
			stringBuilder.append("\r\n");
		}

		return stringBuilder.toString();
	}

	/**
	 * 隧道TCS特征点参数导入到道路。
	 * 如果导入发现错误，忽略本次导入，返回错误信息。
	 *
	 * @param str  字符串
	 * @param road 道路
	 *
	 * @return 失败信息
	 */
	public static String importTcsFeaturePoint(String str, Road road)
	{
		String errorMessage = "";

		// Clearing before parsing makes import a full replacement of all three lists, including
		// lists the text never names.
		road.getKaiwaTcsFeaturePointList().clear();
		road.getChuzhiTcsFeaturePointList().clear();
		road.getErchenTcsFeaturePointList().clear();

		int lineCount = 0;
		try
		{
			String[] lines = str.split("\r\n|\r|\n", -2);

			for (String line : lines)
			{
				lineCount++;
				if (!"".equals(line.trim()))
				{
					//去除两边所有空格，避免误判
					line = line.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
					//允许英文带逗号或者中文带逗号
					String[] lineArrays = line.split("[,，]", -2);

					//3个元素 名称 高差 中线距离
					//4个元素 名称 高差 中线距离 镜像
					//5个元素 类型 名称 高差 中线距离 镜像
					if (lineArrays.length != 3 && lineArrays.length != 4 && lineArrays.length != 5)
					{
						// A wrong field count, including one from a trailing comma kept by the
						// negative split limit, drops everything read so far and stops at this
						// line.
						errorMessage = road.getName() + "，隧道特征点参数，导入失败，原因：第" + lineCount + "行，元素个数必须为3或4或5";
						road.getKaiwaTcsFeaturePointList().clear();
						road.getChuzhiTcsFeaturePointList().clear();
						road.getErchenTcsFeaturePointList().clear();
						break;
					} else if (lineArrays.length == 3)
					{
						// A negative middle distance skips only this three-field line, without an
						// error; four- and five-field lines have no such check.
						if (Double.parseDouble(lineArrays[2]) < 0)
						{
							continue;//中线距离为负时跳过
						}

						// Three fields carry no flag, so the point is stored as mirrored in every
						// list.
						road.getKaiwaTcsFeaturePointList().add(lineArrays[0], Double.parseDouble(lineArrays[1]), Double.parseDouble(lineArrays[2]), true);
						road.getChuzhiTcsFeaturePointList().add(lineArrays[0], Double.parseDouble(lineArrays[1]), Double.parseDouble(lineArrays[2]), true);
						road.getErchenTcsFeaturePointList().add(lineArrays[0], Double.parseDouble(lineArrays[1]), Double.parseDouble(lineArrays[2]), true);
					} else if (lineArrays.length == 4)
					{
						// Example: "A,1.2,3.5,0" adds A with height difference 1.2, middle
						// distance 3.5 and mirror true to each list; a flag of 1 gives false.
						road.getKaiwaTcsFeaturePointList().add(lineArrays[0], Double.parseDouble(lineArrays[1]), Double.parseDouble(lineArrays[2]), Integer.parseInt(lineArrays[3]) == 0 ? true : false);
						road.getChuzhiTcsFeaturePointList().add(lineArrays[0], Double.parseDouble(lineArrays[1]), Double.parseDouble(lineArrays[2]), Integer.parseInt(lineArrays[3]) == 0 ? true : false);
						road.getErchenTcsFeaturePointList().add(lineArrays[0], Double.parseDouble(lineArrays[1]), Double.parseDouble(lineArrays[2]), Integer.parseInt(lineArrays[3]) == 0 ? true : false);
					} else if (lineArrays.length == 5)
					{
						// A type number other than 0, 1 or 2 matches no case, so the line adds
						// nothing and raises no error.
						switch (Integer.parseInt(lineArrays[0]))
						{
							case 0:
								road.getKaiwaTcsFeaturePointList().add(lineArrays[1], Double.parseDouble(lineArrays[2]), Double.parseDouble(lineArrays[3]), Integer.parseInt(lineArrays[4]) == 0 ? true : false);
								break;
							case 1:
								road.getChuzhiTcsFeaturePointList().add(lineArrays[1], Double.parseDouble(lineArrays[2]), Double.parseDouble(lineArrays[3]), Integer.parseInt(lineArrays[4]) == 0 ? true : false);
								break;
							case 2:
								road.getErchenTcsFeaturePointList().add(lineArrays[1], Double.parseDouble(lineArrays[2]), Double.parseDouble(lineArrays[3]), Integer.parseInt(lineArrays[4]) == 0 ? true : false);
								break;
						}
					}

				}
			}
		} catch (NumberFormatException e)
		{
			// A non-numeric field anywhere, including a non-integer type or flag, lands here and
			// empties all three lists.
			road.getKaiwaTcsFeaturePointList().clear();
			road.getChuzhiTcsFeaturePointList().clear();
			road.getErchenTcsFeaturePointList().clear();

			errorMessage = road.getName() + "，隧道特征点参数，导入失败，原因：第" + lineCount + "行，发现非数字字符串";
		}

		return errorMessage;
	}
}
