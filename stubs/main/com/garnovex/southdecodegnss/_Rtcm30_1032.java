package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _Rtcm30_1032 of libSouthDecodeGNSS (not in the sources).
 */
public class _Rtcm30_1032 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _Rtcm30_1032(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Rtcm30_1032 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm30_1032(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _Rtcm30_1032() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm30_1032(), true);
  }

}
