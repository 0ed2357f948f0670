/*
 * Java handle for a native record that holds an integer id, a single-character flag and a
 * floating-point interval. Each field is read and written through the native bridge using the
 * stored address. Ownership and release follow the same delete-once rule as the other record
 * wrappers.
 */
package com.garnovex.southdecodegnss;

public class _RTCM30_Message {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _RTCM30_Message(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_RTCM30_Message obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native record at most once, and only when it is owned. Afterwards the address is
   * zero.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__RTCM30_Message(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setMessageId(int value) {
    SouthDecodeGNSSlibJNI._RTCM30_Message_MessageId_set(swigCPtr, this, value);
  }

  public int getMessageId() {
    return SouthDecodeGNSSlibJNI._RTCM30_Message_MessageId_get(swigCPtr, this);
  }

  public void setSync_Flag(char value) {
    SouthDecodeGNSSlibJNI._RTCM30_Message_Sync_Flag_set(swigCPtr, this, value);
  }

  public char getSync_Flag() {
    return SouthDecodeGNSSlibJNI._RTCM30_Message_Sync_Flag_get(swigCPtr, this);
  }

  public void setTransmission_interval(double value) {
    SouthDecodeGNSSlibJNI._RTCM30_Message_Transmission_interval_set(swigCPtr, this, value);
  }

  public double getTransmission_interval() {
    return SouthDecodeGNSSlibJNI._RTCM30_Message_Transmission_interval_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native record and takes ownership of it.
   */
  public _RTCM30_Message() {
    this(SouthDecodeGNSSlibJNI.new__RTCM30_Message(), true);
  }

}
