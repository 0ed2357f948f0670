package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _ARHData of libSouthDecodeGNSS (not in the sources).
 */
public class _ARHData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _ARHData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_ARHData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__ARHData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _ARHData() {
    this(SouthDecodeGNSSlibJNI.new__ARHData(), true);
  }

}
