package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _ZDAData of libSouthDecodeGNSS (not in the sources).
 */
public class _ZDAData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _ZDAData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_ZDAData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__ZDAData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _ZDAData() {
    this(SouthDecodeGNSSlibJNI.new__ZDAData(), true);
  }

}
