/*
 * Java handle for one native feature point whose name, middleD, height difference and mirror flag
 * are read and written through tcsModelsJNI. Nothing is cached in Java, so every getter reflects
 * the native object at the moment of the call. The no-argument constructor makes a wrapper that
 * owns and frees its native object, while wrappers returned by TcsFeaturePointArray do not.
 */
package cn.fenralio.surveyor.model.tcs;

public class TcsFeaturePoint {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public TcsFeaturePoint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TcsFeaturePoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native free and zeroes the address in every case, so a second call
   * or a later finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        tcsModelsJNI.delete_TcsFeaturePoint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TcsFeaturePoint() {
    this(tcsModelsJNI.new_TcsFeaturePoint(), true);
  }

  public String getName() {
    return tcsModelsJNI.TcsFeaturePoint_getName(swigCPtr, this);
  }

  public void setName(String name) {
    tcsModelsJNI.TcsFeaturePoint_setName(swigCPtr, this, name);
  }

  public double getMiddleD() {
    return tcsModelsJNI.TcsFeaturePoint_getMiddleD(swigCPtr, this);
  }

  public void setMiddleD(double middleD) {
    tcsModelsJNI.TcsFeaturePoint_setMiddleD(swigCPtr, this, middleD);
  }

  public double getHeightDiff() {
    return tcsModelsJNI.TcsFeaturePoint_getHeightDiff(swigCPtr, this);
  }

  public void setHeightDiff(double diff) {
    tcsModelsJNI.TcsFeaturePoint_setHeightDiff(swigCPtr, this, diff);
  }

  public boolean isMirror() {
    return tcsModelsJNI.TcsFeaturePoint_isMirror(swigCPtr, this);
  }

  public void setIsMirror(boolean is_mirror) {
    tcsModelsJNI.TcsFeaturePoint_setIsMirror(swigCPtr, this, is_mirror);
  }

}
