/*
 * Exposes a native line element through the TcsElement wrapper hierarchy. It adds a checked
 * downcast and a path-point calculation whose result array the caller owns.
 */
package cn.fenralio.surveyor.model.tcs;

import cn.fenralio.surveyor.model.PointValueArray;

public class TcsLineElement extends TcsElement {
  private transient long swigCPtr;
  
  public TcsLineElement(long cPtr, boolean cMemoryOwn) {
    // The parent receives the address converted to its base type, while this class keeps the
    // line-element address for its own calls.
    super(tcsModelsJNI.TcsLineElement_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public TcsLineElement() {
    this(tcsModelsJNI.new_TcsLineElement(), true);
  }
  
  public static long getCPtr(TcsLineElement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // Ownership is cleared here before super.delete runs, so the native object is destroyed
    // through the line-element call and the parent sees the flag already false.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        tcsModelsJNI.delete_TcsLineElement(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public static TcsLineElement dynamic_cast(TcsElement element) {
    long cPtr = tcsModelsJNI.TcsLineElement_dynamic_cast(TcsElement.getCPtr(element), element);
    return (cPtr == 0) ? null : new TcsLineElement(cPtr, false);
  }
  
  public PointValueArray CalPathPoints() {
    return new PointValueArray(tcsModelsJNI.TcsLineElement_CalPathPoints(swigCPtr, this), true);
  }

}
