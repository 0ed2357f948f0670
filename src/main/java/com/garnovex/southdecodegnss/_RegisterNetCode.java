/*
 * Java handle for a native record with an integer mode and two string fields. Each accessor
 * forwards the stored native address to the bridge. Because the raw-address constructor is public,
 * any caller can wrap an existing record with an ownership flag of its choosing.
 */
package com.garnovex.southdecodegnss;

public class _RegisterNetCode {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _RegisterNetCode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_RegisterNetCode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native record once, and only if this wrapper owns it. Later calls, and calls on
   * non-owning wrappers, just leave the address at zero.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__RegisterNetCode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setMode(int value) {
    SouthDecodeGNSSlibJNI._RegisterNetCode_Mode_set(swigCPtr, this, value);
  }

  public int getMode() {
    return SouthDecodeGNSSlibJNI._RegisterNetCode_Mode_get(swigCPtr, this);
  }

  public void setPrompt(String value) {
    SouthDecodeGNSSlibJNI._RegisterNetCode_prompt_set(swigCPtr, this, value);
  }

  public String getPrompt() {
    return SouthDecodeGNSSlibJNI._RegisterNetCode_prompt_get(swigCPtr, this);
  }

  public void setDOC(String value) {
    SouthDecodeGNSSlibJNI._RegisterNetCode_DOC_set(swigCPtr, this, value);
  }

  public String getDOC() {
    return SouthDecodeGNSSlibJNI._RegisterNetCode_DOC_get(swigCPtr, this);
  }

  /**
   * Allocates a new record that this wrapper owns.
   */
  public _RegisterNetCode() {
    this(SouthDecodeGNSSlibJNI.new__RegisterNetCode(), true);
  }

}
