/*
 * Converts a road's horizontal curve elements to and from comma-separated text, one element per
 * line. Each line holds start and end mileage in display form, start X and Y, start direction
 * angle as a DMS string, start and end radius, and a use-coordinate flag written as "1" for true.
 * Import clears the list, validates each line, adds elements through RoadEditor.addCurveElement,
 * and on the first bad line empties the list and returns an error message; "" means success.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;

import com.solravo.utils.Util;

public class RoadAttributeXyHorConverter {
  public static String exportXyHor(RoadEditor roadEditor, Road road) {
    StringBuilder stringBuilder = new StringBuilder();
    for(int i = 0; i < road.getHorList().size(); ++i) {
      XYCurveElement xyCurveElement = road.getHorList().get(i);
      stringBuilder.append(roadEditor.continueK2DisplayK(xyCurveElement.getStartPoint().getK()));
      stringBuilder.append(",");
      stringBuilder.append(roadEditor.continueK2DisplayK(xyCurveElement.getEndPoint().getK()));
      stringBuilder.append(",");
      stringBuilder.append(Util.formatDouble2String(xyCurveElement.getStartPoint().getX()));
      stringBuilder.append(",");
      stringBuilder.append(Util.formatDouble2String(xyCurveElement.getStartPoint().getY()));
      stringBuilder.append(",");
      stringBuilder.append(Util.radianToDmsDoubleString(road.getHorList().get(i).getStartPoint().getDirAngle(), 2, true));
      stringBuilder.append(",");
      stringBuilder.append(Util.formatDouble2String(xyCurveElement.getStartR()));
      stringBuilder.append(",");
      stringBuilder.append(Util.formatDouble2String(xyCurveElement.getEndR()));
      stringBuilder.append(",");
      stringBuilder.append(xyCurveElement.isUseCoordinate() ? "1" : "0");
      stringBuilder.append("\r\n");
    }
    return stringBuilder.toString();
  }

  public static String importXyHor(String content, Road road) {
    RoadEditor roadEditor = new RoadEditor(road);
    road.getHorList().clear();
    int indexRow = 0;
    try {
      // The negative limit keeps trailing empty records; they are skipped as blank, but every
      // record advances indexRow for error messages.
      String[] records = content.split("\r\n|\r|\n", -2);
      for(String record : records) {
        ++indexRow;
        if (!"".equals(record.trim())) {
          // Strips spaces, tabs and full-width spaces from both ends, then splits on ASCII or
          // full-width commas.
          record = record.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
          String[] columns = record.split("[,，]", -2);
          if (columns.length != 7 && columns.length != 8) {
            road.getHorList().clear();
            return road.getName() + "，平曲线参数，导入失败，原因：第" + indexRow + "行，元素个数必须为7或8";
          }

          // Start mileage must be strictly below end mileage; equal values are rejected too.
          if (roadEditor.displayK2ContinueK(columns[0]) >= roadEditor.displayK2ContinueK(columns[1])) {
            road.getHorList().clear();
            return road.getName() + "，平曲线参数，导入失败，原因：第" + indexRow + "行，开始里程" + columns[0] + "不能大于结束里程" + columns[1];
          }

          // Radii may not have opposite signs: 0 with 500 gives a product of 0 and passes, while
          // -300 with 500 gives -150000 and fails.
          if (Double.parseDouble(columns[5]) * Double.parseDouble(columns[6]) < 0.0) {
            road.getHorList().clear();
            return road.getName() + "，平曲线参数，导入失败，原因：第" + indexRow + "行，开始半径" + columns[5] + "与结束半径" + columns[6] + "不能一正一负";
          }

          // A seven-column line lacks the flag and is added with use-coordinate false; with eight
          // columns only a value of 1 sets it true.
          if (columns.length == 7) {
            roadEditor.addCurveElement(roadEditor.displayK2ContinueK(columns[0]), roadEditor.displayK2ContinueK(columns[1]), Double.parseDouble(columns[2]), Double.parseDouble(columns[3]), Util.dmsStringToRadian(columns[4]), Double.parseDouble(columns[5]), Double.parseDouble(columns[6]), false);
          } else if (columns.length == 8) {
            roadEditor.addCurveElement(roadEditor.displayK2ContinueK(columns[0]), roadEditor.displayK2ContinueK(columns[1]), Double.parseDouble(columns[2]), Double.parseDouble(columns[3]), Util.dmsStringToRadian(columns[4]), Double.parseDouble(columns[5]), Double.parseDouble(columns[6]), Integer.parseInt(columns[7]) == 1);
          }
        }
      }
    } catch (NumberFormatException e) {
      // Catches parse failures from Double.parseDouble and Integer.parseInt, discarding elements
      // already added.
      road.getHorList().clear();
      return road.getName() + "，平曲线参数，导入失败，原因：第" + indexRow + "行，发现非数字字符串";
    }
    return "";
  }
}
