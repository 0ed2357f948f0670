package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper zGPST of libSouthDecodeGNSS (not in the sources).
 */
public class zGPST {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public zGPST(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(zGPST obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_zGPST(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public zGPST() {
    this(SouthDecodeGNSSlibJNI.new_zGPST(), true);
  }

}
