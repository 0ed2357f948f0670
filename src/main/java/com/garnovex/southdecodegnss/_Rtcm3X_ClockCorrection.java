/*
 * Wraps a native clock-correction record behind a Java object that holds only its address and an
 * ownership flag. The no-argument constructor allocates the record and owns it, the three
 * coefficient accessors read and write its fields through JNI calls, and delete, or finalize as a
 * fallback, releases it.
 */
package com.garnovex.southdecodegnss;

public class _Rtcm3X_ClockCorrection {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _Rtcm3X_ClockCorrection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so callers can pass an absent object as address 0 instead of
   * getting a NullPointerException.
   */
  public static long getCPtr(_Rtcm3X_ClockCorrection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the address after the first call makes any later call, including the one from
    // finalize, do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm3X_ClockCorrection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDeltaClockC0(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_ClockCorrection_DeltaClockC0_set(swigCPtr, this, value);
  }

  public double getDeltaClockC0() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_ClockCorrection_DeltaClockC0_get(swigCPtr, this);
  }

  public void setDeltaClockC1(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_ClockCorrection_DeltaClockC1_set(swigCPtr, this, value);
  }

  public double getDeltaClockC1() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_ClockCorrection_DeltaClockC1_get(swigCPtr, this);
  }

  public void setDeltaClockC2(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_ClockCorrection_DeltaClockC2_set(swigCPtr, this, value);
  }

  public double getDeltaClockC2() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_ClockCorrection_DeltaClockC2_get(swigCPtr, this);
  }

  public _Rtcm3X_ClockCorrection() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm3X_ClockCorrection(), true);
  }

}
