/*
 * Wraps a native matching record that holds a begin K value, a linked TCS object and a
 * sudden-change flag. Every read and write is one bridge call with the stored address, so the Java
 * object carries no copy of these values.
 */
package cn.fenralio.surveyor.model.tcs;

public class TcsMatching {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public TcsMatching(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TcsMatching() {
    this(tcsModelsJNI.new_TcsMatching(), true);
  }
  
  public static long getCPtr(TcsMatching obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        tcsModelsJNI.delete_TcsMatching(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public double getBeginK() {
    return tcsModelsJNI.TcsMatching_getBeginK(swigCPtr, this);
  }
  
  public TCS getMatchingTcs() {
    long cPtr = tcsModelsJNI.TcsMatching_getMatchingTcs(swigCPtr, this);
    // The returned TCS wrapper is built with ownership false, so deleting it never frees native
    // memory. It is null when the bridge reports address 0.
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }
  
  public boolean isSuddenChanged() {
    return tcsModelsJNI.TcsMatching_isSuddenChanged(swigCPtr, this);
  }
  
  public void setBeginK(double beginK) {
    tcsModelsJNI.TcsMatching_setBeginK(swigCPtr, this, beginK);
  }
  
  public void setIsSuddenChanged(boolean suddenChanged) {
    tcsModelsJNI.TcsMatching_setIsSuddenChanged(swigCPtr, this, suddenChanged);
  }
  
  public void setMatchingTcs(TCS matchingTcs) {
    // A null matchingTcs is sent to the bridge as address 0.
    tcsModelsJNI.TcsMatching_setMatchingTcs(swigCPtr, this, TCS.getCPtr(matchingTcs), matchingTcs);
  }
  
}
