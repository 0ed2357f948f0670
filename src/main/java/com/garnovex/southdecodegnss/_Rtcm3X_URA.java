/*
 * Wraps a native record whose only field is the double SSR_URA, which is read and written through
 * JNI using the held address. The no-argument constructor allocates and owns the record, and
 * delete or finalize releases it once.
 */
package com.garnovex.southdecodegnss;

public class _Rtcm3X_URA {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _Rtcm3X_URA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Rtcm3X_URA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * A second call finds address 0 and returns at once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Rtcm3X_URA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSSR_URA(double value) {
    SouthDecodeGNSSlibJNI._Rtcm3X_URA_SSR_URA_set(swigCPtr, this, value);
  }

  public double getSSR_URA() {
    return SouthDecodeGNSSlibJNI._Rtcm3X_URA_SSR_URA_get(swigCPtr, this);
  }

  public _Rtcm3X_URA() {
    this(SouthDecodeGNSSlibJNI.new__Rtcm3X_URA(), true);
  }

}
