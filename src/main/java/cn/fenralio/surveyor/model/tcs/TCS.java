/*
 * Wraps a native TCS object reached through tcsModelsJNI calls on a stored address. Its name,
 * default middle offset and element list live natively, and new instances are built natively from
 * an existing TCS plus distances, ratios, offsets or a reference line. Equality and hashing use
 * the address and ownership flag, not contents.
 */
package cn.fenralio.surveyor.model.tcs;

import cn.fenralio.surveyor.model.base.BasePoint;

public class TCS {
  private transient long swigCPtr;

  public transient boolean swigCMemOwn;

  public TCS(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(TCS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        tcsModelsJNI.delete_TCS(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  /**
   * Each derived constructor hands the source TCS and reference line over by address, with null
   * sent as 0, and owns the native object it gets back.
   */
  public TCS(TCS tcs, BasePoint refLine, double ratio, double dis) {
    this(tcsModelsJNI.new_TCS__SWIG_3(getCPtr(tcs), tcs, BasePoint.getCPtr(refLine), refLine, ratio, dis), true);
  }
  public TCS(TCS tcs, BasePoint refLine, double dis) {
    this(tcsModelsJNI.new_TCS__SWIG_2(getCPtr(tcs), tcs, BasePoint.getCPtr(refLine), refLine, dis), true);
  }
  public TCS(TCS tcs, double dis, boolean isOnTCS) {
    this(tcsModelsJNI.new_TCS__SWIG_0(getCPtr(tcs), tcs, dis, isOnTCS), true);
  }
  public TCS(TCS tcs, double dis, double defaultOffset, boolean isOnTCS) {
    this(tcsModelsJNI.new_TCS__SWIG_1(getCPtr(tcs), tcs, dis, defaultOffset, isOnTCS), true);
  }

  public TCS(TCS tcs, double dis) {
    this(tcsModelsJNI.new_TCS__SWIG_4(getCPtr(tcs), tcs, dis), true);
  }

  @Override
  public String toString() {
    return getName();
  }

  /**
   * The list wrapper is non-owning and skips the zero-to-null check, so deleting it never frees
   * the list.
   */
  public TcsElementArray getTCSElementList() {
    return new TcsElementArray(tcsModelsJNI.TCS_getTCSElementList(this.swigCPtr, this), false);
  }

  public String getName() {
    return tcsModelsJNI.TCS_getName(this.swigCPtr, this);
  }

  public void setName(String name) {
    tcsModelsJNI.TCS_setName(this.swigCPtr, this, name);
  }

  public double getDefaultMiddleOffset() {
    return tcsModelsJNI.TCS_getDefaultMiddleOffset(this.swigCPtr, this);
  }

  public void setDefaultMiddleOffset(double offset) {
    tcsModelsJNI.TCS_setDefaultMiddleOffset(this.swigCPtr, this, offset);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o){
      return true;
    }
    if (o == null || getClass() != o.getClass()){
      return false;
    }
    TCS tcs = (TCS) o;
    // A match needs the same address and the same ownership flag. After delete both fields are
    // reset, so any two deleted wrappers are equal.
    return (this.swigCPtr == tcs.swigCPtr) && (this.swigCMemOwn == tcs.swigCMemOwn);
  }

  @Override
  public int hashCode() {
    // XOR of the address halves: address 0x100000002 folds to 3, giving 94 when owning and 93 when
    // not.
    int result = (int) (this.swigCPtr ^ (this.swigCPtr >>> 32));
    return 31 * result + (this.swigCMemOwn ? 1 : 0);
  }
}
