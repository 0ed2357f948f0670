/*
 * Converts a road's left and right plate lists, with each plate's two lists of change points, to
 * and from a comma-separated text block. Export writes each plate as a six-field header row
 * followed by four-field change rows, left plates first, then right plates. Import rebuilds both
 * lists from that text, attaching each change row to the most recent header row. Import reports
 * problems by returning a message (empty on success) rather than throwing, and clears both plate
 * lists on any failure so no partial set is left on the road.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.base.SuperChange;
import cn.fenralio.surveyor.model.base.WidenChange;

import com.solravo.utils.Util;

public class RoadAttributePlateSuperWidenConverter {
	/**
	 * Field counts separate the row kinds: plate headers have six fields and change rows four. In
	 * a header the leading 0 or 1 marks left or right; in a change row it marks a SuperChange (0)
	 * or a WidenChange (1).
	 */
	public static String exportPlateSuperWiden(RoadEditor editor, Road road) {
		StringBuilder sb=new StringBuilder();
		
		for(int i=0;i<road.getLeftPlateList().size();i++) {
			Plate plate=road.getLeftPlateList().get(i);
			sb.append("0,");
			// Commas (ASCII or fullwidth) and line breaks in the name become "-" so the name
			// cannot split the row or add fields on import.
			sb.append(plate.getName().replaceAll("[,，\r\n]", "-"));
			sb.append(",");
			sb.append(Util.formatDouble2String(plate.getDefaultWiden()));
			sb.append(",");
			// Slope is written scaled by 100 (0.02 becomes 2); import multiplies by 0.01 to undo
			// this.
			sb.append(Util.formatDouble2String(plate.getDefaultSlope()*100));
			sb.append(",");
			sb.append(Util.formatDouble2String(plate.getHeightDifference()));
			sb.append(",");
			// A main plate is written as 0, anything else as 1, matching the import test "== 0".
			sb.append(plate.isMainPlate()?"0":"1");
			sb.append("\r\n");
			
			for(int j=0;j<plate.getSuperChangeList().size();j++) {
				SuperChange superChange=plate.getSuperChangeList().get(j);
				sb.append("0,");
				// Mileage is written in display form through the editor; import converts it back
				// with displayK2ContinueK.
				sb.append(editor.continueK2DisplayK(superChange.getK()));
				sb.append(",");
				sb.append(Util.formatDouble2String(superChange.getSlope()*100));
				sb.append(",");
				sb.append(superChange.getSuperType());
				sb.append("\r\n");
			}
			
			for(int k=0;k<plate.getWidenChangeList().size();k++) {
				WidenChange widenChange=plate.getWidenChangeList().get(k);
				sb.append("1,");
				sb.append(editor.continueK2DisplayK(widenChange.getK()));
				sb.append(",");
				sb.append(Util.formatDouble2String(widenChange.getWiden()));
				sb.append(",");
				sb.append(widenChange.getWidenType());
				sb.append("\r\n");
			}
		}
		
		// Same layout as the left loop except the header's leading side value is 1.
		for(int i=0;i<road.getRightPlateList().size();i++) {
			Plate plate=road.getRightPlateList().get(i);
			sb.append("1,");
			sb.append(plate.getName().replaceAll("[,，\r\n]", "-"));
			sb.append(",");
			sb.append(Util.formatDouble2String(plate.getDefaultWiden()));
			sb.append(",");
			sb.append(Util.formatDouble2String(plate.getDefaultSlope()*100));
			sb.append(",");
			sb.append(Util.formatDouble2String(plate.getHeightDifference()));
			sb.append(",");
			sb.append(plate.isMainPlate()?"0":"1");
			sb.append("\r\n");
			
			for(int j=0;j<plate.getSuperChangeList().size();j++) {
				SuperChange superChange=plate.getSuperChangeList().get(j);
				sb.append("0,");
				sb.append(editor.continueK2DisplayK(superChange.getK()));
				sb.append(",");
				sb.append(Util.formatDouble2String(superChange.getSlope()*100));
				sb.append(",");
				sb.append(superChange.getSuperType());
				sb.append("\r\n");
			}
			
			for(int k=0;k<plate.getWidenChangeList().size();k++) {
				WidenChange widenChange=plate.getWidenChangeList().get(k);
				sb.append("1,");
				sb.append(editor.continueK2DisplayK(widenChange.getK()));
				sb.append(",");
				sb.append(Util.formatDouble2String(widenChange.getWiden()));
				sb.append(",");
				sb.append(widenChange.getWidenType());
				sb.append("\r\n");
			}
		}
		return sb.toString();
	}
	
	/**
	 * Builds its own RoadEditor on the target road for the mileage conversions. It returns "" on
	 * success or a message naming the failing row, counted over every line including blank ones so
	 * it matches the file's line numbers.
	 */
	public static String importPlateSuperWiden(String content,Road road) {
		RoadEditor editor=new RoadEditor(road);
		// Existing plates are discarded before parsing, so the import replaces rather than merges.
		road.getLeftPlateList().clear();
		road.getRightPlateList().clear();
		
		int row=0;
		try {
			// The negative limit keeps trailing empty strings; those, like other blank lines, are
			// skipped below.
			String[] lines=content.split("\r\n|\r|\n",-2);
			Plate lastPlate=null;
			for (String line: lines) {
				row++;
				if("".equals(line.trim()))
					continue;
				// Trims spaces, tabs and ideographic spaces at both ends before splitting on ASCII
				// or fullwidth commas.
				String strip=line.replaceAll("(^[ \t　]*)|([ \t　]*$)","");
				String[] segments=strip.split("[,，]",-2);
				// Rows with neither six nor four fields fall through both checks and are ignored
				// without an error.
				if(segments.length==6) {
					if(Integer.parseInt(segments[0])==0||Integer.parseInt(segments[0])==1) {
						int side=Integer.parseInt(segments[0]);
						String name=segments[1];
						double defaultWiden=Double.parseDouble(segments[2]);
						// The model's add takes slope before widen, the reverse of the file's
						// column order.
						double defaultSlope=Double.parseDouble(segments[3])*0.01;
						double lowHeight=Double.parseDouble(segments[4]);
						boolean mainPlateFlag=Integer.parseInt(segments[5])==0;
						Plate lastPlateTemp=null;
						if(side==0)
							lastPlateTemp=road.getLeftPlateList().add(name,defaultSlope,defaultWiden,lowHeight,mainPlateFlag);
						else
							lastPlateTemp=road.getRightPlateList().add(name,defaultSlope,defaultWiden,lowHeight,mainPlateFlag);
						// Later four-field rows attach to this plate until the next header row.
						lastPlate=lastPlateTemp;
					}else {
						road.getLeftPlateList().clear();
						road.getRightPlateList().clear();
						return road.getName()+"，板块超高加宽参数，导入失败，原因：第"+row+"行，第一个元素必须为0或1";
					}
				}
				if(segments.length==4) {
					// A value such as "0.0" passes this check, but Integer.parseInt below then
					// throws, so the row ends in the non-numeric message.
					if(Double.parseDouble(segments[0])==0||Double.parseDouble(segments[0])==1) {
						if(Integer.parseInt(segments[0])==0) {
							if(Integer.parseInt(segments[3])==1||Integer.parseInt(segments[3])==3) {
								// A change row that appears before any header row is dropped
								// without an error.
								if(lastPlate!=null) {
									if(!lastPlate.getSuperChangeList().isEmpty()) {
										int size=lastPlate.getSuperChangeList().size();
										// Mileages must not decrease within a plate's super list;
										// an equal mileage is accepted. For example, 100 after 120
										// fails, while 120 after 120 is added.
										if(editor.displayK2ContinueK(segments[1])<lastPlate.getSuperChangeList().get(size-1).getK()) {
											String message=road.getName()+"，板块超高加宽参数，导入失败，原因：第"+row+"行，开始里程"+segments[1]+"不能小于上一个变化点的里程"+editor.continueK2DisplayK(lastPlate.getSuperChangeList().get(size-1).getK());
											road.getLeftPlateList().clear();
											road.getRightPlateList().clear();
											return message;
										}
									}
									// The slope is scaled by 0.01 here, but the widen value below
									// is stored unscaled, mirroring export.
									lastPlate.getSuperChangeList().add(editor.displayK2ContinueK(segments[1]),Double.parseDouble(segments[2])*0.01,Integer.parseInt(segments[3]));
									
								}
							}else {
								road.getLeftPlateList().clear();
								road.getRightPlateList().clear();
								return road.getName()+"，板块超高加宽参数，导入失败，原因：第"+row+"行，第4个元素超高过渡类型只能是1或3";
							}
						}else if(Integer.parseInt(segments[0])==1) {
							// Widen rows accept types 1, 3 or 4, while super rows accept only 1 or
							// 3.
							if(Integer.parseInt(segments[3])==1||Integer.parseInt(segments[3])==3||Integer.parseInt(segments[3])==4){
								if(lastPlate!=null) {
									if(!lastPlate.getWidenChangeList().isEmpty()) {
										int size=lastPlate.getWidenChangeList().size();
										if(editor.displayK2ContinueK(segments[1])<lastPlate.getWidenChangeList().get(size-1).getK()) {
											String message=road.getName()+"，板块超高加宽参数，导入失败，原因：第"+row+"行，开始里程"+segments[1]+"不能小于上一个变化段的结束里程"+editor.continueK2DisplayK(lastPlate.getWidenChangeList().get(size-1).getK());
											road.getLeftPlateList().clear();
											road.getRightPlateList().clear();
											return message;
										}
									}
									lastPlate.getWidenChangeList().add(editor.displayK2ContinueK(segments[1]),Double.parseDouble(segments[2]),Integer.parseInt(segments[3]));
									
								}
							}else {
								road.getLeftPlateList().clear();
								road.getRightPlateList().clear();
								return road.getName()+"，板块超高加宽参数，导入失败，原因：第"+row+"行，第6个元素加宽过渡类型只能是1、3或4";
							}
							
						}
						
					}else {
						road.getLeftPlateList().clear();
						road.getRightPlateList().clear();
						return road.getName()+"，板块超高加宽参数，导入失败，原因：第"+row+"行，第一个元素必须为0或1";
					}
				}
			}
			return "";
		}catch(NumberFormatException nfe){
			road.getLeftPlateList().clear();
			road.getRightPlateList().clear();
			// Any unparsable number in any field, including the side or type, ends here after the
			// lists are cleared.
			return road.getName()+"，板块超高加宽参数，导入失败，原因：文件格式配置错误，第"+row+"行，发现非数字字符串";
		}
	}
}
