package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper VectorGnssPseudorangDiffDATA of libSouthDecodeGNSS (not in the sources).
 */
public class VectorGnssPseudorangDiffDATA {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorGnssPseudorangDiffDATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorGnssPseudorangDiffDATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_VectorGnssPseudorangDiffDATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorGnssPseudorangDiffDATA() {
    this(SouthDecodeGNSSlibJNI.new_VectorGnssPseudorangDiffDATA(), true);
  }

}
