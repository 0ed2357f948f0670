/*
 * Converts a road's break chain list to and from text, one "before,after" pair per line. Import
 * clears the list, checks each line and adds the pairs in order. Any failure clears the list again
 * and returns a message naming the line, while success returns an empty string. Export writes the
 * same two-field format back.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.model.base.BreakChain;
import cn.fenralio.surveyor.model.base.Road;

import com.solravo.utils.StringUtil;
import com.solravo.utils.Util;

public class RoadAttributeBreakChainConverter {

	/**
	 * 断链参数，导入断链参数
	 * @param sBreakChain
	 * @param road
	 * @return
	 */
	public static String importBreakChain(final String sBreakChain,final Road road) {
		road.getBreakChainList().clear();
		
		if(StringUtil.isEmpty(sBreakChain)) return "";
		
		int i = 0;
		String error = "";
		try {
			// Limit -2 keeps trailing empty lines, and blank lines are skipped below.
			String lines[] = sBreakChain.split("\r\n|\r|\n", -2);
			for (i = 0; i < lines.length; i++) {
				String line = lines[i];
				if ("".equals(line.trim()))	continue;
				
				//去除首尾空白字符[ \t\u3000]
				line = line.replaceAll("(^[ \t\u3000]*)|([ \t\u3000]*$)", "");
				// Splits on ASCII or full-width commas. A trailing comma yields an empty field,
				// which fails parsing and reaches the catch.
				String elements[] = line.split("[,，]", -2);
				// 元素个数必须为2
				if (elements.length != 2) {
					road.getBreakChainList().clear();
					
					error = road.getName() +  "，断链参数，导入失败，" + "原因：第" + (i + 1) + "行，元素个数必须为1或2";
					break ;
				}
				
				if (Double.parseDouble(elements[0]) == Double.parseDouble(elements[1])) {
					road.getBreakChainList().clear();
					error = road.getName() +  "，断链参数，导入失败，" + "原因：第" + (i + 1) + "行，断链前里程不能等于断链后里程，";
					break;
				}
				
				if (!road.getBreakChainList().isEmpty()) {
					// Pairs must ascend: the new pair's smaller value must exceed the previous
					// pair's larger one. For example, after 100,120 the pair 115,130 fails because
					// 120 >= 115.
					if (Math.max(road.getBreakChainList().get(road.getBreakChainList().size()-1).getBeforeK(), 
							road.getBreakChainList().get(road.getBreakChainList().size()-1).getAfterK()) 
							>= Math.min(Double.parseDouble(elements[0]), Double.parseDouble(elements[1]))) {
						
						road.getBreakChainList().clear();
						error = road.getName() +  "，断链参数，导入失败，" + "原因：第" + (i + 1) + "行，断链里程不能小于前面断链里程";
						break;
					}
				}
				
				road.getBreakChainList().add(Double.parseDouble(elements[0]), Double.parseDouble(elements[1]));
			}
		} catch (NumberFormatException numberFormatException) {
			// i still holds the failing line's index here, so the message reports i + 1.
			road.getBreakChainList().clear();
			error = road.getName() +  "，断链参数，导入失败，" + "原因：第" + (i + 1) + "行，发现非数字字符串";
		}
		
		if (!"".equals(error)) {
			return error;
		}
		
		return error;
	}
	
	/**
	 * 将断链数据导出为字符串
	 * @return
	 */
	public static String exportBreakChain(Road road) {
		StringBuilder builBreakChain = new StringBuilder();
		for (int i = 0; i < road.getBreakChainList().size(); i++) {
			BreakChain breakChain = road.getBreakChainList().get(i);
			builBreakChain.append(Util.formatDouble2String(breakChain.getBeforeK()));
			builBreakChain.append(",");
			builBreakChain.append(Util.formatDouble2String(breakChain.getAfterK()));
			builBreakChain.append("\r\n");
		}
		return builBreakChain.toString();
	}
}
