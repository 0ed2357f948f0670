/*
 * Wraps a native record holding an index, color, code and shutting mode values, and a shutting
 * time, all read and written through CHC_ReceiverJNI calls keyed by the held address. The public
 * constructor allocates and owns a record, and the protected one adopts an address. delete frees
 * the record only when it is owned, then zeroes the handle, so repeat calls do nothing.
 */
package com.velviro.gnss.sdk;

public class CHC_CameraParamCompose {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CHC_CameraParamCompose(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CHC_CameraParamCompose obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Accessors called after delete still run, but they pass 0 as the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CHC_ReceiverJNI.delete_CHC_CameraParamCompose(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIndex(short value) {
    CHC_ReceiverJNI.CHC_CameraParamCompose_index_set(swigCPtr, this, value);
  }

  public short getIndex() {
    return CHC_ReceiverJNI.CHC_CameraParamCompose_index_get(swigCPtr, this);
  }

  /**
   * Mode and time values are Java long, and the setters pass them to native code unchanged.
   */
  public void setColor_mode(long value) {
    CHC_ReceiverJNI.CHC_CameraParamCompose_color_mode_set(swigCPtr, this, value);
  }

  public long getColor_mode() {
    return CHC_ReceiverJNI.CHC_CameraParamCompose_color_mode_get(swigCPtr, this);
  }

  public void setCode_mode(long value) {
    CHC_ReceiverJNI.CHC_CameraParamCompose_code_mode_set(swigCPtr, this, value);
  }

  public long getCode_mode() {
    return CHC_ReceiverJNI.CHC_CameraParamCompose_code_mode_get(swigCPtr, this);
  }

  public void setShutting_mode(long value) {
    CHC_ReceiverJNI.CHC_CameraParamCompose_shutting_mode_set(swigCPtr, this, value);
  }

  public long getShutting_mode() {
    return CHC_ReceiverJNI.CHC_CameraParamCompose_shutting_mode_get(swigCPtr, this);
  }

  public void setShutting_time(long value) {
    CHC_ReceiverJNI.CHC_CameraParamCompose_shutting_time_set(swigCPtr, this, value);
  }

  public long getShutting_time() {
    return CHC_ReceiverJNI.CHC_CameraParamCompose_shutting_time_get(swigCPtr, this);
  }

  public CHC_CameraParamCompose() {
    this(CHC_ReceiverJNI.new_CHC_CameraParamCompose(), true);
  }

}
