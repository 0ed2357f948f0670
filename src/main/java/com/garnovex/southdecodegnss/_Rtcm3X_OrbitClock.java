/*
 * Presents one native orbit-and-clock correction record to Java: an int IODE, three Delta and
 * three Dot orbit components, and three clock coefficients. All of these live only in native
 * memory and are reached through paired JNI get and set calls keyed by the held address. The
 * object's Java state is just that address and an ownership flag, so two wrappers built over the
 * same address share one record. Setters act on the native record at once, and nothing is cached
 * in Java.
 */
package com.garnovex.southdecodegnss;

public class _Rtcm3X_OrbitClock {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address. Pass true only when this wrapper should free it; otherwise
   * another owner must keep the record alive for as long as this wrapper is used.
   */
  public _Rtcm3X_OrbitClock(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Rtcm3X_OrbitClock obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Example: a wrapper made by the no-argument constructor has a nonzero address and the flag
   * true. The first delete frees the record and sets the address to 0, and any accessor called
   * afterwards passes 0 to the native side.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm3X_OrbitClock(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIODE(int value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_IODE_set(swigCPtr, this, value);
  }

  public int getIODE() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_IODE_get(swigCPtr, this);
  }

  public void setDeltaRadial(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DeltaRadial_set(swigCPtr, this, value);
  }

  public double getDeltaRadial() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DeltaRadial_get(swigCPtr, this);
  }

  public void setDeltaAlongTRack(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DeltaAlongTRack_set(swigCPtr, this, value);
  }

  public double getDeltaAlongTRack() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DeltaAlongTRack_get(swigCPtr, this);
  }

  public void setDeltaCrossTrack(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DeltaCrossTrack_set(swigCPtr, this, value);
  }

  public double getDeltaCrossTrack() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DeltaCrossTrack_get(swigCPtr, this);
  }

  public void setDotRadial(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DotRadial_set(swigCPtr, this, value);
  }

  public double getDotRadial() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DotRadial_get(swigCPtr, this);
  }

  public void setDotAlongTRack(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DotAlongTRack_set(swigCPtr, this, value);
  }

  public double getDotAlongTRack() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DotAlongTRack_get(swigCPtr, this);
  }

  public void setDotCrossTrack(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DotCrossTrack_set(swigCPtr, this, value);
  }

  public double getDotCrossTrack() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DotCrossTrack_get(swigCPtr, this);
  }

  /**
   * The clock coefficients sit in the same record as the orbit terms, so one record carries both
   * kinds of correction.
   */
  public void setDeltaClockC0(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DeltaClockC0_set(swigCPtr, this, value);
  }

  public double getDeltaClockC0() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DeltaClockC0_get(swigCPtr, this);
  }

  public void setDeltaClockC1(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DeltaClockC1_set(swigCPtr, this, value);
  }

  public double getDeltaClockC1() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DeltaClockC1_get(swigCPtr, this);
  }

  public void setDeltaClockC2(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DeltaClockC2_set(swigCPtr, this, value);
  }

  public double getDeltaClockC2() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitClock_DeltaClockC2_get(swigCPtr, this);
  }

  public _Rtcm3X_OrbitClock() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm3X_OrbitClock(), true);
  }

}
