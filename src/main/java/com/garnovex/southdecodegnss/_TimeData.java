/*
 * Wraps a native time record of int nHour, int nMinute and double dSecond. The UTCTime getters of
 * _TCMData and _TRIData also return this type as a borrowed member view.
 */
package com.garnovex.southdecodegnss;

public class _TimeData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Those getters pass ownership false, so delete on such a view only zeroes the address.
   */
  public _TimeData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(_TimeData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__TimeData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setNHour(int value) {
    SouthDecodeGNSSlibJNI._TimeData_nHour_set(swigCPtr, this, value);
  }
  
  public int getNHour() {
    return SouthDecodeGNSSlibJNI._TimeData_nHour_get(swigCPtr, this);
  }
  
  public void setNMinute(int value) {
    SouthDecodeGNSSlibJNI._TimeData_nMinute_set(swigCPtr, this, value);
  }
  
  public int getNMinute() {
    return SouthDecodeGNSSlibJNI._TimeData_nMinute_get(swigCPtr, this);
  }
  
  public void setDSecond(double value) {
    // Seconds are a double, so fractional values pass through; no range is checked here.
    SouthDecodeGNSSlibJNI._TimeData_dSecond_set(swigCPtr, this, value);
  }
  
  public double getDSecond() {
    return SouthDecodeGNSSlibJNI._TimeData_dSecond_get(swigCPtr, this);
  }
  
  public _TimeData() {
    // Allocates and owns a fresh record.
    this(SouthDecodeGNSSlibJNI.new__TimeData(), true);
  }
  
}
