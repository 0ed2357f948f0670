/*
 * Java handle to a native record of eight double fields: SNO, As, Bl, LaNo, LoNo, PS, FN and FE.
 * Every accessor forwards the held native address and this object to a static native method. The
 * Java object stores none of these values itself, so reads and writes act on native memory
 * directly. The ownership flag decides whether delete frees that memory. _South_Projection hands
 * out non-owning instances that borrow a record inside a projection.
 */
package com.garnovex.southdecodegnss;

public class _South_1025 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Wraps an existing address; with cMemoryOwn false the caller keeps responsibility for the
   * record's lifetime.
   */
  public _South_1025(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(_South_1025 obj) {
    // Null maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Flag cleared first so a later delete or finalize skips the native free.
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__South_1025(swigCPtr);
      }
      // Reset even without ownership, so a borrowed view is detached from its parent's memory.
      swigCPtr = 0;
    }
  }
  
  public void setSNO(double value) {
    // Writes go directly into the native record; nothing is cached in Java.
    SouthDecodeGNSSlibJNI._South_1025_SNO_set(swigCPtr, this, value);
  }
  
  public double getSNO() {
    return SouthDecodeGNSSlibJNI._South_1025_SNO_get(swigCPtr, this);
  }
  
  public void setAs(double value) {
    SouthDecodeGNSSlibJNI._South_1025_As_set(swigCPtr, this, value);
  }
  
  public double getAs() {
    return SouthDecodeGNSSlibJNI._South_1025_As_get(swigCPtr, this);
  }
  
  public void setBl(double value) {
    SouthDecodeGNSSlibJNI._South_1025_Bl_set(swigCPtr, this, value);
  }
  
  public double getBl() {
    return SouthDecodeGNSSlibJNI._South_1025_Bl_get(swigCPtr, this);
  }
  
  public void setLaNo(double value) {
    SouthDecodeGNSSlibJNI._South_1025_LaNo_set(swigCPtr, this, value);
  }
  
  public double getLaNo() {
    return SouthDecodeGNSSlibJNI._South_1025_LaNo_get(swigCPtr, this);
  }
  
  public void setLoNo(double value) {
    SouthDecodeGNSSlibJNI._South_1025_LoNo_set(swigCPtr, this, value);
  }
  
  public double getLoNo() {
    return SouthDecodeGNSSlibJNI._South_1025_LoNo_get(swigCPtr, this);
  }
  
  public void setPS(double value) {
    SouthDecodeGNSSlibJNI._South_1025_PS_set(swigCPtr, this, value);
  }
  
  public double getPS() {
    return SouthDecodeGNSSlibJNI._South_1025_PS_get(swigCPtr, this);
  }
  
  public void setFN(double value) {
    SouthDecodeGNSSlibJNI._South_1025_FN_set(swigCPtr, this, value);
  }
  
  public double getFN() {
    return SouthDecodeGNSSlibJNI._South_1025_FN_get(swigCPtr, this);
  }
  
  public void setFE(double value) {
    SouthDecodeGNSSlibJNI._South_1025_FE_set(swigCPtr, this, value);
  }
  
  public double getFE() {
    return SouthDecodeGNSSlibJNI._South_1025_FE_get(swigCPtr, this);
  }
  
  public _South_1025() {
    // Allocates and owns a new native record.
    this(SouthDecodeGNSSlibJNI.new__South_1025(), true);
  }
  
}
