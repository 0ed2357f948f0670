/*
 * Declares the JNI entry points through which the wrapper classes of this package reach the native
 * vertical-curve library. They cover creating and releasing records, reading and writing fields,
 * calZ queries and editing an element list. Each instance operation becomes a static call whose
 * first long is the receiver's native address, usually followed by its Java wrapper and then the
 * arguments. Object results come back as bare long addresses that callers must wrap themselves.
 * The class holds no state, but the native library must be loaded before any method here is
 * called, or the JVM throws UnsatisfiedLinkError.
 */
package cn.fenralio.surveyor.model.verticalcurve;

public class verticalcurveModule {
  /**
   * Each of these four TYPE getters asks the native library for its int on every call. Their
   * values are therefore not compile-time constants and cannot appear directly as switch case
   * labels.
   */
  public final static native int VerticalElement_TYPE_CVerticalBeginPoint_get();

  public final static native int VerticalElement_TYPE_CVerticalEndPoint_get();

  public final static native int VerticalElement_TYPE_CVerticalFoldPoint_get();

  public final static native int VerticalElement_TYPE_CVerticalCircleElement_get();

  /**
   * Frees a native element given only its address; unlike the accessors, it takes no wrapper
   * object. Each owned address must be passed once, as VerticalSlopeChangePoint.delete ensures by
   * zeroing its address after its own free call.
   */
  public final static native void delete_VerticalElement(long jarg1);

  /**
   * In every accessor below, jarg1 is the receiver's native address and jarg1_ is its Java
   * wrapper. Passing the wrapper keeps it reachable for the whole native call, so its finalizer
   * cannot free the address while native code is still using it.
   */
  public final static native boolean VerticalElement_isCircleElement(long jarg1, VerticalElement jarg1_);

  public final static native boolean VerticalElement_isFoldPoint(long jarg1, VerticalElement jarg1_);

  public final static native boolean VerticalElement_isBeginPoint(long jarg1, VerticalElement jarg1_);

  public final static native boolean VerticalElement_isEndPoint(long jarg1, VerticalElement jarg1_);

  public final static native double VerticalElement_getEndK(long jarg1, VerticalElement jarg1_);

  /**
   * The int is handed to native code unchanged, and no range check happens on the Java side.
   */
  public final static native void VerticalElement_setVeType(long jarg1, VerticalElement jarg1_, int jarg2);

  public final static native int VerticalElement_getVeType(long jarg1, VerticalElement jarg1_);

  public final static native void VerticalElement_setStartK(long jarg1, VerticalElement jarg1_, double jarg2);

  public final static native void VerticalElement_setEndK(long jarg1, VerticalElement jarg1_, double jarg2);

  public final static native double VerticalElement_getStartK(long jarg1, VerticalElement jarg1_);

  /**
   * Returns a native address rather than a Java object, and the caller must build a wrapper around
   * it. Zero is the value that getCPtr in VerticalSlopeChangePoint uses for a null wrapper.
   */
  public final static native long VerticalElement_getSlopeChangePoint(long jarg1, VerticalElement jarg1_);

  public final static native long VerticalElement_getLastEle(long jarg1, VerticalElement jarg1_);

  /**
   * Takes one double and returns one double, computed entirely in native code. Each element class
   * below has its own calZ entry of the same shape, taking that class's wrapper instead.
   */
  public final static native double VerticalElement_calZ(long jarg1, VerticalElement jarg1_, double jarg2);

  /**
   * Allocates a native record and returns its address. The no-argument VerticalSlopeChangePoint
   * constructor passes this address on with ownership set, so that wrapper's delete later hands
   * the same address to delete_VerticalSlopeChangePoint.
   */
  public final static native long new_VerticalSlopeChangePoint();

  public final static native void delete_VerticalSlopeChangePoint(long jarg1);

  /**
   * The setter and getter work on the native record directly, and no copy of height or K is cached
   * in Java. A value set through one wrapper is therefore seen by any other wrapper that holds the
   * same address.
   */
  public final static native void VerticalSlopeChangePoint_setHeight(long jarg1, VerticalSlopeChangePoint jarg1_, double jarg2);

  public final static native double VerticalSlopeChangePoint_getHeight(long jarg1, VerticalSlopeChangePoint jarg1_);

  public final static native void VerticalSlopeChangePoint_setK(long jarg1, VerticalSlopeChangePoint jarg1_, double jarg2);

  public final static native double VerticalSlopeChangePoint_getK(long jarg1, VerticalSlopeChangePoint jarg1_);

  public final static native long new_VerticalBeginPoint();

  public final static native void delete_VerticalBeginPoint(long jarg1);

  /**
   * Takes only the begin-point address, with no Java object, and returns another long address.
   */
  public final static native long VerticalBeginPoint_SWIGUpcast(long jarg1);

  /**
   * Takes a VerticalElement address and wrapper and returns a raw long for the begin-point type.
   * Any test for a zero result, and the wrapping, are left to the caller.
   */
  public final static native long VerticalBeginPoint_dynamic_cast(long jarg1, VerticalElement jarg1_);

  public final static native double VerticalBeginPoint_calZ(long jarg1, VerticalBeginPoint jarg1_, double jarg2);

  public final static native long new_VerticalCircleElement();

  public final static native void delete_VerticalCircleElement(long jarg1);

  public final static native long VerticalCircleElement_SWIGUpcast(long jarg1);

  public final static native long VerticalCircleElement_dynamic_cast(long jarg1, VerticalElement jarg1_);

  /**
   * R, T and E each have a plain native setter and getter. Nothing on the Java side keeps them
   * consistent with one another.
   */
  public final static native void VerticalCircleElement_setR(long jarg1, VerticalCircleElement jarg1_, double jarg2);

  public final static native double VerticalCircleElement_getR(long jarg1, VerticalCircleElement jarg1_);

  public final static native void VerticalCircleElement_setT(long jarg1, VerticalCircleElement jarg1_, double jarg2);

  public final static native double VerticalCircleElement_getT(long jarg1, VerticalCircleElement jarg1_);

  public final static native void VerticalCircleElement_setE(long jarg1, VerticalCircleElement jarg1_, double jarg2);

  public final static native double VerticalCircleElement_getE(long jarg1, VerticalCircleElement jarg1_);

  public final static native double VerticalCircleElement_calZ(long jarg1, VerticalCircleElement jarg1_, double jarg2);

  public final static native void VerticalCircleElement_setI1(long jarg1, VerticalCircleElement jarg1_, double jarg2);

  /**
   * The I1 and I2 readers are named i1 and i2 without the get prefix that their setters use.
   */
  public final static native double VerticalCircleElement_i1(long jarg1, VerticalCircleElement jarg1_);

  public final static native void VerticalCircleElement_setI2(long jarg1, VerticalCircleElement jarg1_, double jarg2);

  public final static native double VerticalCircleElement_i2(long jarg1, VerticalCircleElement jarg1_);

  /**
   * The setCircleElement and addCircleElement overloads that take element addresses also end in a
   * boolean argument.
   */
  public final static native void VerticalCircleElement_setIsAccurate(long jarg1, VerticalCircleElement jarg1_, boolean jarg2);

  public final static native boolean VerticalCircleElement_isAccurate(long jarg1, VerticalCircleElement jarg1_);

  public final static native long new_VerticalEndPoint();

  public final static native void delete_VerticalEndPoint(long jarg1);

  public final static native long VerticalEndPoint_SWIGUpcast(long jarg1);

  public final static native long VerticalEndPoint_dynamic_cast(long jarg1, VerticalElement jarg1_);

  public final static native double VerticalEndPoint_calZ(long jarg1, VerticalEndPoint jarg1_, double jarg2);

  public final static native long new_VerticalFoldPoint();

  public final static native void delete_VerticalFoldPoint(long jarg1);

  public final static native long VerticalFoldPoint_SWIGUpcast(long jarg1);

  public final static native long VerticalFoldPoint_dynamic_cast(long jarg1, VerticalElement jarg1_);

  public final static native double VerticalFoldPoint_calZ(long jarg1, VerticalFoldPoint jarg1_, double jarg2);

  /**
   * __SWIG_0 takes no arguments, while __SWIG_1 takes an existing array's address and wrapper. The
   * __SWIG_n suffixes give each overload its own Java name and so its own native symbol.
   */
  public final static native long new_VerticalElementArray__SWIG_0();

  public final static native long new_VerticalElementArray__SWIG_1(long jarg1, VerticalElementArray jarg1_);

  public final static native void delete_VerticalElementArray(long jarg1);

  public final static native void VerticalElementArray_clear(long jarg1, VerticalElementArray jarg1_);

  public final static native int VerticalElementArray_size(long jarg1, VerticalElementArray jarg1_);

  public final static native boolean VerticalElementArray_isEmpty(long jarg1, VerticalElementArray jarg1_);

  /**
   * Element arguments come as a pair: the element's address, then its wrapper, which keeps that
   * element reachable during the call.
   */
  public final static native boolean VerticalElementArray_contains(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_);

  public final static native int VerticalElementArray_indexOf(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_);

  /**
   * remove is split by how the entry is identified: __SWIG_0 takes an int position and __SWIG_1
   * takes an element pair. Because the names differ, the caller picks the variant explicitly
   * instead of relying on Java overload resolution.
   */
  public final static native void VerticalElementArray_remove__SWIG_0(long jarg1, VerticalElementArray jarg1_, int jarg2);

  public final static native void VerticalElementArray_remove__SWIG_1(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_);

  /**
   * Returns the long address of the entry at the given int position. No bounds check happens on
   * the Java side.
   */
  public final static native long VerticalElementArray_get(long jarg1, VerticalElementArray jarg1_, int jarg2);

  /**
   * Each set* overload takes an int position first and returns a long address. The variants differ
   * only in which doubles and element pairs follow the position.
   */
  public final static native long VerticalElementArray_setBeginPoint__SWIG_0(long jarg1, VerticalElementArray jarg1_, int jarg2);

  public final static native long VerticalElementArray_setBeginPoint__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4);

  public final static native long VerticalElementArray_setEndPoint__SWIG_0(long jarg1, VerticalElementArray jarg1_, int jarg2);

  public final static native long VerticalElementArray_setEndPoint__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4);

  public final static native long VerticalElementArray_setEndPoint__SWIG_2(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5);

  public final static native long VerticalElementArray_setFoldPoint__SWIG_0(long jarg1, VerticalElementArray jarg1_, int jarg2);

  public final static native long VerticalElementArray_setFoldPoint__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4);

  public final static native long VerticalElementArray_setFoldPoint__SWIG_2(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5);

  public final static native long VerticalElementArray_setCircleElement__SWIG_0(long jarg1, VerticalElementArray jarg1_, int jarg2);

  public final static native long VerticalElementArray_setCircleElement__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5);

  /**
   * This is the longest set overload: a position, two element pairs, three doubles and a boolean,
   * in that order. Swapping the element pairs or the doubles is not caught at compile time,
   * because they share types.
   */
  public final static native long VerticalElementArray_setCircleElement__SWIG_2(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, long jarg4, VerticalElement jarg4_, double jarg5, double jarg6, double jarg7, boolean jarg8);

  public final static native long VerticalElementArray_setCircleElement__SWIG_3(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5, double jarg6, boolean jarg7);

  /**
   * The add* overloads without an int argument take no position, while the int variants take one
   * first. Each overload returns a long address from native code.
   */
  public final static native long VerticalElementArray_addCircleElement__SWIG_0(long jarg1, VerticalElementArray jarg1_);

  public final static native long VerticalElementArray_addCircleElement__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2);

  public final static native long VerticalElementArray_addCircleElement__SWIG_2(long jarg1, VerticalElementArray jarg1_, double jarg2, double jarg3, double jarg4);

  public final static native long VerticalElementArray_addCircleElement__SWIG_3(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5);

  /**
   * __SWIG_4 and __SWIG_5 differ only by the leading int. Both then take two element pairs, three
   * doubles and a boolean.
   */
  public final static native long VerticalElementArray_addCircleElement__SWIG_4(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5, double jarg6, boolean jarg7);

  public final static native long VerticalElementArray_addCircleElement__SWIG_5(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, long jarg4, VerticalElement jarg4_, double jarg5, double jarg6, double jarg7, boolean jarg8);

  public final static native long VerticalElementArray_addCircleElement__SWIG_6(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_, double jarg3, double jarg4, double jarg5, boolean jarg6);

  public final static native long VerticalElementArray_addCircleElement__SWIG_7(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5, double jarg6, boolean jarg7);

  /**
   * addBeginPoint has four shapes: nothing, a position, two doubles, or a position then two
   * doubles. Unlike addEndPoint and addFoldPoint, it has no overload that takes an element.
   */
  public final static native long VerticalElementArray_addBeginPoint__SWIG_0(long jarg1, VerticalElementArray jarg1_);

  public final static native long VerticalElementArray_addBeginPoint__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2);

  public final static native long VerticalElementArray_addBeginPoint__SWIG_2(long jarg1, VerticalElementArray jarg1_, double jarg2, double jarg3);

  public final static native long VerticalElementArray_addBeginPoint__SWIG_3(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4);

  public final static native long VerticalElementArray_addEndPoint__SWIG_0(long jarg1, VerticalElementArray jarg1_);

  public final static native long VerticalElementArray_addEndPoint__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2);

  public final static native long VerticalElementArray_addEndPoint__SWIG_2(long jarg1, VerticalElementArray jarg1_, double jarg2, double jarg3);

  public final static native long VerticalElementArray_addEndPoint__SWIG_3(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4);

  /**
   * __SWIG_4 takes an element pair ahead of two doubles, and __SWIG_5 adds a leading int position.
   */
  public final static native long VerticalElementArray_addEndPoint__SWIG_4(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_, double jarg3, double jarg4);

  public final static native long VerticalElementArray_addEndPoint__SWIG_5(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5);

  public final static native long VerticalElementArray_addFoldPoint__SWIG_0(long jarg1, VerticalElementArray jarg1_);

  public final static native long VerticalElementArray_addFoldPoint__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2);

  public final static native long VerticalElementArray_addFoldPoint__SWIG_2(long jarg1, VerticalElementArray jarg1_, double jarg2, double jarg3);

  public final static native long VerticalElementArray_addFoldPoint__SWIG_3(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4);

  public final static native long VerticalElementArray_addFoldPoint__SWIG_4(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_, double jarg3, double jarg4);

  /**
   * As in every pair here, the element address must belong to the wrapper passed with it.
   * Otherwise the native call uses one object while a different one is kept reachable.
   */
  public final static native long VerticalElementArray_addFoldPoint__SWIG_5(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5);

}
