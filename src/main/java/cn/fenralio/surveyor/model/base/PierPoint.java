/*
 * Exposes a pier point record held behind a long handle: type code, name, x and y offsets and
 * diameter. Each accessor forwards that handle to baseModule. delete(), which finalize() also
 * runs, releases the record only when swigCMemOwn is true, then zeroes the handle so repeat calls
 * do nothing. Points obtained from a PierPointArray are non-owning, so they never release storage.
 */
package cn.fenralio.surveyor.model.base;

import java.io.Serializable;

/**
 * Both fields are transient, so a serialized point carries neither the handle nor the ownership
 * flag. No serialVersionUID is declared, so Java derives one from the class shape.
 */
public class PierPoint implements Serializable {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public PierPoint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(PierPoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        baseModule.delete_PierPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public PierPoint() {
    this(baseModule.new_PierPoint(), true);
  }
  
  public int getPointType() {
    return baseModule.PierPoint_getPointType(swigCPtr, this);
  }
  
  /**
   * The value is forwarded as given. Nothing here checks it against the TYPE_POINT_* codes.
   */
  public void setPointType(int value) {
    baseModule.PierPoint_setPointType(swigCPtr, this, value);
  }
  
  public String getName() {
    return baseModule.PierPoint_getName(swigCPtr, this);
  }
  
  public void setName(String value) {
    baseModule.PierPoint_setName(swigCPtr, this, value);
  }
  
  public double getXOffset() {
    return baseModule.PierPoint_getXOffset(swigCPtr, this);
  }
  
  public void setXOffset(double value) {
    baseModule.PierPoint_setXOffset(swigCPtr, this, value);
  }
  
  public double getYOffset() {
    return baseModule.PierPoint_getYOffset(swigCPtr, this);
  }
  
  public void setYOffset(double value) {
    baseModule.PierPoint_setYOffset(swigCPtr, this, value);
  }
  
  public double getDiameter() {
    return baseModule.PierPoint_getDiameter(swigCPtr, this);
  }
  
  public void setDiameter(double value) {
    baseModule.PierPoint_setDiameter(swigCPtr, this, value);
  }
  
  /**
   * Returns getName(), which queries baseModule using the current handle.
   */
  public String toString() {
    return getName();
  }
  
  /**
   * These are read from baseModule during class initialization, so they are not compile-time
   * constants. They cannot label switch cases, and their values do not appear in Java source.
   */
  public static final int TYPE_POINT_COLUMN = baseModule.PierPoint_TYPE_POINT_COLUMN_get();
  public static final int TYPE_POINT_CORNER = baseModule.PierPoint_TYPE_POINT_CORNER_get();
  public static final int TYPE_POINT_TIE_BEAM = baseModule.PierPoint_TYPE_POINT_TIE_BEAM_get();
  public static final int TYPE_POINT_PIER_STUD = baseModule.PierPoint_TYPE_POINT_PIER_STUD_get();
  public static final int TYPE_POINT_PIER_BODY = baseModule.PierPoint_TYPE_POINT_PIER_BODY_get();
  public static final int TYPE_POINT_BENT_CAP = baseModule.PierPoint_TYPE_POINT_BENT_CAP_get();
  public static final int TYPE_POINT_TRAY = baseModule.PierPoint_TYPE_POINT_TRAY_get();
  public static final int TYPE_POINT_CUSHION = baseModule.PierPoint_TYPE_POINT_CUSHION_get();
  public static final int TYPE_POINT_SUPPORT = baseModule.PierPoint_TYPE_POINT_SUPPORT_get();
}
