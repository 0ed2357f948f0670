/*
 * Mirrors the same handle-and-ownership wrapper for a record that holds num, Feq, GT and one
 * nested _DATA entry. Reads and writes go straight through SouthDecodeGNSSlibJNI with the stored
 * handle, so values always reflect native memory at call time. Memory is freed only through
 * delete() on an owning wrapper, either explicitly or from finalize(). Wrappers returned by
 * getData() never own their entry.
 */
package com.garnovex.southdecodegnss;

public class _Type18 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Adopts an existing native address; with cMemoryOwn true, this wrapper will free that address
   * when deleted, so two owning wrappers for one address would both free it.
   */
  public _Type18(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Lets native calls take a wrapper argument that may be null, with null mapped to handle 0.
   */
  public static long getCPtr(_Type18 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads calling delete() cannot both see a nonzero owned handle and
   * free it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Type18(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setData(_Type18._DATA value) {
    // The nested entry's handle is read through the package-visible getCPtr of _DATA before being
    // sent to native.
    SouthDecodeGNSSlibJNI._Type18_Data_set(swigCPtr, this, _Type18._DATA.getCPtr(value), value);
  }

  public _Type18._DATA getData() {
    long cPtr = SouthDecodeGNSSlibJNI._Type18_Data_get(swigCPtr, this);
    // The new wrapper gets ownership false, so dropping it or deleting it leaves the native entry
    // in place.
    return (cPtr == 0) ? null : new _Type18._DATA(cPtr, false);
  }

  public void setNum(int value) {
    SouthDecodeGNSSlibJNI._Type18_num_set(swigCPtr, this, value);
  }

  public int getNum() {
    return SouthDecodeGNSSlibJNI._Type18_num_get(swigCPtr, this);
  }

  public void setFeq(int value) {
    SouthDecodeGNSSlibJNI._Type18_Feq_set(swigCPtr, this, value);
  }

  public int getFeq() {
    return SouthDecodeGNSSlibJNI._Type18_Feq_get(swigCPtr, this);
  }

  public void setGT(double value) {
    SouthDecodeGNSSlibJNI._Type18_GT_set(swigCPtr, this, value);
  }

  public double getGT() {
    return SouthDecodeGNSSlibJNI._Type18_GT_get(swigCPtr, this);
  }

  public _Type18() {
    this(SouthDecodeGNSSlibJNI.new__Type18(), true);
  }

  public static class _DATA {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    
    /**
     * Protected, so outside the package, non-owning entries come only from getData() and owning
     * ones only from the public no-argument constructor.
     */
    protected _DATA(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }
    
    protected static long getCPtr(_Type18._DATA obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
      delete();
    }

    /**
     * Same release rule as the outer class: at most one native free per owned entry, and
     * afterwards the handle is 0 for every accessor.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          SouthDecodeGNSSlibJNI.delete__Type18__DATA(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setG(int value) {
      SouthDecodeGNSSlibJNI._Type18__DATA_G_set(swigCPtr, this, value);
    }

    public int getG() {
      return SouthDecodeGNSSlibJNI._Type18__DATA_G_get(swigCPtr, this);
    }

    public void setM(int value) {
      SouthDecodeGNSSlibJNI._Type18__DATA_M_set(swigCPtr, this, value);
    }

    public int getM() {
      return SouthDecodeGNSSlibJNI._Type18__DATA_M_get(swigCPtr, this);
    }

    public void setPC(int value) {
      SouthDecodeGNSSlibJNI._Type18__DATA_PC_set(swigCPtr, this, value);
    }

    public int getPC() {
      return SouthDecodeGNSSlibJNI._Type18__DATA_PC_get(swigCPtr, this);
    }

    public void setFDQ(double value) {
      SouthDecodeGNSSlibJNI._Type18__DATA_fDQ_set(swigCPtr, this, value);
    }

    public double getFDQ() {
      return SouthDecodeGNSSlibJNI._Type18__DATA_fDQ_get(swigCPtr, this);
    }

    /**
     * CLOC is an int field on this entry, like G, M, PC and ID; FDQ and FPhase are doubles.
     */
    public void setCLOC(int value) {
      SouthDecodeGNSSlibJNI._Type18__DATA_CLOC_set(swigCPtr, this, value);
    }

    public int getCLOC() {
      return SouthDecodeGNSSlibJNI._Type18__DATA_CLOC_get(swigCPtr, this);
    }

    public void setID(int value) {
      SouthDecodeGNSSlibJNI._Type18__DATA_ID_set(swigCPtr, this, value);
    }

    public int getID() {
      return SouthDecodeGNSSlibJNI._Type18__DATA_ID_get(swigCPtr, this);
    }

    public void setFPhase(double value) {
      SouthDecodeGNSSlibJNI._Type18__DATA_fPhase_set(swigCPtr, this, value);
    }

    public double getFPhase() {
      return SouthDecodeGNSSlibJNI._Type18__DATA_fPhase_get(swigCPtr, this);
    }

    public _DATA() {
      // Owning constructor: the native entry lives until this wrapper's delete() or finalize().
      this(SouthDecodeGNSSlibJNI.new__Type18__DATA(), true);
    }

  }

}
