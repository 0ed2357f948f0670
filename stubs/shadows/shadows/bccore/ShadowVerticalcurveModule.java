/*
 * Methods forward to NativeHeap.call in the same way. Arguments that hold handles of other
 * elements or arrays go through NativeHeap.ref first. The dynamic_cast entry points pass the
 * source handle as an argument with a 0L receiver.
 */
package shadows.bccore;

import cn.fenralio.surveyor.model.verticalcurve.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library libbc-core behind cn.fenralio.surveyor.model.verticalcurve.verticalcurveModule
 * (generated from its native declarations): every entry point goes to NativeHeap, which keeps the
 * objects in a handle table.
 */
@Implements(className = "cn.fenralio.surveyor.model.verticalcurve.verticalcurveModule", isInAndroidSdk = false)
public class ShadowVerticalcurveModule {

  /**
   * These four type codes, 0 to 3, are fixed in this stub instead of being read from the native
   * library. They agree with it only if its element types use the same numbering.
   */
  @Implementation
  protected static int VerticalElement_TYPE_CVerticalBeginPoint_get() {
    return 0;
  }

  @Implementation
  protected static int VerticalElement_TYPE_CVerticalEndPoint_get() {
    return 1;
  }

  @Implementation
  protected static int VerticalElement_TYPE_CVerticalFoldPoint_get() {
    return 2;
  }

  @Implementation
  protected static int VerticalElement_TYPE_CVerticalCircleElement_get() {
    return 3;
  }

  @Implementation
  protected static void delete_VerticalElement(long jarg1) {
    NativeHeap.call("delete_VerticalElement", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static boolean VerticalElement_isCircleElement(long jarg1, VerticalElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("VerticalElement_isCircleElement", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean VerticalElement_isFoldPoint(long jarg1, VerticalElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("VerticalElement_isFoldPoint", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean VerticalElement_isBeginPoint(long jarg1, VerticalElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("VerticalElement_isBeginPoint", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean VerticalElement_isEndPoint(long jarg1, VerticalElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("VerticalElement_isEndPoint", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double VerticalElement_getEndK(long jarg1, VerticalElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("VerticalElement_getEndK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void VerticalElement_setVeType(long jarg1, VerticalElement jarg1_, int jarg2) {
    NativeHeap.call("VerticalElement_setVeType", "VerticalElement", jarg1, new String[]{"t"}, jarg2);
  }

  @Implementation
  protected static int VerticalElement_getVeType(long jarg1, VerticalElement jarg1_) {
    return NativeHeap.i(NativeHeap.call("VerticalElement_getVeType", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void VerticalElement_setStartK(long jarg1, VerticalElement jarg1_, double jarg2) {
    NativeHeap.call("VerticalElement_setStartK", null, jarg1, new String[]{"K"}, jarg2);
  }

  @Implementation
  protected static void VerticalElement_setEndK(long jarg1, VerticalElement jarg1_, double jarg2) {
    NativeHeap.call("VerticalElement_setEndK", null, jarg1, new String[]{"K"}, jarg2);
  }

  @Implementation
  protected static double VerticalElement_getStartK(long jarg1, VerticalElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("VerticalElement_getStartK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long VerticalElement_getSlopeChangePoint(long jarg1, VerticalElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("VerticalElement_getSlopeChangePoint", "VerticalSlopeChangePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long VerticalElement_getLastEle(long jarg1, VerticalElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("VerticalElement_getLastEle", "VerticalElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static double VerticalElement_calZ(long jarg1, VerticalElement jarg1_, double jarg2) {
    return NativeHeap.d(NativeHeap.call("VerticalElement_calZ", null, jarg1, new String[]{"K"}, jarg2));
  }

  @Implementation
  protected static long new_VerticalSlopeChangePoint() {
    return NativeHeap.j(NativeHeap.call("new_VerticalSlopeChangePoint", null, 0L, new String[]{}));
  }

  @Implementation
  protected static void delete_VerticalSlopeChangePoint(long jarg1) {
    NativeHeap.call("delete_VerticalSlopeChangePoint", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static void VerticalSlopeChangePoint_setHeight(long jarg1, VerticalSlopeChangePoint jarg1_, double jarg2) {
    NativeHeap.call("VerticalSlopeChangePoint_setHeight", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double VerticalSlopeChangePoint_getHeight(long jarg1, VerticalSlopeChangePoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("VerticalSlopeChangePoint_getHeight", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void VerticalSlopeChangePoint_setK(long jarg1, VerticalSlopeChangePoint jarg1_, double jarg2) {
    NativeHeap.call("VerticalSlopeChangePoint_setK", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double VerticalSlopeChangePoint_getK(long jarg1, VerticalSlopeChangePoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("VerticalSlopeChangePoint_getK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long new_VerticalBeginPoint() {
    return NativeHeap.j(NativeHeap.call("new_VerticalBeginPoint", "VerticalBeginPoint", 0L, new String[]{}));
  }

  @Implementation
  protected static void delete_VerticalBeginPoint(long jarg1) {
    NativeHeap.call("delete_VerticalBeginPoint", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long VerticalBeginPoint_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("VerticalBeginPoint_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long VerticalBeginPoint_dynamic_cast(long jarg1, VerticalElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("VerticalBeginPoint_dynamic_cast", "VerticalBeginPoint", 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static double VerticalBeginPoint_calZ(long jarg1, VerticalBeginPoint jarg1_, double jarg2) {
    return NativeHeap.d(NativeHeap.call("VerticalBeginPoint_calZ", null, jarg1, new String[]{"K"}, jarg2));
  }

  @Implementation
  protected static long new_VerticalCircleElement() {
    return NativeHeap.j(NativeHeap.call("new_VerticalCircleElement", "VerticalCircleElement", 0L, new String[]{}));
  }

  @Implementation
  protected static void delete_VerticalCircleElement(long jarg1) {
    NativeHeap.call("delete_VerticalCircleElement", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long VerticalCircleElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("VerticalCircleElement_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long VerticalCircleElement_dynamic_cast(long jarg1, VerticalElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("VerticalCircleElement_dynamic_cast", "VerticalCircleElement", 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static void VerticalCircleElement_setR(long jarg1, VerticalCircleElement jarg1_, double jarg2) {
    NativeHeap.call("VerticalCircleElement_setR", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double VerticalCircleElement_getR(long jarg1, VerticalCircleElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("VerticalCircleElement_getR", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void VerticalCircleElement_setT(long jarg1, VerticalCircleElement jarg1_, double jarg2) {
    NativeHeap.call("VerticalCircleElement_setT", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double VerticalCircleElement_getT(long jarg1, VerticalCircleElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("VerticalCircleElement_getT", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void VerticalCircleElement_setE(long jarg1, VerticalCircleElement jarg1_, double jarg2) {
    NativeHeap.call("VerticalCircleElement_setE", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double VerticalCircleElement_getE(long jarg1, VerticalCircleElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("VerticalCircleElement_getE", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double VerticalCircleElement_calZ(long jarg1, VerticalCircleElement jarg1_, double jarg2) {
    return NativeHeap.d(NativeHeap.call("VerticalCircleElement_calZ", null, jarg1, new String[]{"K"}, jarg2));
  }

  @Implementation
  protected static void VerticalCircleElement_setI1(long jarg1, VerticalCircleElement jarg1_, double jarg2) {
    NativeHeap.call("VerticalCircleElement_setI1", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double VerticalCircleElement_i1(long jarg1, VerticalCircleElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("VerticalCircleElement_i1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void VerticalCircleElement_setI2(long jarg1, VerticalCircleElement jarg1_, double jarg2) {
    NativeHeap.call("VerticalCircleElement_setI2", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double VerticalCircleElement_i2(long jarg1, VerticalCircleElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("VerticalCircleElement_i2", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void VerticalCircleElement_setIsAccurate(long jarg1, VerticalCircleElement jarg1_, boolean jarg2) {
    NativeHeap.call("VerticalCircleElement_setIsAccurate", null, jarg1, new String[]{"is"}, jarg2);
  }

  @Implementation
  protected static boolean VerticalCircleElement_isAccurate(long jarg1, VerticalCircleElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("VerticalCircleElement_isAccurate", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long new_VerticalEndPoint() {
    return NativeHeap.j(NativeHeap.call("new_VerticalEndPoint", "VerticalEndPoint", 0L, new String[]{}));
  }

  @Implementation
  protected static void delete_VerticalEndPoint(long jarg1) {
    NativeHeap.call("delete_VerticalEndPoint", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long VerticalEndPoint_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("VerticalEndPoint_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long VerticalEndPoint_dynamic_cast(long jarg1, VerticalElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("VerticalEndPoint_dynamic_cast", "VerticalEndPoint", 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static double VerticalEndPoint_calZ(long jarg1, VerticalEndPoint jarg1_, double jarg2) {
    return NativeHeap.d(NativeHeap.call("VerticalEndPoint_calZ", null, jarg1, new String[]{"K"}, jarg2));
  }

  @Implementation
  protected static long new_VerticalFoldPoint() {
    return NativeHeap.j(NativeHeap.call("new_VerticalFoldPoint", "VerticalFoldPoint", 0L, new String[]{}));
  }

  @Implementation
  protected static void delete_VerticalFoldPoint(long jarg1) {
    NativeHeap.call("delete_VerticalFoldPoint", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long VerticalFoldPoint_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("VerticalFoldPoint_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long VerticalFoldPoint_dynamic_cast(long jarg1, VerticalElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("VerticalFoldPoint_dynamic_cast", "VerticalFoldPoint", 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static double VerticalFoldPoint_calZ(long jarg1, VerticalFoldPoint jarg1_, double jarg2) {
    return NativeHeap.d(NativeHeap.call("VerticalFoldPoint_calZ", null, jarg1, new String[]{"K"}, jarg2));
  }

  @Implementation
  protected static long new_VerticalElementArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_VerticalElementArray__SWIG_0", "VerticalCircleElement", 0L, new String[]{}));
  }

  @Implementation
  protected static long new_VerticalElementArray__SWIG_1(long jarg1, VerticalElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_VerticalElementArray__SWIG_1", null, 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static void delete_VerticalElementArray(long jarg1) {
    NativeHeap.call("delete_VerticalElementArray", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static void VerticalElementArray_clear(long jarg1, VerticalElementArray jarg1_) {
    NativeHeap.call("VerticalElementArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static int VerticalElementArray_size(long jarg1, VerticalElementArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("VerticalElementArray_size", "VerticalCircleElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean VerticalElementArray_isEmpty(long jarg1, VerticalElementArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("VerticalElementArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean VerticalElementArray_contains(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_) {
    return NativeHeap.z(NativeHeap.call("VerticalElementArray_contains", "VerticalElement", jarg1, new String[]{"e"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static int VerticalElementArray_indexOf(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_) {
    return NativeHeap.i(NativeHeap.call("VerticalElementArray_indexOf", null, jarg1, new String[]{"e"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static void VerticalElementArray_remove__SWIG_0(long jarg1, VerticalElementArray jarg1_, int jarg2) {
    NativeHeap.call("VerticalElementArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void VerticalElementArray_remove__SWIG_1(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_) {
    NativeHeap.call("VerticalElementArray_remove__SWIG_1", null, jarg1, new String[]{"e"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long VerticalElementArray_get(long jarg1, VerticalElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_get", "VerticalElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long VerticalElementArray_setBeginPoint__SWIG_0(long jarg1, VerticalElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_setBeginPoint__SWIG_0", "VerticalBeginPoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long VerticalElementArray_setBeginPoint__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_setBeginPoint__SWIG_1", "VerticalBeginPoint", jarg1, new String[]{"index", "station", "elevation"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long VerticalElementArray_setEndPoint__SWIG_0(long jarg1, VerticalElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_setEndPoint__SWIG_0", "VerticalEndPoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long VerticalElementArray_setEndPoint__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_setEndPoint__SWIG_1", "VerticalEndPoint", jarg1, new String[]{"index", "station", "elevation"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long VerticalElementArray_setEndPoint__SWIG_2(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_setEndPoint__SWIG_2", "VerticalEndPoint", jarg1, new String[]{"index", "before", "station", "elevation"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5));
  }

  @Implementation
  protected static long VerticalElementArray_setFoldPoint__SWIG_0(long jarg1, VerticalElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_setFoldPoint__SWIG_0", "VerticalFoldPoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long VerticalElementArray_setFoldPoint__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_setFoldPoint__SWIG_1", "VerticalFoldPoint", jarg1, new String[]{"index", "station", "elevation"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long VerticalElementArray_setFoldPoint__SWIG_2(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_setFoldPoint__SWIG_2", "VerticalFoldPoint", jarg1, new String[]{"index", "before", "station", "elevation"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5));
  }

  @Implementation
  protected static long VerticalElementArray_setCircleElement__SWIG_0(long jarg1, VerticalElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_setCircleElement__SWIG_0", "VerticalCircleElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long VerticalElementArray_setCircleElement__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_setCircleElement__SWIG_1", "VerticalCircleElement", jarg1, new String[]{"index", "R", "T", "E"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long VerticalElementArray_setCircleElement__SWIG_2(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, long jarg4, VerticalElement jarg4_, double jarg5, double jarg6, double jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_setCircleElement__SWIG_2", "VerticalCircleElement", jarg1, new String[]{"index", "before", "after", "R", "T", "E", "IsAccurate"}, jarg2, NativeHeap.ref(jarg3), NativeHeap.ref(jarg4), jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long VerticalElementArray_setCircleElement__SWIG_3(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5, double jarg6, boolean jarg7) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_setCircleElement__SWIG_3", "VerticalCircleElement", jarg1, new String[]{"index", "before", "R", "T", "E", "IsAccurate"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long VerticalElementArray_addCircleElement__SWIG_0(long jarg1, VerticalElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addCircleElement__SWIG_0", "VerticalCircleElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long VerticalElementArray_addCircleElement__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addCircleElement__SWIG_1", "VerticalCircleElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long VerticalElementArray_addCircleElement__SWIG_2(long jarg1, VerticalElementArray jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addCircleElement__SWIG_2", "VerticalCircleElement", jarg1, new String[]{"R", "T", "E"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long VerticalElementArray_addCircleElement__SWIG_3(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addCircleElement__SWIG_3", "VerticalCircleElement", jarg1, new String[]{"index", "R", "T", "E"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long VerticalElementArray_addCircleElement__SWIG_4(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5, double jarg6, boolean jarg7) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addCircleElement__SWIG_4", "VerticalCircleElement", jarg1, new String[]{"before", "after", "R", "T", "E", "IsAccurate"}, NativeHeap.ref(jarg2), NativeHeap.ref(jarg3), jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long VerticalElementArray_addCircleElement__SWIG_5(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, long jarg4, VerticalElement jarg4_, double jarg5, double jarg6, double jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addCircleElement__SWIG_5", "VerticalCircleElement", jarg1, new String[]{"index", "before", "after", "R", "T", "E", "IsAccurate"}, jarg2, NativeHeap.ref(jarg3), NativeHeap.ref(jarg4), jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long VerticalElementArray_addCircleElement__SWIG_6(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_, double jarg3, double jarg4, double jarg5, boolean jarg6) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addCircleElement__SWIG_6", "VerticalCircleElement", jarg1, new String[]{"before", "R", "T", "E", "IsAccurate"}, NativeHeap.ref(jarg2), jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long VerticalElementArray_addCircleElement__SWIG_7(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5, double jarg6, boolean jarg7) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addCircleElement__SWIG_7", "VerticalCircleElement", jarg1, new String[]{"index", "before", "R", "T", "E", "IsAccurate"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long VerticalElementArray_addBeginPoint__SWIG_0(long jarg1, VerticalElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addBeginPoint__SWIG_0", "VerticalBeginPoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long VerticalElementArray_addBeginPoint__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addBeginPoint__SWIG_1", "VerticalBeginPoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long VerticalElementArray_addBeginPoint__SWIG_2(long jarg1, VerticalElementArray jarg1_, double jarg2, double jarg3) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addBeginPoint__SWIG_2", "VerticalBeginPoint", jarg1, new String[]{"station", "elevation"}, jarg2, jarg3));
  }

  @Implementation
  protected static long VerticalElementArray_addBeginPoint__SWIG_3(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addBeginPoint__SWIG_3", "VerticalBeginPoint", jarg1, new String[]{"index", "station", "elevation"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long VerticalElementArray_addEndPoint__SWIG_0(long jarg1, VerticalElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addEndPoint__SWIG_0", "VerticalEndPoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long VerticalElementArray_addEndPoint__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addEndPoint__SWIG_1", "VerticalEndPoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long VerticalElementArray_addEndPoint__SWIG_2(long jarg1, VerticalElementArray jarg1_, double jarg2, double jarg3) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addEndPoint__SWIG_2", "VerticalEndPoint", jarg1, new String[]{"station", "elevation"}, jarg2, jarg3));
  }

  @Implementation
  protected static long VerticalElementArray_addEndPoint__SWIG_3(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addEndPoint__SWIG_3", "VerticalEndPoint", jarg1, new String[]{"index", "station", "elevation"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long VerticalElementArray_addEndPoint__SWIG_4(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addEndPoint__SWIG_4", "VerticalEndPoint", jarg1, new String[]{"before", "station", "elevation"}, NativeHeap.ref(jarg2), jarg3, jarg4));
  }

  @Implementation
  protected static long VerticalElementArray_addEndPoint__SWIG_5(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addEndPoint__SWIG_5", "VerticalEndPoint", jarg1, new String[]{"index", "before", "station", "elevation"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5));
  }

  @Implementation
  protected static long VerticalElementArray_addFoldPoint__SWIG_0(long jarg1, VerticalElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addFoldPoint__SWIG_0", "VerticalFoldPoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long VerticalElementArray_addFoldPoint__SWIG_1(long jarg1, VerticalElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addFoldPoint__SWIG_1", "VerticalFoldPoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long VerticalElementArray_addFoldPoint__SWIG_2(long jarg1, VerticalElementArray jarg1_, double jarg2, double jarg3) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addFoldPoint__SWIG_2", "VerticalFoldPoint", jarg1, new String[]{"station", "elevation"}, jarg2, jarg3));
  }

  @Implementation
  protected static long VerticalElementArray_addFoldPoint__SWIG_3(long jarg1, VerticalElementArray jarg1_, int jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addFoldPoint__SWIG_3", "VerticalFoldPoint", jarg1, new String[]{"index", "station", "elevation"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long VerticalElementArray_addFoldPoint__SWIG_4(long jarg1, VerticalElementArray jarg1_, long jarg2, VerticalElement jarg2_, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addFoldPoint__SWIG_4", "VerticalFoldPoint", jarg1, new String[]{"before", "station", "elevation"}, NativeHeap.ref(jarg2), jarg3, jarg4));
  }

  @Implementation
  protected static long VerticalElementArray_addFoldPoint__SWIG_5(long jarg1, VerticalElementArray jarg1_, int jarg2, long jarg3, VerticalElement jarg3_, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("VerticalElementArray_addFoldPoint__SWIG_5", "VerticalFoldPoint", jarg1, new String[]{"index", "before", "station", "elevation"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5));
  }
}
