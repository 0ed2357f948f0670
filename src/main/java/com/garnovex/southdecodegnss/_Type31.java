/*
 * Wraps a native struct whose single Data field is a VectorGloPseudorangDiffDATA. setData sends
 * the vector's address, or 0 for null, to the native setter. getData returns a non-owning vector
 * wrapper, or null when the native getter yields 0. delete frees the struct only if this wrapper
 * owns it.
 */
package com.garnovex.southdecodegnss;

public class _Type31 {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public _Type31(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Type31 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Type31(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setData(VectorGloPseudorangDiffDATA value) {
    SouthDecodeGNSSlibJNI._Type31_Data_set(swigCPtr, this, VectorGloPseudorangDiffDATA.getCPtr(value), value);
  }

  public VectorGloPseudorangDiffDATA getData() {
    long cPtr = SouthDecodeGNSSlibJNI._Type31_Data_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorGloPseudorangDiffDATA(cPtr, false);
  }

  public _Type31() {
    this(SouthDecodeGNSSlibJNI.new__Type31(), true);
  }

}
