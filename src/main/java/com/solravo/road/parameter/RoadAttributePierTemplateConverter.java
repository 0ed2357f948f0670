/*
 * Writes a road's pier templates to comma-separated text and reads them back. Each template
 * becomes a four-field header (id, name, angle, layout method) followed by one five-field line per
 * pier point. Import tells headers from points only by field count and attaches each point to the
 * most recent header. Both directions replace a repeated template id with a new UUID.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.model.base.PierPoint;
import cn.fenralio.surveyor.model.base.PierTemplate;
import cn.fenralio.surveyor.model.base.Road;

import com.solravo.utils.IdUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: RoadAttributePierTemplateConverter
 */
public class RoadAttributePierTemplateConverter {
	
	/**
	 * 导出到csv
	 */
	public static String exportPierTemplate(Road road) {
		
		// Holds the ids already written, to catch repeats.
		List<String> doc = new ArrayList<>(); 
		// 文件内容
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < road.getPierTemplates().size(); i++) {
			PierTemplate pierTemplate = road.getPierTemplates().get(i);
			
			String id = pierTemplate.getId();
			if (doc.contains(id)) { // id重复唯一性校验
				id = IdUtils.getUUID();
			}
			doc.add(id);
			// The replacement id is stored back on the template, so export changes the road as
			// well as writing text.
			pierTemplate.setId(id); //记录唯一ID，
			
			sb.append(pierTemplate.getId());
			sb.append(",");
			sb.append(pierTemplate.getName().replaceAll("[,，\r\n]", "-"));
			sb.append(",");
			sb.append(pierTemplate.getAngleDms());
			sb.append(",");
			sb.append(pierTemplate.getLayoutMethod());
			sb.append("\r\n");
			
			for(int j = 0; j < pierTemplate.getPierPoints().size(); j++) {
				PierPoint pierPoint = pierTemplate.getPierPoints().get(j);
				sb.append(pierPoint.getName().replaceAll("[,，\r\n]", "-"));
				sb.append(",");
				sb.append(pierPoint.getXOffset());
				sb.append(",");
				sb.append(pierPoint.getYOffset());
				sb.append(",");
				sb.append(pierPoint.getDiameter());
				sb.append(",");
				sb.append(pierPoint.getPointType());
				sb.append("\r\n");
			}
		}
		// 字符串缓存输出
		String msg = sb.toString();
		return msg;
	}
					
			
	/**
	 * 从csv文件中导入
	 */
	
	 public static String importPierTemplate(String txt, Road road) {
		String result = "";
		
		List<String> idList = new ArrayList<>(); // 临时变量，用于检查导入文件内部id重复，对重复id进行替换
		
		// Templates are cleared first, and a parse failure clears them again, so no partial set
		// remains.
		road.getPierTemplates().clear();
		int lineNumber = 0;
		try {
			String[] lines = txt.split("\r\n|\r|\n", -2);
			PierTemplate currentTemplate = null;

			for (String line : lines) {
				lineNumber++;
				if (!"".equals(line.trim())) {
					line = line.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");	
					String[] records = line.split("[,，]", -2);
					
					// A header with a repeated id gets a new UUID, so later headers never
					// overwrite or merge with earlier ones.
					if(records.length == 4) {//创建新墩台模板
						String id = records[0];
						if(idList.contains(id)) {
							id = IdUtils.getUUID();
						}
						idList.add(id);
						String name = records[1];
						double angleDms = Double.parseDouble(records[2]);
						int layoutMethod = Integer.parseInt(records[3]);
												
						currentTemplate = road.getPierTemplates().add(id, name, angleDms, layoutMethod);
					}
					
					// Point lines seen before any header are dropped. Lines with other field
					// counts are skipped without an error.
					if(records.length == 5) {//增加点
				
						if (currentTemplate != null) {
							double xOffset = Double.parseDouble(records[1]);
							double yOffset = Double.parseDouble(records[2]);
							double diameter = Double.parseDouble(records[3]);
							int pointType = Integer.parseInt(records[4]);
							currentTemplate.getPierPoints().add(records[0], xOffset,yOffset,diameter,pointType);
						}
					}				
				}
				
			}
		} catch (NumberFormatException e1) {
			// Any non-numeric field ends the import here, with the failing line's number in the
			// message.
			road.getPierTemplates().clear();
			result = road.getName() + "，墩台模板，导入失败，原因：第" + lineNumber + "行，发现非数字字符串";
		} 
		
		// Empty on success.
		return result;
		
	}

}
