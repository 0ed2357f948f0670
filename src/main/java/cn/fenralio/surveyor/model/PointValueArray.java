/*
 * Wraps a native list of points behind a long handle and forwards each list operation to bcSystem
 * together with this wrapper. Elements come back as PointValue wrappers built with ownership
 * false, so deleting an element wrapper never frees native memory. A zero handle from add, get or
 * set becomes null. Only the no-argument and copy constructors take ownership of a native list,
 * and delete() frees the list just in that case.
 */
package cn.fenralio.surveyor.model;

public class PointValueArray {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public PointValueArray() {
    this(bcSystem.new_PointValueArray__SWIG_0(), true);
  }

  public PointValueArray(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public PointValueArray(PointValueArray array) {
    // A null source is sent as handle 0, because getCPtr maps null to 0.
    this(bcSystem.new_PointValueArray__SWIG_1(getCPtr(array), array), true);
  }

  public static long getCPtr(PointValueArray array)
  {
    long result = 0;
    long ptr = result;
    if (null != array)
      ptr = array.swigCPtr;
    result = ptr;

    return result;
  }
  /**
   * The add overloads map to distinct native entry points: no arguments go to __SWIG_0, an index
   * to __SWIG_1, coordinates to __SWIG_2, and an index with coordinates to __SWIG_3. This mapping
   * must stay in step with bcSystem when an overload is added or changed.
   */
  public PointValue add() {
    long ptr = bcSystem.PointValueArray_add__SWIG_0(getCPtr(this), this);
    if(ptr ==0 )
      return null;
    else
      return new PointValue(ptr, false);
  }

  public PointValue add(double x, double y) {
    long ptr = bcSystem.PointValueArray_add__SWIG_2(getCPtr(this), this, x, y);
    if(ptr ==0 )
      return null;
    else
      return new PointValue(ptr, false);
  }

  public PointValue add(int index) {
    long ptr = bcSystem.PointValueArray_add__SWIG_1(getCPtr(this), this, index);
    if(ptr==0 )
      return null;
    else
      return new PointValue(ptr, false);
  }

  public PointValue add(int index,double x, double y) {
    long ptr = bcSystem.PointValueArray_add__SWIG_3(getCPtr(this), this, index, x,y);
    if(ptr==0 )
      return null;
    else
      return new PointValue(ptr, false);
  }

  public void clear() {
    bcSystem.PointValueArray_clear(getCPtr(this), this);
  }

  /**
   * The element is sent as its handle from PointValue.getCPtr, so a null argument reaches the
   * native side as handle 0.
   */
  public boolean contains(PointValue value) {
    return bcSystem.PointValueArray_contains(getCPtr(this), this, PointValue.getCPtr(value), value);
  }

  // Frees the native object if this wrapper owns it
  public synchronized void delete() {
    boolean owned=false;
    long ptr = this.swigCPtr;
    if (ptr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = owned;
        // The flag is cleared first, so a later delete() from finalize() finds the handle already
        // 0 and does nothing.
        bcSystem.delete_PointValueArray(getCPtr(this));
      } else {
        this.swigCPtr = 0L;
      }
    }
    this.swigCPtr = 0L;
  }

  @Override
  public void finalize() {
    delete();
  }

  public PointValue get(int index) {
    long ptr = bcSystem.PointValueArray_get(getCPtr(this), this, index);
    if(ptr==0 )
      return null;
    else
      return new PointValue(ptr, false);
  }

  public int indexOf(PointValue value) {
    return bcSystem.PointValueArray_indexOf(getCPtr(this), this, PointValue.getCPtr(value), value);
  }

  public boolean isEmpty() {
    return bcSystem.PointValueArray_isEmpty(getCPtr(this), this);
  }

  public void remove(int index) {
    bcSystem.PointValueArray_remove(getCPtr(this), this, index);
  }

  /**
   * Like get, this returns a non-owning element wrapper, or null when the native call gives handle
   * 0.
   */
  public PointValue set(int index) {
    long ptr = bcSystem.PointValueArray_set__SWIG_0(getCPtr(this), this, index);
    if(ptr==0 )
      return null;
    else
      return new PointValue(ptr, false);
  }

  public PointValue set(int index, double x, double y) {
    long ptr = bcSystem.PointValueArray_set__SWIG_1(getCPtr(this), this, index, x, y);
    if(ptr ==0)
      return null;
    else
      return new PointValue(ptr, false);
  }

  public int size() {
    return bcSystem.PointValueArray_size(getCPtr(this), this);
  }
}
