package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _GSAData of libSouthDecodeGNSS (not in the sources).
 */
public class _GSAData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _GSAData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_GSAData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__GSAData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _GSAData() {
    this(SouthDecodeGNSSlibJNI.new__GSAData(), true);
  }

}
