/*
 * Wraps a native point holding x, y and a label behind a long handle, and forwards each read,
 * write and update to the static native methods of bcSystem. The public no-argument, coordinate
 * and copy constructors allocate a native object and own it. The (handle, owner) constructor
 * adopts a handle exactly as given. delete() frees an owned object and zeroes the handle, and
 * finalize() calls delete() when the wrapper is collected.
 */
package cn.fenralio.surveyor.model;

public class PointValue {
  /**
   * When true, delete() frees the native object. The flag is cleared before the free, so a
   * repeated delete() cannot free it twice.
   */
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public PointValue() {
    this(bcSystem.new_PointValue__SWIG_1(), true);
  }

  public PointValue(double x, double y) {
    this(bcSystem.new_PointValue__SWIG_2(x, y), true);
  }

  public PointValue(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public PointValue(PointValue value) {
    // getCPtr runs before the native copy, so a null argument reaches the native side as handle 0.
    this(bcSystem.new_PointValue__SWIG_0(getCPtr(value), value), true);
  }

  /**
   * Returns the wrapper's handle, or 0 when it is null, for passing to native calls.
   */
  public static long getCPtr(PointValue value) {
    long result = 0;
    long ptr = result;
    if (null != value)
      ptr = value.swigCPtr;
    result = ptr;

    return result;
  }

  // Frees the native object if this wrapper owns it
  public synchronized void delete() {
    boolean owned=false;
    long nullPtr = 0;
    long ptr = this.swigCPtr;
    if (ptr != nullPtr) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = owned;
        bcSystem.delete_PointValue(getCPtr(this));
      } else {
        ptr = nullPtr;
        this.swigCPtr = ptr;
      }
    }
    ptr = nullPtr;
    this.swigCPtr = ptr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public void finish() {
    bcSystem.PointValue_finish(getCPtr(this), this);
  }

  public String getLabel() {
    return bcSystem.PointValue_getLabel(getCPtr(this), this);
  }

  public double getX() {
    return bcSystem.PointValue_getX(getCPtr(this), this);
  }

  public double getY() {
    return bcSystem.PointValue_getY(getCPtr(this), this);
  }

  /**
   * The wrapper returned here has ownership false, so deleting it never frees anything. A zero
   * handle from the native call gives null instead.
   */
  public PointValue set(double x, double y) {
    long ptr = bcSystem.PointValue_set(getCPtr(this), this, x, y);
    if(ptr ==0 )
      return null;
    else
      return new PointValue(ptr, false);
  }

  public PointValue setLabel(String str) {
    long ptr = bcSystem.PointValue_setLabel(getCPtr(this), this, str);
    if(ptr ==0 )
      return null;
    else
      return new PointValue(ptr, false);
  }

  public PointValue setTarget(double x, double y) {

    long ptr = bcSystem.PointValue_setTarget(getCPtr(this), this, x, y);
    if(ptr ==0 )
      return null;
    else
      return new PointValue(ptr, false);
  }

  public void update(double value) {
    bcSystem.PointValue_update(getCPtr(this), this, value);
  }
}
