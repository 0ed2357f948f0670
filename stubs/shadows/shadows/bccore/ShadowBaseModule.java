/*
 * Each baseModule native entry point is sent to NativeHeap.call under its own SWIG name, with the
 * argument names NativeHeap stores values under and a wrap type naming the object a
 * handle-returning call should create when it finds none. Handle arguments go in wrapped by
 * NativeHeap.ref, so copy constructors, array adds and contains, indexOf and remove treat them as
 * object handles. Results come back through j, i, d, z or s, which turn a missing value into 0,
 * false or "", and a failed computation into NaN for a double. Getters such as Road_getHorList
 * create an empty object of the wrap type on the first call and keep it, so later calls return the
 * same handle and whatever was added to it; new_Road__SWIG_1's "type" is stored as "hortype"
 * through NativeHeap's alias table, the key Road_setHorType also writes and Road_isUseJD reads.
 * The constant getters return literals that repeat NativeTypes.CODES, so a code changed in one
 * place must change in both.
 */
package shadows.bccore;

import cn.fenralio.surveyor.model.base.*;
import cn.fenralio.surveyor.model.horizontalcurve.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library libbc-core behind cn.fenralio.surveyor.model.base.baseModule
 * (generated from its native declarations): every entry point goes to NativeHeap, which keeps the
 * objects in a handle table.
 */
@Implements(className = "cn.fenralio.surveyor.model.base.baseModule", isInAndroidSdk = false)
public class ShadowBaseModule {

  @Implementation
  protected static long new_Point__SWIG_0(long jarg1, Point jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_Point__SWIG_0", null, 0L, new String[]{"point"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long new_Point__SWIG_1() {
    return NativeHeap.j(NativeHeap.call("new_Point__SWIG_1", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_Point__SWIG_2(int jarg1, String jarg2, double jarg3, double jarg4, double jarg5, String jarg6) {
    return NativeHeap.j(NativeHeap.call("new_Point__SWIG_2", null, 0L, new String[]{"category", "name", "x", "y", "z", "remarks"}, jarg1, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long new_Point__SWIG_3(int jarg1, String jarg2, String jarg3, double jarg4, double jarg5, double jarg6, String jarg7) {
    return NativeHeap.j(NativeHeap.call("new_Point__SWIG_3", null, 0L, new String[]{"category", "name", "code", "x", "y", "z", "remarks"}, jarg1, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long new_Point__SWIG_4(int jarg1, String jarg2, String jarg3, double jarg4, double jarg5, double jarg6, String jarg7, String jarg8) {
    return NativeHeap.j(NativeHeap.call("new_Point__SWIG_4", "Point", 0L, new String[]{"category", "name", "code", "x", "y", "z", "remarks", "time"}, jarg1, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static int Point_getCategory(long jarg1, Point jarg1_) {
    return NativeHeap.i(NativeHeap.call("Point_getCategory", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Point_setCategory(long jarg1, Point jarg1_, int jarg2) {
    NativeHeap.call("Point_setCategory", null, jarg1, new String[]{"category"}, jarg2);
  }

  @Implementation
  protected static String Point_getName(long jarg1, Point jarg1_) {
    return NativeHeap.s(NativeHeap.call("Point_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Point_setName(long jarg1, Point jarg1_, String jarg2) {
    NativeHeap.call("Point_setName", null, jarg1, new String[]{"name"}, jarg2);
  }

  @Implementation
  protected static String Point_getCode(long jarg1, Point jarg1_) {
    return NativeHeap.s(NativeHeap.call("Point_getCode", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Point_setCode(long jarg1, Point jarg1_, String jarg2) {
    NativeHeap.call("Point_setCode", null, jarg1, new String[]{"code"}, jarg2);
  }

  @Implementation
  protected static boolean Point_isPoint(long jarg1, Point jarg1_) {
    return NativeHeap.z(NativeHeap.call("Point_isPoint", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static String Point_getTime(long jarg1, Point jarg1_) {
    return NativeHeap.s(NativeHeap.call("Point_getTime", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Point_setTime(long jarg1, Point jarg1_, String jarg2) {
    NativeHeap.call("Point_setTime", null, jarg1, new String[]{"time"}, jarg2);
  }

  @Implementation
  protected static String Point_getRemarks(long jarg1, Point jarg1_) {
    return NativeHeap.s(NativeHeap.call("Point_getRemarks", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Point_setRemarks(long jarg1, Point jarg1_, String jarg2) {
    NativeHeap.call("Point_setRemarks", null, jarg1, new String[]{"remarks"}, jarg2);
  }

  @Implementation
  protected static long Point_dynamic_cast(long jarg1, BasePoint jarg1_) {
    return NativeHeap.j(NativeHeap.call("Point_dynamic_cast", "Point", 0L, new String[]{"target"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static int Point_CONTROL_get() {
    return 0;
  }

  @Implementation
  protected static int Point_RECORD_get() {
    return 1;
  }

  @Implementation
  protected static int Point_STAKEOUT_get() {
    return 2;
  }

  @Implementation
  protected static long Point_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("Point_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static void delete_Point(long jarg1) {
    NativeHeap.call("delete_Point", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_PointArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_PointArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_PointArray__SWIG_1(long jarg1, PointArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_PointArray__SWIG_1", null, 0L, new String[]{"pointArray"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long PointArray_get(long jarg1, PointArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PointArray_get", "Point", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long PointArray_set__SWIG_0(long jarg1, PointArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PointArray_set__SWIG_0", "Point", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long PointArray_set__SWIG_1(long jarg1, PointArray jarg1_, int jarg2, int jarg3, String jarg4, double jarg5, double jarg6, double jarg7, String jarg8) {
    return NativeHeap.j(NativeHeap.call("PointArray_set__SWIG_1", "Point", jarg1, new String[]{"record", "category", "name", "x", "y", "z", "remarks"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long PointArray_set__SWIG_2(long jarg1, PointArray jarg1_, int jarg2, int jarg3, String jarg4, String jarg5, double jarg6, double jarg7, double jarg8, String jarg9) {
    return NativeHeap.j(NativeHeap.call("PointArray_set__SWIG_2", "Point", jarg1, new String[]{"record", "category", "name", "code", "x", "y", "z", "remarks"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long PointArray_set__SWIG_3(long jarg1, PointArray jarg1_, int jarg2, int jarg3, String jarg4, String jarg5, double jarg6, double jarg7, double jarg8, String jarg9, String jarg10) {
    return NativeHeap.j(NativeHeap.call("PointArray_set__SWIG_3", "Point", jarg1, new String[]{"record", "category", "name", "code", "x", "y", "z", "remarks", "time"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10));
  }

  @Implementation
  protected static long PointArray_set__SWIG_4(long jarg1, PointArray jarg1_, int jarg2, String jarg3, String jarg4, long jarg5, PointElement jarg5_) {
    return NativeHeap.j(NativeHeap.call("PointArray_set__SWIG_4", "Point", jarg1, new String[]{"record", "name", "code", "pointElement"}, jarg2, jarg3, jarg4, NativeHeap.ref(jarg5)));
  }

  @Implementation
  protected static long PointArray_add__SWIG_0(long jarg1, PointArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("PointArray_add__SWIG_0", "Point", jarg1, new String[]{}));
  }

  @Implementation
  protected static long PointArray_add__SWIG_1(long jarg1, PointArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PointArray_add__SWIG_1", "Point", jarg1, new String[]{"record"}, jarg2));
  }

  @Implementation
  protected static long PointArray_add__SWIG_2(long jarg1, PointArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, String jarg7) {
    return NativeHeap.j(NativeHeap.call("PointArray_add__SWIG_2", "Point", jarg1, new String[]{"record", "name", "x", "y", "z", "remarks"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long PointArray_add__SWIG_3(long jarg1, PointArray jarg1_, int jarg2, int jarg3, String jarg4, double jarg5, double jarg6, double jarg7, String jarg8) {
    return NativeHeap.j(NativeHeap.call("PointArray_add__SWIG_3", "Point", jarg1, new String[]{"record", "category", "name", "x", "y", "z", "remarks"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long PointArray_add__SWIG_4(long jarg1, PointArray jarg1_, int jarg2, String jarg3, String jarg4, double jarg5, double jarg6, double jarg7, String jarg8) {
    return NativeHeap.j(NativeHeap.call("PointArray_add__SWIG_4", "Point", jarg1, new String[]{"record", "name", "code", "x", "y", "z", "remarks"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long PointArray_add__SWIG_5(long jarg1, PointArray jarg1_, int jarg2, int jarg3, String jarg4, String jarg5, double jarg6, double jarg7, double jarg8, String jarg9) {
    return NativeHeap.j(NativeHeap.call("PointArray_add__SWIG_5", "Point", jarg1, new String[]{"record", "category", "name", "code", "x", "y", "z", "remarks"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long PointArray_add__SWIG_6(long jarg1, PointArray jarg1_, int jarg2, String jarg3, String jarg4, double jarg5, double jarg6, double jarg7, String jarg8, String jarg9) {
    return NativeHeap.j(NativeHeap.call("PointArray_add__SWIG_6", "Point", jarg1, new String[]{"record", "name", "code", "x", "y", "z", "remarks", "time"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long PointArray_add__SWIG_7(long jarg1, PointArray jarg1_, int jarg2, int jarg3, String jarg4, String jarg5, double jarg6, double jarg7, double jarg8, String jarg9, String jarg10) {
    return NativeHeap.j(NativeHeap.call("PointArray_add__SWIG_7", "Point", jarg1, new String[]{"record", "category", "name", "code", "x", "y", "z", "remarks", "time"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9, jarg10));
  }

  @Implementation
  protected static long PointArray_add__SWIG_8(long jarg1, PointArray jarg1_, String jarg2, String jarg3, long jarg4, PointElement jarg4_) {
    return NativeHeap.j(NativeHeap.call("PointArray_add__SWIG_8", "Point", jarg1, new String[]{"name", "code", "pointElement"}, jarg2, jarg3, NativeHeap.ref(jarg4)));
  }

  @Implementation
  protected static long PointArray_add__SWIG_9(long jarg1, PointArray jarg1_, int jarg2, String jarg3, String jarg4, long jarg5, PointElement jarg5_) {
    return NativeHeap.j(NativeHeap.call("PointArray_add__SWIG_9", "Point", jarg1, new String[]{"record", "name", "code", "pointElement"}, jarg2, jarg3, jarg4, NativeHeap.ref(jarg5)));
  }

  @Implementation
  protected static int PointArray_size(long jarg1, PointArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("PointArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean PointArray_isEmpty(long jarg1, PointArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("PointArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PointArray_clear(long jarg1, PointArray jarg1_) {
    NativeHeap.call("PointArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean PointArray_contains(long jarg1, PointArray jarg1_, long jarg2, Point jarg2_) {
    return NativeHeap.z(NativeHeap.call("PointArray_contains", null, jarg1, new String[]{"point"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static int PointArray_indexOf(long jarg1, PointArray jarg1_, long jarg2, Point jarg2_) {
    return NativeHeap.i(NativeHeap.call("PointArray_indexOf", null, jarg1, new String[]{"point"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static void PointArray_remove__SWIG_0(long jarg1, PointArray jarg1_, int jarg2) {
    NativeHeap.call("PointArray_remove__SWIG_0", null, jarg1, new String[]{"record"}, jarg2);
  }

  @Implementation
  protected static void PointArray_remove__SWIG_1(long jarg1, PointArray jarg1_, long jarg2, Point jarg2_) {
    NativeHeap.call("PointArray_remove__SWIG_1", "Point", jarg1, new String[]{"point"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void delete_PointArray(long jarg1) {
    NativeHeap.call("delete_PointArray", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_BasePoint__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_BasePoint__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_BasePoint__SWIG_1(double jarg1, double jarg2) {
    return NativeHeap.j(NativeHeap.call("new_BasePoint__SWIG_1", null, 0L, new String[]{"x", "y"}, jarg1, jarg2));
  }

  @Implementation
  protected static long new_BasePoint__SWIG_2(double jarg1, double jarg2, double jarg3) {
    return NativeHeap.j(NativeHeap.call("new_BasePoint__SWIG_2", null, 0L, new String[]{"x", "y", "z"}, jarg1, jarg2, jarg3));
  }

  @Implementation
  protected static boolean BasePoint_validate(long jarg1, BasePoint jarg1_) {
    return NativeHeap.z(NativeHeap.call("BasePoint_validate", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void BasePoint_setX(long jarg1, BasePoint jarg1_, double jarg2) {
    NativeHeap.call("BasePoint_setX", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double BasePoint_getX(long jarg1, BasePoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("BasePoint_getX", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void BasePoint_setY(long jarg1, BasePoint jarg1_, double jarg2) {
    NativeHeap.call("BasePoint_setY", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double BasePoint_getY(long jarg1, BasePoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("BasePoint_getY", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void BasePoint_setZ(long jarg1, BasePoint jarg1_, double jarg2) {
    NativeHeap.call("BasePoint_setZ", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double BasePoint_getZ(long jarg1, BasePoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("BasePoint_getZ", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean BasePoint_isPoint(long jarg1, BasePoint jarg1_) {
    return NativeHeap.z(NativeHeap.call("BasePoint_isPoint", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_BasePoint(long jarg1) {
    NativeHeap.call("delete_BasePoint", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_PointPointPair__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_PointPointPair__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_PointPointPair__SWIG_1(double jarg1, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("new_PointPointPair__SWIG_1", null, 0L, new String[]{"x1", "y1", "z1", "x2", "y2", "z2"}, jarg1, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long new_PointPointPair__SWIG_2(long jarg1, PointPointPair jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_PointPointPair__SWIG_2", null, 0L, new String[]{"pointPointPair"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long PointPointPair_getPoint1(long jarg1, PointPointPair jarg1_) {
    return NativeHeap.j(NativeHeap.call("PointPointPair_getPoint1", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long PointPointPair_getPoint2(long jarg1, PointPointPair jarg1_) {
    return NativeHeap.j(NativeHeap.call("PointPointPair_getPoint2", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long PointPointPair_setPoint1__SWIG_0(long jarg1, PointPointPair jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("PointPointPair_setPoint1__SWIG_0", "BasePoint", jarg1, new String[]{"x", "y", "z"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long PointPointPair_setPoint1__SWIG_1(long jarg1, PointPointPair jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, String jarg7) {
    return NativeHeap.j(NativeHeap.call("PointPointPair_setPoint1__SWIG_1", "BasePoint", jarg1, new String[]{"category", "code", "x", "y", "z", "target"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long PointPointPair_setPoint2__SWIG_0(long jarg1, PointPointPair jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("PointPointPair_setPoint2__SWIG_0", "BasePoint", jarg1, new String[]{"x", "y", "z"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long PointPointPair_setPoint2__SWIG_1(long jarg1, PointPointPair jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, String jarg7) {
    return NativeHeap.j(NativeHeap.call("PointPointPair_setPoint2__SWIG_1", "BasePoint", jarg1, new String[]{"category", "code", "x", "y", "z", "target"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static String PointPointPair_getName1(long jarg1, PointPointPair jarg1_) {
    return NativeHeap.s(NativeHeap.call("PointPointPair_getName1", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PointPointPair_setName1(long jarg1, PointPointPair jarg1_, String jarg2) {
    NativeHeap.call("PointPointPair_setName1", null, jarg1, new String[]{"name"}, jarg2);
  }

  @Implementation
  protected static String PointPointPair_getName2(long jarg1, PointPointPair jarg1_) {
    return NativeHeap.s(NativeHeap.call("PointPointPair_getName2", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static void PointPointPair_setName2(long jarg1, PointPointPair jarg1_, String jarg2) {
    NativeHeap.call("PointPointPair_setName2", "BasePoint", jarg1, new String[]{"name"}, jarg2);
  }

  @Implementation
  protected static boolean PointPointPair_validate(long jarg1, PointPointPair jarg1_) {
    return NativeHeap.z(NativeHeap.call("PointPointPair_validate", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_PointPointPair(long jarg1) {
    NativeHeap.call("delete_PointPointPair", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_BreakChain() {
    return NativeHeap.j(NativeHeap.call("new_BreakChain", null, 0L, new String[]{}));
  }

  @Implementation
  protected static int BreakChain_getType(long jarg1, BreakChain jarg1_) {
    return NativeHeap.i(NativeHeap.call("BreakChain_getType", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void BreakChain_setType(long jarg1, BreakChain jarg1_, int jarg2) {
    NativeHeap.call("BreakChain_setType", null, jarg1, new String[]{"type"}, jarg2);
  }

  @Implementation
  protected static double BreakChain_getBeforeK(long jarg1, BreakChain jarg1_) {
    return NativeHeap.d(NativeHeap.call("BreakChain_getBeforeK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void BreakChain_setBeforeK(long jarg1, BreakChain jarg1_, double jarg2) {
    NativeHeap.call("BreakChain_setBeforeK", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double BreakChain_getAfterK(long jarg1, BreakChain jarg1_) {
    return NativeHeap.d(NativeHeap.call("BreakChain_getAfterK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void BreakChain_setAfterK(long jarg1, BreakChain jarg1_, double jarg2) {
    NativeHeap.call("BreakChain_setAfterK", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void delete_BreakChain(long jarg1) {
    NativeHeap.call("delete_BreakChain", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_BreakChainArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_BreakChainArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_BreakChainArray__SWIG_1(long jarg1, BreakChainArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_BreakChainArray__SWIG_1", null, 0L, new String[]{"array"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long BreakChainArray_get(long jarg1, BreakChainArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("BreakChainArray_get", "BreakChain", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long BreakChainArray_set__SWIG_0(long jarg1, BreakChainArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("BreakChainArray_set__SWIG_0", "BreakChain", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long BreakChainArray_set__SWIG_1(long jarg1, BreakChainArray jarg1_, int jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("BreakChainArray_set__SWIG_1", "BreakChain", jarg1, new String[]{"index", "x", "y"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long BreakChainArray_add__SWIG_0(long jarg1, BreakChainArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("BreakChainArray_add__SWIG_0", "BreakChain", jarg1, new String[]{}));
  }

  @Implementation
  protected static long BreakChainArray_add__SWIG_1(long jarg1, BreakChainArray jarg1_, double jarg2, double jarg3) {
    return NativeHeap.j(NativeHeap.call("BreakChainArray_add__SWIG_1", "BreakChain", jarg1, new String[]{"x", "y"}, jarg2, jarg3));
  }

  @Implementation
  protected static long BreakChainArray_add__SWIG_2(long jarg1, BreakChainArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("BreakChainArray_add__SWIG_2", "BreakChain", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long BreakChainArray_add__SWIG_3(long jarg1, BreakChainArray jarg1_, int jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("BreakChainArray_add__SWIG_3", "BreakChain", jarg1, new String[]{"index", "x", "y"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static int BreakChainArray_size(long jarg1, BreakChainArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("BreakChainArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean BreakChainArray_isEmpty(long jarg1, BreakChainArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("BreakChainArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void BreakChainArray_clear(long jarg1, BreakChainArray jarg1_) {
    NativeHeap.call("BreakChainArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean BreakChainArray_contains(long jarg1, BreakChainArray jarg1_, long jarg2, BreakChain jarg2_) {
    return NativeHeap.z(NativeHeap.call("BreakChainArray_contains", null, jarg1, new String[]{"chain"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static int BreakChainArray_indexOf(long jarg1, BreakChainArray jarg1_, long jarg2, BreakChain jarg2_) {
    return NativeHeap.i(NativeHeap.call("BreakChainArray_indexOf", null, jarg1, new String[]{"chain"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static void BreakChainArray_remove__SWIG_0(long jarg1, BreakChainArray jarg1_, int jarg2) {
    NativeHeap.call("BreakChainArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void BreakChainArray_remove__SWIG_1(long jarg1, BreakChainArray jarg1_, long jarg2, BreakChain jarg2_) {
    NativeHeap.call("BreakChainArray_remove__SWIG_1", "BreakChain", jarg1, new String[]{"chain"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void delete_BreakChainArray(long jarg1) {
    NativeHeap.call("delete_BreakChainArray", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_Bridge() {
    return NativeHeap.j(NativeHeap.call("new_Bridge", null, 0L, new String[]{}));
  }

  @Implementation
  protected static String Bridge_getName(long jarg1, Bridge jarg1_) {
    return NativeHeap.s(NativeHeap.call("Bridge_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Bridge_setName(long jarg1, Bridge jarg1_, String jarg2) {
    NativeHeap.call("Bridge_setName", null, jarg1, new String[]{"name"}, jarg2);
  }

  @Implementation
  protected static long Bridge_getPierLayouts(long jarg1, Bridge jarg1_) {
    return NativeHeap.j(NativeHeap.call("Bridge_getPierLayouts", "PierLayoutArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_Bridge(long jarg1) {
    NativeHeap.call("delete_Bridge", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_BridgeArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_BridgeArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_BridgeArray__SWIG_1(long jarg1, BridgeArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_BridgeArray__SWIG_1", null, 0L, new String[]{"array"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long BridgeArray_get(long jarg1, BridgeArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("BridgeArray_get", "Bridge", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long BridgeArray_set__SWIG_0(long jarg1, BridgeArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("BridgeArray_set__SWIG_0", "Bridge", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long BridgeArray_set__SWIG_1(long jarg1, BridgeArray jarg1_, int jarg2, String jarg3) {
    return NativeHeap.j(NativeHeap.call("BridgeArray_set__SWIG_1", "Bridge", jarg1, new String[]{"index", "name"}, jarg2, jarg3));
  }

  @Implementation
  protected static long BridgeArray_add__SWIG_0(long jarg1, BridgeArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("BridgeArray_add__SWIG_0", "Bridge", jarg1, new String[]{}));
  }

  @Implementation
  protected static long BridgeArray_add__SWIG_1(long jarg1, BridgeArray jarg1_, String jarg2) {
    return NativeHeap.j(NativeHeap.call("BridgeArray_add__SWIG_1", "Bridge", jarg1, new String[]{"name"}, jarg2));
  }

  @Implementation
  protected static long BridgeArray_add__SWIG_2(long jarg1, BridgeArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("BridgeArray_add__SWIG_2", "Bridge", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long BridgeArray_add__SWIG_3(long jarg1, BridgeArray jarg1_, int jarg2, String jarg3) {
    return NativeHeap.j(NativeHeap.call("BridgeArray_add__SWIG_3", "Bridge", jarg1, new String[]{"index", "name"}, jarg2, jarg3));
  }

  @Implementation
  protected static int BridgeArray_size(long jarg1, BridgeArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("BridgeArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean BridgeArray_isEmpty(long jarg1, BridgeArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("BridgeArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void BridgeArray_clear(long jarg1, BridgeArray jarg1_) {
    NativeHeap.call("BridgeArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean BridgeArray_contains(long jarg1, BridgeArray jarg1_, long jarg2, Bridge jarg2_) {
    return NativeHeap.z(NativeHeap.call("BridgeArray_contains", null, jarg1, new String[]{"bridge"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static int BridgeArray_indexOf(long jarg1, BridgeArray jarg1_, long jarg2, Bridge jarg2_) {
    return NativeHeap.i(NativeHeap.call("BridgeArray_indexOf", null, jarg1, new String[]{"bridge"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static void BridgeArray_remove__SWIG_0(long jarg1, BridgeArray jarg1_, int jarg2) {
    NativeHeap.call("BridgeArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void BridgeArray_remove__SWIG_1(long jarg1, BridgeArray jarg1_, long jarg2, Bridge jarg2_) {
    NativeHeap.call("BridgeArray_remove__SWIG_1", "Bridge", jarg1, new String[]{"bridge"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void delete_BridgeArray(long jarg1) {
    NativeHeap.call("delete_BridgeArray", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static void delete_Unit(long jarg1) {
    NativeHeap.call("delete_Unit", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static void delete_CurveCalcMethods(long jarg1) {
    NativeHeap.call("delete_CurveCalcMethods", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static void delete_MultiXy2kResultChoose(long jarg1) {
    NativeHeap.call("delete_MultiXy2kResultChoose", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static void delete_Xy2kDRangeChoose(long jarg1) {
    NativeHeap.call("delete_Xy2kDRangeChoose", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_CDouble() {
    return NativeHeap.j(NativeHeap.call("new_CDouble", null, 0L, new String[]{}));
  }

  @Implementation
  protected static double CDouble_getValue(long jarg1, CDouble jarg1_) {
    return NativeHeap.d(NativeHeap.call("CDouble_getValue", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void CDouble_setValue(long jarg1, CDouble jarg1_, double jarg2) {
    NativeHeap.call("CDouble_setValue", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static boolean CDouble_isNan(long jarg1, CDouble jarg1_) {
    return NativeHeap.z(NativeHeap.call("CDouble_isNan", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void CDouble_setIsNan(long jarg1, CDouble jarg1_, boolean jarg2) {
    NativeHeap.call("CDouble_setIsNan", null, jarg1, new String[]{"isNan"}, jarg2);
  }

  @Implementation
  protected static void delete_CDouble(long jarg1) {
    NativeHeap.call("delete_CDouble", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_CDoubleArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_CDoubleArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_CDoubleArray__SWIG_1(long jarg1, CDoubleArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_CDoubleArray__SWIG_1", null, 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long CDoubleArray_get(long jarg1, CDoubleArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("CDoubleArray_get", "CDouble", jarg1, new String[]{"i"}, jarg2));
  }

  @Implementation
  protected static int CDoubleArray_size(long jarg1, CDoubleArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("CDoubleArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean CDoubleArray_isEmpty(long jarg1, CDoubleArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("CDoubleArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void CDoubleArray_clear(long jarg1, CDoubleArray jarg1_) {
    NativeHeap.call("CDoubleArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean CDoubleArray_contains(long jarg1, CDoubleArray jarg1_, long jarg2, CDouble jarg2_) {
    return NativeHeap.z(NativeHeap.call("CDoubleArray_contains", "CDouble", jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static int CDoubleArray_indexOf(long jarg1, CDoubleArray jarg1_, long jarg2, CDouble jarg2_) {
    return NativeHeap.i(NativeHeap.call("CDoubleArray_indexOf", "CDouble", jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static void CDoubleArray_remove__SWIG_0(long jarg1, CDoubleArray jarg1_, int jarg2) {
    NativeHeap.call("CDoubleArray_remove__SWIG_0", null, jarg1, new String[]{"idx"}, jarg2);
  }

  @Implementation
  protected static void CDoubleArray_remove__SWIG_1(long jarg1, CDoubleArray jarg1_, long jarg2, CDouble jarg2_) {
    NativeHeap.call("CDoubleArray_remove__SWIG_1", null, jarg1, new String[]{"obj"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void delete_CDoubleArray(long jarg1) {
    NativeHeap.call("delete_CDoubleArray", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_SuperChange() {
    return NativeHeap.j(NativeHeap.call("new_SuperChange", null, 0L, new String[]{}));
  }

  @Implementation
  protected static double SuperChange_getK(long jarg1, SuperChange jarg1_) {
    return NativeHeap.d(NativeHeap.call("SuperChange_getK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void SuperChange_setK(long jarg1, SuperChange jarg1_, double jarg2) {
    NativeHeap.call("SuperChange_setK", null, jarg1, new String[]{"k"}, jarg2);
  }

  @Implementation
  protected static double SuperChange_getSlope(long jarg1, SuperChange jarg1_) {
    return NativeHeap.d(NativeHeap.call("SuperChange_getSlope", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void SuperChange_setSlope(long jarg1, SuperChange jarg1_, double jarg2) {
    NativeHeap.call("SuperChange_setSlope", null, jarg1, new String[]{"slope"}, jarg2);
  }

  @Implementation
  protected static int SuperChange_getSuperType(long jarg1, SuperChange jarg1_) {
    return NativeHeap.i(NativeHeap.call("SuperChange_getSuperType", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void SuperChange_setSuperType(long jarg1, SuperChange jarg1_, int jarg2) {
    NativeHeap.call("SuperChange_setSuperType", null, jarg1, new String[]{"superType"}, jarg2);
  }

  @Implementation
  protected static void delete_SuperChange(long jarg1) {
    NativeHeap.call("delete_SuperChange", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_SuperChangeArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_SuperChangeArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_SuperChangeArray__SWIG_1(long jarg1, SuperChangeArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_SuperChangeArray__SWIG_1", "SuperChange", 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long SuperChangeArray_get(long jarg1, SuperChangeArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("SuperChangeArray_get", "SuperChange", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long SuperChangeArray_set__SWIG_0(long jarg1, SuperChangeArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("SuperChangeArray_set__SWIG_0", "SuperChange", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long SuperChangeArray_set__SWIG_1(long jarg1, SuperChangeArray jarg1_, int jarg2, double jarg3, double jarg4, int jarg5) {
    return NativeHeap.j(NativeHeap.call("SuperChangeArray_set__SWIG_1", "SuperChange", jarg1, new String[]{"index", "k", "slope", "superType"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long SuperChangeArray_add__SWIG_0(long jarg1, SuperChangeArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("SuperChangeArray_add__SWIG_0", "SuperChange", jarg1, new String[]{}));
  }

  @Implementation
  protected static long SuperChangeArray_add__SWIG_1(long jarg1, SuperChangeArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("SuperChangeArray_add__SWIG_1", "SuperChange", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long SuperChangeArray_add__SWIG_2(long jarg1, SuperChangeArray jarg1_, double jarg2, double jarg3, int jarg4) {
    return NativeHeap.j(NativeHeap.call("SuperChangeArray_add__SWIG_2", "SuperChange", jarg1, new String[]{"k", "slope", "superType"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long SuperChangeArray_add__SWIG_3(long jarg1, SuperChangeArray jarg1_, int jarg2, double jarg3, double jarg4, int jarg5) {
    return NativeHeap.j(NativeHeap.call("SuperChangeArray_add__SWIG_3", "SuperChange", jarg1, new String[]{"index", "k", "slope", "superType"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static int SuperChangeArray_size(long jarg1, SuperChangeArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("SuperChangeArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean SuperChangeArray_isEmpty(long jarg1, SuperChangeArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("SuperChangeArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void SuperChangeArray_clear(long jarg1, SuperChangeArray jarg1_) {
    NativeHeap.call("SuperChangeArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean SuperChangeArray_contains(long jarg1, SuperChangeArray jarg1_, long jarg2, SuperChange jarg2_) {
    return NativeHeap.z(NativeHeap.call("SuperChangeArray_contains", null, jarg1, new String[]{"t"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static int SuperChangeArray_indexOf(long jarg1, SuperChangeArray jarg1_, long jarg2, SuperChange jarg2_) {
    return NativeHeap.i(NativeHeap.call("SuperChangeArray_indexOf", null, jarg1, new String[]{"t"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static void SuperChangeArray_remove__SWIG_0(long jarg1, SuperChangeArray jarg1_, int jarg2) {
    NativeHeap.call("SuperChangeArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void SuperChangeArray_remove__SWIG_1(long jarg1, SuperChangeArray jarg1_, long jarg2, SuperChange jarg2_) {
    NativeHeap.call("SuperChangeArray_remove__SWIG_1", "SuperChange", jarg1, new String[]{"t"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void delete_SuperChangeArray(long jarg1) {
    NativeHeap.call("delete_SuperChangeArray", "SuperChange", 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_WidenChange() {
    return NativeHeap.j(NativeHeap.call("new_WidenChange", null, 0L, new String[]{}));
  }

  @Implementation
  protected static double WidenChange_getK(long jarg1, WidenChange jarg1_) {
    return NativeHeap.d(NativeHeap.call("WidenChange_getK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void WidenChange_setK(long jarg1, WidenChange jarg1_, double jarg2) {
    NativeHeap.call("WidenChange_setK", null, jarg1, new String[]{"k"}, jarg2);
  }

  @Implementation
  protected static double WidenChange_getWiden(long jarg1, WidenChange jarg1_) {
    return NativeHeap.d(NativeHeap.call("WidenChange_getWiden", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void WidenChange_setWiden(long jarg1, WidenChange jarg1_, double jarg2) {
    NativeHeap.call("WidenChange_setWiden", null, jarg1, new String[]{"widen"}, jarg2);
  }

  @Implementation
  protected static int WidenChange_getWidenType(long jarg1, WidenChange jarg1_) {
    return NativeHeap.i(NativeHeap.call("WidenChange_getWidenType", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void WidenChange_setWidenType(long jarg1, WidenChange jarg1_, int jarg2) {
    NativeHeap.call("WidenChange_setWidenType", null, jarg1, new String[]{"widenType"}, jarg2);
  }

  @Implementation
  protected static void delete_WidenChange(long jarg1) {
    NativeHeap.call("delete_WidenChange", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_WidenChangeArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_WidenChangeArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_WidenChangeArray__SWIG_1(long jarg1, WidenChangeArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_WidenChangeArray__SWIG_1", "WidenChange", 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long WidenChangeArray_get(long jarg1, WidenChangeArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("WidenChangeArray_get", "WidenChange", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long WidenChangeArray_set__SWIG_0(long jarg1, WidenChangeArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("WidenChangeArray_set__SWIG_0", "WidenChange", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long WidenChangeArray_set__SWIG_1(long jarg1, WidenChangeArray jarg1_, int jarg2, double jarg3, double jarg4, int jarg5) {
    return NativeHeap.j(NativeHeap.call("WidenChangeArray_set__SWIG_1", "WidenChange", jarg1, new String[]{"index", "x", "y", "type"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long WidenChangeArray_add__SWIG_0(long jarg1, WidenChangeArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("WidenChangeArray_add__SWIG_0", "WidenChange", jarg1, new String[]{}));
  }

  @Implementation
  protected static long WidenChangeArray_add__SWIG_1(long jarg1, WidenChangeArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("WidenChangeArray_add__SWIG_1", "WidenChange", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long WidenChangeArray_add__SWIG_2(long jarg1, WidenChangeArray jarg1_, double jarg2, double jarg3, int jarg4) {
    return NativeHeap.j(NativeHeap.call("WidenChangeArray_add__SWIG_2", "WidenChange", jarg1, new String[]{"x", "y", "type"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long WidenChangeArray_add__SWIG_3(long jarg1, WidenChangeArray jarg1_, int jarg2, double jarg3, double jarg4, int jarg5) {
    return NativeHeap.j(NativeHeap.call("WidenChangeArray_add__SWIG_3", "WidenChange", jarg1, new String[]{"index", "x", "y", "type"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static int WidenChangeArray_size(long jarg1, WidenChangeArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("WidenChangeArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean WidenChangeArray_isEmpty(long jarg1, WidenChangeArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("WidenChangeArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void WidenChangeArray_clear(long jarg1, WidenChangeArray jarg1_) {
    NativeHeap.call("WidenChangeArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean WidenChangeArray_contains(long jarg1, WidenChangeArray jarg1_, long jarg2, WidenChange jarg2_) {
    return NativeHeap.z(NativeHeap.call("WidenChangeArray_contains", null, jarg1, new String[]{"change"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static int WidenChangeArray_indexOf(long jarg1, WidenChangeArray jarg1_, long jarg2, WidenChange jarg2_) {
    return NativeHeap.i(NativeHeap.call("WidenChangeArray_indexOf", null, jarg1, new String[]{"change"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static void WidenChangeArray_remove__SWIG_0(long jarg1, WidenChangeArray jarg1_, int jarg2) {
    NativeHeap.call("WidenChangeArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void WidenChangeArray_remove__SWIG_1(long jarg1, WidenChangeArray jarg1_, long jarg2, WidenChange jarg2_) {
    NativeHeap.call("WidenChangeArray_remove__SWIG_1", "WidenChange", jarg1, new String[]{"change"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void delete_WidenChangeArray(long jarg1) {
    NativeHeap.call("delete_WidenChangeArray", "WidenChange", 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_Plate() {
    return NativeHeap.j(NativeHeap.call("new_Plate", null, 0L, new String[]{}));
  }

  @Implementation
  protected static String Plate_getName(long jarg1, Plate jarg1_) {
    return NativeHeap.s(NativeHeap.call("Plate_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Plate_setName(long jarg1, Plate jarg1_, String jarg2) {
    NativeHeap.call("Plate_setName", null, jarg1, new String[]{"name"}, jarg2);
  }

  @Implementation
  protected static double Plate_getDefaultWiden(long jarg1, Plate jarg1_) {
    return NativeHeap.d(NativeHeap.call("Plate_getDefaultWiden", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Plate_setDefaultWiden(long jarg1, Plate jarg1_, double jarg2) {
    NativeHeap.call("Plate_setDefaultWiden", null, jarg1, new String[]{"widen"}, jarg2);
  }

  @Implementation
  protected static double Plate_getDefaultSlope(long jarg1, Plate jarg1_) {
    return NativeHeap.d(NativeHeap.call("Plate_getDefaultSlope", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Plate_setDefaultSlope(long jarg1, Plate jarg1_, double jarg2) {
    NativeHeap.call("Plate_setDefaultSlope", null, jarg1, new String[]{"slope"}, jarg2);
  }

  @Implementation
  protected static double Plate_getHeightDifference(long jarg1, Plate jarg1_) {
    return NativeHeap.d(NativeHeap.call("Plate_getHeightDifference", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Plate_setHeightDifference(long jarg1, Plate jarg1_, double jarg2) {
    NativeHeap.call("Plate_setHeightDifference", null, jarg1, new String[]{"diff"}, jarg2);
  }

  @Implementation
  protected static boolean Plate_isMainPlate(long jarg1, Plate jarg1_) {
    return NativeHeap.z(NativeHeap.call("Plate_isMainPlate", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Plate_setMainPlate(long jarg1, Plate jarg1_, boolean jarg2) {
    NativeHeap.call("Plate_setMainPlate", null, jarg1, new String[]{"main"}, jarg2);
  }

  @Implementation
  protected static long Plate_getWidenChangeList(long jarg1, Plate jarg1_) {
    return NativeHeap.j(NativeHeap.call("Plate_getWidenChangeList", "WidenChangeArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Plate_getSuperChangeList(long jarg1, Plate jarg1_) {
    return NativeHeap.j(NativeHeap.call("Plate_getSuperChangeList", "SuperChangeArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static double Plate_calWiden(long jarg1, Plate jarg1_, double jarg2) {
    return NativeHeap.d(NativeHeap.call("Plate_calWiden", null, jarg1, new String[]{"widen"}, jarg2));
  }

  @Implementation
  protected static double Plate_calSuper(long jarg1, Plate jarg1_, double jarg2) {
    return NativeHeap.d(NativeHeap.call("Plate_calSuper", null, jarg1, new String[]{"widen"}, jarg2));
  }

  @Implementation
  protected static void delete_Plate(long jarg1) {
    NativeHeap.call("delete_Plate", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_PlateArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_PlateArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_PlateArray__SWIG_1(long jarg1, PlateArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_PlateArray__SWIG_1", null, 0L, new String[]{"plateArray"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long PlateArray_get(long jarg1, PlateArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PlateArray_get", "Plate", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long PlateArray_set__SWIG_0(long jarg1, PlateArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PlateArray_set__SWIG_0", "Plate", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long PlateArray_set__SWIG_1(long jarg1, PlateArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, boolean jarg7) {
    return NativeHeap.j(NativeHeap.call("PlateArray_set__SWIG_1", "Plate", jarg1, new String[]{"index", "name", "defaultSlope", "defaultWiden", "diff", "main"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long PlateArray_add__SWIG_0(long jarg1, PlateArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("PlateArray_add__SWIG_0", "Plate", jarg1, new String[]{}));
  }

  @Implementation
  protected static long PlateArray_add__SWIG_1(long jarg1, PlateArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PlateArray_add__SWIG_1", "Plate", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long PlateArray_add__SWIG_2(long jarg1, PlateArray jarg1_, String jarg2, double jarg3, double jarg4, double jarg5, boolean jarg6) {
    return NativeHeap.j(NativeHeap.call("PlateArray_add__SWIG_2", "Plate", jarg1, new String[]{"name", "defaultSlope", "defaultWiden", "diff", "main"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long PlateArray_add__SWIG_3(long jarg1, PlateArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, boolean jarg7) {
    return NativeHeap.j(NativeHeap.call("PlateArray_add__SWIG_3", "Plate", jarg1, new String[]{"index", "name", "defaultSlope", "defaultWiden", "diff", "main"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static int PlateArray_size(long jarg1, PlateArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("PlateArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean PlateArray_isEmpty(long jarg1, PlateArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("PlateArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PlateArray_clear(long jarg1, PlateArray jarg1_) {
    NativeHeap.call("PlateArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean PlateArray_contains(long jarg1, PlateArray jarg1_, long jarg2, Plate jarg2_) {
    return NativeHeap.z(NativeHeap.call("PlateArray_contains", null, jarg1, new String[]{"plate"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static int PlateArray_indexOf(long jarg1, PlateArray jarg1_, long jarg2, Plate jarg2_) {
    return NativeHeap.i(NativeHeap.call("PlateArray_indexOf", null, jarg1, new String[]{"plate"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static void PlateArray_remove__SWIG_0(long jarg1, PlateArray jarg1_, int jarg2) {
    NativeHeap.call("PlateArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void PlateArray_remove__SWIG_1(long jarg1, PlateArray jarg1_, long jarg2, Plate jarg2_) {
    NativeHeap.call("PlateArray_remove__SWIG_1", "Plate", jarg1, new String[]{"plate"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void delete_PlateArray(long jarg1) {
    NativeHeap.call("delete_PlateArray", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_PierLayout() {
    return NativeHeap.j(NativeHeap.call("new_PierLayout", null, 0L, new String[]{}));
  }

  @Implementation
  protected static String PierLayout_getName(long jarg1, PierLayout jarg1_) {
    return NativeHeap.s(NativeHeap.call("PierLayout_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierLayout_setName(long jarg1, PierLayout jarg1_, String jarg2) {
    NativeHeap.call("PierLayout_setName", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double PierLayout_getK(long jarg1, PierLayout jarg1_) {
    return NativeHeap.d(NativeHeap.call("PierLayout_getK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierLayout_setK(long jarg1, PierLayout jarg1_, double jarg2) {
    NativeHeap.call("PierLayout_setK", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double PierLayout_getDOffset(long jarg1, PierLayout jarg1_) {
    return NativeHeap.d(NativeHeap.call("PierLayout_getDOffset", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierLayout_setDOffset(long jarg1, PierLayout jarg1_, double jarg2) {
    NativeHeap.call("PierLayout_setDOffset", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double PierLayout_getHeight(long jarg1, PierLayout jarg1_) {
    return NativeHeap.d(NativeHeap.call("PierLayout_getHeight", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierLayout_setHeight(long jarg1, PierLayout jarg1_, double jarg2) {
    NativeHeap.call("PierLayout_setHeight", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double PierLayout_getAngleDms(long jarg1, PierLayout jarg1_) {
    return NativeHeap.d(NativeHeap.call("PierLayout_getAngleDms", "PierTemplate", jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierLayout_setAngleDms(long jarg1, PierLayout jarg1_, double jarg2) {
    NativeHeap.call("PierLayout_setAngleDms", "PierTemplate", jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static int PierLayout_getCalcMethod(long jarg1, PierLayout jarg1_) {
    return NativeHeap.i(NativeHeap.call("PierLayout_getCalcMethod", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierLayout_setCalcMethod(long jarg1, PierLayout jarg1_, int jarg2) {
    NativeHeap.call("PierLayout_setCalcMethod", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static long PierLayout_getPierTemplate(long jarg1, PierLayout jarg1_) {
    return NativeHeap.j(NativeHeap.call("PierLayout_getPierTemplate", "PierTemplate", jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierLayout_setPierTemplate(long jarg1, PierLayout jarg1_, long jarg2, PierTemplate jarg2_) {
    NativeHeap.call("PierLayout_setPierTemplate", null, jarg1, new String[]{"pier"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static int PierLayout_CALC_METHOD_OFFSET_FIRST_get() {
    return 0;
  }

  @Implementation
  protected static int PierLayout_CALC_METHOD_ROTATE_FIRST_get() {
    return 1;
  }

  @Implementation
  protected static void delete_PierLayout(long jarg1) {
    NativeHeap.call("delete_PierLayout", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_PierLayoutArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_PierLayoutArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_PierLayoutArray__SWIG_1(long jarg1, PierLayoutArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_PierLayoutArray__SWIG_1", null, 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long PierLayoutArray_get(long jarg1, PierLayoutArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PierLayoutArray_get", "PierLayout", jarg1, new String[]{"i"}, jarg2));
  }

  @Implementation
  protected static long PierLayoutArray_set__SWIG_0(long jarg1, PierLayoutArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PierLayoutArray_set__SWIG_0", "PierLayout", jarg1, new String[]{"i"}, jarg2));
  }

  @Implementation
  protected static long PierLayoutArray_set__SWIG_1(long jarg1, PierLayoutArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, int jarg8, long jarg9, PierTemplate jarg9_) {
    return NativeHeap.j(NativeHeap.call("PierLayoutArray_set__SWIG_1", "PierLayout", jarg1, new String[]{"i", "value_name", "value_dOffset", "value_height", "value_k", "value_angleDms", "value_calcMethod", "value_pierTemplate"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, NativeHeap.ref(jarg9)));
  }

  @Implementation
  protected static long PierLayoutArray_add__SWIG_0(long jarg1, PierLayoutArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("PierLayoutArray_add__SWIG_0", "PierLayout", jarg1, new String[]{}));
  }

  @Implementation
  protected static long PierLayoutArray_add__SWIG_1(long jarg1, PierLayoutArray jarg1_, String jarg2, double jarg3, double jarg4, double jarg5, double jarg6, int jarg7, long jarg8, PierTemplate jarg8_) {
    return NativeHeap.j(NativeHeap.call("PierLayoutArray_add__SWIG_1", "PierLayout", jarg1, new String[]{"value_name", "value_dOffset", "value_height", "value_k", "value_angleDms", "value_calcMethod", "value_pierTemplate"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, NativeHeap.ref(jarg8)));
  }

  @Implementation
  protected static long PierLayoutArray_add__SWIG_2(long jarg1, PierLayoutArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PierLayoutArray_add__SWIG_2", "PierLayout", jarg1, new String[]{"i"}, jarg2));
  }

  @Implementation
  protected static long PierLayoutArray_add__SWIG_3(long jarg1, PierLayoutArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, int jarg8, long jarg9, PierTemplate jarg9_) {
    return NativeHeap.j(NativeHeap.call("PierLayoutArray_add__SWIG_3", "PierLayout", jarg1, new String[]{"i", "value_name", "value_dOffset", "value_height", "value_k", "value_angleDms", "value_calcMethod", "value_pierTemplate"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, NativeHeap.ref(jarg9)));
  }

  @Implementation
  protected static int PierLayoutArray_size(long jarg1, PierLayoutArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("PierLayoutArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean PierLayoutArray_isEmpty(long jarg1, PierLayoutArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("PierLayoutArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierLayoutArray_clear(long jarg1, PierLayoutArray jarg1_) {
    NativeHeap.call("PierLayoutArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean PierLayoutArray_contains(long jarg1, PierLayoutArray jarg1_, long jarg2, PierLayout jarg2_) {
    return NativeHeap.z(NativeHeap.call("PierLayoutArray_contains", null, jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static int PierLayoutArray_indexOf(long jarg1, PierLayoutArray jarg1_, long jarg2, PierLayout jarg2_) {
    return NativeHeap.i(NativeHeap.call("PierLayoutArray_indexOf", "PierLayout", jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static void PierLayoutArray_remove__SWIG_0(long jarg1, PierLayoutArray jarg1_, int jarg2) {
    NativeHeap.call("PierLayoutArray_remove__SWIG_0", null, jarg1, new String[]{"i"}, jarg2);
  }

  @Implementation
  protected static void PierLayoutArray_remove__SWIG_1(long jarg1, PierLayoutArray jarg1_, long jarg2, PierLayout jarg2_) {
    NativeHeap.call("PierLayoutArray_remove__SWIG_1", null, jarg1, new String[]{"obj"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void delete_PierLayoutArray(long jarg1) {
    NativeHeap.call("delete_PierLayoutArray", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_PierPoint() {
    return NativeHeap.j(NativeHeap.call("new_PierPoint", null, 0L, new String[]{}));
  }

  @Implementation
  protected static String PierPoint_getName(long jarg1, PierPoint jarg1_) {
    return NativeHeap.s(NativeHeap.call("PierPoint_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierPoint_setName(long jarg1, PierPoint jarg1_, String jarg2) {
    NativeHeap.call("PierPoint_setName", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double PierPoint_getXOffset(long jarg1, PierPoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("PierPoint_getXOffset", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierPoint_setXOffset(long jarg1, PierPoint jarg1_, double jarg2) {
    NativeHeap.call("PierPoint_setXOffset", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double PierPoint_getYOffset(long jarg1, PierPoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("PierPoint_getYOffset", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierPoint_setYOffset(long jarg1, PierPoint jarg1_, double jarg2) {
    NativeHeap.call("PierPoint_setYOffset", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double PierPoint_getDiameter(long jarg1, PierPoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("PierPoint_getDiameter", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierPoint_setDiameter(long jarg1, PierPoint jarg1_, double jarg2) {
    NativeHeap.call("PierPoint_setDiameter", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static int PierPoint_getPointType(long jarg1, PierPoint jarg1_) {
    return NativeHeap.i(NativeHeap.call("PierPoint_getPointType", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierPoint_setPointType(long jarg1, PierPoint jarg1_, int jarg2) {
    NativeHeap.call("PierPoint_setPointType", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static int PierPoint_TYPE_POINT_PIER_BODY_get() {
    return 0;
  }

  @Implementation
  protected static int PierPoint_TYPE_POINT_SUPPORT_get() {
    return 1;
  }

  @Implementation
  protected static int PierPoint_TYPE_POINT_COLUMN_get() {
    return 2;
  }

  @Implementation
  protected static int PierPoint_TYPE_POINT_TIE_BEAM_get() {
    return 3;
  }

  @Implementation
  protected static int PierPoint_TYPE_POINT_CORNER_get() {
    return 4;
  }

  @Implementation
  protected static int PierPoint_TYPE_POINT_CUSHION_get() {
    return 5;
  }

  @Implementation
  protected static int PierPoint_TYPE_POINT_PIER_STUD_get() {
    return 6;
  }

  @Implementation
  protected static int PierPoint_TYPE_POINT_TRAY_get() {
    return 7;
  }

  @Implementation
  protected static int PierPoint_TYPE_POINT_BENT_CAP_get() {
    return 8;
  }

  @Implementation
  protected static void delete_PierPoint(long jarg1) {
    NativeHeap.call("delete_PierPoint", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_PierPointArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_PierPointArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_PierPointArray__SWIG_1(long jarg1, PierPointArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_PierPointArray__SWIG_1", null, 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long PierPointArray_get(long jarg1, PierPointArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PierPointArray_get", "PierPoint", jarg1, new String[]{"i"}, jarg2));
  }

  @Implementation
  protected static long PierPointArray_set__SWIG_0(long jarg1, PierPointArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PierPointArray_set__SWIG_0", "PierPoint", jarg1, new String[]{"i"}, jarg2));
  }

  @Implementation
  protected static long PierPointArray_set__SWIG_1(long jarg1, PierPointArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, int jarg7) {
    return NativeHeap.j(NativeHeap.call("PierPointArray_set__SWIG_1", "PierPoint", jarg1, new String[]{"i", "value_name", "value_xOffset", "value_yOffset", "value_diameter", "value_pointType"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long PierPointArray_add__SWIG_0(long jarg1, PierPointArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("PierPointArray_add__SWIG_0", "PierPoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long PierPointArray_add__SWIG_1(long jarg1, PierPointArray jarg1_, String jarg2, double jarg3, double jarg4, double jarg5, int jarg6) {
    return NativeHeap.j(NativeHeap.call("PierPointArray_add__SWIG_1", "PierPoint", jarg1, new String[]{"value_name", "value_xOffset", "value_yOffset", "value_diameter", "value_pointType"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long PierPointArray_add__SWIG_2(long jarg1, PierPointArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PierPointArray_add__SWIG_2", "PierPoint", jarg1, new String[]{"i"}, jarg2));
  }

  @Implementation
  protected static long PierPointArray_add__SWIG_3(long jarg1, PierPointArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, int jarg7) {
    return NativeHeap.j(NativeHeap.call("PierPointArray_add__SWIG_3", "PierPoint", jarg1, new String[]{"i", "value_name", "value_xOffset", "value_yOffset", "value_diameter", "value_pointType"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static int PierPointArray_size(long jarg1, PierPointArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("PierPointArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean PierPointArray_isEmpty(long jarg1, PierPointArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("PierPointArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierPointArray_clear(long jarg1, PierPointArray jarg1_) {
    NativeHeap.call("PierPointArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean PierPointArray_contains(long jarg1, PierPointArray jarg1_, long jarg2, PierPoint jarg2_) {
    return NativeHeap.z(NativeHeap.call("PierPointArray_contains", null, jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static int PierPointArray_indexOf(long jarg1, PierPointArray jarg1_, long jarg2, PierPoint jarg2_) {
    return NativeHeap.i(NativeHeap.call("PierPointArray_indexOf", "PierPoint", jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static void PierPointArray_remove__SWIG_0(long jarg1, PierPointArray jarg1_, int jarg2) {
    NativeHeap.call("PierPointArray_remove__SWIG_0", null, jarg1, new String[]{"i"}, jarg2);
  }

  @Implementation
  protected static void PierPointArray_remove__SWIG_1(long jarg1, PierPointArray jarg1_, long jarg2, PierPoint jarg2_) {
    NativeHeap.call("PierPointArray_remove__SWIG_1", null, jarg1, new String[]{"obj"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void delete_PierPointArray(long jarg1) {
    NativeHeap.call("delete_PierPointArray", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_PierTemplate() {
    return NativeHeap.j(NativeHeap.call("new_PierTemplate", null, 0L, new String[]{}));
  }

  @Implementation
  protected static String PierTemplate_getId(long jarg1, PierTemplate jarg1_) {
    return NativeHeap.s(NativeHeap.call("PierTemplate_getId", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierTemplate_setId(long jarg1, PierTemplate jarg1_, String jarg2) {
    NativeHeap.call("PierTemplate_setId", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static String PierTemplate_getName(long jarg1, PierTemplate jarg1_) {
    return NativeHeap.s(NativeHeap.call("PierTemplate_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierTemplate_setName(long jarg1, PierTemplate jarg1_, String jarg2) {
    NativeHeap.call("PierTemplate_setName", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static long PierTemplate_getPierPoints(long jarg1, PierTemplate jarg1_) {
    return NativeHeap.j(NativeHeap.call("PierTemplate_getPierPoints", "PierPointArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static double PierTemplate_getAngleDms(long jarg1, PierTemplate jarg1_) {
    return NativeHeap.d(NativeHeap.call("PierTemplate_getAngleDms", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierTemplate_setAngleDms(long jarg1, PierTemplate jarg1_, double jarg2) {
    NativeHeap.call("PierTemplate_setAngleDms", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static int PierTemplate_getLayoutMethod(long jarg1, PierTemplate jarg1_) {
    return NativeHeap.i(NativeHeap.call("PierTemplate_getLayoutMethod", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierTemplate_setLayoutMethod(long jarg1, PierTemplate jarg1_, int jarg2) {
    NativeHeap.call("PierTemplate_setLayoutMethod", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static int PierTemplate_LAYOUT_ZHENGZUO_get() {
    return 0;
  }

  @Implementation
  protected static int PierTemplate_LAYOUT_XIEJIAO_XIEJU_get() {
    return 1;
  }

  @Implementation
  protected static int PierTemplate_LAYOUT_XIEJIAO_CHUIJU_get() {
    return 2;
  }

  @Implementation
  protected static void delete_PierTemplate(long jarg1) {
    NativeHeap.call("delete_PierTemplate", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_PierTemplateArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_PierTemplateArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_PierTemplateArray__SWIG_1(long jarg1, PierTemplateArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_PierTemplateArray__SWIG_1", null, 0L, new String[]{"pierTemplateArray"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long PierTemplateArray_get(long jarg1, PierTemplateArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("PierTemplateArray_get", "PierTemplate", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long PierTemplateArray_set__SWIG_0(long jarg1, PierTemplateArray jarg1_, int jarg2, String jarg3, double jarg4, int jarg5) {
    return NativeHeap.j(NativeHeap.call("PierTemplateArray_set__SWIG_0", "PierTemplate", jarg1, new String[]{"index", "name", "handleUiWidth", "row"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long PierTemplateArray_set__SWIG_1(long jarg1, PierTemplateArray jarg1_, int jarg2, String jarg3, String jarg4, double jarg5, int jarg6) {
    return NativeHeap.j(NativeHeap.call("PierTemplateArray_set__SWIG_1", "PierTemplate", jarg1, new String[]{"index", "name", "code", "handleUiWidth", "row"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long PierTemplateArray_add__SWIG_0(long jarg1, PierTemplateArray jarg1_, String jarg2, double jarg3, int jarg4) {
    return NativeHeap.j(NativeHeap.call("PierTemplateArray_add__SWIG_0", "PierTemplate", jarg1, new String[]{"name", "h", "row"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long PierTemplateArray_add__SWIG_1(long jarg1, PierTemplateArray jarg1_, int jarg2, String jarg3, double jarg4, int jarg5) {
    return NativeHeap.j(NativeHeap.call("PierTemplateArray_add__SWIG_1", "PierTemplate", jarg1, new String[]{"index", "name", "columnCenter", "p"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long PierTemplateArray_add__SWIG_2(long jarg1, PierTemplateArray jarg1_, String jarg2, String jarg3, double jarg4, int jarg5) {
    return NativeHeap.j(NativeHeap.call("PierTemplateArray_add__SWIG_2", "PierTemplate", jarg1, new String[]{"name", "code", "h", "p"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long PierTemplateArray_add__SWIG_3(long jarg1, PierTemplateArray jarg1_, int jarg2, String jarg3, String jarg4, double jarg5, int jarg6) {
    return NativeHeap.j(NativeHeap.call("PierTemplateArray_add__SWIG_3", "PierTemplate", jarg1, new String[]{"index", "name", "code", "h", "row"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static int PierTemplateArray_size(long jarg1, PierTemplateArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("PierTemplateArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean PierTemplateArray_isEmpty(long jarg1, PierTemplateArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("PierTemplateArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void PierTemplateArray_clear(long jarg1, PierTemplateArray jarg1_) {
    NativeHeap.call("PierTemplateArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean PierTemplateArray_contains(long jarg1, PierTemplateArray jarg1_, long jarg2, PierTemplate jarg2_) {
    return NativeHeap.z(NativeHeap.call("PierTemplateArray_contains", null, jarg1, new String[]{"pierTemplate"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static int PierTemplateArray_indexOf(long jarg1, PierTemplateArray jarg1_, long jarg2, PierTemplate jarg2_) {
    return NativeHeap.i(NativeHeap.call("PierTemplateArray_indexOf", null, jarg1, new String[]{"template"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static void PierTemplateArray_remove__SWIG_0(long jarg1, PierTemplateArray jarg1_, int jarg2) {
    NativeHeap.call("PierTemplateArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void PierTemplateArray_remove__SWIG_1(long jarg1, PierTemplateArray jarg1_, long jarg2, PierTemplate jarg2_) {
    NativeHeap.call("PierTemplateArray_remove__SWIG_1", null, jarg1, new String[]{"pierTemplate"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void delete_PierTemplateArray(long jarg1) {
    NativeHeap.call("delete_PierTemplateArray", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_Road__SWIG_0(String jarg1) {
    return NativeHeap.j(NativeHeap.call("new_Road__SWIG_0", null, 0L, new String[]{"jsonPath"}, jarg1));
  }

  @Implementation
  protected static long new_Road__SWIG_1(int jarg1, String jarg2, String jarg3, String jarg4, int jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("new_Road__SWIG_1", null, 0L, new String[]{"type", "id", "name", "prefix", "verPosition", "verOffset"}, jarg1, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static int Road_ROAD_TYPE_COORDINATOR_get() {
    return 0;
  }

  @Implementation
  protected static int Road_ROAD_TYPE_JD_get() {
    return 1;
  }

  @Implementation
  protected static int Road_ROAD_TYPE_XY_get() {
    return 2;
  }

  @Implementation
  protected static String Road_getId(long jarg1, Road jarg1_) {
    return NativeHeap.s(NativeHeap.call("Road_getId", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setId(long jarg1, Road jarg1_, String jarg2) {
    NativeHeap.call("Road_setId", null, jarg1, new String[]{"id"}, jarg2);
  }

  @Implementation
  protected static String Road_getName(long jarg1, Road jarg1_) {
    return NativeHeap.s(NativeHeap.call("Road_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setName(long jarg1, Road jarg1_, String jarg2) {
    NativeHeap.call("Road_setName", null, jarg1, new String[]{"name"}, jarg2);
  }

  @Implementation
  protected static String Road_getPrefix(long jarg1, Road jarg1_) {
    return NativeHeap.s(NativeHeap.call("Road_getPrefix", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setPrefix(long jarg1, Road jarg1_, String jarg2) {
    NativeHeap.call("Road_setPrefix", null, jarg1, new String[]{"prefix"}, jarg2);
  }

  @Implementation
  protected static boolean Road_isUseJD(long jarg1, Road jarg1_) {
    return NativeHeap.z(NativeHeap.call("Road_isUseJD", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean Road_isXyHor(long jarg1, Road jarg1_) {
    return NativeHeap.z(NativeHeap.call("Road_isXyHor", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean Road_isCoordinatorHor(long jarg1, Road jarg1_) {
    return NativeHeap.z(NativeHeap.call("Road_isCoordinatorHor", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setHorType(long jarg1, Road jarg1_, int jarg2) {
    NativeHeap.call("Road_setHorType", null, jarg1, new String[]{"horType"}, jarg2);
  }

  @Implementation
  protected static long Road_getHorList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getHorList", "XYCurveElementArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getJdHorList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getJdHorList", "JDElementArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getVerList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getVerList", "VerticalElementArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static int Road_getVerPosition(long jarg1, Road jarg1_) {
    return NativeHeap.i(NativeHeap.call("Road_getVerPosition", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setVerPosition(long jarg1, Road jarg1_, int jarg2) {
    NativeHeap.call("Road_setVerPosition", null, jarg1, new String[]{"verPosition"}, jarg2);
  }

  @Implementation
  protected static double Road_getVerOffset(long jarg1, Road jarg1_) {
    return NativeHeap.d(NativeHeap.call("Road_getVerOffset", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setVerOffset(long jarg1, Road jarg1_, double jarg2) {
    NativeHeap.call("Road_setVerOffset", null, jarg1, new String[]{"verOffset"}, jarg2);
  }

  @Implementation
  protected static long Road_getBreakChainList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getBreakChainList", "BreakChainArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getBridges(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getBridges", "BridgeArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getPierTemplates(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getPierTemplates", "PierTemplateArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getControlPointList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getControlPointList", "PointArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getMiddleLineOffsetList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getMiddleLineOffsetList", "MiddleLineOffsetArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getLeftPlateList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getLeftPlateList", "PlateArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getRightPlateList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getRightPlateList", "PlateArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getCutScsList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getCutScsList", "SCSArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getFillScsList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getFillScsList", "SCSArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getLeftCutMatchingList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getLeftCutMatchingList", "ScsMatchingArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getLeftFillMatchingList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getLeftFillMatchingList", "ScsMatchingArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getRightCutMatchingList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getRightCutMatchingList", "ScsMatchingArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getRightFillMatchingList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getRightFillMatchingList", "ScsMatchingArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getChuzhiTcsList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getChuzhiTcsList", "TCSArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getChuzhiTcsFeaturePointList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getChuzhiTcsFeaturePointList", "TcsFeaturePointArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getChuzhiMatchingList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getChuzhiMatchingList", "TcsMatchingArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getErchenTcsList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getErchenTcsList", "TCSArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getErchenTcsFeaturePointList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getErchenTcsFeaturePointList", "TcsFeaturePointArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getErchenMatchingList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getErchenMatchingList", "TcsMatchingArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getKaiwaTcsList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getKaiwaTcsList", "TCSArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getKaiwaTcsFeaturePointList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getKaiwaTcsFeaturePointList", "TcsFeaturePointArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getKaiwaMatchingList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getKaiwaMatchingList", "TcsMatchingArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static double Road_getMaxTcsRotateSlope(long jarg1, Road jarg1_) {
    return NativeHeap.d(NativeHeap.call("Road_getMaxTcsRotateSlope", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setMaxTcsRotateSlope(long jarg1, Road jarg1_, double jarg2) {
    NativeHeap.call("Road_setMaxTcsRotateSlope", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static double Road_getMinTcsRotateSlope(long jarg1, Road jarg1_) {
    return NativeHeap.d(NativeHeap.call("Road_getMinTcsRotateSlope", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setMinTcsRotateSlope(long jarg1, Road jarg1_, double jarg2) {
    NativeHeap.call("Road_setMinTcsRotateSlope", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static int Road_getTcsRotateUpDownType(long jarg1, Road jarg1_) {
    return NativeHeap.i(NativeHeap.call("Road_getTcsRotateUpDownType", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setTcsRotateUpDownType(long jarg1, Road jarg1_, int jarg2) {
    NativeHeap.call("Road_setTcsRotateUpDownType", null, jarg1, new String[]{"tcsType"}, jarg2);
  }

  @Implementation
  protected static double Road_getSubwayCenterRulerHd(long jarg1, Road jarg1_) {
    return NativeHeap.d(NativeHeap.call("Road_getSubwayCenterRulerHd", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setSubwayCenterRulerHd(long jarg1, Road jarg1_, double jarg2) {
    NativeHeap.call("Road_setSubwayCenterRulerHd", null, jarg1, new String[]{"hd"}, jarg2);
  }

  @Implementation
  protected static double Road_getSubwayCenterVerHd(long jarg1, Road jarg1_) {
    return NativeHeap.d(NativeHeap.call("Road_getSubwayCenterVerHd", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setSubwayCenterVerHd(long jarg1, Road jarg1_, double jarg2) {
    NativeHeap.call("Road_setSubwayCenterVerHd", null, jarg1, new String[]{"hd"}, jarg2);
  }

  @Implementation
  protected static long Road_getSubwayCenterUpDownList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getSubwayCenterUpDownList", "SubwayCenterUpDownArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean Road_isSubwayFeatureOptimize(long jarg1, Road jarg1_) {
    return NativeHeap.z(NativeHeap.call("Road_isSubwayFeatureOptimize", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setSubwayFeatureOptimize(long jarg1, Road jarg1_, boolean jarg2) {
    NativeHeap.call("Road_setSubwayFeatureOptimize", null, jarg1, new String[]{"isOptimize"}, jarg2);
  }

  @Implementation
  protected static double Road_getSubwayFeatureOptimizeThreshold(long jarg1, Road jarg1_) {
    return NativeHeap.d(NativeHeap.call("Road_getSubwayFeatureOptimizeThreshold", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setSubwayFeatureOptimizeThreshold(long jarg1, Road jarg1_, double jarg2) {
    NativeHeap.call("Road_setSubwayFeatureOptimizeThreshold", null, jarg1, new String[]{"threshold"}, jarg2);
  }

  @Implementation
  protected static double Road_getSubwayMileageThreshold(long jarg1, Road jarg1_) {
    return NativeHeap.d(NativeHeap.call("Road_getSubwayMileageThreshold", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setSubwayMileageThreshold(long jarg1, Road jarg1_, double jarg2) {
    NativeHeap.call("Road_setSubwayMileageThreshold", null, jarg1, new String[]{"threshold"}, jarg2);
  }

  @Implementation
  protected static int Road_getSubwayScanExportKType(long jarg1, Road jarg1_) {
    return NativeHeap.i(NativeHeap.call("Road_getSubwayScanExportKType", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setSubwayScanExportKType(long jarg1, Road jarg1_, int jarg2) {
    NativeHeap.call("Road_setSubwayScanExportKType", null, jarg1, new String[]{"kType"}, jarg2);
  }

  @Implementation
  protected static int Road_getSubwayScanHeightBase(long jarg1, Road jarg1_) {
    return NativeHeap.i(NativeHeap.call("Road_getSubwayScanHeightBase", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setSubwayScanHeightBase(long jarg1, Road jarg1_, int jarg2) {
    NativeHeap.call("Road_setSubwayScanHeightBase", null, jarg1, new String[]{"base"}, jarg2);
  }

  @Implementation
  protected static int Road_getSubwayScanMiddleBase(long jarg1, Road jarg1_) {
    return NativeHeap.i(NativeHeap.call("Road_getSubwayScanMiddleBase", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setSubwayScanMiddleBase(long jarg1, Road jarg1_, int jarg2) {
    NativeHeap.call("Road_setSubwayScanMiddleBase", null, jarg1, new String[]{"base"}, jarg2);
  }

  @Implementation
  protected static double Road_getSubwaySegmentInnerDiameter(long jarg1, Road jarg1_) {
    return NativeHeap.d(NativeHeap.call("Road_getSubwaySegmentInnerDiameter", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setSubwaySegmentInnerDiameter(long jarg1, Road jarg1_, double jarg2) {
    NativeHeap.call("Road_setSubwaySegmentInnerDiameter", null, jarg1, new String[]{"diameter"}, jarg2);
  }

  @Implementation
  protected static double Road_getSubwaySegmentThickness(long jarg1, Road jarg1_) {
    return NativeHeap.d(NativeHeap.call("Road_getSubwaySegmentThickness", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setSubwaySegmentThickness(long jarg1, Road jarg1_, double jarg2) {
    NativeHeap.call("Road_setSubwaySegmentThickness", null, jarg1, new String[]{"thickness"}, jarg2);
  }

  @Implementation
  protected static double Road_getSubwaySegmentWidth(long jarg1, Road jarg1_) {
    return NativeHeap.d(NativeHeap.call("Road_getSubwaySegmentWidth", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setSubwaySegmentWidth(long jarg1, Road jarg1_, double jarg2) {
    NativeHeap.call("Road_setSubwaySegmentWidth", "BasePoint", jarg1, new String[]{"width"}, jarg2);
  }

  @Implementation
  protected static long Road_getTbmFrontReferencePoint(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getTbmFrontReferencePoint", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_setTbmFrontReferencePoint__SWIG_0(long jarg1, Road jarg1_, double jarg2, double jarg3) {
    return NativeHeap.j(NativeHeap.call("Road_setTbmFrontReferencePoint__SWIG_0", "BasePoint", jarg1, new String[]{"x", "y"}, jarg2, jarg3));
  }

  @Implementation
  protected static long Road_setTbmFrontReferencePoint__SWIG_1(long jarg1, Road jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("Road_setTbmFrontReferencePoint__SWIG_1", "BasePoint", jarg1, new String[]{"x", "y", "z"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long Road_getTbmRearReferencePoint(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getTbmRearReferencePoint", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_setTbmRearReferencePoint__SWIG_0(long jarg1, Road jarg1_, double jarg2, double jarg3) {
    return NativeHeap.j(NativeHeap.call("Road_setTbmRearReferencePoint__SWIG_0", "BasePoint", jarg1, new String[]{"x", "y"}, jarg2, jarg3));
  }

  @Implementation
  protected static long Road_setTbmRearReferencePoint__SWIG_1(long jarg1, Road jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("Road_setTbmRearReferencePoint__SWIG_1", "BasePoint", jarg1, new String[]{"x", "y", "z"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static double Road_getTbmInitRotate(long jarg1, Road jarg1_) {
    return NativeHeap.d(NativeHeap.call("Road_getTbmInitRotate", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static void Road_setTbmInitRotate(long jarg1, Road jarg1_, double jarg2) {
    NativeHeap.call("Road_setTbmInitRotate", "BasePoint", jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static long Road_getTbmReferencePointList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getTbmReferencePointList", "TbmReferencePointArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long Road_getTunnelEmbeddedPartList(long jarg1, Road jarg1_) {
    return NativeHeap.j(NativeHeap.call("Road_getTunnelEmbeddedPartList", "TunnelEmbeddedPartArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static String Road_customData(long jarg1, Road jarg1_, String jarg2) {
    return NativeHeap.s(NativeHeap.call("Road_customData", null, jarg1, new String[]{"key"}, jarg2));
  }

  @Implementation
  protected static boolean Road_putCustomData(long jarg1, Road jarg1_, String jarg2, String jarg3) {
    return NativeHeap.z(NativeHeap.call("Road_putCustomData", null, jarg1, new String[]{"key", "value"}, jarg2, jarg3));
  }

  @Implementation
  protected static boolean Road_read(long jarg1, Road jarg1_, String jarg2) {
    return NativeHeap.z(NativeHeap.call("Road_read", null, jarg1, new String[]{"jsonPath"}, jarg2));
  }

  @Implementation
  protected static void Road_save(long jarg1, Road jarg1_, String jarg2) {
    NativeHeap.call("Road_save", null, jarg1, new String[]{"jsonPath"}, jarg2);
  }

  @Implementation
  protected static void Road_parseFromJson(long jarg1, Road jarg1_, String jarg2) {
    NativeHeap.call("Road_parseFromJson", null, jarg1, new String[]{"json"}, jarg2);
  }

  @Implementation
  protected static String Road_toJson(long jarg1, Road jarg1_) {
    return NativeHeap.s(NativeHeap.call("Road_toJson", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_Road(long jarg1) {
    NativeHeap.call("delete_Road", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }
}
