/*
 * Reads and writes point lists as comma-separated text lines. Export writes eight fields per point
 * and stamps every line with the control category. Import accepts six, seven or eight fields and
 * keeps only lines whose category equals Point.CONTROL. It returns an empty string on success, or
 * a message with the line number on the first bad line. The road-level methods pass the road's
 * control point list and name to the generic methods.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.model.base.Point;
import cn.fenralio.surveyor.model.base.PointArray;
import cn.fenralio.surveyor.model.base.Road;

public class RoadAttributeControlPointConverter {
	/**
	 * 参数格式为：分类编码,点名,编码,X,Y,Z,备注,修改时间
	 * 
	 * @param road
	 * @return
	 */
	public static String exportControlPoint(final Road road) {
		return exportPoints(road.getControlPointList());
	}

	public static String exportPoints(final PointArray ptsAry) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < ptsAry.size(); i++) {
			Point pt = ptsAry.get(i);
			// The category is always Point.CONTROL, whatever the point's own category is.
			builder.append(Point.CONTROL);//	分类编码
			builder.append(",");
			builder.append(pt.getName().replaceAll("[,，\r\n]", "-"));//	点名
			builder.append(",");
			builder.append(pt.getCode().replaceAll("[,，\r\n]", "-"));//	编码
			builder.append(",");
			builder.append(pt.getX());//	x
			builder.append(",");
			builder.append(pt.getY());//	y
			builder.append(",");
			builder.append(pt.getZ());//	z
			builder.append(",");
			builder.append(pt.getRemarks().replaceAll("[,，\r\n]", "-"));//	备注
			builder.append(",");
			builder.append(pt.getTime().replaceAll("[,，\r\n]", "-"));//	修改时间
			builder.append("\r\n");
		}
		return builder.toString();
	}

	/**
	 * 读取控制点数据字符串，将控制点存入Road的ControlPointList
	 * 
	 * @param sControlPoint
	 * @param road
	 */
	public static String importControlPoint(final String sControlPoint, final Road road) {
		return readControlPoint(sControlPoint, road.getName(),road.getControlPointList());
	}

	public static String readControlPoint(final String sControlPoint,
			final String infoName, final PointArray ptsAry) {
		// Clears the list before reading; pass false to the four-argument form to append instead.
		return readControlPoint(sControlPoint, infoName, ptsAry, true);
	}

	/**
	 * 分类编码,点名,编码,X,Y,Z,备注,修改时间
	 * 分类编码,点名,编码,X,Y,Z,备注
	 * 分类编码,点名,X,Y,Z,备注
	 * @param sControlPoint
	 * @param infoName
	 * @param ptsAry
	 * @param isClear
	 * @return
	 */
	public static String readControlPoint(final String sControlPoint,
			final String infoName, final PointArray ptsAry, final boolean isClear) {
		if (isClear)
			ptsAry.clear();
		int i = 0;
		// Counts every line, skipped ones included, so it equals i + 1 when reported.
		int lineCount = 0;

		try {
			String lines[] = sControlPoint.split("\r\n|\r|\n",-2);
			for (i = 0; i < lines.length; i++) {
				String line = lines[i];
				++lineCount;
				// Lines that start with '#' after trimming are treated as comments.
				if ("".equals(line.trim())||line.trim().startsWith("#"))	continue;
				
				//去除首尾空白字符[ \t\u3000]
				line = line.replaceAll("(^[ \t\u3000]*)|([ \t\u3000]*$)", "");
				String elements[] = line.split("[,，]", -2);
				// 元素个数必须为6、7或者8
				if (elements.length != 6 && elements.length != 7
						&& elements.length != 8)
					return infoName + "，点数据，导入失败，" + "原因：第" + lineCount
							+ "行，元素个数必须为6,7或8";

				// A non-numeric category throws and reaches the catch, and values other than 0, 1
				// or 2 are rejected.
				if (Integer.parseInt(elements[0]) != 0
						&& Integer.parseInt(elements[0]) != 1
						&& Integer.parseInt(elements[0]) != 2) {
					return infoName + "，点数据，导入失败，" + "原因：第" + lineCount
							+ "行，第一个元素必须是0或1或2";
				}

				// Layout depends on field count: 6 has no code field and passes an empty code, 7
				// adds the code, and 8 adds the code and the modified time.
				if (elements.length == 6) {
					// Valid lines of another category are skipped silently.
					if (Integer.parseInt(elements[0]) != Point.CONTROL)
						continue;
					ptsAry.add(Integer.parseInt(elements[0]),	// 0：格构点，1：特征点 , 2控制点
							elements[1],	// 点名
							"",// 编码
							Double.parseDouble(elements[2]),	// 经度x
							Double.parseDouble(elements[3]),	// 纬度y
							Double.parseDouble(elements[4]),	// 海拔z
							elements[5]);		// 备注
				} else if (elements.length == 7) {
					if (Integer.parseInt(elements[0]) == Point.CONTROL) {
						ptsAry.add(Integer.parseInt(elements[0]),	// 0：格构点，1：特征点 , 2控制点
								elements[1],	// 点名
								elements[2],// 编码
								Double.parseDouble(elements[3]),// 经度x
								Double.parseDouble(elements[4]),// 纬度y
								Double.parseDouble(elements[5]),// 海拔z
								elements[6]);// 备注
					}
				} else {
					if (Integer.parseInt(elements[0]) == Point.CONTROL) {
						ptsAry.add(Integer.parseInt(elements[0]),	// 分类编码:0：格构点，1：特征点 , 2控制点
								elements[1],	// 点名
								elements[2],// 编码
								Double.parseDouble(elements[3]),// 经度x
								Double.parseDouble(elements[4]),// 纬度y
								Double.parseDouble(elements[5]),// 海拔z
								elements[6],// 备注
								elements[7]);// 修改时间
					}
				}
			}
		} catch (NumberFormatException numberFormatException) {
			// On any failure, points already added from earlier lines stay in the list.
			return infoName
					+ "，点数据，导入失败，"
					+ "原因：第"
					+ lineCount + "行，发现非数字字符串";
		}
		return "";
	}
}
