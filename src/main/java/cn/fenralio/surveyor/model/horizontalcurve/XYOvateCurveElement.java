/*
 * Wraps a native ovate curve element by its address, forwarding construction, point computation
 * and copying to horizontalcurveModule; the XYCurveElement base holds the upcast address and is
 * released after this level in delete.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class XYOvateCurveElement extends XYCurveElement {
  private transient long swigCPtr;

  public XYOvateCurveElement(double l, double b, double a, double p, double i, double x, double y) {
    this(horizontalcurveModule.new_XYOvateCurveElement(l, b, a, p, i, x, y), true);
  }

  /**
   * super gets the upcast address, while swigCPtr keeps the original one for the ovate-specific
   * native calls.
   */
  public XYOvateCurveElement(long cPtr, boolean cMemoryOwn) {
    super(horizontalcurveModule.XYOvateCurveElement_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * A zero result from the native cast means base is not an ovate element and yields null; a match
   * is wrapped without ownership.
   */
  public static XYOvateCurveElement dynamic_cast(XYCurveElement base) {
    long cPtr = horizontalcurveModule.XYOvateCurveElement_dynamic_cast(XYCurveElement.getCPtr(base), base);
    return (cPtr == 0) ? null : new XYOvateCurveElement(cPtr, false);
  }

  public static long getCPtr(XYOvateCurveElement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        horizontalcurveModule.delete_XYOvateCurveElement(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public PointElement calXY(double D, double H, double K) {
    return new PointElement(horizontalcurveModule.XYOvateCurveElement_calXY(swigCPtr, this, D, H, K), true);
  }

  public XYCurveElement copy() {
    long cPtr = horizontalcurveModule.XYOvateCurveElement_copy(swigCPtr, this);
    return (cPtr == 0) ? null : new XYCurveElement(cPtr, false);
  }

}
