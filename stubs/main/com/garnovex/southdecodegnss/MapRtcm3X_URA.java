package com.garnovex.southdecodegnss;

/**
 * Stand-in for the SWIG wrapper MapRtcm3X_URA of libSouthDecodeGNSS (not in the sources).
 */
public class MapRtcm3X_URA {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public MapRtcm3X_URA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapRtcm3X_URA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_MapRtcm3X_URA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MapRtcm3X_URA() {
    this(SouthDecodeGNSSlibJNI.new_MapRtcm3X_URA(), true);
  }

}
