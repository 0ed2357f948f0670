package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _Rtcm_Projection of libSouthDecodeGNSS (not in the sources).
 */
public class _Rtcm_Projection {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _Rtcm_Projection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Rtcm_Projection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm_Projection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _Rtcm_Projection() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm_Projection(), true);
  }

}
