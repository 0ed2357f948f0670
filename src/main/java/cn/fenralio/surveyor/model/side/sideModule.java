/*
 * Declares the native entry points behind this package's wrapper classes: SideLineElement, SCS,
 * SCSArray, ScsMatching, ScsMatchingArray, ScsCalResult and SideLineElementArray. Every
 * declaration is static and native, so the library that implements them must be loaded before the
 * first call, or the JVM throws UnsatisfiedLinkError. The new_ methods return a fresh object's
 * address, instance operations take that address followed by the Java wrapper, and the delete_
 * methods take the address alone. An object passed as an argument travels as its address plus its
 * wrapper, which keeps the wrapper reachable so its finalizer cannot free the native memory during
 * the call.
 */
package cn.fenralio.surveyor.model.side;

/**
 * The class declares no fields and holds no state; all state shared between calls sits behind the
 * addresses passed in.
 */
public class sideModule {

  /**
   * Takes no arguments; the name, type and four coordinates can be written afterwards through the
   * setters that follow.
   */
  final public static native long new_SideLineElement();

  /**
   * Each element field has a getter and setter pair that acts on the native object at cPtr.
   * Nothing is cached on the Java side, so every read and write crosses into native code.
   */
  final public static native String SideLineElement_getName(long cPtr, SideLineElement self);

  final public static native void SideLineElement_setName(long cPtr, SideLineElement self, String name);

  final public static native int SideLineElement_getType(long cPtr, SideLineElement self);

  final public static native void SideLineElement_setType(long cPtr, SideLineElement self, int type);

  final public static native double SideLineElement_getBeginD(long cPtr, SideLineElement self);

  final public static native void SideLineElement_setBeginD(long cPtr, SideLineElement self, double value);

  final public static native double SideLineElement_getBeginH(long cPtr, SideLineElement self);

  final public static native void SideLineElement_setBeginH(long cPtr, SideLineElement self, double value);

  final public static native double SideLineElement_getEndD(long cPtr, SideLineElement self);

  final public static native void SideLineElement_setEndD(long cPtr, SideLineElement self, double value);

  final public static native double SideLineElement_getEndH(long cPtr, SideLineElement self);

  final public static native void SideLineElement_setEndH(long cPtr, SideLineElement self, double value);

  /**
   * Both overloads take a point given as d and h and return an address rather than a Java object,
   * so the caller must wrap it and decide on ownership. The second overload adds three flags that
   * it passes through unchanged.
   */
  final public static native long SideLineElement_CalPathPoints__SWIG_0(long cPtr, SideLineElement self, double d, double h);

  final public static native long SideLineElement_CalPathPoints__SWIG_1(long cPtr, SideLineElement self, double d, double h, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

  /**
   * Takes only an address, with no wrapper. The array wrapper's delete shows the guard used around
   * such calls: clear the ownership flag first, then zero the address.
   */
  final public static native void delete_SideLineElement(long cPtr);

  /**
   * An SCS is built from a name and a fill flag, optionally with begin offsets for d and h. Only
   * getters are declared for it here, so these values are set only through these two constructors.
   */
  final public static native long new_SCS__SWIG_0(String name, boolean fill);

  final public static native long new_SCS__SWIG_1(String name, boolean fill, double beginDOffset, double beginHOffset);

  final public static native boolean SCS_isFill(long cPtr, SCS self);

  final public static native String SCS_getName(long cPtr, SCS self);

  /**
   * Returns an address rather than a Java object, so the caller has to wrap it.
   */
  final public static native long SCS_getSideLineElements(long cPtr, SCS self);

  final public static native double SCS_getSideBeginDOffset(long cPtr, SCS self);

  final public static native double SCS_getSideBeginHOffset(long cPtr, SCS self);

  final public static native void delete_SCS(long cPtr);

  /**
   * SCSArray repeats the collection pattern of SideLineElementArray: constructor and copy
   * constructor, add with or without an index, clear, contains, get, indexOf, isEmpty, two
   * removes, set overloads, size and delete.
   */
  final public static native long new_SCSArray__SWIG_0();

  final public static native long new_SCSArray__SWIG_1(long otherPtr, SCSArray other);

  final public static native long SCSArray_add__SWIG_0(long cPtr, SCSArray self);

  final public static native long SCSArray_add__SWIG_1(long cPtr, SCSArray self, int index);

  final public static native long SCSArray_add__SWIG_2(long cPtr, SCSArray self, String name, boolean fill);

  final public static native long SCSArray_add__SWIG_3(long cPtr, SCSArray self, int index, String name, boolean fill);

  /**
   * The offset variants of add and set take the same four values as the longer SCS constructor,
   * with an index first in the variants that have one.
   */
  final public static native long SCSArray_add__SWIG_4(long cPtr, SCSArray self, String name, boolean fill, double beginDOffset, double beginHOffset);

  final public static native long SCSArray_add__SWIG_5(long cPtr, SCSArray self, int index, String name, boolean fill, double beginDOffset, double beginHOffset);

  final public static native void SCSArray_clear(long cPtr, SCSArray self);

  final public static native boolean SCSArray_contains(long cPtr, SCSArray self, long elementPtr, SCS element);

  final public static native long SCSArray_get(long cPtr, SCSArray self, int index);

  final public static native int SCSArray_indexOf(long cPtr, SCSArray self, long elementPtr, SCS element);

  final public static native boolean SCSArray_isEmpty(long cPtr, SCSArray self);

  final public static native void SCSArray_remove__SWIG_0(long cPtr, SCSArray self, int index);

  final public static native void SCSArray_remove__SWIG_1(long cPtr, SCSArray self, long elementPtr, SCS element);

  final public static native long SCSArray_set__SWIG_0(long cPtr, SCSArray self, int index);

  final public static native long SCSArray_set__SWIG_1(long cPtr, SCSArray self, int index, String name, boolean fill);

  final public static native long SCSArray_set__SWIG_2(long cPtr, SCSArray self, int index, String name, boolean fill, double beginDOffset, double beginHOffset);

  final public static native int SCSArray_size(long cPtr, SCSArray self);

  final public static native void delete_SCSArray(long cPtr);

  /**
   * ScsMatching holds a begin and end k, a begin and end SCS, and a gradual-change flag, each
   * reached through a getter and setter pair.
   */
  final public static native long new_ScsMatching();

  /**
   * Looks up by a double k and returns the address of an SCS.
   */
  final public static native long ScsMatching_getScs(long cPtr, ScsMatching self, double k);

  final public static native double ScsMatching_getBeginK(long cPtr, ScsMatching self);

  final public static native void ScsMatching_setBeginK(long cPtr, ScsMatching self, double value);

  final public static native double ScsMatching_getEndK(long cPtr, ScsMatching self);

  final public static native void ScsMatching_setEndK(long cPtr, ScsMatching self, double value);

  final public static native long ScsMatching_getMatchingBeginScs(long cPtr, ScsMatching self);

  /**
   * Setting an SCS passes both its address and its wrapper, so the wrapper stays reachable for the
   * whole call.
   */
  final public static native void ScsMatching_setMatchingBeginScs(long cPtr, ScsMatching self, long scsPtr, SCS scs);

  final public static native long ScsMatching_getMatchingEndScs(long cPtr, ScsMatching self);

  final public static native void ScsMatching_setMatchingEndScs(long cPtr, ScsMatching self, long scsPtr, SCS scs);

  final public static native boolean ScsMatching_isGradualChange(long cPtr, ScsMatching self);

  final public static native void ScsMatching_setIsGradualChange(long cPtr, ScsMatching self, boolean value);

  /**
   * Returns the verdict as a boolean; no check of the k values or SCS values happens on the Java
   * side.
   */
  final public static native boolean ScsMatching_validate(long cPtr, ScsMatching self);

  final public static native void delete_ScsMatching(long cPtr);

  final public static native long new_ScsMatchingArray__SWIG_0();

  final public static native long new_ScsMatchingArray__SWIG_1(long otherPtr, ScsMatchingArray other);

  final public static native long ScsMatchingArray_add__SWIG_0(long cPtr, ScsMatchingArray self);

  final public static native long ScsMatchingArray_add__SWIG_1(long cPtr, ScsMatchingArray self, int index);

  /**
   * The ScsMatchingArray add and set overloads take a begin and end k together with either a
   * single SCS or a begin and end SCS. Each SCS goes down as an address plus its wrapper.
   */
  final public static native long ScsMatchingArray_add__SWIG_2(long cPtr, ScsMatchingArray self, double beginK, double endK, long beginScsPtr, SCS beginScs);

  final public static native long ScsMatchingArray_add__SWIG_3(long cPtr, ScsMatchingArray self, int index, double beginK, double endK, long beginScsPtr, SCS beginScs);

  final public static native long ScsMatchingArray_add__SWIG_4(long cPtr, ScsMatchingArray self, double beginK, double endK, long beginScsPtr, SCS beginScs, long endScsPtr, SCS endScs);

  final public static native long ScsMatchingArray_add__SWIG_5(long cPtr, ScsMatchingArray self, int index, double beginK, double endK, long beginScsPtr, SCS beginScs, long endScsPtr, SCS endScs);

  final public static native void ScsMatchingArray_clear(long cPtr, ScsMatchingArray self);

  final public static native boolean ScsMatchingArray_contains(long cPtr, ScsMatchingArray self, long elementPtr, ScsMatching element);

  final public static native long ScsMatchingArray_get(long cPtr, ScsMatchingArray self, int index);

  final public static native int ScsMatchingArray_indexOf(long cPtr, ScsMatchingArray self, long elementPtr, ScsMatching element);

  final public static native boolean ScsMatchingArray_isEmpty(long cPtr, ScsMatchingArray self);

  final public static native void ScsMatchingArray_remove__SWIG_0(long cPtr, ScsMatchingArray self, int index);

  final public static native void ScsMatchingArray_remove__SWIG_1(long cPtr, ScsMatchingArray self, long elementPtr, ScsMatching element);

  final public static native long ScsMatchingArray_set__SWIG_0(long cPtr, ScsMatchingArray self, int index);

  final public static native long ScsMatchingArray_set__SWIG_1(long cPtr, ScsMatchingArray self, int index, double beginK, double endK, long beginScsPtr, SCS beginScs);

  final public static native long ScsMatchingArray_set__SWIG_2(long cPtr, ScsMatchingArray self, int index, double beginK, double endK, long beginScsPtr, SCS beginScs, long endScsPtr, SCS endScs);

  final public static native int ScsMatchingArray_size(long cPtr, ScsMatchingArray self);

  final public static native void delete_ScsMatchingArray(long cPtr);

  final public static native long new_ScsCalResult();

  /**
   * ScsCalResult pairs each move value and the back-break value with its own valid flag, which
   * callers read alongside the value.
   */
  final public static native double ScsCalResult_getRightLeftMove(long cPtr, ScsCalResult self);

  final public static native void ScsCalResult_setRightLeftMove(long cPtr, ScsCalResult self, double value);

  final public static native double ScsCalResult_getUpDownMove(long cPtr, ScsCalResult self);

  final public static native void ScsCalResult_setUpDownMove(long cPtr, ScsCalResult self, double value);

  final public static native boolean ScsCalResult_isRightLeftMoveValid(long cPtr, ScsCalResult self);

  final public static native void ScsCalResult_setRightLeftMoveValid(long cPtr, ScsCalResult self, boolean value);

  final public static native boolean ScsCalResult_isUpDownMoveValid(long cPtr, ScsCalResult self);

  final public static native void ScsCalResult_setUpDownMoveValid(long cPtr, ScsCalResult self, boolean value);

  final public static native double ScsCalResult_getBackBreak(long cPtr, ScsCalResult self);

  final public static native void ScsCalResult_setBackBreak(long cPtr, ScsCalResult self, double value);

  final public static native boolean ScsCalResult_isBackBreakValid(long cPtr, ScsCalResult self);

  final public static native void ScsCalResult_setBackBreakValid(long cPtr, ScsCalResult self, boolean value);

  /**
   * Measured and design d and h have plain getters and setters, with no valid flags.
   */
  final public static native double ScsCalResult_getMeasuredD(long cPtr, ScsCalResult self);

  final public static native void ScsCalResult_setMeasuredD(long cPtr, ScsCalResult self, double value);

  final public static native double ScsCalResult_getMeasuredH(long cPtr, ScsCalResult self);

  final public static native void ScsCalResult_setMeasuredH(long cPtr, ScsCalResult self, double value);

  final public static native double ScsCalResult_getDesignD(long cPtr, ScsCalResult self);

  final public static native void ScsCalResult_setDesignD(long cPtr, ScsCalResult self, double value);

  final public static native double ScsCalResult_getDesignH(long cPtr, ScsCalResult self);

  final public static native void ScsCalResult_setDesignH(long cPtr, ScsCalResult self, double value);

  final public static native int ScsCalResult_getCurrentElementIndex(long cPtr, ScsCalResult self);

  final public static native void ScsCalResult_setCurrentElementIndex(long cPtr, ScsCalResult self, int value);

  final public static native void delete_ScsCalResult(long cPtr);

  /**
   * These are the entry points that SideLineElementArray calls, one per method. Its copy
   * constructor passes 0 here when the source is null.
   */
  final public static native long new_SideLineElementArray__SWIG_0();

  final public static native long new_SideLineElementArray__SWIG_1(long otherPtr, SideLineElementArray other);

  final public static native long SideLineElementArray_add__SWIG_0(long cPtr, SideLineElementArray self);

  final public static native long SideLineElementArray_add__SWIG_1(long cPtr, SideLineElementArray self, int index);

  /**
   * add and set come in three shapes that differ in their last argument: int type, boolean
   * isUseSymmetric, or none. Java chooses among them by the static types at the call site.
   */
  final public static native long SideLineElementArray_add__SWIG_2(long cPtr, SideLineElementArray self, String name, double beginD, double beginH, double endD, double endH, int type);

  final public static native long SideLineElementArray_add__SWIG_3(long cPtr, SideLineElementArray self, int index, String name, double beginD, double beginH, double endD, double endH, int type);

  final public static native long SideLineElementArray_add__SWIG_4(long cPtr, SideLineElementArray self, String name, double beginD, double beginH, double endD, double endH, boolean isUseSymmetric);

  final public static native long SideLineElementArray_add__SWIG_5(long cPtr, SideLineElementArray self, int index, String name, double beginD, double beginH, double endD, double endH, boolean isUseSymmetric);

  final public static native long SideLineElementArray_add__SWIG_6(long cPtr, SideLineElementArray self, String name, double beginD, double beginH, double endD, double endH);

  final public static native long SideLineElementArray_add__SWIG_7(long cPtr, SideLineElementArray self, int index, String name, double beginD, double beginH, double endD, double endH);

  final public static native void SideLineElementArray_clear(long cPtr, SideLineElementArray self);

  /**
   * contains, indexOf and the element form of remove take the element's address and its wrapper; a
   * null element arrives as 0 with a null reference.
   */
  final public static native boolean SideLineElementArray_contains(long cPtr, SideLineElementArray self, long elementPtr, SideLineElement element);

  final public static native long SideLineElementArray_get(long cPtr, SideLineElementArray self, int index);

  final public static native int SideLineElementArray_indexOf(long cPtr, SideLineElementArray self, long elementPtr, SideLineElement element);

  final public static native boolean SideLineElementArray_isEmpty(long cPtr, SideLineElementArray self);

  final public static native void SideLineElementArray_remove__SWIG_0(long cPtr, SideLineElementArray self, int index);

  final public static native void SideLineElementArray_remove__SWIG_1(long cPtr, SideLineElementArray self, long elementPtr, SideLineElement element);

  final public static native long SideLineElementArray_set__SWIG_0(long cPtr, SideLineElementArray self, int index);

  final public static native long SideLineElementArray_set__SWIG_1(long cPtr, SideLineElementArray self, int index, String name, double beginD, double beginH, double endD, double endH, int type);

  final public static native long SideLineElementArray_set__SWIG_2(long cPtr, SideLineElementArray self, int index, String name, double beginD, double beginH, double endD, double endH, boolean isUseSymmetric);

  final public static native long SideLineElementArray_set__SWIG_3(long cPtr, SideLineElementArray self, int index, String name, double beginD, double beginH, double endD, double endH);

  final public static native int SideLineElementArray_size(long cPtr, SideLineElementArray self);

  /**
   * SideLineElementArray.delete calls this after clearing its ownership flag, and skips it when
   * the handle does not own the array.
   */
  final public static native void delete_SideLineElementArray(long cPtr);
}
