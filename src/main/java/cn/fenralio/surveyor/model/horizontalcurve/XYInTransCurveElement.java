/*
 * Wraps one native in-transition curve element. It keeps its own address in swigCPtr and gives the
 * base XYCurveElement an address upcast by horizontalcurveModule. When owned, delete frees the
 * native object through the in-transition entry point and then calls super.delete. copy and calXY
 * forward to native functions.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class XYInTransCurveElement extends XYCurveElement {
  /**
   * Subclass-typed address; it is separate from the upcast address held by the base and is zeroed
   * here in delete.
   */
  private transient long swigCPtr;

  public XYInTransCurveElement(long cPtr, boolean cMemoryOwn) {
    // The upcast must happen before super runs, so the base gets its own address view.
    super(horizontalcurveModule.XYInTransCurveElement_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(XYInTransCurveElement obj) {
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
        horizontalcurveModule.delete_XYInTransCurveElement(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Always runs after the local release, even when this wrapper did not own the element.
    super.delete();
  }

  public XYInTransCurveElement(double sXYZ, double eA, double eXYZ, double l, double r, double and) {
    this(horizontalcurveModule.new_XYInTransCurveElement(sXYZ, eA, eXYZ, l, r, and), true);
  }

  /**
   * Returns null when the native cast yields zero; a match is wrapped with ownership false.
   */
  public static XYInTransCurveElement dynamic_cast(XYCurveElement element) {
    long cPtr = horizontalcurveModule.XYInTransCurveElement_dynamic_cast(XYCurveElement.getCPtr(element), element);
    return (cPtr == 0) ? null : new XYInTransCurveElement(cPtr, false);
  }

  /**
   * The copy comes back as a base XYCurveElement wrapper with ownership false.
   */
  public XYCurveElement copy() {
    long cPtr = horizontalcurveModule.XYInTransCurveElement_copy(swigCPtr, this);
    return (cPtr == 0) ? null : new XYCurveElement(cPtr, false);
  }

  @Override
  public PointElement calXY(double scale, double linear, double frag) {
    // The PointElement is built with ownership true, unlike the element wrappers.
    return new PointElement(horizontalcurveModule.XYInTransCurveElement_calXY(swigCPtr, this, scale, linear, frag), true);
  }

}
