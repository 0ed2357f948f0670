/*
 * Wraps a native record of begin K, up-down value, change type and sudden-change flag, each read
 * or written through a tcsModelsJNI call on the stored native address. delete, also run by
 * finalize, frees the record only when swigCMemOwn is set, and zeroes the address so this happens
 * once.
 */
package cn.fenralio.surveyor.model.tcs;

public class SubwayCenterUpDown {
  private transient long swigCPtr;

  public transient boolean swigCMemOwn;

  public SubwayCenterUpDown(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(SubwayCenterUpDown obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        tcsModelsJNI.delete_SubwayCenterUpDown(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  public SubwayCenterUpDown() {
    this(tcsModelsJNI.new_SubwayCenterUpDown(), true);
  }

  public double getBeginK() {
    return tcsModelsJNI.SubwayCenterUpDown_getBeginK(this.swigCPtr, this);
  }

  public int getChangeType() {
    return tcsModelsJNI.SubwayCenterUpDown_getChangeType(this.swigCPtr, this);
  }

  public double getUpDown() {
    return tcsModelsJNI.SubwayCenterUpDown_getUpDown(this.swigCPtr, this);
  }

  public boolean isSuddenChange() {
    return tcsModelsJNI.SubwayCenterUpDown_isSuddenChange(this.swigCPtr, this);
  }

  public void setBeginK(double beginK) {
    tcsModelsJNI.SubwayCenterUpDown_setBeginK(this.swigCPtr, this, beginK);
  }

  public void setChangeType(int changeType) {
    tcsModelsJNI.SubwayCenterUpDown_setChangeType(this.swigCPtr, this, changeType);
  }

  public void setUpDown(double UpDown) {
    tcsModelsJNI.SubwayCenterUpDown_setUpDown(this.swigCPtr, this, UpDown);
  }

  public void setisSuddenChange(boolean suddenChange) {
    tcsModelsJNI.SubwayCenterUpDown_setisSuddenChange(this.swigCPtr, this, suddenChange);
  }

  /**
   * Fetched from native code while the class initialises, so loading this class already calls into
   * the native library.
   */
  public final static int CHANGE_LINEAR = tcsModelsJNI.SubwayCenterUpDown_CHANGE_LINEAR_get();
}
