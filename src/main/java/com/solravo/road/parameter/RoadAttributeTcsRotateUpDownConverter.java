/*
 * Converts the road's rotate-up-down setting to and from a single line holding a type code from 0
 * to 3, where code 2 also carries minimum and maximum slopes. Import applies each non-blank line
 * in turn, so the last valid line decides the type. It stops at the first malformed line with a
 * message naming the road and line number. Nothing is reset beforehand, so values set by earlier
 * lines stay on the road.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.utils.Util;

//隧道断面旋转抬降参数导入导出转换
public class RoadAttributeTcsRotateUpDownConverter
{
	/**
	 * 导出隧道断面旋转抬降参数为字符串
	 *
	 * @param road 道路
	 *
	 * @return 隧道断面旋转抬降参数字符串
	 */
	public static String exportTcsRotateUpDown(Road road)
	{
		StringBuilder stringBuilder = new StringBuilder();

		// A type outside 0 to 3 matches no case, and the export is an empty string.
		switch (road.getTcsRotateUpDownType())
		{
			case 0:
				stringBuilder.append("0\r\n");
				break;
			case 1:
				stringBuilder.append("1\r\n");
				break;
			case 2:
				stringBuilder.append("2,");
				stringBuilder.append(Util.formatDouble2String(road.getMinTcsRotateSlope()));
				stringBuilder.append(",");
				stringBuilder.append(Util.formatDouble2String(road.getMaxTcsRotateSlope()));
				stringBuilder.append("\r\n");
				break;
			case 3:
				stringBuilder.append("3\r\n");
				break;
		}

		return stringBuilder.toString();
	}


	/**
	 * 隧道断面旋转抬降参数导入到道路。
	 * 如果导入发现错误，忽略本次导入，返回错误信息。
	 *
	 * @param str  字符串
	 * @param road 道路
	 *
	 * @return 失败信息
	 */
	public static String importTcsRotateUpDown(String str, Road road)
	{
		String errorMessage = "";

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
					String[] lineArrays = line.split("[,，]", -2);

					// Codes 0, 1 and 3 must stand alone and code 2 needs exactly three fields. Any
					// other integer passes these checks whatever its field count, and the default
					// case stores it as type 0.
					if (Integer.parseInt(lineArrays[0]) == 0 && lineArrays.length != 1)
					{
						errorMessage = road.getName() + "，隧道断面旋转抬降参数，导入失败，原因：第" + lineCount + "行，应该只有一个0";
						break;
					} else if (Integer.parseInt(lineArrays[0]) == 1 && lineArrays.length != 1)
					{
						errorMessage = road.getName() + "，隧道断面旋转抬降参数，导入失败，原因：第" + lineCount + "行，应该只有一个1";
						break;
					} else if (Integer.parseInt(lineArrays[0]) == 2 && lineArrays.length != 3)
					{
						errorMessage = road.getName() + "，隧道断面旋转抬降参数，导入失败，原因：第" + lineCount + "行，应该是2，最小横坡，最大横坡";
						break;
					} else if (Integer.parseInt(lineArrays[0]) == 3 && lineArrays.length != 1)
					{
						errorMessage = road.getName() + "，隧道断面旋转抬降参数，导入失败，原因：第" + lineCount + "行，应该只有一个3";
						break;
					}

					switch (Integer.parseInt(lineArrays[0]))
					{
						case 1:
							road.setTcsRotateUpDownType(1);
							break;
						case 2:
							// Both slopes are parsed before any setter runs, so a bad number
							// leaves the type and slopes from earlier lines untouched.
							double minTcsRotateSlope = Double.parseDouble(lineArrays[1]);
							double maxTcsRotateSlope = Double.parseDouble(lineArrays[2]);
							road.setTcsRotateUpDownType(2);
							road.setMinTcsRotateSlope(minTcsRotateSlope);
							road.setMaxTcsRotateSlope(maxTcsRotateSlope);
							break;
						case 3:
							road.setTcsRotateUpDownType(3);
							break;
						default:
							road.setTcsRotateUpDownType(0);
							break;
					}
				}
			}
		} catch (NumberFormatException e)
		{
			// A non-integer code or slope lands here; settings applied by earlier lines are kept.
			errorMessage = road.getName() + "，隧道断面旋转抬降参数，导入失败，原因：第" + lineCount + "行，发现非数字字符串";
		}

		return errorMessage;
	}
}
