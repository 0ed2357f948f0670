/*
 * Java handle for a native end-point element: the raw address is kept here and the upcast address
 * goes to VerticalElement, and calZ forwards to verticalcurveModule with the raw one.
 */
package cn.fenralio.surveyor.model.verticalcurve;

public class VerticalEndPoint extends VerticalElement {
  private transient long swigCPtr;

  public VerticalEndPoint(long cPtr, boolean cMemoryOwn) {
    super(verticalcurveModule.VerticalEndPoint_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VerticalEndPoint obj) {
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
        verticalcurveModule.delete_VerticalEndPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public VerticalEndPoint() {
    this(verticalcurveModule.new_VerticalEndPoint(), true);
  }

  /**
   * Gives null for a null or non-matching element; otherwise it returns a wrapper that never frees
   * what it points to.
   */
  public static VerticalEndPoint dynamic_cast(VerticalElement other) {
    long cPtr = verticalcurveModule.VerticalEndPoint_dynamic_cast(VerticalElement.getCPtr(other), other);
    return (cPtr == 0) ? null : new VerticalEndPoint(cPtr, false);
  }

  @Override
  public double calZ(double K) {
    return verticalcurveModule.VerticalEndPoint_calZ(swigCPtr, this, K);
  }

}
