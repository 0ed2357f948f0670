/*
 * Each method passes NativeHeap.call the entry-point name, a result type name or null, the
 * receiver pointer (0L for constructors and deletes) and an array naming the arguments that follow
 * in the same order. The PointValueArray and PointValue wrapper parameters are never passed on;
 * only their pointers are.
 */
package shadows.bccore;

import cn.fenralio.surveyor.model.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library libbc-core behind cn.fenralio.surveyor.model.bcSystem
 * (generated from its native declarations): every entry point goes to NativeHeap, which keeps the
 * objects in a handle table.
 */
@Implements(className = "cn.fenralio.surveyor.model.bcSystem", isInAndroidSdk = false)
public class ShadowBcSystem {

  @Implementation
  protected static long PointValueArray_add__SWIG_0(long ptr, PointValueArray array) {
    return NativeHeap.j(NativeHeap.call("PointValueArray_add__SWIG_0", "PointValue", ptr, new String[]{}));
  }

  @Implementation
  protected static long PointValueArray_add__SWIG_1(long ptr, PointValueArray array, int index) {
    return NativeHeap.j(NativeHeap.call("PointValueArray_add__SWIG_1", "PointValue", ptr, new String[]{"index"}, index));
  }

  @Implementation
  protected static long PointValueArray_add__SWIG_2(long ptr, PointValueArray array, double x, double y) {
    return NativeHeap.j(NativeHeap.call("PointValueArray_add__SWIG_2", "PointValue", ptr, new String[]{"x", "y"}, x, y));
  }

  @Implementation
  protected static long PointValueArray_add__SWIG_3(long ptr, PointValueArray array, int index, double x, double y) {
    return NativeHeap.j(NativeHeap.call("PointValueArray_add__SWIG_3", "PointValue", ptr, new String[]{"index", "x", "y"}, index, x, y));
  }

  @Implementation
  protected static void PointValueArray_clear(long ptr, PointValueArray array) {
    NativeHeap.call("PointValueArray_clear", null, ptr, new String[]{});
  }

  @Implementation
  protected static boolean PointValueArray_contains(long ptr, PointValueArray array, long pointPtr, PointValue point) {
    return NativeHeap.z(NativeHeap.call("PointValueArray_contains", null, ptr, new String[]{"value"}, NativeHeap.ref(pointPtr)));
  }

  @Implementation
  protected static void delete_PointValue(long ptr) {
    NativeHeap.call("delete_PointValue", null, 0L, new String[]{"ptr"}, ptr);
  }

  @Implementation
  protected static void delete_PointValueArray(long ptr) {
    NativeHeap.call("delete_PointValueArray", null, 0L, new String[]{"ptr"}, ptr);
  }

  @Implementation
  protected static long PointValueArray_get(long ptr, PointValueArray array, int index) {
    return NativeHeap.j(NativeHeap.call("PointValueArray_get", "PointValue", ptr, new String[]{"index"}, index));
  }

  @Implementation
  protected static int PointValueArray_indexOf(long ptr, PointValueArray array, long pointPtr, PointValue point) {
    return NativeHeap.i(NativeHeap.call("PointValueArray_indexOf", null, ptr, new String[]{"value"}, NativeHeap.ref(pointPtr)));
  }

  @Implementation
  protected static boolean PointValueArray_isEmpty(long ptr, PointValueArray array) {
    return NativeHeap.z(NativeHeap.call("PointValueArray_isEmpty", null, ptr, new String[]{}));
  }

  @Implementation
  protected static void PointValueArray_remove(long ptr, PointValueArray array, int index) {
    NativeHeap.call("PointValueArray_remove", "PointValue", ptr, new String[]{"index"}, index);
  }

  @Implementation
  protected static long PointValueArray_set__SWIG_0(long ptr, PointValueArray array, int index) {
    return NativeHeap.j(NativeHeap.call("PointValueArray_set__SWIG_0", "PointValue", ptr, new String[]{"index"}, index));
  }

  @Implementation
  protected static long PointValueArray_set__SWIG_1(long ptr, PointValueArray array, int index, double x, double y) {
    return NativeHeap.j(NativeHeap.call("PointValueArray_set__SWIG_1", "PointValue", ptr, new String[]{"index", "x", "y"}, index, x, y));
  }

  @Implementation
  protected static int PointValueArray_size(long ptr, PointValueArray array) {
    return NativeHeap.i(NativeHeap.call("PointValueArray_size", null, ptr, new String[]{}));
  }

  @Implementation
  protected static long new_PointValue__SWIG_1() {
    return NativeHeap.j(NativeHeap.call("new_PointValue__SWIG_1", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_PointValue__SWIG_2(double x, double y) {
    return NativeHeap.j(NativeHeap.call("new_PointValue__SWIG_2", null, 0L, new String[]{"x", "y"}, x, y));
  }

  @Implementation
  protected static long new_PointValueArray__SWIG_1(long ptr, PointValueArray array) {
    return NativeHeap.j(NativeHeap.call("new_PointValueArray__SWIG_1", null, 0L, new String[]{"array"}, NativeHeap.ref(ptr)));
  }

  @Implementation
  protected static void PointValue_finish(long ptr, PointValue point) {
    NativeHeap.call("PointValue_finish", null, ptr, new String[]{});
  }

  @Implementation
  protected static String PointValue_getLabel(long ptr, PointValue point) {
    return NativeHeap.s(NativeHeap.call("PointValue_getLabel", null, ptr, new String[]{}));
  }

  @Implementation
  protected static double PointValue_getX(long ptr, PointValue point) {
    return NativeHeap.d(NativeHeap.call("PointValue_getX", "PointValue", ptr, new String[]{}));
  }

  @Implementation
  protected static double PointValue_getY(long ptr, PointValue point) {
    return NativeHeap.d(NativeHeap.call("PointValue_getY", "PointValue", ptr, new String[]{}));
  }

  @Implementation
  protected static long PointValue_set(long ptr, PointValue point, double x, double y) {
    return NativeHeap.j(NativeHeap.call("PointValue_set", "PointValue", ptr, new String[]{"x", "y"}, x, y));
  }

  @Implementation
  protected static long PointValue_setLabel(long ptr, PointValue pointValue, String label) {
    return NativeHeap.j(NativeHeap.call("PointValue_setLabel", "PointValue", ptr, new String[]{"str"}, label));
  }

  @Implementation
  protected static long PointValue_setTarget(long ptr, PointValue point, double x, double y) {
    return NativeHeap.j(NativeHeap.call("PointValue_setTarget", "PointValue", ptr, new String[]{"x", "y"}, x, y));
  }

  @Implementation
  protected static void PointValue_update(long ptr, PointValue point, double value) {
    NativeHeap.call("PointValue_update", null, ptr, new String[]{"value"}, value);
  }

  @Implementation
  protected static long new_PointValue__SWIG_0(long ptr, PointValue point) {
    return NativeHeap.j(NativeHeap.call("new_PointValue__SWIG_0", null, 0L, new String[]{"value"}, NativeHeap.ref(ptr)));
  }

  @Implementation
  protected static long new_PointValueArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_PointValueArray__SWIG_0", null, 0L, new String[]{}));
  }
}
