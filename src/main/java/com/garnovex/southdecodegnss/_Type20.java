/*
 * Wraps a native record holding num, Feq, GT and one nested _DATA entry through a long handle. Its
 * nested entry adds IOD and HF to the fields seen in the other types. Every property read or write
 * is one call into SouthDecodeGNSSlibJNI with the stored handle. An ownership flag limits freeing
 * to wrappers made by the no-argument constructors or adopted with cMemoryOwn true. getData()
 * always returns a non-owning wrapper or null.
 */
package com.garnovex.southdecodegnss;

public class _Type20 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Stores the address and ownership as given; nothing checks the address, and a 0 address behaves
   * like an already deleted wrapper in delete().
   */
  public _Type20(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Null maps to handle 0, which lets native calls receive an absent wrapper argument.
   */
  public static long getCPtr(_Type20 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized on the wrapper, so concurrent calls cannot free the same owned address twice;
   * after the first call the handle is 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Type20(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setData(_Type20._DATA value) {
    // Both the wrappers and their handles go to native, and both wrappers stay reachable during
    // the call; a null value becomes handle 0.
    SouthDecodeGNSSlibJNI._Type20_Data_set(swigCPtr, this, _Type20._DATA.getCPtr(value), value);
  }

  public _Type20._DATA getData() {
    long cPtr = SouthDecodeGNSSlibJNI._Type20_Data_get(swigCPtr, this);
    // Ownership false: deleting or discarding the returned entry never frees native memory; a 0
    // handle from native comes back as null.
    return (cPtr == 0) ? null : new _Type20._DATA(cPtr, false);
  }

  public void setNum(int value) {
    SouthDecodeGNSSlibJNI._Type20_num_set(swigCPtr, this, value);
  }

  public int getNum() {
    return SouthDecodeGNSSlibJNI._Type20_num_get(swigCPtr, this);
  }

  public void setFeq(int value) {
    SouthDecodeGNSSlibJNI._Type20_Feq_set(swigCPtr, this, value);
  }

  public int getFeq() {
    return SouthDecodeGNSSlibJNI._Type20_Feq_get(swigCPtr, this);
  }

  public void setGT(double value) {
    SouthDecodeGNSSlibJNI._Type20_GT_set(swigCPtr, this, value);
  }

  public double getGT() {
    return SouthDecodeGNSSlibJNI._Type20_GT_get(swigCPtr, this);
  }

  public _Type20() {
    // Allocates and owns a new native record, freed by delete() or by finalize().
    this(SouthDecodeGNSSlibJNI.new__Type20(), true);
  }

  public static class _DATA {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    
    /**
     * Protected, so outside the package, entries come only from getData() (non-owning) or the
     * public no-argument constructor (owning).
     */
    protected _DATA(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }
    
    protected static long getCPtr(_Type20._DATA obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
      delete();
    }

    /**
     * Same rule as the outer delete(): native free happens only once and only when owned, and the
     * handle is 0 afterwards.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          SouthDecodeGNSSlibJNI.delete__Type20__DATA(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setG(int value) {
      SouthDecodeGNSSlibJNI._Type20__DATA_G_set(swigCPtr, this, value);
    }

    public int getG() {
      return SouthDecodeGNSSlibJNI._Type20__DATA_G_get(swigCPtr, this);
    }

    /**
     * IOD and HF are int fields found only on this entry type among the ones shown.
     */
    public void setIOD(int value) {
      SouthDecodeGNSSlibJNI._Type20__DATA_IOD_set(swigCPtr, this, value);
    }

    public int getIOD() {
      return SouthDecodeGNSSlibJNI._Type20__DATA_IOD_get(swigCPtr, this);
    }

    public void setPC(int value) {
      SouthDecodeGNSSlibJNI._Type20__DATA_PC_set(swigCPtr, this, value);
    }

    public int getPC() {
      return SouthDecodeGNSSlibJNI._Type20__DATA_PC_get(swigCPtr, this);
    }

    public void setFDQ(double value) {
      SouthDecodeGNSSlibJNI._Type20__DATA_fDQ_set(swigCPtr, this, value);
    }

    public double getFDQ() {
      return SouthDecodeGNSSlibJNI._Type20__DATA_fDQ_get(swigCPtr, this);
    }

    public void setCLOC(int value) {
      SouthDecodeGNSSlibJNI._Type20__DATA_CLOC_set(swigCPtr, this, value);
    }

    public int getCLOC() {
      return SouthDecodeGNSSlibJNI._Type20__DATA_CLOC_get(swigCPtr, this);
    }

    public void setID(int value) {
      SouthDecodeGNSSlibJNI._Type20__DATA_ID_set(swigCPtr, this, value);
    }

    public int getID() {
      return SouthDecodeGNSSlibJNI._Type20__DATA_ID_get(swigCPtr, this);
    }

    public void setFPhase(double value) {
      SouthDecodeGNSSlibJNI._Type20__DATA_fPhase_set(swigCPtr, this, value);
    }

    public double getFPhase() {
      return SouthDecodeGNSSlibJNI._Type20__DATA_fPhase_get(swigCPtr, this);
    }

    public void setHF(int value) {
      SouthDecodeGNSSlibJNI._Type20__DATA_HF_set(swigCPtr, this, value);
    }

    public int getHF() {
      return SouthDecodeGNSSlibJNI._Type20__DATA_HF_get(swigCPtr, this);
    }

    public _DATA() {
      // Owning constructor: allocates a standalone native entry that lives until this wrapper's
      // delete() or finalize().
      this(SouthDecodeGNSSlibJNI.new__Type20__DATA(), true);
    }

  }

}
