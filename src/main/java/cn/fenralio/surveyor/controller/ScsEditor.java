/*
 * Java handle around a native SCS editor: each method forwards swigCPtr and the wrapper to a
 * controllerModule function. The editor is created from an SCS whose Java object is kept in a
 * field, and hillslopes, platforms and ditches are added, with hillslopes and platforms
 * replaceable by index. calResult returns a new ScsCalResult, and delete() or finalize() frees the
 * native editor at most once.
 */
package cn.fenralio.surveyor.controller;

import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.ScsCalResult;

public class ScsEditor {
  
  /**
   * Holds the SCS given to a Road-style constructor so the Java SCS stays reachable as long as
   * this editor; the pointer-only constructor leaves it null.
   */
  private SCS scs = null;

  public transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  public ScsEditor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public ScsEditor(SCS scs){
    this(controllerModule.new_ScsEditor(SCS.getCPtr(scs), scs, true), true);
    this.scs = scs;
  }
  
  /**
   * The wrapper always owns the native editor. scs is stored, as in the one-argument form, so it
   * stays reachable.
   */
  public ScsEditor(SCS scs, boolean cMemoryOwn){
    this(controllerModule.new_ScsEditor(SCS.getCPtr(scs), scs, cMemoryOwn), true);
    this.scs = scs;
  }
  
  public static long getCPtr(ScsEditor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void addDitch(String name ,double width, double height, double LRK){
    controllerModule.ScsEditor_addDitch(swigCPtr, this, name, width, height, LRK);
  }
  
  public void addHillslope(String name, double LR, double width, boolean addMethod){
    controllerModule.ScsEditor_addHillslope(swigCPtr, this, name, LR, width, addMethod);
  }
  
  public void addPlatform(String name, double LR, double height){
    controllerModule.ScsEditor_addPlatform(swigCPtr, this, name, LR, height);
  }
  
  public ScsCalResult calResult(double hk, double height, double x, double y){
    // The four-argument form calls __SWIG_1 and the three-argument form __SWIG_0, so suffixes do
    // not follow declaration order.
    return new ScsCalResult(controllerModule.ScsEditor_calResult__SWIG_1(swigCPtr, this, hk, height, x, y),true);
  }
  
  public ScsCalResult calResult(double hk, double LR, boolean deliverData){
    return new ScsCalResult(controllerModule.ScsEditor_calResult__SWIG_0(swigCPtr, this, hk, LR, deliverData),true);
  }
  
  /**
   * Synchronized, with swigCMemOwn cleared first, so delete_ScsEditor runs at most once even if
   * finalize() races an explicit call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        controllerModule.delete_ScsEditor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }
  
  public SCS getScs(){
    long cPtr = controllerModule.ScsEditor_getScs(swigCPtr, this);
    // Builds a fresh non-owning SCS wrapper rather than returning the stored scs field; null for
    // pointer 0.
    return (cPtr == 0)?null:new SCS(cPtr,false);
  }
  
  public void setHillslope(int index, String name, double aLR, double width, boolean addMethod){
    controllerModule.ScsEditor_setHillslope(swigCPtr, this, index, name, aLR, width, addMethod);
  }
  
  public void setPlatform(int index, String name, double aLR, double height){
    controllerModule.ScsEditor_setPlatform(swigCPtr, this, index, name, aLR, height);
  }
  
  public void updateList(){
    controllerModule.ScsEditor_updateList(swigCPtr, this);
  }
}
