package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _RtcmMSM of libSouthDecodeGNSS (not in the sources).
 */
public class _RtcmMSM {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _RtcmMSM(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_RtcmMSM obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__RtcmMSM(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _RtcmMSM() {
    this(SouthDecodeGNSSlibJNI.new__RtcmMSM(), true);
  }

}
