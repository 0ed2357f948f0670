/*
 * Wraps one native line element. It keeps the subclass address in swigCPtr and passes an upcast
 * address to XYCurveElement. When owned, delete frees the native object through
 * delete_XYLineElement and then defers to super.delete. copy and calXY forward to native code.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class XYLineElement extends XYCurveElement {
  /**
   * Subclass-typed address, zeroed in delete separately from the base's.
   */
  private transient long swigCPtr;

  public XYLineElement(long cPtr, boolean cMemoryOwn) {
    // Upcasts before super so the base gets its own address view.
    super(horizontalcurveModule.XYLineElement_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(XYLineElement obj) {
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
        horizontalcurveModule.delete_XYLineElement(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs whether or not this wrapper owned the native line.
    super.delete();
  }

  public XYLineElement(double sXYZ, double eXYZ, double sD, double eD, double k0) {
    this(horizontalcurveModule.new_XYLineElement(sXYZ, eXYZ, sD, eD, k0), true);
  }

  /**
   * Null when the native cast returns zero; otherwise a non-owning wrapper.
   */
  public static XYLineElement dynamic_cast(XYCurveElement element) {
    long cPtr = horizontalcurveModule.XYLineElement_dynamic_cast(XYCurveElement.getCPtr(element), element);
    return (cPtr == 0) ? null : new XYLineElement(cPtr, false);
  }

  /**
   * The copy is wrapped as a base XYCurveElement with ownership false.
   */
  public XYCurveElement copy() {
    long cPtr = horizontalcurveModule.XYLineElement_copy(swigCPtr, this);
    return (cPtr == 0) ? null : new XYCurveElement(cPtr, false);
  }

  @Override
  public PointElement calXY(double scale, double linear, double frag) {
    // The result point is constructed with ownership true.
    return new PointElement(horizontalcurveModule.XYLineElement_calXY(swigCPtr, this, scale, linear, frag), true);
  }

}
