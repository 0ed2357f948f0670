/*
 * Converts a road's subway settings to and from text. Export writes one "Key,value;" row per
 * setting. Import accepts those rows and also unkeyed comma rows that set the TBM reference points
 * and rotation, or the two center offsets. Import does not reset the road first, so settings from
 * rows read before a failure stay applied.
 */
package com.solravo.road.parameter;

import text.TextBuilder;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.utils.StringUtil;
import com.solravo.utils.Util;

public class RoadAttributeSubwayConverter {
	public static String exportSubwayParameters(Road road) {
		// Each row ends with ";" so that import can tell keyed rows from the unkeyed rows.
		return TextBuilder.newBuilder("CenterVerHd,")
				   .append(Util.formatDouble2String(road.getSubwayCenterVerHd()))
				   .append(";\r\nCenterRulerHd,")
				   .append(Util.formatDouble2String(road.getSubwayCenterRulerHd()))
				   .append(";\r\nMileageThreshold,")
				   .append(Util.formatDouble2String(road.getSubwayMileageThreshold()))
				   .append(";\r\nSegmentWidth,")
				   .append(Util.formatDouble2String(road.getSubwaySegmentWidth()))
				   .append(";\r\nSegmentInnerDiameter,")
				   .append(Util.formatDouble2String(road.getSubwaySegmentInnerDiameter()))
				   .append(";\r\nSegmentThickness,")
				   .append(Util.formatDouble2String(road.getSubwaySegmentThickness()))
				   .append(";\r\nFeatureOptimize,")
				   .append(road.isSubwayFeatureOptimize()?"1":"0")
				   .append(";\r\nFeatureOptimizeThreshold,")
				   .append(Util.formatDouble2String(road.getSubwayFeatureOptimizeThreshold()))
				   .append(";\r\nSubwayScanMiddleBase,")
				   .append(road.getSubwayScanMiddleBase())
				   .append(";\r\nSubwayScanHeightBase,")
				   .append(road.getSubwayScanHeightBase())
				   .append(";\r\n")
				   .toString();
	}
	
	public static String importSubwayParameters(String content,Road road) {
		int row=0;
		try {
			// The row counter includes blank lines, so error rows match the file's line numbers.
			String[] lines=content.split("\r\n|\r|\n",-2);
			for (String line: lines) {
				row++;
				if("".equals(line.trim()))
					continue;
				String strip=line.replaceAll("(^[ \t　]*)|([ \t　]*$)","");
				if(strip.endsWith(";")) {
					// Splitting on the trailing ";" as well gives three segments, with an empty
					// last one. For example, "SegmentWidth,1.2;" becomes "SegmentWidth", "1.2" and
					// "". Any other count is rejected below.
					String[] segments=strip.split("[,，;]",-2);
					if(segments.length==3) {
						// Unknown keys match no case and are skipped without error.
						switch(segments[0]) {
							case "CenterVerHd":
								road.setSubwayCenterVerHd(StringUtil.parse2Double(segments[1]));
								break;
							case "CenterRulerHd":
								road.setSubwayCenterRulerHd(StringUtil.parse2Double(segments[1]));
								break;
							case "MileageThreshold":
								road.setSubwayMileageThreshold(StringUtil.parse2Double(segments[1]));
								break;
							case "SegmentWidth":
								road.setSubwaySegmentWidth(StringUtil.parse2Double(segments[1]));
								break;
							case "SegmentInnerDiameter":
								road.setSubwaySegmentInnerDiameter(StringUtil.parse2Double(segments[1]));
								break;
							case "SegmentThickness":
								road.setSubwaySegmentThickness(StringUtil.parse2Double(segments[1]));
								break;
							case "FeatureOptimize":
								// Feature optimization is enabled only when the parsed value
								// equals 1.
								road.setSubwayFeatureOptimize(StringUtil.parse2Int(segments[1],1)==1);
								break;
							case "FeatureOptimizeThreshold":
								road.setSubwayFeatureOptimizeThreshold(StringUtil.parse2Double(segments[1]));
								break;
							case "SubwayScanMiddleBase":
								road.setSubwayScanMiddleBase(StringUtil.parse2Int(segments[1],0));
								break;
							case "SubwayScanHeightBase":
								road.setSubwayScanHeightBase(StringUtil.parse2Int(segments[1],0));
								break;
						}
					}else {
						return road.getName()+"，导入失败，原因：第"+row+"行，"+strip;
					}
				}else {
					// Unkeyed rows are never produced by exportSubwayParameters; their meaning
					// comes only from field count.
					String[] segments=strip.split("[,，]",-2);
					if(segments.length==7||segments.length==6||segments.length==2) {
						if(segments.length==7) {
							// With seven fields, the first three give the front reference point,
							// the next three the rear one, and the seventh the initial rotation.
							road.setTbmFrontReferencePoint(Double.parseDouble(segments[0]),Double.parseDouble(segments[1]),Double.parseDouble(segments[2]));
							road.setTbmRearReferencePoint(Double.parseDouble(segments[3]),Double.parseDouble(segments[4]),Double.parseDouble(segments[5]));
							road.setTbmInitRotate(Double.parseDouble(segments[6]));
						}else if(segments.length==6){
							road.setTbmFrontReferencePoint(Double.parseDouble(segments[0]),Double.parseDouble(segments[1]),Double.parseDouble(segments[2]));
							road.setTbmRearReferencePoint(Double.parseDouble(segments[3]),Double.parseDouble(segments[4]),Double.parseDouble(segments[5]));
							// A six-field row resets the initial rotation to 0 rather than leaving
							// the previous value.
							road.setTbmInitRotate(0);
						}else {
							// A two-field row sets the same two values as the CenterVerHd and
							// CenterRulerHd keys.
							road.setSubwayCenterVerHd(Double.parseDouble(segments[0]));
							road.setSubwayCenterRulerHd(Double.parseDouble(segments[1]));
						}
					}else {
						return road.getName()+"，地铁常用参数，导入失败，原因：第"+row+"行，元素个数必须为7,6或2。"+strip;
					}
				}
			}
			return "";
		}catch(NumberFormatException nfe){
			// Catches failures from the Double.parseDouble calls in unkeyed rows. Values already
			// set from earlier rows are kept.
			return road.getName()+"，地铁常用参数，导入失败，原因：第"+row+"行，发现非数字字符串";
		}
	}
}
