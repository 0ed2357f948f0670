package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _CmccStaus of libSouthDecodeGNSS (not in the sources).
 */
public class _CmccStaus {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _CmccStaus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_CmccStaus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__CmccStaus(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _CmccStaus() {
    this(SouthDecodeGNSSlibJNI.new__CmccStaus(), true);
  }

}
