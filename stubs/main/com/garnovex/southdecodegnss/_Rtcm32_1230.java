package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _Rtcm32_1230 of libSouthDecodeGNSS (not in the sources).
 */
public class _Rtcm32_1230 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _Rtcm32_1230(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Rtcm32_1230 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm32_1230(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _Rtcm32_1230() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm32_1230(), true);
  }

}
