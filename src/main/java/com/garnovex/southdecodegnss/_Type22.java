/*
 * Holds the Dx, Dy, Dz and Ant doubles of a native struct, with each accessor forwarding the
 * swigCPtr address to SouthDecodeGNSSlibJNI. The no-argument constructor creates and owns the
 * struct, and delete, also run from finalize, frees it once.
 */
package com.garnovex.southdecodegnss;

public class _Type22 {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public _Type22(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Type22 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Owned structs are freed and the address is zeroed; wrappers that do not own their struct only
   * have their address zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Type22(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDx(double value) {
    SouthDecodeGNSSlibJNI._Type22_Dx_set(swigCPtr, this, value);
  }

  public double getDx() {
    return SouthDecodeGNSSlibJNI._Type22_Dx_get(swigCPtr, this);
  }

  public void setDy(double value) {
    SouthDecodeGNSSlibJNI._Type22_Dy_set(swigCPtr, this, value);
  }

  public double getDy() {
    return SouthDecodeGNSSlibJNI._Type22_Dy_get(swigCPtr, this);
  }

  public void setDz(double value) {
    SouthDecodeGNSSlibJNI._Type22_Dz_set(swigCPtr, this, value);
  }

  public double getDz() {
    return SouthDecodeGNSSlibJNI._Type22_Dz_get(swigCPtr, this);
  }

  public void setAnt(double value) {
    SouthDecodeGNSSlibJNI._Type22_Ant_set(swigCPtr, this, value);
  }

  public double getAnt() {
    return SouthDecodeGNSSlibJNI._Type22_Ant_get(swigCPtr, this);
  }

  /**
   * Takes ownership of a freshly allocated native struct.
   */
  public _Type22() {
    this(SouthDecodeGNSSlibJNI.new__Type22(), true);
  }

}
