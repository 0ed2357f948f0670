package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _Rtcm30Rinex of libSouthDecodeGNSS (not in the sources).
 */
public class _Rtcm30Rinex {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _Rtcm30Rinex(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Rtcm30Rinex obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm30Rinex(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _Rtcm30Rinex() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm30Rinex(), true);
  }

}
