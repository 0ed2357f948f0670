/*
 * Java handle for a native, list-like container of vertical curve elements that creates, replaces,
 * finds and removes begin, fold, circle and end elements. Each method forwards to its own
 * verticalcurveModule entry point, picked by overload, passing this array's handle and, for
 * element arguments, both the element's handle and the element itself. Every element it returns is
 * wrapped with ownership false, so deleting one of those wrappers never frees native memory. A
 * zero handle from the module becomes null rather than a wrapper.
 */
package cn.fenralio.surveyor.model.verticalcurve;

public class VerticalElementArray {
  /**
   * True for arrays made by the no-argument or copy constructor; the raw constructor takes it from
   * its caller.
   */
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public VerticalElementArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VerticalElementArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Frees the native array only while owning it, and always zeroes the handle, so a second call or
   * a later finalize does nothing. Wrappers previously returned for its elements are not touched
   * here.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        verticalcurveModule.delete_VerticalElementArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Wraps the module's new array and owns it, so delete or finalize frees it.
   */
  public VerticalElementArray() {
    this(verticalcurveModule.new_VerticalElementArray__SWIG_0(), true);
  }

  /**
   * Simplest circle overload: no position or values are passed, only the array handle, and the
   * result is a non-owning VerticalCircleElement or null.
   */
  public VerticalCircleElement addCircleElement() {
    long cPtr = verticalcurveModule.VerticalElementArray_addCircleElement__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new VerticalCircleElement(cPtr, false);
  }

  public VerticalEndPoint addEndPoint() {
    long cPtr = verticalcurveModule.VerticalElementArray_addEndPoint__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new VerticalEndPoint(cPtr, false);
  }

  public VerticalFoldPoint addFoldPoint() {
    long cPtr = verticalcurveModule.VerticalElementArray_addFoldPoint__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new VerticalFoldPoint(cPtr, false);
  }

  public VerticalBeginPoint addBeginPoint() {
    long cPtr = verticalcurveModule.VerticalElementArray_addBeginPoint__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new VerticalBeginPoint(cPtr, false);
  }

  /**
   * Only forwards to the module; Java wrappers already handed out for elements keep their stored
   * addresses and are not reset by this call.
   */
  public void clear() {
    verticalcurveModule.VerticalElementArray_clear(swigCPtr, this);
  }

  /**
   * A null e is sent as handle 0 by VerticalElement.getCPtr, and the same holds for indexOf and
   * remove below.
   */
  public boolean contains(VerticalElement e) {
    return verticalcurveModule.VerticalElementArray_contains(swigCPtr, this, VerticalElement.getCPtr(e), e);
  }

  /**
   * Always returns a plain VerticalElement, whatever the stored subtype. For example,
   * VerticalCircleElement.dynamic_cast(get(2)) is needed to call getR on the element at index 2,
   * and it gives null if that element is not a circle.
   */
  public VerticalElement get(int index) {
    long cPtr = verticalcurveModule.VerticalElementArray_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new VerticalElement(cPtr, false);
  }

  /**
   * Matching is left to the module, which receives e's handle with the Java object alongside it.
   */
  public int indexOf(VerticalElement e) {
    return verticalcurveModule.VerticalElementArray_indexOf(swigCPtr, this, VerticalElement.getCPtr(e), e);
  }

  public boolean isEmpty() {
    return verticalcurveModule.VerticalElementArray_isEmpty(swigCPtr, this);
  }

  /**
   * There are two overloads: this one takes a position, the next an element. A call of
   * remove(null) binds to the element version, because null cannot be an int.
   */
  public void remove(int index) {
    verticalcurveModule.VerticalElementArray_remove__SWIG_0(swigCPtr, this, index);
  }

  public void remove(VerticalElement e) {
    verticalcurveModule.VerticalElementArray_remove__SWIG_1(swigCPtr, this, VerticalElement.getCPtr(e), e);
  }

  public int size() {
    return verticalcurveModule.VerticalElementArray_size(swigCPtr, this);
  }

  /**
   * Same as the no-argument form, but also passes index to the module.
   */
  public VerticalCircleElement addCircleElement(int index) {
    long cPtr = verticalcurveModule.VerticalElementArray_addCircleElement__SWIG_1(swigCPtr, this, index);
    return (cPtr == 0) ? null : new VerticalCircleElement(cPtr, false);
  }

  /**
   * Passes both neighbour elements by handle along with R, T, E and IsAccurate; a null before or
   * after goes through as handle 0.
   */
  public VerticalCircleElement addCircleElement(VerticalElement before, VerticalElement after, double R, double T, double E, boolean IsAccurate) {
    long cPtr = verticalcurveModule.VerticalElementArray_addCircleElement__SWIG_4(swigCPtr, this, VerticalElement.getCPtr(before), before, VerticalElement.getCPtr(after), after, R, T, E, IsAccurate);
    return (cPtr == 0) ? null : new VerticalCircleElement(cPtr, false);
  }

  /**
   * Combines the index of the addCircleElement(int) form with the neighbour and value arguments of
   * the previous overload.
   */
  public VerticalCircleElement addCircleElement(int index, VerticalElement before, VerticalElement after, double R, double T, double E, boolean IsAccurate) {
    long cPtr = verticalcurveModule.VerticalElementArray_addCircleElement__SWIG_5(swigCPtr, this, index, VerticalElement.getCPtr(before), before, VerticalElement.getCPtr(after), after, R, T, E, IsAccurate);
    return (cPtr == 0) ? null : new VerticalCircleElement(cPtr, false);
  }

  /**
   * Only the before neighbour is passed here, with no after element.
   */
  public VerticalCircleElement addCircleElement(VerticalElement before, double R, double T, double E, boolean IsAccurate) {
    long cPtr = verticalcurveModule.VerticalElementArray_addCircleElement__SWIG_6(swigCPtr, this, VerticalElement.getCPtr(before), before, R, T, E, IsAccurate);
    return (cPtr == 0) ? null : new VerticalCircleElement(cPtr, false);
  }

  public VerticalCircleElement addCircleElement(int index, VerticalElement before, double R, double T, double E, boolean IsAccurate) {
    long cPtr = verticalcurveModule.VerticalElementArray_addCircleElement__SWIG_7(swigCPtr, this, index, VerticalElement.getCPtr(before), before, R, T, E, IsAccurate);
    return (cPtr == 0) ? null : new VerticalCircleElement(cPtr, false);
  }

  /**
   * Values only, with no neighbours and no IsAccurate flag; the index form follows.
   */
  public VerticalCircleElement addCircleElement(double R, double T, double E) {
    long cPtr = verticalcurveModule.VerticalElementArray_addCircleElement__SWIG_2(swigCPtr, this, R, T, E);
    return (cPtr == 0) ? null : new VerticalCircleElement(cPtr, false);
  }

  public VerticalCircleElement addCircleElement(int index, double R, double T, double E) {
    long cPtr = verticalcurveModule.VerticalElementArray_addCircleElement__SWIG_3(swigCPtr, this, index, R, T, E);
    return (cPtr == 0) ? null : new VerticalCircleElement(cPtr, false);
  }

  /**
   * The end point overloads take an index, a before element, station and elevation, or
   * combinations of these, and each reaches a distinct module entry point.
   */
  public VerticalEndPoint addEndPoint(int index) {
    long cPtr = verticalcurveModule.VerticalElementArray_addEndPoint__SWIG_1(swigCPtr, this, index);
    return (cPtr == 0) ? null : new VerticalEndPoint(cPtr, false);
  }

  /**
   * before is sent as both handle and object, with station and elevation as given; nothing is
   * checked in Java.
   */
  public VerticalEndPoint addEndPoint(VerticalElement before, double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_addEndPoint__SWIG_4(swigCPtr, this, VerticalElement.getCPtr(before), before, station, elevation);
    return (cPtr == 0) ? null : new VerticalEndPoint(cPtr, false);
  }

  public VerticalEndPoint addEndPoint(double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_addEndPoint__SWIG_2(swigCPtr, this, station, elevation);
    return (cPtr == 0) ? null : new VerticalEndPoint(cPtr, false);
  }

  public VerticalEndPoint addEndPoint(int index, double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_addEndPoint__SWIG_3(swigCPtr, this, index, station, elevation);
    return (cPtr == 0) ? null : new VerticalEndPoint(cPtr, false);
  }

  /**
   * The fullest end point form, with position, before neighbour, station and elevation.
   */
  public VerticalEndPoint addEndPoint(int index, VerticalElement before, double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_addEndPoint__SWIG_5(swigCPtr, this, index, VerticalElement.getCPtr(before), before, station, elevation);
    return (cPtr == 0) ? null : new VerticalEndPoint(cPtr, false);
  }

  /**
   * The fold point overloads take the same argument shapes as the end point ones above and return
   * a non-owning VerticalFoldPoint.
   */
  public VerticalFoldPoint addFoldPoint(int index) {
    long cPtr = verticalcurveModule.VerticalElementArray_addFoldPoint__SWIG_1(swigCPtr, this, index);
    return (cPtr == 0) ? null : new VerticalFoldPoint(cPtr, false);
  }

  public VerticalFoldPoint addFoldPoint(VerticalElement before, double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_addFoldPoint__SWIG_4(swigCPtr, this, VerticalElement.getCPtr(before), before, station, elevation);
    return (cPtr == 0) ? null : new VerticalFoldPoint(cPtr, false);
  }

  public VerticalFoldPoint addFoldPoint(double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_addFoldPoint__SWIG_2(swigCPtr, this, station, elevation);
    return (cPtr == 0) ? null : new VerticalFoldPoint(cPtr, false);
  }

  public VerticalFoldPoint addFoldPoint(int index, double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_addFoldPoint__SWIG_3(swigCPtr, this, index, station, elevation);
    return (cPtr == 0) ? null : new VerticalFoldPoint(cPtr, false);
  }

  public VerticalFoldPoint addFoldPoint(int index, VerticalElement before, double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_addFoldPoint__SWIG_5(swigCPtr, this, index, VerticalElement.getCPtr(before), before, station, elevation);
    return (cPtr == 0) ? null : new VerticalFoldPoint(cPtr, false);
  }

  /**
   * Unlike end and fold points, the begin point overloads have no before-neighbour form: they take
   * only an index, a station and elevation, or both.
   */
  public VerticalBeginPoint addBeginPoint(int index) {
    long cPtr = verticalcurveModule.VerticalElementArray_addBeginPoint__SWIG_1(swigCPtr, this, index);
    return (cPtr == 0) ? null : new VerticalBeginPoint(cPtr, false);
  }

  public VerticalBeginPoint addBeginPoint(double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_addBeginPoint__SWIG_2(swigCPtr, this, station, elevation);
    return (cPtr == 0) ? null : new VerticalBeginPoint(cPtr, false);
  }

  public VerticalBeginPoint addBeginPoint(int index, double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_addBeginPoint__SWIG_3(swigCPtr, this, index, station, elevation);
    return (cPtr == 0) ? null : new VerticalBeginPoint(cPtr, false);
  }

  /**
   * All set overloads require index. The result is a non-owning wrapper of what the module
   * returns, or null when it returns 0.
   */
  public VerticalCircleElement setCircleElement(int index) {
    long cPtr = verticalcurveModule.VerticalElementArray_setCircleElement__SWIG_0(swigCPtr, this, index);
    return (cPtr == 0) ? null : new VerticalCircleElement(cPtr, false);
  }

  public VerticalCircleElement setCircleElement(int index, double R, double T, double E) {
    long cPtr = verticalcurveModule.VerticalElementArray_setCircleElement__SWIG_1(swigCPtr, this, index, R, T, E);
    return (cPtr == 0) ? null : new VerticalCircleElement(cPtr, false);
  }

  /**
   * Sends index, both neighbours and the R, T, E and IsAccurate values in one call.
   */
  public VerticalCircleElement setCircleElement(int index, VerticalElement before, VerticalElement after, double R, double T, double E, boolean IsAccurate) {
    long cPtr = verticalcurveModule.VerticalElementArray_setCircleElement__SWIG_2(swigCPtr, this, index, VerticalElement.getCPtr(before), before, VerticalElement.getCPtr(after), after, R, T, E, IsAccurate);
    return (cPtr == 0) ? null : new VerticalCircleElement(cPtr, false);
  }

  public VerticalCircleElement setCircleElement(int index, VerticalElement before, double R, double T, double E, boolean IsAccurate) {
    long cPtr = verticalcurveModule.VerticalElementArray_setCircleElement__SWIG_3(swigCPtr, this, index, VerticalElement.getCPtr(before), before, R, T, E, IsAccurate);
    return (cPtr == 0) ? null : new VerticalCircleElement(cPtr, false);
  }

  /**
   * End point set forms take index with before, station and elevation; index with station and
   * elevation; or index alone.
   */
  public VerticalEndPoint setEndPoint(int index, VerticalElement before, double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_setEndPoint__SWIG_2(swigCPtr, this, index, VerticalElement.getCPtr(before), before, station, elevation);
    return (cPtr == 0) ? null : new VerticalEndPoint(cPtr, false);
  }

  public VerticalEndPoint setEndPoint(int index, double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_setEndPoint__SWIG_1(swigCPtr, this, index, station, elevation);
    return (cPtr == 0) ? null : new VerticalEndPoint(cPtr, false);
  }

  public VerticalEndPoint setEndPoint(int index) {
    long cPtr = verticalcurveModule.VerticalElementArray_setEndPoint__SWIG_0(swigCPtr, this, index);
    return (cPtr == 0) ? null : new VerticalEndPoint(cPtr, false);
  }

  /**
   * The fold point set forms match the end point ones one for one.
   */
  public VerticalFoldPoint setFoldPoint(int index, VerticalElement before, double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_setFoldPoint__SWIG_2(swigCPtr, this, index, VerticalElement.getCPtr(before), before, station, elevation);
    return (cPtr == 0) ? null : new VerticalFoldPoint(cPtr, false);
  }

  public VerticalFoldPoint setFoldPoint(int index, double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_setFoldPoint__SWIG_1(swigCPtr, this, index, station, elevation);
    return (cPtr == 0) ? null : new VerticalFoldPoint(cPtr, false);
  }

  public VerticalFoldPoint setFoldPoint(int index) {
    long cPtr = verticalcurveModule.VerticalElementArray_setFoldPoint__SWIG_0(swigCPtr, this, index);
    return (cPtr == 0) ? null : new VerticalFoldPoint(cPtr, false);
  }

  /**
   * The begin point set forms have no before argument.
   */
  public VerticalBeginPoint setBeginPoint(int index, double station, double elevation) {
    long cPtr = verticalcurveModule.VerticalElementArray_setBeginPoint__SWIG_1(swigCPtr, this, index, station, elevation);
    return (cPtr == 0) ? null : new VerticalBeginPoint(cPtr, false);
  }

  public VerticalBeginPoint setBeginPoint(int index) {
    long cPtr = verticalcurveModule.VerticalElementArray_setBeginPoint__SWIG_0(swigCPtr, this, index);
    return (cPtr == 0) ? null : new VerticalBeginPoint(cPtr, false);
  }

  /**
   * Wraps a new native array the module makes from other, owned by this wrapper so delete frees
   * it; a null other is sent as handle 0.
   */
  public VerticalElementArray(VerticalElementArray other) {
    this(verticalcurveModule.new_VerticalElementArray__SWIG_1(VerticalElementArray.getCPtr(other), other), true);
  }

}
