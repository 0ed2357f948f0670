/*
 * Wraps one native feature record behind a Java object: a name, a middle distance, a height
 * difference, and a limit for each of those two values. Each accessor is a single bridge call that
 * takes the stored native address, so all values live on the native side. The Java object keeps
 * only that address and an ownership flag, and delete releases the native record at most once.
 */
package cn.fenralio.surveyor.model.tcs;

public class TcsFeatureWithLimit {
  /**
   * Native address of the wrapped record, zeroed by delete; later accessor calls send 0 to the
   * bridge.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native record. The five-value constructor sets it,
   * and the raw-pointer constructor takes the caller's choice.
   */
  public transient boolean swigCMemOwn;
  
  public TcsFeatureWithLimit(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Creates the native record from the five values in one bridge call and takes ownership, so
   * delete or finalize frees it.
   */
  public TcsFeatureWithLimit(String name, double middleD, double heightDiff, double dLimit, double hDiffLimit) {
    this(tcsModelsJNI.new_TcsFeatureWithLimit(name, middleD, heightDiff, dLimit, hDiffLimit), true);
  }
  
  public static long getCPtr(TcsFeatureWithLimit obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // The flag is cleared before the native free and the address is zeroed after it, so a second
    // call from finalize or another thread skips the free.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        tcsModelsJNI.delete_TcsFeatureWithLimit(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public double getDLimit() {
    return tcsModelsJNI.TcsFeatureWithLimit_getDLimit(swigCPtr, this);
  }
  
  public double getHDiffLimit() {
    return tcsModelsJNI.TcsFeatureWithLimit_getHDiffLimit(swigCPtr, this);
  }
  
  public double getHeightDiff() {
    return tcsModelsJNI.TcsFeatureWithLimit_getHeightDiff(swigCPtr, this);
  }
  
  public double getMiddleD() {
    return tcsModelsJNI.TcsFeatureWithLimit_getMiddleD(swigCPtr, this);
  }
  
  public String getName() {
    return tcsModelsJNI.TcsFeatureWithLimit_getName(swigCPtr, this);
  }
  
  public void setDLimit(double value) {
    tcsModelsJNI.TcsFeatureWithLimit_setDLimit(swigCPtr, this, value);
  }
  
  public void setHDiffLimit(double value) {
    tcsModelsJNI.TcsFeatureWithLimit_setHDiffLimit(swigCPtr, this, value);
  }
  
  public void setHeightDiff(double value) {
    tcsModelsJNI.TcsFeatureWithLimit_setHeightDiff(swigCPtr, this, value);
  }
  
  public void setMiddleD(double value) {
    tcsModelsJNI.TcsFeatureWithLimit_setMiddleD(swigCPtr, this, value);
  }
  
  public void setName(String name) {
    tcsModelsJNI.TcsFeatureWithLimit_setName(swigCPtr, this, name);
  }
  
}
