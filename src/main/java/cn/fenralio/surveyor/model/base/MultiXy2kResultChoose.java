/*
 * Defines four integer codes, 0 to 3, from NEAREST_TO_THE_MIDDLE to NEAREST_TO_THE_MILEAGE. It
 * also has a handle wrapper whose delete() releases through baseModule only when owned, then
 * zeroes the handle so repeat calls do nothing.
 */
package cn.fenralio.surveyor.model.base;

public class MultiXy2kResultChoose {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public MultiXy2kResultChoose(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MultiXy2kResultChoose obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        baseModule.delete_MultiXy2kResultChoose(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * These are literal values, so callers inline them at compile time.
   */
  public static final int NEAREST_TO_THE_MIDDLE = 0;
  public static final int MINIMUM_MILEAGE = 1;
  public static final int MAXIMUM_MILEAGE = 2;
  public static final int NEAREST_TO_THE_MILEAGE = 3;
}
