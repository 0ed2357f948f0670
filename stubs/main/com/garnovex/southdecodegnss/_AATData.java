package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _AATData of libSouthDecodeGNSS (not in the sources).
 */
public class _AATData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _AATData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_AATData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__AATData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _AATData() {
    this(SouthDecodeGNSSlibJNI.new__AATData(), true);
  }

}
