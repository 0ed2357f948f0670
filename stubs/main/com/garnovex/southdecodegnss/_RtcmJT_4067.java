package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _RtcmJT_4067 of libSouthDecodeGNSS (not in the sources).
 */
public class _RtcmJT_4067 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _RtcmJT_4067(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_RtcmJT_4067 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__RtcmJT_4067(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _RtcmJT_4067() {
    this(SouthDecodeGNSSlibJNI.new__RtcmJT_4067(), true);
  }

}
