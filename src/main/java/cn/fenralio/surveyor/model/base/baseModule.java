/*
 * Declares the native entry points that this package's Java classes use to reach a native library
 * modelling survey points, road data, plates, bridges, piers and the collections that hold them.
 * Every native object is addressed by a long handle: new_* entries return one, instance entries
 * take it first together with the matching Java object, and delete_* entries release it. All
 * *Array types except CDoubleArray share one set of operations: get, set, add, size, isEmpty,
 * clear, contains, indexOf and remove. The class holds no state, so the caller must keep the order
 * create, use, then delete, and must track each handle.
 */
package cn.fenralio.surveyor.model.base;

import cn.fenralio.surveyor.model.horizontalcurve.PointElement;

/**
 * Every member is a static native declaration with no Java body. A library defining the matching
 * JNI symbols must be loaded, for example with System.loadLibrary, before the first call.
 * Otherwise the call throws UnsatisfiedLinkError. Nothing in this class loads that library itself.
 */
public class baseModule {
  /**
   * These are the Point constructors, and each returns a new native handle. Overload 0 builds from
   * an existing Point handle and its object, and overload 1 takes nothing. Overloads 2 to 4 take
   * an int, one or two leading Strings, three doubles and one or two trailing Strings. The
   * __SWIG_n suffix only separates overloads, so a caller picks the entry whose parameter list
   * matches the values it holds.
   */
  public final static native long new_Point__SWIG_0(long jarg1, Point jarg1_);
  public final static native long new_Point__SWIG_1();
  public final static native long new_Point__SWIG_2(int jarg1, String jarg2, double jarg3, double jarg4, double jarg5, String jarg6);
  public final static native long new_Point__SWIG_3(int jarg1, String jarg2, String jarg3, double jarg4, double jarg5, double jarg6, String jarg7);
  public final static native long new_Point__SWIG_4(int jarg1, String jarg2, String jarg3, double jarg4, double jarg5, double jarg6, String jarg7, String jarg8);
  /**
   * Instance entries take the handle first and the Java object second. Because the object is
   * passed as a JNI argument, it stays reachable for as long as the native call runs, even if the
   * caller keeps only the handle.
   */
  public final static native int Point_getCategory(long jarg1, Point jarg1_);
  public final static native void Point_setCategory(long jarg1, Point jarg1_, int jarg2);
  public final static native String Point_getName(long jarg1, Point jarg1_);
  public final static native void Point_setName(long jarg1, Point jarg1_, String jarg2);
  public final static native String Point_getCode(long jarg1, Point jarg1_);
  public final static native void Point_setCode(long jarg1, Point jarg1_, String jarg2);
  public final static native boolean Point_isPoint(long jarg1, Point jarg1_);
  public final static native String Point_getTime(long jarg1, Point jarg1_);
  public final static native void Point_setTime(long jarg1, Point jarg1_, String jarg2);
  public final static native String Point_getRemarks(long jarg1, Point jarg1_);
  public final static native void Point_setRemarks(long jarg1, Point jarg1_, String jarg2);
  /**
   * Point_dynamic_cast takes a BasePoint handle and returns a long for the Point side.
   * Point_SWIGUpcast goes the other way and turns a Point handle into the long that BasePoint_*
   * entries expect. Passing a Point handle to a BasePoint_* entry without this upcast depends on
   * the two longs being equal, and nothing here guarantees that.
   */
  public final static native long Point_dynamic_cast(long jarg1, BasePoint jarg1_);
  /**
   * The three point constants are read through native getters rather than written as Java
   * literals. Their values are therefore fixed by the native library and can be read only after it
   * is loaded. Cache them instead of hard-coding numbers.
   */
  public final static native int Point_CONTROL_get();
  public final static native int Point_RECORD_get();
  public final static native int Point_STAKEOUT_get();
  public final static native long Point_SWIGUpcast(long jarg1);
  /**
   * Frees the native Point. Each handle from a new_Point entry is released only if the caller
   * passes it here, and it must not be passed to any Point_* entry afterwards.
   */
  public final static native void delete_Point(long jarg1);
  /**
   * Overload 0 makes an empty PointArray, and overload 1 builds one from another PointArray handle
   * and its object. get takes an int position and returns a long handle for that element, not a
   * Point object.
   */
  public final static native long new_PointArray__SWIG_0();
  public final static native long new_PointArray__SWIG_1(long jarg1, PointArray jarg1_);
  public final static native long PointArray_get(long jarg1, PointArray jarg1_, int jarg2);
  /**
   * Each set overload takes the same int that get takes, followed by nothing (overload 0) or by
   * the fields of one Point constructor. Overload 1 matches new_Point__SWIG_2, overload 2 matches
   * __SWIG_3, and overload 3 matches __SWIG_4. Overload 4 takes an int, two Strings and a
   * PointElement handle from the horizontal curve package instead. Every overload returns a long
   * handle.
   */
  public final static native long PointArray_set__SWIG_0(long jarg1, PointArray jarg1_, int jarg2);
  public final static native long PointArray_set__SWIG_1(long jarg1, PointArray jarg1_, int jarg2, int jarg3, String jarg4, double jarg5, double jarg6, double jarg7, String jarg8);
  public final static native long PointArray_set__SWIG_2(long jarg1, PointArray jarg1_, int jarg2, int jarg3, String jarg4, String jarg5, double jarg6, double jarg7, double jarg8, String jarg9);
  public final static native long PointArray_set__SWIG_3(long jarg1, PointArray jarg1_, int jarg2, int jarg3, String jarg4, String jarg5, double jarg6, double jarg7, double jarg8, String jarg9, String jarg10);
  public final static native long PointArray_set__SWIG_4(long jarg1, PointArray jarg1_, int jarg2, String jarg3, String jarg4, long jarg5, PointElement jarg5_);
  /**
   * The add overloads come in pairs, and the second of each pair has one extra leading int.
   * Overloads 0 and 1 take nothing or just that int. Overloads 2 and 3 carry the new_Point__SWIG_2
   * fields, 4 and 5 the __SWIG_3 fields, and 6 and 7 the __SWIG_4 fields. Overloads 8 and 9 take
   * two Strings with a PointElement. For example, add__SWIG_3(h, arr, 5, 1, "A", x, y, z, "r") is
   * add__SWIG_2's argument list (1, "A", x, y, z, "r") with 5 in front.
   */
  public final static native long PointArray_add__SWIG_0(long jarg1, PointArray jarg1_);
  public final static native long PointArray_add__SWIG_1(long jarg1, PointArray jarg1_, int jarg2);
  public final static native long PointArray_add__SWIG_2(long jarg1, PointArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, String jarg7);
  public final static native long PointArray_add__SWIG_3(long jarg1, PointArray jarg1_, int jarg2, int jarg3, String jarg4, double jarg5, double jarg6, double jarg7, String jarg8);
  public final static native long PointArray_add__SWIG_4(long jarg1, PointArray jarg1_, int jarg2, String jarg3, String jarg4, double jarg5, double jarg6, double jarg7, String jarg8);
  public final static native long PointArray_add__SWIG_5(long jarg1, PointArray jarg1_, int jarg2, int jarg3, String jarg4, String jarg5, double jarg6, double jarg7, double jarg8, String jarg9);
  public final static native long PointArray_add__SWIG_6(long jarg1, PointArray jarg1_, int jarg2, String jarg3, String jarg4, double jarg5, double jarg6, double jarg7, String jarg8, String jarg9);
  public final static native long PointArray_add__SWIG_7(long jarg1, PointArray jarg1_, int jarg2, int jarg3, String jarg4, String jarg5, double jarg6, double jarg7, double jarg8, String jarg9, String jarg10);
  /**
   * These are the only add overloads that take a PointElement, the one type this class imports
   * from outside its package. As with every object argument here, the element travels as its long
   * handle plus the object itself.
   */
  public final static native long PointArray_add__SWIG_8(long jarg1, PointArray jarg1_, String jarg2, String jarg3, long jarg4, PointElement jarg4_);
  public final static native long PointArray_add__SWIG_9(long jarg1, PointArray jarg1_, int jarg2, String jarg3, String jarg4, long jarg5, PointElement jarg5_);
  public final static native int PointArray_size(long jarg1, PointArray jarg1_);
  public final static native boolean PointArray_isEmpty(long jarg1, PointArray jarg1_);
  public final static native void PointArray_clear(long jarg1, PointArray jarg1_);
  /**
   * contains and indexOf compare against a Point handle and its object. The equality rule and the
   * int that indexOf returns for an absent element are both decided natively, so call contains
   * first when the answer must be certain.
   */
  public final static native boolean PointArray_contains(long jarg1, PointArray jarg1_, long jarg2, Point jarg2_);
  public final static native int PointArray_indexOf(long jarg1, PointArray jarg1_, long jarg2, Point jarg2_);
  /**
   * Overload 0 removes by int position and overload 1 removes by Point handle. They are separate
   * entry points with different parameter lists, so a position can never be taken for an element.
   */
  public final static native void PointArray_remove__SWIG_0(long jarg1, PointArray jarg1_, int jarg2);
  public final static native void PointArray_remove__SWIG_1(long jarg1, PointArray jarg1_, long jarg2, Point jarg2_);
  /**
   * Releases the whole native PointArray. The class does not record which element handles came
   * from this array, so the caller must keep track of any it still holds.
   */
  public final static native void delete_PointArray(long jarg1);
  /**
   * BasePoint constructors take no doubles, two doubles, or three doubles. The setX/getX,
   * setY/getY and setZ/getZ pairs read and write three doubles one at a time, and no entry here
   * sets all three in one call.
   */
  public final static native long new_BasePoint__SWIG_0();
  public final static native long new_BasePoint__SWIG_1(double jarg1, double jarg2);
  public final static native long new_BasePoint__SWIG_2(double jarg1, double jarg2, double jarg3);
  /**
   * validate returns a boolean computed natively from the point's state. No other BasePoint_*
   * entry requires it to be called first, so code that needs a valid point must check it
   * explicitly.
   */
  public final static native boolean BasePoint_validate(long jarg1, BasePoint jarg1_);
  public final static native void BasePoint_setX(long jarg1, BasePoint jarg1_, double jarg2);
  public final static native double BasePoint_getX(long jarg1, BasePoint jarg1_);
  public final static native void BasePoint_setY(long jarg1, BasePoint jarg1_, double jarg2);
  public final static native double BasePoint_getY(long jarg1, BasePoint jarg1_);
  public final static native void BasePoint_setZ(long jarg1, BasePoint jarg1_, double jarg2);
  public final static native double BasePoint_getZ(long jarg1, BasePoint jarg1_);
  public final static native boolean BasePoint_isPoint(long jarg1, BasePoint jarg1_);
  public final static native void delete_BasePoint(long jarg1);
  /**
   * A PointPointPair holds two points. Overload 1 fills the pair from six doubles, and overload 2
   * builds from another pair handle and its object. getPoint1 and getPoint2 return long handles
   * for the members rather than coordinates.
   */
  public final static native long new_PointPointPair__SWIG_0();
  public final static native long new_PointPointPair__SWIG_1(double jarg1, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6);
  public final static native long new_PointPointPair__SWIG_2(long jarg1, PointPointPair jarg1_);
  public final static native long PointPointPair_getPoint1(long jarg1, PointPointPair jarg1_);
  public final static native long PointPointPair_getPoint2(long jarg1, PointPointPair jarg1_);
  /**
   * Each member point can be set from three bare doubles, the same count as the three-double
   * BasePoint constructor. It can also be set from the int, String, three doubles and String that
   * new_Point__SWIG_2 takes. Both forms return a long handle.
   */
  public final static native long PointPointPair_setPoint1__SWIG_0(long jarg1, PointPointPair jarg1_, double jarg2, double jarg3, double jarg4);
  public final static native long PointPointPair_setPoint1__SWIG_1(long jarg1, PointPointPair jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, String jarg7);
  public final static native long PointPointPair_setPoint2__SWIG_0(long jarg1, PointPointPair jarg1_, double jarg2, double jarg3, double jarg4);
  public final static native long PointPointPair_setPoint2__SWIG_1(long jarg1, PointPointPair jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, String jarg7);
  /**
   * Names for the two members have their own getters and setters. A caller that wants a named pair
   * must set them separately from the coordinates.
   */
  public final static native String PointPointPair_getName1(long jarg1, PointPointPair jarg1_);
  public final static native void PointPointPair_setName1(long jarg1, PointPointPair jarg1_, String jarg2);
  public final static native String PointPointPair_getName2(long jarg1, PointPointPair jarg1_);
  public final static native void PointPointPair_setName2(long jarg1, PointPointPair jarg1_, String jarg2);
  /**
   * Reports natively whether the pair is usable. Like BasePoint_validate, no other entry depends
   * on it being called first.
   */
  public final static native boolean PointPointPair_validate(long jarg1, PointPointPair jarg1_);
  public final static native void delete_PointPointPair(long jarg1);
  /**
   * BreakChain has only a no-argument constructor. Its int type and its two doubles, read by
   * getBeforeK and getAfterK, are filled through the setters below after construction.
   */
  public final static native long new_BreakChain();
  public final static native int BreakChain_getType(long jarg1, BreakChain jarg1_);
  public final static native void BreakChain_setType(long jarg1, BreakChain jarg1_, int jarg2);
  public final static native double BreakChain_getBeforeK(long jarg1, BreakChain jarg1_);
  public final static native void BreakChain_setBeforeK(long jarg1, BreakChain jarg1_, double jarg2);
  public final static native double BreakChain_getAfterK(long jarg1, BreakChain jarg1_);
  public final static native void BreakChain_setAfterK(long jarg1, BreakChain jarg1_, double jarg2);
  public final static native void delete_BreakChain(long jarg1);
  /**
   * BreakChainArray follows the PointArray pattern. set__SWIG_1 takes the position int plus two
   * doubles, and the add overloads pair up as nothing or an int, and two doubles or an int with
   * two doubles. No set or add overload takes BreakChain's int type, so that value is written
   * afterwards through BreakChain_setType on the element.
   */
  public final static native long new_BreakChainArray__SWIG_0();
  public final static native long new_BreakChainArray__SWIG_1(long jarg1, BreakChainArray jarg1_);
  public final static native long BreakChainArray_get(long jarg1, BreakChainArray jarg1_, int jarg2);
  public final static native long BreakChainArray_set__SWIG_0(long jarg1, BreakChainArray jarg1_, int jarg2);
  public final static native long BreakChainArray_set__SWIG_1(long jarg1, BreakChainArray jarg1_, int jarg2, double jarg3, double jarg4);
  public final static native long BreakChainArray_add__SWIG_0(long jarg1, BreakChainArray jarg1_);
  public final static native long BreakChainArray_add__SWIG_1(long jarg1, BreakChainArray jarg1_, double jarg2, double jarg3);
  public final static native long BreakChainArray_add__SWIG_2(long jarg1, BreakChainArray jarg1_, int jarg2);
  public final static native long BreakChainArray_add__SWIG_3(long jarg1, BreakChainArray jarg1_, int jarg2, double jarg3, double jarg4);
  public final static native int BreakChainArray_size(long jarg1, BreakChainArray jarg1_);
  public final static native boolean BreakChainArray_isEmpty(long jarg1, BreakChainArray jarg1_);
  public final static native void BreakChainArray_clear(long jarg1, BreakChainArray jarg1_);
  public final static native boolean BreakChainArray_contains(long jarg1, BreakChainArray jarg1_, long jarg2, BreakChain jarg2_);
  public final static native int BreakChainArray_indexOf(long jarg1, BreakChainArray jarg1_, long jarg2, BreakChain jarg2_);
  public final static native void BreakChainArray_remove__SWIG_0(long jarg1, BreakChainArray jarg1_, int jarg2);
  public final static native void BreakChainArray_remove__SWIG_1(long jarg1, BreakChainArray jarg1_, long jarg2, BreakChain jarg2_);
  public final static native void delete_BreakChainArray(long jarg1);
  /**
   * A Bridge is created empty and exposes a name plus getPierLayouts, which returns a long handle.
   * There is no matching setter, so pier layouts are changed through whatever that handle
   * addresses rather than replaced on the Bridge.
   */
  public final static native long new_Bridge();
  public final static native String Bridge_getName(long jarg1, Bridge jarg1_);
  public final static native void Bridge_setName(long jarg1, Bridge jarg1_, String jarg2);
  public final static native long Bridge_getPierLayouts(long jarg1, Bridge jarg1_);
  public final static native void delete_Bridge(long jarg1);
  /**
   * BridgeArray set and add overloads take at most one String beyond the position int, the same
   * kind as Bridge's only String accessor. Pier layouts cannot be supplied through these calls and
   * must be filled through Bridge_getPierLayouts on each element.
   */
  public final static native long new_BridgeArray__SWIG_0();
  public final static native long new_BridgeArray__SWIG_1(long jarg1, BridgeArray jarg1_);
  public final static native long BridgeArray_get(long jarg1, BridgeArray jarg1_, int jarg2);
  public final static native long BridgeArray_set__SWIG_0(long jarg1, BridgeArray jarg1_, int jarg2);
  public final static native long BridgeArray_set__SWIG_1(long jarg1, BridgeArray jarg1_, int jarg2, String jarg3);
  public final static native long BridgeArray_add__SWIG_0(long jarg1, BridgeArray jarg1_);
  public final static native long BridgeArray_add__SWIG_1(long jarg1, BridgeArray jarg1_, String jarg2);
  public final static native long BridgeArray_add__SWIG_2(long jarg1, BridgeArray jarg1_, int jarg2);
  public final static native long BridgeArray_add__SWIG_3(long jarg1, BridgeArray jarg1_, int jarg2, String jarg3);
  public final static native int BridgeArray_size(long jarg1, BridgeArray jarg1_);
  public final static native boolean BridgeArray_isEmpty(long jarg1, BridgeArray jarg1_);
  public final static native void BridgeArray_clear(long jarg1, BridgeArray jarg1_);
  public final static native boolean BridgeArray_contains(long jarg1, BridgeArray jarg1_, long jarg2, Bridge jarg2_);
  public final static native int BridgeArray_indexOf(long jarg1, BridgeArray jarg1_, long jarg2, Bridge jarg2_);
  public final static native void BridgeArray_remove__SWIG_0(long jarg1, BridgeArray jarg1_, int jarg2);
  public final static native void BridgeArray_remove__SWIG_1(long jarg1, BridgeArray jarg1_, long jarg2, Bridge jarg2_);
  public final static native void delete_BridgeArray(long jarg1);
  /**
   * Unit, CurveCalcMethods, MultiXy2kResultChoose and Xy2kDRangeChoose have only a delete_ entry
   * in this class and no new_ entry. Any handle passed to these must therefore come from some
   * other native call.
   */
  public final static native void delete_Unit(long jarg1);
  public final static native void delete_CurveCalcMethods(long jarg1);
  public final static native void delete_MultiXy2kResultChoose(long jarg1);
  public final static native void delete_Xy2kDRangeChoose(long jarg1);
  /**
   * CDouble keeps a double and a separate NaN flag, each with its own getter and setter. Because
   * setValue and setIsNan are independent calls, a caller reading the value should check
   * CDouble_isNan rather than rely on the double alone.
   */
  public final static native long new_CDouble();
  public final static native double CDouble_getValue(long jarg1, CDouble jarg1_);
  public final static native void CDouble_setValue(long jarg1, CDouble jarg1_, double jarg2);
  public final static native boolean CDouble_isNan(long jarg1, CDouble jarg1_);
  public final static native void CDouble_setIsNan(long jarg1, CDouble jarg1_, boolean jarg2);
  public final static native void delete_CDouble(long jarg1);
  /**
   * Unlike every other array in this class, CDoubleArray has no set or add entry. Through these
   * declarations its contents can only be read, searched, removed or cleared. Overload 1 builds
   * one from an existing CDoubleArray handle and its object.
   */
  public final static native long new_CDoubleArray__SWIG_0();
  public final static native long new_CDoubleArray__SWIG_1(long jarg1, CDoubleArray jarg1_);
  public final static native long CDoubleArray_get(long jarg1, CDoubleArray jarg1_, int jarg2);
  public final static native int CDoubleArray_size(long jarg1, CDoubleArray jarg1_);
  public final static native boolean CDoubleArray_isEmpty(long jarg1, CDoubleArray jarg1_);
  public final static native void CDoubleArray_clear(long jarg1, CDoubleArray jarg1_);
  public final static native boolean CDoubleArray_contains(long jarg1, CDoubleArray jarg1_, long jarg2, CDouble jarg2_);
  public final static native int CDoubleArray_indexOf(long jarg1, CDoubleArray jarg1_, long jarg2, CDouble jarg2_);
  public final static native void CDoubleArray_remove__SWIG_0(long jarg1, CDoubleArray jarg1_, int jarg2);
  public final static native void CDoubleArray_remove__SWIG_1(long jarg1, CDoubleArray jarg1_, long jarg2, CDouble jarg2_);
  public final static native void delete_CDoubleArray(long jarg1);
  /**
   * SuperChange is created empty and carries a double from getK, a slope double and an int super
   * type. WidenChange below has the same shape, with widen in place of slope.
   */
  public final static native long new_SuperChange();
  public final static native double SuperChange_getK(long jarg1, SuperChange jarg1_);
  public final static native void SuperChange_setK(long jarg1, SuperChange jarg1_, double jarg2);
  public final static native double SuperChange_getSlope(long jarg1, SuperChange jarg1_);
  public final static native void SuperChange_setSlope(long jarg1, SuperChange jarg1_, double jarg2);
  public final static native int SuperChange_getSuperType(long jarg1, SuperChange jarg1_);
  public final static native void SuperChange_setSuperType(long jarg1, SuperChange jarg1_, int jarg2);
  public final static native void delete_SuperChange(long jarg1);
  /**
   * SuperChangeArray set__SWIG_1 and add__SWIG_3 take the position int, then two doubles and an
   * int, the same kinds and count as SuperChange's three fields. The add overloads pair up as
   * nothing or an int, and the three fields with or without that leading int.
   */
  public final static native long new_SuperChangeArray__SWIG_0();
  public final static native long new_SuperChangeArray__SWIG_1(long jarg1, SuperChangeArray jarg1_);
  public final static native long SuperChangeArray_get(long jarg1, SuperChangeArray jarg1_, int jarg2);
  public final static native long SuperChangeArray_set__SWIG_0(long jarg1, SuperChangeArray jarg1_, int jarg2);
  public final static native long SuperChangeArray_set__SWIG_1(long jarg1, SuperChangeArray jarg1_, int jarg2, double jarg3, double jarg4, int jarg5);
  public final static native long SuperChangeArray_add__SWIG_0(long jarg1, SuperChangeArray jarg1_);
  public final static native long SuperChangeArray_add__SWIG_1(long jarg1, SuperChangeArray jarg1_, int jarg2);
  public final static native long SuperChangeArray_add__SWIG_2(long jarg1, SuperChangeArray jarg1_, double jarg2, double jarg3, int jarg4);
  public final static native long SuperChangeArray_add__SWIG_3(long jarg1, SuperChangeArray jarg1_, int jarg2, double jarg3, double jarg4, int jarg5);
  public final static native int SuperChangeArray_size(long jarg1, SuperChangeArray jarg1_);
  public final static native boolean SuperChangeArray_isEmpty(long jarg1, SuperChangeArray jarg1_);
  public final static native void SuperChangeArray_clear(long jarg1, SuperChangeArray jarg1_);
  public final static native boolean SuperChangeArray_contains(long jarg1, SuperChangeArray jarg1_, long jarg2, SuperChange jarg2_);
  public final static native int SuperChangeArray_indexOf(long jarg1, SuperChangeArray jarg1_, long jarg2, SuperChange jarg2_);
  public final static native void SuperChangeArray_remove__SWIG_0(long jarg1, SuperChangeArray jarg1_, int jarg2);
  public final static native void SuperChangeArray_remove__SWIG_1(long jarg1, SuperChangeArray jarg1_, long jarg2, SuperChange jarg2_);
  public final static native void delete_SuperChangeArray(long jarg1);
  /**
   * WidenChange has a double from getK, a widen double and an int widen type, all filled after the
   * no-argument constructor.
   */
  public final static native long new_WidenChange();
  public final static native double WidenChange_getK(long jarg1, WidenChange jarg1_);
  public final static native void WidenChange_setK(long jarg1, WidenChange jarg1_, double jarg2);
  public final static native double WidenChange_getWiden(long jarg1, WidenChange jarg1_);
  public final static native void WidenChange_setWiden(long jarg1, WidenChange jarg1_, double jarg2);
  public final static native int WidenChange_getWidenType(long jarg1, WidenChange jarg1_);
  public final static native void WidenChange_setWidenType(long jarg1, WidenChange jarg1_, int jarg2);
  public final static native void delete_WidenChange(long jarg1);
  /**
   * WidenChangeArray mirrors SuperChangeArray exactly. Positions are ints, and the field overloads
   * take two doubles and an int.
   */
  public final static native long new_WidenChangeArray__SWIG_0();
  public final static native long new_WidenChangeArray__SWIG_1(long jarg1, WidenChangeArray jarg1_);
  public final static native long WidenChangeArray_get(long jarg1, WidenChangeArray jarg1_, int jarg2);
  public final static native long WidenChangeArray_set__SWIG_0(long jarg1, WidenChangeArray jarg1_, int jarg2);
  public final static native long WidenChangeArray_set__SWIG_1(long jarg1, WidenChangeArray jarg1_, int jarg2, double jarg3, double jarg4, int jarg5);
  public final static native long WidenChangeArray_add__SWIG_0(long jarg1, WidenChangeArray jarg1_);
  public final static native long WidenChangeArray_add__SWIG_1(long jarg1, WidenChangeArray jarg1_, int jarg2);
  public final static native long WidenChangeArray_add__SWIG_2(long jarg1, WidenChangeArray jarg1_, double jarg2, double jarg3, int jarg4);
  public final static native long WidenChangeArray_add__SWIG_3(long jarg1, WidenChangeArray jarg1_, int jarg2, double jarg3, double jarg4, int jarg5);
  public final static native int WidenChangeArray_size(long jarg1, WidenChangeArray jarg1_);
  public final static native boolean WidenChangeArray_isEmpty(long jarg1, WidenChangeArray jarg1_);
  public final static native void WidenChangeArray_clear(long jarg1, WidenChangeArray jarg1_);
  public final static native boolean WidenChangeArray_contains(long jarg1, WidenChangeArray jarg1_, long jarg2, WidenChange jarg2_);
  public final static native int WidenChangeArray_indexOf(long jarg1, WidenChangeArray jarg1_, long jarg2, WidenChange jarg2_);
  public final static native void WidenChangeArray_remove__SWIG_0(long jarg1, WidenChangeArray jarg1_, int jarg2);
  public final static native void WidenChangeArray_remove__SWIG_1(long jarg1, WidenChangeArray jarg1_, long jarg2, WidenChange jarg2_);
  public final static native void delete_WidenChangeArray(long jarg1);
  /**
   * A Plate has a name, three doubles (default widen, default slope and height difference), a
   * main-plate flag and two change lists. Only the scalars have setters.
   */
  public final static native long new_Plate();
  public final static native String Plate_getName(long jarg1, Plate jarg1_);
  public final static native void Plate_setName(long jarg1, Plate jarg1_, String jarg2);
  public final static native double Plate_getDefaultWiden(long jarg1, Plate jarg1_);
  public final static native void Plate_setDefaultWiden(long jarg1, Plate jarg1_, double jarg2);
  public final static native double Plate_getDefaultSlope(long jarg1, Plate jarg1_);
  public final static native void Plate_setDefaultSlope(long jarg1, Plate jarg1_, double jarg2);
  public final static native double Plate_getHeightDifference(long jarg1, Plate jarg1_);
  public final static native void Plate_setHeightDifference(long jarg1, Plate jarg1_, double jarg2);
  public final static native boolean Plate_isMainPlate(long jarg1, Plate jarg1_);
  public final static native void Plate_setMainPlate(long jarg1, Plate jarg1_, boolean jarg2);
  /**
   * These getters return long handles and have no setter, so widen and super changes are edited in
   * place through whatever each returned handle addresses.
   */
  public final static native long Plate_getWidenChangeList(long jarg1, Plate jarg1_);
  public final static native long Plate_getSuperChangeList(long jarg1, Plate jarg1_);
  /**
   * calWiden and calSuper each take one double and return one double computed natively. The
   * Plate's defaults and change lists are the inputs this interface lets a caller fill before
   * calling them.
   */
  public final static native double Plate_calWiden(long jarg1, Plate jarg1_, double jarg2);
  public final static native double Plate_calSuper(long jarg1, Plate jarg1_, double jarg2);
  public final static native void delete_Plate(long jarg1);
  /**
   * PlateArray set__SWIG_1, add__SWIG_2 and add__SWIG_3 take a String, three doubles and a
   * boolean. These match the kinds and count of Plate's scalar fields: name, default widen,
   * default slope, height difference and main flag. Change lists are not among them.
   */
  public final static native long new_PlateArray__SWIG_0();
  public final static native long new_PlateArray__SWIG_1(long jarg1, PlateArray jarg1_);
  public final static native long PlateArray_get(long jarg1, PlateArray jarg1_, int jarg2);
  public final static native long PlateArray_set__SWIG_0(long jarg1, PlateArray jarg1_, int jarg2);
  public final static native long PlateArray_set__SWIG_1(long jarg1, PlateArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, boolean jarg7);
  public final static native long PlateArray_add__SWIG_0(long jarg1, PlateArray jarg1_);
  public final static native long PlateArray_add__SWIG_1(long jarg1, PlateArray jarg1_, int jarg2);
  public final static native long PlateArray_add__SWIG_2(long jarg1, PlateArray jarg1_, String jarg2, double jarg3, double jarg4, double jarg5, boolean jarg6);
  public final static native long PlateArray_add__SWIG_3(long jarg1, PlateArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, boolean jarg7);
  public final static native int PlateArray_size(long jarg1, PlateArray jarg1_);
  public final static native boolean PlateArray_isEmpty(long jarg1, PlateArray jarg1_);
  public final static native void PlateArray_clear(long jarg1, PlateArray jarg1_);
  public final static native boolean PlateArray_contains(long jarg1, PlateArray jarg1_, long jarg2, Plate jarg2_);
  public final static native int PlateArray_indexOf(long jarg1, PlateArray jarg1_, long jarg2, Plate jarg2_);
  public final static native void PlateArray_remove__SWIG_0(long jarg1, PlateArray jarg1_, int jarg2);
  public final static native void PlateArray_remove__SWIG_1(long jarg1, PlateArray jarg1_, long jarg2, Plate jarg2_);
  public final static native void delete_PlateArray(long jarg1);
  /**
   * A PierLayout holds a name, four doubles (K, DOffset, height and angleDms), an int calc method
   * and a PierTemplate. setPierTemplate takes the template's handle and object together.
   */
  public final static native long new_PierLayout();
  public final static native String PierLayout_getName(long jarg1, PierLayout jarg1_);
  public final static native void PierLayout_setName(long jarg1, PierLayout jarg1_, String jarg2);
  public final static native double PierLayout_getK(long jarg1, PierLayout jarg1_);
  public final static native void PierLayout_setK(long jarg1, PierLayout jarg1_, double jarg2);
  public final static native double PierLayout_getDOffset(long jarg1, PierLayout jarg1_);
  public final static native void PierLayout_setDOffset(long jarg1, PierLayout jarg1_, double jarg2);
  public final static native double PierLayout_getHeight(long jarg1, PierLayout jarg1_);
  public final static native void PierLayout_setHeight(long jarg1, PierLayout jarg1_, double jarg2);
  public final static native double PierLayout_getAngleDms(long jarg1, PierLayout jarg1_);
  public final static native void PierLayout_setAngleDms(long jarg1, PierLayout jarg1_, double jarg2);
  public final static native int PierLayout_getCalcMethod(long jarg1, PierLayout jarg1_);
  public final static native void PierLayout_setCalcMethod(long jarg1, PierLayout jarg1_, int jarg2);
  public final static native long PierLayout_getPierTemplate(long jarg1, PierLayout jarg1_);
  public final static native void PierLayout_setPierTemplate(long jarg1, PierLayout jarg1_, long jarg2, PierTemplate jarg2_);
  /**
   * The calc-method constants are read natively like the other constants here. They are named for
   * the int that PierLayout_setCalcMethod takes.
   */
  public final static native int PierLayout_CALC_METHOD_OFFSET_FIRST_get();
  public final static native int PierLayout_CALC_METHOD_ROTATE_FIRST_get();
  public final static native void delete_PierLayout(long jarg1);
  /**
   * PierLayoutArray field overloads take a String, four doubles, an int and a PierTemplate handle
   * with its object, matching PierLayout's fields one for one. Adding a fully set layout therefore
   * needs an existing template handle.
   */
  public final static native long new_PierLayoutArray__SWIG_0();
  public final static native long new_PierLayoutArray__SWIG_1(long jarg1, PierLayoutArray jarg1_);
  public final static native long PierLayoutArray_get(long jarg1, PierLayoutArray jarg1_, int jarg2);
  public final static native long PierLayoutArray_set__SWIG_0(long jarg1, PierLayoutArray jarg1_, int jarg2);
  public final static native long PierLayoutArray_set__SWIG_1(long jarg1, PierLayoutArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, int jarg8, long jarg9, PierTemplate jarg9_);
  public final static native long PierLayoutArray_add__SWIG_0(long jarg1, PierLayoutArray jarg1_);
  public final static native long PierLayoutArray_add__SWIG_1(long jarg1, PierLayoutArray jarg1_, String jarg2, double jarg3, double jarg4, double jarg5, double jarg6, int jarg7, long jarg8, PierTemplate jarg8_);
  public final static native long PierLayoutArray_add__SWIG_2(long jarg1, PierLayoutArray jarg1_, int jarg2);
  public final static native long PierLayoutArray_add__SWIG_3(long jarg1, PierLayoutArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, int jarg8, long jarg9, PierTemplate jarg9_);
  public final static native int PierLayoutArray_size(long jarg1, PierLayoutArray jarg1_);
  public final static native boolean PierLayoutArray_isEmpty(long jarg1, PierLayoutArray jarg1_);
  public final static native void PierLayoutArray_clear(long jarg1, PierLayoutArray jarg1_);
  public final static native boolean PierLayoutArray_contains(long jarg1, PierLayoutArray jarg1_, long jarg2, PierLayout jarg2_);
  public final static native int PierLayoutArray_indexOf(long jarg1, PierLayoutArray jarg1_, long jarg2, PierLayout jarg2_);
  public final static native void PierLayoutArray_remove__SWIG_0(long jarg1, PierLayoutArray jarg1_, int jarg2);
  public final static native void PierLayoutArray_remove__SWIG_1(long jarg1, PierLayoutArray jarg1_, long jarg2, PierLayout jarg2_);
  public final static native void delete_PierLayoutArray(long jarg1);
  /**
   * A PierPoint holds a name, X and Y offsets, a diameter and an int point type, all set after the
   * no-argument constructor.
   */
  public final static native long new_PierPoint();
  public final static native String PierPoint_getName(long jarg1, PierPoint jarg1_);
  public final static native void PierPoint_setName(long jarg1, PierPoint jarg1_, String jarg2);
  public final static native double PierPoint_getXOffset(long jarg1, PierPoint jarg1_);
  public final static native void PierPoint_setXOffset(long jarg1, PierPoint jarg1_, double jarg2);
  public final static native double PierPoint_getYOffset(long jarg1, PierPoint jarg1_);
  public final static native void PierPoint_setYOffset(long jarg1, PierPoint jarg1_, double jarg2);
  public final static native double PierPoint_getDiameter(long jarg1, PierPoint jarg1_);
  public final static native void PierPoint_setDiameter(long jarg1, PierPoint jarg1_, double jarg2);
  public final static native int PierPoint_getPointType(long jarg1, PierPoint jarg1_);
  public final static native void PierPoint_setPointType(long jarg1, PierPoint jarg1_, int jarg2);
  /**
   * Nine point-type constants are read from the native library. Use them with
   * PierPoint_setPointType rather than literal ints, because their values are known only at run
   * time.
   */
  public final static native int PierPoint_TYPE_POINT_PIER_BODY_get();
  public final static native int PierPoint_TYPE_POINT_SUPPORT_get();
  public final static native int PierPoint_TYPE_POINT_COLUMN_get();
  public final static native int PierPoint_TYPE_POINT_TIE_BEAM_get();
  public final static native int PierPoint_TYPE_POINT_CORNER_get();
  public final static native int PierPoint_TYPE_POINT_CUSHION_get();
  public final static native int PierPoint_TYPE_POINT_PIER_STUD_get();
  public final static native int PierPoint_TYPE_POINT_TRAY_get();
  public final static native int PierPoint_TYPE_POINT_BENT_CAP_get();
  public final static native void delete_PierPoint(long jarg1);
  /**
   * PierPointArray field overloads take a String, three doubles and an int, the same kinds and
   * count as PierPoint's name, X offset, Y offset, diameter and point type.
   */
  public final static native long new_PierPointArray__SWIG_0();
  public final static native long new_PierPointArray__SWIG_1(long jarg1, PierPointArray jarg1_);
  public final static native long PierPointArray_get(long jarg1, PierPointArray jarg1_, int jarg2);
  public final static native long PierPointArray_set__SWIG_0(long jarg1, PierPointArray jarg1_, int jarg2);
  public final static native long PierPointArray_set__SWIG_1(long jarg1, PierPointArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, int jarg7);
  public final static native long PierPointArray_add__SWIG_0(long jarg1, PierPointArray jarg1_);
  public final static native long PierPointArray_add__SWIG_1(long jarg1, PierPointArray jarg1_, String jarg2, double jarg3, double jarg4, double jarg5, int jarg6);
  public final static native long PierPointArray_add__SWIG_2(long jarg1, PierPointArray jarg1_, int jarg2);
  public final static native long PierPointArray_add__SWIG_3(long jarg1, PierPointArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, int jarg7);
  public final static native int PierPointArray_size(long jarg1, PierPointArray jarg1_);
  public final static native boolean PierPointArray_isEmpty(long jarg1, PierPointArray jarg1_);
  public final static native void PierPointArray_clear(long jarg1, PierPointArray jarg1_);
  public final static native boolean PierPointArray_contains(long jarg1, PierPointArray jarg1_, long jarg2, PierPoint jarg2_);
  public final static native int PierPointArray_indexOf(long jarg1, PierPointArray jarg1_, long jarg2, PierPoint jarg2_);
  public final static native void PierPointArray_remove__SWIG_0(long jarg1, PierPointArray jarg1_, int jarg2);
  public final static native void PierPointArray_remove__SWIG_1(long jarg1, PierPointArray jarg1_, long jarg2, PierPoint jarg2_);
  public final static native void delete_PierPointArray(long jarg1);
  /**
   * A PierTemplate holds an id, a name, an angleDms double and an int layout method. getPierPoints
   * returns a long handle with no setter, so pier points are edited through that handle.
   */
  public final static native long new_PierTemplate();
  public final static native String PierTemplate_getId(long jarg1, PierTemplate jarg1_);
  public final static native void PierTemplate_setId(long jarg1, PierTemplate jarg1_, String jarg2);
  public final static native String PierTemplate_getName(long jarg1, PierTemplate jarg1_);
  public final static native void PierTemplate_setName(long jarg1, PierTemplate jarg1_, String jarg2);
  public final static native long PierTemplate_getPierPoints(long jarg1, PierTemplate jarg1_);
  public final static native double PierTemplate_getAngleDms(long jarg1, PierTemplate jarg1_);
  public final static native void PierTemplate_setAngleDms(long jarg1, PierTemplate jarg1_, double jarg2);
  public final static native int PierTemplate_getLayoutMethod(long jarg1, PierTemplate jarg1_);
  public final static native void PierTemplate_setLayoutMethod(long jarg1, PierTemplate jarg1_, int jarg2);
  /**
   * The three layout-method constants are read natively for use with PierTemplate_setLayoutMethod,
   * and their names are used here as they stand.
   */
  public final static native int PierTemplate_LAYOUT_ZHENGZUO_get();
  public final static native int PierTemplate_LAYOUT_XIEJIAO_XIEJU_get();
  public final static native int PierTemplate_LAYOUT_XIEJIAO_CHUIJU_get();
  public final static native void delete_PierTemplate(long jarg1);
  /**
   * Unlike the other arrays, every PierTemplateArray set and add overload needs field values:
   * either a String, double and int, or two Strings, a double and an int. There is no empty add
   * and no field-less set. The one-String form leaves out one of PierTemplate's two String fields.
   */
  public final static native long new_PierTemplateArray__SWIG_0();
  public final static native long new_PierTemplateArray__SWIG_1(long jarg1, PierTemplateArray jarg1_);
  public final static native long PierTemplateArray_get(long jarg1, PierTemplateArray jarg1_, int jarg2);
  public final static native long PierTemplateArray_set__SWIG_0(long jarg1, PierTemplateArray jarg1_, int jarg2, String jarg3, double jarg4, int jarg5);
  public final static native long PierTemplateArray_set__SWIG_1(long jarg1, PierTemplateArray jarg1_, int jarg2, String jarg3, String jarg4, double jarg5, int jarg6);
  public final static native long PierTemplateArray_add__SWIG_0(long jarg1, PierTemplateArray jarg1_, String jarg2, double jarg3, int jarg4);
  public final static native long PierTemplateArray_add__SWIG_1(long jarg1, PierTemplateArray jarg1_, int jarg2, String jarg3, double jarg4, int jarg5);
  public final static native long PierTemplateArray_add__SWIG_2(long jarg1, PierTemplateArray jarg1_, String jarg2, String jarg3, double jarg4, int jarg5);
  public final static native long PierTemplateArray_add__SWIG_3(long jarg1, PierTemplateArray jarg1_, int jarg2, String jarg3, String jarg4, double jarg5, int jarg6);
  public final static native int PierTemplateArray_size(long jarg1, PierTemplateArray jarg1_);
  public final static native boolean PierTemplateArray_isEmpty(long jarg1, PierTemplateArray jarg1_);
  public final static native void PierTemplateArray_clear(long jarg1, PierTemplateArray jarg1_);
  public final static native boolean PierTemplateArray_contains(long jarg1, PierTemplateArray jarg1_, long jarg2, PierTemplate jarg2_);
  public final static native int PierTemplateArray_indexOf(long jarg1, PierTemplateArray jarg1_, long jarg2, PierTemplate jarg2_);
  public final static native void PierTemplateArray_remove__SWIG_0(long jarg1, PierTemplateArray jarg1_, int jarg2);
  public final static native void PierTemplateArray_remove__SWIG_1(long jarg1, PierTemplateArray jarg1_, long jarg2, PierTemplate jarg2_);
  public final static native void delete_PierTemplateArray(long jarg1);
  /**
   * A Road is built from one String, or from an int, three Strings, an int and a double. Road has
   * three String accessors (id, name and prefix), which match the count in the longer overload.
   */
  public final static native long new_Road__SWIG_0(String jarg1);
  public final static native long new_Road__SWIG_1(int jarg1, String jarg2, String jarg3, String jarg4, int jarg5, double jarg6);
  /**
   * The three road-type constants are read natively. setHorType takes an int, and the type is read
   * back only through the isUseJD, isXyHor and isCoordinatorHor booleans, with no getter returning
   * the int.
   */
  public final static native int Road_ROAD_TYPE_COORDINATOR_get();
  public final static native int Road_ROAD_TYPE_JD_get();
  public final static native int Road_ROAD_TYPE_XY_get();
  public final static native String Road_getId(long jarg1, Road jarg1_);
  public final static native void Road_setId(long jarg1, Road jarg1_, String jarg2);
  public final static native String Road_getName(long jarg1, Road jarg1_);
  public final static native void Road_setName(long jarg1, Road jarg1_, String jarg2);
  public final static native String Road_getPrefix(long jarg1, Road jarg1_);
  public final static native void Road_setPrefix(long jarg1, Road jarg1_, String jarg2);
  public final static native boolean Road_isUseJD(long jarg1, Road jarg1_);
  public final static native boolean Road_isXyHor(long jarg1, Road jarg1_);
  public final static native boolean Road_isCoordinatorHor(long jarg1, Road jarg1_);
  public final static native void Road_setHorType(long jarg1, Road jarg1_, int jarg2);
  /**
   * None of the get*List entries and getters below has a setter. Each returns a long handle
   * through which its contents are edited, and this class does not say who owns or frees those
   * handles.
   */
  public final static native long Road_getHorList(long jarg1, Road jarg1_);
  public final static native long Road_getJdHorList(long jarg1, Road jarg1_);
  public final static native long Road_getVerList(long jarg1, Road jarg1_);
  /**
   * The vertical position is an int and the vertical offset is a double. Each is read and written
   * on its own.
   */
  public final static native int Road_getVerPosition(long jarg1, Road jarg1_);
  public final static native void Road_setVerPosition(long jarg1, Road jarg1_, int jarg2);
  public final static native double Road_getVerOffset(long jarg1, Road jarg1_);
  public final static native void Road_setVerOffset(long jarg1, Road jarg1_, double jarg2);
  public final static native long Road_getBreakChainList(long jarg1, Road jarg1_);
  public final static native long Road_getBridges(long jarg1, Road jarg1_);
  public final static native long Road_getPierTemplates(long jarg1, Road jarg1_);
  public final static native long Road_getControlPointList(long jarg1, Road jarg1_);
  public final static native long Road_getMiddleLineOffsetList(long jarg1, Road jarg1_);
  public final static native long Road_getLeftPlateList(long jarg1, Road jarg1_);
  public final static native long Road_getRightPlateList(long jarg1, Road jarg1_);
  public final static native long Road_getCutScsList(long jarg1, Road jarg1_);
  public final static native long Road_getFillScsList(long jarg1, Road jarg1_);
  public final static native long Road_getLeftCutMatchingList(long jarg1, Road jarg1_);
  public final static native long Road_getLeftFillMatchingList(long jarg1, Road jarg1_);
  public final static native long Road_getRightCutMatchingList(long jarg1, Road jarg1_);
  public final static native long Road_getRightFillMatchingList(long jarg1, Road jarg1_);
  public final static native long Road_getChuzhiTcsList(long jarg1, Road jarg1_);
  public final static native long Road_getChuzhiTcsFeaturePointList(long jarg1, Road jarg1_);
  public final static native long Road_getChuzhiMatchingList(long jarg1, Road jarg1_);
  public final static native long Road_getErchenTcsList(long jarg1, Road jarg1_);
  public final static native long Road_getErchenTcsFeaturePointList(long jarg1, Road jarg1_);
  public final static native long Road_getErchenMatchingList(long jarg1, Road jarg1_);
  public final static native long Road_getKaiwaTcsList(long jarg1, Road jarg1_);
  public final static native long Road_getKaiwaTcsFeaturePointList(long jarg1, Road jarg1_);
  public final static native long Road_getKaiwaMatchingList(long jarg1, Road jarg1_);
  /**
   * The maximum and minimum rotate slopes are separate doubles with separate setters, alongside an
   * int up-down type. Each value is written by its own call.
   */
  public final static native double Road_getMaxTcsRotateSlope(long jarg1, Road jarg1_);
  public final static native void Road_setMaxTcsRotateSlope(long jarg1, Road jarg1_, double jarg2);
  public final static native double Road_getMinTcsRotateSlope(long jarg1, Road jarg1_);
  public final static native void Road_setMinTcsRotateSlope(long jarg1, Road jarg1_, double jarg2);
  public final static native int Road_getTcsRotateUpDownType(long jarg1, Road jarg1_);
  public final static native void Road_setTcsRotateUpDownType(long jarg1, Road jarg1_, int jarg2);
  /**
   * These subway settings are plain doubles, ints and one boolean, each with its own getter and
   * setter. Only the center up-down list is reached through a handle.
   */
  public final static native double Road_getSubwayCenterRulerHd(long jarg1, Road jarg1_);
  public final static native void Road_setSubwayCenterRulerHd(long jarg1, Road jarg1_, double jarg2);
  public final static native double Road_getSubwayCenterVerHd(long jarg1, Road jarg1_);
  public final static native void Road_setSubwayCenterVerHd(long jarg1, Road jarg1_, double jarg2);
  public final static native long Road_getSubwayCenterUpDownList(long jarg1, Road jarg1_);
  public final static native boolean Road_isSubwayFeatureOptimize(long jarg1, Road jarg1_);
  public final static native void Road_setSubwayFeatureOptimize(long jarg1, Road jarg1_, boolean jarg2);
  public final static native double Road_getSubwayFeatureOptimizeThreshold(long jarg1, Road jarg1_);
  public final static native void Road_setSubwayFeatureOptimizeThreshold(long jarg1, Road jarg1_, double jarg2);
  public final static native double Road_getSubwayMileageThreshold(long jarg1, Road jarg1_);
  public final static native void Road_setSubwayMileageThreshold(long jarg1, Road jarg1_, double jarg2);
  public final static native int Road_getSubwayScanExportKType(long jarg1, Road jarg1_);
  public final static native void Road_setSubwayScanExportKType(long jarg1, Road jarg1_, int jarg2);
  public final static native int Road_getSubwayScanHeightBase(long jarg1, Road jarg1_);
  public final static native void Road_setSubwayScanHeightBase(long jarg1, Road jarg1_, int jarg2);
  public final static native int Road_getSubwayScanMiddleBase(long jarg1, Road jarg1_);
  public final static native void Road_setSubwayScanMiddleBase(long jarg1, Road jarg1_, int jarg2);
  public final static native double Road_getSubwaySegmentInnerDiameter(long jarg1, Road jarg1_);
  public final static native void Road_setSubwaySegmentInnerDiameter(long jarg1, Road jarg1_, double jarg2);
  public final static native double Road_getSubwaySegmentThickness(long jarg1, Road jarg1_);
  public final static native void Road_setSubwaySegmentThickness(long jarg1, Road jarg1_, double jarg2);
  public final static native double Road_getSubwaySegmentWidth(long jarg1, Road jarg1_);
  public final static native void Road_setSubwaySegmentWidth(long jarg1, Road jarg1_, double jarg2);
  /**
   * The TBM front and rear reference-point getters return long handles. Each setter has a
   * two-double and a three-double overload, the same split as BasePoint's constructors with
   * coordinates, and returns a long.
   */
  public final static native long Road_getTbmFrontReferencePoint(long jarg1, Road jarg1_);
  public final static native long Road_setTbmFrontReferencePoint__SWIG_0(long jarg1, Road jarg1_, double jarg2, double jarg3);
  public final static native long Road_setTbmFrontReferencePoint__SWIG_1(long jarg1, Road jarg1_, double jarg2, double jarg3, double jarg4);
  public final static native long Road_getTbmRearReferencePoint(long jarg1, Road jarg1_);
  public final static native long Road_setTbmRearReferencePoint__SWIG_0(long jarg1, Road jarg1_, double jarg2, double jarg3);
  public final static native long Road_setTbmRearReferencePoint__SWIG_1(long jarg1, Road jarg1_, double jarg2, double jarg3, double jarg4);
  /**
   * The initial rotation is a single double. The reference-point list and the embedded-part list
   * are reached only through the handles returned by their getters.
   */
  public final static native double Road_getTbmInitRotate(long jarg1, Road jarg1_);
  public final static native void Road_setTbmInitRotate(long jarg1, Road jarg1_, double jarg2);
  public final static native long Road_getTbmReferencePointList(long jarg1, Road jarg1_);
  public final static native long Road_getTunnelEmbeddedPartList(long jarg1, Road jarg1_);
  /**
   * customData takes one String and returns a String, while putCustomData takes two Strings and
   * reports success as a boolean. What customData returns for a key never stored is decided
   * natively.
   */
  public final static native String Road_customData(long jarg1, Road jarg1_, String jarg2);
  public final static native boolean Road_putCustomData(long jarg1, Road jarg1_, String jarg2, String jarg3);
  /**
   * read returns a boolean, so a failed load can be detected. save returns nothing, so its return
   * value cannot report a failed write. Both take a single String.
   */
  public final static native boolean Road_read(long jarg1, Road jarg1_, String jarg2);
  public final static native void Road_save(long jarg1, Road jarg1_, String jarg2);
  /**
   * parseFromJson returns nothing, so its return gives no sign whether the text was accepted.
   * toJson produces a String from the Road's current state.
   */
  public final static native void Road_parseFromJson(long jarg1, Road jarg1_, String jarg2);
  public final static native String Road_toJson(long jarg1, Road jarg1_);
  /**
   * Frees the native Road. Handles obtained earlier from its list getters and TBM point getters
   * come from this Road, so avoid using them once it has been released.
   */
  public final static native void delete_Road(long jarg1);
}
