/*
 * Converts a road's list of SubwayCenterUpDown entries to and from text with one row per entry:
 * display mileage, up/down value and a flag. Import clears the list, then appends rows in file
 * order, so mileages must strictly increase down the file; any bad row clears the list and returns
 * a message, and success returns "".
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.tcs.SubwayCenterUpDown;

import com.solravo.utils.Util;

public class RoadAttributeSubwayCenterUpDownConverter {
	public static String exportSubwayCenterUpDown(RoadEditor editor, Road road) {
		StringBuilder sb=new StringBuilder();
		for(int i=0;i<road.getSubwayCenterUpDownList().size();i++) {
			SubwayCenterUpDown subwayCenterUpDown=road.getSubwayCenterUpDownList().get(i);
			sb.append(editor.continueK2DisplayK(subwayCenterUpDown.getBeginK()));
			sb.append(",");
			sb.append(Util.formatDouble2String(subwayCenterUpDown.getUpDown()));
			sb.append(",");
			// A sudden change is written as 0, anything else as 1; import treats only a numeric 0
			// as sudden.
			sb.append(subwayCenterUpDown.isSuddenChange()?"0":"1");
			sb.append("\r\n");
		}
		return sb.toString();
	}
	
	/**
	 * Unlike the plate importer, any non-blank row that does not have exactly three fields is an
	 * error rather than being skipped.
	 */
	public static String importSubwayCenterUpDown(String content,Road road) {
		RoadEditor editor=new RoadEditor(road);
		road.getSubwayCenterUpDownList().clear();
		
		int row=0;
		try {
			String[] lines=content.split("\r\n|\r|\n",-2);
			for (String line: lines) {
				row++;
				if("".equals(line.trim()))
					continue;
				String strip=line.replaceAll("(^[ \t　]*)|([ \t　]*$)","");
				String[] segments=strip.split("[,，]",-2);
				if(segments.length==3) {
					if(!road.getSubwayCenterUpDownList().isEmpty()) {
						int size=road.getSubwayCenterUpDownList().size();
						// Uses <=, so a repeated mileage is rejected as well as a smaller one; for
						// example, 50 after 50 fails.
						if(editor.displayK2ContinueK(segments[0])<=road.getSubwayCenterUpDownList().get(size-1).getBeginK()) {
							road.getSubwayCenterUpDownList().clear();
							return road.getName()+"，地铁隧中升降参数，导入失败，原因：第"+row+"行，里程"+segments[0]+"不能小于上一里程";
						}
					}
					// The third field is parsed as a double, so "0.0" also counts as a sudden
					// change.
					road.getSubwayCenterUpDownList().add(editor.displayK2ContinueK(segments[0]),Double.parseDouble(segments[1]),Double.parseDouble(segments[2])==0,1);
					
				}else {
					road.getSubwayCenterUpDownList().clear();
					return road.getName()+"，地铁隧中升降参数，导入失败，原因：第"+row+"行，元素个数必须为3";
				}
			}
			return "";
		}catch(NumberFormatException nfe){
			road.getSubwayCenterUpDownList().clear();
			return road.getName()+"，地铁隧中升降参数，导入失败，原因：第"+row+"行，发现非数字字符串";
		}
	}
}
