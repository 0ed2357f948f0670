package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _SatelliteSV of libSouthDecodeGNSS (not in the sources).
 * Native satellite id record; m_SatelliteSystem is the system code of the PRN.
 */
public class _SatelliteSV {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _SatelliteSV(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_SatelliteSV obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__SatelliteSV(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public short getM_SatelliteSystem() {
    return SouthDecodeGNSSlibJNI._SatelliteSV_m_SatelliteSystem_get(swigCPtr, this);
  }

  public _SatelliteSV() {
    this(SouthDecodeGNSSlibJNI.new__SatelliteSV(), true);
  }

}
