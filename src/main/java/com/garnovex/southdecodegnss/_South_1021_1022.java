/*
 * Java view of a native record of ten double fields, dX through Zp, each reached by a get and set
 * pair. Each accessor forwards the stored native address and this object to a matching static
 * native method. An instance comes either from the no-argument constructor, which allocates and
 * owns a record, or from the public address constructor. _South_Projection uses the address
 * constructor with ownership false to expose a record embedded in a projection. The ownership flag
 * decides whether delete frees native memory.
 */
package com.garnovex.southdecodegnss;

public class _South_1021_1022 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Takes an existing native address; pass true only if this wrapper alone should free it,
   * otherwise the record must outlive this object.
   */
  public _South_1021_1022(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(_South_1021_1022 obj) {
    // Returns 0 for null, so an absent record crosses to native code as a zero address.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native delete, so repeated calls free at most once.
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__South_1021_1022(swigCPtr);
      }
      // Cleared for owned and borrowed records alike; from here on the accessors forward address
      // 0.
      swigCPtr = 0;
    }
  }
  
  public void setDX(double value) {
    // Values pass straight through as Java doubles, with no range check on this side.
    SouthDecodeGNSSlibJNI._South_1021_1022_dX_set(swigCPtr, this, value);
  }
  
  public double getDX() {
    return SouthDecodeGNSSlibJNI._South_1021_1022_dX_get(swigCPtr, this);
  }
  
  public void setDY(double value) {
    SouthDecodeGNSSlibJNI._South_1021_1022_dY_set(swigCPtr, this, value);
  }
  
  public double getDY() {
    return SouthDecodeGNSSlibJNI._South_1021_1022_dY_get(swigCPtr, this);
  }
  
  public void setDZ(double value) {
    SouthDecodeGNSSlibJNI._South_1021_1022_dZ_set(swigCPtr, this, value);
  }
  
  public double getDZ() {
    return SouthDecodeGNSSlibJNI._South_1021_1022_dZ_get(swigCPtr, this);
  }
  
  public void setDS(double value) {
    SouthDecodeGNSSlibJNI._South_1021_1022_dS_set(swigCPtr, this, value);
  }
  
  public double getDS() {
    return SouthDecodeGNSSlibJNI._South_1021_1022_dS_get(swigCPtr, this);
  }
  
  public void setR1(double value) {
    SouthDecodeGNSSlibJNI._South_1021_1022_R1_set(swigCPtr, this, value);
  }
  
  public double getR1() {
    return SouthDecodeGNSSlibJNI._South_1021_1022_R1_get(swigCPtr, this);
  }
  
  public void setR2(double value) {
    SouthDecodeGNSSlibJNI._South_1021_1022_R2_set(swigCPtr, this, value);
  }
  
  public double getR2() {
    return SouthDecodeGNSSlibJNI._South_1021_1022_R2_get(swigCPtr, this);
  }
  
  public void setR3(double value) {
    SouthDecodeGNSSlibJNI._South_1021_1022_R3_set(swigCPtr, this, value);
  }
  
  public double getR3() {
    return SouthDecodeGNSSlibJNI._South_1021_1022_R3_get(swigCPtr, this);
  }
  
  public void setXp(double value) {
    SouthDecodeGNSSlibJNI._South_1021_1022_Xp_set(swigCPtr, this, value);
  }
  
  public double getXp() {
    return SouthDecodeGNSSlibJNI._South_1021_1022_Xp_get(swigCPtr, this);
  }
  
  public void setYp(double value) {
    SouthDecodeGNSSlibJNI._South_1021_1022_Yp_set(swigCPtr, this, value);
  }
  
  public double getYp() {
    return SouthDecodeGNSSlibJNI._South_1021_1022_Yp_get(swigCPtr, this);
  }
  
  public void setZp(double value) {
    SouthDecodeGNSSlibJNI._South_1021_1022_Zp_set(swigCPtr, this, value);
  }
  
  public double getZp() {
    return SouthDecodeGNSSlibJNI._South_1021_1022_Zp_get(swigCPtr, this);
  }
  
  public _South_1021_1022() {
    // Allocates a fresh native record and takes ownership, so delete or finalize will free it.
    this(SouthDecodeGNSSlibJNI.new__South_1021_1022(), true);
  }
  
}
