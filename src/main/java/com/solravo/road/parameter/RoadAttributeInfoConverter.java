/*
 * Reads and writes a road's basic settings as one comma-separated line: prefix, horizontal type
 * flag, vertical position, vertical offset and an optional id. Every non-blank line is applied in
 * turn, so the last valid line wins. The writer emits a single line in the same order.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.utils.Util;

public class RoadAttributeInfoConverter {

	/**
	 * 线路参数，将线路参数数据导入
	 * @param sRoadInfo
	 * @param road
	 * @return
	 */
	public static String _1ReadRoadInfo(final String sRoadInfo, final Road road) {
		int lineCount = 0;
		try {
			String lines[] = sRoadInfo.split("\r\n|\r|\n",-2);
			for (int i = 0; i < lines.length; i++) {
				String line = lines[i];
				++lineCount;
				if ("".equals(line.trim()))	continue;
				
				//去除首尾空白字符[ \t\u3000]
				line = line.replaceAll("(^[ \t\u3000]*)|([ \t\u3000]*$)", "");
				String elements[] = line.split("[,，]", -2);
				// 元素个数必须为4/5
				if (elements.length != 4&&elements.length != 5) {
					return road.getName()	+ "，线路参数，导入失败，" + "原因：第"
							+ lineCount + "行，元素个数必须为4/5";
				}

				// 设置前缀
				road.setPrefix(elements[0]);
				// 获取水平路径是交点法或者线元法
				road.setHorType(Integer.parseInt(elements[1]) == 0? Road.ROAD_TYPE_JD : Road.ROAD_TYPE_XY);
				// 获取纵断面路径是中央、左侧、右侧
				road.setVerPosition(Integer.parseInt(elements[2]));
				// 获取路路纵断面高程偏移值
				road.setVerOffset(Double.parseDouble(elements[3]));

				if (elements.length == 5) {
					road.setId(elements[4]);
				}
			}
		} catch (NumberFormatException numberFormatException) {
			// A parse failure leaves fields set earlier on the same line, such as the prefix, in
			// place.
			return road.getName()
					+ "，线路参数，导入失败，"
					+ "原因：第" + lineCount + "行，发现非数字字符串";
		}
		return "";
	}

	public static String _1stringsOfRoadInfo(final Road road) {
		StringBuilder builder = new StringBuilder();
		builder.append(road.getPrefix().replaceAll("[,，\r\n]", "-"));
		builder.append(",");
		// Writes 0 when isUseJD is true and 1 otherwise, matching the flag the reader maps with 0
		// to ROAD_TYPE_JD.
		builder.append(road.isUseJD() ? "0" : "1");
		builder.append(",");
		builder.append(road.getVerPosition());
		builder.append(",");
		builder.append(Util.formatDouble2String(road.getVerOffset()));
		// The id field is added only when set, which gives the four- or five-field forms the
		// reader accepts.
		if (road.getId() != null && !road.getId().isEmpty()) {
			builder.append(",");
			builder.append(road.getId());
		}
		builder.append("\r\n");
		return builder.toString();
	}

}
