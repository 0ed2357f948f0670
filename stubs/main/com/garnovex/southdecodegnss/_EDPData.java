package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _EDPData of libSouthDecodeGNSS (not in the sources).
 */
public class _EDPData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _EDPData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_EDPData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__EDPData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _EDPData() {
    this(SouthDecodeGNSSlibJNI.new__EDPData(), true);
  }

}
