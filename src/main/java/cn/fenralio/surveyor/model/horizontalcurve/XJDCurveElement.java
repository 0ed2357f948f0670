/*
 * Wraps a curve-element peer reached through the swigCPtr handle: every getter and setter reads or
 * writes a value on that peer through horizontalcurveModule, and cal, calXY, calEndXY and
 * getInterPoint run their computation there. Construction either allocates a peer this wrapper
 * owns or adopts a handle it is given. delete releases this class's handle first and then hands
 * over to JDElement's delete. Points returned by the getters are non-owning views tied to this
 * element, while calXY, calEndXY and getInterPoint return wrappers that own their results.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.PointPointPair;

public class XJDCurveElement extends JDElement {
  /**
   * Handle as this class sees the peer. It is kept apart from the base's handle, which holds
   * whatever the upcast call returned, and it is set to 0 once delete runs.
   */
  private transient long swigCPtr;

  public XJDCurveElement(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast handle so that its own calls address the JDElement part of the
    // same peer. cMemoryOwn decides whether delete will free the peer.
    super(horizontalcurveModule.XJDCurveElement_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * A null object gives 0, which is how a null argument such as cal(null) reaches the module.
   */
  public static long getCPtr(XJDCurveElement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The module reports whether obj's peer really is an XJDCurveElement, and a 0 result becomes
   * null. The new wrapper has cMemoryOwn false, so it never frees the peer and is only usable
   * while obj's peer exists.
   */
  public static XJDCurveElement dynamic_cast(JDElement obj) {
    long cPtr = horizontalcurveModule.XJDCurveElement_dynamic_cast(JDElement.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new XJDCurveElement(cPtr, false);
  }

  /**
   * Lets garbage collection release an owned peer. Because delete zeroes the handle, an earlier
   * explicit delete makes this call a no-op for this class.
   */
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so that two callers, for example user code and the finalizer, cannot both see a
   * nonzero handle and free the peer twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the module call, so a repeated delete skips the free.
        swigCMemOwn = false;
        horizontalcurveModule.delete_XJDCurveElement(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when this class's handle is already 0, so the base still gets to clear its own
    // handle.
    super.delete();
  }

  public XJDCurveElement() {
    // Allocates a new peer and takes ownership of it, so delete or finalization frees it.
    this(horizontalcurveModule.new_XJDCurveElement(), true);
  }

  public PointElement calEndXY(double skhlc, double startR, double endR) {
    // The returned point is owned by its wrapper and is freed independently of this element.
    return new PointElement(horizontalcurveModule.XJDCurveElement_calEndXY(swigCPtr, this, skhlc, startR, endR), true);
  }

  public void cal(JDElement jd) {
    // Single-element form of cal. The handle of jd is passed together with jd itself, and a null
    // jd is sent as handle 0.
    horizontalcurveModule.XJDCurveElement_cal__SWIG_1(swigCPtr, this, JDElement.getCPtr(jd), jd);
  }

  public void cal(JDElement start, JDElement end) {
    // Two-element form taking a start and an end element. Null arguments are sent as 0, as in the
    // other overload.
    horizontalcurveModule.XJDCurveElement_cal__SWIG_0(swigCPtr, this, JDElement.getCPtr(start), start, JDElement.getCPtr(end), end);
  }

  public int getJ() {
    return horizontalcurveModule.XJDCurveElement_getJ(swigCPtr, this);
  }

  public double getLc() {
    return horizontalcurveModule.XJDCurveElement_getLc(swigCPtr, this);
  }

  public double getL() {
    return horizontalcurveModule.XJDCurveElement_getL(swigCPtr, this);
  }

  public double getCalcLc() {
    return horizontalcurveModule.XJDCurveElement_getCalcLc(swigCPtr, this);
  }

  public double getCorrectLc() {
    return horizontalcurveModule.XJDCurveElement_getCorrectLc(swigCPtr, this);
  }

  public BasePoint getJd1() {
    long cPtr = horizontalcurveModule.XJDCurveElement_getJd1(swigCPtr, this);
    // Returns a non-owning view of a point held by this peer, or null when the handle is 0.
    // Keeping it after this element is deleted leaves it pointing at freed memory.
    return (cPtr == 0) ? null : new BasePoint(cPtr, false);
  }

  public double getZHK() {
    return horizontalcurveModule.XJDCurveElement_getZHK(swigCPtr, this);
  }

  public double getHZK() {
    return horizontalcurveModule.XJDCurveElement_getHZK(swigCPtr, this);
  }

  public double getHYK() {
    return horizontalcurveModule.XJDCurveElement_getHYK(swigCPtr, this);
  }

  public double getYHK() {
    return horizontalcurveModule.XJDCurveElement_getYHK(swigCPtr, this);
  }

  public double getQZK() {
    return horizontalcurveModule.XJDCurveElement_getQZK(swigCPtr, this);
  }

  public double getJDK() {
    return horizontalcurveModule.XJDCurveElement_getJDK(swigCPtr, this);
  }

  public double getR() {
    return horizontalcurveModule.XJDCurveElement_getR(swigCPtr, this);
  }

  public double getLs1() {
    return horizontalcurveModule.XJDCurveElement_getLs1(swigCPtr, this);
  }

  public double getLs2() {
    return horizontalcurveModule.XJDCurveElement_getLs2(swigCPtr, this);
  }

  public double getA1() {
    return horizontalcurveModule.XJDCurveElement_getA1(swigCPtr, this);
  }

  public double getA2() {
    return horizontalcurveModule.XJDCurveElement_getA2(swigCPtr, this);
  }

  public double getT1() {
    return horizontalcurveModule.XJDCurveElement_getT1(swigCPtr, this);
  }

  public double getT2() {
    return horizontalcurveModule.XJDCurveElement_getT2(swigCPtr, this);
  }

  public double getR1() {
    return horizontalcurveModule.XJDCurveElement_getR1(swigCPtr, this);
  }

  public double getR2() {
    return horizontalcurveModule.XJDCurveElement_getR2(swigCPtr, this);
  }

  public BasePoint getJd2() {
    long cPtr = horizontalcurveModule.XJDCurveElement_getJd2(swigCPtr, this);
    return (cPtr == 0) ? null : new BasePoint(cPtr, false);
  }

  public double getAngle1() {
    return horizontalcurveModule.XJDCurveElement_getAngle1(swigCPtr, this);
  }

  public PointElement calXY(double skhlc, double startR, double endR) {
    // Like calEndXY, this returns an owned point, unlike the stored points further down, which
    // come back as views.
    return new PointElement(horizontalcurveModule.XJDCurveElement_calXY(swigCPtr, this, skhlc, startR, endR), true);
  }

  public BasePoint getInterPoint(PointPointPair XALine, PointPointPair JDLine) {
    // Both point pairs are passed by handle. The returned BasePoint is owned by its wrapper,
    // unlike the views from getJd1 and getJd2.
    return new BasePoint(horizontalcurveModule.XJDCurveElement_getInterPoint(swigCPtr, this, PointPointPair.getCPtr(XALine), XALine, PointPointPair.getCPtr(JDLine), JDLine), true);
  }

  public PointElement getZH_Point() {
    long cPtr = horizontalcurveModule.XJDCurveElement_getZH_Point(swigCPtr, this);
    // This getter and the three after it return views that are null for a 0 handle and must not be
    // kept past this element's deletion.
    return (cPtr == 0) ? null : new PointElement(cPtr, false);
  }

  public PointElement getHZ_Point() {
    long cPtr = horizontalcurveModule.XJDCurveElement_getHZ_Point(swigCPtr, this);
    return (cPtr == 0) ? null : new PointElement(cPtr, false);
  }

  public PointElement getHY_Point() {
    long cPtr = horizontalcurveModule.XJDCurveElement_getHY_Point(swigCPtr, this);
    return (cPtr == 0) ? null : new PointElement(cPtr, false);
  }

  public PointElement getYH_Point() {
    long cPtr = horizontalcurveModule.XJDCurveElement_getYH_Point(swigCPtr, this);
    return (cPtr == 0) ? null : new PointElement(cPtr, false);
  }

  public JDElement getLast() {
    long cPtr = horizontalcurveModule.XJDCurveElement_getLast(swigCPtr, this);
    // The result is typed as a plain JDElement view whatever the peer is. dynamic_cast recovers an
    // XJDCurveElement when the peer is one.
    return (cPtr == 0) ? null : new JDElement(cPtr, false);
  }

  public void setJ(int j) {
    horizontalcurveModule.XJDCurveElement_setJ(swigCPtr, this, j);
  }

  public void setLc(double lc) {
    horizontalcurveModule.XJDCurveElement_setLc(swigCPtr, this, lc);
  }

  public void setL(double l) {
    horizontalcurveModule.XJDCurveElement_setL(swigCPtr, this, l);
  }

  public void setCalcLc(double clc) {
    horizontalcurveModule.XJDCurveElement_setCalcLc(swigCPtr, this, clc);
  }

  public void setCorrectLc(double correct_lc) {
    horizontalcurveModule.XJDCurveElement_setCorrectLc(swigCPtr, this, correct_lc);
  }

  public void setJd1(BasePoint jd1) {
    // Passes jd1 by handle, so a null jd1 is sent as 0.
    horizontalcurveModule.XJDCurveElement_setJd1(swigCPtr, this, BasePoint.getCPtr(jd1), jd1);
  }

  public void setZhk(double zhk) {
    horizontalcurveModule.XJDCurveElement_setZhk(swigCPtr, this, zhk);
  }

  public void setHzk(double hzk) {
    horizontalcurveModule.XJDCurveElement_setHzk(swigCPtr, this, hzk);
  }

  public void setHyk(double hyk) {
    horizontalcurveModule.XJDCurveElement_setHyk(swigCPtr, this, hyk);
  }

  public void setYhk(double yhk) {
    horizontalcurveModule.XJDCurveElement_setYhk(swigCPtr, this, yhk);
  }

  public void setQzk(double qzk) {
    horizontalcurveModule.XJDCurveElement_setQzk(swigCPtr, this, qzk);
  }

  public void setJdk(double jdk) {
    horizontalcurveModule.XJDCurveElement_setJdk(swigCPtr, this, jdk);
  }

  public void setR(double r) {
    horizontalcurveModule.XJDCurveElement_setR(swigCPtr, this, r);
  }

  public void setLs1(double ls1) {
    horizontalcurveModule.XJDCurveElement_setLs1(swigCPtr, this, ls1);
  }

  public void setLs2(double ls2) {
    horizontalcurveModule.XJDCurveElement_setLs2(swigCPtr, this, ls2);
  }

  public void setA1(double a1) {
    horizontalcurveModule.XJDCurveElement_setA1(swigCPtr, this, a1);
  }

  public void setA2(double a2) {
    horizontalcurveModule.XJDCurveElement_setA2(swigCPtr, this, a2);
  }

  public void setT1(double t1) {
    horizontalcurveModule.XJDCurveElement_setT1(swigCPtr, this, t1);
  }

  public void setT2(double t2) {
    horizontalcurveModule.XJDCurveElement_setT2(swigCPtr, this, t2);
  }

  public void setR1(double r1) {
    horizontalcurveModule.XJDCurveElement_setR1(swigCPtr, this, r1);
  }

  public void setR2(double r2) {
    horizontalcurveModule.XJDCurveElement_setR2(swigCPtr, this, r2);
  }

  public void setJd2(BasePoint jd2) {
    horizontalcurveModule.XJDCurveElement_setJd2(swigCPtr, this, BasePoint.getCPtr(jd2), jd2);
  }

  public void setAngle1(double angle1) {
    horizontalcurveModule.XJDCurveElement_setAngle1(swigCPtr, this, angle1);
  }

}
