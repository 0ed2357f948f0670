/*
 * Java handle around a native road editor: every method forwards swigCPtr and the wrapper itself
 * to a matching controllerModule function and wraps any returned native pointer in a new Java
 * object. A RoadEditor is built for a Road, filled through add*, insert* and set* calls, and
 * queried through cal*, get*, K2*, XY2K* and the K string conversions. Apart from the pointer and
 * the kept Road, no state lives in Java fields, so all editing state is on the native side. The
 * native editor is freed once, by delete() or else by finalize(); afterwards swigCPtr is 0 and
 * later calls pass 0 on.
 */
package cn.fenralio.surveyor.controller;

import cn.fenralio.surveyor.model.base.CDoubleArray;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.PointArray;
import cn.fenralio.surveyor.model.base.PointPointPair;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.PointElementArray;
import cn.fenralio.surveyor.model.horizontalcurve.XYCircleCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYLineElement;
import cn.fenralio.surveyor.model.side.ScsMatching;
import cn.fenralio.surveyor.model.tcs.TCS;
import cn.fenralio.surveyor.model.tcs.TcsMatchingArray;

/**
 * The distance-unit constants below come from controllerModule calls made once during class
 * initialisation, so their values exist only on the native side; compare against the constants
 * rather than literal numbers.
 */
public class RoadEditor {
  /**
   * 距离单位：米
   */
  public final static int DISTANCE_UNIT_METER = controllerModule.RoadEditor_DISTANCE_UNIT_METER_get();
  /**
   * 距离单位：国际英尺
   */
  public final static int DISTANCE_UNIT_INTERNATIONAL_FEET = controllerModule.RoadEditor_DISTANCE_UNIT_INTERNATIONAL_FEET_get();
  /**
   * 距离单位：美国英尺
   */
  public final static int DISTANCE_UNIT_US_FEET = controllerModule.RoadEditor_DISTANCE_UNIT_US_FEET_get();
  /**
   * 距离单位：厘米
   */
  public final static int DISTANCE_UNIT_CENTIMETER = controllerModule.RoadEditor_DISTANCE_UNIT_CENTIMETER_get();
  /**
   * 距离单位：毫米
   */
  public final static int DISTANCE_UNIT_MILLIMETER = controllerModule.RoadEditor_DISTANCE_UNIT_MILLIMETER_get();
    
  // Keeps the Java road alive while the native editor refers to it
  private Road roadReference = null;

  /**
   * When true, delete() frees the native editor; it is cleared before that native call so the
   * editor cannot be freed twice.
   */
  public transient boolean swigCMemOwn;
  /**
   * Address of the native editor; 0 once delete() has run.
   */
  private transient long swigCPtr;
  
  /**
   * Wraps an existing native pointer without creating anything and keeps no Road; cMemoryOwn alone
   * decides whether delete() frees it.
   */
  public RoadEditor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public RoadEditor(Road road){
    // The Road is passed both as its native pointer and as the Java object, and the native editor
    // is created with flag true; the wrapper is also marked as owner.
    this(controllerModule.new_RoadEditor(Road.getCPtr(road),road, true), true);
    roadReference = road;
  }
  
  public RoadEditor(Road road, boolean cMemoryOwn){
    // cMemoryOwn reaches only the native constructor; the Java wrapper is still marked as owner,
    // so delete() and finalize() free the native editor whatever is passed here.
    this(controllerModule.new_RoadEditor(Road.getCPtr(road),road,cMemoryOwn),true);
  }
    
  public static long getCPtr(RoadEditor obj) {
    // Null maps to 0, so callers can hand a missing editor to native code without a
    // NullPointerException in Java.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public PointPointPair HK2SlopeKDH(double hk, double slope) {
    // Value queries like this one wrap the native result with flag true and do not check it for 0,
    // whereas getMainPlate, getPlate and getRoad wrap with false and turn a 0 pointer into null.
    return new PointPointPair(controllerModule.RoadEditor_HK2SlopeKDH(swigCPtr, this, hk, slope), true);
  }

  public String K2String(String type, boolean cut) {
    // The two K2String overloads reach separate native functions, __SWIG_0 and __SWIG_1, and are
    // told apart only by their Java parameter lists.
    return controllerModule.RoadEditor_K2String__SWIG_0(swigCPtr, this, type, cut);
  }

  public String K2String(String k, boolean isDirect, int digit) {
    return controllerModule.RoadEditor_K2String__SWIG_1(swigCPtr, this, k, isDirect, digit);
  }

  public PointElement K2XY(double k, double x, double y) {
    return new PointElement(controllerModule.RoadEditor_K2XY(swigCPtr, this, k, x, y), true);
  }

  public KDPointResult XY2K(double x, double y, double k, double d){
    // The three XY2K overloads map to __SWIG_0, __SWIG_1 and __SWIG_2 in declaration order.
    return new KDPointResult(controllerModule.RoadEditor_XY2K__SWIG_0(swigCPtr, this, x, y, k, d),true);
  }
  
  public KDPointResult XY2K(XYCurveElement curveElement, double x, double y){
    // Element arguments travel as native pointer plus Java object, the same pattern used for the
    // editor, so the element stays referenced for the length of the call.
    return new KDPointResult(controllerModule.RoadEditor_XY2K__SWIG_1(swigCPtr, this, XYCurveElement.getCPtr(curveElement), curveElement, x, y),true);
  }
  
  public KDPointResult XY2K(double x, double y, String type){
    return new KDPointResult(controllerModule.RoadEditor_XY2K__SWIG_2(swigCPtr, this, x, y, type),true);
  }
  
  public KDPointResult XY2KByTangentMethod(double x, double y, double err){
    return new KDPointResult(controllerModule.RoadEditor_XY2KByTangentMethod(swigCPtr, this, x, y, err),true);
  }
  
  public KDPointResult XY2KInCircle(XYCircleCurveElement circleCurveElement, double x, double y){
    return new KDPointResult(controllerModule.RoadEditor_XY2KInCircle(swigCPtr, this, XYCircleCurveElement.getCPtr(circleCurveElement), circleCurveElement, x, y),true);
  }
  
  public KDPointResult XY2KInCurve(XYCurveElement curveElement, double x, double y){
    return new KDPointResult(controllerModule.RoadEditor_XY2KInCurve(swigCPtr, this, XYCurveElement.getCPtr(curveElement), curveElement, x, y),true);
  }
  
  public KDPointResult XY2KInLine(XYLineElement lineElement,double x, double y){
    return new KDPointResult(controllerModule.RoadEditor_XY2KInLine(swigCPtr, this, XYLineElement.getCPtr(lineElement), lineElement, x, y),true);
  }
  
  public void addChuzhiTcs(String name, double tcs){
    // Each of addChuzhiTcs, addErchenTcs and addKaiwaTcs has a set* counterpart taking an index
    // before the same arguments, and each *TcsMatching adder has a get*TcsMatching query keyed by
    // hk.
    controllerModule.RoadEditor_addChuzhiTcs(swigCPtr, this, name, tcs);
  }
  
  public void addChuzhiTcsMatching(double hk, TCS tcs, boolean isEdge){
    // The TCS is passed as its native pointer together with the Java object.
    controllerModule.RoadEditor_addChuzhiTcsMatching(swigCPtr, this, hk, TCS.getCPtr(tcs), tcs, isEdge);
  }
  
  public void addCurveElement(double x1, double x2, double x3, double x4, double x5, double x6, double x7, boolean closedCurve){
    // The seven doubles and closedCurve are forwarded in order; insertCurveElement and
    // setCurveElement take an index ahead of this same list, so the three signatures must change
    // together.
    controllerModule.RoadEditor_addCurveElement(swigCPtr, this, x1, x2, x3, x4, x5, x6, x7, closedCurve);
  }
  
  public void addCutScs(String name, double hk, double declHK){
    controllerModule.RoadEditor_addCutScs(swigCPtr, this, name, hk, declHK);
  }
  
  public void addErchenTcs(String name, double arc){
    controllerModule.RoadEditor_addErchenTcs(swigCPtr, this, name, arc);
  }
  
  public void addErchenTcsMatching(double hk, TCS tcs, boolean closedCurve){
    controllerModule.RoadEditor_addErchenTcsMatching(swigCPtr, this, hk, TCS.getCPtr(tcs), tcs, closedCurve);
  }
  
  public void addFillScs(String name, double hk, double havHK){
    controllerModule.RoadEditor_addFillScs(swigCPtr, this, name, hk, havHK);
  }
  
  public void addJDCurveElement(String type, double d1, double R1, double d2, double R2, double d3){
    // The two addJDCurveElement overloads call separate native functions; the longer one adds R3
    // and d4.
    controllerModule.RoadEditor_addJDCurveElement__SWIG_0(swigCPtr, this, type, d1, R1, d2, R2, d3);
  }
  
  public void addJDCurveElement(String type, double d1, double R1, double d2, double R2, double d3, double R3, double d4){
    controllerModule.RoadEditor_addJDCurveElement__SWIG_1(swigCPtr, this, type, d1, R1, d2, R2, d3, R3, d4);
  }
  
  public void addJDEndPoint(double X, double Y){
    controllerModule.RoadEditor_addJDEndPoint(swigCPtr, this, X, Y);
  }
  
  public void addJDFiveCurveElement(String type, double d1, double R1, double d2, double R2, double d3, double R3, double d4, double d5, double R5, double d6, double R6){
    controllerModule.RoadEditor_addJDFiveCurveElement(swigCPtr, this, type, d1, R1, d2, R2, d3, R3, d4, d5, R5, d6, R6);
  }
  
  public void addKaiwaTcs(String name, double tcs){
    controllerModule.RoadEditor_addKaiwaTcs(swigCPtr, this, name, tcs);
  }

  public void addKaiwaTcsMatching(double hk, TCS tcs, boolean isEdge){
    controllerModule.RoadEditor_addKaiwaTcsMatching(swigCPtr, this, hk, TCS.getCPtr(tcs), tcs, isEdge);
  }
  
  public void addLeftPlate(String polygonType, double hkStart, double hkEnd, double height, boolean isAlias){
    // addLeftPlate and addRightPlate forward identical parameter lists to separate native
    // functions, and setLeftPlate and setRightPlate add a leading index.
    controllerModule.RoadEditor_addLeftPlate(swigCPtr, this, polygonType, hkStart, hkEnd, height, isAlias);
  }
  
  public void addOldJDCurveElement(String type, double d1, double R1, double d2, double R2, double d3, double R3, double d4){
    controllerModule.RoadEditor_addOldJDCurveElement(swigCPtr, this, type, d1, R1, d2, R2, d3, R3, d4);
  }
  
  public void addRightPlate(String polygonType, double hkStart, double hkEnd, double height, boolean isAlias){
    controllerModule.RoadEditor_addRightPlate(swigCPtr, this, polygonType, hkStart, hkEnd, height, isAlias);
  }
  
  public void addV_BeginPoint(double hkStart, double hStart){
    // Unlike setV_CurveElement, setV_EndPoint and setV_FoldPoint, the matching setV_BeginPoint
    // takes no index.
    controllerModule.RoadEditor_addV_BeginPoint(swigCPtr, this, hkStart, hStart);
  }
  
  public void addV_CurveElement(double hk, double R, double T){
    controllerModule.RoadEditor_addV_CurveElement(swigCPtr, this, hk, R, T);
  }
  
  public void addV_EndPoint(double hk, double h){
    controllerModule.RoadEditor_addV_EndPoint(swigCPtr, this, hk, h);
  }
  
  public void addV_FoldPoint(double hk, double h){
    controllerModule.RoadEditor_addV_FoldPoint(swigCPtr, this, hk, h);
  }
  
  public void addXJDCurveElement(String type, double d1, double R1, double d2, double R2, double d3, double R3, double lse, double ls, double der3, double dera){
    controllerModule.RoadEditor_addXJDCurveElement(swigCPtr, this, type, d1, R1, d2, R2, d3, R3, lse, ls, der3, dera);
  }
  
  public double calHeight(double x, double y){
    // The calHeight overloads map to __SWIG_0 for (x, y) and __SWIG_1 for (hk, x, y).
    return controllerModule.RoadEditor_calHeight__SWIG_0(swigCPtr, this, x, y);
  }
  
  public double calHeight(double hk, double x, double y){
    return controllerModule.RoadEditor_calHeight__SWIG_1(swigCPtr, this, hk, x, y);
  }
  
  public double calHeightDiff2Middle(double hk){
    // Native suffixes do not follow parameter count here: this one-argument form calls __SWIG_1
    // and the two-argument form calls __SWIG_0, so match the native symbol when changing either.
    return controllerModule.RoadEditor_calHeightDiff2Middle__SWIG_1(swigCPtr, this, hk);
  }
  
  public double calHeightDiff2Middle(double hk, double I){
    return controllerModule.RoadEditor_calHeightDiff2Middle__SWIG_0(swigCPtr, this, hk, I);
  }
  
  public double calHeightDiff2Ver(double hk){
    // The order is the reverse of calHeightDiff2Middle: one argument calls __SWIG_0, two arguments
    // call __SWIG_1.
    return controllerModule.RoadEditor_calHeightDiff2Ver__SWIG_0(swigCPtr, this, hk);
  }
  
  public double calHeightDiff2Ver(double hk, double I){
    return controllerModule.RoadEditor_calHeightDiff2Ver__SWIG_1(swigCPtr, this, hk, I);
  }
  
  public double calLongitudinalSlope(double hk){
    return controllerModule.RoadEditor_calLongitudinalSlope(swigCPtr, this, hk);
  }
  
  public double calMainPlateHeight(double hk, double x, double y){
    return controllerModule.RoadEditor_calMainPlateHeight(swigCPtr, this, hk, x, y);
  }
  
  public double calMiddleLineOffset(double hk){
    // As with calHeightDiff2Middle, the short form calls __SWIG_1 and the form with toLeft,
    // topModel and alignmentModel calls __SWIG_0.
    return controllerModule.RoadEditor_calMiddleLineOffset__SWIG_1(swigCPtr, this, hk);
  }
  
  public double calMiddleLineOffset(double hk, boolean toLeft, int topModel, int alignmentModel){
    return controllerModule.RoadEditor_calMiddleLineOffset__SWIG_0(swigCPtr, this, hk, toLeft, topModel, alignmentModel);
  }
  
  public double calVerDesignH(double hk){
    return controllerModule.RoadEditor_calVerDesignH(swigCPtr, this, hk);
  }
  
  public double calVerOffset(double hk, double I){
    return controllerModule.RoadEditor_calVerOffset(swigCPtr, this, hk, I);
  }
  
  public int checkCurveType(XYCurveElement curveElement, double hk1, double hk2){
    // The native int is returned unchanged; no mapping onto Java constants takes place.
    return controllerModule.RoadEditor_checkCurveType(swigCPtr, this, XYCurveElement.getCPtr(curveElement), curveElement, hk1, hk2);
  }
  
  public void check_Cal4JD(){
    // Returns nothing, so any outcome of the check stays on the native side.
    controllerModule.RoadEditor_check_Cal4JD(swigCPtr, this);
  }
  
  public void check_Cal_V(boolean modify){
    controllerModule.RoadEditor_check_Cal_V(swigCPtr, this, modify);
  }
  
  public String continueK2DisplayK(double k){
    // continueK2DisplayK and displayK2ContinueK convert between a double K and its String form;
    // the overload with digit calls __SWIG_1.
    return controllerModule.RoadEditor_continueK2DisplayK__SWIG_0(swigCPtr, this, k);
  }
  
  public String continueK2DisplayK(double k, int digit){
    return controllerModule.RoadEditor_continueK2DisplayK__SWIG_1(swigCPtr, this, k, digit);
  }
  
  /**
   * Synchronized so two callers, including the finalizer thread, cannot both see swigCMemOwn true
   * and free the native editor twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native delete so a repeated call cannot reach delete_RoadEditor
        // again.
        swigCMemOwn = false;
        controllerModule.delete_RoadEditor(swigCPtr);
      }
      // Zeroed whether or not this wrapper owns the native editor, so the handle is dropped either
      // way.
      swigCPtr = 0;
    }
  }
  
  public double displayK2ContinueK(String k){
    return controllerModule.RoadEditor_displayK2ContinueK(swigCPtr, this, k);
  }
  
  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    // Frees the native editor on garbage collection when delete() was never called; after an
    // explicit delete() it does nothing because swigCPtr is already 0.
    delete();
  }
  
  public TcsMatchingArray getChuzhiTcsMatching(double hk){
    // Each call builds a new TcsMatchingArray from a fresh native result.
    return new TcsMatchingArray(controllerModule.RoadEditor_getChuzhiTcsMatching(swigCPtr, this, hk), true);
  }
  
  public TcsMatchingArray getErchenTcsMatching(double hk){
    return new TcsMatchingArray(controllerModule.RoadEditor_getErchenTcsMatching(swigCPtr, this, hk), true);
  }
  
  public PointArray getHundredK(){
    return new PointArray(controllerModule.RoadEditor_getHundredK(swigCPtr, this), true);
  }
  
  public TcsMatchingArray getKaiwaTcsMatching(double hk){
    return new TcsMatchingArray(controllerModule.RoadEditor_getKaiwaTcsMatching(swigCPtr, this, hk), true);
  }
  
  public ScsMatching getLeftCutScsMatching(double hk){
    return new ScsMatching(controllerModule.RoadEditor_getLeftCutScsMatching(swigCPtr, this, hk), true);
  }
  
  public ScsMatching getLeftFillScsMatching(double hk){
    return new ScsMatching(controllerModule.RoadEditor_getLeftFillScsMatching(swigCPtr, this, hk), true);
  }
  
  public Plate getMainPlate(double x, double y){
    // The plate is wrapped with flag false and a 0 pointer becomes null, so callers must check for
    // null before use.
    long cPtr = controllerModule.RoadEditor_getMainPlate(swigCPtr, this, x, y);
    return (cPtr == 0) ? null : new Plate(cPtr, false);
  }
  
  public PointArray getMainPoints(){
    return new PointArray(controllerModule.RoadEditor_getMainPoints(swigCPtr, this), true);
  }
  
  public Plate getPlate(double x, double y){
    long cPtr = controllerModule.RoadEditor_getPlate(swigCPtr, this, x, y);
    // Same null mapping and flag false as getMainPlate.
    return (cPtr == 0) ? null : new Plate(cPtr, false);
  }
  
  public PointElementArray getPolyLinePoints(double err){
    return new PointElementArray(controllerModule.RoadEditor_getPolyLinePoints(swigCPtr, this, err), true);
  }
  
  public ScsMatching getRightCutScsMatching(double hk){
    return new ScsMatching(controllerModule.RoadEditor_getRightCutScsMatching(swigCPtr, this, hk), true);
  }
  
  public ScsMatching getRightFillScsMatching(double hk){
    return new ScsMatching(controllerModule.RoadEditor_getRightFillScsMatching(swigCPtr, this, hk), true);
  }
  
  public Road getRoad(){
    long cPtr = controllerModule.RoadEditor_getRoad(swigCPtr, this);
    // Builds a fresh non-owning Road wrapper around the native pointer rather than returning
    // roadReference, or null for pointer 0.
    return (cPtr == 0)?null:new Road(cPtr, false);
  }
  
  public double getTcsCenterDesignHd(double hk){
    return controllerModule.RoadEditor_getTcsCenterDesignHd(swigCPtr, this, hk);
  }
  
  public CDoubleArray getTcsMatchingKSpacing(double hk, int maxCount){
    return new CDoubleArray(controllerModule.RoadEditor_getTcsMatchingKSpacing(swigCPtr, this, hk, maxCount), true);
  }
  
  public int getTurnTO(double hk){
    return controllerModule.RoadEditor_getTurnTO(swigCPtr, this, hk);
  }
  
  public void insertCurveElement(int index, double x1, double x2, double x3, double x4, double x5, double x6, double x7, boolean closedCurve){
    // index is passed first, ahead of the same arguments addCurveElement takes.
    controllerModule.RoadEditor_insertCurveElement(swigCPtr, this, index, x1, x2, x3, x4, x5, x6, x7, closedCurve);
  }
  
  public void setChuzhiTcs(int index, String name, double tcs){
    controllerModule.RoadEditor_setChuzhiTcs(swigCPtr, this, index, name, tcs);
  }
  
  public void setChuzhiTcsMatching(int index, double hk, TCS tcs, boolean isEdge){
    // Chuzhi and Kaiwa matchings take isEdge in this position, while the Erchen matching setter
    // takes closedCurve.
    controllerModule.RoadEditor_setChuzhiTcsMatching(swigCPtr, this, index, hk, TCS.getCPtr(tcs), tcs, isEdge);
  }
  
  public void setCurveElement(int index, double x1, double x2, double x3, double x4, double x5, double x6, double x7, boolean closedCurve){
    controllerModule.RoadEditor_setCurveElement(swigCPtr, this, index, x1, x2, x3, x4, x5, x6, x7, closedCurve);
  }
  
  public void setCutScs(int index, String name, double hk, double declHK){
    controllerModule.RoadEditor_setCutScs(swigCPtr, this, index, name, hk, declHK);
  }
  
  public void setErchenTcs(int index, String name, double arc){
    controllerModule.RoadEditor_setErchenTcs(swigCPtr, this, index, name, arc);
  }
  
  public void setErchenTcsMatching(int index, double hk, TCS tcs, boolean closedCurve){
    controllerModule.RoadEditor_setErchenTcsMatching(swigCPtr, this, index, hk, TCS.getCPtr(tcs), tcs, closedCurve);
  }
  
  public void setFillScs(int index, String name, double hk, double havHK){
    controllerModule.RoadEditor_setFillScs(swigCPtr, this, index, name, hk, havHK);
  }
  
  public void setJDEndPoint(int index, double X, double Y){
    controllerModule.RoadEditor_setJDEndPoint(swigCPtr, this, index, X, Y);
  }
  
  public void setKaiwaTcs(int index, String name, double tcs){
    controllerModule.RoadEditor_setKaiwaTcs(swigCPtr, this, index, name, tcs);
  }

  public void setKaiwaTcsMatching(int index, double hk, TCS tcs, boolean isEdge){
    controllerModule.RoadEditor_setKaiwaTcsMatching(swigCPtr, this, index, hk, TCS.getCPtr(tcs), tcs, isEdge);
  }
  
  public void setLeftPlate(int index, String polygonType, double hkStart, double hkEnd, double height, boolean isAlias){
    controllerModule.RoadEditor_setLeftPlate(swigCPtr, this, index, polygonType, hkStart, hkEnd, height, isAlias);
  }
  
  public void setRightPlate(int index, String polygonType, double hkStart, double hkEnd, double height, boolean isAlias){
    controllerModule.RoadEditor_setRightPlate(swigCPtr, this, index, polygonType, hkStart, hkEnd, height, isAlias);
  }
  
  public void setV_BeginPoint(double hkStart, double hStart){
    // Takes no index, so it replaces the single begin point rather than an entry chosen by
    // position.
    controllerModule.RoadEditor_setV_BeginPoint(swigCPtr, this, hkStart, hStart);
  }
  
  public void setV_CurveElement(int index, double hk, double R, double T){
    controllerModule.RoadEditor_setV_CurveElement(swigCPtr, this, index, hk, R, T);
  }
  
  public void setV_EndPoint(int index, double hk, double h){
    controllerModule.RoadEditor_setV_EndPoint(swigCPtr, this, index, hk, h);
  }
  
  public void setV_FoldPoint(int index, double hk, double h){
    controllerModule.RoadEditor_setV_FoldPoint(swigCPtr, this, index, hk, h);
  }
  
}
