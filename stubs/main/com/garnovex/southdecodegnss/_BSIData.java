package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _BSIData of libSouthDecodeGNSS (not in the sources).
 * Native base station record: latitude and longitude in degrees, height, station id.
 */
public class _BSIData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _BSIData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_BSIData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__BSIData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public double getDLat() {
    return SouthDecodeGNSSlibJNI._BSIData_dLat_get(swigCPtr, this);
  }

  public double getDLon() {
    return SouthDecodeGNSSlibJNI._BSIData_dLon_get(swigCPtr, this);
  }

  public double getDAlt() {
    return SouthDecodeGNSSlibJNI._BSIData_dAlt_get(swigCPtr, this);
  }

  public String getStrBaseID() {
    return SouthDecodeGNSSlibJNI._BSIData_strBaseID_get(swigCPtr, this);
  }

  public _BSIData() {
    this(SouthDecodeGNSSlibJNI.new__BSIData(), true);
  }

}
