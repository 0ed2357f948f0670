/*
 * Wraps a native record that pairs one camera parameter id with a value to apply. Handle,
 * ownership and delete rules match CHC_CameraParam, and param_value takes the place of that
 * class's min and max pair.
 */
package com.velviro.gnss.sdk;

public class CHC_CameraParamSet {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CHC_CameraParamSet(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CHC_CameraParamSet obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CHC_ReceiverJNI.delete_CHC_CameraParamSet(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setParam_id(CHC_CAMERA_PARAM_ENUM value) {
    // Converts the enum with swigValue, so passing null throws NullPointerException.
    CHC_ReceiverJNI.CHC_CameraParamSet_param_id_set(swigCPtr, this, value.swigValue());
  }

  public CHC_CAMERA_PARAM_ENUM getParam_id() {
    return CHC_CAMERA_PARAM_ENUM.swigToEnum(CHC_ReceiverJNI.CHC_CameraParamSet_param_id_get(swigCPtr, this));
  }

  public void setParam_value(long value) {
    CHC_ReceiverJNI.CHC_CameraParamSet_param_value_set(swigCPtr, this, value);
  }

  public long getParam_value() {
    return CHC_ReceiverJNI.CHC_CameraParamSet_param_value_get(swigCPtr, this);
  }

  public CHC_CameraParamSet() {
    this(CHC_ReceiverJNI.new_CHC_CameraParamSet(), true);
  }

}
