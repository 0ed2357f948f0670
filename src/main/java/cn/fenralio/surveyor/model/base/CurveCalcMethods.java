/*
 * Holds nine integer codes, 0 through 8, for curve calculation methods. It also carries the same
 * handle wrapper as the rest of this package: delete() releases through baseModule only when
 * swigCMemOwn is set, then zeroes the handle.
 */
package cn.fenralio.surveyor.model.base;

public class CurveCalcMethods {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public CurveCalcMethods(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CurveCalcMethods obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        baseModule.delete_CurveCalcMethods(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * These are literal values, so they are compile-time constants that Java copies into every
   * caller. Renumbering one means rebuilding those callers.
   */
  public static final int CLOTHOID_NORMAL = 0;
  public static final int CLOTHOID_TRAPEZOID = 1;
  public static final int CLOTHOID_SIMPSON = 2;
  public static final int CLOTHOID_ROMBERG = 3;
  public static final int CLOTHOID_GAUSS3 = 4;
  public static final int CLOTHOID_GAUSS4 = 5;
  public static final int CLOTHOID_GAUSS5 = 6;
  public static final int CUBIC_PARABOLAS = 7;
  public static final int AUSTRALIA_CUBIC_PARABOLAS = 8;
}
