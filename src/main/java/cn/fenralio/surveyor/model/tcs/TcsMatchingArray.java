/*
 * Wraps a native list of matching records with list-style operations: add, insert, get, set,
 * remove, search and size. Every method forwards the list's address to the bridge. Methods that
 * return an element build a TcsMatching wrapper with ownership false, so element wrappers never
 * free storage and only this list wrapper releases it, in delete.
 */
package cn.fenralio.surveyor.model.tcs;

public class TcsMatchingArray {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public TcsMatchingArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TcsMatchingArray() {
    this(tcsModelsJNI.new_TcsMatchingArray__SWIG_0(), true);
  }
  
  /**
   * Builds a new native list from other and owns it. A null other is passed to the bridge as
   * address 0.
   */
  public TcsMatchingArray(TcsMatchingArray other) {
    this(tcsModelsJNI.new_TcsMatchingArray__SWIG_1(TcsMatchingArray.getCPtr(other), other), true);
  }
  
  public static long getCPtr(TcsMatchingArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        tcsModelsJNI.delete_TcsMatchingArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Each add overload returns a wrapper for the element the native call reports, or null when it
   * reports address 0. The overloads that take an index pass it straight through, with no bounds
   * check on the Java side.
   */
  public TcsMatching add() {
    long cPtr = tcsModelsJNI.TcsMatchingArray_add__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new TcsMatching(cPtr, false);
  }
  
  public TcsMatching add(int index) {
    long cPtr = tcsModelsJNI.TcsMatchingArray_add__SWIG_1(swigCPtr, this, index);
    return (cPtr == 0) ? null : new TcsMatching(cPtr, false);
  }
  
  public TcsMatching add(double beginK, TCS matchingTcs, boolean suddenChanged) {
    long cPtr = tcsModelsJNI.TcsMatchingArray_add__SWIG_2(swigCPtr, this, beginK, TCS.getCPtr(matchingTcs), matchingTcs, suddenChanged);
    return (cPtr == 0) ? null : new TcsMatching(cPtr, false);
  }
  
  public TcsMatching add(int index, double beginK, TCS matchingTcs, boolean suddenChanged) {
    long cPtr = tcsModelsJNI.TcsMatchingArray_add__SWIG_3(swigCPtr, this, index, beginK, TCS.getCPtr(matchingTcs), matchingTcs, suddenChanged);
    return (cPtr == 0) ? null : new TcsMatching(cPtr, false);
  }
  
  public void clear() {
    tcsModelsJNI.TcsMatchingArray_clear(swigCPtr, this);
  }
  
  /**
   * contains, indexOf and remove(TcsMatching) send only the element's native address, so a null
   * argument arrives as 0.
   */
  public boolean contains(TcsMatching t) {
    return tcsModelsJNI.TcsMatchingArray_contains(swigCPtr, this, TcsMatching.getCPtr(t), t);
  }
  
  public TcsMatching get(int index) {
    long cPtr = tcsModelsJNI.TcsMatchingArray_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new TcsMatching(cPtr, false);
  }
  
  public int indexOf(TcsMatching t) {
    return tcsModelsJNI.TcsMatchingArray_indexOf(swigCPtr, this, TcsMatching.getCPtr(t), t);
  }
  
  public boolean isEmpty() {
    return tcsModelsJNI.TcsMatchingArray_isEmpty(swigCPtr, this);
  }
  
  /**
   * An int argument selects this index form over remove(TcsMatching).
   */
  public void remove(int index) {
    tcsModelsJNI.TcsMatchingArray_remove__SWIG_0(swigCPtr, this, index);
  }
  
  public void remove(TcsMatching t) {
    tcsModelsJNI.TcsMatchingArray_remove__SWIG_1(swigCPtr, this, TcsMatching.getCPtr(t), t);
  }
  
  /**
   * Returns a wrapper for what the native call reports at index, which the caller does not own, or
   * null on address 0.
   */
  public TcsMatching set(int index) {
    long cPtr = tcsModelsJNI.TcsMatchingArray_set__SWIG_0(swigCPtr, this, index);
    return (cPtr == 0) ? null : new TcsMatching(cPtr, false);
  }
  
  public TcsMatching set(int index, double k, TCS matchingTcs, boolean suddenChanged) {
    long cPtr = tcsModelsJNI.TcsMatchingArray_set__SWIG_1(swigCPtr, this, index, k, TCS.getCPtr(matchingTcs), matchingTcs, suddenChanged);
    return (cPtr == 0) ? null : new TcsMatching(cPtr, false);
  }
  
  public int size() {
    return tcsModelsJNI.TcsMatchingArray_size(swigCPtr, this);
  }
  
}
