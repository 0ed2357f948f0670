package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _Rtcm3X_4056 of libSouthDecodeGNSS (not in the sources).
 */
public class _Rtcm3X_4056 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _Rtcm3X_4056(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Rtcm3X_4056 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm3X_4056(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _Rtcm3X_4056() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm3X_4056(), true);
  }

}
