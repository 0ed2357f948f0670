/*
 * Wraps a list of PierLayout records behind a long handle, forwarding size, lookup, set, add and
 * remove calls to baseModule. Each method that returns a PierLayout wraps the handle baseModule
 * gives back without ownership, or returns null for handle 0. Those wrappers therefore depend on
 * the list still holding the element. Both constructors that take no handle set swigCMemOwn to
 * true, which lets delete() or finalize() release the list.
 */
package cn.fenralio.surveyor.model.base;

public class PierLayoutArray {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public PierLayoutArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(PierLayoutArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  /**
   * Zeroing the handle makes repeat calls do nothing. Ownership is dropped before the release
   * call, so a second release cannot happen.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        baseModule.delete_PierLayoutArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public PierLayoutArray() {
    this(baseModule.new_PierLayoutArray__SWIG_0(), true);
  }
  
  public PierLayoutArray(PierLayoutArray other) {
    // other may be null, which sends handle 0 to the copy call. The resulting list is owned by
    // this wrapper.
    this(baseModule.new_PierLayoutArray__SWIG_1(getCPtr(other), other), true);
  }
  
  public int size() {
    return baseModule.PierLayoutArray_size(swigCPtr, this);
  }
  
  public boolean isEmpty() {
    return baseModule.PierLayoutArray_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    baseModule.PierLayoutArray_clear(swigCPtr, this);
  }
  
  public boolean contains(PierLayout value) {
    return baseModule.PierLayoutArray_contains(swigCPtr, this, PierLayout.getCPtr(value), value);
  }
  
  public int indexOf(PierLayout value) {
    return baseModule.PierLayoutArray_indexOf(swigCPtr, this, PierLayout.getCPtr(value), value);
  }
  
  public PierLayout get(int i) {
    long cPtr = baseModule.PierLayoutArray_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new PierLayout(cPtr, false);
  }
  
  public PierLayout set(int i) {
    // Passes only the index. The element handed back is wrapped without ownership.
    long cPtr = baseModule.PierLayoutArray_set__SWIG_0(swigCPtr, this, i);
    return (cPtr == 0) ? null : new PierLayout(cPtr, false);
  }
  
  public PierLayout set(int i, String value_name, double value_dOffset, double value_height, double value_k, double value_angleDms, int value_calcMethod, PierTemplate value_pierTemplate) {
    // Field values are forwarded in this order: name, dOffset, height, k, angleDms, calcMethod,
    // then the template's handle (0 for null) and the template object.
    long cPtr = baseModule.PierLayoutArray_set__SWIG_1(swigCPtr, this, i, value_name, value_dOffset, value_height, value_k, value_angleDms, value_calcMethod, PierTemplate.getCPtr(value_pierTemplate), value_pierTemplate);
    return (cPtr == 0) ? null : new PierLayout(cPtr, false);
  }
  
  public PierLayout add() {
    long cPtr = baseModule.PierLayoutArray_add__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new PierLayout(cPtr, false);
  }
  
  public PierLayout add(int i) {
    // This is the index-only form of add. Like every add here, it returns a non-owning wrapper, or
    // null when the handle is 0.
    long cPtr = baseModule.PierLayoutArray_add__SWIG_2(swigCPtr, this, i);
    return (cPtr == 0) ? null : new PierLayout(cPtr, false);
  }
  
  public PierLayout add(String value_name, double value_dOffset, double value_height, double value_k, double value_angleDms, int value_calcMethod, PierTemplate value_pierTemplate) {
    long cPtr = baseModule.PierLayoutArray_add__SWIG_1(swigCPtr, this, value_name, value_dOffset, value_height, value_k, value_angleDms, value_calcMethod, PierTemplate.getCPtr(value_pierTemplate), value_pierTemplate);
    return (cPtr == 0) ? null : new PierLayout(cPtr, false);
  }
  
  public PierLayout add(int i, String value_name, double value_dOffset, double value_height, double value_k, double value_angleDms, int value_calcMethod, PierTemplate value_pierTemplate) {
    // The index goes first, followed by the same field order as set. A null template is sent as
    // handle 0.
    long cPtr = baseModule.PierLayoutArray_add__SWIG_3(swigCPtr, this, i, value_name, value_dOffset, value_height, value_k, value_angleDms, value_calcMethod, PierTemplate.getCPtr(value_pierTemplate), value_pierTemplate);
    return (cPtr == 0) ? null : new PierLayout(cPtr, false);
  }
  
  public void remove(int i) {
    baseModule.PierLayoutArray_remove__SWIG_0(swigCPtr, this, i);
  }
  
  public void remove(PierLayout obj) {
    // A null obj is sent as handle 0.
    baseModule.PierLayoutArray_remove__SWIG_1(swigCPtr, this, PierLayout.getCPtr(obj), obj);
  }
  
}
