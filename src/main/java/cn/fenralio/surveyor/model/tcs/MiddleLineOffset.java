/*
 * Wraps a native middle-line offset record, holding a begin K, an offset, a change type and a
 * sudden-change flag, each read or written by a tcsModelsJNI call on the stored native address.
 * The swigCMemOwn flag decides whether delete frees the record. delete can be called directly and
 * is also run by finalize, and it zeroes the address so the release happens at most once.
 */
package cn.fenralio.surveyor.model.tcs;

import java.io.Serializable;

public class MiddleLineOffset implements Serializable {
  private transient long swigCPtr;

  public transient boolean swigCMemOwn;

  public MiddleLineOffset(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(MiddleLineOffset obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native free, so a second call, whether racing or later from
   * finalize, cannot free the record twice. A non-owning wrapper, such as one returned by
   * MiddleLineOffsetArray.get, only forgets its address.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        tcsModelsJNI.delete_MiddleLineOffset(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  public MiddleLineOffset() {
    this(tcsModelsJNI.new_MiddleLineOffset(), true);
  }

  public double getBeginK() {
    // Each native call also receives this wrapper, which keeps it reachable until the call
    // returns.
    return tcsModelsJNI.MiddleLineOffset_getBeginK(this.swigCPtr, this);
  }

  public int getChangeType() {
    return tcsModelsJNI.MiddleLineOffset_getChangeType(this.swigCPtr, this);
  }

  public double getOffset() {
    return tcsModelsJNI.MiddleLineOffset_getOffset(this.swigCPtr, this);
  }

  public boolean isSuddenChange() {
    return tcsModelsJNI.MiddleLineOffset_isSuddenChange(this.swigCPtr, this);
  }

  public void setBeginK(double beginK) {
    tcsModelsJNI.MiddleLineOffset_setBeginK(this.swigCPtr, this, beginK);
  }

  public void setChangeType(int changeType) {
    tcsModelsJNI.MiddleLineOffset_setChangeType(this.swigCPtr, this, changeType);
  }

  public void setOffset(double offset) {
    tcsModelsJNI.MiddleLineOffset_setOffset(this.swigCPtr, this, offset);
  }

  public void setisSuddenChange(boolean suddenChange) {
    tcsModelsJNI.MiddleLineOffset_setisSuddenChange(this.swigCPtr, this, suddenChange);
  }

  /**
   * These are fixed Java values, whereas SubwayCenterUpDown reads its CHANGE_LINEAR from native
   * code.
   */
  public final static int CHANGE_LINEAR = 1;
  public final static int CHANGE_CUBIC = 3;
}
