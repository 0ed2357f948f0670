/*
 * Wraps a native break-chain record behind a long handle. The record holds a before K and an after
 * K value as doubles and an int type, all read and written through baseModule. Construction,
 * ownership and delete() follow the same handle-and-flag pattern as the other wrappers.
 */
package cn.fenralio.surveyor.model.base;

import java.io.Serializable;

public class BreakChain implements Serializable {
  /**
   * Intended values for getType and setType. setType passes any int to the native side without
   * checking it against these two.
   */
  public static final int TYPE_LONG = 1;
  public static final int TYPE_SHORT = 0;

  private static final long serialVersionUID = 505251109L;

  /**
   * Both fields are transient, so serializing a BreakChain records none of its native values.
   */
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public BreakChain() {
    this(baseModule.new_BreakChain(), true);
  }

  public BreakChain(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public static long getCPtr(BreakChain chain) {
    long result = 0;
    long ptr = result;
    if (null != chain)
      ptr = chain.swigCPtr;
    result = ptr;

    return result;
  }

  // Frees the native object if this wrapper owns it
  public synchronized void delete() {
    boolean owned = false;
    long nullPtr = 0L;
    long ptr = this.swigCPtr;
    if (ptr != nullPtr) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = owned;
        baseModule.delete_BreakChain(getCPtr(this));
      } else {
        this.swigCPtr = nullPtr;
      }
    }
    this.swigCPtr = nullPtr;

  }

  @Override
  public void finalize() {
    delete();
  }

  public double getAfterK() {
    return baseModule.BreakChain_getAfterK(getCPtr(this), this);
  }

  public double getBeforeK() {
    return baseModule.BreakChain_getBeforeK(getCPtr(this), this);
  }

  public int getType() {
    return baseModule.BreakChain_getType(getCPtr(this), this);
  }

  public void setAfterK(double value) {
    baseModule.BreakChain_setAfterK(getCPtr(this), this, value);
  }

  public void setBeforeK(double value) {
    baseModule.BreakChain_setBeforeK(getCPtr(this), this, value);
  }

  public void setType(int type) {
    baseModule.BreakChain_setType(getCPtr(this), this, type);
  }
}
