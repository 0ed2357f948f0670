/*
 * Lets Java code receive decoder callbacks: the constructor creates an owned native listener and
 * then connects it to this Java object so native code can call the On methods, which subclasses
 * override. The base On methods forward to the native function of the same name with this object's
 * handle. Ownership of the native object can be handed to native code or taken back, and delete
 * frees it only while this wrapper owns it.
 */
package com.garnovex.southdecodegnss;

public class GnssOutputListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  protected GnssOutputListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Public here, unlike the decoder's getCPtr, so CGnssDecoderJava can pass a listener's handle
   * when registering it.
   */
  public static long getCPtr(GnssOutputListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Same idempotent release as the decoder: the handle is zeroed on the first call and the native
   * object is freed only while owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_GnssOutputListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership first, so delete only zeroes the handle and leaves the native object alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, Java never frees the native object; the native side is told through
   * change_ownership with false.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SouthDecodeGNSSlibJNI.GnssOutputListener_change_ownership(this, swigCPtr, false);
  }

  /**
   * Reverses swigReleaseOwnership, so delete or the finalizer will free the native object again.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SouthDecodeGNSSlibJNI.GnssOutputListener_change_ownership(this, swigCPtr, true);
  }

  /**
   * The connect call needs swigCPtr, so it can only run after this() has allocated the native
   * listener.
   */
  public GnssOutputListener() {
    this(SouthDecodeGNSSlibJNI.new_GnssOutputListener(), true);
    SouthDecodeGNSSlibJNI.GnssOutputListener_director_connect(this, swigCPtr, true, true);
  }

  public void OnGnssAntennaCallBack(_Rtcm30Antenna antenna) {
    SouthDecodeGNSSlibJNI.GnssOutputListener_OnGnssAntennaCallBack(swigCPtr, this, _Rtcm30Antenna.getCPtr(antenna), antenna);
  }

  public void OnGnssDiffCallBack(_GnssDiffData gnssDiffData) {
    SouthDecodeGNSSlibJNI.GnssOutputListener_OnGnssDiffCallBack(swigCPtr, this, _GnssDiffData.getCPtr(gnssDiffData), gnssDiffData);
  }

  public void OnGnssEnhancedSolCallBack(zGPST gpst, _EnhancedSolPosition enhancedSolPosition) {
    SouthDecodeGNSSlibJNI.GnssOutputListener_OnGnssEnhancedSolCallBack(swigCPtr, this, zGPST.getCPtr(gpst), gpst, _EnhancedSolPosition.getCPtr(enhancedSolPosition), enhancedSolPosition);
  }

  public void OnGnssLocationCallBack(_NMEA0183Data nmea0183Data) {
    SouthDecodeGNSSlibJNI.GnssOutputListener_OnGnssLocationCallBack(swigCPtr, this, _NMEA0183Data.getCPtr(nmea0183Data), nmea0183Data);
  }

  public void OnGnssRtcmProjectionCallBack(int projectionType, _Rtcm_Projection rtcmProjection) {
    SouthDecodeGNSSlibJNI.GnssOutputListener_OnGnssRtcmProjectionCallBack(swigCPtr, this, projectionType, _Rtcm_Projection.getCPtr(rtcmProjection), rtcmProjection);
  }

  public void OnGnssStationCallBack(_Rtcm30Station rtcmStation) {
    SouthDecodeGNSSlibJNI.GnssOutputListener_OnGnssStationCallBack(swigCPtr, this, _Rtcm30Station.getCPtr(rtcmStation), rtcmStation);
  }

  public void OnRegisterCallBack(_RegisterNetCode registerNetCode) {
    SouthDecodeGNSSlibJNI.GnssOutputListener_OnRegisterCallBack(swigCPtr, this, _RegisterNetCode.getCPtr(registerNetCode), registerNetCode);
  }

}
