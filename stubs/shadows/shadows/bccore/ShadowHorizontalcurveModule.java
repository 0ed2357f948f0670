/*
 * Robolectric shadow for the native entry points of
 * cn.fenralio.surveyor.model.horizontalcurve.horizontalcurveModule: while the shadow is active in
 * a test, each @Implementation method replaces the native method of the same name and signature.
 * Every method except the six type-code getters forwards to NativeHeap.call with the entry name, a
 * type name or null, a target handle, parameter names and the arguments. Instance methods pass
 * their own handle as the target. Constructors, upcasts, dynamic casts and deletes pass 0L as the
 * target and carry any handle among the arguments. Only the long handles are forwarded, never the
 * Java proxy arguments such as jarg1_.
 */
package shadows.bccore;

import cn.fenralio.surveyor.model.base.*;
import cn.fenralio.surveyor.model.horizontalcurve.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library libbc-core behind cn.fenralio.surveyor.model.horizontalcurve.horizontalcurveModule
 * (generated from its native declarations): every entry point goes to NativeHeap, which keeps the
 * objects in a handle table.
 */
@Implements(className = "cn.fenralio.surveyor.model.horizontalcurve.horizontalcurveModule", isInAndroidSdk = false)
public class ShadowHorizontalcurveModule {

  @Implementation
  protected static long new_JDBeginPoint() {
    return NativeHeap.j(NativeHeap.call("new_JDBeginPoint", "JDBeginPoint", 0L, new String[]{}));
  }

  @Implementation
  protected static long JDBeginPoint_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("JDBeginPoint_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static void JDBeginPoint_cal(long jarg1, JDBeginPoint jarg1_, long jarg2, JDElement jarg2_) {
    NativeHeap.call("JDBeginPoint_cal", null, jarg1, new String[]{"element"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long JDBeginPoint_calXY(long jarg1, JDBeginPoint jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("JDBeginPoint_calXY", "PointElement", jarg1, new String[]{"station", "offset", "angle"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long JDBeginPoint_dynamic_cast(long jarg1, JDElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDBeginPoint_dynamic_cast", "JDBeginPoint", 0L, new String[]{"element"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static double JDBeginPoint_getK(long jarg1, JDBeginPoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDBeginPoint_getK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void JDBeginPoint_setK(long jarg1, JDBeginPoint jarg1_, double jarg2) {
    NativeHeap.call("JDBeginPoint_setK", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void delete_JDBeginPoint(long jarg1) {
    NativeHeap.call("delete_JDBeginPoint", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_JDCurveElement() {
    return NativeHeap.j(NativeHeap.call("new_JDCurveElement", "JDCurveElement", 0L, new String[]{}));
  }

  @Implementation
  protected static long JDCurveElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("JDCurveElement_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long JDCurveElement_calEndXY(long jarg1, JDCurveElement jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("JDCurveElement_calEndXY", "PointElement", jarg1, new String[]{"station", "offset", "angle"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long JDCurveElement_calXY(long jarg1, JDCurveElement jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("JDCurveElement_calXY", "PointElement", jarg1, new String[]{"station", "offset", "angle"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static void JDCurveElement_cal__SWIG_0(long jarg1, JDCurveElement jarg1_, long jarg2, JDElement jarg2_, long jarg3, JDElement jarg3_) {
    NativeHeap.call("JDCurveElement_cal__SWIG_0", null, jarg1, new String[]{"last", "next"}, NativeHeap.ref(jarg2), NativeHeap.ref(jarg3));
  }

  @Implementation
  protected static void JDCurveElement_cal__SWIG_1(long jarg1, JDCurveElement jarg1_, long jarg2, JDElement jarg2_) {
    NativeHeap.call("JDCurveElement_cal__SWIG_1", null, jarg1, new String[]{"last"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long JDCurveElement_dynamic_cast(long jarg1, JDElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDCurveElement_dynamic_cast", "JDCurveElement", 0L, new String[]{"element"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static double JDCurveElement_getA1(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getA1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getA2(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getA2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getAngle1(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getAngle1", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getHYK(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getHYK", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDCurveElement_getHY_Point(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDCurveElement_getHY_Point", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getHZK(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getHZK", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDCurveElement_getHZ_Point(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDCurveElement_getHZ_Point", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static int JDCurveElement_getJ(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.i(NativeHeap.call("JDCurveElement_getJ", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getJDK(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getJDK", "JDElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getL(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getL", "JDElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDCurveElement_getLast(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDCurveElement_getLast", "JDElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getLc(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getLc", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getLs1(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getLs1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getLs2(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getLs2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getQZK(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getQZK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getR(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getR", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getR1(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getR1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getR2(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getR2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getT1(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getT1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getT2(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getT2", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getYHK(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getYHK", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDCurveElement_getYH_Point(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDCurveElement_getYH_Point", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDCurveElement_getZHK(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDCurveElement_getZHK", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDCurveElement_getZH_Point(long jarg1, JDCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDCurveElement_getZH_Point", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static void JDCurveElement_setA1(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setA1", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setA2(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setA2", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setAngle1(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setAngle1", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setHyk(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setHyk", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setHzk(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setHzk", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setJ(long jarg1, JDCurveElement jarg1_, int jarg2) {
    NativeHeap.call("JDCurveElement_setJ", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setJDK(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setJDK", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setL(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setL", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setLc(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setLc", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setLs1(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setLs1", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setLs2(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setLs2", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setQzk(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setQzk", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setR(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setR", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setR1(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setR1", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setR2(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setR2", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setT1(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setT1", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setT2(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setT2", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setYhk(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setYhk", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void JDCurveElement_setZhk(long jarg1, JDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDCurveElement_setZhk", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void delete_JDCurveElement(long jarg1) {
    NativeHeap.call("delete_JDCurveElement", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  /**
   * This getter and the five after it return fixed numbers, 0 through 5, without calling
   * NativeHeap, whereas the native getters they replace read the values from the library's own
   * enum; under this shadow a test sees these numbers whatever that enum holds.
   */
  @Implementation
  protected static int JDElement_JD_TYPE_CJDBeginPoint_get() {
    return 0;
  }

  @Implementation
  protected static int JDElement_JD_TYPE_CJDCurveElement_get() {
    return 1;
  }

  @Implementation
  protected static int JDElement_JD_TYPE_CJDEndPoint_get() {
    return 2;
  }

  @Implementation
  protected static int JDElement_JD_TYPE_CJDFiveCurveElement_get() {
    return 3;
  }

  @Implementation
  protected static int JDElement_JD_TYPE_CJDFoldPoint_get() {
    return 4;
  }

  @Implementation
  protected static int JDElement_JD_TYPE_CXJDCurveElement_get() {
    return 5;
  }

  @Implementation
  protected static long JDElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("JDElement_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long JDElement_calXY(long jarg1, JDElement jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("JDElement_calXY", "PointElement", jarg1, new String[]{"station", "offset", "angle"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static void JDElement_clear(long jarg1, JDElement jarg1_) {
    NativeHeap.call("JDElement_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static int JDElement_getCJdType(long jarg1, JDElement jarg1_) {
    return NativeHeap.i(NativeHeap.call("JDElement_getCJdType", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static String JDElement_getName(long jarg1, JDElement jarg1_) {
    return NativeHeap.s(NativeHeap.call("JDElement_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean JDElement_isBeginPoint(long jarg1, JDElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("JDElement_isBeginPoint", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean JDElement_isCurveElement(long jarg1, JDElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("JDElement_isCurveElement", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean JDElement_isEndPoint(long jarg1, JDElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("JDElement_isEndPoint", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean JDElement_isFiveCurveElement(long jarg1, JDElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("JDElement_isFiveCurveElement", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean JDElement_isFoldPoint(long jarg1, JDElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("JDElement_isFoldPoint", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean JDElement_isXJDCurveElement(long jarg1, JDElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("JDElement_isXJDCurveElement", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void JDElement_setName(long jarg1, JDElement jarg1_, String jarg2) {
    NativeHeap.call("JDElement_setName", null, jarg1, new String[]{"name"}, jarg2);
  }

  @Implementation
  protected static void delete_JDElement(long jarg1) {
    NativeHeap.call("delete_JDElement", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_JDElementArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_JDElementArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_JDElementArray__SWIG_1(long jarg1, JDElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_JDElementArray__SWIG_1", "JDBeginPoint", 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long JDElementArray_addBeginPoint__SWIG_0(long jarg1, JDElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addBeginPoint__SWIG_0", "JDBeginPoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDElementArray_addBeginPoint__SWIG_1(long jarg1, JDElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addBeginPoint__SWIG_1", "JDBeginPoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long JDElementArray_addBeginPoint__SWIG_2(long jarg1, JDElementArray jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addBeginPoint__SWIG_2", "JDBeginPoint", jarg1, new String[]{"x", "y", "t"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long JDElementArray_addBeginPoint__SWIG_3(long jarg1, JDElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addBeginPoint__SWIG_3", "JDBeginPoint", jarg1, new String[]{"index", "x", "y", "t"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long JDElementArray_addCurveElement__SWIG_0(long jarg1, JDElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addCurveElement__SWIG_0", "JDCurveElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDElementArray_addCurveElement__SWIG_1(long jarg1, JDElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addCurveElement__SWIG_1", "JDCurveElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long JDElementArray_addCurveElement__SWIG_2(long jarg1, JDElementArray jarg1_, String jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addCurveElement__SWIG_2", "JDCurveElement", jarg1, new String[]{"n", "s", "r", "a", "l", "ls", "es", "x"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long JDElementArray_addCurveElement__SWIG_3(long jarg1, JDElementArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addCurveElement__SWIG_3", "JDCurveElement", jarg1, new String[]{"index", "n", "s", "r", "a", "l", "ls", "es", "x"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10));
  }

  @Implementation
  protected static long JDElementArray_addEndPoint__SWIG_0(long jarg1, JDElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addEndPoint__SWIG_0", "JDEndPoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDElementArray_addEndPoint__SWIG_1(long jarg1, JDElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addEndPoint__SWIG_1", "JDEndPoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long JDElementArray_addEndPoint__SWIG_2(long jarg1, JDElementArray jarg1_, double jarg2, double jarg3) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addEndPoint__SWIG_2", "JDEndPoint", jarg1, new String[]{"x", "y"}, jarg2, jarg3));
  }

  @Implementation
  protected static long JDElementArray_addEndPoint__SWIG_3(long jarg1, JDElementArray jarg1_, int jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addEndPoint__SWIG_3", "JDEndPoint", jarg1, new String[]{"index", "x", "y"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long JDElementArray_addFiveCurveElement__SWIG_0(long jarg1, JDElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addFiveCurveElement__SWIG_0", "JDFiveCurveElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDElementArray_addFiveCurveElement__SWIG_1(long jarg1, JDElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addFiveCurveElement__SWIG_1", "JDFiveCurveElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long JDElementArray_addFiveCurveElement__SWIG_2(long jarg1, JDElementArray jarg1_, String jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10, double jarg11) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addFiveCurveElement__SWIG_2", "JDFiveCurveElement", jarg1, new String[]{"n", "s", "r", "a", "l1", "l2", "l3", "l4", "es", "x"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10, jarg11));
  }

  @Implementation
  protected static long JDElementArray_addFiveCurveElement__SWIG_3(long jarg1, JDElementArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10, double jarg11, double jarg12) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addFiveCurveElement__SWIG_3", "JDFiveCurveElement", jarg1, new String[]{"index", "n", "s", "r", "a", "l1", "l2", "l3", "l4", "es", "x"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10, jarg11, jarg12));
  }

  @Implementation
  protected static long JDElementArray_addFoldPoint__SWIG_0(long jarg1, JDElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addFoldPoint__SWIG_0", "JDFoldPoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDElementArray_addFoldPoint__SWIG_1(long jarg1, JDElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addFoldPoint__SWIG_1", "JDFoldPoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long JDElementArray_addFoldPoint__SWIG_2(long jarg1, JDElementArray jarg1_, String jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addFoldPoint__SWIG_2", "JDFoldPoint", jarg1, new String[]{"n", "x", "y"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long JDElementArray_addFoldPoint__SWIG_3(long jarg1, JDElementArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addFoldPoint__SWIG_3", "JDFoldPoint", jarg1, new String[]{"index", "n", "x", "y"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long JDElementArray_addXJDCurveElement__SWIG_0(long jarg1, JDElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addXJDCurveElement__SWIG_0", "XJDCurveElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDElementArray_addXJDCurveElement__SWIG_1(long jarg1, JDElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addXJDCurveElement__SWIG_1", "XJDCurveElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long JDElementArray_addXJDCurveElement__SWIG_2(long jarg1, JDElementArray jarg1_, String jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10, double jarg11) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addXJDCurveElement__SWIG_2", "XJDCurveElement", jarg1, new String[]{"n", "s", "r", "a", "l", "ls1", "ls2", "es1", "es2", "x"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10, jarg11));
  }

  @Implementation
  protected static long JDElementArray_addXJDCurveElement__SWIG_3(long jarg1, JDElementArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10, double jarg11, double jarg12) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addXJDCurveElement__SWIG_3", "XJDCurveElement", jarg1, new String[]{"index", "n", "s", "r", "a", "l", "ls1", "ls2", "es1", "es2", "x"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10, jarg11, jarg12));
  }

  @Implementation
  protected static void JDElementArray_clear(long jarg1, JDElementArray jarg1_) {
    NativeHeap.call("JDElementArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean JDElementArray_contains(long jarg1, JDElementArray jarg1_, long jarg2, JDElement jarg2_) {
    return NativeHeap.z(NativeHeap.call("JDElementArray_contains", "JDElement", jarg1, new String[]{"target"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static long JDElementArray_get(long jarg1, JDElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_get", "JDElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static int JDElementArray_indexOf(long jarg1, JDElementArray jarg1_, long jarg2, JDElement jarg2_) {
    return NativeHeap.i(NativeHeap.call("JDElementArray_indexOf", null, jarg1, new String[]{"target"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static boolean JDElementArray_isEmpty(long jarg1, JDElementArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("JDElementArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void JDElementArray_remove__SWIG_0(long jarg1, JDElementArray jarg1_, int jarg2) {
    NativeHeap.call("JDElementArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void JDElementArray_remove__SWIG_1(long jarg1, JDElementArray jarg1_, long jarg2, JDElement jarg2_) {
    NativeHeap.call("JDElementArray_remove__SWIG_1", "JDBeginPoint", jarg1, new String[]{"target"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long JDElementArray_setBeginPoint__SWIG_0(long jarg1, JDElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setBeginPoint__SWIG_0", "JDBeginPoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long JDElementArray_setBeginPoint__SWIG_1(long jarg1, JDElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setBeginPoint__SWIG_1", "JDBeginPoint", jarg1, new String[]{"index", "x", "y", "t"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long JDElementArray_setCurveElement__SWIG_0(long jarg1, JDElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setCurveElement__SWIG_0", "JDCurveElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long JDElementArray_setCurveElement__SWIG_1(long jarg1, JDElementArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setCurveElement__SWIG_1", "JDCurveElement", jarg1, new String[]{"index", "n", "s", "r", "a", "l", "ls", "es", "x"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10));
  }

  @Implementation
  protected static long JDElementArray_setEndPoint__SWIG_0(long jarg1, JDElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setEndPoint__SWIG_0", "JDEndPoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long JDElementArray_setEndPoint__SWIG_1(long jarg1, JDElementArray jarg1_, int jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setEndPoint__SWIG_1", "JDEndPoint", jarg1, new String[]{"index", "x", "y"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long JDElementArray_setFiveCurveElement__SWIG_0(long jarg1, JDElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setFiveCurveElement__SWIG_0", "JDFiveCurveElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long JDElementArray_setFiveCurveElement__SWIG_1(long jarg1, JDElementArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10, double jarg11, double jarg12) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setFiveCurveElement__SWIG_1", "JDFiveCurveElement", jarg1, new String[]{"index", "n", "s", "r", "a", "l1", "l2", "l3", "l4", "es", "x"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10, jarg11, jarg12));
  }

  @Implementation
  protected static long JDElementArray_setFoldPoint__SWIG_0(long jarg1, JDElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setFoldPoint__SWIG_0", "JDFoldPoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long JDElementArray_setFoldPoint__SWIG_1(long jarg1, JDElementArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setFoldPoint__SWIG_1", "JDFoldPoint", jarg1, new String[]{"index", "n", "x", "y"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long JDElementArray_setXJDCurveElement__SWIG_0(long jarg1, JDElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setXJDCurveElement__SWIG_0", "XJDCurveElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long JDElementArray_setXJDCurveElement__SWIG_1(long jarg1, JDElementArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10, double jarg11, double jarg12) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setXJDCurveElement__SWIG_1", "XJDCurveElement", jarg1, new String[]{"index", "n", "s", "r", "a", "l", "ls1", "ls2", "es1", "es2", "x"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10, jarg11, jarg12));
  }

  @Implementation
  protected static int JDElementArray_size(long jarg1, JDElementArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("JDElementArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDElementArray_addFiveCurveElement__SWIG_4(long jarg1, JDElementArray jarg1_, String jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10, double jarg11, double jarg12, double jarg13) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addFiveCurveElement__SWIG_4", "JDFiveCurveElement", jarg1, new String[]{"n", "r0", "zhX", "zhY", "ls1", "ls01", "r2", "hzX", "hzY", "ls2", "ls02", "r4"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10, jarg11, jarg12, jarg13));
  }

  @Implementation
  protected static long JDElementArray_addFiveCurveElement__SWIG_5(long jarg1, JDElementArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10, double jarg11, double jarg12, double jarg13, double jarg14) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addFiveCurveElement__SWIG_5", "JDFiveCurveElement", jarg1, new String[]{"index", "n", "r0", "zhX", "zhY", "ls1", "ls01", "r2", "hzX", "hzY", "ls2", "ls02", "r4"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10, jarg11, jarg12, jarg13, jarg14));
  }

  @Implementation
  protected static long JDElementArray_setFiveCurveElement__SWIG_2(long jarg1, JDElementArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10, double jarg11, double jarg12, double jarg13, double jarg14) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setFiveCurveElement__SWIG_2", "JDFiveCurveElement", jarg1, new String[]{"index", "n", "r0", "zhX", "zhY", "ls1", "ls01", "r2", "hzX", "hzY", "ls2", "ls02", "r4"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10, jarg11, jarg12, jarg13, jarg14));
  }

  @Implementation
  protected static long JDElementArray_addXJDCurveElement__SWIG_4(long jarg1, JDElementArray jarg1_, String jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10, double jarg11, double jarg12) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addXJDCurveElement__SWIG_4", "XJDCurveElement", jarg1, new String[]{"n", "r0", "zhX", "zhY", "a1", "ls1", "r2", "hzX", "hzY", "a2", "ls2"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10, jarg11, jarg12));
  }

  @Implementation
  protected static long JDElementArray_addXJDCurveElement__SWIG_5(long jarg1, JDElementArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10, double jarg11, double jarg12, double jarg13) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_addXJDCurveElement__SWIG_5", "XJDCurveElement", jarg1, new String[]{"index", "n", "r0", "zhX", "zhY", "a1", "ls1", "r2", "hzX", "hzY", "a2", "ls2"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10, jarg11, jarg12, jarg13));
  }

  @Implementation
  protected static long JDElementArray_setXJDCurveElement__SWIG_2(long jarg1, JDElementArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10, double jarg11, double jarg12, double jarg13) {
    return NativeHeap.j(NativeHeap.call("JDElementArray_setXJDCurveElement__SWIG_2", "XJDCurveElement", jarg1, new String[]{"index", "n", "r0", "zhX", "zhY", "a1", "ls1", "r2", "hzX", "hzY", "a2", "ls2"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10, jarg11, jarg12, jarg13));
  }

  @Implementation
  protected static void delete_JDElementArray(long jarg1) {
    NativeHeap.call("delete_JDElementArray", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_JDEndPoint() {
    return NativeHeap.j(NativeHeap.call("new_JDEndPoint", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long JDEndPoint_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("JDEndPoint_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static void JDEndPoint_cal(long jarg1, JDEndPoint jarg1_, long jarg2, JDElement jarg2_) {
    NativeHeap.call("JDEndPoint_cal", null, jarg1, new String[]{"previous"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long JDEndPoint_calXY(long jarg1, JDEndPoint jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("JDEndPoint_calXY", "PointElement", jarg1, new String[]{"mileage", "offset", "startMileage"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long JDEndPoint_dynamic_cast(long jarg1, JDElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDEndPoint_dynamic_cast", "JDEndPoint", 0L, new String[]{"element"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static double JDEndPoint_getK(long jarg1, JDEndPoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDEndPoint_getK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void JDEndPoint_setK(long jarg1, JDEndPoint jarg1_, double jarg2) {
    NativeHeap.call("JDEndPoint_setK", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void delete_JDEndPoint(long jarg1) {
    NativeHeap.call("delete_JDEndPoint", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_JDFiveCurveElement() {
    return NativeHeap.j(NativeHeap.call("new_JDFiveCurveElement", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long JDFiveCurveElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("JDFiveCurveElement_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long JDFiveCurveElement_calEndXY(long jarg1, JDFiveCurveElement jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("JDFiveCurveElement_calEndXY", "PointElement", jarg1, new String[]{"x", "y", "L"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long JDFiveCurveElement_calXY(long jarg1, JDFiveCurveElement jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("JDFiveCurveElement_calXY", "PointElement", jarg1, new String[]{"x", "y", "L"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static void JDFiveCurveElement_cal__SWIG_0(long jarg1, JDFiveCurveElement jarg1_, long jarg2, JDElement jarg2_, long jarg3, JDElement jarg3_) {
    NativeHeap.call("JDFiveCurveElement_cal__SWIG_0", null, jarg1, new String[]{"last", "next"}, NativeHeap.ref(jarg2), NativeHeap.ref(jarg3));
  }

  @Implementation
  protected static void JDFiveCurveElement_cal__SWIG_1(long jarg1, JDFiveCurveElement jarg1_, long jarg2, JDElement jarg2_) {
    NativeHeap.call("JDFiveCurveElement_cal__SWIG_1", null, jarg1, new String[]{"last"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long JDFiveCurveElement_dynamic_cast(long jarg1, JDElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDFiveCurveElement_dynamic_cast", "JDFiveCurveElement", 0L, new String[]{"parameter"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static double JDFiveCurveElement_getA1(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getA1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getA3(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getA3", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getAngle1(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getAngle1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getHYK1(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getHYK1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getHYK2(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getHYK2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDFiveCurveElement_getHY_Point1(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDFiveCurveElement_getHY_Point1", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDFiveCurveElement_getHY_Point2(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDFiveCurveElement_getHY_Point2", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getHZK(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getHZK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDFiveCurveElement_getHZ_Point(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDFiveCurveElement_getHZ_Point", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static int JDFiveCurveElement_getJ(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.i(NativeHeap.call("JDFiveCurveElement_getJ", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getJDK(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getJDK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getL(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getL", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDFiveCurveElement_getLast(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDFiveCurveElement_getLast", "JDElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getLc1(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getLc1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getLc2(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getLc2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getLs1(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getLs1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getLs2(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getLs2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getLs3(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getLs3", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getQZK1(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getQZK1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getQZK2(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getQZK2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getR1(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getR1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getR2(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getR2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getRe(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getRe", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getRs(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getRs", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getT1(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getT1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getT2(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getT2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getYHK1(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getYHK1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getYHK2(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getYHK2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDFiveCurveElement_getYH_Point1(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDFiveCurveElement_getYH_Point1", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDFiveCurveElement_getYH_Point2(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDFiveCurveElement_getYH_Point2", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double JDFiveCurveElement_getZHK(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFiveCurveElement_getZHK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDFiveCurveElement_getZH_Point(long jarg1, JDFiveCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDFiveCurveElement_getZH_Point", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static void JDFiveCurveElement_setA1(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setA1", null, jarg1, new String[]{"a1"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setA3(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setA3", null, jarg1, new String[]{"a3"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setAngle1(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setAngle1", null, jarg1, new String[]{"angle1"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setHyk1(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setHyk1", null, jarg1, new String[]{"hyk1"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setHyk2(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setHyk2", null, jarg1, new String[]{"hyk2"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setHzk(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setHzk", null, jarg1, new String[]{"hzk"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setJ(long jarg1, JDFiveCurveElement jarg1_, int jarg2) {
    NativeHeap.call("JDFiveCurveElement_setJ", null, jarg1, new String[]{"j"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setJdk(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setJdk", null, jarg1, new String[]{"jdk"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setL(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setL", null, jarg1, new String[]{"l"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setLc1(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setLc1", null, jarg1, new String[]{"lc1"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setLc2(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setLc2", null, jarg1, new String[]{"lc2"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setLs1(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setLs1", null, jarg1, new String[]{"ls1"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setLs2(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setLs2", null, jarg1, new String[]{"ls2"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setLs3(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setLs3", null, jarg1, new String[]{"ls3"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setQzk1(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setQzk1", null, jarg1, new String[]{"qzk1"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setQzk2(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setQzk2", null, jarg1, new String[]{"qzk2"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setR1(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setR1", null, jarg1, new String[]{"r1"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setR2(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setR2", null, jarg1, new String[]{"r2"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setRe(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setRe", null, jarg1, new String[]{"re"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setRs(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setRs", null, jarg1, new String[]{"rs"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setT1(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setT1", null, jarg1, new String[]{"t1"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setT2(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setT2", null, jarg1, new String[]{"t2"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setYhk1(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setYhk1", null, jarg1, new String[]{"yhk1"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setYhk2(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setYhk2", null, jarg1, new String[]{"yhk2"}, jarg2);
  }

  @Implementation
  protected static void JDFiveCurveElement_setZhk(long jarg1, JDFiveCurveElement jarg1_, double jarg2) {
    NativeHeap.call("JDFiveCurveElement_setZhk", null, jarg1, new String[]{"zhk"}, jarg2);
  }

  @Implementation
  protected static void delete_JDFiveCurveElement(long jarg1) {
    NativeHeap.call("delete_JDFiveCurveElement", "PointElement", 0L, new String[]{"cPtr"}, jarg1);
  }

  @Implementation
  protected static long new_JDFoldPoint() {
    return NativeHeap.j(NativeHeap.call("new_JDFoldPoint", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long JDFoldPoint_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("JDFoldPoint_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static void JDFoldPoint_cal(long jarg1, JDFoldPoint jarg1_, long jarg2, JDElement jarg2_) {
    NativeHeap.call("JDFoldPoint_cal", null, jarg1, new String[]{"last"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long JDFoldPoint_calXY(long jarg1, JDFoldPoint jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("JDFoldPoint_calXY", "PointElement", jarg1, new String[]{"x", "y", "L"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long JDFoldPoint_dynamic_cast(long jarg1, JDElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDFoldPoint_dynamic_cast", "JDFoldPoint", 0L, new String[]{"parameter"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static double JDFoldPoint_getK(long jarg1, JDFoldPoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("JDFoldPoint_getK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long JDFoldPoint_getLast(long jarg1, JDFoldPoint jarg1_) {
    return NativeHeap.j(NativeHeap.call("JDFoldPoint_getLast", "JDElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static void JDFoldPoint_setK(long jarg1, JDFoldPoint jarg1_, double jarg2) {
    NativeHeap.call("JDFoldPoint_setK", null, jarg1, new String[]{"k"}, jarg2);
  }

  @Implementation
  protected static void delete_JDFoldPoint(long jarg1) {
    NativeHeap.call("delete_JDFoldPoint", null, 0L, new String[]{"cPtr"}, jarg1);
  }

  @Implementation
  protected static long new_KDPoint(double jarg1, double jarg2) {
    return NativeHeap.j(NativeHeap.call("new_KDPoint", null, 0L, new String[]{"k", "d"}, jarg1, jarg2));
  }

  @Implementation
  protected static double KDPoint_getD(long jarg1, KDPoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("KDPoint_getD", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double KDPoint_getK(long jarg1, KDPoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("KDPoint_getK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void KDPoint_setD(long jarg1, KDPoint jarg1_, double jarg2) {
    NativeHeap.call("KDPoint_setD", null, jarg1, new String[]{"d"}, jarg2);
  }

  @Implementation
  protected static void KDPoint_setK(long jarg1, KDPoint jarg1_, double jarg2) {
    NativeHeap.call("KDPoint_setK", null, jarg1, new String[]{"k"}, jarg2);
  }

  @Implementation
  protected static boolean KDPoint_validate(long jarg1, KDPoint jarg1_) {
    return NativeHeap.z(NativeHeap.call("KDPoint_validate", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_KDPoint(long jarg1) {
    NativeHeap.call("delete_KDPoint", null, 0L, new String[]{"cPtr"}, jarg1);
  }

  @Implementation
  protected static long new_KDPointResult() {
    return NativeHeap.j(NativeHeap.call("new_KDPointResult", null, 0L, new String[]{}));
  }

  @Implementation
  protected static boolean KDPointResult_isValidate(long jarg1, KDPointResult jarg1_) {
    return NativeHeap.z(NativeHeap.call("KDPointResult_isValidate", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long KDPointResult_kdPoint(long jarg1, KDPointResult jarg1_) {
    return NativeHeap.j(NativeHeap.call("KDPointResult_kdPoint", "KDPoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_KDPointResult(long jarg1) {
    NativeHeap.call("delete_KDPointResult", null, 0L, new String[]{"cPtr"}, jarg1);
  }

  @Implementation
  protected static long new_PointElement(double jarg1, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("new_PointElement", null, 0L, new String[]{"x", "y", "dirAngle", "k"}, jarg1, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long PointElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("PointElement_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long PointElement_copy(long jarg1, PointElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("PointElement_copy", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long PointElement_dynamic_cast(long jarg1, BasePoint jarg1_) {
    return NativeHeap.j(NativeHeap.call("PointElement_dynamic_cast", "PointElement", 0L, new String[]{"parameter"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static double PointElement_getDirAngle(long jarg1, PointElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("PointElement_getDirAngle", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double PointElement_getK(long jarg1, PointElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("PointElement_getK", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static void PointElement_setDirAngle(long jarg1, PointElement jarg1_, double jarg2) {
    NativeHeap.call("PointElement_setDirAngle", "PointElement", jarg1, new String[]{"dirAngle"}, jarg2);
  }

  @Implementation
  protected static void PointElement_setK(long jarg1, PointElement jarg1_, double jarg2) {
    NativeHeap.call("PointElement_setK", null, jarg1, new String[]{"k"}, jarg2);
  }

  @Implementation
  protected static void delete_PointElement(long jarg1) {
    NativeHeap.call("delete_PointElement", null, 0L, new String[]{"cPtr"}, jarg1);
  }

  @Implementation
  protected static long new_PointElementArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_PointElementArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_PointElementArray__SWIG_1(long jarg1, PointElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_PointElementArray__SWIG_1", null, 0L, new String[]{"arr"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long PointElementArray_add__SWIG_0(long jarg1, PointElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("PointElementArray_add__SWIG_0", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long PointElementArray_add__SWIG_1(long jarg1, PointElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PointElementArray_add__SWIG_1", "PointElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long PointElementArray_add__SWIG_2(long jarg1, PointElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("PointElementArray_add__SWIG_2", "PointElement", jarg1, new String[]{"x", "y", "dirAngle", "k"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long PointElementArray_add__SWIG_3(long jarg1, PointElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("PointElementArray_add__SWIG_3", "PointElement", jarg1, new String[]{"index", "x", "y", "dirAngle", "k"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static void PointElementArray_clear(long jarg1, PointElementArray jarg1_) {
    NativeHeap.call("PointElementArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean PointElementArray_contains(long jarg1, PointElementArray jarg1_, long jarg2, PointElement jarg2_) {
    return NativeHeap.z(NativeHeap.call("PointElementArray_contains", "PointElement", jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static long PointElementArray_get(long jarg1, PointElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PointElementArray_get", "PointElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static int PointElementArray_indexOf(long jarg1, PointElementArray jarg1_, long jarg2, PointElement jarg2_) {
    return NativeHeap.i(NativeHeap.call("PointElementArray_indexOf", null, jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static boolean PointElementArray_isEmpty(long jarg1, PointElementArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("PointElementArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PointElementArray_remove__SWIG_0(long jarg1, PointElementArray jarg1_, int jarg2) {
    NativeHeap.call("PointElementArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void PointElementArray_remove__SWIG_1(long jarg1, PointElementArray jarg1_, long jarg2, PointElement jarg2_) {
    NativeHeap.call("PointElementArray_remove__SWIG_1", null, jarg1, new String[]{"value"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long PointElementArray_set__SWIG_0(long jarg1, PointElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PointElementArray_set__SWIG_0", "PointElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long PointElementArray_set__SWIG_1(long jarg1, PointElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("PointElementArray_set__SWIG_1", "PointElement", jarg1, new String[]{"index", "x", "y", "dirAngle", "k"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static int PointElementArray_size(long jarg1, PointElementArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("PointElementArray_size", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_PointElementArray(long jarg1) {
    NativeHeap.call("delete_PointElementArray", null, 0L, new String[]{"cPtr"}, jarg1);
  }

  @Implementation
  protected static long new_XJDCurveElement() {
    return NativeHeap.j(NativeHeap.call("new_XJDCurveElement", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long XJDCurveElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("XJDCurveElement_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long XJDCurveElement_calEndXY(long jarg1, XJDCurveElement jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("XJDCurveElement_calEndXY", "PointElement", jarg1, new String[]{"skhlc", "startR", "endR"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long XJDCurveElement_calXY(long jarg1, XJDCurveElement jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("XJDCurveElement_calXY", "PointElement", jarg1, new String[]{"skhlc", "startR", "endR"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static void XJDCurveElement_cal__SWIG_0(long jarg1, XJDCurveElement jarg1_, long jarg2, JDElement jarg2_, long jarg3, JDElement jarg3_) {
    NativeHeap.call("XJDCurveElement_cal__SWIG_0", null, jarg1, new String[]{"start", "end"}, NativeHeap.ref(jarg2), NativeHeap.ref(jarg3));
  }

  @Implementation
  protected static void XJDCurveElement_cal__SWIG_1(long jarg1, XJDCurveElement jarg1_, long jarg2, JDElement jarg2_) {
    NativeHeap.call("XJDCurveElement_cal__SWIG_1", null, jarg1, new String[]{"jd"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long XJDCurveElement_dynamic_cast(long jarg1, JDElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XJDCurveElement_dynamic_cast", "XJDCurveElement", 0L, new String[]{"obj"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static double XJDCurveElement_getA1(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getA1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getA2(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getA2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getAngle1(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getAngle1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getCalcLc(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getCalcLc", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getCorrectLc(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getCorrectLc", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getHYK(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getHYK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long XJDCurveElement_getHY_Point(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XJDCurveElement_getHY_Point", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getHZK(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getHZK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long XJDCurveElement_getHZ_Point(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XJDCurveElement_getHZ_Point", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long XJDCurveElement_getInterPoint(long jarg1, XJDCurveElement jarg1_, long jarg2, PointPointPair jarg2_, long jarg3, PointPointPair jarg3_) {
    return NativeHeap.j(NativeHeap.call("XJDCurveElement_getInterPoint", "BasePoint", jarg1, new String[]{"XALine", "JDLine"}, NativeHeap.ref(jarg2), NativeHeap.ref(jarg3)));
  }

  @Implementation
  protected static int XJDCurveElement_getJ(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.i(NativeHeap.call("XJDCurveElement_getJ", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getJDK(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getJDK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long XJDCurveElement_getJd1(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XJDCurveElement_getJd1", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long XJDCurveElement_getJd2(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XJDCurveElement_getJd2", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getL(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getL", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long XJDCurveElement_getLast(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XJDCurveElement_getLast", "JDElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getLc(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getLc", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getLs1(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getLs1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getLs2(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getLs2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getQZK(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getQZK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getR(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getR", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getR1(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getR1", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getR2(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getR2", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getT1(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getT1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getT2(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getT2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getYHK(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getYHK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long XJDCurveElement_getYH_Point(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XJDCurveElement_getYH_Point", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double XJDCurveElement_getZHK(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XJDCurveElement_getZHK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long XJDCurveElement_getZH_Point(long jarg1, XJDCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XJDCurveElement_getZH_Point", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static void XJDCurveElement_setA1(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setA1", null, jarg1, new String[]{"a1"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setA2(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setA2", null, jarg1, new String[]{"a2"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setAngle1(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setAngle1", null, jarg1, new String[]{"angle1"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setCalcLc(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setCalcLc", null, jarg1, new String[]{"clc"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setCorrectLc(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setCorrectLc", null, jarg1, new String[]{"correct_lc"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setHyk(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setHyk", null, jarg1, new String[]{"hyk"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setHzk(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setHzk", null, jarg1, new String[]{"hzk"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setJ(long jarg1, XJDCurveElement jarg1_, int jarg2) {
    NativeHeap.call("XJDCurveElement_setJ", null, jarg1, new String[]{"j"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setJd1(long jarg1, XJDCurveElement jarg1_, long jarg2, BasePoint jarg2_) {
    NativeHeap.call("XJDCurveElement_setJd1", null, jarg1, new String[]{"jd1"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void XJDCurveElement_setJd2(long jarg1, XJDCurveElement jarg1_, long jarg2, BasePoint jarg2_) {
    NativeHeap.call("XJDCurveElement_setJd2", null, jarg1, new String[]{"jd2"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void XJDCurveElement_setJdk(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setJdk", null, jarg1, new String[]{"jdk"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setL(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setL", null, jarg1, new String[]{"l"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setLc(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setLc", null, jarg1, new String[]{"lc"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setLs1(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setLs1", null, jarg1, new String[]{"ls1"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setLs2(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setLs2", null, jarg1, new String[]{"ls2"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setQzk(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setQzk", null, jarg1, new String[]{"qzk"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setR(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setR", null, jarg1, new String[]{"r"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setR1(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setR1", null, jarg1, new String[]{"r1"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setR2(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setR2", null, jarg1, new String[]{"r2"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setT1(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setT1", null, jarg1, new String[]{"t1"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setT2(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setT2", null, jarg1, new String[]{"t2"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setYhk(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setYhk", null, jarg1, new String[]{"yhk"}, jarg2);
  }

  @Implementation
  protected static void XJDCurveElement_setZhk(long jarg1, XJDCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XJDCurveElement_setZhk", null, jarg1, new String[]{"zhk"}, jarg2);
  }

  @Implementation
  protected static void delete_XJDCurveElement(long jarg1) {
    NativeHeap.call("delete_XJDCurveElement", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_XYCircleCurveElement(double jarg1, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("new_XYCircleCurveElement", "XYCurveElement", 0L, new String[]{"startX", "startY", "endX", "endY", "centerX", "centerY"}, jarg1, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long XYCircleCurveElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("XYCircleCurveElement_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long XYCircleCurveElement_calXY(long jarg1, XYCircleCurveElement jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("XYCircleCurveElement_calXY", "PointElement", jarg1, new String[]{"distance", "startR", "endR"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long XYCircleCurveElement_copy(long jarg1, XYCircleCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYCircleCurveElement_copy", "XYCurveElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long XYCircleCurveElement_dynamic_cast(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYCircleCurveElement_dynamic_cast", "XYCircleCurveElement", 0L, new String[]{"obj"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static void delete_XYCircleCurveElement(long jarg1) {
    NativeHeap.call("delete_XYCircleCurveElement", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long XYCurveElement_calXY(long jarg1, XYCurveElement jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("XYCurveElement_calXY", "PointElement", jarg1, new String[]{"distance", "startR", "endR"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long XYCurveElement_getEndPoint(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYCurveElement_getEndPoint", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double XYCurveElement_getEndR(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XYCurveElement_getEndR", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long XYCurveElement_getStartPoint(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYCurveElement_getStartPoint", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double XYCurveElement_getStartR(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("XYCurveElement_getStartR", "PointElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static int XYCurveElement_getType(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.i(NativeHeap.call("XYCurveElement_getType", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean XYCurveElement_isCircleCurveElement(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("XYCurveElement_isCircleCurveElement", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean XYCurveElement_isInTransCurveElement(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("XYCurveElement_isInTransCurveElement", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean XYCurveElement_isLineElement(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("XYCurveElement_isLineElement", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean XYCurveElement_isOutTransCurveElement(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("XYCurveElement_isOutTransCurveElement", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean XYCurveElement_isOvateCurveElement(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("XYCurveElement_isOvateCurveElement", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean XYCurveElement_isUseCoordinate(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("XYCurveElement_isUseCoordinate", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void XYCurveElement_setEndR(long jarg1, XYCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XYCurveElement_setEndR", null, jarg1, new String[]{"r"}, jarg2);
  }

  @Implementation
  protected static void XYCurveElement_setStartR(long jarg1, XYCurveElement jarg1_, double jarg2) {
    NativeHeap.call("XYCurveElement_setStartR", null, jarg1, new String[]{"r"}, jarg2);
  }

  @Implementation
  protected static void XYCurveElement_setType(long jarg1, XYCurveElement jarg1_, int jarg2) {
    NativeHeap.call("XYCurveElement_setType", null, jarg1, new String[]{"t"}, jarg2);
  }

  @Implementation
  protected static void XYCurveElement_setUseCoordinate(long jarg1, XYCurveElement jarg1_, boolean jarg2) {
    NativeHeap.call("XYCurveElement_setUseCoordinate", null, jarg1, new String[]{"coord"}, jarg2);
  }

  @Implementation
  protected static void delete_XYCurveElement(long jarg1) {
    NativeHeap.call("delete_XYCurveElement", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_XYCurveElementArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_XYCurveElementArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_XYCurveElementArray__SWIG_1(long jarg1, XYCurveElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_XYCurveElementArray__SWIG_1", "XYInTransCurveElement", 0L, new String[]{"curveElements"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long XYCurveElementArray_addInTransCurveElement__SWIG_0(long jarg1, XYCurveElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addInTransCurveElement__SWIG_0", "XYInTransCurveElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long XYCurveElementArray_addInTransCurveElement__SWIG_1(long jarg1, XYCurveElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addInTransCurveElement__SWIG_1", "XYInTransCurveElement", jarg1, new String[]{"idx"}, jarg2));
  }

  @Implementation
  protected static long XYCurveElementArray_addInTransCurveElement__SWIG_2(long jarg1, XYCurveElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addInTransCurveElement__SWIG_2", "XYInTransCurveElement", jarg1, new String[]{"sXYZ", "eA", "eXYZ", "l", "r", "and"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long XYCurveElementArray_addInTransCurveElement__SWIG_3(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addInTransCurveElement__SWIG_3", "XYInTransCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eA", "eXYZ", "l", "r", "cAnd"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long XYCurveElementArray_addInTransCurveElement__SWIG_4(long jarg1, XYCurveElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addInTransCurveElement__SWIG_4", "XYInTransCurveElement", jarg1, new String[]{"sXYZ", "eA", "eXYZ", "l", "r", "cAnd", "k"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long XYCurveElementArray_addInTransCurveElement__SWIG_5(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, boolean jarg9) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addInTransCurveElement__SWIG_5", "XYInTransCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eA", "eXYZ", "l", "r", "cAnd", "k"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long XYCurveElementArray_addLineElement__SWIG_0(long jarg1, XYCurveElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addLineElement__SWIG_0", "XYLineElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long XYCurveElementArray_addLineElement__SWIG_1(long jarg1, XYCurveElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addLineElement__SWIG_1", "XYLineElement", jarg1, new String[]{"idx"}, jarg2));
  }

  @Implementation
  protected static long XYCurveElementArray_addLineElement__SWIG_2(long jarg1, XYCurveElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addLineElement__SWIG_2", "XYLineElement", jarg1, new String[]{"sXYZ", "eXYZ", "sD", "eD", "k0"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long XYCurveElementArray_addLineElement__SWIG_3(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addLineElement__SWIG_3", "XYLineElement", jarg1, new String[]{"_idx", "sXYZ", "eXYZ", "sD", "eD", "k0"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long XYCurveElementArray_addLineElement__SWIG_4(long jarg1, XYCurveElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, boolean jarg7) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addLineElement__SWIG_4", "XYLineElement", jarg1, new String[]{"sXYZ", "eXYZ", "sD", "eD", "k0", "anClockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long XYCurveElementArray_addLineElement__SWIG_5(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addLineElement__SWIG_5", "XYLineElement", jarg1, new String[]{"_idx", "sXYZ", "eXYZ", "sD", "eD", "k0", "anClockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long XYCurveElementArray_addOutTransCurveElement__SWIG_0(long jarg1, XYCurveElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addOutTransCurveElement__SWIG_0", "XYOutTransCurveElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long XYCurveElementArray_addOutTransCurveElement__SWIG_1(long jarg1, XYCurveElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addOutTransCurveElement__SWIG_1", "XYOutTransCurveElement", jarg1, new String[]{"idx"}, jarg2));
  }

  @Implementation
  protected static long XYCurveElementArray_addOutTransCurveElement__SWIG_2(long jarg1, XYCurveElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addOutTransCurveElement__SWIG_2", "XYOutTransCurveElement", jarg1, new String[]{"sXYZ", "eA", "eXYZ", "l", "r", "and"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long XYCurveElementArray_addOutTransCurveElement__SWIG_3(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addOutTransCurveElement__SWIG_3", "XYOutTransCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eA", "eXYZ", "l", "r", "cAnd"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long XYCurveElementArray_addOutTransCurveElement__SWIG_4(long jarg1, XYCurveElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addOutTransCurveElement__SWIG_4", "XYOutTransCurveElement", jarg1, new String[]{"sXYZ", "eA", "eXYZ", "l", "r", "cAnd", "k"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long XYCurveElementArray_addOutTransCurveElement__SWIG_5(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, boolean jarg9) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addOutTransCurveElement__SWIG_5", "XYOutTransCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eA", "eXYZ", "l", "r", "cAnd", "k"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long XYCurveElementArray_addOvateCurveElement__SWIG_0(long jarg1, XYCurveElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addOvateCurveElement__SWIG_0", "XYOvateCurveElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long XYCurveElementArray_addOvateCurveElement__SWIG_1(long jarg1, XYCurveElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addOvateCurveElement__SWIG_1", "XYOvateCurveElement", jarg1, new String[]{"idx"}, jarg2));
  }

  @Implementation
  protected static long XYCurveElementArray_addOvateCurveElement__SWIG_2(long jarg1, XYCurveElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addOvateCurveElement__SWIG_2", "XYOvateCurveElement", jarg1, new String[]{"sXYZ", "eXYZ", "eA", "eA1", "rs", "re", "kLo"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long XYCurveElementArray_addOvateCurveElement__SWIG_3(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addOvateCurveElement__SWIG_3", "XYOvateCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eXYZ", "eA", "eA1", "rs", "re", "kLo"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long XYCurveElementArray_addOvateCurveElement__SWIG_4(long jarg1, XYCurveElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, boolean jarg9) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addOvateCurveElement__SWIG_4", "XYOvateCurveElement", jarg1, new String[]{"sXYZ", "eXYZ", "eA", "eA1", "rs", "re", "kLo", "anClockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long XYCurveElementArray_addOvateCurveElement__SWIG_5(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, boolean jarg10) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addOvateCurveElement__SWIG_5", "XYOvateCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eXYZ", "eA", "eA1", "rs", "re", "kLo", "anClockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10));
  }

  @Implementation
  protected static long XYCurveElementArray_addXYCircleCurveElement__SWIG_0(long jarg1, XYCurveElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addXYCircleCurveElement__SWIG_0", "XYCircleCurveElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long XYCurveElementArray_addXYCircleCurveElement__SWIG_1(long jarg1, XYCurveElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addXYCircleCurveElement__SWIG_1", "XYCircleCurveElement", jarg1, new String[]{"idx"}, jarg2));
  }

  @Implementation
  protected static long XYCurveElementArray_addXYCircleCurveElement__SWIG_2(long jarg1, XYCurveElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addXYCircleCurveElement__SWIG_2", "XYCircleCurveElement", jarg1, new String[]{"sXYZ", "eXYZ", "eA", "rs", "re", "kLo"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long XYCurveElementArray_addXYCircleCurveElement__SWIG_3(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addXYCircleCurveElement__SWIG_3", "XYCircleCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eXYZ", "eA", "rs", "re", "kLo"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long XYCurveElementArray_addXYCircleCurveElement__SWIG_4(long jarg1, XYCurveElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addXYCircleCurveElement__SWIG_4", "XYCircleCurveElement", jarg1, new String[]{"sXYZ", "eXYZ", "eA", "rs", "re", "kLo", "anClockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long XYCurveElementArray_addXYCircleCurveElement__SWIG_5(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, boolean jarg9) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_addXYCircleCurveElement__SWIG_5", "XYCircleCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eXYZ", "eA", "rs", "re", "kLo", "anClockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static void XYCurveElementArray_clear(long jarg1, XYCurveElementArray jarg1_) {
    NativeHeap.call("XYCurveElementArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean XYCurveElementArray_contains(long jarg1, XYCurveElementArray jarg1_, long jarg2, XYCurveElement jarg2_) {
    return NativeHeap.z(NativeHeap.call("XYCurveElementArray_contains", "XYCurveElement", jarg1, new String[]{"element"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static long XYCurveElementArray_get(long jarg1, XYCurveElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_get", "XYCurveElement", jarg1, new String[]{"idx"}, jarg2));
  }

  @Implementation
  protected static int XYCurveElementArray_indexOf(long jarg1, XYCurveElementArray jarg1_, long jarg2, XYCurveElement jarg2_) {
    return NativeHeap.i(NativeHeap.call("XYCurveElementArray_indexOf", null, jarg1, new String[]{"element"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static boolean XYCurveElementArray_isEmpty(long jarg1, XYCurveElementArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("XYCurveElementArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void XYCurveElementArray_remove__SWIG_0(long jarg1, XYCurveElementArray jarg1_, int jarg2) {
    NativeHeap.call("XYCurveElementArray_remove__SWIG_0", null, jarg1, new String[]{"idx"}, jarg2);
  }

  @Implementation
  protected static void XYCurveElementArray_remove__SWIG_1(long jarg1, XYCurveElementArray jarg1_, long jarg2, XYCurveElement jarg2_) {
    NativeHeap.call("XYCurveElementArray_remove__SWIG_1", null, jarg1, new String[]{"element"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long XYCurveElementArray_setInTransCurveElement__SWIG_0(long jarg1, XYCurveElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setInTransCurveElement__SWIG_0", "XYInTransCurveElement", jarg1, new String[]{"_idx"}, jarg2));
  }

  @Implementation
  protected static long XYCurveElementArray_setInTransCurveElement__SWIG_1(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setInTransCurveElement__SWIG_1", "XYInTransCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eA", "eXYZ", "l", "r", "cAnd"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long XYCurveElementArray_setInTransCurveElement__SWIG_2(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, boolean jarg9) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setInTransCurveElement__SWIG_2", "XYInTransCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eA", "eXYZ", "l", "r", "cAnd", "k"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long XYCurveElementArray_setLineElement__SWIG_0(long jarg1, XYCurveElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setLineElement__SWIG_0", "XYLineElement", jarg1, new String[]{"_idx"}, jarg2));
  }

  @Implementation
  protected static long XYCurveElementArray_setLineElement__SWIG_1(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setLineElement__SWIG_1", "XYLineElement", jarg1, new String[]{"_idx", "sXYZ", "eXYZ", "sD", "eD", "k0"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long XYCurveElementArray_setLineElement__SWIG_2(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setLineElement__SWIG_2", "XYLineElement", jarg1, new String[]{"_idx", "sXYZ", "eXYZ", "sD", "eD", "k0", "anClockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long XYCurveElementArray_setOutTransCurveElement__SWIG_0(long jarg1, XYCurveElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setOutTransCurveElement__SWIG_0", "XYOutTransCurveElement", jarg1, new String[]{"idx"}, jarg2));
  }

  @Implementation
  protected static long XYCurveElementArray_setOutTransCurveElement__SWIG_1(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setOutTransCurveElement__SWIG_1", "XYOutTransCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eA", "eXYZ", "l", "r", "cAnd"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long XYCurveElementArray_setOutTransCurveElement__SWIG_2(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, boolean jarg9) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setOutTransCurveElement__SWIG_2", "XYOutTransCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eA", "eXYZ", "l", "r", "cAnd", "k"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long XYCurveElementArray_setOvateCurveElement__SWIG_0(long jarg1, XYCurveElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setOvateCurveElement__SWIG_0", "XYOvateCurveElement", jarg1, new String[]{"idx"}, jarg2));
  }

  @Implementation
  protected static long XYCurveElementArray_setOvateCurveElement__SWIG_1(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setOvateCurveElement__SWIG_1", "XYOvateCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eXYZ", "eA", "eA1", "rs", "re", "kLo"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long XYCurveElementArray_setOvateCurveElement__SWIG_2(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, boolean jarg10) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setOvateCurveElement__SWIG_2", "XYOvateCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eXYZ", "eA", "eA1", "rs", "re", "kLo", "anClockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10));
  }

  @Implementation
  protected static long XYCurveElementArray_setXYCircleCurveElement__SWIG_0(long jarg1, XYCurveElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setXYCircleCurveElement__SWIG_0", "XYCircleCurveElement", jarg1, new String[]{"_idx"}, jarg2));
  }

  @Implementation
  protected static long XYCurveElementArray_setXYCircleCurveElement__SWIG_1(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setXYCircleCurveElement__SWIG_1", "XYCircleCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eXYZ", "eA", "rs", "re", "kLo"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long XYCurveElementArray_setXYCircleCurveElement__SWIG_2(long jarg1, XYCurveElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, boolean jarg9) {
    return NativeHeap.j(NativeHeap.call("XYCurveElementArray_setXYCircleCurveElement__SWIG_2", "XYCircleCurveElement", jarg1, new String[]{"_idx", "sXYZ", "eXYZ", "eA", "rs", "re", "kLo", "anClockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static int XYCurveElementArray_size(long jarg1, XYCurveElementArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("XYCurveElementArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_XYCurveElementArray(long jarg1) {
    NativeHeap.call("delete_XYCurveElementArray", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_XYInTransCurveElement(double jarg1, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("new_XYInTransCurveElement", "XYInTransCurveElement", 0L, new String[]{"sXYZ", "eA", "eXYZ", "l", "r", "and"}, jarg1, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long XYInTransCurveElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("XYInTransCurveElement_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long XYInTransCurveElement_calXY(long jarg1, XYInTransCurveElement jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("XYInTransCurveElement_calXY", "PointElement", jarg1, new String[]{"scale", "linear", "frag"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long XYInTransCurveElement_copy(long jarg1, XYInTransCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYInTransCurveElement_copy", "XYCurveElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long XYInTransCurveElement_dynamic_cast(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYInTransCurveElement_dynamic_cast", "XYInTransCurveElement", 0L, new String[]{"element"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static void delete_XYInTransCurveElement(long jarg1) {
    NativeHeap.call("delete_XYInTransCurveElement", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_XYLineElement(double jarg1, double jarg2, double jarg3, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("new_XYLineElement", "XYLineElement", 0L, new String[]{"sXYZ", "eXYZ", "sD", "eD", "k0"}, jarg1, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long XYLineElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("XYLineElement_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long XYLineElement_calXY(long jarg1, XYLineElement jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("XYLineElement_calXY", "PointElement", jarg1, new String[]{"scale", "linear", "frag"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long XYLineElement_copy(long jarg1, XYLineElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYLineElement_copy", "XYCurveElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long XYLineElement_dynamic_cast(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYLineElement_dynamic_cast", "XYLineElement", 0L, new String[]{"element"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static void delete_XYLineElement(long jarg1) {
    NativeHeap.call("delete_XYLineElement", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_XYOutTransCurveElement(double jarg1, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("new_XYOutTransCurveElement", "XYOutTransCurveElement", 0L, new String[]{"sXYZ", "eA", "eXYZ", "l", "r", "and"}, jarg1, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long XYOutTransCurveElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("XYOutTransCurveElement_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long XYOutTransCurveElement_calXY(long jarg1, XYOutTransCurveElement jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("XYOutTransCurveElement_calXY", "PointElement", jarg1, new String[]{"scale", "linear", "frag"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long XYOutTransCurveElement_copy(long jarg1, XYOutTransCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYOutTransCurveElement_copy", "XYCurveElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long XYOutTransCurveElement_dynamic_cast(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYOutTransCurveElement_dynamic_cast", "XYOutTransCurveElement", 0L, new String[]{"element"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static void delete_XYOutTransCurveElement(long jarg1) {
    NativeHeap.call("delete_XYOutTransCurveElement", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_XYOvateCurveElement(double jarg1, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7) {
    return NativeHeap.j(NativeHeap.call("new_XYOvateCurveElement", null, 0L, new String[]{"l", "b", "a", "p", "i", "x", "y"}, jarg1, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long XYOvateCurveElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("XYOvateCurveElement_SWIGUpcast", "XYOvateCurveElement", 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long XYOvateCurveElement_calXY(long jarg1, XYOvateCurveElement jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("XYOvateCurveElement_calXY", "PointElement", jarg1, new String[]{"D", "H", "K"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long XYOvateCurveElement_copy(long jarg1, XYOvateCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYOvateCurveElement_copy", "XYCurveElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long XYOvateCurveElement_dynamic_cast(long jarg1, XYCurveElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("XYOvateCurveElement_dynamic_cast", "XYOvateCurveElement", 0L, new String[]{"base"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static void delete_XYOvateCurveElement(long jarg1) {
    NativeHeap.call("delete_XYOvateCurveElement", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }
}
