/*
 * Exposes the x, y and z doubles of a native struct through getters and setters that forward the
 * swigCPtr address to SouthDecodeGNSSlibJNI. Release follows the owned-or-borrowed rule in delete.
 */
package com.garnovex.southdecodegnss;

public class _Type3 {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public _Type3(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Type3 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Type3(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setX(double value) {
    SouthDecodeGNSSlibJNI._Type3_x_set(swigCPtr, this, value);
  }

  public double getX() {
    return SouthDecodeGNSSlibJNI._Type3_x_get(swigCPtr, this);
  }

  public void setY(double value) {
    SouthDecodeGNSSlibJNI._Type3_y_set(swigCPtr, this, value);
  }

  public double getY() {
    return SouthDecodeGNSSlibJNI._Type3_y_get(swigCPtr, this);
  }

  public void setZ(double value) {
    SouthDecodeGNSSlibJNI._Type3_z_set(swigCPtr, this, value);
  }

  public double getZ() {
    return SouthDecodeGNSSlibJNI._Type3_z_get(swigCPtr, this);
  }

  /**
   * Creates an owning wrapper; a wrapper built from an address with cMemoryOwn false never frees
   * its struct.
   */
  public _Type3() {
    this(SouthDecodeGNSSlibJNI.new__Type3(), true);
  }

}
