/*
 * Converts a road's bridges and their pier layouts to and from text. A one-field line starts a new
 * bridge by name. Each following seven- or eight-field line adds a pier layout to that bridge:
 * name, mileage, angle, offset, height, method flag, pier template id, and optionally the template
 * name. Import uses a RoadEditor to turn displayed mileage into continuous mileage, and export
 * does the reverse and replaces commas and line breaks in names with dashes.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Bridge;
import cn.fenralio.surveyor.model.base.PierLayout;
import cn.fenralio.surveyor.model.base.Road;

public class RoadAttributeBridgeConverter {
	/**
	 * 桥梁布置参数，将桥梁布置数据导入
	 * 
	 * @param sBridge
	 *            桥梁布置数据
	 * @param road
	 * @return
	 */
	public static String importBridge(final String sBridge, final Road road) {
		RoadEditor roadEdit = new RoadEditor(road);
		
		// Bridges are cleared first; on a failed line, those added from earlier lines stay in the
		// road.
		road.getBridges().clear();
		String error = "";
		int i = 0;
		Bridge currentBridge = null;
		try {
			String lines[] = sBridge.split("\r\n|\r|\n", -2);
			for (i = 0; i < lines.length; i++) {
				String line = lines[i];
				if ("".equals(line.trim()))	continue;

				//去除首尾空白字符[ \t\u3000]
				line = line.replaceAll("(^[ \t\u3000]*)|([ \t\u3000]*$)", "");
				String elements[] = line.split("[,，]", -2);
				// 元素个数必须为1、7或8
				if (elements.length != 1 && elements.length != 7 && elements.length != 8) {
					error = road.getName() +  "，桥梁布置参数，导入失败，" + "原因：第" + (i + 1) + "行，元素个数必须为1或8";
					break ;
				}

				if (elements.length == 1) {
					// Later pier lines attach to this bridge until the next one-field line.
					currentBridge = road.getBridges().add(elements[0]);
				} else {
					boolean bFind = false;
					for (int ii = 0; ii < road.getPierTemplates().size(); ii++) {
						// The pier line's seventh field must match a pier template id; the eighth
						// field is not read on import.
						if (!road.getPierTemplates().get(ii).getId().equals(elements[6])) {
							continue;
						}
						bFind = true;
						// A pier line that comes before any bridge line finds its template but is
						// dropped without error. A method flag of 0 picks offset-first, and any
						// other integer picks rotate-first.
						if (currentBridge != null)
							currentBridge.getPierLayouts().add(elements[0],	roadEdit.displayK2ContinueK(elements[1]),
							Double.parseDouble(elements[2]),
							Double.parseDouble(elements[3]),
							Double.parseDouble(elements[4]),
							Integer.parseInt(elements[5]) == 0 ? PierLayout.CALC_METHOD_OFFSET_FIRST : PierLayout.CALC_METHOD_ROTATE_FIRST, 
							road.getPierTemplates().get(ii));
						break;
					}
					if (!bFind) {
						error = road.getName() +  "，桥梁布置参数，导入失败，" + "原因：第" + (i + 1) + "行，找不到匹配的断面：" + elements[6];
						break ;
					}
				}
			}
		} catch (NumberFormatException numberFormatException) {
			// Only NumberFormatException is caught here, and i is the index of the failing line.
			error = road.getName() +  "，桥梁布置参数，导入失败，" + "原因：第" + (i + 1) + "行，发现非数字字符串";
		}

		if (!"".equals(error)) {
			return error;
		}

		return error;
	}
	
	/**
	 * 将桥梁布置数据导出为字符串
	 * 
	 * @return
	 */
	public static String exportBridge(final Road road,RoadEditor roadEdit) {
		StringBuilder builBridge = new StringBuilder();
		//[road.bridges]==每个Bridge
		for (int i = 0; i < road.getBridges().size(); i++) {
			builBridge.append(road.getBridges().get(i).getName().replaceAll("[,，\r\n]", "-"));
			builBridge.append("\r\n");
			
			//[bridge.pierLayouts]==每个PierLayout
			for (int ii = 0; ii < road.getBridges().get(i).getPierLayouts().size(); ii++) {
				PierLayout pierLayout = road.getBridges().get(i).getPierLayouts().get(ii);
				builBridge.append(pierLayout.getName().replaceAll("[,，\r\n]", "-"));
				builBridge.append(",");
				builBridge.append(roadEdit.continueK2DisplayK(pierLayout.getK()));
				builBridge.append(",");
				builBridge.append(pierLayout.getAngleDms());
				builBridge.append(",");
				builBridge.append(pierLayout.getDOffset());
				builBridge.append(",");
				builBridge.append(pierLayout.getHeight());
				builBridge.append(",");
				builBridge.append(pierLayout.getCalcMethod());
				builBridge.append(",");
				builBridge.append(pierLayout.getPierTemplate().getId());
				builBridge.append(",");
				builBridge.append(pierLayout.getPierTemplate().getName().replaceAll("[,，\r\n]", "-"));
				builBridge.append("\r\n");
			}
		}
		return builBridge.toString();
	}
}
