/*
 * Wraps a native struct holding the int fields nMsgSubType, nOperatorID, nGnssFlag, nMultMessage
 * and nMode, plus a VectorPseudorangDiffDATA Data0 field. All reads and writes go through
 * SouthDecodeGNSSlibJNI with the swigCPtr address. The no-argument constructor allocates and owns
 * the struct, and delete frees it at most once.
 */
package com.garnovex.southdecodegnss;

public class _Type59 {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public _Type59(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_Type59 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Type59(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNMsgSubType(int value) {
    SouthDecodeGNSSlibJNI._Type59_nMsgSubType_set(swigCPtr, this, value);
  }

  public int getNMsgSubType() {
    return SouthDecodeGNSSlibJNI._Type59_nMsgSubType_get(swigCPtr, this);
  }

  public void setNOperatorID(int value) {
    SouthDecodeGNSSlibJNI._Type59_nOperatorID_set(swigCPtr, this, value);
  }

  public int getNOperatorID() {
    return SouthDecodeGNSSlibJNI._Type59_nOperatorID_get(swigCPtr, this);
  }

  public void setNGnssFlag(int value) {
    SouthDecodeGNSSlibJNI._Type59_nGnssFlag_set(swigCPtr, this, value);
  }

  public int getNGnssFlag() {
    return SouthDecodeGNSSlibJNI._Type59_nGnssFlag_get(swigCPtr, this);
  }

  public void setNMultMessage(int value) {
    SouthDecodeGNSSlibJNI._Type59_nMultMessage_set(swigCPtr, this, value);
  }

  public int getNMultMessage() {
    return SouthDecodeGNSSlibJNI._Type59_nMultMessage_get(swigCPtr, this);
  }

  public void setNMode(int value) {
    SouthDecodeGNSSlibJNI._Type59_nMode_set(swigCPtr, this, value);
  }

  public int getNMode() {
    return SouthDecodeGNSSlibJNI._Type59_nMode_get(swigCPtr, this);
  }

  /**
   * Sends the vector's address, or 0 when value is null, as obtained from
   * VectorPseudorangDiffDATA.getCPtr.
   */
  public void setData0(VectorPseudorangDiffDATA value) {
    SouthDecodeGNSSlibJNI._Type59_Data0_set(swigCPtr, this, VectorPseudorangDiffDATA.getCPtr(value), value);
  }

  public VectorPseudorangDiffDATA getData0() {
    // The wrapper it returns does not own the vector, so its delete only zeroes its own address; a
    // 0 address from the native getter becomes null.
    long cPtr = SouthDecodeGNSSlibJNI._Type59_Data0_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorPseudorangDiffDATA(cPtr, false);
  }

  public _Type59() {
    this(SouthDecodeGNSSlibJNI.new__Type59(), true);
  }

}
