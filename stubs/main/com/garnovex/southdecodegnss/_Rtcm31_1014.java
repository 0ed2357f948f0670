package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _Rtcm31_1014 of libSouthDecodeGNSS (not in the sources).
 */
public class _Rtcm31_1014 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _Rtcm31_1014(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Rtcm31_1014 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm31_1014(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _Rtcm31_1014() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm31_1014(), true);
  }

}
