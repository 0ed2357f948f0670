package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper VectorString of libSouthDecodeGNSS (not in the sources).
 */
public class VectorString {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_VectorString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorString() {
    this(SouthDecodeGNSSlibJNI.new_VectorString(), true);
  }

}
