/*
 * Wraps a native list of BreakChain records behind a long handle, sending every operation to
 * baseModule together with this wrapper. Elements returned by add, get and set are BreakChain
 * wrappers with ownership false, or null when the native side gives handle 0. The array can also
 * remove elements by index or by element. The no-argument and copy constructors own the native
 * list, and delete() frees it only when that ownership flag is set.
 */
package cn.fenralio.surveyor.model.base;

public class BreakChainArray {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public BreakChainArray() {
    this(baseModule.new_BreakChainArray__SWIG_0(), true);
  }

  public BreakChainArray(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public BreakChainArray(BreakChainArray array) {
    this(baseModule.new_BreakChainArray__SWIG_1(getCPtr(array), array), true);
  }

  public static long getCPtr(BreakChainArray array) {
    long result = 0;
    long ptr = result;
    if (null != array)
      ptr = array.swigCPtr;
    result = ptr;

    return result;
  }

  /**
   * The mapping of overloads to entry points differs from PointValueArray's. No arguments go to
   * __SWIG_0, coordinates to __SWIG_1, an index to __SWIG_2, and an index with coordinates to
   * __SWIG_3.
   */
  public BreakChain add() {
    long ptr = baseModule.BreakChainArray_add__SWIG_0(getCPtr(this), this);
    if(ptr ==0 )
      return null;
    else
      return new BreakChain(ptr, false);
  }

  public BreakChain add(double x, double y) {
    long ptr = baseModule.BreakChainArray_add__SWIG_1(getCPtr(this), this, x, y);
    if(ptr ==0 )
      return null;
    else
      return new BreakChain(ptr, false);
  }

  public BreakChain add(int index) {
    long ptr = baseModule.BreakChainArray_add__SWIG_2(getCPtr(this), this, index);
    if(ptr==0 )
      return null;
    else
      return new BreakChain(ptr, false);
  }

  public BreakChain add(int index,double x, double y) {
    long ptr = baseModule.BreakChainArray_add__SWIG_3(getCPtr(this), this, index, x,y);
    if(ptr==0 )
      return null;
    else
      return new BreakChain(ptr, false);
  }

  public void clear() {
    baseModule.BreakChainArray_clear(getCPtr(this), this);
  }

  public boolean contains(BreakChain chain) {
    return baseModule.BreakChainArray_contains(getCPtr(this), this, BreakChain.getCPtr(chain), chain);
  }

  // Frees the native object if this wrapper owns it
  public synchronized void delete() {
    boolean owned; long nullPtr, ptr, resetPtr=0;
    nullPtr = 0;
    ptr = this.swigCPtr;
    owned = false;
    if (ptr != nullPtr) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = owned;
        // swigCMemOwn is cleared before the free, and the handle is zeroed afterwards on both
        // branches, so later calls skip the native free.
        baseModule.delete_BreakChainArray(getCPtr(this));
      } else {
        this.swigCPtr = resetPtr;
      }
    }
    this.swigCPtr = resetPtr;

  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * A zero handle from the native lookup means no element came back, and the method returns null.
   */
  public BreakChain get(int index) {
    long ptr,nullPtr=0;
    ptr = baseModule.BreakChainArray_get(getCPtr(this), this, index);
    if(nullPtr == ptr )
      return null;
    else
      return new BreakChain(ptr, false);
  }

  public int indexOf(BreakChain chain) {
    return baseModule.BreakChainArray_indexOf(getCPtr(this), this, BreakChain.getCPtr(chain), chain);
  }

  public boolean isEmpty() {
    return baseModule.BreakChainArray_isEmpty(getCPtr(this), this);
  }

  public void remove(int index) {
    baseModule.BreakChainArray_remove__SWIG_0(getCPtr(this), this, index);
  }

  /**
   * Sends the element's handle, which is 0 for null, next to the wrapper itself. The native side
   * decides which entry matches.
   */
  public void remove(BreakChain chain) {
    baseModule.BreakChainArray_remove__SWIG_1(getCPtr(this), this, BreakChain.getCPtr(chain), chain);
  }

  public BreakChain set(int index) {
    long ptr = baseModule.BreakChainArray_set__SWIG_0(getCPtr(this), this, index);
    long nullPtr=0;
    if(nullPtr == ptr )
      return null;
    else
      return new BreakChain(ptr, false);
  }

  /**
   * This returns a non-owning BreakChain for the element, or null when the native call returns 0.
   */
  public BreakChain set(int index, double x, double y) {
    long ptr = baseModule.BreakChainArray_set__SWIG_1(getCPtr(this), this, index, x, y);
    long nullPtr=0;
    if(nullPtr == ptr )
      return null;
    else
      return new BreakChain(ptr, false);
  }

  public int size() {
    return baseModule.BreakChainArray_size(getCPtr(this), this);
  }
}
