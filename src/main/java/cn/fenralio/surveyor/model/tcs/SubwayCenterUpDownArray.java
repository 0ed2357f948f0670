/*
 * Wraps a native list of SubwayCenterUpDown records, with each call passing the list address and
 * the wrapper itself to tcsModelsJNI. Returned elements are wrapped without ownership, and a zero
 * native result maps to null. The no-argument and copy constructors create owned lists, which
 * delete, or finalize as a fallback, releases once and then forgets.
 */
package cn.fenralio.surveyor.model.tcs;

public class SubwayCenterUpDownArray {
  private transient long swigCPtr;

  public transient boolean swigCMemOwn;

  public SubwayCenterUpDownArray(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(SubwayCenterUpDownArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Zeroing the address after release makes repeat calls do nothing. Clearing the flag before the
   * native call keeps a racing second call from freeing again.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        tcsModelsJNI.delete_SubwayCenterUpDownArray(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  /**
   * Copies from listPtr through native code, with a null argument sent as address 0. The copy is
   * owned here, independent of listPtr.
   */
  public SubwayCenterUpDownArray(SubwayCenterUpDownArray listPtr) {
    this(tcsModelsJNI.new_SubwayCenterUpDownArray__SWIG_1(getCPtr(listPtr), listPtr), true);
  }

  public SubwayCenterUpDownArray() {
    this(tcsModelsJNI.new_SubwayCenterUpDownArray__SWIG_0(), true);
  }

  /**
   * Index forms pass their int to native code, and the others do not. Java picks the form by
   * argument count: five arguments select this one, four select the appending-style one without an
   * index.
   */
  public SubwayCenterUpDown add(int index, double beginK, double upDown, boolean isSuddenChange, int changeType) {
    long cPtr = tcsModelsJNI.SubwayCenterUpDownArray_add__SWIG_3(this.swigCPtr, this, index, beginK, upDown, isSuddenChange, changeType);
    return (cPtr == 0) ? null : new SubwayCenterUpDown(cPtr, false);
  }

  public SubwayCenterUpDown add(double beginK, double upDown, boolean isSuddenChange, int changeType) {
    long cPtr = tcsModelsJNI.SubwayCenterUpDownArray_add__SWIG_2(this.swigCPtr, this, beginK, upDown, isSuddenChange, changeType);
    return (cPtr == 0) ? null : new SubwayCenterUpDown(cPtr, false);
  }

  public SubwayCenterUpDown add(int index) {
    long cPtr = tcsModelsJNI.SubwayCenterUpDownArray_add__SWIG_1(this.swigCPtr, this, index);
    return (cPtr == 0) ? null : new SubwayCenterUpDown(cPtr, false);
  }

  public SubwayCenterUpDown add() {
    long cPtr = tcsModelsJNI.SubwayCenterUpDownArray_add__SWIG_0(this.swigCPtr, this);
    return (cPtr == 0) ? null : new SubwayCenterUpDown(cPtr, false);
  }

  public void clear() {
    tcsModelsJNI.SubwayCenterUpDownArray_clear(this.swigCPtr, this);
  }

  public boolean contains(SubwayCenterUpDown value) {
    return tcsModelsJNI.SubwayCenterUpDownArray_contains(this.swigCPtr, this, SubwayCenterUpDown.getCPtr(value), value);
  }

  /**
   * The element wrapper is non-owning, so deleting it leaves the list intact. A zero address from
   * native code yields null.
   */
  public SubwayCenterUpDown get(int index) {
    long cPtr = tcsModelsJNI.SubwayCenterUpDownArray_get(this.swigCPtr, this, index);
    return (cPtr == 0) ? null : new SubwayCenterUpDown(cPtr, false);
  }

  public int indexOf(SubwayCenterUpDown value) {
    return tcsModelsJNI.SubwayCenterUpDownArray_indexOf(this.swigCPtr, this, SubwayCenterUpDown.getCPtr(value), value);
  }

  public boolean isEmpty() {
    return tcsModelsJNI.SubwayCenterUpDownArray_isEmpty(this.swigCPtr, this);
  }

  /**
   * An int argument always selects this form over remove(SubwayCenterUpDown), which matches by the
   * value's address instead.
   */
  public void remove(int index) {
    tcsModelsJNI.SubwayCenterUpDownArray_remove__SWIG_0(this.swigCPtr, this, index);
  }

  public void remove(SubwayCenterUpDown value) {
    tcsModelsJNI.SubwayCenterUpDownArray_remove__SWIG_1(this.swigCPtr, this, SubwayCenterUpDown.getCPtr(value), value);
  }

  public SubwayCenterUpDown set(int index, double beginK, double upDown, boolean isSuddenChange, int changeType) {
    long cPtr = tcsModelsJNI.SubwayCenterUpDownArray_set__SWIG_1(this.swigCPtr, this, index, beginK, upDown, isSuddenChange, changeType);
    return (cPtr == 0) ? null : new SubwayCenterUpDown(cPtr, false);
  }

  /**
   * Returns a non-owning wrapper, or null for a zero address, like get.
   */
  public SubwayCenterUpDown set(int index) {
    long cPtr = tcsModelsJNI.SubwayCenterUpDownArray_set__SWIG_0(this.swigCPtr, this, index);
    return (cPtr == 0) ? null : new SubwayCenterUpDown(cPtr, false);
  }

  public int size() {
    return tcsModelsJNI.SubwayCenterUpDownArray_size(this.swigCPtr, this);
  }

}
