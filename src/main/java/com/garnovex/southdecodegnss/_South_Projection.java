/*
 * Wraps a native projection record that holds one _South_1021_1022 member and one _South_1025
 * member. The getters return non-owning wrappers over those members. Such a wrapper stays valid
 * only while this projection's native record exists.
 */
package com.garnovex.southdecodegnss;

public class _South_Projection {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Protected, so code outside the package and its subclasses gets projections only from the
   * public constructor, which owns its record.
   */
  protected _South_Projection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(_South_Projection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__South_Projection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setM_South_1021_1022(_South_1021_1022 value) {
    // Passes the member's address (0 for null) together with the wrapper object itself.
    SouthDecodeGNSSlibJNI._South_Projection_m_South_1021_1022_set(swigCPtr, this, _South_1021_1022.getCPtr(value), value);
  }
  
  public _South_1021_1022 getM_South_1021_1022() {
    long cPtr = SouthDecodeGNSSlibJNI._South_Projection_m_South_1021_1022_get(swigCPtr, this);
    // Ownership false: deleting the returned wrapper leaves the member alone, and it must not be
    // used after this projection is deleted; address 0 yields null.
    return (cPtr == 0) ? null : new _South_1021_1022(cPtr, false);
  }
  
  public void setM_South_1025(_South_1025 value) {
    SouthDecodeGNSSlibJNI._South_Projection_m_South_1025_set(swigCPtr, this, _South_1025.getCPtr(value), value);
  }
  
  public _South_1025 getM_South_1025() {
    long cPtr = SouthDecodeGNSSlibJNI._South_Projection_m_South_1025_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _South_1025(cPtr, false);
  }
  
  public _South_Projection() {
    this(SouthDecodeGNSSlibJNI.new__South_Projection(), true);
  }
  
}
