/*
 * Wraps one native slope-change-point record, whose address is held in swigCPtr. Every getter and
 * setter passes that address and this object to verticalcurveModule. delete frees the record
 * through verticalcurveModule only when swigCMemOwn is set, and it runs at most once.
 */
package cn.fenralio.surveyor.model.verticalcurve;

public class VerticalSlopeChangePoint {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public VerticalSlopeChangePoint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VerticalSlopeChangePoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native free. swigCPtr is then zeroed, so later delete or
        // finalize calls do nothing.
        swigCMemOwn = false;
        verticalcurveModule.delete_VerticalSlopeChangePoint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public VerticalSlopeChangePoint() {
    this(verticalcurveModule.new_VerticalSlopeChangePoint(), true);
  }

  public double getHeight() {
    return verticalcurveModule.VerticalSlopeChangePoint_getHeight(swigCPtr, this);
  }

  public double getK() {
    return verticalcurveModule.VerticalSlopeChangePoint_getK(swigCPtr, this);
  }

  public void setHeight(double value) {
    verticalcurveModule.VerticalSlopeChangePoint_setHeight(swigCPtr, this, value);
  }

  public void setK(double value) {
    verticalcurveModule.VerticalSlopeChangePoint_setK(swigCPtr, this, value);
  }

}
