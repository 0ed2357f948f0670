/*
 * Converts a road's tunnel embedded-part list to and from comma-separated text, one part per
 * CRLF-terminated line. Export writes name, displayed mileage, remarks and four flags, with true
 * written as "0". Import reads "0" back as true and converts mileage through a RoadEditor built on
 * the same road. It replaces the list wholesale and returns "" on success, or an error message
 * after emptying the list.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.tcs.TunnelEmbeddedPart;

public class RoadAttributeTunnelEmbeddedPartConverter {
  public static String exportTunnelEmbeddedPart(RoadEditor roadEditor, Road road) {
    StringBuilder stringBuilder = new StringBuilder();
    for(int i = 0; i < road.getTunnelEmbeddedPartList().size(); ++i) {
      TunnelEmbeddedPart tunnelEmbeddedPart = road.getTunnelEmbeddedPartList().get(i);
      // Commas of both widths and line breaks in names and remarks become "-", so a field can
      // never add a column or a row.
      stringBuilder.append(tunnelEmbeddedPart.getName().replaceAll("[,，\r\n]", "-"));
      stringBuilder.append(",");
      stringBuilder.append(roadEditor.continueK2DisplayK(tunnelEmbeddedPart.getK()));
      stringBuilder.append(",");
      stringBuilder.append(tunnelEmbeddedPart.getRemarks().replaceAll("[,，\r\n]", "-"));
      stringBuilder.append(",");
      // True becomes "0" and false "1", matching the "== 0" tests in import.
      stringBuilder.append(tunnelEmbeddedPart.isRemind() ? "0" : "1");
      stringBuilder.append(",");
      stringBuilder.append(tunnelEmbeddedPart.isBelongToKaiwa() ? "0" : "1");
      stringBuilder.append(",");
      stringBuilder.append(tunnelEmbeddedPart.isBelongToChuzhi() ? "0" : "1");
      stringBuilder.append(",");
      stringBuilder.append(tunnelEmbeddedPart.isBelongToErchen() ? "0" : "1");
      stringBuilder.append("\r\n");
    }
    return stringBuilder.toString();
  }

  public static String importTunnelEmbeddedPart(String content, Road road) {
    RoadEditor roadEditor = new RoadEditor(road);
    road.getTunnelEmbeddedPartList().clear();
    int indexRow = 0;
    try {
      // The negative limit keeps trailing empty strings; they are skipped as blank, but each still
      // advances the row counter used in messages.
      String[] records = content.split("\r\n|\r|\n", -2);
      for(String record : records) {
        indexRow++;
        if (!"".equals(record.trim())) {
          // Strips spaces, tabs and full-width spaces from both ends before splitting on ASCII or
          // full-width commas.
          record = record.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
          String[] columns = record.split("[,，]", -2);
          if (columns.length == 5 || columns.length == 6 || columns.length == 7) {
            if (columns.length == 7) {
              boolean kaiwa = Integer.parseInt(columns[4]) == 0;
              boolean chuzhi = Integer.parseInt(columns[5]) == 0;
              boolean erchen = Integer.parseInt(columns[6]) == 0;
              // A line ending "...,1,1,1" is rejected because the part would belong to none of the
              // three stages.
              if (!kaiwa && !chuzhi && !erchen) {
                road.getTunnelEmbeddedPartList().clear();
                return road.getName() + "，隧道预留预埋参数，导入失败，原因：第" + indexRow + "行，必须至少属于开挖初支二衬中的一种";
              }

              road.getTunnelEmbeddedPartList().add(columns[0], roadEditor.displayK2ContinueK(columns[1]), columns[2], Integer.parseInt(columns[3]) == 0, kaiwa, chuzhi, erchen);
            } else if (columns.length == 5) {
              // Five columns: remarks come from column 4, columns 2 and 3 are not read, and all
              // four flags default to true.
              road.getTunnelEmbeddedPartList().add(columns[0], roadEditor.displayK2ContinueK(columns[1]), columns[4], true, true, true, true);
            } else {
              // Six columns: remarks from column 4, the remind flag from column 5, and the three
              // membership flags default to true.
              road.getTunnelEmbeddedPartList().add(columns[0], roadEditor.displayK2ContinueK(columns[1]), columns[4], Integer.parseInt(columns[5]) == 0, true, true, true);
            }
          } else {
            road.getTunnelEmbeddedPartList().clear();
            return road.getName() + "，隧道预留预埋参数，导入失败，原因：第" + indexRow + "行，元素个数必须为7";
          }
        }
      }
    } catch (NumberFormatException e) {
      road.getTunnelEmbeddedPartList().clear();
      return road.getName() + "，隧道预留预埋参数，导入失败，原因：第" + indexRow + "行，发现非数字字符串";
    }
    return "";
  }
}
