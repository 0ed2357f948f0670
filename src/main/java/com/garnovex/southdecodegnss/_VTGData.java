/*
 * Wraps a native struct with four double fields, dTracktrue, dTrackmag, dSpeedkn and dSpeedkm.
 * Each getter and setter forwards the swigCPtr address to SouthDecodeGNSSlibJNI. An owning wrapper
 * frees the struct once, through delete or finalize.
 */
package com.garnovex.southdecodegnss;

public class _VTGData {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public _VTGData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_VTGData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so only one caller can see a nonzero address and free it; later calls find 0 and
   * return.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__VTGData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDTracktrue(double value) {
    SouthDecodeGNSSlibJNI._VTGData_dTracktrue_set(swigCPtr, this, value);
  }

  public double getDTracktrue() {
    return SouthDecodeGNSSlibJNI._VTGData_dTracktrue_get(swigCPtr, this);
  }

  public void setDTrackmag(double value) {
    SouthDecodeGNSSlibJNI._VTGData_dTrackmag_set(swigCPtr, this, value);
  }

  public double getDTrackmag() {
    return SouthDecodeGNSSlibJNI._VTGData_dTrackmag_get(swigCPtr, this);
  }

  public void setDSpeedkn(double value) {
    SouthDecodeGNSSlibJNI._VTGData_dSpeedkn_set(swigCPtr, this, value);
  }

  public double getDSpeedkn() {
    return SouthDecodeGNSSlibJNI._VTGData_dSpeedkn_get(swigCPtr, this);
  }

  public void setDSpeedkm(double value) {
    SouthDecodeGNSSlibJNI._VTGData_dSpeedkm_set(swigCPtr, this, value);
  }

  public double getDSpeedkm() {
    return SouthDecodeGNSSlibJNI._VTGData_dSpeedkm_get(swigCPtr, this);
  }

  /**
   * Creates the native struct and takes ownership of it, so delete frees it.
   */
  public _VTGData() {
    this(SouthDecodeGNSSlibJNI.new__VTGData(), true);
  }

}
