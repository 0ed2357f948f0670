/*
 * Declares the operations on one road reached through getRoad. They convert between K values,
 * display strings and XY coordinates, compute heights and slopes at a given K, and look up the
 * plate, cross-section and TCS matching that applies at a middle K. Between the Editor markers,
 * methods add, insert or replace horizontal, vertical, TCS, plate and SCS entries, addressed by
 * list index. RoadDataUtils uses getRoad and continueK2DisplayK to report the first and last main
 * K. UpdateHorListUtils calls setCurveElement to rewrite the horizontal elements that follow a
 * changed index.
 */
package com.solravo.road;

import cn.fenralio.surveyor.model.base.CDoubleArray;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.PointArray;
import cn.fenralio.surveyor.model.base.PointPointPair;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.PointElementArray;
import cn.fenralio.surveyor.model.horizontalcurve.XYCircleCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYLineElement;
import cn.fenralio.surveyor.model.side.ScsMatching;
import cn.fenralio.surveyor.model.tcs.TCS;
import cn.fenralio.surveyor.model.tcs.TcsMatchingArray;

public interface IRoadEditor {

    /**
     * Gives the IRoad that the add and set methods below edit. The RoadImpl editors build this
     * wrapper once per instance and return that same object on every call.
     */
    IRoad getRoad();

    void check_Cal4JD();

    void check_Cal_V(final boolean twoPoint);

    int checkCurveType(XYCurveElement e, double x, double y);

    PointPointPair HK2SlopeKDH(double h, double k);

    String K2String(String k, boolean showPrefix);

    String K2String(String k, boolean showPrefix, int precision);

    PointElement K2XY(double k, double offset, double angle);

    /**
     * Three XY2K overloads map a point to a KDPointResult: one against a given element, one from a
     * K given as text, and one from a numeric K with a length. Four further variants work by the
     * tangent method from cutK, or inside a circle, curve or line element.
     */
    KDPointResult XY2K(XYCurveElement e, double x, double y);

    KDPointResult XY2K(double x, double y, String k);

    KDPointResult XY2K(double x, double y, double k, double length);

    KDPointResult XY2KByTangentMethod(double x, double y, double cutK);

    KDPointResult XY2KInCircle(XYCircleCurveElement circleElement, double x, double y);

    KDPointResult XY2KInCurve(XYCurveElement e, double x, double y);

    KDPointResult XY2KInLine(XYLineElement element, double x, double y);

    double getTcsCenterDesignHd(double k);

    PointArray getMainPoints();

    PointArray getHundredK();

    /**
     * continueK2DisplayK and displayK2ContinueK convert between a continuous numeric K and its
     * display string. RoadDataUtils.startAndEndK formats its two results with the one-argument
     * form.
     */
    String continueK2DisplayK(double continueK);
    String continueK2DisplayK(double continueK, int diff);

    double displayK2ContinueK(String displayK);

    Plate getPlate(double plateRegion, double midK);

    Plate getMainPlate(double plateRegion, double midK);

    PointElementArray getPolyLinePoints(double middleK);

    double calHeight(double h, double k);

    double calHeight(double h, double v, double k);

    double calHeightDiff2Ver(double k);

    /**
     * Each calHeightDiff method has a pair of overloads that differ only by the extra duiCut
     * argument in the signature.
     */
    double calHeightDiff2Ver(double k, double duiCut);

    double calHeightDiff2Middle(double k);

    double calHeightDiff2Middle(double k, double duiCut);

    double calLongitudinalSlope(double k);

    double calMainPlateHeight(double k, double h, double duiCut1);

    double calVerDesignH(double k);

    double calVerOffset(double k, double currentMiddle);

    /**
     * These lookups take a middle K. They return either a TCS matching list or the single SCS
     * matching for one side and kind, following the same Chuzhi, Erchen, Kaiwa and left/right
     * cut/fill split that IRoad keeps as separate lists.
     */
    TcsMatchingArray getErchenTcsMatching(double middleK);

    TcsMatchingArray getChuzhiTcsMatching(double middleK);

    TcsMatchingArray getKaiwaTcsMatching(double middleK);

    ScsMatching getLeftFillScsMatching(double middleK);

    ScsMatching getRightFillScsMatching(double middleK);

    ScsMatching getLeftCutScsMatching(double middleK);

    ScsMatching getRightCutScsMatching(double middleK);

    int getTurnTO(double middleK);

    CDoubleArray getTcsMatchingKSpacing(double middleK, int startType);

    double calMiddleLineOffset(double middleK);

    double calMiddleLineOffset(double k, boolean useCoordinates, int type, int startRegion);

    /*----------------------------------------Editor-Start----------------------------------------*/

    void addV_FoldPoint(double k, double h);

    /**
     * Vertical entries are appended with add and replaced by list index with set. setV_BeginPoint
     * is the only vertical setter that takes no index.
     */
    void setV_FoldPoint(int index, double k, double h);

    void addV_BeginPoint(double k, double h);

    void setV_BeginPoint(double beginK, double beginH);

    void addV_CurveElement(double k, double r, double h);

    void setV_CurveElement(int index, double k, double r, double h);

    void addV_EndPoint(final double k, final double h);

    void setV_EndPoint(int index, final double k, final double h);

    void addJDEndPoint(double k, double x);

    /**
     * addCurveElement, insertCurveElement and setCurveElement share one argument list, with insert
     * and set adding a leading index. UpdateHorListUtils passes the previous element's end K, end
     * X, end Y and end direction angle as startK, x, y and endTangentPoint.
     */
    void addCurveElement(double startK, double endK, double x, double y, double endTangentPoint, double startR, double endR, boolean useCoordinate);

    void insertCurveElement(int index, double startK, double endK, double x, double y, double endTangentPoint, double startR, double endR, boolean useCoordinate);

    void setCurveElement(int index, double startK, double endK, double x, double y, double endTangentPoint, double startR, double endR, boolean useCoordinate);

    void setJDEndPoint(int index, double startK, double x);

    /**
     * The JD curve adders take a name, a K and a length plus radius and transition values. The
     * longer forms add lt and rt, the XJD form also adds ext, diff and hd, and the five-curve form
     * takes two differences and seven ls values.
     */
    void addJDCurveElement(String name, double k, double length, double r, double ls, double le);

    void addJDCurveElement(String name, double k, double length, double r, double ls, double le, double lt, double rt);

    void addOldJDCurveElement(String name, double k, double length, double r, double ls, double le, double lt, double rt);

    void addXJDCurveElement(String name, double k, double length, double r, double ls, double le, double lt, double rt, double ext, double diff, double hd);

    void addJDFiveCurveElement(String name, double k, double length, double differenceH, double differenceR, double ls1, double ls2, double ls3, double ls4, double ls5, double ls6, double ls7);

    /**
     * Each of the three TCS lists gets a named entry placed at a continuous K, and set replaces
     * the entry at the given index.
     */
    void setChuzhiTcs(int index, String name, double continueK);

    void addChuzhiTcs(String name, double continueK);

    void setErchenTcs(int index, String name, double continueK);

    void addErchenTcs(String name, double continueK);

    void setKaiwaTcs(int index, String name, double continueK);

    void addKaiwaTcs(String name, double continueK);

    /**
     * Plate adders and setters take src, a K range from beginK to endK, refOH and the useLefter
     * flag, with separate methods for the left and the right plate list.
     */
    void addLeftPlate(String src, double beginK, double endK, double refOH, boolean useLefter);

    void addRightPlate(String src, double beginK, double endK, double refOH, boolean useLefter);

    void setLeftPlate(int index, String src, double beginK, double endK, double refOH, boolean useLefter);

    void setRightPlate(int index, String src, double beginK, double endK, double refOH, boolean useLefter);

    void addCutScs(String src, double beginK, double endK);

    void addFillScs(String src, double beginK, double endK);

    void setCutScs(int index, String src, double beginK, double endK);

    void setFillScs(int index, String src, double beginK, double endK);

    /**
     * TCS matching entries take a start K, the TCS to match and a useCoordinate flag; set replaces
     * by index within one of the three matching lists.
     */
    void addChuzhiTcsMatching(double beginK, TCS matchingTCS, boolean useCoordinate);

    void addErchenTcsMatching(double beginK, TCS matchingTCS, boolean useCoordinate);

    void addKaiwaTcsMatching(double beginK, TCS matchingTCS, boolean useCoordinate);

    void setChuzhiTcsMatching(int index, double beginK, TCS matchingTCS, boolean useCoordinate);

    void setErchenTcsMatching(int index, double beginK, TCS matchingTCS, boolean useCoordinate);

    void setKaiwaTcsMatching(int index, double beginK, TCS matchingTCS, boolean useCoordinate);

    /*----------------------------------------Editor-End----------------------------------------*/
}
