/*
 * Re-applies each horizontal element after index whose start K matches its predecessor's end K, so
 * that it begins at that predecessor's end point.
 */
package com.solravo.road;

import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.util.CUtil;

class UpdateHorListUtils {

  public UpdateHorListUtils() {}

  public static void doUpdate(IRoadEditor roadEditor, IRoad road, int index) {
    for (int i = index + 1; i < road.getHorList().size(); i++) {
      XYCurveElement pre = road.getHorList().get(i - 1);
      XYCurveElement now = road.getHorList().get(i);
      // Non-matching pairs are left untouched. Each predecessor is read afresh from the list,
      // after any earlier setCurveElement call in this walk.
      if (CUtil.isEqual(pre.getEndPoint().getK(), now.getStartPoint().getK())) {
        roadEditor.setCurveElement(i, pre.getEndPoint().getK(), now.getEndPoint().getK(), pre.getEndPoint().getX(), pre.getEndPoint().getY(), pre.getEndPoint().getDirAngle(), now.getStartR(), now.getEndR(), now.isUseCoordinate());
      }
    }
  }
}
