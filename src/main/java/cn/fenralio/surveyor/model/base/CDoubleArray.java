/*
 * Wraps a list of CDouble values held behind a long handle, and each call forwards that handle to
 * baseModule. The swigCMemOwn flag decides whether delete() releases the list through baseModule,
 * whether delete() is called directly or from finalize(). Elements read back with get() are
 * non-owning wrappers, and the list keeps their storage.
 */
package cn.fenralio.surveyor.model.base;

public class CDoubleArray {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public CDoubleArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CDoubleArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  /**
   * Synchronized and idempotent: the handle is zeroed after the first call, so later calls and a
   * later finalize() do nothing. Ownership is cleared before the release call, so the release runs
   * at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        baseModule.delete_CDoubleArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public CDoubleArray() {
    this(baseModule.new_CDoubleArray__SWIG_0(), true);
  }
  
  public CDoubleArray(CDoubleArray other) {
    // A null other gives handle 0 from getCPtr. The new list is always owned by this wrapper.
    this(baseModule.new_CDoubleArray__SWIG_1(getCPtr(other), other), true);
  }
  
  public int size() {
    return baseModule.CDoubleArray_size(swigCPtr, this);
  }
  
  public boolean isEmpty() {
    return baseModule.CDoubleArray_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    baseModule.CDoubleArray_clear(swigCPtr, this);
  }
  
  public boolean contains(CDouble value) {
    return baseModule.CDoubleArray_contains(swigCPtr, this, CDouble.getCPtr(value), value);
  }
  
  public int indexOf(CDouble value) {
    return baseModule.CDoubleArray_indexOf(swigCPtr, this, CDouble.getCPtr(value), value);
  }
  
  public CDouble get(int i) {
    // Handle 0 maps to null. Any other handle gets a wrapper with ownership false, so deleting
    // that wrapper never releases the element.
    long cPtr = baseModule.CDoubleArray_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new CDouble(cPtr, false);
  }
  
  public void remove(int idx) {
    baseModule.CDoubleArray_remove__SWIG_0(swigCPtr, this, idx);
  }
  
  public void remove(CDouble obj) {
    baseModule.CDoubleArray_remove__SWIG_1(swigCPtr, this, CDouble.getCPtr(obj), obj);
  }
  
}
