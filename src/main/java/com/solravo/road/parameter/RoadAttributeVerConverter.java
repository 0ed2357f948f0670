/*
 * Converts a road's vertical alignment list to and from comma-separated text. Export writes one
 * line per element as displayed mileage and height, adding a third column for fold points ("0")
 * and circle elements (radius). Import turns each line back into a begin, fold, end or curve
 * element through RoadEditor add calls. It clears the list first, requires strictly increasing
 * mileage, stops at the first bad line with the list emptied, and then runs check_Cal_V before
 * returning the error text, or "" on success.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.util.CUtil;
import cn.fenralio.surveyor.model.verticalcurve.VerticalBeginPoint;
import cn.fenralio.surveyor.model.verticalcurve.VerticalCircleElement;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElement;
import cn.fenralio.surveyor.model.verticalcurve.VerticalEndPoint;
import cn.fenralio.surveyor.model.verticalcurve.VerticalFoldPoint;

import com.solravo.utils.StringUtil;
import com.solravo.utils.Util;

public class RoadAttributeVerConverter {
  public static String exportVer(RoadEditor roadEditor, Road road) {
    StringBuilder stringBuilder = new StringBuilder();
    for(int i = 0; i < road.getVerList().size(); ++i) {
      VerticalElement ver = road.getVerList().get(i);
      // Begin and end points share the two-column form, so on import their role comes only from
      // their position in the text.
      if (ver.isBeginPoint()) {
        VerticalBeginPoint verticalBeginPoint = VerticalBeginPoint.dynamic_cast(ver);
        stringBuilder.append(roadEditor.continueK2DisplayK(verticalBeginPoint.getSlopeChangePoint().getK()));
        stringBuilder.append(",");
        stringBuilder.append(Util.formatDouble2String(verticalBeginPoint.getSlopeChangePoint().getHeight()));
        stringBuilder.append("\r\n");
      } else if (ver.isEndPoint()) {
        VerticalEndPoint verticalEndPoint = VerticalEndPoint.dynamic_cast(ver);
        stringBuilder.append(roadEditor.continueK2DisplayK(verticalEndPoint.getSlopeChangePoint().getK()));
        stringBuilder.append(",");
        stringBuilder.append(Util.formatDouble2String(verticalEndPoint.getSlopeChangePoint().getHeight()));
        stringBuilder.append("\r\n");
      } else if (ver.isFoldPoint()) {
        VerticalFoldPoint verticalFoldPoint = VerticalFoldPoint.dynamic_cast(ver);
        stringBuilder.append(roadEditor.continueK2DisplayK(verticalFoldPoint.getSlopeChangePoint().getK()));
        stringBuilder.append(",");
        stringBuilder.append(Util.formatDouble2String(verticalFoldPoint.getSlopeChangePoint().getHeight()));
        stringBuilder.append(",");
        stringBuilder.append("0");
        stringBuilder.append("\r\n");
      } else if (ver.isCircleElement()) {
        VerticalCircleElement verticalCircleElement = VerticalCircleElement.dynamic_cast(ver);
        stringBuilder.append(roadEditor.continueK2DisplayK(verticalCircleElement.getSlopeChangePoint().getK()));
        stringBuilder.append(",");
        stringBuilder.append(Util.formatDouble2String(verticalCircleElement.getSlopeChangePoint().getHeight()));
        stringBuilder.append(",");
        stringBuilder.append(Util.formatDouble2String(verticalCircleElement.getR()));
        stringBuilder.append("\r\n");
      }
    }
    return stringBuilder.toString();
  }

  public static String importVer(String content, Road road, boolean reCalculate) {
    RoadEditor roadEditor = new RoadEditor(road);
    road.getVerList().clear();
    int indexRow = 0;
    // Errors break out of the loop instead of returning, so check_Cal_V below still runs on the
    // emptied list.
    String result = "";
    try {
      String[] records = content.split("\r\n|\r|\n", -2);
      for(String record : records) {
        indexRow++;
        if (!"".equals(record.trim())) {
          record = record.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
          String[] columns = record.split("[,，]", -2);
          // Row numbers count blank lines too, so this begin-point rule applies to the first
          // physical line only.
          if (indexRow == 1 && columns.length != 2) {
            road.getVerList().clear();
            result = road.getName() + "，竖曲线参数，导入失败，原因：第" + indexRow + "行，开始点元素个数必须为2";
            break;
          }

          if (columns.length == 2 || columns.length == 3) {
            // The new mileage must exceed that of the last element already in the list; an equal
            // value is rejected as well.
            if (!road.getVerList().isEmpty() && roadEditor.displayK2ContinueK(columns[0]) <= road.getVerList().get(road.getVerList().size() - 1).getSlopeChangePoint().getK()) {
              road.getVerList().clear();
              result = road.getName() + "，竖曲线参数，导入失败，原因：第" + indexRow + "行，里程不能小于上个元素的里程";
              break;
            }

            if (indexRow == 1) {
              roadEditor.addV_BeginPoint(roadEditor.displayK2ContinueK(columns[0]), Double.parseDouble(columns[1]));
            } else if (columns.length == 2) {
              // && binds before ||: a two-column line is the end point when it is the last record,
              // or the second-to-last with an empty record after it. Export ends with "\r\n", so
              // three exported lines split into four records; at row 3, records.length - 1 is 3
              // and records[3] is the empty fourth record, so that row becomes the end point.
              if (indexRow == records.length || indexRow == records.length - 1 && StringUtil.isEmpty(records[indexRow])) {
                roadEditor.addV_EndPoint(roadEditor.displayK2ContinueK(columns[0]), Double.parseDouble(columns[1]));
              } else {
                roadEditor.addV_FoldPoint(roadEditor.displayK2ContinueK(columns[0]), Double.parseDouble(columns[1]));
              }
            } else if (columns.length == 3) {
              // A zero radius, as export writes for fold points, yields a fold point; otherwise a
              // curve element is added with the radius made positive, so -500 and 500 import
              // alike.
              if (!CUtil.isEqual(Double.parseDouble(columns[2]), 0.0)) {
                roadEditor.addV_CurveElement(roadEditor.displayK2ContinueK(columns[0]), Double.parseDouble(columns[1]), Math.abs(Double.parseDouble(columns[2])));
              } else {
                roadEditor.addV_FoldPoint(roadEditor.displayK2ContinueK(columns[0]), Double.parseDouble(columns[1]));
              }
            }
          } else {
            road.getVerList().clear();
            result = road.getName() + "，竖曲线参数，导入失败，原因：第" + indexRow + "行，元素个数必须为2或3";
            break;
          }
        }
      }
    } catch (NumberFormatException e) {
      road.getVerList().clear();
      result = road.getName() + "，竖曲线参数，导入失败，原因：文件格式配置错误，第" + indexRow + "行，发现非数字字符串";
    }
    // Runs after success and failure alike, passing on the caller's reCalculate flag.
    roadEditor.check_Cal_V(reCalculate);
    return result;
  }
}
