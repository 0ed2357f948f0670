/*
 * Converts a road's shield machine reference data to and from comma-separated text. Export writes
 * one line of front point, rear point and initial rotation, then one name,x,y,z line per target
 * reference point, and import reads such text back onto the road. Import clears the target list
 * first and again on any bad line. It returns a message with the road name and line number, or an
 * empty string on success.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.tcs.TbmReferencePoint;

import com.solravo.utils.Util;

/**
 * 盾构机参考点导入导出转换
 *
 */
public class RoadAttributeTbmRefPointConverter
{
	/**
	 * 导出盾构机参考点为字符串
	 *
	 * @param road 道路
	 *
	 * @return 盾构机参考点字符串
	 */
	public static String exportTbmRefPoint(Road road)
	{
		StringBuilder stringBuilder = new StringBuilder();

		// Either point may be null, and its coordinates are then written as 0, so the first line
		// always has seven fields: the form import reads as front, rear and rotation.
		BasePoint tbmFrontReferencePoint = road.getTbmFrontReferencePoint();
		BasePoint tbmRearReferencePoint = road.getTbmRearReferencePoint();
		//前后参考点
		stringBuilder.append(Util.formatDouble2String(tbmFrontReferencePoint == null ? 0 : tbmFrontReferencePoint.getX()));
		stringBuilder.append(",");
		stringBuilder.append(Util.formatDouble2String(tbmFrontReferencePoint == null ? 0 : tbmFrontReferencePoint.getY()));
		stringBuilder.append(",");
		stringBuilder.append(Util.formatDouble2String(tbmFrontReferencePoint == null ? 0 : tbmFrontReferencePoint.getZ()));
		stringBuilder.append(",");
		stringBuilder.append(Util.formatDouble2String(tbmRearReferencePoint == null ? 0 : tbmRearReferencePoint.getX()));
		stringBuilder.append(",");
		stringBuilder.append(Util.formatDouble2String(tbmRearReferencePoint == null ? 0 : tbmRearReferencePoint.getY()));
		stringBuilder.append(",");
		stringBuilder.append(Util.formatDouble2String(tbmRearReferencePoint == null ? 0 : tbmRearReferencePoint.getZ()));
		stringBuilder.append(",");
		stringBuilder.append(Util.formatDouble2String(road.getTbmInitRotate(), 8));
		stringBuilder.append("\r\n");

		//目标参考点
		for (int i = 0; i < road.getTbmReferencePointList().size(); i++)
		{
			TbmReferencePoint tbmReferencePoint = road.getTbmReferencePointList().get(i);
			// Both comma widths and line breaks in the name become hyphens, so on reimport the
			// name stays one field of one line.
			stringBuilder.append(tbmReferencePoint.getName().replaceAll("[,，\r\n]", "-"));
			stringBuilder.append(",");
			stringBuilder.append(Util.formatDouble2String(tbmReferencePoint.getX()));
			stringBuilder.append(",");
			stringBuilder.append(Util.formatDouble2String(tbmReferencePoint.getY()));
			stringBuilder.append(",");
			stringBuilder.append(Util.formatDouble2String(tbmReferencePoint.getZ()));
			stringBuilder.append("\r\n");
		}

		return stringBuilder.toString();
	}

	/**
	 * 盾构机参考点导入到道路。
	 * 如果导入发现错误，忽略本次导入，返回错误信息。
	 *
	 * @param str  字符串
	 * @param road 道路
	 *
	 * @return 失败信息
	 */
	public static String importTbmRefPoint(String str, Road road)
	{
		String errorMessage = "";

		road.getTbmReferencePointList().clear();

		int lineCount = 0;
		try
		{
			// CRLF is tried before a lone CR or LF, so each line end counts once; blank lines
			// still advance lineCount, which keeps messages on the physical line.
			String[] lines = str.split("\r\n|\r|\n", -2);

			for (String line : lines)
			{
				lineCount++;
				if (!"".equals(line.trim()))
				{
					//去除两边的空格
					line = line.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
					// The negative limit keeps trailing empty fields, so "P1,1,2,3," gives five
					// elements and is rejected; ASCII and full-width commas both separate fields.
					String[] lineArrays = line.split("[,，]", -2);
					// Four fields add a target point, six set front and rear and reset rotation to
					// 0, and seven also set rotation; front, rear and rotation change only through
					// these lines, and a later one overrides an earlier one.
					if (lineArrays.length != 4 && lineArrays.length != 6 && lineArrays.length != 7)
					{
						errorMessage = road.getName() + "，盾构机特征点，导入失败，原因：第" + lineCount + "行，元素个数必须为4";
						road.getTbmReferencePointList().clear();
						break;
					} else if (lineArrays.length == 7)
					{

						road.setTbmFrontReferencePoint(Double.parseDouble(lineArrays[0]), Double.parseDouble(lineArrays[1]), Double.parseDouble(lineArrays[2]));
						road.setTbmRearReferencePoint(Double.parseDouble(lineArrays[3]), Double.parseDouble(lineArrays[4]), Double.parseDouble(lineArrays[5]));
						road.setTbmInitRotate(Double.parseDouble(lineArrays[6]));

					} else if (lineArrays.length == 6)
					{
						road.setTbmFrontReferencePoint(Double.parseDouble(lineArrays[0]), Double.parseDouble(lineArrays[1]), Double.parseDouble(lineArrays[2]));
						road.setTbmRearReferencePoint(Double.parseDouble(lineArrays[3]), Double.parseDouble(lineArrays[4]), Double.parseDouble(lineArrays[5]));
						road.setTbmInitRotate(0);
					} else
					{
						road.getTbmReferencePointList().add(lineArrays[0], Double.parseDouble(lineArrays[1]), Double.parseDouble(lineArrays[2]), Double.parseDouble(lineArrays[3]));
					}
				}
			}
		} catch (NumberFormatException e)
		{
			road.getTbmReferencePointList().clear();
			errorMessage = road.getName() + "，盾构机特征点，导入失败，原因：第" + lineCount + "行，发现非数字字符串";
		}


		return errorMessage;
	}
}
