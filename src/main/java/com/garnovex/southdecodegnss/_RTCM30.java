/*
 * Wraps a native record that holds one nested record per member type plus an integer type field.
 * The Java object keeps only a native address and an ownership flag. Every accessor hands that
 * address and this object to the native bridge class, which reads or writes the field. Nested
 * records come back as non-owning wrappers that point into native memory. The no-argument
 * constructor allocates a fresh owned record, which delete or finalization frees once.
 */
package com.garnovex.southdecodegnss;

public class _RTCM30 {
  /**
   * Native address of the wrapped record. Zero means there is no record, either because delete has
   * run or because the wrapper was built around a zero address.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native record. Getters build their wrappers with false,
   * so those wrappers never free memory they do not own.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing address without allocating anything. At most one wrapper should pass true
   * for a given address, because every owning wrapper frees its address on delete.
   */
  public _RTCM30(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps an object for a native call. A null wrapper maps to address zero, which is how the
   * setters pass an absent nested record.
   */
  public static long getCPtr(_RTCM30 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets the garbage collector free an owned record that was never deleted explicitly. The
   * collector decides the timing, so calling delete directly frees native memory sooner.
   */
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer cannot both free the record. Ownership
   * is cleared before the native free and the address is zeroed afterward. A second call therefore
   * finds zero and does nothing, and a non-owning wrapper only forgets its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__RTCM30(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes the nested record's address together with both Java objects. While they are call
   * arguments, neither wrapper can be finalized and freed as native code reads it.
   */
  public void setM_Rtcm30Antenna(_Rtcm30Antenna value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30Antenna_set(swigCPtr, this, _Rtcm30Antenna.getCPtr(value), value);
  }

  public _Rtcm30Antenna getM_Rtcm30Antenna() {
    // Each call builds a new non-owning wrapper around the returned address. Repeated calls
    // therefore give distinct Java objects for the same record, and none of them keeps this object
    // alive.
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30Antenna_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm30Antenna(cPtr, false);
  }

  /**
   * Every setter and getter pair from here on follows the antenna pair above: the address plus
   * both wrappers go in, and a fresh non-owning view or null comes out.
   */
  public void setM_Rtcm30Rinex(_Rtcm30Rinex value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30Rinex_set(swigCPtr, this, _Rtcm30Rinex.getCPtr(value), value);
  }

  public _Rtcm30Rinex getM_Rtcm30Rinex() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30Rinex_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm30Rinex(cPtr, false);
  }

  public void setM_Rtcm30Station(_Rtcm30Station value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30Station_set(swigCPtr, this, _Rtcm30Station.getCPtr(value), value);
  }

  public _Rtcm30Station getM_Rtcm30Station() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30Station_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm30Station(cPtr, false);
  }

  public void setM_Rtcm30_1029(_Rtcm30_1029 value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30_1029_set(swigCPtr, this, _Rtcm30_1029.getCPtr(value), value);
  }

  public _Rtcm30_1029 getM_Rtcm30_1029() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30_1029_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm30_1029(cPtr, false);
  }

  public void setM_Rtcm30_1032(_Rtcm30_1032 value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30_1032_set(swigCPtr, this, _Rtcm30_1032.getCPtr(value), value);
  }

  public _Rtcm30_1032 getM_Rtcm30_1032() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30_1032_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm30_1032(cPtr, false);
  }

  public void setM_Rtcm30_1033(_Rtcm30_1033 value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30_1033_set(swigCPtr, this, _Rtcm30_1033.getCPtr(value), value);
  }

  public _Rtcm30_1033 getM_Rtcm30_1033() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30_1033_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm30_1033(cPtr, false);
  }

  public void setM_Rtcm30_4094(_Rtcm30_4094 value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30_4094_set(swigCPtr, this, _Rtcm30_4094.getCPtr(value), value);
  }

  public _Rtcm30_4094 getM_Rtcm30_4094() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm30_4094_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm30_4094(cPtr, false);
  }

  public void setM_Rtcm31RTKResidual(_Rtcm31RTKResidual value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm31RTKResidual_set(swigCPtr, this, _Rtcm31RTKResidual.getCPtr(value), value);
  }

  public _Rtcm31RTKResidual getM_Rtcm31RTKResidual() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm31RTKResidual_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm31RTKResidual(cPtr, false);
  }

  public void setM_Rtcm31_1013(_Rtcm31_1013 value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm31_1013_set(swigCPtr, this, _Rtcm31_1013.getCPtr(value), value);
  }

  public _Rtcm31_1013 getM_Rtcm31_1013() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm31_1013_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm31_1013(cPtr, false);
  }

  public void setM_Rtcm31_1014(_Rtcm31_1014 value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm31_1014_set(swigCPtr, this, _Rtcm31_1014.getCPtr(value), value);
  }

  public _Rtcm31_1014 getM_Rtcm31_1014() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm31_1014_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm31_1014(cPtr, false);
  }

  public void setM_Rtcm31_1015_1016_1017(_Rtcm31_1015_1016_1017 value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm31_1015_1016_1017_set(swigCPtr, this, _Rtcm31_1015_1016_1017.getCPtr(value), value);
  }

  public _Rtcm31_1015_1016_1017 getM_Rtcm31_1015_1016_1017() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm31_1015_1016_1017_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm31_1015_1016_1017(cPtr, false);
  }

  public void setM_Rtcm32_1230(_Rtcm32_1230 value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm32_1230_set(swigCPtr, this, _Rtcm32_1230.getCPtr(value), value);
  }

  public _Rtcm32_1230 getM_Rtcm32_1230() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm32_1230_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm32_1230(cPtr, false);
  }

  public void setM_Rtcm3X_1057_1068(_Rtcm3X_SSR value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm3X_1057_1068_set(swigCPtr, this, _Rtcm3X_SSR.getCPtr(value), value);
  }

  public _Rtcm3X_SSR getM_Rtcm3X_1057_1068() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm3X_1057_1068_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm3X_SSR(cPtr, false);
  }

  public void setM_Rtcm3X_4056(_Rtcm3X_4056 value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm3X_4056_set(swigCPtr, this, _Rtcm3X_4056.getCPtr(value), value);
  }

  public _Rtcm3X_4056 getM_Rtcm3X_4056() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm3X_4056_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm3X_4056(cPtr, false);
  }

  public void setM_RtcmJT_4067(_RtcmJT_4067 value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_RtcmJT_4067_set(swigCPtr, this, _RtcmJT_4067.getCPtr(value), value);
  }

  public _RtcmJT_4067 getM_RtcmJT_4067() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_RtcmJT_4067_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _RtcmJT_4067(cPtr, false);
  }

  public void setM_RtcmMSM(_RtcmMSM value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_RtcmMSM_set(swigCPtr, this, _RtcmMSM.getCPtr(value), value);
  }

  public _RtcmMSM getM_RtcmMSM() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_RtcmMSM_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _RtcmMSM(cPtr, false);
  }

  public void setM_Rtcm_Projection(_Rtcm_Projection value) {
    SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm_Projection_set(swigCPtr, this, _Rtcm_Projection.getCPtr(value), value);
  }

  public _Rtcm_Projection getM_Rtcm_Projection() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM30_m_Rtcm_Projection_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Rtcm_Projection(cPtr, false);
  }

  /**
   * A plain integer passed by value in both directions, so no wrapper lifetimes are involved.
   */
  public void setType(int value) {
    SouthDecodeGNSSlibJNI._RTCM30_Type_set(swigCPtr, this, value);
  }

  public int getType() {
    return SouthDecodeGNSSlibJNI._RTCM30_Type_get(swigCPtr, this);
  }

  /**
   * Allocates a new native record and takes ownership of it, so this wrapper must free it through
   * delete or finalization.
   */
  public _RTCM30() {
    this(SouthDecodeGNSSlibJNI.new__RTCM30(), true);
  }

}
