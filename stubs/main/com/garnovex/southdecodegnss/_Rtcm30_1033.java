package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _Rtcm30_1033 of libSouthDecodeGNSS (not in the sources).
 */
public class _Rtcm30_1033 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _Rtcm30_1033(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Rtcm30_1033 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm30_1033(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _Rtcm30_1033() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm30_1033(), true);
  }

}
