/*
 * Wraps a native list of embedded-part records with add, insert, get, set, remove, search and size
 * operations, each forwarding the list's address to the bridge. Element results come back as
 * TunnelEmbeddedPart wrappers with ownership false, so only this list wrapper releases native
 * storage, through delete or finalize.
 */
package cn.fenralio.surveyor.model.tcs;

public class TunnelEmbeddedPartArray {
  private transient long swigCPtr;
  /**
   * True only for a list this wrapper must free. The no-argument and copy constructors set it, and
   * the raw-pointer constructor takes the caller's choice.
   */
  public transient boolean swigCMemOwn;
  
  public TunnelEmbeddedPartArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TunnelEmbeddedPartArray() {
    this(tcsModelsJNI.new_TunnelEmbeddedPartArray__SWIG_0(), true);
  }
  
  /**
   * Builds a new native list from other and owns it. A null other is passed as address 0.
   */
  public TunnelEmbeddedPartArray(TunnelEmbeddedPartArray other) {
    this(tcsModelsJNI.new_TunnelEmbeddedPartArray__SWIG_1(TunnelEmbeddedPartArray.getCPtr(other), other), true);
  }
  
  public static long getCPtr(TunnelEmbeddedPartArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }
  
  /**
   * The flag is cleared before the native free and the address is zeroed after it, so a later call
   * from finalize or another thread skips the free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        tcsModelsJNI.delete_TunnelEmbeddedPartArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public TunnelEmbeddedPart add() {
    long cPtr = tcsModelsJNI.TunnelEmbeddedPartArray_add__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new TunnelEmbeddedPart(cPtr, false);
  }
  
  public TunnelEmbeddedPart add(int index) {
    long cPtr = tcsModelsJNI.TunnelEmbeddedPartArray_add__SWIG_1(swigCPtr, this, index);
    return (cPtr == 0) ? null : new TunnelEmbeddedPart(cPtr, false);
  }
  
  /**
   * Sends all seven values in one native call and returns a wrapper for the element the call
   * reports, not owned by the caller, or null on address 0.
   */
  public TunnelEmbeddedPart add(String name, double dk, String remarks, boolean belongToChuzhi, boolean belongToErchen, boolean belongToKaiwa, boolean isRemind) {
    long cPtr = tcsModelsJNI.TunnelEmbeddedPartArray_add__SWIG_2(swigCPtr, this, name, dk, remarks, belongToChuzhi, belongToErchen, belongToKaiwa, isRemind);
    return (cPtr == 0) ? null : new TunnelEmbeddedPart(cPtr, false);
  }
  
  /**
   * Same as the seven-value add, with the index passed first and unchecked on the Java side.
   */
  public TunnelEmbeddedPart add(int index, String name, double dk, String remarks, boolean belongToChuzhi, boolean belongToErchen, boolean belongToKaiwa, boolean isRemind) {
    long cPtr = tcsModelsJNI.TunnelEmbeddedPartArray_add__SWIG_3(swigCPtr, this, index, name, dk, remarks, belongToChuzhi, belongToErchen, belongToKaiwa, isRemind);
    return (cPtr == 0) ? null : new TunnelEmbeddedPart(cPtr, false);
  }
  
  public void clear() {
    tcsModelsJNI.TunnelEmbeddedPartArray_clear(swigCPtr, this);
  }
  
  /**
   * Lookups send only the element's native address, with null sent as 0.
   */
  public boolean contains(TunnelEmbeddedPart t) {
    return tcsModelsJNI.TunnelEmbeddedPartArray_contains(swigCPtr, this, TunnelEmbeddedPart.getCPtr(t), t);
  }
  
  public TunnelEmbeddedPart get(int index) {
    long cPtr = tcsModelsJNI.TunnelEmbeddedPartArray_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new TunnelEmbeddedPart(cPtr, false);
  }
  
  public int indexOf(TunnelEmbeddedPart t) {
    return tcsModelsJNI.TunnelEmbeddedPartArray_indexOf(swigCPtr, this, TunnelEmbeddedPart.getCPtr(t), t);
  }
  
  public boolean isEmpty() {
    return tcsModelsJNI.TunnelEmbeddedPartArray_isEmpty(swigCPtr, this);
  }
  
  /**
   * An int argument selects this index form over remove(TunnelEmbeddedPart).
   */
  public void remove(int index) {
    tcsModelsJNI.TunnelEmbeddedPartArray_remove__SWIG_0(swigCPtr, this, index);
  }
  
  public void remove(TunnelEmbeddedPart t) {
    tcsModelsJNI.TunnelEmbeddedPartArray_remove__SWIG_1(swigCPtr, this, TunnelEmbeddedPart.getCPtr(t), t);
  }
  
  public TunnelEmbeddedPart set(int index) {
    long cPtr = tcsModelsJNI.TunnelEmbeddedPartArray_set__SWIG_0(swigCPtr, this, index);
    return (cPtr == 0) ? null : new TunnelEmbeddedPart(cPtr, false);
  }
  
  /**
   * Passes the index and the seven values in one native call and returns a non-owning wrapper for
   * the element the call reports, or null on address 0.
   */
  public TunnelEmbeddedPart set(int index, String name, double dk, String remarks, boolean belongToChuzhi, boolean belongToErchen, boolean belongToKaiwa, boolean isRemind) {
    long cPtr = tcsModelsJNI.TunnelEmbeddedPartArray_set__SWIG_1(swigCPtr, this, index, name, dk, remarks, belongToChuzhi, belongToErchen, belongToKaiwa, isRemind);
    return (cPtr == 0) ? null : new TunnelEmbeddedPart(cPtr, false);
  }
  
  public int size() {
    return tcsModelsJNI.TunnelEmbeddedPartArray_size(swigCPtr, this);
  }
  
}
