/*
 * Exposes a pier template held behind a long handle: id, name, angle, layout method and its list
 * of PierPoint records. The handle is forwarded to baseModule on each access. Identity is the
 * handle plus the ownership flag, and both equals and hashCode use that pair. So two wrappers for
 * the same record compare equal only when their ownership flags match.
 */
package cn.fenralio.surveyor.model.base;

import java.util.Objects;

public class PierTemplate {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public PierTemplate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(PierTemplate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        baseModule.delete_PierTemplate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public PierTemplate() {
    this(baseModule.new_PierTemplate(), true);
  }
  
  public String getId() {
    return baseModule.PierTemplate_getId(swigCPtr, this);
  }
  
  public void setId(String value) {
    baseModule.PierTemplate_setId(swigCPtr, this, value);
  }
  
  public String getName() {
    return baseModule.PierTemplate_getName(swigCPtr, this);
  }
  
  public void setName(String value) {
    baseModule.PierTemplate_setName(swigCPtr, this, value);
  }
  
  public PierPointArray getPierPoints() {
    // There is no null check: handle 0 yields a PierPointArray with handle 0, not null. The array
    // never owns the points, so deleting it leaves them with the template.
    return new PierPointArray(baseModule.PierTemplate_getPierPoints(swigCPtr, this), false);
  }
  
  public double getAngleDms() {
    return baseModule.PierTemplate_getAngleDms(swigCPtr, this);
  }
  
  public void setAngleDms(double value) {
    baseModule.PierTemplate_setAngleDms(swigCPtr, this, value);
  }
  
  public int getLayoutMethod() {
    return baseModule.PierTemplate_getLayoutMethod(swigCPtr, this);
  }
  
  public void setLayoutMethod(int value) {
    baseModule.PierTemplate_setLayoutMethod(swigCPtr, this, value);
  }
  
  public boolean equals(Object other) {
      // Compares handle and ownership, not field contents. Two templates with the same name but
      // different handles differ. After delete(), every released wrapper has handle 0 and
      // ownership false, so all released wrappers compare equal.
      if (this == other) return true;
      if (other == null || getClass() != other.getClass()) return false;
      PierTemplate that = (PierTemplate) other;
      return swigCPtr == that.swigCPtr &&
              swigCMemOwn == that.swigCMemOwn;
  }
  
  public int hashCode() {
      // Hashes the same two fields as equals, so equal wrappers always hash alike.
      return Objects.hash(swigCPtr, swigCMemOwn);
  }
  
  public String toString() {
    // A released wrapper returns an empty string without calling baseModule.
    if (swigCPtr == 0) return "";
    return getName();
  }
  
  /**
   * These values come from baseModule at class initialization, so they are not constant
   * expressions.
   */
  public static final int LAYOUT_ZHENGZUO = baseModule.PierTemplate_LAYOUT_ZHENGZUO_get();
  public static final int LAYOUT_XIEJIAO_CHUIJU = baseModule.PierTemplate_LAYOUT_XIEJIAO_CHUIJU_get();
  public static final int LAYOUT_XIEJIAO_XIEJU = baseModule.PierTemplate_LAYOUT_XIEJIAO_XIEJU_get();
}
