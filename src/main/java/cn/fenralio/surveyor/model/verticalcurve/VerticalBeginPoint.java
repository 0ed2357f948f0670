/*
 * Java handle for one native begin-point element: it keeps the raw native address, hands the
 * upcast address to VerticalElement, and forwards calZ to verticalcurveModule. Instances built by
 * the no-argument constructor own their native object and free it in delete, while those from
 * dynamic_cast or VerticalElementArray do not.
 */
package cn.fenralio.surveyor.model.verticalcurve;

public class VerticalBeginPoint extends VerticalElement {
  private transient long swigCPtr;

  public VerticalBeginPoint(long cPtr, boolean cMemoryOwn) {
    super(verticalcurveModule.VerticalBeginPoint_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VerticalBeginPoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Frees here first and clears swigCMemOwn, so the following super.delete only zeroes the base
   * handle instead of freeing the same object twice.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        verticalcurveModule.delete_VerticalBeginPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public VerticalBeginPoint() {
    this(verticalcurveModule.new_VerticalBeginPoint(), true);
  }

  public static VerticalBeginPoint dynamic_cast(VerticalElement other) {
    long cPtr = verticalcurveModule.VerticalBeginPoint_dynamic_cast(VerticalElement.getCPtr(other), other);
    return (cPtr == 0) ? null : new VerticalBeginPoint(cPtr, false);
  }

  @Override
  public double calZ(double K) {
    return verticalcurveModule.VerticalBeginPoint_calZ(swigCPtr, this, K);
  }

}
