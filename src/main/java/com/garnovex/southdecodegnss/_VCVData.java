/*
 * Wraps a native struct with _DateData and _TimeData fields, six float dVCV fields, dRMS and
 * dUnitVariance floats, an int iNumberOfEpochs and a char cValid. Each accessor passes the
 * swigCPtr address to SouthDecodeGNSSlibJNI. The date and time getters return non-owning wrappers,
 * while the no-argument constructor owns its struct. delete, also run from finalize, frees an
 * owned struct once and then zeroes the address.
 */
package com.garnovex.southdecodegnss;

public class _VCVData {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public _VCVData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_VCVData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__VCVData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The address of value comes from _DateData.getCPtr, so passing null sends 0 to the native
   * setter.
   */
  public void setUTCDate(_DateData value) {
    SouthDecodeGNSSlibJNI._VCVData_UTCDate_set(swigCPtr, this, _DateData.getCPtr(value), value);
  }

  public _DateData getUTCDate() {
    // Returns null for a 0 address, and otherwise a _DateData built with ownership false, whose
    // delete never frees the date data; getUTCTime follows the same rule for _TimeData.
    long cPtr = SouthDecodeGNSSlibJNI._VCVData_UTCDate_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _DateData(cPtr, false);
  }

  public void setUTCTime(_TimeData value) {
    SouthDecodeGNSSlibJNI._VCVData_UTCTime_set(swigCPtr, this, _TimeData.getCPtr(value), value);
  }

  public _TimeData getUTCTime() {
    long cPtr = SouthDecodeGNSSlibJNI._VCVData_UTCTime_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _TimeData(cPtr, false);
  }

  public void setDVCVxx(float value) {
    SouthDecodeGNSSlibJNI._VCVData_dVCVxx_set(swigCPtr, this, value);
  }

  public float getDVCVxx() {
    return SouthDecodeGNSSlibJNI._VCVData_dVCVxx_get(swigCPtr, this);
  }

  public void setDVCVyy(float value) {
    SouthDecodeGNSSlibJNI._VCVData_dVCVyy_set(swigCPtr, this, value);
  }

  public float getDVCVyy() {
    return SouthDecodeGNSSlibJNI._VCVData_dVCVyy_get(swigCPtr, this);
  }

  public void setDVCVzz(float value) {
    SouthDecodeGNSSlibJNI._VCVData_dVCVzz_set(swigCPtr, this, value);
  }

  public float getDVCVzz() {
    return SouthDecodeGNSSlibJNI._VCVData_dVCVzz_get(swigCPtr, this);
  }

  public void setDVCVxy(float value) {
    SouthDecodeGNSSlibJNI._VCVData_dVCVxy_set(swigCPtr, this, value);
  }

  public float getDVCVxy() {
    return SouthDecodeGNSSlibJNI._VCVData_dVCVxy_get(swigCPtr, this);
  }

  public void setDVCVxz(float value) {
    SouthDecodeGNSSlibJNI._VCVData_dVCVxz_set(swigCPtr, this, value);
  }

  public float getDVCVxz() {
    return SouthDecodeGNSSlibJNI._VCVData_dVCVxz_get(swigCPtr, this);
  }

  public void setDVCVyz(float value) {
    SouthDecodeGNSSlibJNI._VCVData_dVCVyz_set(swigCPtr, this, value);
  }

  public float getDVCVyz() {
    return SouthDecodeGNSSlibJNI._VCVData_dVCVyz_get(swigCPtr, this);
  }

  public void setDRMS(float value) {
    SouthDecodeGNSSlibJNI._VCVData_dRMS_set(swigCPtr, this, value);
  }

  public float getDRMS() {
    return SouthDecodeGNSSlibJNI._VCVData_dRMS_get(swigCPtr, this);
  }

  public void setDUnitVariance(float value) {
    SouthDecodeGNSSlibJNI._VCVData_dUnitVariance_set(swigCPtr, this, value);
  }

  public float getDUnitVariance() {
    return SouthDecodeGNSSlibJNI._VCVData_dUnitVariance_get(swigCPtr, this);
  }

  public void setINumberOfEpochs(int value) {
    SouthDecodeGNSSlibJNI._VCVData_iNumberOfEpochs_set(swigCPtr, this, value);
  }

  public int getINumberOfEpochs() {
    return SouthDecodeGNSSlibJNI._VCVData_iNumberOfEpochs_get(swigCPtr, this);
  }

  /**
   * Takes and returns a Java char, passed straight through to the native accessor.
   */
  public void setCValid(char value) {
    SouthDecodeGNSSlibJNI._VCVData_cValid_set(swigCPtr, this, value);
  }

  public char getCValid() {
    return SouthDecodeGNSSlibJNI._VCVData_cValid_get(swigCPtr, this);
  }

  /**
   * Allocates a new native struct and owns it.
   */
  public _VCVData() {
    this(SouthDecodeGNSSlibJNI.new__VCVData(), true);
  }

}
