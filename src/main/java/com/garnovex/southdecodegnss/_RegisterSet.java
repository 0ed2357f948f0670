/*
 * Java handle for a native settings record. It has integer language and sub-function fields, plus
 * string fields for an ini path, a version, a server and an authorization value. Values live only
 * in native memory, and this class forwards each get and set through the bridge. Outside the
 * package, instances come from the public no-argument constructor, which owns the record and later
 * frees it.
 */
package com.garnovex.southdecodegnss;

public class _RegisterSet {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Protected, so raw addresses can be wrapped only within the package or by subclasses.
   */
  protected _RegisterSet(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_RegisterSet obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native free, so re-entering finds nothing to free.
   * The zeroed address makes repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__RegisterSet(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLanguage(int value) {
    SouthDecodeGNSSlibJNI._RegisterSet_Language_set(swigCPtr, this, value);
  }

  public int getLanguage() {
    return SouthDecodeGNSSlibJNI._RegisterSet_Language_get(swigCPtr, this);
  }

  public void setPathIni(String value) {
    SouthDecodeGNSSlibJNI._RegisterSet_PathIni_set(swigCPtr, this, value);
  }

  public String getPathIni() {
    return SouthDecodeGNSSlibJNI._RegisterSet_PathIni_get(swigCPtr, this);
  }

  public void setSubFunction(int value) {
    SouthDecodeGNSSlibJNI._RegisterSet_SubFunction_set(swigCPtr, this, value);
  }

  public int getSubFunction() {
    return SouthDecodeGNSSlibJNI._RegisterSet_SubFunction_get(swigCPtr, this);
  }

  public void setSoftawreVer(String value) {
    SouthDecodeGNSSlibJNI._RegisterSet_SoftawreVer_set(swigCPtr, this, value);
  }

  public String getSoftawreVer() {
    return SouthDecodeGNSSlibJNI._RegisterSet_SoftawreVer_get(swigCPtr, this);
  }

  public void setCodeServer(String value) {
    SouthDecodeGNSSlibJNI._RegisterSet_CodeServer_set(swigCPtr, this, value);
  }

  public String getCodeServer() {
    return SouthDecodeGNSSlibJNI._RegisterSet_CodeServer_get(swigCPtr, this);
  }

  public void setAuthorization(String value) {
    SouthDecodeGNSSlibJNI._RegisterSet_authorization_set(swigCPtr, this, value);
  }

  public String getAuthorization() {
    return SouthDecodeGNSSlibJNI._RegisterSet_authorization_get(swigCPtr, this);
  }

  public _RegisterSet() {
    this(SouthDecodeGNSSlibJNI.new__RegisterSet(), true);
  }

}
