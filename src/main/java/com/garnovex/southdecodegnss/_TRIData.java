/*
 * Java handle to a native record with embedded _DateData and _TimeData members, UTCDate and
 * UTCTime. The record also holds an int Status and five doubles: A, B, X, Y and Z. Scalar
 * accessors forward the held address and this object to static native methods. The date and time
 * getters wrap member addresses without ownership, so those wrappers are tied to this record's
 * lifetime. Only a record created by the no-argument constructor, or passed in with ownership
 * true, is freed by delete.
 */
package com.garnovex.southdecodegnss;

public class _TRIData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * With cMemoryOwn false the record must be freed elsewhere and must outlive this wrapper.
   */
  public _TRIData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(_TRIData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Reached only once per owned record, because ownership is cleared just above.
        SouthDecodeGNSSlibJNI.delete__TRIData(swigCPtr);
      }
      // Zeroed whether or not memory was freed.
      swigCPtr = 0;
    }
  }
  
  public void setUTCDate(_DateData value) {
    // The date wrapper's address (0 for null) is sent along with the object itself.
    SouthDecodeGNSSlibJNI._TRIData_UTCDate_set(swigCPtr, this, _DateData.getCPtr(value), value);
  }
  
  public _DateData getUTCDate() {
    long cPtr = SouthDecodeGNSSlibJNI._TRIData_UTCDate_get(swigCPtr, this);
    // Borrowed view: delete on it frees nothing, and address 0 becomes null.
    return (cPtr == 0) ? null : new _DateData(cPtr, false);
  }
  
  public void setUTCTime(_TimeData value) {
    SouthDecodeGNSSlibJNI._TRIData_UTCTime_set(swigCPtr, this, _TimeData.getCPtr(value), value);
  }
  
  public _TimeData getUTCTime() {
    long cPtr = SouthDecodeGNSSlibJNI._TRIData_UTCTime_get(swigCPtr, this);
    // Same borrowing rule as the date getter.
    return (cPtr == 0) ? null : new _TimeData(cPtr, false);
  }
  
  public void setStatus(int value) {
    SouthDecodeGNSSlibJNI._TRIData_Status_set(swigCPtr, this, value);
  }
  
  public int getStatus() {
    return SouthDecodeGNSSlibJNI._TRIData_Status_get(swigCPtr, this);
  }
  
  public void setA(double value) {
    SouthDecodeGNSSlibJNI._TRIData_A_set(swigCPtr, this, value);
  }
  
  public double getA() {
    return SouthDecodeGNSSlibJNI._TRIData_A_get(swigCPtr, this);
  }
  
  public void setB(double value) {
    SouthDecodeGNSSlibJNI._TRIData_B_set(swigCPtr, this, value);
  }
  
  public double getB() {
    return SouthDecodeGNSSlibJNI._TRIData_B_get(swigCPtr, this);
  }
  
  public void setX(double value) {
    SouthDecodeGNSSlibJNI._TRIData_X_set(swigCPtr, this, value);
  }
  
  public double getX() {
    return SouthDecodeGNSSlibJNI._TRIData_X_get(swigCPtr, this);
  }
  
  public void setY(double value) {
    SouthDecodeGNSSlibJNI._TRIData_Y_set(swigCPtr, this, value);
  }
  
  public double getY() {
    return SouthDecodeGNSSlibJNI._TRIData_Y_get(swigCPtr, this);
  }
  
  public void setZ(double value) {
    SouthDecodeGNSSlibJNI._TRIData_Z_set(swigCPtr, this, value);
  }
  
  public double getZ() {
    return SouthDecodeGNSSlibJNI._TRIData_Z_get(swigCPtr, this);
  }
  
  public _TRIData() {
    // Allocates and owns a new native record.
    this(SouthDecodeGNSSlibJNI.new__TRIData(), true);
  }
  
}
