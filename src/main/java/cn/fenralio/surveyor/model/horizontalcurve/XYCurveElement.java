/*
 * Holds a handle to a curve-element peer plus an ownership flag, and forwards each query, setter
 * and calXY to horizontalcurveModule along with that handle. Subclasses pass an upcast handle into
 * the constructor and share the public swigCMemOwn flag, so the first delete in the chain that
 * finds the flag set is the one that frees the peer.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class XYCurveElement {
  /**
   * Public so that subclass delete methods can clear it before calling this class's delete, which
   * prevents a second free.
   */
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public XYCurveElement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(XYCurveElement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        horizontalcurveModule.delete_XYCurveElement(swigCPtr);
      }
      // Zeroed whether or not the peer was owned, so later calls pass handle 0 and a repeated
      // delete does nothing.
      swigCPtr = 0;
    }
  }

  /**
   * Int codes 0 to 4 for setType. isLineElement and the other is... methods are separate module
   * calls, not comparisons against these values.
   */
  public static final int TYPE_LINE = 0;
  public static final int TYPE_IN = 1;
  public static final int TYPE_CIRCLE = 2;
  public static final int TYPE_OUT = 3;
  public static final int TYPE_OVATE = 4;

  public PointElement calXY(double distance, double startR, double endR) {
    // Returns an owned point. XYCircleCurveElement replaces this with its own module call.
    return new PointElement(horizontalcurveModule.XYCurveElement_calXY(swigCPtr, this, distance, startR, endR), true);
  }

  public boolean isLineElement() {
    return horizontalcurveModule.XYCurveElement_isLineElement(swigCPtr, this);
  }

  public boolean isInTransCurveElement() {
    return horizontalcurveModule.XYCurveElement_isInTransCurveElement(swigCPtr, this);
  }

  public boolean isOutTransCurveElement() {
    return horizontalcurveModule.XYCurveElement_isOutTransCurveElement(swigCPtr, this);
  }

  public boolean isOvateCurveElement() {
    return horizontalcurveModule.XYCurveElement_isOvateCurveElement(swigCPtr, this);
  }

  public boolean isCircleCurveElement() {
    return horizontalcurveModule.XYCurveElement_isCircleCurveElement(swigCPtr, this);
  }

  public boolean isUseCoordinate() {
    return horizontalcurveModule.XYCurveElement_isUseCoordinate(swigCPtr, this);
  }

  public int getType() {
    return horizontalcurveModule.XYCurveElement_getType(swigCPtr, this);
  }

  public double getStartR() {
    return horizontalcurveModule.XYCurveElement_getStartR(swigCPtr, this);
  }

  public double getEndR() {
    return horizontalcurveModule.XYCurveElement_getEndR(swigCPtr, this);
  }

  public PointElement getStartPoint() {
    long cPtr = horizontalcurveModule.XYCurveElement_getStartPoint(swigCPtr, this);
    // The start and end points come back as non-owning views, null for a 0 handle, and are valid
    // only while this element's peer exists.
    return (cPtr == 0) ? null : new PointElement(cPtr, false);
  }

  public PointElement getEndPoint() {
    long cPtr = horizontalcurveModule.XYCurveElement_getEndPoint(swigCPtr, this);
    return (cPtr == 0) ? null : new PointElement(cPtr, false);
  }

  public void setUseCoordinate(boolean coord) {
    horizontalcurveModule.XYCurveElement_setUseCoordinate(swigCPtr, this, coord);
  }

  public void setType(int t) {
    horizontalcurveModule.XYCurveElement_setType(swigCPtr, this, t);
  }

  public void setStartR(double r) {
    horizontalcurveModule.XYCurveElement_setStartR(swigCPtr, this, r);
  }

  public void setEndR(double r) {
    horizontalcurveModule.XYCurveElement_setEndR(swigCPtr, this, r);
  }

}
