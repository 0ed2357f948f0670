/*
 * Java handle for a native record with three string fields: company, mobile phone and e-mail. Each
 * field is read and written through the bridge by address, and no value is cached on the Java
 * side.
 */
package com.garnovex.southdecodegnss;

public class _RightsSet {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Protected raw-address constructor. Outside callers use the no-argument constructor, which
   * allocates the record and owns it.
   */
  protected _RightsSet(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_RightsSet obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the record only when it is owned, and only once, while holding the object's lock.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__RightsSet(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCompany(String value) {
    SouthDecodeGNSSlibJNI._RightsSet_Company_set(swigCPtr, this, value);
  }

  public String getCompany() {
    return SouthDecodeGNSSlibJNI._RightsSet_Company_get(swigCPtr, this);
  }

  public void setMobilePhone(String value) {
    SouthDecodeGNSSlibJNI._RightsSet_MobilePhone_set(swigCPtr, this, value);
  }

  public String getMobilePhone() {
    return SouthDecodeGNSSlibJNI._RightsSet_MobilePhone_get(swigCPtr, this);
  }

  public void setEMAIL(String value) {
    SouthDecodeGNSSlibJNI._RightsSet_EMAIL_set(swigCPtr, this, value);
  }

  public String getEMAIL() {
    return SouthDecodeGNSSlibJNI._RightsSet_EMAIL_get(swigCPtr, this);
  }

  public _RightsSet() {
    this(SouthDecodeGNSSlibJNI.new__RightsSet(), true);
  }

}
