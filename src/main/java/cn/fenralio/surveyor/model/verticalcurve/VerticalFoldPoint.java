/*
 * Java handle for a native fold-point element, owning it when built by the no-argument
 * constructor. Inherited queries use the upcast address stored in VerticalElement.
 */
package cn.fenralio.surveyor.model.verticalcurve;

public class VerticalFoldPoint extends VerticalElement {
  private transient long swigCPtr;

  public VerticalFoldPoint(long cPtr, boolean cMemoryOwn) {
    super(verticalcurveModule.VerticalFoldPoint_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VerticalFoldPoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Order matters here: the fold-point free runs and clears swigCMemOwn before super.delete, which
   * then only zeroes the base address.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        verticalcurveModule.delete_VerticalFoldPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public VerticalFoldPoint() {
    this(verticalcurveModule.new_VerticalFoldPoint(), true);
  }

  public static VerticalFoldPoint dynamic_cast(VerticalElement other) {
    long cPtr = verticalcurveModule.VerticalFoldPoint_dynamic_cast(VerticalElement.getCPtr(other), other);
    return (cPtr == 0) ? null : new VerticalFoldPoint(cPtr, false);
  }

  @Override
  public double calZ(double K) {
    return verticalcurveModule.VerticalFoldPoint_calZ(swigCPtr, this, K);
  }

}
