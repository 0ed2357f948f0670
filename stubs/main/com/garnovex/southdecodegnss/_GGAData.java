package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _GGAData of libSouthDecodeGNSS (not in the sources).
 */
public class _GGAData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _GGAData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_GGAData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__GGAData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _GGAData() {
    this(SouthDecodeGNSSlibJNI.new__GGAData(), true);
  }

}
