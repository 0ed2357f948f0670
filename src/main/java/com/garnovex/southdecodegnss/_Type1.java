/*
 * Wraps a native record whose single Data member is a VectorPseudorangDiffDATA, reached through a
 * borrowed wrapper from getData.
 */
package com.garnovex.southdecodegnss;

public class _Type1 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public _Type1(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(_Type1 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Type1(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setData(VectorPseudorangDiffDATA value) {
    // Sends the vector's address, 0 for null, together with the vector object.
    SouthDecodeGNSSlibJNI._Type1_Data_set(swigCPtr, this, VectorPseudorangDiffDATA.getCPtr(value), value);
  }
  
  public VectorPseudorangDiffDATA getData() {
    long cPtr = SouthDecodeGNSSlibJNI._Type1_Data_get(swigCPtr, this);
    // Ownership false: the view is tied to this record, and delete on it frees nothing.
    return (cPtr == 0) ? null : new VectorPseudorangDiffDATA(cPtr, false);
  }
  
  public _Type1() {
    // Allocates and owns a fresh native record.
    this(SouthDecodeGNSSlibJNI.new__Type1(), true);
  }
  
}
