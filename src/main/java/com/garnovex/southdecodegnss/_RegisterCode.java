/*
 * Java handle for a native registration record. It holds integer dates and mode, an integer array
 * and several string fields, all stored in native memory and reached by address through the bridge
 * class. The raw-address constructor is protected. Code outside the package that is not a subclass
 * can therefore only use the public no-argument constructor, which allocates an owned record.
 */
package com.garnovex.southdecodegnss;

public class _RegisterCode {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Open only to the package and to subclasses. It takes the address and ownership flag as given,
   * without checking them.
   */
  protected _RegisterCode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_RegisterCode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that concurrent calls, including the finalizer, free the native record only
   * once. Ownership is dropped before the free, and the address is zeroed after it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__RegisterCode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setM_Lic_Date(int value) {
    SouthDecodeGNSSlibJNI._RegisterCode_m_Lic_Date_set(swigCPtr, this, value);
  }

  public int getM_Lic_Date() {
    return SouthDecodeGNSSlibJNI._RegisterCode_m_Lic_Date_get(swigCPtr, this);
  }

  public void setM_Last_Date(int value) {
    SouthDecodeGNSSlibJNI._RegisterCode_m_Last_Date_set(swigCPtr, this, value);
  }

  public int getM_Last_Date() {
    return SouthDecodeGNSSlibJNI._RegisterCode_m_Last_Date_get(swigCPtr, this);
  }

  public void setM_GN(int[] value) {
    SouthDecodeGNSSlibJNI._RegisterCode_m_GN_set(swigCPtr, this, value);
  }

  /**
   * Returns the array that the native bridge builds, so its length comes from the native side and
   * not from anything this wrapper stores.
   */
  public int[] getM_GN() {
    return SouthDecodeGNSSlibJNI._RegisterCode_m_GN_get(swigCPtr, this);
  }

  /**
   * No string value is kept on the Java side, so every get goes back to native memory through the
   * bridge.
   */
  public void setJSH(String value) {
    SouthDecodeGNSSlibJNI._RegisterCode_JSH_set(swigCPtr, this, value);
  }

  public String getJSH() {
    return SouthDecodeGNSSlibJNI._RegisterCode_JSH_get(swigCPtr, this);
  }

  public void setMode(int value) {
    SouthDecodeGNSSlibJNI._RegisterCode_Mode_set(swigCPtr, this, value);
  }

  public int getMode() {
    return SouthDecodeGNSSlibJNI._RegisterCode_Mode_get(swigCPtr, this);
  }

  public void setPID(String value) {
    SouthDecodeGNSSlibJNI._RegisterCode_PID_set(swigCPtr, this, value);
  }

  public String getPID() {
    return SouthDecodeGNSSlibJNI._RegisterCode_PID_get(swigCPtr, this);
  }

  public void setHandJSH(String value) {
    SouthDecodeGNSSlibJNI._RegisterCode_HandJSH_set(swigCPtr, this, value);
  }

  public String getHandJSH() {
    return SouthDecodeGNSSlibJNI._RegisterCode_HandJSH_get(swigCPtr, this);
  }

  public void setHandPID(String value) {
    SouthDecodeGNSSlibJNI._RegisterCode_HandPID_set(swigCPtr, this, value);
  }

  public String getHandPID() {
    return SouthDecodeGNSSlibJNI._RegisterCode_HandPID_get(swigCPtr, this);
  }

  public _RegisterCode() {
    this(SouthDecodeGNSSlibJNI.new__RegisterCode(), true);
  }

}
