/*
 * Wraps a native record holding num, Feq, SM, GT and one nested _DATA entry through a long handle.
 * Each accessor passes that handle to SouthDecodeGNSSlibJNI, so nothing is cached in Java. The
 * ownership flag decides whether delete() frees the native memory. Wrappers built by the
 * no-argument constructors own their record, while those returned by getData() do not. finalize()
 * runs delete(), so an owning wrapper that is never deleted explicitly is freed when collected.
 */
package com.garnovex.southdecodegnss;

public class _Type19 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Public, so a caller holding a raw address can wrap it; choosing cMemoryOwn true hands the free
   * of that address to this wrapper.
   */
  public _Type19(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(_Type19 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native free, and the handle is zeroed whether or not the
   * wrapper owned it, so both explicit and finalizer-driven calls end in the same state.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Type19(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setData(_Type19._DATA value) {
    // Sends the nested wrapper's handle, or 0 when value is null, together with both Java objects,
    // which stay reachable until the native call returns.
    SouthDecodeGNSSlibJNI._Type19_Data_set(swigCPtr, this, _Type19._DATA.getCPtr(value), value);
  }

  public _Type19._DATA getData() {
    long cPtr = SouthDecodeGNSSlibJNI._Type19_Data_get(swigCPtr, this);
    // Ownership false means the returned entry is never freed through this wrapper; a 0 handle
    // from native becomes null.
    return (cPtr == 0) ? null : new _Type19._DATA(cPtr, false);
  }

  public void setNum(int value) {
    SouthDecodeGNSSlibJNI._Type19_num_set(swigCPtr, this, value);
  }

  public int getNum() {
    return SouthDecodeGNSSlibJNI._Type19_num_get(swigCPtr, this);
  }

  public void setFeq(int value) {
    SouthDecodeGNSSlibJNI._Type19_Feq_set(swigCPtr, this, value);
  }

  public int getFeq() {
    return SouthDecodeGNSSlibJNI._Type19_Feq_get(swigCPtr, this);
  }

  /**
   * SM is an int field that only this record type among the ones here carries.
   */
  public void setSM(int value) {
    SouthDecodeGNSSlibJNI._Type19_SM_set(swigCPtr, this, value);
  }

  public int getSM() {
    return SouthDecodeGNSSlibJNI._Type19_SM_get(swigCPtr, this);
  }

  public void setGT(double value) {
    SouthDecodeGNSSlibJNI._Type19_GT_set(swigCPtr, this, value);
  }

  public double getGT() {
    return SouthDecodeGNSSlibJNI._Type19_GT_get(swigCPtr, this);
  }

  public _Type19() {
    // Creates and owns a new native record; pair it with delete() to release it without waiting
    // for finalization.
    this(SouthDecodeGNSSlibJNI.new__Type19(), true);
  }

  public static class _DATA {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    
    protected _DATA(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }
    
    /**
     * Protected access still reaches this from the outer class's setData because both are in the
     * same package.
     */
    protected static long getCPtr(_Type19._DATA obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
      delete();
    }

    /**
     * Frees only when owned; a non-owning entry from getData() just has its handle zeroed, leaving
     * the native entry intact.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          SouthDecodeGNSSlibJNI.delete__Type19__DATA(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setG(int value) {
      SouthDecodeGNSSlibJNI._Type19__DATA_G_set(swigCPtr, this, value);
    }

    public int getG() {
      return SouthDecodeGNSSlibJNI._Type19__DATA_G_get(swigCPtr, this);
    }

    public void setM(int value) {
      SouthDecodeGNSSlibJNI._Type19__DATA_M_set(swigCPtr, this, value);
    }

    public int getM() {
      return SouthDecodeGNSSlibJNI._Type19__DATA_M_get(swigCPtr, this);
    }

    public void setPC(int value) {
      SouthDecodeGNSSlibJNI._Type19__DATA_PC_set(swigCPtr, this, value);
    }

    public int getPC() {
      return SouthDecodeGNSSlibJNI._Type19__DATA_PC_get(swigCPtr, this);
    }

    public void setFDQ(double value) {
      SouthDecodeGNSSlibJNI._Type19__DATA_fDQ_set(swigCPtr, this, value);
    }

    public double getFDQ() {
      return SouthDecodeGNSSlibJNI._Type19__DATA_fDQ_get(swigCPtr, this);
    }

    public void setID(int value) {
      SouthDecodeGNSSlibJNI._Type19__DATA_ID_set(swigCPtr, this, value);
    }

    public int getID() {
      return SouthDecodeGNSSlibJNI._Type19__DATA_ID_get(swigCPtr, this);
    }

    public void setFPseudorange(double value) {
      SouthDecodeGNSSlibJNI._Type19__DATA_fPseudorange_set(swigCPtr, this, value);
    }

    public double getFPseudorange() {
      return SouthDecodeGNSSlibJNI._Type19__DATA_fPseudorange_get(swigCPtr, this);
    }

    /**
     * FMPError and FPseudorange are doubles on this entry, while G, M, PC and ID are ints.
     */
    public void setFMPError(double value) {
      SouthDecodeGNSSlibJNI._Type19__DATA_fMPError_set(swigCPtr, this, value);
    }

    public double getFMPError() {
      return SouthDecodeGNSSlibJNI._Type19__DATA_fMPError_get(swigCPtr, this);
    }

    public _DATA() {
      // Owning constructor: the native entry is freed when this wrapper is deleted or finalized.
      this(SouthDecodeGNSSlibJNI.new__Type19__DATA(), true);
    }

  }

}
