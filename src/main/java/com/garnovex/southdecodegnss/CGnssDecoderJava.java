/*
 * Wraps a native decoder object held as a long handle and forwards each public method to a static
 * function on the JNI class, passing that handle, this wrapper and the converted arguments, and
 * returning the native int result unchanged. Struct arguments cross as their own handle from
 * getCPtr plus the Java object. The handle is set once by a constructor and cleared by delete,
 * which frees the native object only when this wrapper owns it. Getters for embedded fields return
 * wrappers that do not own the memory they point into.
 */
package com.garnovex.southdecodegnss;

public class CGnssDecoderJava {
  /**
   * Address of the native decoder, or 0 once delete has run, which makes every later delete a
   * no-op.
   */
  private transient long swigCPtr;
  /**
   * True when delete must free the native object; the public constructor sets it, the protected
   * one takes it from the caller.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native pointer; with cMemoryOwn false this wrapper never frees it, so the
   * caller stays responsible for its lifetime.
   */
  protected CGnssDecoderJava(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to handle 0, so the JNI functions receive a null native pointer instead of
   * a NullPointerException here.
   */
  protected static long getCPtr(CGnssDecoderJava obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees owned native memory when the wrapper is collected without an explicit delete; after a
   * manual delete the handle is 0 and this does nothing.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable: a second call, or the finalizer after a manual call, sees handle
   * 0 and returns. The ownership flag is cleared before the native free so no later path can free
   * the same object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_CGnssDecoderJava(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a fresh native decoder and marks it owned, so delete or the finalizer will free it.
   */
  public CGnssDecoderJava() {
    this(SouthDecodeGNSSlibJNI.new_CGnssDecoderJava(), true);
  }

  /**
   * Passing this alongside the raw handle keeps the wrapper reachable for the length of the native
   * call, so the finalizer cannot free the object mid-call.
   */
  public int DecryptAuthSN(String serialNumber, String str2, String str3, String str4, byte[] pCodeResult, int[] iCodeCount) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_DecryptAuthSN(swigCPtr, this, serialNumber, str2, str3, str4, pCodeResult, iCodeCount);
  }

  public int DecryptAuthSoftSN1720(String serialNumber, String str2, String str3, String str4, byte[] pCodeResult, int[] iCodeCount) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_DecryptAuthSoftSN1720(swigCPtr, this, serialNumber, str2, str3, str4, pCodeResult, iCodeCount);
  }

  /**
   * A null data argument reaches native code as handle 0 together with a null object.
   */
  public int DecryptCMCC(String str1, String str2, String str3, String str4, _CorsData data) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_DecryptCMCC(swigCPtr, this, str1, str2, str3, str4, _CorsData.getCPtr(data), data);
  }

  public int DecryptMSG(String pBuffer, int[] nData, int[] nMSG, int[] nKey) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_DecryptMSG(swigCPtr, this, pBuffer, nData, nMSG, nKey);
  }

  public int DecryptRegister(String str1, _RegisterCode registerCode) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_DecryptRegister(swigCPtr, this, str1, _RegisterCode.getCPtr(registerCode), registerCode);
  }

  public int DecryptSDKCMCC(_CorsData data) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_DecryptSDKCMCC(swigCPtr, this, _CorsData.getCPtr(data), data);
  }

  public void EncodeBase64MSG(String input, int size, byte[] output, int[] outputSize) {
    SouthDecodeGNSSlibJNI.CGnssDecoderJava_EncodeBase64MSG(swigCPtr, this, input, size, output, outputSize);
  }

  public int GetRegisterLastCode(_RegisterCode registerCode) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_GetRegisterLastCode(swigCPtr, this, _RegisterCode.getCPtr(registerCode), registerCode);
  }

  public int GetSouthSNPID(_SouthHand handValue) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_GetSouthSNPID(swigCPtr, this, _SouthHand.getCPtr(handValue), handValue);
  }

  public int JavaAppendData(byte[] data, int size) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_JavaAppendData(swigCPtr, this, data, size);
  }

  /**
   * The two JavaDeGpsData overloads reach separate native entry points; the Java argument list
   * picks which one at compile time.
   */
  public int JavaDeGpsData(byte[] rawData, int[] rawDataSize) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_JavaDeGpsData__SWIG_1(swigCPtr, this, rawData, rawDataSize);
  }

  public int JavaDeGpsData() {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_JavaDeGpsData__SWIG_0(swigCPtr, this);
  }

  public int JavaTransform(_Rtcm_Projection projection, double[] position, double[] outputPosition) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_JavaTransform(swigCPtr, this, _Rtcm_Projection.getCPtr(projection), projection, position, outputPosition);
  }

  /**
   * As with JavaDeGpsData, the GGAData and PSTData overloads map to different native functions
   * chosen by the first argument's type.
   */
  public int MakeGGA(_GGAData ggaData, byte[] ggaString) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_MakeGGA__SWIG_1(swigCPtr, this, _GGAData.getCPtr(ggaData), ggaData, ggaString);
  }

  public int MakeGGA(_PSTData pstData, byte[] ggaString) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_MakeGGA__SWIG_0(swigCPtr, this, _PSTData.getCPtr(pstData), pstData, ggaString);
  }

  public int MakeRegi(String str1, byte[] rawData) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_MakeRegi(swigCPtr, this, str1, rawData);
  }

  public int ResetProjection(_Rtcm_Projection projection) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_ResetProjection(swigCPtr, this, _Rtcm_Projection.getCPtr(projection), projection);
  }

  public int RightsChange(String str) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_RightsChange(swigCPtr, this, str);
  }

  public int RightsCheck(String str) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_RightsCheck(swigCPtr, this, str);
  }

  public int RightsGet(_RightsSet rightsSet) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_RightsGet(swigCPtr, this, _RightsSet.getCPtr(rightsSet), rightsSet);
  }

  public int RightsSet(_RightsSet rightsSet) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_RightsSet(swigCPtr, this, _RightsSet.getCPtr(rightsSet), rightsSet);
  }

  public int SVConvertTOm_SV(int svInput, _SatelliteSV satelliteSV) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_SVConvertTOm_SV(swigCPtr, this, svInput, _SatelliteSV.getCPtr(satelliteSV), satelliteSV);
  }

  public int SetActiveCode(String str) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_SetActiveCode(swigCPtr, this, str);
  }

  public int SetCMCCStatus(_CmccStaus cmccStaus) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_SetCMCCStatus(swigCPtr, this, _CmccStaus.getCPtr(cmccStaus), cmccStaus);
  }

  public void SetDecoderBin(int iValue) {
    SouthDecodeGNSSlibJNI.CGnssDecoderJava_SetDecoderBin(swigCPtr, this, iValue);
  }

  public void SetDecoderNmea0183(int mask1, int mask2) {
    SouthDecodeGNSSlibJNI.CGnssDecoderJava_SetDecoderNmea0183(swigCPtr, this, mask1, mask2);
  }

  public void SetPsxPassword(byte[] password, int passwordLength) {
    SouthDecodeGNSSlibJNI.CGnssDecoderJava_SetPsxPassword(swigCPtr, this, password, passwordLength);
  }

  public int SetRegisterActiveCode(String str) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_SetRegisterActiveCode(swigCPtr, this, str);
  }

  public int SetRegisterSet(_RegisterSet registerSet, _RegisterCode registerCode) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_SetRegisterSet(swigCPtr, this, _RegisterSet.getCPtr(registerSet), registerSet, _RegisterCode.getCPtr(registerCode), registerCode);
  }

  public int Test(byte[] testBuffer, int[] resultCode) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_Test(swigCPtr, this, testBuffer, resultCode);
  }

  /**
   * Returns null when the native field address is 0; otherwise the wrapper is created with
   * ownership false, so deleting it never frees the decoder's field.
   */
  public _GnssDiffData getM_GnssDiffData() {
    long cPtr = SouthDecodeGNSSlibJNI.CGnssDecoderJava_m_GnssDiffData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _GnssDiffData(cPtr, false);
  }

  public void setM_GnssDiffData(_GnssDiffData data) {
    SouthDecodeGNSSlibJNI.CGnssDecoderJava_m_GnssDiffData_set(swigCPtr, this, _GnssDiffData.getCPtr(data), data);
  }

  /**
   * Same non-owning pattern as getM_GnssDiffData: the returned object points into this decoder's
   * native memory.
   */
  public _JavaDecoderResult getM_JavaDecoderResult() {
    long cPtr = SouthDecodeGNSSlibJNI.CGnssDecoderJava_m_JavaDecoderResult_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _JavaDecoderResult(cPtr, false);
  }

  public void setM_JavaDecoderResult(_JavaDecoderResult result) {
    SouthDecodeGNSSlibJNI.CGnssDecoderJava_m_JavaDecoderResult_set(swigCPtr, this, _JavaDecoderResult.getCPtr(result), result);
  }

  public int m_SVConvertTOSV(_SatelliteSV satelliteSV, int[] mask) {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_m_SVConvertTOSV(swigCPtr, this, _SatelliteSV.getCPtr(satelliteSV), satelliteSV, mask);
  }

  /**
   * Non-owning view again; null only when the native side reports address 0.
   */
  public _NMEA0183Data getM_NMEA0183Data() {
    long cPtr = SouthDecodeGNSSlibJNI.CGnssDecoderJava_m_NMEA0183Data_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _NMEA0183Data(cPtr, false);
  }

  public void setM_NMEA0183Data(_NMEA0183Data data) {
    SouthDecodeGNSSlibJNI.CGnssDecoderJava_m_NMEA0183Data_set(swigCPtr, this, _NMEA0183Data.getCPtr(data), data);
  }

  /**
   * The native string field is converted to a Java String on each call, so every call returns a
   * separate object.
   */
  public String getStrRight() {
    return SouthDecodeGNSSlibJNI.CGnssDecoderJava_strRight_get(swigCPtr, this);
  }

  public void setStrRight(String str) {
    SouthDecodeGNSSlibJNI.CGnssDecoderJava_strRight_set(swigCPtr, this, str);
  }

  /**
   * Only the listener's handle and object are passed; this class stores no Java reference to it,
   * and a listener that owns its native object frees it when finalized.
   */
  public void setGnssOutputListener(GnssOutputListener gnssOutputListener) {
    SouthDecodeGNSSlibJNI.CGnssDecoderJava_setGnssOutputListener(swigCPtr, this, GnssOutputListener.getCPtr(gnssOutputListener), gnssOutputListener);
  }

  public void unRegGnssOutputListener() {
    SouthDecodeGNSSlibJNI.CGnssDecoderJava_unRegGnssOutputListener(swigCPtr, this);
  }

}
