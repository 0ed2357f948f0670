/*
 * Wraps a native struct holding five int fields named GNSS_SYSTEM, GNSS_EPH, GNSS_OBS, GNSS_IONO
 * and GNSS_USE, plus a VectorGnssPseudorangDiffDATA Data field. Every accessor forwards the
 * swigCPtr address to SouthDecodeGNSSlibJNI. The no-argument constructor owns its struct, and
 * delete or finalize frees it once.
 */
package com.garnovex.southdecodegnss;

public class _Type41 {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public _Type41(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Type41 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Type41(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setGNSS_SYSTEM(int value) {
    SouthDecodeGNSSlibJNI._Type41_GNSS_SYSTEM_set(swigCPtr, this, value);
  }

  public int getGNSS_SYSTEM() {
    return SouthDecodeGNSSlibJNI._Type41_GNSS_SYSTEM_get(swigCPtr, this);
  }

  public void setGNSS_EPH(int value) {
    SouthDecodeGNSSlibJNI._Type41_GNSS_EPH_set(swigCPtr, this, value);
  }

  public int getGNSS_EPH() {
    return SouthDecodeGNSSlibJNI._Type41_GNSS_EPH_get(swigCPtr, this);
  }

  public void setGNSS_OBS(int value) {
    SouthDecodeGNSSlibJNI._Type41_GNSS_OBS_set(swigCPtr, this, value);
  }

  public int getGNSS_OBS() {
    return SouthDecodeGNSSlibJNI._Type41_GNSS_OBS_get(swigCPtr, this);
  }

  public void setGNSS_IONO(int value) {
    SouthDecodeGNSSlibJNI._Type41_GNSS_IONO_set(swigCPtr, this, value);
  }

  public int getGNSS_IONO() {
    return SouthDecodeGNSSlibJNI._Type41_GNSS_IONO_get(swigCPtr, this);
  }

  public void setGNSS_USE(int value) {
    SouthDecodeGNSSlibJNI._Type41_GNSS_USE_set(swigCPtr, this, value);
  }

  public int getGNSS_USE() {
    return SouthDecodeGNSSlibJNI._Type41_GNSS_USE_get(swigCPtr, this);
  }

  /**
   * VectorGnssPseudorangDiffDATA.getCPtr turns a null value into address 0 before the native
   * setter sees it.
   */
  public void setData(VectorGnssPseudorangDiffDATA value) {
    SouthDecodeGNSSlibJNI._Type41_Data_set(swigCPtr, this, VectorGnssPseudorangDiffDATA.getCPtr(value), value);
  }

  public VectorGnssPseudorangDiffDATA getData() {
    // A 0 address yields null; any other address gets a wrapper built with ownership false, so
    // deleting that wrapper never frees the vector.
    long cPtr = SouthDecodeGNSSlibJNI._Type41_Data_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorGnssPseudorangDiffDATA(cPtr, false);
  }

  public _Type41() {
    this(SouthDecodeGNSSlibJNI.new__Type41(), true);
  }

}
