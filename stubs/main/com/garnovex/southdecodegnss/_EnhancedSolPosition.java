package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _EnhancedSolPosition of libSouthDecodeGNSS (not in the sources).
 */
public class _EnhancedSolPosition {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _EnhancedSolPosition(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_EnhancedSolPosition obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__EnhancedSolPosition(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _EnhancedSolPosition() {
    this(SouthDecodeGNSSlibJNI.new__EnhancedSolPosition(), true);
  }

}
