package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _DateData of libSouthDecodeGNSS (not in the sources).
 * Native year, month and day fields.
 */
public class _DateData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _DateData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_DateData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__DateData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getNYear() {
    return SouthDecodeGNSSlibJNI._DateData_nYear_get(swigCPtr, this);
  }

  public int getNMonth() {
    return SouthDecodeGNSSlibJNI._DateData_nMonth_get(swigCPtr, this);
  }

  public int getNDay() {
    return SouthDecodeGNSSlibJNI._DateData_nDay_get(swigCPtr, this);
  }

  public _DateData() {
    this(SouthDecodeGNSSlibJNI.new__DateData(), true);
  }

}
