/*
 * Wraps a native list of horizontal-curve elements. Each list method forwards the stored native
 * pointer and this wrapper to a static function in horizontalcurveModule. Any pointer that comes
 * back is turned into a Java wrapper, or into null when it is 0. Elements returned by the add, set
 * and get calls do not own their native objects, while the two public constructors create native
 * arrays that this wrapper owns. swigCPtr holds the address and swigCMemOwn the ownership.
 * delete() frees an owned array at most once and zeroes the pointer, and finalize() calls it as a
 * fallback.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class JDElementArray {
  /**
   * When true, delete() frees the native array. It is cleared just before freeing, so no path
   * frees the array twice.
   */
  public transient boolean swigCMemOwn;
  /**
   * Address of the native array. It is 0 after delete() or when the wrapper was built from pointer
   * 0. Being transient, it is left out of Java serialization.
   */
  private transient long swigCPtr;

  /**
   * Adopts a raw pointer without checking it. cMemoryOwn decides whether delete() frees it. The
   * list methods pass false when wrapping returned elements, so dropping or deleting those
   * wrappers releases nothing.
   */
  public JDElementArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to 0, so the copy constructor can hand a null source to the native side
   * without a NullPointerException.
   */
  public static long getCPtr(JDElementArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so that an explicit delete() and the finalizer cannot both free the array. Trace
   * for an owned array: the first call clears swigCMemOwn, frees the array and sets the pointer to
   * 0; a second call sees 0 and does nothing. For a non-owned array only the pointer is zeroed and
   * the native object is left alone.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        horizontalcurveModule.delete_JDElementArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Runs delete() when the garbage collector reclaims the wrapper, so an owned array that was
   * never deleted explicitly is still released. After an explicit delete() the pointer is 0 and
   * this does nothing.
   */
  @Override
  public void finalize() {
    delete();
  }

  /**
   * Creates a fresh native array and marks it owned, so this wrapper is the one that must free it.
   */
  public JDElementArray() {
    this(horizontalcurveModule.new_JDElementArray__SWIG_0(), true);
  }

  /**
   * Builds the copy through the native copy routine. A null other reaches it as pointer 0. The new
   * wrapper owns the returned object through its own flag, apart from other's swigCMemOwn.
   */
  public JDElementArray(JDElementArray other) {
    this(horizontalcurveModule.new_JDElementArray__SWIG_1(JDElementArray.getCPtr(other), other), true);
  }

  /**
   * Each add overload returns null when the native call yields 0. Otherwise it wraps the element
   * as non-owning, so delete() on the result never frees the element.
   */
  public JDBeginPoint addBeginPoint(int index) {
    // Passing this along with the raw pointer keeps the wrapper reachable until the native call
    // returns, so finalize() cannot free the array during the call.
    long cPtr = horizontalcurveModule.JDElementArray_addBeginPoint__SWIG_1(swigCPtr, this, index);
    return (cPtr == 0) ? null : new JDBeginPoint(cPtr, false);
  }

  /**
   * Same null check and non-owning wrapping as above. x, y and t are forwarded to the native
   * routine unchanged.
   */
  public JDBeginPoint addBeginPoint(int index, double x, double y, double t) {
    long cPtr = horizontalcurveModule.JDElementArray_addBeginPoint__SWIG_3(swigCPtr, this, index, x, y, t);
    return (cPtr == 0) ? null : new JDBeginPoint(cPtr, false);
  }

  public JDBeginPoint addBeginPoint() {
    long cPtr = horizontalcurveModule.JDElementArray_addBeginPoint__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new JDBeginPoint(cPtr, false);
  }

  public JDBeginPoint addBeginPoint(double x, double y, double t) {
    long cPtr = horizontalcurveModule.JDElementArray_addBeginPoint__SWIG_2(swigCPtr, this, x, y, t);
    return (cPtr == 0) ? null : new JDBeginPoint(cPtr, false);
  }

  /**
   * Arguments are passed by position to the native routine. Swapping two doubles here compiles but
   * silently feeds the wrong values to the native side.
   */
  public JDCurveElement addCurveElement(int index, String n, double s, double r, double a, double l, double ls, double es, double x) {
    long cPtr = horizontalcurveModule.JDElementArray_addCurveElement__SWIG_3(swigCPtr, this, index, n, s, r, a, l, ls, es, x);
    return (cPtr == 0) ? null : new JDCurveElement(cPtr, false);
  }

  public JDCurveElement addCurveElement(String n, double s, double r, double a, double l, double ls, double es, double x) {
    long cPtr = horizontalcurveModule.JDElementArray_addCurveElement__SWIG_2(swigCPtr, this, n, s, r, a, l, ls, es, x);
    return (cPtr == 0) ? null : new JDCurveElement(cPtr, false);
  }

  public JDCurveElement addCurveElement(int index) {
    long cPtr = horizontalcurveModule.JDElementArray_addCurveElement__SWIG_1(swigCPtr, this, index);
    return (cPtr == 0) ? null : new JDCurveElement(cPtr, false);
  }

  public JDCurveElement addCurveElement() {
    long cPtr = horizontalcurveModule.JDElementArray_addCurveElement__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new JDCurveElement(cPtr, false);
  }

  public JDEndPoint addEndPoint(int index, double x, double y) {
    long cPtr = horizontalcurveModule.JDElementArray_addEndPoint__SWIG_3(swigCPtr, this, index, x, y);
    return (cPtr == 0) ? null : new JDEndPoint(cPtr, false);
  }

  public JDEndPoint addEndPoint(int index) {
    long cPtr = horizontalcurveModule.JDElementArray_addEndPoint__SWIG_1(swigCPtr, this, index);
    return (cPtr == 0) ? null : new JDEndPoint(cPtr, false);
  }

  public JDEndPoint addEndPoint(double x, double y) {
    long cPtr = horizontalcurveModule.JDElementArray_addEndPoint__SWIG_2(swigCPtr, this, x, y);
    return (cPtr == 0) ? null : new JDEndPoint(cPtr, false);
  }

  public JDEndPoint addEndPoint() {
    long cPtr = horizontalcurveModule.JDElementArray_addEndPoint__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new JDEndPoint(cPtr, false);
  }

  /**
   * Java chooses between this form and the one taking s, r, a only by how many doubles follow n:
   * eleven here, nine there. A call with nine doubles binds to the other native routine, and one
   * with ten does not compile.
   */
  public JDFiveCurveElement addFiveCurveElement(int index, String n, double r0, double zhX, double zhY, double ls1, double ls01, double r2, double hzX, double hzY, double ls2, double ls02, double r4) {
    long cPtr = horizontalcurveModule.JDElementArray_addFiveCurveElement__SWIG_5(swigCPtr, this, index, n, r0, zhX, zhY, ls1, ls01, r2, hzX, hzY, ls2, ls02, r4);
    return (cPtr == 0) ? null : new JDFiveCurveElement(cPtr, false);
  }

  public JDFiveCurveElement addFiveCurveElement(String n, double r0, double zhX, double zhY, double ls1, double ls01, double r2, double hzX, double hzY, double ls2, double ls02, double r4) {
    long cPtr = horizontalcurveModule.JDElementArray_addFiveCurveElement__SWIG_4(swigCPtr, this, n, r0, zhX, zhY, ls1, ls01, r2, hzX, hzY, ls2, ls02, r4);
    return (cPtr == 0) ? null : new JDFiveCurveElement(cPtr, false);
  }

  /**
   * Nine doubles after n select this native routine. The eleven-double form above reaches a
   * different one.
   */
  public JDFiveCurveElement addFiveCurveElement(int index, String n, double s, double r, double a, double l1, double l2, double l3, double l4, double es, double x) {
    long cPtr = horizontalcurveModule.JDElementArray_addFiveCurveElement__SWIG_3(swigCPtr, this, index, n, s, r, a, l1, l2, l3, l4, es, x);
    return (cPtr == 0) ? null : new JDFiveCurveElement(cPtr, false);
  }

  public JDFiveCurveElement addFiveCurveElement(String n, double s, double r, double a, double l1, double l2, double l3, double l4, double es, double x) {
    long cPtr = horizontalcurveModule.JDElementArray_addFiveCurveElement__SWIG_2(swigCPtr, this, n, s, r, a, l1, l2, l3, l4, es, x);
    return (cPtr == 0) ? null : new JDFiveCurveElement(cPtr, false);
  }

  public JDFiveCurveElement addFiveCurveElement(int index) {
    long cPtr = horizontalcurveModule.JDElementArray_addFiveCurveElement__SWIG_1(swigCPtr, this, index);
    return (cPtr == 0) ? null : new JDFiveCurveElement(cPtr, false);
  }

  public JDFiveCurveElement addFiveCurveElement() {
    long cPtr = horizontalcurveModule.JDElementArray_addFiveCurveElement__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new JDFiveCurveElement(cPtr, false);
  }

  /**
   * Fold points take a name and coordinates, and the result is again a non-owning wrapper or null.
   */
  public JDFoldPoint addFoldPoint(int index, String n, double x, double y) {
    long cPtr = horizontalcurveModule.JDElementArray_addFoldPoint__SWIG_3(swigCPtr, this, index, n, x, y);
    return (cPtr == 0) ? null : new JDFoldPoint(cPtr, false);
  }

  public JDFoldPoint addFoldPoint(String n, double x, double y) {
    long cPtr = horizontalcurveModule.JDElementArray_addFoldPoint__SWIG_2(swigCPtr, this, n, x, y);
    return (cPtr == 0) ? null : new JDFoldPoint(cPtr, false);
  }

  public JDFoldPoint addFoldPoint(int index) {
    long cPtr = horizontalcurveModule.JDElementArray_addFoldPoint__SWIG_1(swigCPtr, this, index);
    return (cPtr == 0) ? null : new JDFoldPoint(cPtr, false);
  }

  public JDFoldPoint addFoldPoint() {
    long cPtr = horizontalcurveModule.JDElementArray_addFoldPoint__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new JDFoldPoint(cPtr, false);
  }

  /**
   * Ten doubles after n select this routine. The nine-double form below selects the s, r, a
   * routine, so argument count alone decides which native overload runs.
   */
  public XJDCurveElement addXJDCurveElement(int index, String n, double r0, double zhX, double zhY, double a1, double ls1, double r2, double hzX, double hzY, double a2, double ls2) {
    long cPtr = horizontalcurveModule.JDElementArray_addXJDCurveElement__SWIG_5(swigCPtr, this, index, n, r0, zhX, zhY, a1, ls1, r2, hzX, hzY, a2, ls2);
    return (cPtr == 0) ? null : new XJDCurveElement(cPtr, false);
  }

  public XJDCurveElement addXJDCurveElement(String n, double r0, double zhX, double zhY, double a1, double ls1, double r2, double hzX, double hzY, double a2, double ls2) {
    long cPtr = horizontalcurveModule.JDElementArray_addXJDCurveElement__SWIG_4(swigCPtr, this, n, r0, zhX, zhY, a1, ls1, r2, hzX, hzY, a2, ls2);
    return (cPtr == 0) ? null : new XJDCurveElement(cPtr, false);
  }

  public XJDCurveElement addXJDCurveElement(int index, String n, double s, double r, double a, double l, double ls1, double ls2, double es1, double es2, double x) {
    long cPtr = horizontalcurveModule.JDElementArray_addXJDCurveElement__SWIG_3(swigCPtr, this, index, n, s, r, a, l, ls1, ls2, es1, es2, x);
    return (cPtr == 0) ? null : new XJDCurveElement(cPtr, false);
  }

  public XJDCurveElement addXJDCurveElement(String n, double s, double r, double a, double l, double ls1, double ls2, double es1, double es2, double x) {
    long cPtr = horizontalcurveModule.JDElementArray_addXJDCurveElement__SWIG_2(swigCPtr, this, n, s, r, a, l, ls1, ls2, es1, es2, x);
    return (cPtr == 0) ? null : new XJDCurveElement(cPtr, false);
  }

  public XJDCurveElement addXJDCurveElement(int index) {
    long cPtr = horizontalcurveModule.JDElementArray_addXJDCurveElement__SWIG_1(swigCPtr, this, index);
    return (cPtr == 0) ? null : new XJDCurveElement(cPtr, false);
  }

  public XJDCurveElement addXJDCurveElement() {
    long cPtr = horizontalcurveModule.JDElementArray_addXJDCurveElement__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new XJDCurveElement(cPtr, false);
  }

  /**
   * Wrappers handed out earlier keep their raw pointers and are not told about the clear.
   */
  public void clear() {
    horizontalcurveModule.JDElementArray_clear(swigCPtr, this);
  }

  /**
   * Membership is decided on the native side from target's native pointer.
   */
  public boolean contains(JDElement target) {
    return horizontalcurveModule.JDElementArray_contains(swigCPtr, this, JDElement.getCPtr(target), target);
  }

  /**
   * The result is typed only as the base JDElement. A subclass cast such as
   * JDEndPoint.dynamic_cast is needed to reach type-specific methods.
   */
  public JDElement get(int index) {
    long cPtr = horizontalcurveModule.JDElementArray_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new JDElement(cPtr, false);
  }

  /**
   * The result is returned exactly as the native side produces it, with no Java-side check.
   */
  public int indexOf(JDElement target) {
    return horizontalcurveModule.JDElementArray_indexOf(swigCPtr, this, JDElement.getCPtr(target), target);
  }

  public boolean isEmpty() {
    return horizontalcurveModule.JDElementArray_isEmpty(swigCPtr, this);
  }

  /**
   * The compiler chooses between the int and JDElement forms, so remove(2) always binds to this
   * index form.
   */
  public void remove(int index) {
    horizontalcurveModule.JDElementArray_remove__SWIG_0(swigCPtr, this, index);
  }

  public void remove(JDElement target) {
    horizontalcurveModule.JDElementArray_remove__SWIG_1(swigCPtr, this, JDElement.getCPtr(target), target);
  }

  /**
   * The set overloads mirror the add ones, but every one requires an index. Each returns a
   * non-owning wrapper, or null when the native result is 0.
   */
  public JDBeginPoint setBeginPoint(int index, double x, double y, double t) {
    long cPtr = horizontalcurveModule.JDElementArray_setBeginPoint__SWIG_1(swigCPtr, this, index, x, y, t);
    return (cPtr == 0) ? null : new JDBeginPoint(cPtr, false);
  }

  public JDBeginPoint setBeginPoint(int index) {
    long cPtr = horizontalcurveModule.JDElementArray_setBeginPoint__SWIG_0(swigCPtr, this, index);
    return (cPtr == 0) ? null : new JDBeginPoint(cPtr, false);
  }

  public JDCurveElement setCurveElement(int index, String n, double s, double r, double a, double l, double ls, double es, double x) {
    long cPtr = horizontalcurveModule.JDElementArray_setCurveElement__SWIG_1(swigCPtr, this, index, n, s, r, a, l, ls, es, x);
    return (cPtr == 0) ? null : new JDCurveElement(cPtr, false);
  }

  public JDCurveElement setCurveElement(int index) {
    long cPtr = horizontalcurveModule.JDElementArray_setCurveElement__SWIG_0(swigCPtr, this, index);
    return (cPtr == 0) ? null : new JDCurveElement(cPtr, false);
  }

  public JDEndPoint setEndPoint(int index, double x, double y) {
    long cPtr = horizontalcurveModule.JDElementArray_setEndPoint__SWIG_1(swigCPtr, this, index, x, y);
    return (cPtr == 0) ? null : new JDEndPoint(cPtr, false);
  }

  public JDEndPoint setEndPoint(int index) {
    long cPtr = horizontalcurveModule.JDElementArray_setEndPoint__SWIG_0(swigCPtr, this, index);
    return (cPtr == 0) ? null : new JDEndPoint(cPtr, false);
  }

  /**
   * As with the add forms, the number of doubles after n (eleven here, nine in the next overload)
   * decides which native routine runs.
   */
  public JDFiveCurveElement setFiveCurveElement(int index, String n, double r0, double zhX, double zhY, double ls1, double ls01, double r2, double hzX, double hzY, double ls2, double ls02, double r4) {
    long cPtr = horizontalcurveModule.JDElementArray_setFiveCurveElement__SWIG_2(swigCPtr, this, index, n, r0, zhX, zhY, ls1, ls01, r2, hzX, hzY, ls2, ls02, r4);
    return (cPtr == 0) ? null : new JDFiveCurveElement(cPtr, false);
  }

  public JDFiveCurveElement setFiveCurveElement(int index, String n, double s, double r, double a, double l1, double l2, double l3, double l4, double es, double x) {
    long cPtr = horizontalcurveModule.JDElementArray_setFiveCurveElement__SWIG_1(swigCPtr, this, index, n, s, r, a, l1, l2, l3, l4, es, x);
    return (cPtr == 0) ? null : new JDFiveCurveElement(cPtr, false);
  }

  public JDFiveCurveElement setFiveCurveElement(int index) {
    long cPtr = horizontalcurveModule.JDElementArray_setFiveCurveElement__SWIG_0(swigCPtr, this, index);
    return (cPtr == 0) ? null : new JDFiveCurveElement(cPtr, false);
  }

  public JDFoldPoint setFoldPoint(int index, String n, double x, double y) {
    long cPtr = horizontalcurveModule.JDElementArray_setFoldPoint__SWIG_1(swigCPtr, this, index, n, x, y);
    return (cPtr == 0) ? null : new JDFoldPoint(cPtr, false);
  }

  public JDFoldPoint setFoldPoint(int index) {
    long cPtr = horizontalcurveModule.JDElementArray_setFoldPoint__SWIG_0(swigCPtr, this, index);
    return (cPtr == 0) ? null : new JDFoldPoint(cPtr, false);
  }

  /**
   * Ten doubles after n reach this routine, and nine reach the next one.
   */
  public XJDCurveElement setXJDCurveElement(int index, String n, double r0, double zhX, double zhY, double a1, double ls1, double r2, double hzX, double hzY, double a2, double ls2) {
    long cPtr = horizontalcurveModule.JDElementArray_setXJDCurveElement__SWIG_2(swigCPtr, this, index, n, r0, zhX, zhY, a1, ls1, r2, hzX, hzY, a2, ls2);
    return (cPtr == 0) ? null : new XJDCurveElement(cPtr, false);
  }

  public XJDCurveElement setXJDCurveElement(int index, String n, double s, double r, double a, double l, double ls1, double ls2, double es1, double es2, double x) {
    long cPtr = horizontalcurveModule.JDElementArray_setXJDCurveElement__SWIG_1(swigCPtr, this, index, n, s, r, a, l, ls1, ls2, es1, es2, x);
    return (cPtr == 0) ? null : new XJDCurveElement(cPtr, false);
  }

  public XJDCurveElement setXJDCurveElement(int index) {
    long cPtr = horizontalcurveModule.JDElementArray_setXJDCurveElement__SWIG_0(swigCPtr, this, index);
    return (cPtr == 0) ? null : new XJDCurveElement(cPtr, false);
  }

  /**
   * Read from the native array on each call, never cached, so it reflects changes made through any
   * wrapper holding the same pointer.
   */
  public int size() {
    return horizontalcurveModule.JDElementArray_size(swigCPtr, this);
  }

}
