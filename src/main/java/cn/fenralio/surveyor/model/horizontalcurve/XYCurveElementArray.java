/*
 * Wraps a native array of horizontal curve elements reached through the address in swigCPtr, and
 * forwards every operation to a static function on horizontalcurveModule, passing that address and
 * this wrapper. There are in-transition, line, out-transition, ovate and circle element kinds, and
 * each has add overloads with and without a leading index plus set overloads keyed by an index.
 * Every element that add, set or get returns is a new Java wrapper built with ownership false; a
 * zero address from native code becomes null. The array wrapper itself frees native memory only
 * through delete, which finalize also calls, and after that swigCPtr is zero for all later calls.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class XYCurveElementArray {
  /**
   * Native address of the array; zero means there is no object, or it has been released by delete.
   * getCPtr hands this value to other wrappers.
   */
  private transient long swigCPtr;
  /**
   * True while this wrapper is responsible for freeing the native array. It is public, so outside
   * code can change it and move that duty elsewhere.
   */
  public transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address. Pass cMemoryOwn true only when this wrapper should free it;
   * otherwise delete just forgets the address.
   */
  public XYCurveElementArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps an array for native calls and maps a null wrapper to address zero.
   */
  public static long getCPtr(XYCurveElementArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection release the native array if nobody called delete. After an explicit
   * delete this does nothing, because swigCPtr is already zero.
   */
  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized, and safe to call more than once. The owner flag is cleared before the native
   * free, so a second call, including the one from finalize, never frees again. swigCPtr is zeroed
   * even when not owned, so a non-owning wrapper also ends up with a dead handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        horizontalcurveModule.delete_XYCurveElementArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates a fresh native array and takes ownership, so delete or finalize frees it.
   */
  public XYCurveElementArray() {
    this(horizontalcurveModule.new_XYCurveElementArray__SWIG_0(), true);
  }

  /**
   * Builds a new native array from curveElements, passing both its address and the wrapper; a null
   * argument reaches native code as address zero. The new array is owned here whatever the
   * source's own flag is.
   */
  public XYCurveElementArray(XYCurveElementArray curveElements) {
    this(horizontalcurveModule.new_XYCurveElementArray__SWIG_1(XYCurveElementArray.getCPtr(curveElements), curveElements), true);
  }

  /**
   * Native add of a default in-transition element. The result is wrapped with ownership false, so
   * deleting the wrapper does not run delete_XYInTransCurveElement; null means native code
   * returned zero.
   */
  public XYInTransCurveElement addInTransCurveElement() {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addInTransCurveElement__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new XYInTransCurveElement(cPtr, false);
  }

  /**
   * Index variant; idx goes to native code as given, so its valid range is decided there.
   */
  public XYInTransCurveElement addInTransCurveElement(int idx) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addInTransCurveElement__SWIG_1(swigCPtr, this, idx);
    return (cPtr == 0) ? null : new XYInTransCurveElement(cPtr, false);
  }

  /**
   * Adds an in-transition element from six values. Each overload maps to its own numbered native
   * entry point, so argument order must match that entry exactly.
   */
  public XYInTransCurveElement addInTransCurveElement(double sXYZ, double eA, double eXYZ, double l, double r, double and) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addInTransCurveElement__SWIG_2(swigCPtr, this, sXYZ, eA, eXYZ, l, r, and);
    return (cPtr == 0) ? null : new XYInTransCurveElement(cPtr, false);
  }

  /**
   * Same six values plus a leading index; note the last value is named cAnd here but and in the
   * previous overload.
   */
  public XYInTransCurveElement addInTransCurveElement(int _idx, double sXYZ, double eA, double eXYZ, double l, double r, double cAnd) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addInTransCurveElement__SWIG_3(swigCPtr, this, _idx, sXYZ, eA, eXYZ, l, r, cAnd);
    return (cPtr == 0) ? null : new XYInTransCurveElement(cPtr, false);
  }

  /**
   * Also forwards the boolean k as the final argument.
   */
  public XYInTransCurveElement addInTransCurveElement(double sXYZ, double eA, double eXYZ, double l, double r, double cAnd, boolean k) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addInTransCurveElement__SWIG_4(swigCPtr, this, sXYZ, eA, eXYZ, l, r, cAnd, k);
    return (cPtr == 0) ? null : new XYInTransCurveElement(cPtr, false);
  }

  /**
   * Index plus six values plus k, the widest in-transition add.
   */
  public XYInTransCurveElement addInTransCurveElement(int _idx, double sXYZ, double eA, double eXYZ, double l, double r, double cAnd, boolean k) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addInTransCurveElement__SWIG_5(swigCPtr, this, _idx, sXYZ, eA, eXYZ, l, r, cAnd, k);
    return (cPtr == 0) ? null : new XYInTransCurveElement(cPtr, false);
  }

  /**
   * Native add of a default line element, wrapped without ownership, or null on a zero address.
   */
  public XYLineElement addLineElement() {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addLineElement__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new XYLineElement(cPtr, false);
  }

  /**
   * Index variant of the default line add; idx is passed through unchanged.
   */
  public XYLineElement addLineElement(int idx) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addLineElement__SWIG_1(swigCPtr, this, idx);
    return (cPtr == 0) ? null : new XYLineElement(cPtr, false);
  }

  /**
   * Adds a line element from five values; the line kind takes sD, eD and k0, which the transition
   * kinds do not.
   */
  public XYLineElement addLineElement(double sXYZ, double eXYZ, double sD, double eD, double k0) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addLineElement__SWIG_2(swigCPtr, this, sXYZ, eXYZ, sD, eD, k0);
    return (cPtr == 0) ? null : new XYLineElement(cPtr, false);
  }

  public XYLineElement addLineElement(int _idx, double sXYZ, double eXYZ, double sD, double eD, double k0) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addLineElement__SWIG_3(swigCPtr, this, _idx, sXYZ, eXYZ, sD, eD, k0);
    return (cPtr == 0) ? null : new XYLineElement(cPtr, false);
  }

  /**
   * Adds the boolean anClockwise after k0; the _idx variant below does the same with an index.
   */
  public XYLineElement addLineElement(double sXYZ, double eXYZ, double sD, double eD, double k0, boolean anClockwise) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addLineElement__SWIG_4(swigCPtr, this, sXYZ, eXYZ, sD, eD, k0, anClockwise);
    return (cPtr == 0) ? null : new XYLineElement(cPtr, false);
  }

  public XYLineElement addLineElement(int _idx, double sXYZ, double eXYZ, double sD, double eD, double k0, boolean anClockwise) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addLineElement__SWIG_5(swigCPtr, this, _idx, sXYZ, eXYZ, sD, eD, k0, anClockwise);
    return (cPtr == 0) ? null : new XYLineElement(cPtr, false);
  }

  /**
   * Out-transition adds mirror the in-transition adds one for one, down to argument order, but
   * call the out-transition entry points and wrap XYOutTransCurveElement.
   */
  public XYOutTransCurveElement addOutTransCurveElement() {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addOutTransCurveElement__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new XYOutTransCurveElement(cPtr, false);
  }

  public XYOutTransCurveElement addOutTransCurveElement(int idx) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addOutTransCurveElement__SWIG_1(swigCPtr, this, idx);
    return (cPtr == 0) ? null : new XYOutTransCurveElement(cPtr, false);
  }

  /**
   * Six-value out-transition add; a mix-up with the in-transition version compiles silently, since
   * the signatures match.
   */
  public XYOutTransCurveElement addOutTransCurveElement(double sXYZ, double eA, double eXYZ, double l, double r, double and) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addOutTransCurveElement__SWIG_2(swigCPtr, this, sXYZ, eA, eXYZ, l, r, and);
    return (cPtr == 0) ? null : new XYOutTransCurveElement(cPtr, false);
  }

  public XYOutTransCurveElement addOutTransCurveElement(int _idx, double sXYZ, double eA, double eXYZ, double l, double r, double cAnd) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addOutTransCurveElement__SWIG_3(swigCPtr, this, _idx, sXYZ, eA, eXYZ, l, r, cAnd);
    return (cPtr == 0) ? null : new XYOutTransCurveElement(cPtr, false);
  }

  public XYOutTransCurveElement addOutTransCurveElement(double sXYZ, double eA, double eXYZ, double l, double r, double cAnd, boolean k) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addOutTransCurveElement__SWIG_4(swigCPtr, this, sXYZ, eA, eXYZ, l, r, cAnd, k);
    return (cPtr == 0) ? null : new XYOutTransCurveElement(cPtr, false);
  }

  public XYOutTransCurveElement addOutTransCurveElement(int _idx, double sXYZ, double eA, double eXYZ, double l, double r, double cAnd, boolean k) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addOutTransCurveElement__SWIG_5(swigCPtr, this, _idx, sXYZ, eA, eXYZ, l, r, cAnd, k);
    return (cPtr == 0) ? null : new XYOutTransCurveElement(cPtr, false);
  }

  /**
   * Native add of a default ovate element, wrapped without ownership.
   */
  public XYOvateCurveElement addOvateCurveElement() {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addOvateCurveElement__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new XYOvateCurveElement(cPtr, false);
  }

  public XYOvateCurveElement addOvateCurveElement(int idx) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addOvateCurveElement__SWIG_1(swigCPtr, this, idx);
    return (cPtr == 0) ? null : new XYOvateCurveElement(cPtr, false);
  }

  /**
   * Ovate takes seven values, including both eA and eA1 and the pair rs and re.
   */
  public XYOvateCurveElement addOvateCurveElement(double sXYZ, double eXYZ, double eA, double eA1, double rs, double re, double kLo) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addOvateCurveElement__SWIG_2(swigCPtr, this, sXYZ, eXYZ, eA, eA1, rs, re, kLo);
    return (cPtr == 0) ? null : new XYOvateCurveElement(cPtr, false);
  }

  public XYOvateCurveElement addOvateCurveElement(int _idx, double sXYZ, double eXYZ, double eA, double eA1, double rs, double re, double kLo) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addOvateCurveElement__SWIG_3(swigCPtr, this, _idx, sXYZ, eXYZ, eA, eA1, rs, re, kLo);
    return (cPtr == 0) ? null : new XYOvateCurveElement(cPtr, false);
  }

  /**
   * Ovate variant with the trailing anClockwise flag.
   */
  public XYOvateCurveElement addOvateCurveElement(double sXYZ, double eXYZ, double eA, double eA1, double rs, double re, double kLo, boolean anClockwise) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addOvateCurveElement__SWIG_4(swigCPtr, this, sXYZ, eXYZ, eA, eA1, rs, re, kLo, anClockwise);
    return (cPtr == 0) ? null : new XYOvateCurveElement(cPtr, false);
  }

  public XYOvateCurveElement addOvateCurveElement(int _idx, double sXYZ, double eXYZ, double eA, double eA1, double rs, double re, double kLo, boolean anClockwise) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addOvateCurveElement__SWIG_5(swigCPtr, this, _idx, sXYZ, eXYZ, eA, eA1, rs, re, kLo, anClockwise);
    return (cPtr == 0) ? null : new XYOvateCurveElement(cPtr, false);
  }

  /**
   * Circle adds follow the ovate pattern but take six values, with no eA1.
   */
  public XYCircleCurveElement addXYCircleCurveElement() {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addXYCircleCurveElement__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new XYCircleCurveElement(cPtr, false);
  }

  public XYCircleCurveElement addXYCircleCurveElement(int idx) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addXYCircleCurveElement__SWIG_1(swigCPtr, this, idx);
    return (cPtr == 0) ? null : new XYCircleCurveElement(cPtr, false);
  }

  /**
   * Six-value circle add; like every add here, the result is a non-owning wrapper or null.
   */
  public XYCircleCurveElement addXYCircleCurveElement(double sXYZ, double eXYZ, double eA, double rs, double re, double kLo) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addXYCircleCurveElement__SWIG_2(swigCPtr, this, sXYZ, eXYZ, eA, rs, re, kLo);
    return (cPtr == 0) ? null : new XYCircleCurveElement(cPtr, false);
  }

  public XYCircleCurveElement addXYCircleCurveElement(int _idx, double sXYZ, double eXYZ, double eA, double rs, double re, double kLo) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addXYCircleCurveElement__SWIG_3(swigCPtr, this, _idx, sXYZ, eXYZ, eA, rs, re, kLo);
    return (cPtr == 0) ? null : new XYCircleCurveElement(cPtr, false);
  }

  /**
   * Circle variant with the trailing anClockwise flag.
   */
  public XYCircleCurveElement addXYCircleCurveElement(double sXYZ, double eXYZ, double eA, double rs, double re, double kLo, boolean anClockwise) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addXYCircleCurveElement__SWIG_4(swigCPtr, this, sXYZ, eXYZ, eA, rs, re, kLo, anClockwise);
    return (cPtr == 0) ? null : new XYCircleCurveElement(cPtr, false);
  }

  public XYCircleCurveElement addXYCircleCurveElement(int _idx, double sXYZ, double eXYZ, double eA, double rs, double re, double kLo, boolean anClockwise) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_addXYCircleCurveElement__SWIG_5(swigCPtr, this, _idx, sXYZ, eXYZ, eA, rs, re, kLo, anClockwise);
    return (cPtr == 0) ? null : new XYCircleCurveElement(cPtr, false);
  }

  /**
   * Set calls always need an index and have no index-free form; the result is wrapped like the add
   * results.
   */
  public XYInTransCurveElement setInTransCurveElement(int _idx) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setInTransCurveElement__SWIG_0(swigCPtr, this, _idx);
    return (cPtr == 0) ? null : new XYInTransCurveElement(cPtr, false);
  }

  /**
   * Sets the in-transition element at _idx from six values.
   */
  public XYInTransCurveElement setInTransCurveElement(int _idx, double sXYZ, double eA, double eXYZ, double l, double r, double cAnd) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setInTransCurveElement__SWIG_1(swigCPtr, this, _idx, sXYZ, eA, eXYZ, l, r, cAnd);
    return (cPtr == 0) ? null : new XYInTransCurveElement(cPtr, false);
  }

  public XYInTransCurveElement setInTransCurveElement(int _idx, double sXYZ, double eA, double eXYZ, double l, double r, double cAnd, boolean k) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setInTransCurveElement__SWIG_2(swigCPtr, this, _idx, sXYZ, eA, eXYZ, l, r, cAnd, k);
    return (cPtr == 0) ? null : new XYInTransCurveElement(cPtr, false);
  }

  /**
   * Native set of the line element at _idx with no further values.
   */
  public XYLineElement setLineElement(int _idx) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setLineElement__SWIG_0(swigCPtr, this, _idx);
    return (cPtr == 0) ? null : new XYLineElement(cPtr, false);
  }

  public XYLineElement setLineElement(int _idx, double sXYZ, double eXYZ, double sD, double eD, double k0) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setLineElement__SWIG_1(swigCPtr, this, _idx, sXYZ, eXYZ, sD, eD, k0);
    return (cPtr == 0) ? null : new XYLineElement(cPtr, false);
  }

  public XYLineElement setLineElement(int _idx, double sXYZ, double eXYZ, double sD, double eD, double k0, boolean anClockwise) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setLineElement__SWIG_2(swigCPtr, this, _idx, sXYZ, eXYZ, sD, eD, k0, anClockwise);
    return (cPtr == 0) ? null : new XYLineElement(cPtr, false);
  }

  /**
   * Native set of the out-transition element at idx.
   */
  public XYOutTransCurveElement setOutTransCurveElement(int idx) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setOutTransCurveElement__SWIG_0(swigCPtr, this, idx);
    return (cPtr == 0) ? null : new XYOutTransCurveElement(cPtr, false);
  }

  public XYOutTransCurveElement setOutTransCurveElement(int _idx, double sXYZ, double eA, double eXYZ, double l, double r, double cAnd) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setOutTransCurveElement__SWIG_1(swigCPtr, this, _idx, sXYZ, eA, eXYZ, l, r, cAnd);
    return (cPtr == 0) ? null : new XYOutTransCurveElement(cPtr, false);
  }

  public XYOutTransCurveElement setOutTransCurveElement(int _idx, double sXYZ, double eA, double eXYZ, double l, double r, double cAnd, boolean k) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setOutTransCurveElement__SWIG_2(swigCPtr, this, _idx, sXYZ, eA, eXYZ, l, r, cAnd, k);
    return (cPtr == 0) ? null : new XYOutTransCurveElement(cPtr, false);
  }

  /**
   * Native set of the ovate element at idx.
   */
  public XYOvateCurveElement setOvateCurveElement(int idx) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setOvateCurveElement__SWIG_0(swigCPtr, this, idx);
    return (cPtr == 0) ? null : new XYOvateCurveElement(cPtr, false);
  }

  public XYOvateCurveElement setOvateCurveElement(int _idx, double sXYZ, double eXYZ, double eA, double eA1, double rs, double re, double kLo) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setOvateCurveElement__SWIG_1(swigCPtr, this, _idx, sXYZ, eXYZ, eA, eA1, rs, re, kLo);
    return (cPtr == 0) ? null : new XYOvateCurveElement(cPtr, false);
  }

  public XYOvateCurveElement setOvateCurveElement(int _idx, double sXYZ, double eXYZ, double eA, double eA1, double rs, double re, double kLo, boolean anClockwise) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setOvateCurveElement__SWIG_2(swigCPtr, this, _idx, sXYZ, eXYZ, eA, eA1, rs, re, kLo, anClockwise);
    return (cPtr == 0) ? null : new XYOvateCurveElement(cPtr, false);
  }

  /**
   * Native set of the circle element at _idx.
   */
  public XYCircleCurveElement setXYCircleCurveElement(int _idx) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setXYCircleCurveElement__SWIG_0(swigCPtr, this, _idx);
    return (cPtr == 0) ? null : new XYCircleCurveElement(cPtr, false);
  }

  public XYCircleCurveElement setXYCircleCurveElement(int _idx, double sXYZ, double eXYZ, double eA, double rs, double re, double kLo) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setXYCircleCurveElement__SWIG_1(swigCPtr, this, _idx, sXYZ, eXYZ, eA, rs, re, kLo);
    return (cPtr == 0) ? null : new XYCircleCurveElement(cPtr, false);
  }

  public XYCircleCurveElement setXYCircleCurveElement(int _idx, double sXYZ, double eXYZ, double eA, double rs, double re, double kLo, boolean anClockwise) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_setXYCircleCurveElement__SWIG_2(swigCPtr, this, _idx, sXYZ, eXYZ, eA, rs, re, kLo, anClockwise);
    return (cPtr == 0) ? null : new XYCircleCurveElement(cPtr, false);
  }

  /**
   * Forwarded directly; swigCPtr and the owner flag stay the same, so the array remains usable
   * afterwards.
   */
  public void clear() {
    horizontalcurveModule.XYCurveElementArray_clear(swigCPtr, this);
  }

  /**
   * The element goes over as its address via XYCurveElement.getCPtr, so a null element becomes
   * zero; the answer comes from native code.
   */
  public boolean contains(XYCurveElement element) {
    return horizontalcurveModule.XYCurveElementArray_contains(swigCPtr, this, XYCurveElement.getCPtr(element), element);
  }

  /**
   * Returns a base-type wrapper without ownership; the subclasses' dynamic_cast methods turn it
   * into a concrete kind.
   */
  public XYCurveElement get(int idx) {
    long cPtr = horizontalcurveModule.XYCurveElementArray_get(swigCPtr, this, idx);
    return (cPtr == 0) ? null : new XYCurveElement(cPtr, false);
  }

  /**
   * Native index lookup by element address; a null element is sent as zero.
   */
  public int indexOf(XYCurveElement element) {
    return horizontalcurveModule.XYCurveElementArray_indexOf(swigCPtr, this, XYCurveElement.getCPtr(element), element);
  }

  /**
   * Native emptiness check on the array at swigCPtr.
   */
  public boolean isEmpty() {
    return horizontalcurveModule.XYCurveElementArray_isEmpty(swigCPtr, this);
  }

  /**
   * Removes by position; the int overload is picked whenever an int is passed.
   */
  public void remove(int idx) {
    horizontalcurveModule.XYCurveElementArray_remove__SWIG_0(swigCPtr, this, idx);
  }

  /**
   * Removes by element address; a null element is sent as zero.
   */
  public void remove(XYCurveElement element) {
    horizontalcurveModule.XYCurveElementArray_remove__SWIG_1(swigCPtr, this, XYCurveElement.getCPtr(element), element);
  }

  /**
   * Element count as reported by native code.
   */
  public int size() {
    return horizontalcurveModule.XYCurveElementArray_size(swigCPtr, this);
  }

}
