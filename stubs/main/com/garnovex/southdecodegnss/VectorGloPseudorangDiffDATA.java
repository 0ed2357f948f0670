package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper VectorGloPseudorangDiffDATA of libSouthDecodeGNSS (not in the sources).
 */
public class VectorGloPseudorangDiffDATA {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorGloPseudorangDiffDATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorGloPseudorangDiffDATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_VectorGloPseudorangDiffDATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorGloPseudorangDiffDATA() {
    this(SouthDecodeGNSSlibJNI.new_VectorGloPseudorangDiffDATA(), true);
  }

}
