/*
 * Java wrapper for a native end-point element. It keeps its own pointer and gives the superclass
 * an upcast pointer, so the same native object is reached through both typed views.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class JDEndPoint extends JDElement {
  private transient long swigCPtr;

  public JDEndPoint(long cPtr, boolean cMemoryOwn) {
    super(horizontalcurveModule.JDEndPoint_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(JDEndPoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the end point through its own native destructor, then calls super.delete(). swigCMemOwn
   * is cleared first, so the inherited flag is already false when the base cleanup runs.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        horizontalcurveModule.delete_JDEndPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public void finalize() {
    delete();
  }

  public static JDEndPoint dynamic_cast(JDElement element) {
    long cPtr = horizontalcurveModule.JDEndPoint_dynamic_cast(JDElement.getCPtr(element), element);
    return (cPtr == 0) ? null : new JDEndPoint(cPtr, false);
  }

  public JDEndPoint() {
    this(horizontalcurveModule.new_JDEndPoint(), true);
  }

  public void cal(JDElement previous) {
    horizontalcurveModule.JDEndPoint_cal(swigCPtr, this, JDElement.getCPtr(previous), previous);
  }

  /**
   * The returned PointElement is created as owning, so the caller's wrapper is responsible for
   * freeing the native result.
   */
  @Override
  public PointElement calXY(double mileage, double offset, double startMileage) {
    return new PointElement(horizontalcurveModule.JDEndPoint_calXY(swigCPtr, this, mileage, offset, startMileage), true);
  }

  public double getK() {
    return horizontalcurveModule.JDEndPoint_getK(swigCPtr, this);
  }

  public void setK(double value) {
    horizontalcurveModule.JDEndPoint_setK(swigCPtr, this, value);
  }

}
