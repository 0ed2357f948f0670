/*
 * Holds the address of a native code-bias record and exposes its two char fields and one double
 * field through JNI getters and setters. Creating it with no arguments allocates a record that
 * this wrapper owns and frees on delete or finalization.
 */
package com.garnovex.southdecodegnss;

public class _Rtcm3X_CodeBias {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _Rtcm3X_CodeBias(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Rtcm3X_CodeBias obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete and the finalizer thread cannot both free the same
   * record, and the owned flag is cleared before the native free runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm3X_CodeBias(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSignalTrack(char value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_CodeBias_SignalTrack_set(swigCPtr, this, value);
  }

  public char getSignalTrack() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_CodeBias_SignalTrack_get(swigCPtr, this);
  }

  public void setNo_CodeBias(char value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_CodeBias_No_CodeBias_set(swigCPtr, this, value);
  }

  public char getNo_CodeBias() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_CodeBias_No_CodeBias_get(swigCPtr, this);
  }

  public void setCodeBias(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_CodeBias_CodeBias_set(swigCPtr, this, value);
  }

  public double getCodeBias() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_CodeBias_CodeBias_get(swigCPtr, this);
  }

  public _Rtcm3X_CodeBias() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm3X_CodeBias(), true);
  }

}
