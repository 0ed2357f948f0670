/*
 * Gives Java access to a native orbit-correction record holding an int IODE plus three Delta and
 * three Dot components as doubles, each read or written directly in native memory by JNI calls
 * that use the held address. It has the same orbit fields as _Rtcm3X_OrbitClock but no clock
 * coefficients, and it is a separate native type with its own new and delete entry points.
 */
package com.garnovex.southdecodegnss;

public class _Rtcm3X_OrbitCorrection {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _Rtcm3X_OrbitCorrection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static so that a null argument can be handled, yielding 0 instead of a NullPointerException.
   */
  public static long getCPtr(_Rtcm3X_OrbitCorrection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Only the owning wrapper frees the native record. The owned flag is cleared before the native
   * delete so that a second call cannot free it again, and the address is cleared in both cases.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm3X_OrbitCorrection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * IODE crosses the JNI boundary as a Java int, which is a signed 32-bit value.
   */
  public void setIODE(int value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_IODE_set(swigCPtr, this, value);
  }

  public int getIODE() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_IODE_get(swigCPtr, this);
  }

  public void setDeltaRadial(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_DeltaRadial_set(swigCPtr, this, value);
  }

  public double getDeltaRadial() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_DeltaRadial_get(swigCPtr, this);
  }

  public void setDeltaAlongTRack(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_DeltaAlongTRack_set(swigCPtr, this, value);
  }

  public double getDeltaAlongTRack() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_DeltaAlongTRack_get(swigCPtr, this);
  }

  public void setDeltaCrossTrack(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_DeltaCrossTrack_set(swigCPtr, this, value);
  }

  public double getDeltaCrossTrack() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_DeltaCrossTrack_get(swigCPtr, this);
  }

  public void setDotRadial(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_DotRadial_set(swigCPtr, this, value);
  }

  public double getDotRadial() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_DotRadial_get(swigCPtr, this);
  }

  public void setDotAlongTRack(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_DotAlongTRack_set(swigCPtr, this, value);
  }

  public double getDotAlongTRack() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_DotAlongTRack_get(swigCPtr, this);
  }

  public void setDotCrossTrack(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_DotCrossTrack_set(swigCPtr, this, value);
  }

  public double getDotCrossTrack() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_OrbitCorrection_DotCrossTrack_get(swigCPtr, this);
  }

  public _Rtcm3X_OrbitCorrection() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm3X_OrbitCorrection(), true);
  }

}
