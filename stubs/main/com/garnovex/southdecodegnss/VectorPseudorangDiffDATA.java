package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper VectorPseudorangDiffDATA of libSouthDecodeGNSS (not in the sources).
 */
public class VectorPseudorangDiffDATA {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorPseudorangDiffDATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorPseudorangDiffDATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_VectorPseudorangDiffDATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorPseudorangDiffDATA() {
    this(SouthDecodeGNSSlibJNI.new_VectorPseudorangDiffDATA(), true);
  }

}
