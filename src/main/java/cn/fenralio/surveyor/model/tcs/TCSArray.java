/*
 * Wraps a native list of TCS objects, forwarding the list address and arguments to tcsModelsJNI.
 * Any element address it returns is wrapped in a non-owning TCS, or turned into null for 0. add
 * and set have many overloads, taking an existing TCS with a reference line, ratio, distance,
 * offset or flag; a name and offset; or nothing. Each overload maps to its own numbered native
 * entry. Only lists from the no-argument and copy constructors are owned and freed by delete.
 */
package cn.fenralio.surveyor.model.tcs;

import cn.fenralio.surveyor.model.base.BasePoint;

public class TCSArray {
  private transient long swigCPtr;

  public transient boolean swigCMemOwn;

  public TCSArray(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(TCSArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The address is zeroed after the first call, so later calls and finalize do nothing. The native
   * list is freed only while ownership is set.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        tcsModelsJNI.delete_TCSArray(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  /**
   * The copy is built natively from listPtr's address, with null sent as 0, and is owned by the
   * new wrapper.
   */
  public TCSArray(TCSArray listPtr) {
    this(tcsModelsJNI.new_TCSArray__SWIG_1(getCPtr(listPtr), listPtr), true);
  }

  public TCSArray() {
    this(tcsModelsJNI.new_TCSArray__SWIG_0(), true);
  }

  /**
   * Native entry numbers do not follow declaration order: this form calls entry 11 and the next
   * calls 9. Match an overload to its entry by parameter list.
   */
  public TCS add(int index, TCS tcs, BasePoint refLine, double ratio, double dis) {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_11(this.swigCPtr, this, index, TCS.getCPtr(tcs), tcs, BasePoint.getCPtr(refLine), refLine, ratio, dis);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS add(int index, TCS tcs, BasePoint refLine, double ratio) {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_9(this.swigCPtr, this, index, TCS.getCPtr(tcs), tcs, BasePoint.getCPtr(refLine), refLine, ratio);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  /**
   * Java picks overloads by argument types. add(3, tcs, 1.5, true) reaches this indexed form,
   * while add(tcs, 1.5, true) reaches add(TCS, double, boolean). An int in a double slot widens,
   * so add(tcs, 2) calls add(TCS, double) with 2.0.
   */
  public TCS add(int index, TCS tcs, double dis, boolean isOnTCS) {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_5(this.swigCPtr, this, index, TCS.getCPtr(tcs), tcs, dis, isOnTCS);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS add(int index, TCS tcs, double dis, double poffset, boolean isOnTCS) {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_7(this.swigCPtr, this, index, TCS.getCPtr(tcs), tcs, dis, poffset, isOnTCS);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS add(int index, TCS tcs, double poffset) {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_13(this.swigCPtr, this, index, TCS.getCPtr(tcs), tcs, poffset);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  /**
   * The String forms take a name and offset in place of a source TCS, and the name is handed to
   * native code unchanged.
   */
  public TCS add(int index, String name, double poffset) {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_3(this.swigCPtr, this, index, name, poffset);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS add(int index) {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_1(this.swigCPtr, this, index);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS add(TCS tcs, BasePoint refLine, double ratio, double dis) {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_10(this.swigCPtr, this, TCS.getCPtr(tcs), tcs, BasePoint.getCPtr(refLine), refLine, ratio, dis);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS add(TCS tcs, BasePoint refLine, double ratio) {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_8(this.swigCPtr, this, TCS.getCPtr(tcs), tcs, BasePoint.getCPtr(refLine), refLine, ratio);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS add(TCS tcs, double dis, boolean isOnTCS) {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_4(this.swigCPtr, this, TCS.getCPtr(tcs), tcs, dis, isOnTCS);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS add(TCS tcs, double dis, double poffset, boolean isOnTCS) {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_6(this.swigCPtr, this, TCS.getCPtr(tcs), tcs, dis, poffset, isOnTCS);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS add(TCS tcs, double poffset) {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_12(this.swigCPtr, this, TCS.getCPtr(tcs), tcs, poffset);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS add(String name, double poffset) {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_2(this.swigCPtr, this, name, poffset);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS add() {
    long cPtr = tcsModelsJNI.TCSArray_add__SWIG_0(this.swigCPtr, this);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public void clear() {
    tcsModelsJNI.TCSArray_clear(this.swigCPtr, this);
  }

  public boolean contains(TCS value) {
    return tcsModelsJNI.TCSArray_contains(this.swigCPtr, this, TCS.getCPtr(value), value);
  }

  /**
   * The element wrapper is non-owning, so its delete only resets its own fields. A zero address
   * yields null.
   */
  public TCS get(int index) {
    long cPtr = tcsModelsJNI.TCSArray_get(this.swigCPtr, this, index);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public int indexOf(TCS value) {
    return tcsModelsJNI.TCSArray_indexOf(this.swigCPtr, this, TCS.getCPtr(value), value);
  }

  public boolean isEmpty() {
    return tcsModelsJNI.TCSArray_isEmpty(this.swigCPtr, this);
  }

  /**
   * Only removal by index exists here, unlike the other list wrappers, so removing a known TCS
   * means getting its position from indexOf first.
   */
  public void remove(int index) {
    tcsModelsJNI.TCSArray_remove(this.swigCPtr, this, index);
  }

  public TCS set(int index, TCS tcs, BasePoint refLine, double ratio, double dis) {
    long cPtr = tcsModelsJNI.TCSArray_set__SWIG_5(this.swigCPtr, this, index, TCS.getCPtr(tcs), tcs, BasePoint.getCPtr(refLine), refLine, ratio, dis);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS set(int index, TCS tcs, BasePoint refLine, double ratio) {
    long cPtr = tcsModelsJNI.TCSArray_set__SWIG_4(this.swigCPtr, this, index, TCS.getCPtr(tcs), tcs, BasePoint.getCPtr(refLine), refLine, ratio);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  /**
   * Every set overload needs an index. Their native entry numbers are also out of declaration
   * order, with this form calling 2 and the next calling 3.
   */
  public TCS set(int index, TCS tcs, double perverse, boolean isClear) {
    long cPtr = tcsModelsJNI.TCSArray_set__SWIG_2(this.swigCPtr, this, index, TCS.getCPtr(tcs), tcs, perverse, isClear);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS set(int index, TCS tcs, double perverse, double length, boolean isClear) {
    long cPtr = tcsModelsJNI.TCSArray_set__SWIG_3(this.swigCPtr, this, index, TCS.getCPtr(tcs), tcs, perverse, length, isClear);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS set(int index, TCS tcs, double perverse) {
    long cPtr = tcsModelsJNI.TCSArray_set__SWIG_6(this.swigCPtr, this, index, TCS.getCPtr(tcs), tcs, perverse);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public TCS set(int index, String name, double perverse) {
    long cPtr = tcsModelsJNI.TCSArray_set__SWIG_1(this.swigCPtr, this, index, name, perverse);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  /**
   * Like the other set forms, returns a non-owning wrapper for the element at index, or null when
   * native code returns 0.
   */
  public TCS set(int index) {
    long cPtr = tcsModelsJNI.TCSArray_set__SWIG_0(this.swigCPtr, this, index);
    return (cPtr == 0) ? null : new TCS(cPtr, false);
  }

  public int size() {
    return tcsModelsJNI.TCSArray_size(this.swigCPtr, this);
  }

}
