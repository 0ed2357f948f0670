/*
 * Wraps a native _RMCData record, forwarding each read and write through SouthDecodeGNSSlibJNI
 * with the address in swigCPtr, so no value is kept in Java. The no-argument constructor owns a
 * new record that delete or finalize frees once, and the date and time members come back as new
 * non-owning wrappers.
 */
package com.garnovex.southdecodegnss;

public class _RMCData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _RMCData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_RMCData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing ownership before the native free and zeroing the address after it makes a repeated
   * delete, or a later finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__RMCData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * cInvalidate is carried as a Java short, so callers can pass values only in -32768..32767.
   */
  public void setCInvalidate(short value) {
    SouthDecodeGNSSlibJNI._RMCData_cInvalidate_set(swigCPtr, this, value);
  }

  public short getCInvalidate() {
    return SouthDecodeGNSSlibJNI._RMCData_cInvalidate_get(swigCPtr, this);
  }

  public void setDLat(double value) {
    SouthDecodeGNSSlibJNI._RMCData_dLat_set(swigCPtr, this, value);
  }

  public double getDLat() {
    return SouthDecodeGNSSlibJNI._RMCData_dLat_get(swigCPtr, this);
  }

  public void setDLon(double value) {
    SouthDecodeGNSSlibJNI._RMCData_dLon_set(swigCPtr, this, value);
  }

  public double getDLon() {
    return SouthDecodeGNSSlibJNI._RMCData_dLon_get(swigCPtr, this);
  }

  public void setDSpeed(double value) {
    SouthDecodeGNSSlibJNI._RMCData_dSpeed_set(swigCPtr, this, value);
  }

  public double getDSpeed() {
    return SouthDecodeGNSSlibJNI._RMCData_dSpeed_get(swigCPtr, this);
  }

  public void setDTracktrue(double value) {
    SouthDecodeGNSSlibJNI._RMCData_dTracktrue_set(swigCPtr, this, value);
  }

  public double getDTracktrue() {
    return SouthDecodeGNSSlibJNI._RMCData_dTracktrue_get(swigCPtr, this);
  }

  public void setUTCDate(_DateData value) {
    SouthDecodeGNSSlibJNI._RMCData_UTCDate_set(swigCPtr, this, _DateData.getCPtr(value), value);
  }

  /**
   * Returns a fresh wrapper on every call, or null when the native address is 0; its ownership is
   * false, so calling delete on it never frees memory.
   */
  public _DateData getUTCDate() {
    long cPtr = SouthDecodeGNSSlibJNI._RMCData_UTCDate_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _DateData(cPtr, false);
  }

  public void setUTCTime(_TimeData value) {
    SouthDecodeGNSSlibJNI._RMCData_UTCTime_set(swigCPtr, this, _TimeData.getCPtr(value), value);
  }

  public _TimeData getUTCTime() {
    long cPtr = SouthDecodeGNSSlibJNI._RMCData_UTCTime_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _TimeData(cPtr, false);
  }

  /**
   * Creates a new native record owned by this wrapper.
   */
  public _RMCData() {
    this(SouthDecodeGNSSlibJNI.new__RMCData(), true);
  }

}
