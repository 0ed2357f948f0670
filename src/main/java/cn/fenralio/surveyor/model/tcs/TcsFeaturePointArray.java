/*
 * Java handle over a native list of feature points, with the same address, ownership and
 * finalize/delete rules as the element list wrapper. Points are created with add, either empty or
 * filled with name, middleD, heightDiff and isMirror, with or without a location, or replaced with
 * set. Every returned point is a non-owning TcsFeaturePoint, and a 0 native result becomes null.
 * Lookup, size, removal and clear go straight to native code.
 */
package cn.fenralio.surveyor.model.tcs;

public class TcsFeaturePointArray {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public TcsFeaturePointArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TcsFeaturePointArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        tcsModelsJNI.delete_TcsFeaturePointArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TcsFeaturePointArray() {
    this(tcsModelsJNI.new_TcsFeaturePointArray__SWIG_0(), true);
  }

  /**
   * The new native list is owned by the new wrapper. The other wrapper is passed with its address
   * so it stays reachable during the native call, and a null other goes through as address 0.
   */
  public TcsFeaturePointArray(TcsFeaturePointArray other) {
    this(tcsModelsJNI.new_TcsFeaturePointArray__SWIG_1(TcsFeaturePointArray.getCPtr(other), other), true);
  }

  /**
   * Overloads are bound by suffix, not declaration order. The filled forms call _2 and _3, and the
   * empty forms declared below call _0 and _1.
   */
  public TcsFeaturePoint add(String name, double middleD, double heightDiff, boolean isMirror) {
    long cPtr = tcsModelsJNI.TcsFeaturePointArray_add__SWIG_2(swigCPtr, this, name, middleD, heightDiff, isMirror);
    return (cPtr == 0) ? null : new TcsFeaturePoint(cPtr, false);
  }

  public TcsFeaturePoint add(int location, String name, double middleD, double heightDiff, boolean isMirror) {
    long cPtr = tcsModelsJNI.TcsFeaturePointArray_add__SWIG_3(swigCPtr, this, location, name, middleD, heightDiff, isMirror);
    return (cPtr == 0) ? null : new TcsFeaturePoint(cPtr, false);
  }

  public TcsFeaturePoint add() {
    long cPtr = tcsModelsJNI.TcsFeaturePointArray_add__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new TcsFeaturePoint(cPtr, false);
  }

  public TcsFeaturePoint add(int location) {
    long cPtr = tcsModelsJNI.TcsFeaturePointArray_add__SWIG_1(swigCPtr, this, location);
    return (cPtr == 0) ? null : new TcsFeaturePoint(cPtr, false);
  }

  /**
   * Returns a non-owning wrapper, so deleting it leaves the point in the list; a 0 address from
   * native code becomes null.
   */
  public TcsFeaturePoint get(int index) {
    long cPtr = tcsModelsJNI.TcsFeaturePointArray_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new TcsFeaturePoint(cPtr, false);
  }

  /**
   * set always takes a location. The filled form calls _1 and the location-only form calls _0.
   */
  public TcsFeaturePoint set(int location, String name, double middleD, double heightDiff, boolean isMirror) {
    long cPtr = tcsModelsJNI.TcsFeaturePointArray_set__SWIG_1(swigCPtr, this, location, name, middleD, heightDiff, isMirror);
    return (cPtr == 0) ? null : new TcsFeaturePoint(cPtr, false);
  }

  public TcsFeaturePoint set(int location) {
    long cPtr = tcsModelsJNI.TcsFeaturePointArray_set__SWIG_0(swigCPtr, this, location);
    return (cPtr == 0) ? null : new TcsFeaturePoint(cPtr, false);
  }

  public int size() {
    return tcsModelsJNI.TcsFeaturePointArray_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return tcsModelsJNI.TcsFeaturePointArray_isEmpty(swigCPtr, this);
  }

  public boolean contains(TcsFeaturePoint object) {
    return tcsModelsJNI.TcsFeaturePointArray_contains(swigCPtr, this, TcsFeaturePoint.getCPtr(object), object);
  }

  public void clear() {
    tcsModelsJNI.TcsFeaturePointArray_clear(swigCPtr, this);
  }

  /**
   * Removes by the point's address (_1); the index overload below calls _0. Java chooses between
   * them by argument type.
   */
  public void remove(TcsFeaturePoint object) {
    tcsModelsJNI.TcsFeaturePointArray_remove__SWIG_1(swigCPtr, this, TcsFeaturePoint.getCPtr(object), object);
  }

  public void remove(int index) {
    tcsModelsJNI.TcsFeaturePointArray_remove__SWIG_0(swigCPtr, this, index);
  }

  public int indexOf(TcsFeaturePoint object) {
    return tcsModelsJNI.TcsFeaturePointArray_indexOf(swigCPtr, this, TcsFeaturePoint.getCPtr(object), object);
  }

}
