/*
 * Wraps a circular-arc peer built from start, end and centre coordinates, with its own copy and
 * calXY module calls, and keeps its own handle alongside the base's upcast one. delete frees an
 * owned peer through this class and then lets XYCurveElement clear its handle.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class XYCircleCurveElement extends XYCurveElement {
  private transient long swigCPtr;

  public XYCircleCurveElement(long cPtr, boolean cMemoryOwn) {
    super(horizontalcurveModule.XYCircleCurveElement_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(XYCircleCurveElement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static XYCircleCurveElement dynamic_cast(XYCurveElement obj) {
    long cPtr = horizontalcurveModule.XYCircleCurveElement_dynamic_cast(XYCurveElement.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new XYCircleCurveElement(cPtr, false);
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the flag first means that XYCurveElement.delete, which runs next, sees
        // swigCMemOwn as false and only zeroes its handle instead of freeing the peer again.
        swigCMemOwn = false;
        horizontalcurveModule.delete_XYCircleCurveElement(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public XYCircleCurveElement(double startX, double startY, double endX, double endY, double centerX, double centerY) {
    this(horizontalcurveModule.new_XYCircleCurveElement(startX, startY, endX, endY, centerX, centerY), true);
  }

  public XYCurveElement copy() {
    long cPtr = horizontalcurveModule.XYCircleCurveElement_copy(swigCPtr, this);
    // The copy comes back typed as the base XYCurveElement with cMemoryOwn false.
    return (cPtr == 0) ? null : new XYCurveElement(cPtr, false);
  }

  public PointElement calXY(double distance, double startR, double endR) {
    return new PointElement(horizontalcurveModule.XYCircleCurveElement_calXY(swigCPtr, this, distance, startR, endR), true);
  }

}
