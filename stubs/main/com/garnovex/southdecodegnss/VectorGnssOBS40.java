package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper VectorGnssOBS40 of libSouthDecodeGNSS (not in the sources).
 */
public class VectorGnssOBS40 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorGnssOBS40(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorGnssOBS40 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_VectorGnssOBS40(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorGnssOBS40() {
    this(SouthDecodeGNSSlibJNI.new_VectorGnssOBS40(), true);
  }

}
