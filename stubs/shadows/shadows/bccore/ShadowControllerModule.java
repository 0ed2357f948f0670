/*
 * Most methods forward to NativeHeap.call in the same shape: the entry-point name, a result type
 * name or null, the receiver pointer, an array of argument names, and then those arguments in the
 * same order. The four new_ editor constructors and the four delete_ calls pass 0L as the
 * receiver, as does TcsEditor_calLength2Begin. The five RoadEditor_DISTANCE_UNIT getters are the
 * exception: they never reach NativeHeap and return the literals 0 to 4.
 */
package shadows.bccore;

import cn.fenralio.surveyor.controller.*;
import cn.fenralio.surveyor.model.base.*;
import cn.fenralio.surveyor.model.horizontalcurve.*;
import cn.fenralio.surveyor.model.side.*;
import cn.fenralio.surveyor.model.tcs.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library libbc-core behind cn.fenralio.surveyor.controller.controllerModule
 * (generated from its native declarations): every entry point goes to NativeHeap, which keeps the
 * objects in a handle table.
 */
@Implements(className = "cn.fenralio.surveyor.controller.controllerModule", isInAndroidSdk = false)
public class ShadowControllerModule {

  @Implementation
  protected static long PierTemplateEditor_calcPierPoint(long cPtr, PierTemplateEditor self, long pointPtr, PointElement point, int i, double d) {
    return NativeHeap.j(NativeHeap.call("PierTemplateEditor_calcPierPoint", "BasePoint", cPtr, new String[]{"pointElement", "pointType", "K"}, NativeHeap.ref(pointPtr), i, d));
  }

  @Implementation
  protected static long PierTemplateEditor_getPierTemplate(long cPtr, PierTemplateEditor self) {
    return NativeHeap.j(NativeHeap.call("PierTemplateEditor_getPierTemplate", "PierTemplate", cPtr, new String[]{}));
  }

  @Implementation
  protected static int RoadEditor_DISTANCE_UNIT_CENTIMETER_get() {
    return 0;
  }

  @Implementation
  protected static int RoadEditor_DISTANCE_UNIT_INTERNATIONAL_FEET_get() {
    return 1;
  }

  @Implementation
  protected static int RoadEditor_DISTANCE_UNIT_METER_get() {
    return 2;
  }

  @Implementation
  protected static int RoadEditor_DISTANCE_UNIT_MILLIMETER_get() {
    return 3;
  }

  @Implementation
  protected static int RoadEditor_DISTANCE_UNIT_US_FEET_get() {
    return 4;
  }

  @Implementation
  protected static long RoadEditor_HK2SlopeKDH(long cPtr, RoadEditor self, double d1, double d2) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_HK2SlopeKDH", "PointPointPair", cPtr, new String[]{"hk", "slope"}, d1, d2));
  }

  @Implementation
  protected static String RoadEditor_K2String__SWIG_0(long cPtr, RoadEditor self, String str, boolean flag) {
    return NativeHeap.s(NativeHeap.call("RoadEditor_K2String__SWIG_0", null, cPtr, new String[]{"type", "cut"}, str, flag));
  }

  @Implementation
  protected static String RoadEditor_K2String__SWIG_1(long cPtr, RoadEditor self, String str, boolean flag, int i) {
    return NativeHeap.s(NativeHeap.call("RoadEditor_K2String__SWIG_1", null, cPtr, new String[]{"k", "isDirect", "digit"}, str, flag, i));
  }

  @Implementation
  protected static long RoadEditor_K2XY(long cPtr, RoadEditor self, double d1, double d2, double d3) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_K2XY", "PointElement", cPtr, new String[]{"k", "x", "y"}, d1, d2, d3));
  }

  @Implementation
  protected static long RoadEditor_XY2KByTangentMethod(long cPtr, RoadEditor self, double d1, double d2, double d3) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_XY2KByTangentMethod", "KDPointResult", cPtr, new String[]{"x", "y", "err"}, d1, d2, d3));
  }

  @Implementation
  protected static long RoadEditor_XY2KInCircle(long cPtr, RoadEditor self, long elementPtr, XYCircleCurveElement element, double d1, double d2) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_XY2KInCircle", "KDPointResult", cPtr, new String[]{"circleCurveElement", "x", "y"}, NativeHeap.ref(elementPtr), d1, d2));
  }

  @Implementation
  protected static long RoadEditor_XY2KInCurve(long cPtr, RoadEditor self, long elementPtr, XYCurveElement element, double d1, double d2) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_XY2KInCurve", "KDPointResult", cPtr, new String[]{"curveElement", "x", "y"}, NativeHeap.ref(elementPtr), d1, d2));
  }

  @Implementation
  protected static long RoadEditor_XY2KInLine(long cPtr, RoadEditor self, long elementPtr, XYLineElement element, double d1, double d2) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_XY2KInLine", "KDPointResult", cPtr, new String[]{"lineElement", "x", "y"}, NativeHeap.ref(elementPtr), d1, d2));
  }

  @Implementation
  protected static long RoadEditor_XY2K__SWIG_0(long cPtr, RoadEditor self, double d1, double d2, double d3, double d4) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_XY2K__SWIG_0", "KDPointResult", cPtr, new String[]{"x", "y", "k", "d"}, d1, d2, d3, d4));
  }

  @Implementation
  protected static long RoadEditor_XY2K__SWIG_1(long cPtr, RoadEditor self, long elementPtr, XYCurveElement element, double d1, double d2) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_XY2K__SWIG_1", "KDPointResult", cPtr, new String[]{"curveElement", "x", "y"}, NativeHeap.ref(elementPtr), d1, d2));
  }

  @Implementation
  protected static long RoadEditor_XY2K__SWIG_2(long cPtr, RoadEditor self, double d1, double d2, String str) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_XY2K__SWIG_2", "KDPointResult", cPtr, new String[]{"x", "y", "type"}, d1, d2, str));
  }

  @Implementation
  protected static void RoadEditor_addChuzhiTcs(long cPtr, RoadEditor self, String str, double d) {
    NativeHeap.call("RoadEditor_addChuzhiTcs", null, cPtr, new String[]{"name", "tcs"}, str, d);
  }

  @Implementation
  protected static void RoadEditor_addChuzhiTcsMatching(long cPtr, RoadEditor self, double d, long tcsPtr, TCS tcs, boolean flag) {
    NativeHeap.call("RoadEditor_addChuzhiTcsMatching", null, cPtr, new String[]{"hk", "tcs", "isEdge"}, d, NativeHeap.ref(tcsPtr), flag);
  }

  @Implementation
  protected static void RoadEditor_addCurveElement(long cPtr, RoadEditor self, double d1, double d2, double d3, double d4, double d5, double d6, double d7, boolean flag) {
    NativeHeap.call("RoadEditor_addCurveElement", null, cPtr, new String[]{"x1", "x2", "x3", "x4", "x5", "x6", "x7", "closedCurve"}, d1, d2, d3, d4, d5, d6, d7, flag);
  }

  @Implementation
  protected static void RoadEditor_addCutScs(long cPtr, RoadEditor self, String str, double d1, double d2) {
    NativeHeap.call("RoadEditor_addCutScs", null, cPtr, new String[]{"name", "hk", "declHK"}, str, d1, d2);
  }

  @Implementation
  protected static void RoadEditor_addErchenTcs(long cPtr, RoadEditor self, String str, double d) {
    NativeHeap.call("RoadEditor_addErchenTcs", null, cPtr, new String[]{"name", "arc"}, str, d);
  }

  @Implementation
  protected static void RoadEditor_addErchenTcsMatching(long cPtr, RoadEditor self, double d, long tcsPtr, TCS tcs, boolean flag) {
    NativeHeap.call("RoadEditor_addErchenTcsMatching", null, cPtr, new String[]{"hk", "tcs", "closedCurve"}, d, NativeHeap.ref(tcsPtr), flag);
  }

  @Implementation
  protected static void RoadEditor_addFillScs(long cPtr, RoadEditor self, String str, double d1, double d2) {
    NativeHeap.call("RoadEditor_addFillScs", null, cPtr, new String[]{"name", "hk", "havHK"}, str, d1, d2);
  }

  @Implementation
  protected static void RoadEditor_addJDCurveElement__SWIG_0(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, double d4, double d5) {
    NativeHeap.call("RoadEditor_addJDCurveElement__SWIG_0", null, cPtr, new String[]{"type", "d1", "R1", "d2", "R2", "d3"}, str, d1, d2, d3, d4, d5);
  }

  @Implementation
  protected static void RoadEditor_addJDCurveElement__SWIG_1(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, double d4, double d5, double d6, double d7) {
    NativeHeap.call("RoadEditor_addJDCurveElement__SWIG_1", null, cPtr, new String[]{"type", "d1", "R1", "d2", "R2", "d3", "R3", "d4"}, str, d1, d2, d3, d4, d5, d6, d7);
  }

  @Implementation
  protected static void RoadEditor_addJDEndPoint(long cPtr, RoadEditor self, double d1, double d2) {
    NativeHeap.call("RoadEditor_addJDEndPoint", null, cPtr, new String[]{"X", "Y"}, d1, d2);
  }

  @Implementation
  protected static void RoadEditor_addJDFiveCurveElement(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, double d4, double d5, double d6, double d7, double d8, double d9, double d10, double d11) {
    NativeHeap.call("RoadEditor_addJDFiveCurveElement", null, cPtr, new String[]{"type", "d1", "R1", "d2", "R2", "d3", "R3", "d4", "d5", "R5", "d6", "R6"}, str, d1, d2, d3, d4, d5, d6, d7, d8, d9, d10, d11);
  }

  @Implementation
  protected static void RoadEditor_addKaiwaTcs(long cPtr, RoadEditor self, String str, double d) {
    NativeHeap.call("RoadEditor_addKaiwaTcs", null, cPtr, new String[]{"name", "tcs"}, str, d);
  }

  @Implementation
  protected static void RoadEditor_addKaiwaTcsMatching(long cPtr, RoadEditor self, double d, long tcsPtr, TCS tcs, boolean flag) {
    NativeHeap.call("RoadEditor_addKaiwaTcsMatching", null, cPtr, new String[]{"hk", "tcs", "isEdge"}, d, NativeHeap.ref(tcsPtr), flag);
  }

  @Implementation
  protected static void RoadEditor_addLeftPlate(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, boolean flag) {
    NativeHeap.call("RoadEditor_addLeftPlate", null, cPtr, new String[]{"polygonType", "hkStart", "hkEnd", "height", "isAlias"}, str, d1, d2, d3, flag);
  }

  @Implementation
  protected static void RoadEditor_addOldJDCurveElement(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, double d4, double d5, double d6, double d7) {
    NativeHeap.call("RoadEditor_addOldJDCurveElement", null, cPtr, new String[]{"type", "d1", "R1", "d2", "R2", "d3", "R3", "d4"}, str, d1, d2, d3, d4, d5, d6, d7);
  }

  @Implementation
  protected static void RoadEditor_addRightPlate(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, boolean flag) {
    NativeHeap.call("RoadEditor_addRightPlate", null, cPtr, new String[]{"polygonType", "hkStart", "hkEnd", "height", "isAlias"}, str, d1, d2, d3, flag);
  }

  @Implementation
  protected static void RoadEditor_addV_BeginPoint(long cPtr, RoadEditor self, double d1, double d2) {
    NativeHeap.call("RoadEditor_addV_BeginPoint", null, cPtr, new String[]{"hkStart", "hStart"}, d1, d2);
  }

  @Implementation
  protected static void RoadEditor_addV_CurveElement(long cPtr, RoadEditor self, double d1, double d2, double d3) {
    NativeHeap.call("RoadEditor_addV_CurveElement", null, cPtr, new String[]{"hk", "R", "T"}, d1, d2, d3);
  }

  @Implementation
  protected static void RoadEditor_addV_EndPoint(long cPtr, RoadEditor self, double d1, double d2) {
    NativeHeap.call("RoadEditor_addV_EndPoint", null, cPtr, new String[]{"hk", "h"}, d1, d2);
  }

  @Implementation
  protected static void RoadEditor_addV_FoldPoint(long cPtr, RoadEditor self, double d1, double d2) {
    NativeHeap.call("RoadEditor_addV_FoldPoint", null, cPtr, new String[]{"hk", "h"}, d1, d2);
  }

  @Implementation
  protected static void RoadEditor_addXJDCurveElement(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, double d4, double d5, double d6, double d7, double d8, double d9, double d10) {
    NativeHeap.call("RoadEditor_addXJDCurveElement", null, cPtr, new String[]{"type", "d1", "R1", "d2", "R2", "d3", "R3", "lse", "ls", "der3", "dera"}, str, d1, d2, d3, d4, d5, d6, d7, d8, d9, d10);
  }

  @Implementation
  protected static double RoadEditor_calHeightDiff2Middle__SWIG_0(long cPtr, RoadEditor self, double d1, double d2) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_calHeightDiff2Middle__SWIG_0", null, cPtr, new String[]{"hk", "I"}, d1, d2));
  }

  @Implementation
  protected static double RoadEditor_calHeightDiff2Middle__SWIG_1(long cPtr, RoadEditor self, double d) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_calHeightDiff2Middle__SWIG_1", null, cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static double RoadEditor_calHeightDiff2Ver__SWIG_0(long cPtr, RoadEditor self, double d) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_calHeightDiff2Ver__SWIG_0", null, cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static double RoadEditor_calHeightDiff2Ver__SWIG_1(long cPtr, RoadEditor self, double d1, double d2) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_calHeightDiff2Ver__SWIG_1", null, cPtr, new String[]{"hk", "I"}, d1, d2));
  }

  @Implementation
  protected static double RoadEditor_calHeight__SWIG_0(long cPtr, RoadEditor self, double d1, double d2) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_calHeight__SWIG_0", null, cPtr, new String[]{"x", "y"}, d1, d2));
  }

  @Implementation
  protected static double RoadEditor_calHeight__SWIG_1(long cPtr, RoadEditor self, double d1, double d2, double d3) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_calHeight__SWIG_1", null, cPtr, new String[]{"hk", "x", "y"}, d1, d2, d3));
  }

  @Implementation
  protected static double RoadEditor_calLongitudinalSlope(long cPtr, RoadEditor self, double d) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_calLongitudinalSlope", null, cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static double RoadEditor_calMainPlateHeight(long cPtr, RoadEditor self, double d1, double d2, double d3) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_calMainPlateHeight", null, cPtr, new String[]{"hk", "x", "y"}, d1, d2, d3));
  }

  @Implementation
  protected static double RoadEditor_calMiddleLineOffset__SWIG_0(long cPtr, RoadEditor self, double d, boolean flag, int i1, int i2) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_calMiddleLineOffset__SWIG_0", null, cPtr, new String[]{"hk", "toLeft", "topModel", "alignmentModel"}, d, flag, i1, i2));
  }

  @Implementation
  protected static double RoadEditor_calMiddleLineOffset__SWIG_1(long cPtr, RoadEditor self, double d) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_calMiddleLineOffset__SWIG_1", null, cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static double RoadEditor_calVerDesignH(long cPtr, RoadEditor self, double d) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_calVerDesignH", null, cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static double RoadEditor_calVerOffset(long cPtr, RoadEditor self, double d1, double d2) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_calVerOffset", null, cPtr, new String[]{"hk", "I"}, d1, d2));
  }

  @Implementation
  protected static int RoadEditor_checkCurveType(long cPtr, RoadEditor self, long elementPtr, XYCurveElement element, double d1, double d2) {
    return NativeHeap.i(NativeHeap.call("RoadEditor_checkCurveType", null, cPtr, new String[]{"curveElement", "hk1", "hk2"}, NativeHeap.ref(elementPtr), d1, d2));
  }

  @Implementation
  protected static void RoadEditor_check_Cal4JD(long cPtr, RoadEditor self) {
    NativeHeap.call("RoadEditor_check_Cal4JD", null, cPtr, new String[]{});
  }

  @Implementation
  protected static void RoadEditor_check_Cal_V(long cPtr, RoadEditor self, boolean flag) {
    NativeHeap.call("RoadEditor_check_Cal_V", null, cPtr, new String[]{"modify"}, flag);
  }

  @Implementation
  protected static String RoadEditor_continueK2DisplayK__SWIG_0(long cPtr, RoadEditor self, double d) {
    return NativeHeap.s(NativeHeap.call("RoadEditor_continueK2DisplayK__SWIG_0", null, cPtr, new String[]{"k"}, d));
  }

  @Implementation
  protected static String RoadEditor_continueK2DisplayK__SWIG_1(long cPtr, RoadEditor self, double d, int i) {
    return NativeHeap.s(NativeHeap.call("RoadEditor_continueK2DisplayK__SWIG_1", null, cPtr, new String[]{"k", "digit"}, d, i));
  }

  @Implementation
  protected static double RoadEditor_displayK2ContinueK(long cPtr, RoadEditor self, String str) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_displayK2ContinueK", null, cPtr, new String[]{"k"}, str));
  }

  @Implementation
  protected static long RoadEditor_getChuzhiTcsMatching(long cPtr, RoadEditor self, double d) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getChuzhiTcsMatching", "TcsMatchingArray", cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static long RoadEditor_getErchenTcsMatching(long cPtr, RoadEditor self, double d) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getErchenTcsMatching", "TcsMatchingArray", cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static long RoadEditor_getHundredK(long cPtr, RoadEditor self) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getHundredK", "PointArray", cPtr, new String[]{}));
  }

  @Implementation
  protected static long RoadEditor_getKaiwaTcsMatching(long cPtr, RoadEditor self, double d) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getKaiwaTcsMatching", "TcsMatchingArray", cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static long RoadEditor_getLeftCutScsMatching(long cPtr, RoadEditor self, double d) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getLeftCutScsMatching", "ScsMatching", cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static long RoadEditor_getLeftFillScsMatching(long cPtr, RoadEditor self, double d) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getLeftFillScsMatching", "ScsMatching", cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static long RoadEditor_getMainPlate(long cPtr, RoadEditor self, double d1, double d2) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getMainPlate", "Plate", cPtr, new String[]{"x", "y"}, d1, d2));
  }

  @Implementation
  protected static long RoadEditor_getMainPoints(long cPtr, RoadEditor self) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getMainPoints", "PointArray", cPtr, new String[]{}));
  }

  @Implementation
  protected static long RoadEditor_getPlate(long cPtr, RoadEditor self, double d1, double d2) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getPlate", "Plate", cPtr, new String[]{"x", "y"}, d1, d2));
  }

  @Implementation
  protected static long RoadEditor_getPolyLinePoints(long cPtr, RoadEditor self, double d) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getPolyLinePoints", "PointElementArray", cPtr, new String[]{"err"}, d));
  }

  @Implementation
  protected static long RoadEditor_getRightCutScsMatching(long cPtr, RoadEditor self, double d) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getRightCutScsMatching", "ScsMatching", cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static long RoadEditor_getRightFillScsMatching(long cPtr, RoadEditor self, double d) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getRightFillScsMatching", "ScsMatching", cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static long RoadEditor_getRoad(long cPtr, RoadEditor self) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getRoad", "Road", cPtr, new String[]{}));
  }

  @Implementation
  protected static double RoadEditor_getTcsCenterDesignHd(long cPtr, RoadEditor self, double d) {
    return NativeHeap.d(NativeHeap.call("RoadEditor_getTcsCenterDesignHd", null, cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static long RoadEditor_getTcsMatchingKSpacing(long cPtr, RoadEditor self, double d, int i) {
    return NativeHeap.j(NativeHeap.call("RoadEditor_getTcsMatchingKSpacing", "CDoubleArray", cPtr, new String[]{"hk", "maxCount"}, d, i));
  }

  @Implementation
  protected static int RoadEditor_getTurnTO(long cPtr, RoadEditor self, double d) {
    return NativeHeap.i(NativeHeap.call("RoadEditor_getTurnTO", null, cPtr, new String[]{"hk"}, d));
  }

  @Implementation
  protected static void RoadEditor_insertCurveElement(long cPtr, RoadEditor self, int index, double d1, double d2, double d3, double d4, double d5, double d6, double d7, boolean flag) {
    NativeHeap.call("RoadEditor_insertCurveElement", null, cPtr, new String[]{"index", "x1", "x2", "x3", "x4", "x5", "x6", "x7", "closedCurve"}, index, d1, d2, d3, d4, d5, d6, d7, flag);
  }

  @Implementation
  protected static void RoadEditor_setChuzhiTcs(long cPtr, RoadEditor self, int index, String str, double d) {
    NativeHeap.call("RoadEditor_setChuzhiTcs", null, cPtr, new String[]{"index", "name", "tcs"}, index, str, d);
  }

  @Implementation
  protected static void RoadEditor_setChuzhiTcsMatching(long cPtr, RoadEditor self, int index, double d, long tcsPtr, TCS tcs, boolean flag) {
    NativeHeap.call("RoadEditor_setChuzhiTcsMatching", null, cPtr, new String[]{"index", "hk", "tcs", "isEdge"}, index, d, NativeHeap.ref(tcsPtr), flag);
  }

  @Implementation
  protected static void RoadEditor_setCurveElement(long cPtr, RoadEditor self, int index, double d1, double d2, double d3, double d4, double d5, double d6, double d7, boolean flag) {
    NativeHeap.call("RoadEditor_setCurveElement", null, cPtr, new String[]{"index", "x1", "x2", "x3", "x4", "x5", "x6", "x7", "closedCurve"}, index, d1, d2, d3, d4, d5, d6, d7, flag);
  }

  @Implementation
  protected static void RoadEditor_setCutScs(long cPtr, RoadEditor self, int index, String str, double d1, double d2) {
    NativeHeap.call("RoadEditor_setCutScs", null, cPtr, new String[]{"index", "name", "hk", "declHK"}, index, str, d1, d2);
  }

  @Implementation
  protected static void RoadEditor_setErchenTcs(long cPtr, RoadEditor self, int index, String str, double d) {
    NativeHeap.call("RoadEditor_setErchenTcs", null, cPtr, new String[]{"index", "name", "arc"}, index, str, d);
  }

  @Implementation
  protected static void RoadEditor_setErchenTcsMatching(long cPtr, RoadEditor self, int index, double d, long tcsPtr, TCS tcs, boolean flag) {
    NativeHeap.call("RoadEditor_setErchenTcsMatching", null, cPtr, new String[]{"index", "hk", "tcs", "closedCurve"}, index, d, NativeHeap.ref(tcsPtr), flag);
  }

  @Implementation
  protected static void RoadEditor_setFillScs(long cPtr, RoadEditor self, int index, String str, double d1, double d2) {
    NativeHeap.call("RoadEditor_setFillScs", null, cPtr, new String[]{"index", "name", "hk", "havHK"}, index, str, d1, d2);
  }

  @Implementation
  protected static void RoadEditor_setJDEndPoint(long cPtr, RoadEditor self, int index, double d1, double d2) {
    NativeHeap.call("RoadEditor_setJDEndPoint", null, cPtr, new String[]{"index", "X", "Y"}, index, d1, d2);
  }

  @Implementation
  protected static void RoadEditor_setKaiwaTcs(long cPtr, RoadEditor self, int index, String str, double d) {
    NativeHeap.call("RoadEditor_setKaiwaTcs", null, cPtr, new String[]{"index", "name", "tcs"}, index, str, d);
  }

  @Implementation
  protected static void RoadEditor_setKaiwaTcsMatching(long cPtr, RoadEditor self, int index, double d, long tcsPtr, TCS tcs, boolean flag) {
    NativeHeap.call("RoadEditor_setKaiwaTcsMatching", null, cPtr, new String[]{"index", "hk", "tcs", "isEdge"}, index, d, NativeHeap.ref(tcsPtr), flag);
  }

  @Implementation
  protected static void RoadEditor_setLeftPlate(long cPtr, RoadEditor self, int index, String str, double d1, double d2, double d3, boolean flag) {
    NativeHeap.call("RoadEditor_setLeftPlate", null, cPtr, new String[]{"index", "polygonType", "hkStart", "hkEnd", "height", "isAlias"}, index, str, d1, d2, d3, flag);
  }

  @Implementation
  protected static void RoadEditor_setRightPlate(long cPtr, RoadEditor self, int index, String str, double d1, double d2, double d3, boolean flag) {
    NativeHeap.call("RoadEditor_setRightPlate", null, cPtr, new String[]{"index", "polygonType", "hkStart", "hkEnd", "height", "isAlias"}, index, str, d1, d2, d3, flag);
  }

  @Implementation
  protected static void RoadEditor_setV_BeginPoint(long cPtr, RoadEditor self, double d1, double d2) {
    NativeHeap.call("RoadEditor_setV_BeginPoint", null, cPtr, new String[]{"hkStart", "hStart"}, d1, d2);
  }

  @Implementation
  protected static void RoadEditor_setV_CurveElement(long cPtr, RoadEditor self, int index, double d1, double d2, double d3) {
    NativeHeap.call("RoadEditor_setV_CurveElement", null, cPtr, new String[]{"index", "hk", "R", "T"}, index, d1, d2, d3);
  }

  @Implementation
  protected static void RoadEditor_setV_EndPoint(long cPtr, RoadEditor self, int index, double d1, double d2) {
    NativeHeap.call("RoadEditor_setV_EndPoint", null, cPtr, new String[]{"index", "hk", "h"}, index, d1, d2);
  }

  @Implementation
  protected static void RoadEditor_setV_FoldPoint(long cPtr, RoadEditor self, int index, double d1, double d2) {
    NativeHeap.call("RoadEditor_setV_FoldPoint", null, cPtr, new String[]{"index", "hk", "h"}, index, d1, d2);
  }

  @Implementation
  protected static void ScsEditor_addDitch(long cPtr, ScsEditor self, String str, double d1, double d2, double d3) {
    NativeHeap.call("ScsEditor_addDitch", null, cPtr, new String[]{"name", "width", "height", "LRK"}, str, d1, d2, d3);
  }

  @Implementation
  protected static void ScsEditor_addHillslope(long cPtr, ScsEditor self, String str, double d1, double d2, boolean flag) {
    NativeHeap.call("ScsEditor_addHillslope", null, cPtr, new String[]{"name", "LR", "width", "addMethod"}, str, d1, d2, flag);
  }

  @Implementation
  protected static void ScsEditor_addPlatform(long cPtr, ScsEditor self, String str, double d1, double d2) {
    NativeHeap.call("ScsEditor_addPlatform", null, cPtr, new String[]{"name", "LR", "height"}, str, d1, d2);
  }

  @Implementation
  protected static long ScsEditor_calResult__SWIG_0(long cPtr, ScsEditor self, double d1, double d2, boolean flag) {
    return NativeHeap.j(NativeHeap.call("ScsEditor_calResult__SWIG_0", "ScsCalResult", cPtr, new String[]{"hk", "LR", "deliverData"}, d1, d2, flag));
  }

  @Implementation
  protected static long ScsEditor_calResult__SWIG_1(long cPtr, ScsEditor self, double d1, double d2, double d3, double d4) {
    return NativeHeap.j(NativeHeap.call("ScsEditor_calResult__SWIG_1", "ScsCalResult", cPtr, new String[]{"hk", "height", "x", "y"}, d1, d2, d3, d4));
  }

  @Implementation
  protected static long ScsEditor_getScs(long cPtr, ScsEditor self) {
    return NativeHeap.j(NativeHeap.call("ScsEditor_getScs", "SCS", cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsEditor_setHillslope(long cPtr, ScsEditor self, int index, String str, double d1, double d2, boolean flag) {
    NativeHeap.call("ScsEditor_setHillslope", null, cPtr, new String[]{"index", "name", "aLR", "width", "addMethod"}, index, str, d1, d2, flag);
  }

  @Implementation
  protected static void ScsEditor_setPlatform(long cPtr, ScsEditor self, int index, String str, double d1, double d2) {
    NativeHeap.call("ScsEditor_setPlatform", null, cPtr, new String[]{"index", "name", "aLR", "height"}, index, str, d1, d2);
  }

  @Implementation
  protected static void ScsEditor_updateList(long cPtr, ScsEditor self) {
    NativeHeap.call("ScsEditor_updateList", null, cPtr, new String[]{});
  }

  @Implementation
  protected static void TcsEditor_addArc__SWIG_0(long cPtr, TcsEditor self, double d1, double d2, double d3, double d4, double d5) {
    NativeHeap.call("TcsEditor_addArc__SWIG_0", null, cPtr, new String[]{"d1", "d2", "d3", "d4", "d5"}, d1, d2, d3, d4, d5);
  }

  @Implementation
  protected static void TcsEditor_addArc__SWIG_1(long cPtr, TcsEditor self, double d1, double d2, double d3, double d4, double d5, boolean flag1, boolean flag2) {
    NativeHeap.call("TcsEditor_addArc__SWIG_1", null, cPtr, new String[]{"d1", "d2", "d3", "d4", "d5", "flag1", "flag2"}, d1, d2, d3, d4, d5, flag1, flag2);
  }

  @Implementation
  protected static void TcsEditor_addArc__SWIG_2(long cPtr, TcsEditor self, double d1, double d2, double d3, double d4, double d5, boolean flag) {
    NativeHeap.call("TcsEditor_addArc__SWIG_2", null, cPtr, new String[]{"d1", "d2", "d3", "d4", "d5", "flag"}, d1, d2, d3, d4, d5, flag);
  }

  @Implementation
  protected static void TcsEditor_addCircle(long cPtr, TcsEditor self, double d1, double d2, double d3) {
    NativeHeap.call("TcsEditor_addCircle", null, cPtr, new String[]{"d1", "d2", "d3"}, d1, d2, d3);
  }

  @Implementation
  protected static void TcsEditor_addLine(long cPtr, TcsEditor self, double d1, double d2, double d3, double d4) {
    NativeHeap.call("TcsEditor_addLine", null, cPtr, new String[]{"d1", "d2", "d3", "d4"}, d1, d2, d3, d4);
  }

  @Implementation
  protected static long TcsEditor_calLength2Begin(long elementPtr, TcsLineElement element, double d1, double d2) {
    return NativeHeap.j(NativeHeap.call("TcsEditor_calLength2Begin", "BasePoint", 0L, new String[]{"element", "d1", "d2"}, NativeHeap.ref(elementPtr), d1, d2));
  }

  @Implementation
  protected static double TcsEditor_calLength2Top(long cPtr, TcsEditor self, double d1, double d2, int i) {
    return NativeHeap.d(NativeHeap.call("TcsEditor_calLength2Top", null, cPtr, new String[]{"d1", "d2", "i"}, d1, d2, i));
  }

  @Implementation
  protected static long TcsEditor_calResult__SWIG_0(long cPtr, TcsEditor self, double d1, double d2) {
    return NativeHeap.j(NativeHeap.call("TcsEditor_calResult__SWIG_0", "TcsCalResult", cPtr, new String[]{"x", "k"}, d1, d2));
  }

  @Implementation
  protected static long TcsEditor_calResult__SWIG_1(long cPtr, TcsEditor self, double d1, double d2, double d3, double d4) {
    return NativeHeap.j(NativeHeap.call("TcsEditor_calResult__SWIG_1", "TcsCalResult", cPtr, new String[]{"d1", "d2", "d3", "d4"}, d1, d2, d3, d4));
  }

  @Implementation
  protected static long TcsEditor_getTcs(long cPtr, TcsEditor self) {
    return NativeHeap.j(NativeHeap.call("TcsEditor_getTcs", "TCS", cPtr, new String[]{}));
  }

  @Implementation
  protected static void TcsEditor_setArc__SWIG_0(long cPtr, TcsEditor self, int index, double d1, double d2, double d3, double d4, double d5) {
    NativeHeap.call("TcsEditor_setArc__SWIG_0", null, cPtr, new String[]{"index", "d1", "d2", "d3", "d4", "d5"}, index, d1, d2, d3, d4, d5);
  }

  @Implementation
  protected static void TcsEditor_setArc__SWIG_1(long cPtr, TcsEditor self, int index, double d1, double d2, double d3, double d4, double d5, boolean flag1, boolean flag2) {
    NativeHeap.call("TcsEditor_setArc__SWIG_1", null, cPtr, new String[]{"index", "d1", "d2", "d3", "d4", "d5", "flag1", "flag2"}, index, d1, d2, d3, d4, d5, flag1, flag2);
  }

  @Implementation
  protected static void TcsEditor_setArc__SWIG_2(long cPtr, TcsEditor self, int index, double d1, double d2, double d3, double d4, double d5, boolean flag) {
    NativeHeap.call("TcsEditor_setArc__SWIG_2", null, cPtr, new String[]{"index", "d1", "d2", "d3", "d4", "d5", "flag"}, index, d1, d2, d3, d4, d5, flag);
  }

  @Implementation
  protected static void TcsEditor_setCircle(long cPtr, TcsEditor self, int index, double d1, double d2, double d3) {
    NativeHeap.call("TcsEditor_setCircle", null, cPtr, new String[]{"index", "d1", "d2", "d3"}, index, d1, d2, d3);
  }

  @Implementation
  protected static void TcsEditor_setLine(long cPtr, TcsEditor self, int index, double d1, double d2, double d3, double d4) {
    NativeHeap.call("TcsEditor_setLine", null, cPtr, new String[]{"index", "d1", "d2", "d3", "d4"}, index, d1, d2, d3, d4);
  }

  @Implementation
  protected static void delete_PierTemplateEditor(long cPtr) {
    NativeHeap.call("delete_PierTemplateEditor", "PierTemplate", 0L, new String[]{"cPtr"}, cPtr);
  }

  @Implementation
  protected static void delete_RoadEditor(long cPtr) {
    NativeHeap.call("delete_RoadEditor", null, 0L, new String[]{"swigCPtr"}, cPtr);
  }

  @Implementation
  protected static void delete_ScsEditor(long cPtr) {
    NativeHeap.call("delete_ScsEditor", "SCS", 0L, new String[]{"swigCPtr"}, cPtr);
  }

  @Implementation
  protected static void delete_TcsEditor(long cPtr) {
    NativeHeap.call("delete_TcsEditor", null, 0L, new String[]{"cPtr"}, cPtr);
  }

  @Implementation
  protected static long new_PierTemplateEditor(long templatePtr, PierTemplate template, boolean flag) {
    return NativeHeap.j(NativeHeap.call("new_PierTemplateEditor", null, 0L, new String[]{"pierTemplate", "true"}, NativeHeap.ref(templatePtr), flag));
  }

  @Implementation
  protected static long new_RoadEditor(long roadPtr, Road road, boolean flag) {
    return NativeHeap.j(NativeHeap.call("new_RoadEditor", null, 0L, new String[]{"road", "true"}, NativeHeap.ref(roadPtr), flag));
  }

  @Implementation
  protected static long new_ScsEditor(long scsPtr, SCS scs, boolean flag) {
    return NativeHeap.j(NativeHeap.call("new_ScsEditor", null, 0L, new String[]{"scs", "true"}, NativeHeap.ref(scsPtr), flag));
  }

  @Implementation
  protected static long new_TcsEditor(long tcsPtr, TCS tcs, boolean flag) {
    return NativeHeap.j(NativeHeap.call("new_TcsEditor", null, 0L, new String[]{"tcs", "true"}, NativeHeap.ref(tcsPtr), flag));
  }
}
