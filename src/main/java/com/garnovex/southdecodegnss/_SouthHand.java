/*
 * Wraps a native record of five string fields behind Java get and set pairs. Each accessor
 * forwards the native address held in swigCPtr, together with this object, to a static method of
 * SouthDecodeGNSSlibJNI. The public constructor allocates the record and owns it. Owned memory is
 * freed once, by delete or by finalize at garbage collection.
 */
package com.garnovex.southdecodegnss;

public class _SouthHand {
  /**
   * Native address of the record; 0 means there is none, and delete resets it to 0.
   */
  private transient long swigCPtr;
  /**
   * True when delete must free the native record rather than just forget its address.
   */
  protected transient boolean swigCMemOwn;
  
  protected _SouthHand(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(_SouthHand obj) {
    // A null wrapper yields address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so a second delete, or finalize after an
        // explicit delete, cannot free the record twice; synchronized stops two threads from both
        // passing this check.
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__SouthHand(swigCPtr);
      }
      // Zeroed for non-owning wrappers too, so the wrapper stops pointing at memory it never
      // freed.
      swigCPtr = 0;
    }
  }
  
  public void setRNDID(String value) {
    SouthDecodeGNSSlibJNI._SouthHand_RNDID_set(swigCPtr, this, value);
  }
  
  public String getRNDID() {
    return SouthDecodeGNSSlibJNI._SouthHand_RNDID_get(swigCPtr, this);
  }
  
  public void setPID(String value) {
    SouthDecodeGNSSlibJNI._SouthHand_PID_set(swigCPtr, this, value);
  }
  
  public String getPID() {
    return SouthDecodeGNSSlibJNI._SouthHand_PID_get(swigCPtr, this);
  }
  
  public void setSN(String value) {
    SouthDecodeGNSSlibJNI._SouthHand_SN_set(swigCPtr, this, value);
  }
  
  public String getSN() {
    return SouthDecodeGNSSlibJNI._SouthHand_SN_get(swigCPtr, this);
  }
  
  public void setHandPID(String value) {
    SouthDecodeGNSSlibJNI._SouthHand_HandPID_set(swigCPtr, this, value);
  }
  
  public String getHandPID() {
    return SouthDecodeGNSSlibJNI._SouthHand_HandPID_get(swigCPtr, this);
  }
  
  public void setHandSN(String value) {
    SouthDecodeGNSSlibJNI._SouthHand_HandSN_set(swigCPtr, this, value);
  }
  
  public String getHandSN() {
    return SouthDecodeGNSSlibJNI._SouthHand_HandSN_get(swigCPtr, this);
  }
  
  public _SouthHand() {
    this(SouthDecodeGNSSlibJNI.new__SouthHand(), true);
  }
  
}
