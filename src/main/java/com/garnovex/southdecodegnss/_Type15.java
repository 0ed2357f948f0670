/*
 * Wraps a native record through a long handle, with a count and one nested _DATA entry. Every
 * getter and setter forwards the handle to SouthDecodeGNSSlibJNI, so no field value is held on the
 * Java side. Each wrapper carries an ownership flag, and only owning wrappers free native memory
 * in delete(). finalize() also calls delete().
 */
package com.garnovex.southdecodegnss;

public class _Type15 {
  /**
   * Native address of the record; it is 0 for a null wrapper in getCPtr and after delete().
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native record; wrappers handed out by getData() get
   * false.
   */
  protected transient boolean swigCMemOwn;
  
  public _Type15(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(_Type15 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }

  /**
   * Repeated calls do nothing: the flag is cleared and the handle zeroed, so a second call or a
   * later finalize() skips the native free, and an owned record is released at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__Type15(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setData(_Type15._DATA value) {
    // A null value goes to native as handle 0. Passing this and value as well keeps both wrappers
    // reachable, and so not finalized, while the native call runs.
    SouthDecodeGNSSlibJNI._Type15_Data_set(swigCPtr, this, _Type15._DATA.getCPtr(value), value);
  }

  public _Type15._DATA getData() {
    long cPtr = SouthDecodeGNSSlibJNI._Type15_Data_get(swigCPtr, this);
    // The entry is wrapped with ownership false, so delete() on it only clears its handle; a 0
    // handle from native comes back as null.
    return (cPtr == 0) ? null : new _Type15._DATA(cPtr, false);
  }

  public void setNum(int value) {
    SouthDecodeGNSSlibJNI._Type15_num_set(swigCPtr, this, value);
  }

  public int getNum() {
    return SouthDecodeGNSSlibJNI._Type15_num_get(swigCPtr, this);
  }

  public _Type15() {
    // Allocates a fresh native record and takes ownership of it, so this object's delete() or
    // finalize() frees it.
    this(SouthDecodeGNSSlibJNI.new__Type15(), true);
  }

  public static class _DATA {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    
    protected _DATA(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }
    
    protected static long getCPtr(_Type15._DATA obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          SouthDecodeGNSSlibJNI.delete__Type15__DATA(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setID(char value) {
      SouthDecodeGNSSlibJNI._Type15__DATA_ID_set(swigCPtr, this, value);
    }

    public char getID() {
      return SouthDecodeGNSSlibJNI._Type15__DATA_ID_get(swigCPtr, this);
    }

    public void setSat_type(char value) {
      SouthDecodeGNSSlibJNI._Type15__DATA_Sat_type_set(swigCPtr, this, value);
    }

    public char getSat_type() {
      return SouthDecodeGNSSlibJNI._Type15__DATA_Sat_type_get(swigCPtr, this);
    }

    public void setIonospheric(double value) {
      SouthDecodeGNSSlibJNI._Type15__DATA_Ionospheric_set(swigCPtr, this, value);
    }

    public double getIonospheric() {
      return SouthDecodeGNSSlibJNI._Type15__DATA_Ionospheric_get(swigCPtr, this);
    }

    public void setIonosphericRate(double value) {
      SouthDecodeGNSSlibJNI._Type15__DATA_IonosphericRate_set(swigCPtr, this, value);
    }

    public double getIonosphericRate() {
      return SouthDecodeGNSSlibJNI._Type15__DATA_IonosphericRate_get(swigCPtr, this);
    }

    public _DATA() {
      // Allocates a standalone native entry that this wrapper owns, unlike the non-owning ones
      // that getData() returns.
      this(SouthDecodeGNSSlibJNI.new__Type15__DATA(), true);
    }

  }

}
