/*
 * Wraps a native bridge record behind a long handle. The record has a name and a list of pier
 * layouts, both reached through baseModule. The no-argument constructor owns its native object,
 * and delete() frees it only in that case.
 */
package cn.fenralio.surveyor.model.base;

import java.io.Serializable;

public class Bridge implements Serializable {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Bridge() {
    this(baseModule.new_Bridge(), true);
  }

  public Bridge(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public static long getCPtr(Bridge bridgeL) {
    long result = 0;
    long ptr = result;
    if (null != bridgeL)
      ptr = bridgeL.swigCPtr;
    result = ptr;

    return result;
  }

  // Frees the native object if this wrapper owns it
  public synchronized void delete() {
    boolean owned = false;
    if (this.swigCPtr != 0L)
      if (this.swigCMemOwn) {
        this.swigCMemOwn = owned;
        baseModule.delete_Bridge(getCPtr(this));
      } else {
        this.swigCPtr = 0;
      }
    this.swigCPtr = 0;
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getName() {
    return baseModule.Bridge_getName(getCPtr(this), this);
  }

  /**
   * Each call builds a fresh PierLayoutArray around the returned handle with ownership false. It
   * does not cache the wrapper between calls.
   */
  public PierLayoutArray getPierLayouts() {
    return new PierLayoutArray(baseModule.Bridge_getPierLayouts(getCPtr(this), this), false);
  }

  public void setName(String name) {
    baseModule.Bridge_setName(getCPtr(this), this, name);
  }

  /**
   * Returns the native name, so any code that prints or lists a Bridge through toString shows its
   * name.
   */
  @Override
  public String toString() {
    return getName();
  }
}
