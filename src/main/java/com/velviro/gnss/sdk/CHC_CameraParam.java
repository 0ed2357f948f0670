/*
 * Wraps a native camera parameter range record: an enum id with min and max limits. Accessors
 * forward the held address to CHC_ReceiverJNI, and delete frees the record only when this object
 * owns it, then zeroes the handle.
 */
package com.velviro.gnss.sdk;

public class CHC_CameraParam {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CHC_CameraParam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CHC_CameraParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CHC_ReceiverJNI.delete_CHC_CameraParam(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setParam_id(CHC_CAMERA_PARAM_ENUM value) {
    // Sends the enum as its integer through swigValue, so a null value throws NullPointerException
    // before any native call.
    CHC_ReceiverJNI.CHC_CameraParam_param_id_set(swigCPtr, this, value.swigValue());
  }

  public CHC_CAMERA_PARAM_ENUM getParam_id() {
    // Turns the stored integer back into an enum constant through swigToEnum.
    return CHC_CAMERA_PARAM_ENUM.swigToEnum(CHC_ReceiverJNI.CHC_CameraParam_param_id_get(swigCPtr, this));
  }

  public void setParam_min(long value) {
    CHC_ReceiverJNI.CHC_CameraParam_param_min_set(swigCPtr, this, value);
  }

  public long getParam_min() {
    return CHC_ReceiverJNI.CHC_CameraParam_param_min_get(swigCPtr, this);
  }

  public void setParam_max(long value) {
    CHC_ReceiverJNI.CHC_CameraParam_param_max_set(swigCPtr, this, value);
  }

  public long getParam_max() {
    return CHC_ReceiverJNI.CHC_CameraParam_param_max_get(swigCPtr, this);
  }

  public CHC_CameraParam() {
    this(CHC_ReceiverJNI.new_CHC_CameraParam(), true);
  }

}
