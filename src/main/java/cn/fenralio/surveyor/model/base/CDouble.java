/*
 * Wraps a native double paired with a NaN flag behind a long handle, reading and writing both
 * through baseModule. The flag is written on its own through setIsNan, separately from setValue.
 * The no-argument constructor owns the native object, and delete() frees it.
 */
package cn.fenralio.surveyor.model.base;

public class CDouble {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CDouble() {
    this(baseModule.new_CDouble(), true);
  }

  public CDouble(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public static long getCPtr(CDouble cd) {
    long result = 0;
    long ptr = result;
    if (null != cd)
      ptr = cd.swigCPtr;
    result = ptr;

    return result;
  }

  // Frees the native object if this wrapper owns it
  public synchronized void delete() {
    long nullPtr = 0;
    long ptr = this.swigCPtr;
    boolean owned;
     owned = false;
    if (ptr != nullPtr) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = owned;
        // The flag is cleared before the free, and the handle is zeroed afterwards, so finalize()
        // after an explicit delete() does nothing.
        baseModule.delete_CDouble(getCPtr(this));
      } else {
        this.swigCPtr = 0;
      }
    }

    this.swigCPtr = 0;
  }

  @Override
  public void finalize() {
    delete();
  }

  public double getValue() {
    return baseModule.CDouble_getValue(getCPtr(this), this);
  }

  public boolean isNan() {
    return baseModule.CDouble_isNan(getCPtr(this), this);
  }

  public void setIsNan(boolean isNan) {
    baseModule.CDouble_setIsNan(getCPtr(this), this, isNan);
  }

  public void setValue(double value) {
    baseModule.CDouble_setValue(getCPtr(this), this, value);
  }
}
