/*
 * Base Java handle for one element of a native vertical curve, holding its address and an
 * ownership flag that subclasses share. Queries such as calZ, the start and end K values and the
 * type checks go through verticalcurveModule with this handle. VerticalBeginPoint,
 * VerticalFoldPoint, VerticalCircleElement and VerticalEndPoint override calZ to use their own
 * handle instead. Neighbour lookups return non-owning wrappers typed as VerticalElement or
 * VerticalSlopeChangePoint.
 */
package cn.fenralio.surveyor.model.verticalcurve;

public class VerticalElement {
  /**
   * Public so subclass delete methods can clear it before calling this delete; true means delete
   * must free the native object.
   */
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public VerticalElement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VerticalElement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Zeroing the handle makes repeat calls, including the one from finalize after an explicit
   * delete, do nothing. Being synchronized keeps two threads from both freeing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        verticalcurveModule.delete_VerticalElement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public double calZ(double K) {
    return verticalcurveModule.VerticalElement_calZ(swigCPtr, this, K);
  }

  public boolean isEndPoint() {
    return verticalcurveModule.VerticalElement_isEndPoint(swigCPtr, this);
  }

  public boolean isBeginPoint() {
    return verticalcurveModule.VerticalElement_isBeginPoint(swigCPtr, this);
  }

  public boolean isFoldPoint() {
    return verticalcurveModule.VerticalElement_isFoldPoint(swigCPtr, this);
  }

  public boolean isCircleElement() {
    return verticalcurveModule.VerticalElement_isCircleElement(swigCPtr, this);
  }

  public double getEndK() {
    return verticalcurveModule.VerticalElement_getEndK(swigCPtr, this);
  }

  public double getStartK() {
    return verticalcurveModule.VerticalElement_getStartK(swigCPtr, this);
  }

  public void setEndK(double K) {
    verticalcurveModule.VerticalElement_setEndK(swigCPtr, this, K);
  }

  public void setStartK(double K) {
    verticalcurveModule.VerticalElement_setStartK(swigCPtr, this, K);
  }

  public int getVeType() {
    return verticalcurveModule.VerticalElement_getVeType(swigCPtr, this);
  }

  public void setVeType(int t) {
    verticalcurveModule.VerticalElement_setVeType(swigCPtr, this, t);
  }

  /**
   * The wrapper is always the base type and never owns its object; use a subclass dynamic_cast to
   * reach subtype methods.
   */
  public VerticalElement getLastEle() {
    long cPtr = verticalcurveModule.VerticalElement_getLastEle(swigCPtr, this);
    return (cPtr == 0) ? null : new VerticalElement(cPtr, false);
  }

  public VerticalSlopeChangePoint getSlopeChangePoint() {
    long cPtr = verticalcurveModule.VerticalElement_getSlopeChangePoint(swigCPtr, this);
    return (cPtr == 0) ? null : new VerticalSlopeChangePoint(cPtr, false);
  }

  /**
   * Read from verticalcurveModule once, when this class is initialised, so getVeType results can
   * be compared with them.
   */
  public final static int TYPE_CVerticalBeginPoint = verticalcurveModule.VerticalElement_TYPE_CVerticalBeginPoint_get();
  public final static int TYPE_CVerticalEndPoint = verticalcurveModule.VerticalElement_TYPE_CVerticalEndPoint_get();
  public final static int TYPE_CVerticalFoldPoint = verticalcurveModule.VerticalElement_TYPE_CVerticalFoldPoint_get();
  public final static int TYPE_CVerticalCircleElement = verticalcurveModule.VerticalElement_TYPE_CVerticalCircleElement_get();

}
