package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _GSTData of libSouthDecodeGNSS (not in the sources).
 */
public class _GSTData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _GSTData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_GSTData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__GSTData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _GSTData() {
    this(SouthDecodeGNSSlibJNI.new__GSTData(), true);
  }

}
