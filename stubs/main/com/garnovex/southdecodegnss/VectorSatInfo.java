package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper VectorSatInfo of libSouthDecodeGNSS (not in the sources).
 * Native list of _SatInfo records.
 */
public class VectorSatInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorSatInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorSatInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_VectorSatInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int size() {
    return SouthDecodeGNSSlibJNI.VectorSatInfo_size(swigCPtr, this);
  }

  public _SatInfo get(int i) {
    return new _SatInfo(SouthDecodeGNSSlibJNI.VectorSatInfo_get(swigCPtr, this, i), false);
  }

  public VectorSatInfo() {
    this(SouthDecodeGNSSlibJNI.new_VectorSatInfo(), true);
  }

}
