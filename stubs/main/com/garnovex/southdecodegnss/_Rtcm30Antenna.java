package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _Rtcm30Antenna of libSouthDecodeGNSS (not in the sources).
 */
public class _Rtcm30Antenna {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _Rtcm30Antenna(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Rtcm30Antenna obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm30Antenna(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _Rtcm30Antenna() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm30Antenna(), true);
  }

}
