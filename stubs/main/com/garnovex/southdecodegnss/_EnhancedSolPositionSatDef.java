package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper _EnhancedSolPositionSatDef of libSouthDecodeGNSS (not in the sources).
 */
public class _EnhancedSolPositionSatDef {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _EnhancedSolPositionSatDef(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_EnhancedSolPositionSatDef obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__EnhancedSolPositionSatDef(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public _EnhancedSolPositionSatDef() {
    this(SouthDecodeGNSSlibJNI.new__EnhancedSolPositionSatDef(), true);
  }

}
