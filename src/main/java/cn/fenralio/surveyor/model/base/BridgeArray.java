/*
 * Wraps a native list of bridges behind a long handle and forwards each operation to baseModule
 * together with this wrapper. Elements returned by add, get and set are Bridge wrappers with
 * ownership false, or null when the native call yields handle 0. Bridges can be added or set with
 * a name, and removed by index or by element. Only wrappers made by the no-argument or copy
 * constructor own the native list and free it in delete().
 */
package cn.fenralio.surveyor.model.base;

public class BridgeArray {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public BridgeArray() {
    this(baseModule.new_BridgeArray__SWIG_0(), true);
  }

  public BridgeArray(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public BridgeArray(BridgeArray array) {
    // getCPtr turns a null source into handle 0 before the native copy is made.
    this(baseModule.new_BridgeArray__SWIG_1(getCPtr(array), array), true);
  }
  public static long getCPtr(BridgeArray array) {
    long result = 0;
    long ptr = result;
    if (null != array)
      ptr = array.swigCPtr;
    result = ptr;

    return result;
  }
  /**
   * The overloads map to entry points as follows: no arguments to __SWIG_0, a name to __SWIG_1, an
   * index to __SWIG_2, and an index with a name to __SWIG_3.
   */
  public Bridge add() {
    long ptr = baseModule.BridgeArray_add__SWIG_0(getCPtr(this), this);
    if(ptr ==0 )
      return null;
    else
      return new Bridge(ptr, false);
  }

  public Bridge add(int index) {
    long ptr = baseModule.BridgeArray_add__SWIG_2(getCPtr(this), this, index);
    if(ptr==0 )
      return null;
    else
      return new Bridge(ptr, false);
  }

  public Bridge add(int index,String name) {
    long ptr = baseModule.BridgeArray_add__SWIG_3(getCPtr(this), this, index, name);
    if(ptr==0 )
      return null;
    else
      return new Bridge(ptr, false);
  }

  public Bridge add(String name) {
    long ptr = baseModule.BridgeArray_add__SWIG_1(getCPtr(this), this, name);
    if(ptr==0 )
      return null;
    else
      return new Bridge(ptr, false);
  }

  public void clear() {
    baseModule.BridgeArray_clear(getCPtr(this), this);
  }

  /**
   * Sends the bridge's handle, which is 0 for null, along with the wrapper.
   */
  public boolean contains(Bridge bridge) {
    return baseModule.BridgeArray_contains(getCPtr(this), this, Bridge.getCPtr(bridge), bridge);
  }

  // Frees the native object if this wrapper owns it
  public synchronized void delete() {
    boolean owned;
    long ptr;

    ptr = this.swigCPtr;

    owned = false;
    if (ptr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = owned;
        // The ownership flag is cleared before the free, and the handle is zeroed below, so
        // repeated calls do nothing further.
        baseModule.delete_BridgeArray(getCPtr(this));
      }
      else
        this.swigCPtr = 0L;
    }
    this.swigCPtr = 0L;
  }

  @Override
  public void finalize() {
    delete();
  }

  public Bridge get(int index) {
    long ptr = baseModule.BridgeArray_get(getCPtr(this), this, index);
    if(ptr==0 )
      return null;
    else
      return new Bridge(ptr, false);
  }

  public int indexOf(Bridge bridge) {
    return baseModule.BridgeArray_indexOf(getCPtr(this), this, Bridge.getCPtr(bridge), bridge);
  }

  public boolean isEmpty() {
    return baseModule.BridgeArray_isEmpty(getCPtr(this), this);
  }

  public void remove(int index) {
    baseModule.BridgeArray_remove__SWIG_0(getCPtr(this), this, index);
  }

  /**
   * Removal by element sends the handle from Bridge.getCPtr, so a null bridge arrives as handle 0.
   */
  public void remove(Bridge bridge) {
    baseModule.BridgeArray_remove__SWIG_1(getCPtr(this), this, Bridge.getCPtr(bridge), bridge);
  }

  public Bridge set(int index) {
    long ptr = baseModule.BridgeArray_set__SWIG_0(getCPtr(this), this, index);
    if(ptr==0 )
      return null;
    else
      return new Bridge(ptr, false);
  }

  /**
   * This returns a non-owning Bridge for the element, or null when the native call returns 0.
   */
  public Bridge set(int index,String name) {
    long ptr = baseModule.BridgeArray_set__SWIG_1(getCPtr(this), this, index, name);
    if(ptr ==0)
      return null;
    else
      return new Bridge(ptr, false);
  }

  public int size() {
    return baseModule.BridgeArray_size(getCPtr(this), this);
  }
}
