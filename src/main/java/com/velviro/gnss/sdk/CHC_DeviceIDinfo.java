/*
 * Wraps a native record of three identifiers (machine, main board and radio), each a Java long
 * read and written through CHC_ReceiverJNI with the held address. The public constructor allocates
 * and owns the record. delete frees it at most once, guarded by the ownership flag and
 * synchronized against the finalizer, then zeroes the handle.
 */
package com.velviro.gnss.sdk;

public class CHC_DeviceIDinfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CHC_DeviceIDinfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CHC_DeviceIDinfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CHC_ReceiverJNI.delete_CHC_DeviceIDinfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * IDs pass between Java and native code as long values, unchanged in both directions.
   */
  public void setMachineID(long value) {
    CHC_ReceiverJNI.CHC_DeviceIDinfo_machineID_set(swigCPtr, this, value);
  }

  public long getMachineID() {
    return CHC_ReceiverJNI.CHC_DeviceIDinfo_machineID_get(swigCPtr, this);
  }

  public void setMainBoardID(long value) {
    CHC_ReceiverJNI.CHC_DeviceIDinfo_mainBoardID_set(swigCPtr, this, value);
  }

  public long getMainBoardID() {
    return CHC_ReceiverJNI.CHC_DeviceIDinfo_mainBoardID_get(swigCPtr, this);
  }

  public void setRadioID(long value) {
    CHC_ReceiverJNI.CHC_DeviceIDinfo_radioID_set(swigCPtr, this, value);
  }

  public long getRadioID() {
    return CHC_ReceiverJNI.CHC_DeviceIDinfo_radioID_get(swigCPtr, this);
  }

  public CHC_DeviceIDinfo() {
    this(CHC_ReceiverJNI.new_CHC_DeviceIDinfo(), true);
  }

}
