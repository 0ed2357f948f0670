/*
 * Wraps a native struct that is reached only through the long address in swigCPtr. Each getter and
 * setter passes that address and the wrapper itself to a static SouthDecodeGNSSlibJNI method. The
 * no-argument constructor asks the native side for a new struct and owns it, while getData returns
 * a non-owning _DATA view of the Data field. delete frees native memory at most once, and only
 * when owned; finalize calls it when the collector reclaims the wrapper.
 */
package com.garnovex.southdecodegnss;

public class _Type21 {
  /**
   * True only for a wrapper that must release its native struct; delete clears it before the
   * native free, so a later call cannot free the struct twice.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address; 0 means there is no struct, either because none was given or because delete
   * already released it.
   */
  private transient long swigCPtr;

  public _Type21(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers hand this object's address to native calls; a null argument maps to 0, so
   * getCPtr(null) returns 0.
   */
  public static long getCPtr(_Type21 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads, or a thread and the finalizer, cannot both pass the nonzero
   * check and free the same struct; after it runs, every accessor passes address 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Type21(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setFeq(int value) {
    SouthDecodeGNSSlibJNI._Type21_Feq_set(swigCPtr, this, value);
  }

  public int getFeq() {
    return SouthDecodeGNSSlibJNI._Type21_Feq_get(swigCPtr, this);
  }

  public void setSM(int value) {
    SouthDecodeGNSSlibJNI._Type21_SM_set(swigCPtr, this, value);
  }

  public int getSM() {
    return SouthDecodeGNSSlibJNI._Type21_SM_get(swigCPtr, this);
  }

  public void setNum(int value) {
    SouthDecodeGNSSlibJNI._Type21_num_set(swigCPtr, this, value);
  }

  public int getNum() {
    return SouthDecodeGNSSlibJNI._Type21_num_get(swigCPtr, this);
  }

  public void setGT(double value) {
    SouthDecodeGNSSlibJNI._Type21_GT_set(swigCPtr, this, value);
  }

  public double getGT() {
    return SouthDecodeGNSSlibJNI._Type21_GT_get(swigCPtr, this);
  }

  /**
   * The address of value is read through _DATA.getCPtr, so passing null sends 0 to the native
   * setter.
   */
  public void setData(_DATA value) {
    SouthDecodeGNSSlibJNI._Type21_Data_set(swigCPtr, this, _DATA.getCPtr(value), value);
  }

  public _DATA getData() {
    // The wrapper is built with ownership false, so its delete or finalization only zeroes its own
    // address and never frees the struct.
    long cPtr = SouthDecodeGNSSlibJNI._Type21_Data_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _DATA(cPtr, false);
  }

  /**
   * Allocates a new native struct and takes ownership of it, so delete on this wrapper frees it.
   */
  public _Type21() {
    this(SouthDecodeGNSSlibJNI.new__Type21(), true);
  }

  /**
   * Nested wrapper with the same ownership and release rules as _Type21; its address-taking
   * constructor and getCPtr are protected, so only package code and subclasses can build one from
   * a raw address.
   */
  static public class _DATA {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected _DATA(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(_DATA obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    /**
     * Frees through delete__Type21__DATA only when owned; once the address is 0, repeat calls do
     * nothing.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          SouthDecodeGNSSlibJNI.delete__Type21__DATA(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setID(int value) {
      SouthDecodeGNSSlibJNI._Type21__DATA_ID_set(swigCPtr, this, value);
    }

    public int getID() {
      return SouthDecodeGNSSlibJNI._Type21__DATA_ID_get(swigCPtr, this);
    }

    public void setG(int value) {
      SouthDecodeGNSSlibJNI._Type21__DATA_G_set(swigCPtr, this, value);
    }

    public int getG() {
      return SouthDecodeGNSSlibJNI._Type21__DATA_G_get(swigCPtr, this);
    }

    public void setIOD(int value) {
      SouthDecodeGNSSlibJNI._Type21__DATA_IOD_set(swigCPtr, this, value);
    }

    public int getIOD() {
      return SouthDecodeGNSSlibJNI._Type21__DATA_IOD_get(swigCPtr, this);
    }

    public void setPC(int value) {
      SouthDecodeGNSSlibJNI._Type21__DATA_PC_set(swigCPtr, this, value);
    }

    public int getPC() {
      return SouthDecodeGNSSlibJNI._Type21__DATA_PC_get(swigCPtr, this);
    }

    public void setPR_SF(int value) {
      SouthDecodeGNSSlibJNI._Type21__DATA_PR_SF_set(swigCPtr, this, value);
    }

    public int getPR_SF() {
      return SouthDecodeGNSSlibJNI._Type21__DATA_PR_SF_get(swigCPtr, this);
    }

    public void setFPRC(double value) {
      SouthDecodeGNSSlibJNI._Type21__DATA_fPRC_set(swigCPtr, this, value);
    }

    public double getFPRC() {
      return SouthDecodeGNSSlibJNI._Type21__DATA_fPRC_get(swigCPtr, this);
    }

    public void setR_SF(int value) {
      SouthDecodeGNSSlibJNI._Type21__DATA_R_SF_set(swigCPtr, this, value);
    }

    public int getR_SF() {
      return SouthDecodeGNSSlibJNI._Type21__DATA_R_SF_get(swigCPtr, this);
    }

    public void setFRRC(double value) {
      SouthDecodeGNSSlibJNI._Type21__DATA_fRRC_set(swigCPtr, this, value);
    }

    public double getFRRC() {
      return SouthDecodeGNSSlibJNI._Type21__DATA_fRRC_get(swigCPtr, this);
    }

    public void setFDQ(double value) {
      SouthDecodeGNSSlibJNI._Type21__DATA_fDQ_set(swigCPtr, this, value);
    }

    public double getFDQ() {
      return SouthDecodeGNSSlibJNI._Type21__DATA_fDQ_get(swigCPtr, this);
    }

    public void setFMPError(double value) {
      SouthDecodeGNSSlibJNI._Type21__DATA_fMPError_set(swigCPtr, this, value);
    }

    public double getFMPError() {
      return SouthDecodeGNSSlibJNI._Type21__DATA_fMPError_get(swigCPtr, this);
    }

    /**
     * Public way to create an owning _DATA, for example one filled field by field and then passed
     * to _Type21.setData.
     */
    public _DATA() {
      this(SouthDecodeGNSSlibJNI.new__Type21__DATA(), true);
    }

  }

}
