/*
 * Wraps a native list of MiddleLineOffset records, forwarding every operation to tcsModelsJNI with
 * the list's native address. Methods that return an element wrap its address in a MiddleLineOffset
 * whose ownership is off. Dropping or deleting that wrapper therefore never frees the element, and
 * a zero result comes back as null. Only the no-argument and copy constructors produce an owned
 * list, which delete or finalize then frees.
 */
package cn.fenralio.surveyor.model.tcs;

public class MiddleLineOffsetArray {
  private transient long swigCPtr;

  public transient boolean swigCMemOwn;

  public MiddleLineOffsetArray(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(MiddleLineOffsetArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Runs at most once in effect: the address is zeroed afterwards, and the native free happens
   * only if ownership was still set.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        tcsModelsJNI.delete_MiddleLineOffsetArray(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  /**
   * Builds a new native list from listPtr's address, with a null listPtr sent as 0. The result is
   * owned by this wrapper, so it is freed separately from listPtr.
   */
  public MiddleLineOffsetArray(MiddleLineOffsetArray listPtr) {
    this(tcsModelsJNI.new_MiddleLineOffsetArray__SWIG_1(getCPtr(listPtr), listPtr), true);
  }

  public MiddleLineOffsetArray() {
    this(tcsModelsJNI.new_MiddleLineOffsetArray__SWIG_0(), true);
  }

  /**
   * Overloads with a leading index pass it on to native code, and the others do not. For example,
   * add(2, 0.0, 1.5, false, 1) calls the indexed entry, while add(0.0, 1.5, false, 1) calls the
   * plain one.
   */
  public MiddleLineOffset add(int index, double beginK, double offset, boolean isSuddenChange, int changeType) {
    long cPtr = tcsModelsJNI.MiddleLineOffsetArray_add__SWIG_3(this.swigCPtr, this, index, beginK, offset, isSuddenChange, changeType);
    return (cPtr == 0) ? null : new MiddleLineOffset(cPtr, false);
  }

  public MiddleLineOffset add(double beginK, double offset, boolean isSuddenChange, int changeType) {
    long cPtr = tcsModelsJNI.MiddleLineOffsetArray_add__SWIG_2(this.swigCPtr, this, beginK, offset, isSuddenChange, changeType);
    return (cPtr == 0) ? null : new MiddleLineOffset(cPtr, false);
  }

  public MiddleLineOffset add(int index) {
    long cPtr = tcsModelsJNI.MiddleLineOffsetArray_add__SWIG_1(this.swigCPtr, this, index);
    return (cPtr == 0) ? null : new MiddleLineOffset(cPtr, false);
  }

  public MiddleLineOffset add() {
    long cPtr = tcsModelsJNI.MiddleLineOffsetArray_add__SWIG_0(this.swigCPtr, this);
    return (cPtr == 0) ? null : new MiddleLineOffset(cPtr, false);
  }

  public void clear() {
    tcsModelsJNI.MiddleLineOffsetArray_clear(this.swigCPtr, this);
  }

  public boolean contains(MiddleLineOffset value) {
    // The value's address comes from getCPtr, so a null value is sent as address 0.
    return tcsModelsJNI.MiddleLineOffsetArray_contains(this.swigCPtr, this, MiddleLineOffset.getCPtr(value), value);
  }

  /**
   * The wrapper does not own the element, so its delete only resets its own fields.
   */
  public MiddleLineOffset get(int index) {
    long cPtr = tcsModelsJNI.MiddleLineOffsetArray_get(this.swigCPtr, this, index);
    return (cPtr == 0) ? null : new MiddleLineOffset(cPtr, false);
  }

  public int indexOf(MiddleLineOffset value) {
    return tcsModelsJNI.MiddleLineOffsetArray_indexOf(this.swigCPtr, this, MiddleLineOffset.getCPtr(value), value);
  }

  public boolean isEmpty() {
    return tcsModelsJNI.MiddleLineOffsetArray_isEmpty(this.swigCPtr, this);
  }

  public void remove(int index) {
    tcsModelsJNI.MiddleLineOffsetArray_remove__SWIG_0(this.swigCPtr, this, index);
  }

  public void remove(MiddleLineOffset value) {
    tcsModelsJNI.MiddleLineOffsetArray_remove__SWIG_1(this.swigCPtr, this, MiddleLineOffset.getCPtr(value), value);
  }

  /**
   * As with get, the result is non-owning, or null if native code returns 0.
   */
  public MiddleLineOffset set(int index, double beginK, double offset, boolean isSuddenChange, int changeType) {
    long cPtr = tcsModelsJNI.MiddleLineOffsetArray_set__SWIG_1(this.swigCPtr, this, index, beginK, offset, isSuddenChange, changeType);
    return (cPtr == 0) ? null : new MiddleLineOffset(cPtr, false);
  }

  public MiddleLineOffset set(int index) {
    long cPtr = tcsModelsJNI.MiddleLineOffsetArray_set__SWIG_0(this.swigCPtr, this, index);
    return (cPtr == 0) ? null : new MiddleLineOffset(cPtr, false);
  }

  public int size() {
    return tcsModelsJNI.MiddleLineOffsetArray_size(this.swigCPtr, this);
  }

}
