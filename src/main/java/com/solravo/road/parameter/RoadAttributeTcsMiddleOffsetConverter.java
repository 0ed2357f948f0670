/*
 * Converts the road's middle line offset list to and from comma-separated lines of chainage,
 * offset and change type. Export turns each stored continuous chainage into display form through
 * the given RoadEditor. Import builds its own RoadEditor over the same road to turn display
 * chainage back. Import replaces the list and requires strictly rising chainages; on any failure
 * it clears the list and returns a message with the road name and line number.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.tcs.MiddleLineOffset;

import com.solravo.utils.Util;

/**
 * 隧道中线偏移参数导入导出转换
 *
 */
public class RoadAttributeTcsMiddleOffsetConverter
{
	/**
	 * 导出中线偏移参数为字符串
	 *
	 * @param roadEditor 道路编辑器
	 * @param road       道路
	 *
	 * @return 中线偏移参数字符串
	 */
	public static String exportTcsMiddleOffset(RoadEditor roadEditor, Road road)
	{
		StringBuilder stringBuilder = new StringBuilder();

		//连续里程转为显示里程输出
		for (int i = 0; i < road.getMiddleLineOffsetList().size(); i++)
		{
			MiddleLineOffset middleLineOffset = road.getMiddleLineOffsetList().get(i);
			stringBuilder.append(roadEditor.continueK2DisplayK(middleLineOffset.getBeginK()));
			stringBuilder.append(",");
			stringBuilder.append(Util.formatDouble2String(middleLineOffset.getOffset()));
			stringBuilder.append(",");
			//突变为0，否则按变化类型输出3或1
			int type = middleLineOffset.isSuddenChange() ? 0 : middleLineOffset.getChangeType() == 3 ? 3 : 1;
			stringBuilder.append(type);
			stringBuilder.append("\r\n");
		}

		return stringBuilder.toString();
	}

	/**
	 * 中线偏移参数导入到道路。
	 * 如果导入发现错误，忽略本次导入，返回错误信息。
	 *
	 * @param str  字符串
	 * @param road 道路
	 *
	 * @return 失败信息
	 */
	public static String importTcsMiddleOffset(String str, Road road)
	{
		String errorMessage = "";
		RoadEditor roadEditor = new RoadEditor(road);

		road.getMiddleLineOffsetList().clear();

		int lineCount = 0;
		try
		{
			String[] lines = str.split("\r\n|\r|\n", -2);

			for (String line : lines)
			{
				lineCount++;
				if (!"".equals(line.trim()))
				{
					//去除两边的空格
					line = line.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
					//允许英文带逗号或者中文带逗号
					String[] lineArrays = line.split("[,，]", -2);

					if (lineArrays.length != 3 && lineArrays.length != 4)
					{
						errorMessage = road.getName() + "，中线偏移参数，导入失败，原因：第" + lineCount + "行，元素个数必须为3或4";
						road.getMiddleLineOffsetList().clear();
						break;
					} else
					{
						//里程必须大于上一里程
						if (!road.getMiddleLineOffsetList().isEmpty())
						{
							// The test is <=, so an equal chainage fails too; the comparison is in
							// continuous chainage against the last entry added.
							if (roadEditor.displayK2ContinueK(lineArrays[0]) <= road.getMiddleLineOffsetList().get(road.getMiddleLineOffsetList().size() - 1).getBeginK())
							{
								errorMessage = road.getName() + "，中线偏移参数，导入失败，原因：第" + lineCount + "行，里程" + lineArrays[0] + "不能小于上一里程";
								road.getMiddleLineOffsetList().clear();
								break;
							}
						}

						if (lineArrays.length == 4)
						{
							// In four-field lines the third field sets only the sudden flag and
							// the fourth sets the change type, where any value other than 3
							// becomes 1.
							road.getMiddleLineOffsetList().add(roadEditor.displayK2ContinueK(lineArrays[0]), Double.parseDouble(lineArrays[1]),//偏移量
									Double.parseDouble(lineArrays[2]) == 0 ? true : false,//IsSuddenChange
									Integer.parseInt(lineArrays[3]) == 3 ? 3 : 1
									);
						} else
						{
							// Here the third field is read twice: as a double, 0 means sudden, and
							// as an int, 3 selects type 3. For example, offset 0.5 with third
							// field 3 is not sudden and has type 3. A decimal such as 3.0 throws
							// NumberFormatException.
							road.getMiddleLineOffsetList().add(roadEditor.displayK2ContinueK(lineArrays[0]), Double.parseDouble(lineArrays[1]),//偏移量
									Double.parseDouble(lineArrays[2]) == 0 ? true : false,//IsSuddenChange
									Integer.parseInt(lineArrays[2]) == 3 ? 3 : 1
									);
						}
					}
				}
			}
		} catch (NumberFormatException e)
		{
			road.getMiddleLineOffsetList().clear();
			errorMessage = road.getName() + "，中线偏移参数，导入失败，原因：第" + lineCount + "行，发现非数字字符串";
		}


		return errorMessage;
	}
}
