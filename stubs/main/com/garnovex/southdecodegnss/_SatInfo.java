package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _SatInfo of libSouthDecodeGNSS (not in the sources).
 * One satellite of a _GSVData list. dSNR holds five values: azimuth, elevation and three signal strengths.
 */
public class _SatInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _SatInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_SatInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__SatInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getNPRN() {
    return SouthDecodeGNSSlibJNI._SatInfo_nPRN_get(swigCPtr, this);
  }

  public int getNAzimuth() {
    return SouthDecodeGNSSlibJNI._SatInfo_nAzimuth_get(swigCPtr, this);
  }

  public int getNElev() {
    return SouthDecodeGNSSlibJNI._SatInfo_nElev_get(swigCPtr, this);
  }

  public int getNStatus() {
    return SouthDecodeGNSSlibJNI._SatInfo_nStatus_get(swigCPtr, this);
  }

  public double[] getDSNR() {
    return SouthDecodeGNSSlibJNI._SatInfo_dSNR_get(swigCPtr, this);
  }

  public _SatInfo() {
    this(SouthDecodeGNSSlibJNI.new__SatInfo(), true);
  }

}
