/*
 * Java handle over a native list of elements, reaching every operation through static calls on
 * tcsModelsJNI with the stored native address. Wrappers made by the no-argument or copy
 * constructor own their native list and free it on delete() or finalization. The add, set and get
 * methods return element wrappers built with ownership false, so deleting them never frees the
 * element. Arc, circle and line families each forward their parameters unchanged, some with a
 * location index, and turn a zero address result into null. Size, membership, removal and lookup
 * also pass straight through to native code.
 */
package cn.fenralio.surveyor.model.tcs;

public class TcsElementArray {
  /**
   * Address of the native list this handle drives. It is 0 when the wrapper was built around 0 or
   * after delete() has run. Every method below passes it as its first native argument.
   */
  private transient long swigCPtr;
  /**
   * True only while this wrapper is responsible for freeing the native list. It is public, so
   * outside code can hand ownership off by clearing it before the wrapper is deleted or finalized.
   */
  public transient boolean swigCMemOwn;

  /**
   * Wraps an existing native address without allocating anything; cMemoryOwn decides whether
   * delete() will later free it. The no-argument and copy constructors below call this with true.
   */
  public TcsElementArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static so it accepts null: getCPtr(null) returns 0 instead of throwing, which lets the copy
   * constructor forward a null source as address 0.
   */
  public static long getCPtr(TcsElementArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete() when the garbage collector finalizes the wrapper, so an owned native list is
   * freed even if the caller never deletes it. For a non-owning wrapper it only zeroes the
   * address.
   */
  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and the finalizer thread cannot both see a non-zero owned
   * address and free it twice. Repeated calls are harmless, because the second one finds the
   * address already 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free. If that call throws, a later delete() sees
        // the wrapper as non-owning and only zeroes the address instead of freeing again.
        swigCMemOwn = false;
        tcsModelsJNI.delete_TcsElementArray(swigCPtr);
      }
      // Zeroed whether or not the wrapper owned the list, so a borrowed wrapper also stops
      // pointing at the native object after delete().
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a fresh native list and takes ownership of it, so this wrapper is the one that frees
   * it.
   */
  public TcsElementArray() {
    this(tcsModelsJNI.new_TcsElementArray__SWIG_0(), true);
  }

  /**
   * Builds a new owned native list from other's list. The other wrapper is passed next to its
   * address, which keeps it reachable while the native call runs so its finalizer cannot free the
   * source mid-copy. A null other goes through as address 0.
   */
  public TcsElementArray(TcsElementArray other) {
    this(tcsModelsJNI.new_TcsElementArray__SWIG_1(TcsElementArray.getCPtr(other), other), true);
  }

  /**
   * Each add overload forwards this list's address, this wrapper and its arguments to one native
   * entry, then wraps the returned element address in a non-owning TcsArcElement. For example, a
   * native result of 0 yields null rather than a wrapper around address 0. Because ownership is
   * false, deleting or finalizing the returned wrapper never frees the element.
   */
  public TcsArcElement addArcElement() {
    long cPtr = tcsModelsJNI.TcsElementArray_addArcElement__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  /**
   * Same as the empty form but also forwards a location index. Which values are accepted is
   * decided natively, and a 0 result still becomes null.
   */
  public TcsArcElement addArcElement(int location) {
    long cPtr = tcsModelsJNI.TcsElementArray_addArcElement__SWIG_1(swigCPtr, this, location);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  /**
   * Supplies the values explicitly: start and end point, radius, and starting latitude and
   * longitude, all forwarded unchanged as doubles.
   */
  public TcsArcElement addArcElement(double startPoint, double endPoint, double radius, double startLatitude, double startLongitude) {
    long cPtr = tcsModelsJNI.TcsElementArray_addArcElement__SWIG_2(swigCPtr, this, startPoint, endPoint, radius, startLatitude, startLongitude);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  public TcsArcElement addArcElement(int location, double startPoint, double endPoint, double radius, double startLatitude, double startLongitude) {
    long cPtr = tcsModelsJNI.TcsElementArray_addArcElement__SWIG_3(swigCPtr, this, location, startPoint, endPoint, radius, startLatitude, startLongitude);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  /**
   * Adds the clockwise and bclothoid flags to the explicit form; a later pair takes clockwise
   * alone. Each arity is bound to its own native entry, _4 and _5 here and _6 and _7 for clockwise
   * only, so Java applies no default flag values.
   */
  public TcsArcElement addArcElement(double startPoint, double endPoint, double radius, double startLatitude, double startLongitude, boolean clockwise, boolean bclothoid) {
    long cPtr = tcsModelsJNI.TcsElementArray_addArcElement__SWIG_4(swigCPtr, this, startPoint, endPoint, radius, startLatitude, startLongitude, clockwise, bclothoid);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  public TcsArcElement addArcElement(int location, double startPoint, double endPoint, double radius, double startLatitude, double startLongitude, boolean clockwise, boolean bclothoid) {
    long cPtr = tcsModelsJNI.TcsElementArray_addArcElement__SWIG_5(swigCPtr, this, location, startPoint, endPoint, radius, startLatitude, startLongitude, clockwise, bclothoid);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  public TcsArcElement addArcElement(double startPoint, double endPoint, double radius, double startLatitude, double startLongitude, boolean clockwise) {
    long cPtr = tcsModelsJNI.TcsElementArray_addArcElement__SWIG_6(swigCPtr, this, startPoint, endPoint, radius, startLatitude, startLongitude, clockwise);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  public TcsArcElement addArcElement(int location, double startPoint, double endPoint, double radius, double startLatitude, double startLongitude, boolean clockwise) {
    long cPtr = tcsModelsJNI.TcsElementArray_addArcElement__SWIG_7(swigCPtr, this, location, startPoint, endPoint, radius, startLatitude, startLongitude, clockwise);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  /**
   * Element-based form: forwards the given element's address together with its wrapper, plus a
   * length. Passing the wrapper keeps it reachable while the native call uses its address.
   */
  public TcsArcElement addArcElement(TcsArcElement element, double length) {
    long cPtr = tcsModelsJNI.TcsElementArray_addArcElement__SWIG_8(swigCPtr, this, TcsArcElement.getCPtr(element), element, length);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  public TcsArcElement addArcElement(int location, TcsArcElement element, double length) {
    long cPtr = tcsModelsJNI.TcsElementArray_addArcElement__SWIG_9(swigCPtr, this, location, TcsArcElement.getCPtr(element), element, length);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  /**
   * Adds a factor to the element-and-length form. Both numbers go to native code unchanged.
   */
  public TcsArcElement addArcElement(TcsArcElement element, double length, double factor) {
    long cPtr = tcsModelsJNI.TcsElementArray_addArcElement__SWIG_10(swigCPtr, this, TcsArcElement.getCPtr(element), element, length, factor);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  public TcsArcElement addArcElement(int location, TcsArcElement element, double length, double factor) {
    long cPtr = tcsModelsJNI.TcsElementArray_addArcElement__SWIG_11(swigCPtr, this, location, TcsArcElement.getCPtr(element), element, length, factor);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  /**
   * Circle overloads follow the arc pattern: forward the arguments, wrap the result as a
   * non-owning TcsCircleElement, and return null for a 0 address.
   */
  public TcsCircleElement addCircleElement() {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement addCircleElement(int location) {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_1(swigCPtr, this, location);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  /**
   * Takes x, y and radius. Longer overloads below add start and end angles, and then the clockwise
   * and bclothoid flags.
   */
  public TcsCircleElement addCircleElement(double x, double y, double radius) {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_2(swigCPtr, this, x, y, radius);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement addCircleElement(int location, double x, double y, double radius) {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_3(swigCPtr, this, location, x, y, radius);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  /**
   * Element-and-length form for circles, mirroring the arc version. The factor variant comes
   * later, bound to _12 and _13 after the angle overloads.
   */
  public TcsCircleElement addCircleElement(TcsCircleElement element, double length) {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_4(swigCPtr, this, TcsCircleElement.getCPtr(element), element, length);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement addCircleElement(int location, TcsCircleElement element, double length) {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_5(swigCPtr, this, location, TcsCircleElement.getCPtr(element), element, length);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  /**
   * Adds startAngle and endAngle to the x, y, radius form.
   */
  public TcsCircleElement addCircleElement(double x, double y, double radius, double startAngle, double endAngle) {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_6(swigCPtr, this, x, y, radius, startAngle, endAngle);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement addCircleElement(int location, double x, double y, double radius, double startAngle, double endAngle) {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_7(swigCPtr, this, location, x, y, radius, startAngle, endAngle);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  /**
   * The flag order matches the arc overloads, clockwise then bclothoid. The clockwise-only forms
   * are bound to _10 and _11.
   */
  public TcsCircleElement addCircleElement(double x, double y, double radius, double startAngle, double endAngle, boolean clockwise, boolean bclothoid) {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_8(swigCPtr, this, x, y, radius, startAngle, endAngle, clockwise, bclothoid);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement addCircleElement(int location, double x, double y, double radius, double startAngle, double endAngle, boolean clockwise, boolean bclothoid) {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_9(swigCPtr, this, location, x, y, radius, startAngle, endAngle, clockwise, bclothoid);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement addCircleElement(double x, double y, double radius, double startAngle, double endAngle, boolean clockwise) {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_10(swigCPtr, this, x, y, radius, startAngle, endAngle, clockwise);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement addCircleElement(int location, double x, double y, double radius, double startAngle, double endAngle, boolean clockwise) {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_11(swigCPtr, this, location, x, y, radius, startAngle, endAngle, clockwise);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement addCircleElement(TcsCircleElement element, double length, double factor) {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_12(swigCPtr, this, TcsCircleElement.getCPtr(element), element, length, factor);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement addCircleElement(int location, TcsCircleElement element, double length, double factor) {
    long cPtr = tcsModelsJNI.TcsElementArray_addCircleElement__SWIG_13(swigCPtr, this, location, TcsCircleElement.getCPtr(element), element, length, factor);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  /**
   * Line overloads come in an empty form, a coordinate form taking x1, y1, x2 and y2, and element
   * forms with a length and an optional factor. Each exists with and without a location, and every
   * result wraps as a non-owning TcsLineElement or null.
   */
  public TcsLineElement addLineElement() {
    long cPtr = tcsModelsJNI.TcsElementArray_addLineElement__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new TcsLineElement(cPtr, false);
  }

  public TcsLineElement addLineElement(int location) {
    long cPtr = tcsModelsJNI.TcsElementArray_addLineElement__SWIG_1(swigCPtr, this, location);
    return (cPtr == 0) ? null : new TcsLineElement(cPtr, false);
  }

  public TcsLineElement addLineElement(double x1, double y1, double x2, double y2) {
    long cPtr = tcsModelsJNI.TcsElementArray_addLineElement__SWIG_2(swigCPtr, this, x1, y1, x2, y2);
    return (cPtr == 0) ? null : new TcsLineElement(cPtr, false);
  }

  public TcsLineElement addLineElement(int location, double x1, double y1, double x2, double y2) {
    long cPtr = tcsModelsJNI.TcsElementArray_addLineElement__SWIG_3(swigCPtr, this, location, x1, y1, x2, y2);
    return (cPtr == 0) ? null : new TcsLineElement(cPtr, false);
  }

  public TcsLineElement addLineElement(TcsLineElement element, double length) {
    long cPtr = tcsModelsJNI.TcsElementArray_addLineElement__SWIG_4(swigCPtr, this, TcsLineElement.getCPtr(element), element, length);
    return (cPtr == 0) ? null : new TcsLineElement(cPtr, false);
  }

  public TcsLineElement addLineElement(int location, TcsLineElement element, double length) {
    long cPtr = tcsModelsJNI.TcsElementArray_addLineElement__SWIG_5(swigCPtr, this, location, TcsLineElement.getCPtr(element), element, length);
    return (cPtr == 0) ? null : new TcsLineElement(cPtr, false);
  }

  public TcsLineElement addLineElement(TcsLineElement element, double length, double factor) {
    long cPtr = tcsModelsJNI.TcsElementArray_addLineElement__SWIG_6(swigCPtr, this, TcsLineElement.getCPtr(element), element, length, factor);
    return (cPtr == 0) ? null : new TcsLineElement(cPtr, false);
  }

  public TcsLineElement addLineElement(int location, TcsLineElement element, double length, double factor) {
    long cPtr = tcsModelsJNI.TcsElementArray_addLineElement__SWIG_7(swigCPtr, this, location, TcsLineElement.getCPtr(element), element, length, factor);
    return (cPtr == 0) ? null : new TcsLineElement(cPtr, false);
  }

  /**
   * Every set overload requires a location, unlike add. The native suffixes do not follow
   * declaration order: this six-argument form calls _1, while setArcElement(int) further down
   * calls _0. When adding or moving an overload, keep each one paired with its own suffix.
   */
  public TcsArcElement setArcElement(int location, double startPoint, double endPoint, double radius, double startLatitude, double startLongitude) {
    long cPtr = tcsModelsJNI.TcsElementArray_setArcElement__SWIG_1(swigCPtr, this, location, startPoint, endPoint, radius, startLatitude, startLongitude);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  public TcsArcElement setArcElement(int location, double startPoint, double endPoint, double radius, double startLatitude, double startLongitude, boolean clockwise, boolean bclothoid) {
    long cPtr = tcsModelsJNI.TcsElementArray_setArcElement__SWIG_2(swigCPtr, this, location, startPoint, endPoint, radius, startLatitude, startLongitude, clockwise, bclothoid);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  public TcsArcElement setArcElement(int location, double startPoint, double endPoint, double radius, double startLatitude, double startLongitude, boolean clockwise) {
    long cPtr = tcsModelsJNI.TcsElementArray_setArcElement__SWIG_3(swigCPtr, this, location, startPoint, endPoint, radius, startLatitude, startLongitude, clockwise);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  /**
   * Location-only form, bound to _0 even though it is declared after the _1 to _3 forms.
   */
  public TcsArcElement setArcElement(int location) {
    long cPtr = tcsModelsJNI.TcsElementArray_setArcElement__SWIG_0(swigCPtr, this, location);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  /**
   * Element-based set forms take the target location first, then the element whose address and
   * wrapper are forwarded, then a length and optionally a factor.
   */
  public TcsArcElement setArcElement(int location, TcsArcElement element, double length) {
    long cPtr = tcsModelsJNI.TcsElementArray_setArcElement__SWIG_4(swigCPtr, this, location, TcsArcElement.getCPtr(element), element, length);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  public TcsArcElement setArcElement(int location, TcsArcElement element, double length, double factor) {
    long cPtr = tcsModelsJNI.TcsElementArray_setArcElement__SWIG_5(swigCPtr, this, location, TcsArcElement.getCPtr(element), element, length, factor);
    return (cPtr == 0) ? null : new TcsArcElement(cPtr, false);
  }

  /**
   * Circle setters are bound out of order. (int) calls _0, (int, x, y, radius) calls _1 and the
   * element-and-length form calls _2. The angle form calls _3, the two flag forms call _4 and _5,
   * and the factor form calls _6.
   */
  public TcsCircleElement setCircleElement(int location) {
    long cPtr = tcsModelsJNI.TcsElementArray_setCircleElement__SWIG_0(swigCPtr, this, location);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement setCircleElement(int location, double x, double y, double radius) {
    long cPtr = tcsModelsJNI.TcsElementArray_setCircleElement__SWIG_1(swigCPtr, this, location, x, y, radius);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement setCircleElement(int location, double x, double y, double radius, double startAngle, double endAngle, boolean clockwise, boolean bclothoid) {
    long cPtr = tcsModelsJNI.TcsElementArray_setCircleElement__SWIG_4(swigCPtr, this, location, x, y, radius, startAngle, endAngle, clockwise, bclothoid);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement setCircleElement(int location, double x, double y, double radius, double startAngle, double endAngle, boolean clockwise) {
    long cPtr = tcsModelsJNI.TcsElementArray_setCircleElement__SWIG_5(swigCPtr, this, location, x, y, radius, startAngle, endAngle, clockwise);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  /**
   * Angles-only set variant, bound to _3 even though it is declared after _4 and _5.
   */
  public TcsCircleElement setCircleElement(int location, double x, double y, double radius, double startAngle, double endAngle) {
    long cPtr = tcsModelsJNI.TcsElementArray_setCircleElement__SWIG_3(swigCPtr, this, location, x, y, radius, startAngle, endAngle);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement setCircleElement(int location, TcsCircleElement element, double length) {
    long cPtr = tcsModelsJNI.TcsElementArray_setCircleElement__SWIG_2(swigCPtr, this, location, TcsCircleElement.getCPtr(element), element, length);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  public TcsCircleElement setCircleElement(int location, TcsCircleElement element, double length, double factor) {
    long cPtr = tcsModelsJNI.TcsElementArray_setCircleElement__SWIG_6(swigCPtr, this, location, TcsCircleElement.getCPtr(element), element, length, factor);
    return (cPtr == 0) ? null : new TcsCircleElement(cPtr, false);
  }

  /**
   * Line setters mirror the line adders with a mandatory location. Here the suffixes do follow
   * declaration order, _0 through _3.
   */
  public TcsLineElement setLineElement(int location) {
    long cPtr = tcsModelsJNI.TcsElementArray_setLineElement__SWIG_0(swigCPtr, this, location);
    return (cPtr == 0) ? null : new TcsLineElement(cPtr, false);
  }

  public TcsLineElement setLineElement(int location, double x1, double y1, double x2, double y2) {
    long cPtr = tcsModelsJNI.TcsElementArray_setLineElement__SWIG_1(swigCPtr, this, location, x1, y1, x2, y2);
    return (cPtr == 0) ? null : new TcsLineElement(cPtr, false);
  }

  public TcsLineElement setLineElement(int location, TcsLineElement element, double length) {
    long cPtr = tcsModelsJNI.TcsElementArray_setLineElement__SWIG_2(swigCPtr, this, location, TcsLineElement.getCPtr(element), element, length);
    return (cPtr == 0) ? null : new TcsLineElement(cPtr, false);
  }

  public TcsLineElement setLineElement(int location, TcsLineElement element, double length, double factor) {
    long cPtr = tcsModelsJNI.TcsElementArray_setLineElement__SWIG_3(swigCPtr, this, location, TcsLineElement.getCPtr(element), element, length, factor);
    return (cPtr == 0) ? null : new TcsLineElement(cPtr, false);
  }

  /**
   * Returns a non-owning wrapper of the base TcsElement type for the address native code gives for
   * index, or null when that address is 0.
   */
  public TcsElement get(int index) {
    long cPtr = tcsModelsJNI.TcsElementArray_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new TcsElement(cPtr, false);
  }

  /**
   * Size, emptiness, membership and removal are single native calls with no Java-side caching, so
   * each call reflects the native list at that moment.
   */
  public int size() {
    return tcsModelsJNI.TcsElementArray_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return tcsModelsJNI.TcsElementArray_isEmpty(swigCPtr, this);
  }

  /**
   * Membership is decided natively from the element's address, and the wrapper is passed alongside
   * it.
   */
  public boolean contains(TcsElement object) {
    return tcsModelsJNI.TcsElementArray_contains(swigCPtr, this, TcsElement.getCPtr(object), object);
  }

  /**
   * Empties the native list. Wrappers returned earlier by add, set or get keep their stored
   * addresses, because nothing here touches them.
   */
  public void clear() {
    tcsModelsJNI.TcsElementArray_clear(swigCPtr, this);
  }

  /**
   * This remove identifies the element by its address and is bound to _1; the index form below is
   * bound to _0. Java picks between them by the static argument type, so remove(int) and
   * remove(TcsElement) never collide.
   */
  public void remove(TcsElement object) {
    tcsModelsJNI.TcsElementArray_remove__SWIG_1(swigCPtr, this, TcsElement.getCPtr(object), object);
  }

  public void remove(int index) {
    tcsModelsJNI.TcsElementArray_remove__SWIG_0(swigCPtr, this, index);
  }

  /**
   * Returns whatever int the native lookup produces for the element's address, with no translation
   * on the Java side.
   */
  public int indexOf(TcsElement object) {
    return tcsModelsJNI.TcsElementArray_indexOf(swigCPtr, this, TcsElement.getCPtr(object), object);
  }

}
