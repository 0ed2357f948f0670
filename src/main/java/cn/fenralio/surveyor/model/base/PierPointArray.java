/*
 * Wraps a list of PierPoint records behind a long handle, forwarding every operation to
 * baseModule. Elements returned by get, set and add are non-owning wrappers, or null when
 * baseModule hands back handle 0, so they should not outlive the list. PierTemplate.getPierPoints
 * also builds one of these without ownership, so calling delete() on that wrapper only zeroes its
 * handle and leaves the template's points alone.
 */
package cn.fenralio.surveyor.model.base;

public class PierPointArray {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public PierPointArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(PierPointArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  /**
   * Synchronized, so a direct delete() and finalize() cannot interleave on the same wrapper. The
   * handle is zeroed whether or not the list was owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        baseModule.delete_PierPointArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public PierPointArray() {
    this(baseModule.new_PierPointArray__SWIG_0(), true);
  }
  
  public PierPointArray(PierPointArray other) {
    // A null other becomes handle 0 for the copy call. The new list is owned here.
    this(baseModule.new_PierPointArray__SWIG_1(getCPtr(other), other), true);
  }
  
  public int size() {
    return baseModule.PierPointArray_size(swigCPtr, this);
  }
  
  public boolean isEmpty() {
    return baseModule.PierPointArray_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    baseModule.PierPointArray_clear(swigCPtr, this);
  }
  
  public boolean contains(PierPoint value) {
    return baseModule.PierPointArray_contains(swigCPtr, this, PierPoint.getCPtr(value), value);
  }
  
  public int indexOf(PierPoint value) {
    return baseModule.PierPointArray_indexOf(swigCPtr, this, PierPoint.getCPtr(value), value);
  }
  
  public PierPoint get(int i) {
    long cPtr = baseModule.PierPointArray_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new PierPoint(cPtr, false);
  }
  
  public PierPoint set(int i) {
    long cPtr = baseModule.PierPointArray_set__SWIG_0(swigCPtr, this, i);
    return (cPtr == 0) ? null : new PierPoint(cPtr, false);
  }
  
  public PierPoint set(int i, String value_name, double value_xOffset, double value_yOffset, double value_diameter, int value_pointType) {
    // Forwards the index, then name, xOffset, yOffset, diameter and pointType, in that order.
    long cPtr = baseModule.PierPointArray_set__SWIG_1(swigCPtr, this, i, value_name, value_xOffset, value_yOffset, value_diameter, value_pointType);
    return (cPtr == 0) ? null : new PierPoint(cPtr, false);
  }
  
  public PierPoint add() {
    long cPtr = baseModule.PierPointArray_add__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new PierPoint(cPtr, false);
  }
  
  public PierPoint add(int i) {
    long cPtr = baseModule.PierPointArray_add__SWIG_2(swigCPtr, this, i);
    return (cPtr == 0) ? null : new PierPoint(cPtr, false);
  }
  
  public PierPoint add(String value_name, double value_xOffset, double value_yOffset, double value_diameter, int value_pointType) {
    long cPtr = baseModule.PierPointArray_add__SWIG_1(swigCPtr, this, value_name, value_xOffset, value_yOffset, value_diameter, value_pointType);
    return (cPtr == 0) ? null : new PierPoint(cPtr, false);
  }
  
  public PierPoint add(int i, String value_name, double value_xOffset, double value_yOffset, double value_diameter, int value_pointType) {
    // The index goes first, followed by the same field order as set. A returned handle of 0 maps
    // to null.
    long cPtr = baseModule.PierPointArray_add__SWIG_3(swigCPtr, this, i, value_name, value_xOffset, value_yOffset, value_diameter, value_pointType);
    return (cPtr == 0) ? null : new PierPoint(cPtr, false);
  }
  
  public void remove(int i) {
    baseModule.PierPointArray_remove__SWIG_0(swigCPtr, this, i);
  }
  
  public void remove(PierPoint obj) {
    // A null obj is sent as handle 0.
    baseModule.PierPointArray_remove__SWIG_1(swigCPtr, this, PierPoint.getCPtr(obj), obj);
  }
  
}
