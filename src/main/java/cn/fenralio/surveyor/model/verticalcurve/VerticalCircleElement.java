/*
 * Java handle for a native circle element. It keeps its own native address and gives
 * VerticalElement the upcast one, so inherited calls such as getStartK use the base handle, while
 * calZ and the i1, i2, R, T, E and accuracy accessors here use this one. Every accessor forwards
 * straight to verticalcurveModule, and nothing is cached or checked in Java.
 */
package cn.fenralio.surveyor.model.verticalcurve;

public class VerticalCircleElement extends VerticalElement {
  private transient long swigCPtr;

  public VerticalCircleElement(long cPtr, boolean cMemoryOwn) {
    super(verticalcurveModule.VerticalCircleElement_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VerticalCircleElement obj) {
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
        verticalcurveModule.delete_VerticalCircleElement(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public VerticalCircleElement() {
    this(verticalcurveModule.new_VerticalCircleElement(), true);
  }

  /**
   * Returns null when other is not a circle element or is null (getCPtr gives 0). A match comes
   * back as a non-owning wrapper, so deleting it never frees the element.
   */
  public static VerticalCircleElement dynamic_cast(VerticalElement other) {
    long cPtr = verticalcurveModule.VerticalCircleElement_dynamic_cast(VerticalElement.getCPtr(other), other);
    return (cPtr == 0) ? null : new VerticalCircleElement(cPtr, false);
  }

  @Override
  public double calZ(double K) {
    return verticalcurveModule.VerticalCircleElement_calZ(swigCPtr, this, K);
  }

  public double i1() {
    return verticalcurveModule.VerticalCircleElement_i1(swigCPtr, this);
  }

  public double i2() {
    return verticalcurveModule.VerticalCircleElement_i2(swigCPtr, this);
  }

  public void setI1(double value) {
    verticalcurveModule.VerticalCircleElement_setI1(swigCPtr, this, value);
  }

  public void setI2(double value) {
    verticalcurveModule.VerticalCircleElement_setI2(swigCPtr, this, value);
  }

  public double getR() {
    return verticalcurveModule.VerticalCircleElement_getR(swigCPtr, this);
  }

  public double getT() {
    return verticalcurveModule.VerticalCircleElement_getT(swigCPtr, this);
  }

  public double getE() {
    return verticalcurveModule.VerticalCircleElement_getE(swigCPtr, this);
  }

  /**
   * Values are sent unchecked; these are the same R, T and E that the VerticalElementArray add and
   * set overloads take.
   */
  public void setR(double value) {
    verticalcurveModule.VerticalCircleElement_setR(swigCPtr, this, value);
  }

  public void setT(double value) {
    verticalcurveModule.VerticalCircleElement_setT(swigCPtr, this, value);
  }

  public void setE(double value) {
    verticalcurveModule.VerticalCircleElement_setE(swigCPtr, this, value);
  }

  public void setIsAccurate(boolean is) {
    verticalcurveModule.VerticalCircleElement_setIsAccurate(swigCPtr, this, is);
  }

  public boolean isAccurate() {
    return verticalcurveModule.VerticalCircleElement_isAccurate(swigCPtr, this);
  }

}
