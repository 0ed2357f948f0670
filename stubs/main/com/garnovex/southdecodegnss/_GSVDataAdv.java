package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _GSVDataAdv of libSouthDecodeGNSS (not in the sources).
 */
public class _GSVDataAdv {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _GSVDataAdv(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_GSVDataAdv obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__GSVDataAdv(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _GSVDataAdv() {
    this(SouthDecodeGNSSlibJNI.new__GSVDataAdv(), true);
  }

}
