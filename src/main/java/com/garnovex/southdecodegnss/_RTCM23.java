/*
 * Wraps a native _RTCM23 record made of a header and several message sub-records such as _Type1,
 * _Type3 and _Type15, each reached only through paired set and get calls on SouthDecodeGNSSlibJNI.
 * Setters pass the sub-record's address, which is 0 for null, together with the Java sub-record
 * itself. Getters return a new non-owning wrapper per call, or null for address 0. Only the
 * no-argument constructor gives a wrapper that frees its record, through delete or finalize.
 */
package com.garnovex.southdecodegnss;

public class _RTCM23 {
  /**
   * Native address of the whole record, 0 once deleted. Every sub-record getter and setter passes
   * it, so none of them have anything valid to work on after delete.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _RTCM23(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_RTCM23 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the native free and the address zeroed afterwards, so the record
   * is freed at most once even if delete and finalize both run. synchronized keeps concurrent
   * callers from racing on that check.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__RTCM23(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passing the sub-record's Java object alongside its address keeps that wrapper from being
   * finalized, and any memory it owns from being freed, while the native call still uses the
   * address.
   */
  public void setM_Header(_Header value) {
    SouthDecodeGNSSlibJNI._RTCM23_m_Header_set(swigCPtr, this, _Header.getCPtr(value), value);
  }

  /**
   * Wrappers returned by this getter and every m_Type getter below have ownership false, so delete
   * on them only zeroes their own address. Each call makes a new wrapper, so compare getCPtr
   * values rather than references.
   */
  public _Header getM_Header() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM23_m_Header_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Header(cPtr, false);
  }

  public void setM_Type1(_Type1 value) {
    SouthDecodeGNSSlibJNI._RTCM23_m_Type1_set(swigCPtr, this, _Type1.getCPtr(value), value);
  }

  public _Type1 getM_Type1() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM23_m_Type1_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Type1(cPtr, false);
  }

  public void setM_Type15(_Type15 value) {
    SouthDecodeGNSSlibJNI._RTCM23_m_Type15_set(swigCPtr, this, _Type15.getCPtr(value), value);
  }

  public _Type15 getM_Type15() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM23_m_Type15_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Type15(cPtr, false);
  }

  public void setM_Type18(_Type18 value) {
    SouthDecodeGNSSlibJNI._RTCM23_m_Type18_set(swigCPtr, this, _Type18.getCPtr(value), value);
  }

  public _Type18 getM_Type18() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM23_m_Type18_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Type18(cPtr, false);
  }

  public void setM_Type19(_Type19 value) {
    SouthDecodeGNSSlibJNI._RTCM23_m_Type19_set(swigCPtr, this, _Type19.getCPtr(value), value);
  }

  public _Type19 getM_Type19() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM23_m_Type19_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Type19(cPtr, false);
  }

  public void setM_Type20(_Type20 value) {
    SouthDecodeGNSSlibJNI._RTCM23_m_Type20_set(swigCPtr, this, _Type20.getCPtr(value), value);
  }

  public _Type20 getM_Type20() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM23_m_Type20_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Type20(cPtr, false);
  }

  public void setM_Type21(_Type21 value) {
    SouthDecodeGNSSlibJNI._RTCM23_m_Type21_set(swigCPtr, this, _Type21.getCPtr(value), value);
  }

  public _Type21 getM_Type21() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM23_m_Type21_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Type21(cPtr, false);
  }

  public void setM_Type22(_Type22 value) {
    SouthDecodeGNSSlibJNI._RTCM23_m_Type22_set(swigCPtr, this, _Type22.getCPtr(value), value);
  }

  public _Type22 getM_Type22() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM23_m_Type22_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Type22(cPtr, false);
  }

  public void setM_Type3(_Type3 value) {
    SouthDecodeGNSSlibJNI._RTCM23_m_Type3_set(swigCPtr, this, _Type3.getCPtr(value), value);
  }

  public _Type3 getM_Type3() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM23_m_Type3_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Type3(cPtr, false);
  }

  public void setM_Type31(_Type31 value) {
    SouthDecodeGNSSlibJNI._RTCM23_m_Type31_set(swigCPtr, this, _Type31.getCPtr(value), value);
  }

  public _Type31 getM_Type31() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM23_m_Type31_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Type31(cPtr, false);
  }

  public void setM_Type41(_Type41 value) {
    SouthDecodeGNSSlibJNI._RTCM23_m_Type41_set(swigCPtr, this, _Type41.getCPtr(value), value);
  }

  public _Type41 getM_Type41() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM23_m_Type41_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Type41(cPtr, false);
  }

  public void setM_Type59(_Type59 value) {
    SouthDecodeGNSSlibJNI._RTCM23_m_Type59_set(swigCPtr, this, _Type59.getCPtr(value), value);
  }

  public _Type59 getM_Type59() {
    long cPtr = SouthDecodeGNSSlibJNI._RTCM23_m_Type59_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _Type59(cPtr, false);
  }

  /**
   * Allocates a new native record and owns it, so delete or finalize frees it.
   */
  public _RTCM23() {
    this(SouthDecodeGNSSlibJNI.new__RTCM23(), true);
  }

}
