/*
 * Wraps one native record holding a single high-rate clock value, which its getter and setter read
 * and write through JNI. The no-argument constructor allocates and owns the record, while the
 * two-argument form adopts an existing address with the ownership flag it is given.
 */
package com.garnovex.southdecodegnss;

public class _Rtcm3X_HighRateClockCorrection {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, delete only forgets the address and never frees the record.
   */
  public _Rtcm3X_HighRateClockCorrection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Rtcm3X_HighRateClockCorrection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm3X_HighRateClockCorrection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setHighRateClock(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_HighRateClockCorrection_HighRateClock_set(swigCPtr, this, value);
  }

  public double getHighRateClock() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_HighRateClockCorrection_HighRateClock_get(swigCPtr, this);
  }

  public _Rtcm3X_HighRateClockCorrection() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm3X_HighRateClockCorrection(), true);
  }

}
