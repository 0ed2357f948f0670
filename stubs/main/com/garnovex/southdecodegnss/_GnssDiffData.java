package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _GnssDiffData of libSouthDecodeGNSS (not in the sources).
 */
public class _GnssDiffData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _GnssDiffData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_GnssDiffData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__GnssDiffData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _GnssDiffData() {
    this(SouthDecodeGNSSlibJNI.new__GnssDiffData(), true);
  }

}
