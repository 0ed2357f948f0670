package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _GSVData of libSouthDecodeGNSS (not in the sources).
 * Native satellites-in-view record: the satellite list and the in-view and locked counts.
 */
public class _GSVData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _GSVData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_GSVData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__GSVData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorSatInfo getM_SatInfoArray() {
    long cPtr = SouthDecodeGNSSlibJNI._GSVData_m_SatInfoArray_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorSatInfo(cPtr, false);
  }

  public int getNViewSatNum() {
    return SouthDecodeGNSSlibJNI._GSVData_nViewSatNum_get(swigCPtr, this);
  }

  public int getNLockSatNum() {
    return SouthDecodeGNSSlibJNI._GSVData_nLockSatNum_get(swigCPtr, this);
  }

  public _GSVData() {
    this(SouthDecodeGNSSlibJNI.new__GSVData(), true);
  }

}
