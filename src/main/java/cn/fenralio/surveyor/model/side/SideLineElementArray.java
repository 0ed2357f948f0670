/*
 * Wraps a native array of side-line elements in a Java handle that holds only a native address and
 * an ownership flag. Each method passes that address, plus this object, to the matching static
 * native in sideModule. Returned element addresses are wrapped in new SideLineElement objects that
 * do not own them. Native memory is freed only through delete, which is called directly or from
 * finalize, and only when this handle owns it.
 */
package cn.fenralio.surveyor.model.side;

public class SideLineElementArray {
  /**
   * Native address of the array, or 0 once delete has run.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native array. The field is public, so other code can move
   * ownership by flipping it.
   */
  public transient boolean swigCMemOwn;

  /**
   * Adopts an existing address as is. Pass false for storage that something else frees, or delete
   * would free it a second time.
   */
  public SideLineElementArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SideLineElementArray() {
    // Allocates a new native array that this handle owns.
    this(sideModule.new_SideLineElementArray__SWIG_0(), true);
  }

  public SideLineElementArray(SideLineElementArray other) {
    // The native side builds the copy from other's address, which is 0 when other is null, and
    // this handle owns the result.
    this(sideModule.new_SideLineElementArray__SWIG_1(SideLineElementArray.getCPtr(other), other), true);
  }

  /**
   * Static, so it can take null and return 0 instead of throwing.
   */
  public static long getCPtr(SideLineElementArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public SideLineElement add() {
    long cPtr = sideModule.SideLineElementArray_add__SWIG_0(swigCPtr, this);
    // An address of 0 becomes null. Any other address is wrapped with the ownership flag false,
    // and every element accessor here follows this pattern.
    return (cPtr == 0) ? null : new SideLineElement(cPtr, false);
  }

  public SideLineElement add(int index) {
    long cPtr = sideModule.SideLineElementArray_add__SWIG_1(swigCPtr, this, index);
    return (cPtr == 0) ? null : new SideLineElement(cPtr, false);
  }

  /**
   * The last argument picks the native overload: an int goes to this variant, a boolean to the
   * isUseSymmetric one, and leaving it out to the five-value one. The forms with a leading index
   * pass it through as well.
   */
  public SideLineElement add(String name, double beginD, double beginH, double endD, double endH, int type) {
    long cPtr = sideModule.SideLineElementArray_add__SWIG_2(swigCPtr, this, name, beginD, beginH, endD, endH, type);
    return (cPtr == 0) ? null : new SideLineElement(cPtr, false);
  }

  public SideLineElement add(int index, String name, double beginD, double beginH, double endD, double endH, int type) {
    long cPtr = sideModule.SideLineElementArray_add__SWIG_3(swigCPtr, this, index, name, beginD, beginH, endD, endH, type);
    return (cPtr == 0) ? null : new SideLineElement(cPtr, false);
  }

  public SideLineElement add(String name, double beginD, double beginH, double endD, double endH, boolean isUseSymmetric) {
    long cPtr = sideModule.SideLineElementArray_add__SWIG_4(swigCPtr, this, name, beginD, beginH, endD, endH, isUseSymmetric);
    return (cPtr == 0) ? null : new SideLineElement(cPtr, false);
  }

  public SideLineElement add(int index, String name, double beginD, double beginH, double endD, double endH, boolean isUseSymmetric) {
    long cPtr = sideModule.SideLineElementArray_add__SWIG_5(swigCPtr, this, index, name, beginD, beginH, endD, endH, isUseSymmetric);
    return (cPtr == 0) ? null : new SideLineElement(cPtr, false);
  }

  public SideLineElement add(String name, double beginD, double beginH, double endD, double endH) {
    long cPtr = sideModule.SideLineElementArray_add__SWIG_6(swigCPtr, this, name, beginD, beginH, endD, endH);
    return (cPtr == 0) ? null : new SideLineElement(cPtr, false);
  }

  public SideLineElement add(int index, String name, double beginD, double beginH, double endD, double endH) {
    long cPtr = sideModule.SideLineElementArray_add__SWIG_7(swigCPtr, this, index, name, beginD, beginH, endD, endH);
    return (cPtr == 0) ? null : new SideLineElement(cPtr, false);
  }

  public void clear() {
    sideModule.SideLineElementArray_clear(swigCPtr, this);
  }

  public boolean contains(SideLineElement element) {
    // A null element goes down as address 0 together with the null reference.
    return sideModule.SideLineElementArray_contains(swigCPtr, this, SideLineElement.getCPtr(element), element);
  }

  public synchronized void delete() {
    // This check makes repeat calls do nothing, such as finalize after an explicit delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free so that this handle never frees the same
        // memory twice. Synchronized stops two threads from both getting past the checks.
        swigCMemOwn = false;
        sideModule.delete_SideLineElementArray(swigCPtr);
      }
      // The address is zeroed even when the handle is not the owner, so the handle is detached
      // either way.
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    // Runs only when the object is garbage-collected, which may be late or never, so call delete
    // explicitly for timely release.
    delete();
  }

  public SideLineElement get(int index) {
    long cPtr = sideModule.SideLineElementArray_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new SideLineElement(cPtr, false);
  }

  public int indexOf(SideLineElement obj) {
    return sideModule.SideLineElementArray_indexOf(swigCPtr, this, SideLineElement.getCPtr(obj), obj);
  }

  public boolean isEmpty() {
    return sideModule.SideLineElementArray_isEmpty(swigCPtr, this);
  }

  public void remove(int index) {
    sideModule.SideLineElementArray_remove__SWIG_0(swigCPtr, this, index);
  }

  public void remove(SideLineElement element) {
    sideModule.SideLineElementArray_remove__SWIG_1(swigCPtr, this, SideLineElement.getCPtr(element), element);
  }

  public SideLineElement set(int index) {
    // Forwards just the index and wraps the returned address the same way get does.
    long cPtr = sideModule.SideLineElementArray_set__SWIG_0(swigCPtr, this, index);
    return (cPtr == 0) ? null : new SideLineElement(cPtr, false);
  }

  public SideLineElement set(int index, String name, double beginD, double beginH, double endD, double endH, int type) {
    long cPtr = sideModule.SideLineElementArray_set__SWIG_1(swigCPtr, this, index, name, beginD, beginH, endD, endH, type);
    return (cPtr == 0) ? null : new SideLineElement(cPtr, false);
  }

  public SideLineElement set(int index, String name, double beginD, double beginH, double endD, double endH, boolean isUseSymmetric) {
    long cPtr = sideModule.SideLineElementArray_set__SWIG_2(swigCPtr, this, index, name, beginD, beginH, endD, endH, isUseSymmetric);
    return (cPtr == 0) ? null : new SideLineElement(cPtr, false);
  }

  public SideLineElement set(int index, String name, double beginD, double beginH, double endD, double endH) {
    long cPtr = sideModule.SideLineElementArray_set__SWIG_3(swigCPtr, this, index, name, beginD, beginH, endD, endH);
    return (cPtr == 0) ? null : new SideLineElement(cPtr, false);
  }

  public int size() {
    // size and isEmpty are each a native call; no count is kept on the Java side.
    return sideModule.SideLineElementArray_size(swigCPtr, this);
  }

}
