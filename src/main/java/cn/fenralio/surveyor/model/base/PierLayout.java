/*
 * Exposes a pier layout record held behind a long handle: name, offset, height, k, angle,
 * calculation method and an attached PierTemplate. Every getter and setter forwards the handle to
 * baseModule. The no-argument constructor builds an owning wrapper. Wrappers built from a handle
 * take the flag they are given, and that flag decides whether delete() or finalize() releases the
 * record.
 */
package cn.fenralio.surveyor.model.base;

import java.io.Serializable;

public class PierLayout implements Serializable {
  /**
   * The version id is fixed. Both other fields are transient, so serialization writes neither the
   * handle nor the ownership flag.
   */
  private static final long serialVersionUID = 912232208;
  
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public PierLayout(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(PierLayout obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        baseModule.delete_PierLayout(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public PierLayout() {
    this(baseModule.new_PierLayout(), true);
  }
  
  public int getCalcMethod() {
    return baseModule.PierLayout_getCalcMethod(swigCPtr, this);
  }
  
  public void setCalcMethod(int value) {
    baseModule.PierLayout_setCalcMethod(swigCPtr, this, value);
  }
  
  public String getName() {
    return baseModule.PierLayout_getName(swigCPtr, this);
  }
  
  public void setName(String value) {
    baseModule.PierLayout_setName(swigCPtr, this, value);
  }
  
  public double getDOffset() {
    return baseModule.PierLayout_getDOffset(swigCPtr, this);
  }
  
  public void setDOffset(double value) {
    baseModule.PierLayout_setDOffset(swigCPtr, this, value);
  }
  
  public double getHeight() {
    return baseModule.PierLayout_getHeight(swigCPtr, this);
  }
  
  public void setHeight(double value) {
    baseModule.PierLayout_setHeight(swigCPtr, this, value);
  }
  
  public double getK() {
    return baseModule.PierLayout_getK(swigCPtr, this);
  }
  
  public void setK(double value) {
    baseModule.PierLayout_setK(swigCPtr, this, value);
  }
  
  public double getAngleDms() {
    return baseModule.PierLayout_getAngleDms(swigCPtr, this);
  }
  
  public void setAngleDms(double value) {
    baseModule.PierLayout_setAngleDms(swigCPtr, this, value);
  }
  
  public PierTemplate getPierTemplate() {
    // Handle 0 becomes null. Otherwise the template wrapper does not own its storage, so deleting
    // it leaves the layout's template intact.
    long cPtr = baseModule.PierLayout_getPierTemplate(swigCPtr, this);
    return (cPtr == 0) ? null : new PierTemplate(cPtr, false);
  }
  
  public void setPierTemplate(PierTemplate pier) {
    // A null pier is passed as handle 0, along with the object itself.
    baseModule.PierLayout_setPierTemplate(swigCPtr, this, PierTemplate.getCPtr(pier), pier);
  }
  
  public String toString() {
    return getName();
  }
  
  /**
   * These values are read from baseModule when the class initializes. They are therefore not
   * compile-time constants and cannot be used as switch case labels.
   */
  public static final int CALC_METHOD_OFFSET_FIRST = baseModule.PierLayout_CALC_METHOD_OFFSET_FIRST_get();
  public static final int CALC_METHOD_ROTATE_FIRST = baseModule.PierLayout_CALC_METHOD_ROTATE_FIRST_get();
}
