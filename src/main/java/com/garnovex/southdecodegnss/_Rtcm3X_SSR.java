/*
 * Wraps a native SSR message record: header fields for epoch, interval, indicator, datum, IOD,
 * provider, solution and satellite count, plus six correction maps held inside the record (orbit,
 * clock, URA, orbit-clock, code bias and high-rate clock). Scalar accessors read and write the
 * header directly through JNI. Each map getter returns a new wrapper around the address of the map
 * inside this record, marked as not owned. A caller therefore works on the record's own map and
 * must keep this _Rtcm3X_SSR alive and undeleted while using that map.
 */
package com.garnovex.southdecodegnss;

public class _Rtcm3X_SSR {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _Rtcm3X_SSR(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Rtcm3X_SSR obj) {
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
        SouthDecodeGNSSlibJNI.delete__Rtcm3X_SSR(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Epoch time, update interval, provider, solution and satellite count cross as Java ints, while
   * the indicator, datum and IOD fields use char.
   */
  public void setEpochTime(int value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_EpochTime_set(swigCPtr, this, value);
  }

  public int getEpochTime() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_SSR_EpochTime_get(swigCPtr, this);
  }

  public void setSSRUpdateInterval(int value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_SSRUpdateInterval_set(swigCPtr, this, value);
  }

  public int getSSRUpdateInterval() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_SSR_SSRUpdateInterval_get(swigCPtr, this);
  }

  public void setMultipleMessageIndicator(char value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_MultipleMessageIndicator_set(swigCPtr, this, value);
  }

  public char getMultipleMessageIndicator() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_SSR_MultipleMessageIndicator_get(swigCPtr, this);
  }

  public void setSatelliteRefDatum(char value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_SatelliteRefDatum_set(swigCPtr, this, value);
  }

  public char getSatelliteRefDatum() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_SSR_SatelliteRefDatum_get(swigCPtr, this);
  }

  public void setIODSSR(char value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_IODSSR_set(swigCPtr, this, value);
  }

  public char getIODSSR() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_SSR_IODSSR_get(swigCPtr, this);
  }

  public void setSSRProviderID(int value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_SSRProviderID_set(swigCPtr, this, value);
  }

  public int getSSRProviderID() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_SSR_SSRProviderID_get(swigCPtr, this);
  }

  public void setSSRSolutionID(int value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_SSRSolutionID_set(swigCPtr, this, value);
  }

  public int getSSRSolutionID() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_SSR_SSRSolutionID_get(swigCPtr, this);
  }

  public void setNoSats(int value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_NoSats_set(swigCPtr, this, value);
  }

  public int getNoSats() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_SSR_NoSats_get(swigCPtr, this);
  }

  /**
   * Passes both the map's address, which is 0 for a null map, and the map wrapper itself. The
   * caller's wrapper keeps whatever ownership it had.
   */
  public void setM_OrbitCorrection(MapRtcm3X_OrbitCorrection value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_m_OrbitCorrection_set(swigCPtr, this, MapRtcm3X_OrbitCorrection.getCPtr(value), value);
  }

  /**
   * A 0 address from the native getter becomes null. Otherwise each call builds a new wrapper with
   * ownership false, so two calls return distinct Java objects over the same address, and neither
   * is marked as owner.
   */
  public MapRtcm3X_OrbitCorrection getM_OrbitCorrection() {
    long cPtr = SouthDecodeGNSSlibJNI._Rtcm3X_SSR_m_OrbitCorrection_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MapRtcm3X_OrbitCorrection(cPtr, false);
  }

  public void setM_ClockCorrection(MapClockCorrection value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_m_ClockCorrection_set(swigCPtr, this, MapClockCorrection.getCPtr(value), value);
  }

  /**
   * The same borrowed-wrapper rule as for the orbit map applies: the clock map returned here
   * belongs to this record.
   */
  public MapClockCorrection getM_ClockCorrection() {
    long cPtr = SouthDecodeGNSSlibJNI._Rtcm3X_SSR_m_ClockCorrection_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MapClockCorrection(cPtr, false);
  }

  public void setM_URA(MapRtcm3X_URA value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_m_URA_set(swigCPtr, this, MapRtcm3X_URA.getCPtr(value), value);
  }

  public MapRtcm3X_URA getM_URA() {
    long cPtr = SouthDecodeGNSSlibJNI._Rtcm3X_SSR_m_URA_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MapRtcm3X_URA(cPtr, false);
  }

  public void setM_OrbitClock(MapRtcm3X_OrbitClock value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_m_OrbitClock_set(swigCPtr, this, MapRtcm3X_OrbitClock.getCPtr(value), value);
  }

  public MapRtcm3X_OrbitClock getM_OrbitClock() {
    long cPtr = SouthDecodeGNSSlibJNI._Rtcm3X_SSR_m_OrbitClock_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MapRtcm3X_OrbitClock(cPtr, false);
  }

  public void setM_CodeBias(MapRtcm3X_CodeBias value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_m_CodeBias_set(swigCPtr, this, MapRtcm3X_CodeBias.getCPtr(value), value);
  }

  public MapRtcm3X_CodeBias getM_CodeBias() {
    long cPtr = SouthDecodeGNSSlibJNI._Rtcm3X_SSR_m_CodeBias_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MapRtcm3X_CodeBias(cPtr, false);
  }

  public void setM_HighRateClockCorrection(MapRtcm3X_HighRateClockCorrection value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_SSR_m_HighRateClockCorrection_set(swigCPtr, this, MapRtcm3X_HighRateClockCorrection.getCPtr(value), value);
  }

  public MapRtcm3X_HighRateClockCorrection getM_HighRateClockCorrection() {
    long cPtr = SouthDecodeGNSSlibJNI._Rtcm3X_SSR_m_HighRateClockCorrection_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MapRtcm3X_HighRateClockCorrection(cPtr, false);
  }

  /**
   * Allocates a new native record and marks this wrapper as its owner, so its delete or finalize
   * frees the record. The map wrappers returned by the getters are marked as not owning.
   */
  public _Rtcm3X_SSR() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm3X_SSR(), true);
  }

}
