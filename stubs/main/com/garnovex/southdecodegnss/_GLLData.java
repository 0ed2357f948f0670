package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _GLLData of libSouthDecodeGNSS (not in the sources).
 */
public class _GLLData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _GLLData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_GLLData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__GLLData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _GLLData() {
    this(SouthDecodeGNSSlibJNI.new__GLLData(), true);
  }

}
