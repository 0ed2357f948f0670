/*
 * Under Robolectric, this class replaces the static native methods of the named JNI class with
 * Java bodies, and it binds to that class by its name. Every method except
 * SubwayCenterUpDown_CHANGE_LINEAR_get, which returns a fixed 0, forwards to NativeHeap.call. Each
 * call passes the operation name, an optional type-name string, the target handle, the parameter
 * names and the arguments. The target handle is 0L for constructors, casts, static checks and
 * deletes; a delete passes its handle as an argument instead. Handle arguments go through
 * NativeHeap.ref, and the Java proxy arguments are never passed on. NativeHeap.j, d, i, z or s
 * converts each result to the declared return type.
 */
package shadows.bccore;

import cn.fenralio.surveyor.model.base.*;
import cn.fenralio.surveyor.model.tcs.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library libbc-core behind cn.fenralio.surveyor.model.tcs.tcsModelsJNI
 * (generated from its native declarations): every entry point goes to NativeHeap, which keeps the
 * objects in a handle table.
 */
@Implements(className = "cn.fenralio.surveyor.model.tcs.tcsModelsJNI", isInAndroidSdk = false)
public class ShadowTcsModelsJNI {

  @Implementation
  protected static long new_MiddleLineOffset() {
    return NativeHeap.j(NativeHeap.call("new_MiddleLineOffset", null, 0L, new String[]{}));
  }

  @Implementation
  protected static double MiddleLineOffset_getBeginK(long jarg1, MiddleLineOffset jarg1_) {
    return NativeHeap.d(NativeHeap.call("MiddleLineOffset_getBeginK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static int MiddleLineOffset_getChangeType(long jarg1, MiddleLineOffset jarg1_) {
    return NativeHeap.i(NativeHeap.call("MiddleLineOffset_getChangeType", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double MiddleLineOffset_getOffset(long jarg1, MiddleLineOffset jarg1_) {
    return NativeHeap.d(NativeHeap.call("MiddleLineOffset_getOffset", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean MiddleLineOffset_isSuddenChange(long jarg1, MiddleLineOffset jarg1_) {
    return NativeHeap.z(NativeHeap.call("MiddleLineOffset_isSuddenChange", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void MiddleLineOffset_setBeginK(long jarg1, MiddleLineOffset jarg1_, double jarg2) {
    NativeHeap.call("MiddleLineOffset_setBeginK", null, jarg1, new String[]{"beginK"}, jarg2);
  }

  @Implementation
  protected static void MiddleLineOffset_setChangeType(long jarg1, MiddleLineOffset jarg1_, int jarg2) {
    NativeHeap.call("MiddleLineOffset_setChangeType", null, jarg1, new String[]{"changeType"}, jarg2);
  }

  @Implementation
  protected static void MiddleLineOffset_setOffset(long jarg1, MiddleLineOffset jarg1_, double jarg2) {
    NativeHeap.call("MiddleLineOffset_setOffset", null, jarg1, new String[]{"offset"}, jarg2);
  }

  @Implementation
  protected static void MiddleLineOffset_setisSuddenChange(long jarg1, MiddleLineOffset jarg1_, boolean jarg2) {
    NativeHeap.call("MiddleLineOffset_setisSuddenChange", null, jarg1, new String[]{"suddenChange"}, jarg2);
  }

  @Implementation
  protected static void delete_MiddleLineOffset(long jarg1) {
    NativeHeap.call("delete_MiddleLineOffset", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_MiddleLineOffsetArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_MiddleLineOffsetArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_MiddleLineOffsetArray__SWIG_1(long jarg1, MiddleLineOffsetArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_MiddleLineOffsetArray__SWIG_1", null, 0L, new String[]{"listPtr"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long MiddleLineOffsetArray_add__SWIG_0(long jarg1, MiddleLineOffsetArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("MiddleLineOffsetArray_add__SWIG_0", "MiddleLineOffset", jarg1, new String[]{}));
  }

  @Implementation
  protected static long MiddleLineOffsetArray_add__SWIG_1(long jarg1, MiddleLineOffsetArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("MiddleLineOffsetArray_add__SWIG_1", "MiddleLineOffset", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long MiddleLineOffsetArray_add__SWIG_2(long jarg1, MiddleLineOffsetArray jarg1_, double jarg2, double jarg3, boolean jarg4, int jarg5) {
    return NativeHeap.j(NativeHeap.call("MiddleLineOffsetArray_add__SWIG_2", "MiddleLineOffset", jarg1, new String[]{"beginK", "offset", "isSuddenChange", "changeType"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long MiddleLineOffsetArray_add__SWIG_3(long jarg1, MiddleLineOffsetArray jarg1_, int jarg2, double jarg3, double jarg4, boolean jarg5, int jarg6) {
    return NativeHeap.j(NativeHeap.call("MiddleLineOffsetArray_add__SWIG_3", "MiddleLineOffset", jarg1, new String[]{"index", "beginK", "offset", "isSuddenChange", "changeType"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static void MiddleLineOffsetArray_clear(long jarg1, MiddleLineOffsetArray jarg1_) {
    NativeHeap.call("MiddleLineOffsetArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean MiddleLineOffsetArray_contains(long jarg1, MiddleLineOffsetArray jarg1_, long jarg2, MiddleLineOffset jarg2_) {
    return NativeHeap.z(NativeHeap.call("MiddleLineOffsetArray_contains", "MiddleLineOffset", jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static long MiddleLineOffsetArray_get(long jarg1, MiddleLineOffsetArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("MiddleLineOffsetArray_get", "MiddleLineOffset", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static int MiddleLineOffsetArray_indexOf(long jarg1, MiddleLineOffsetArray jarg1_, long jarg2, MiddleLineOffset jarg2_) {
    return NativeHeap.i(NativeHeap.call("MiddleLineOffsetArray_indexOf", null, jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static boolean MiddleLineOffsetArray_isEmpty(long jarg1, MiddleLineOffsetArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("MiddleLineOffsetArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void MiddleLineOffsetArray_remove__SWIG_0(long jarg1, MiddleLineOffsetArray jarg1_, int jarg2) {
    NativeHeap.call("MiddleLineOffsetArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void MiddleLineOffsetArray_remove__SWIG_1(long jarg1, MiddleLineOffsetArray jarg1_, long jarg2, MiddleLineOffset jarg2_) {
    NativeHeap.call("MiddleLineOffsetArray_remove__SWIG_1", null, jarg1, new String[]{"value"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long MiddleLineOffsetArray_set__SWIG_0(long jarg1, MiddleLineOffsetArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("MiddleLineOffsetArray_set__SWIG_0", "MiddleLineOffset", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long MiddleLineOffsetArray_set__SWIG_1(long jarg1, MiddleLineOffsetArray jarg1_, int jarg2, double jarg3, double jarg4, boolean jarg5, int jarg6) {
    return NativeHeap.j(NativeHeap.call("MiddleLineOffsetArray_set__SWIG_1", "MiddleLineOffset", jarg1, new String[]{"index", "beginK", "offset", "isSuddenChange", "changeType"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static int MiddleLineOffsetArray_size(long jarg1, MiddleLineOffsetArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("MiddleLineOffsetArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_MiddleLineOffsetArray(long jarg1) {
    NativeHeap.call("delete_MiddleLineOffsetArray", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_SubwayCenterUpDown() {
    return NativeHeap.j(NativeHeap.call("new_SubwayCenterUpDown", null, 0L, new String[]{}));
  }

  @Implementation
  protected static int SubwayCenterUpDown_CHANGE_LINEAR_get() {
    return 0;
  }

  @Implementation
  protected static double SubwayCenterUpDown_getBeginK(long jarg1, SubwayCenterUpDown jarg1_) {
    return NativeHeap.d(NativeHeap.call("SubwayCenterUpDown_getBeginK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static int SubwayCenterUpDown_getChangeType(long jarg1, SubwayCenterUpDown jarg1_) {
    return NativeHeap.i(NativeHeap.call("SubwayCenterUpDown_getChangeType", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double SubwayCenterUpDown_getUpDown(long jarg1, SubwayCenterUpDown jarg1_) {
    return NativeHeap.d(NativeHeap.call("SubwayCenterUpDown_getUpDown", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean SubwayCenterUpDown_isSuddenChange(long jarg1, SubwayCenterUpDown jarg1_) {
    return NativeHeap.z(NativeHeap.call("SubwayCenterUpDown_isSuddenChange", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void SubwayCenterUpDown_setBeginK(long jarg1, SubwayCenterUpDown jarg1_, double jarg2) {
    NativeHeap.call("SubwayCenterUpDown_setBeginK", null, jarg1, new String[]{"beginK"}, jarg2);
  }

  @Implementation
  protected static void SubwayCenterUpDown_setChangeType(long jarg1, SubwayCenterUpDown jarg1_, int jarg2) {
    NativeHeap.call("SubwayCenterUpDown_setChangeType", null, jarg1, new String[]{"changeType"}, jarg2);
  }

  @Implementation
  protected static void SubwayCenterUpDown_setUpDown(long jarg1, SubwayCenterUpDown jarg1_, double jarg2) {
    NativeHeap.call("SubwayCenterUpDown_setUpDown", null, jarg1, new String[]{"UpDown"}, jarg2);
  }

  @Implementation
  protected static void SubwayCenterUpDown_setisSuddenChange(long jarg1, SubwayCenterUpDown jarg1_, boolean jarg2) {
    NativeHeap.call("SubwayCenterUpDown_setisSuddenChange", null, jarg1, new String[]{"suddenChange"}, jarg2);
  }

  @Implementation
  protected static void delete_SubwayCenterUpDown(long jarg1) {
    NativeHeap.call("delete_SubwayCenterUpDown", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_SubwayCenterUpDownArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_SubwayCenterUpDownArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_SubwayCenterUpDownArray__SWIG_1(long jarg1, SubwayCenterUpDownArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_SubwayCenterUpDownArray__SWIG_1", null, 0L, new String[]{"listPtr"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long SubwayCenterUpDownArray_add__SWIG_0(long jarg1, SubwayCenterUpDownArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("SubwayCenterUpDownArray_add__SWIG_0", "SubwayCenterUpDown", jarg1, new String[]{}));
  }

  @Implementation
  protected static long SubwayCenterUpDownArray_add__SWIG_1(long jarg1, SubwayCenterUpDownArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("SubwayCenterUpDownArray_add__SWIG_1", "SubwayCenterUpDown", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long SubwayCenterUpDownArray_add__SWIG_2(long jarg1, SubwayCenterUpDownArray jarg1_, double jarg2, double jarg3, boolean jarg4, int jarg5) {
    return NativeHeap.j(NativeHeap.call("SubwayCenterUpDownArray_add__SWIG_2", "SubwayCenterUpDown", jarg1, new String[]{"beginK", "upDown", "isSuddenChange", "changeType"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long SubwayCenterUpDownArray_add__SWIG_3(long jarg1, SubwayCenterUpDownArray jarg1_, int jarg2, double jarg3, double jarg4, boolean jarg5, int jarg6) {
    return NativeHeap.j(NativeHeap.call("SubwayCenterUpDownArray_add__SWIG_3", "SubwayCenterUpDown", jarg1, new String[]{"index", "beginK", "upDown", "isSuddenChange", "changeType"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static void SubwayCenterUpDownArray_clear(long jarg1, SubwayCenterUpDownArray jarg1_) {
    NativeHeap.call("SubwayCenterUpDownArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean SubwayCenterUpDownArray_contains(long jarg1, SubwayCenterUpDownArray jarg1_, long jarg2, SubwayCenterUpDown jarg2_) {
    return NativeHeap.z(NativeHeap.call("SubwayCenterUpDownArray_contains", "SubwayCenterUpDown", jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static long SubwayCenterUpDownArray_get(long jarg1, SubwayCenterUpDownArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("SubwayCenterUpDownArray_get", "SubwayCenterUpDown", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static int SubwayCenterUpDownArray_indexOf(long jarg1, SubwayCenterUpDownArray jarg1_, long jarg2, SubwayCenterUpDown jarg2_) {
    return NativeHeap.i(NativeHeap.call("SubwayCenterUpDownArray_indexOf", null, jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static boolean SubwayCenterUpDownArray_isEmpty(long jarg1, SubwayCenterUpDownArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("SubwayCenterUpDownArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void SubwayCenterUpDownArray_remove__SWIG_0(long jarg1, SubwayCenterUpDownArray jarg1_, int jarg2) {
    NativeHeap.call("SubwayCenterUpDownArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void SubwayCenterUpDownArray_remove__SWIG_1(long jarg1, SubwayCenterUpDownArray jarg1_, long jarg2, SubwayCenterUpDown jarg2_) {
    NativeHeap.call("SubwayCenterUpDownArray_remove__SWIG_1", null, jarg1, new String[]{"value"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long SubwayCenterUpDownArray_set__SWIG_0(long jarg1, SubwayCenterUpDownArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("SubwayCenterUpDownArray_set__SWIG_0", "SubwayCenterUpDown", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long SubwayCenterUpDownArray_set__SWIG_1(long jarg1, SubwayCenterUpDownArray jarg1_, int jarg2, double jarg3, double jarg4, boolean jarg5, int jarg6) {
    return NativeHeap.j(NativeHeap.call("SubwayCenterUpDownArray_set__SWIG_1", "SubwayCenterUpDown", jarg1, new String[]{"index", "beginK", "upDown", "isSuddenChange", "changeType"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static int SubwayCenterUpDownArray_size(long jarg1, SubwayCenterUpDownArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("SubwayCenterUpDownArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_SubwayCenterUpDownArray(long jarg1) {
    NativeHeap.call("delete_SubwayCenterUpDownArray", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_TCS__SWIG_0(long jarg1, TCS jarg1_, double jarg2, boolean jarg3) {
    return NativeHeap.j(NativeHeap.call("new_TCS__SWIG_0", null, 0L, new String[]{"tcs", "dis", "isOnTCS"}, NativeHeap.ref(jarg1), jarg2, jarg3));
  }

  @Implementation
  protected static long new_TCS__SWIG_1(long jarg1, TCS jarg1_, double jarg2, double jarg3, boolean jarg4) {
    return NativeHeap.j(NativeHeap.call("new_TCS__SWIG_1", null, 0L, new String[]{"tcs", "dis", "defaultOffset", "isOnTCS"}, NativeHeap.ref(jarg1), jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long new_TCS__SWIG_2(long jarg1, TCS jarg1_, long jarg2, BasePoint jarg2_, double jarg3) {
    return NativeHeap.j(NativeHeap.call("new_TCS__SWIG_2", null, 0L, new String[]{"tcs", "refLine", "dis"}, NativeHeap.ref(jarg1), NativeHeap.ref(jarg2), jarg3));
  }

  @Implementation
  protected static long new_TCS__SWIG_3(long jarg1, TCS jarg1_, long jarg2, BasePoint jarg2_, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("new_TCS__SWIG_3", null, 0L, new String[]{"tcs", "refLine", "ratio", "dis"}, NativeHeap.ref(jarg1), NativeHeap.ref(jarg2), jarg3, jarg4));
  }

  @Implementation
  protected static long new_TCS__SWIG_4(long jarg1, TCS jarg1_, double jarg2) {
    return NativeHeap.j(NativeHeap.call("new_TCS__SWIG_4", null, 0L, new String[]{"tcs", "dis"}, NativeHeap.ref(jarg1), jarg2));
  }

  @Implementation
  protected static double TCS_getDefaultMiddleOffset(long jarg1, TCS jarg1_) {
    return NativeHeap.d(NativeHeap.call("TCS_getDefaultMiddleOffset", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static String TCS_getName(long jarg1, TCS jarg1_) {
    return NativeHeap.s(NativeHeap.call("TCS_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static long TCS_getTCSElementList(long jarg1, TCS jarg1_) {
    return NativeHeap.j(NativeHeap.call("TCS_getTCSElementList", "TcsElementArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static void TCS_setDefaultMiddleOffset(long jarg1, TCS jarg1_, double jarg2) {
    NativeHeap.call("TCS_setDefaultMiddleOffset", null, jarg1, new String[]{"offset"}, jarg2);
  }

  @Implementation
  protected static void TCS_setName(long jarg1, TCS jarg1_, String jarg2) {
    NativeHeap.call("TCS_setName", null, jarg1, new String[]{"name"}, jarg2);
  }

  @Implementation
  protected static void delete_TCS(long jarg1) {
    NativeHeap.call("delete_TCS", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_TCSArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_TCSArray__SWIG_0", "TCS", 0L, new String[]{}));
  }

  @Implementation
  protected static long new_TCSArray__SWIG_1(long jarg1, TCSArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_TCSArray__SWIG_1", null, 0L, new String[]{"listPtr"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_0(long jarg1, TCSArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_0", "TCS", jarg1, new String[]{}));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_1(long jarg1, TCSArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_1", "TCS", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_10(long jarg1, TCSArray jarg1_, long jarg2, TCS jarg2_, long jarg3, BasePoint jarg3_, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_10", "TCS", jarg1, new String[]{"tcs", "refLine", "ratio", "dis"}, NativeHeap.ref(jarg2), NativeHeap.ref(jarg3), jarg4, jarg5));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_11(long jarg1, TCSArray jarg1_, int jarg2, long jarg3, TCS jarg3_, long jarg4, BasePoint jarg4_, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_11", "TCS", jarg1, new String[]{"index", "tcs", "refLine", "ratio", "dis"}, jarg2, NativeHeap.ref(jarg3), NativeHeap.ref(jarg4), jarg5, jarg6));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_12(long jarg1, TCSArray jarg1_, long jarg2, TCS jarg2_, double jarg3) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_12", "TCS", jarg1, new String[]{"tcs", "poffset"}, NativeHeap.ref(jarg2), jarg3));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_13(long jarg1, TCSArray jarg1_, int jarg2, long jarg3, TCS jarg3_, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_13", "TCS", jarg1, new String[]{"index", "tcs", "poffset"}, jarg2, NativeHeap.ref(jarg3), jarg4));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_2(long jarg1, TCSArray jarg1_, String jarg2, double jarg3) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_2", "TCS", jarg1, new String[]{"name", "poffset"}, jarg2, jarg3));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_3(long jarg1, TCSArray jarg1_, int jarg2, String jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_3", "TCS", jarg1, new String[]{"index", "name", "poffset"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_4(long jarg1, TCSArray jarg1_, long jarg2, TCS jarg2_, double jarg3, boolean jarg4) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_4", "TCS", jarg1, new String[]{"tcs", "dis", "isOnTCS"}, NativeHeap.ref(jarg2), jarg3, jarg4));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_5(long jarg1, TCSArray jarg1_, int jarg2, long jarg3, TCS jarg3_, double jarg4, boolean jarg5) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_5", "TCS", jarg1, new String[]{"index", "tcs", "dis", "isOnTCS"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_6(long jarg1, TCSArray jarg1_, long jarg2, TCS jarg2_, double jarg3, double jarg4, boolean jarg5) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_6", "TCS", jarg1, new String[]{"tcs", "dis", "poffset", "isOnTCS"}, NativeHeap.ref(jarg2), jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_7(long jarg1, TCSArray jarg1_, int jarg2, long jarg3, TCS jarg3_, double jarg4, double jarg5, boolean jarg6) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_7", "TCS", jarg1, new String[]{"index", "tcs", "dis", "poffset", "isOnTCS"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_8(long jarg1, TCSArray jarg1_, long jarg2, TCS jarg2_, long jarg3, BasePoint jarg3_, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_8", "TCS", jarg1, new String[]{"tcs", "refLine", "ratio"}, NativeHeap.ref(jarg2), NativeHeap.ref(jarg3), jarg4));
  }

  @Implementation
  protected static long TCSArray_add__SWIG_9(long jarg1, TCSArray jarg1_, int jarg2, long jarg3, TCS jarg3_, long jarg4, BasePoint jarg4_, double jarg5) {
    return NativeHeap.j(NativeHeap.call("TCSArray_add__SWIG_9", "TCS", jarg1, new String[]{"index", "tcs", "refLine", "ratio"}, jarg2, NativeHeap.ref(jarg3), NativeHeap.ref(jarg4), jarg5));
  }

  @Implementation
  protected static void TCSArray_clear(long jarg1, TCSArray jarg1_) {
    NativeHeap.call("TCSArray_clear", "TCS", jarg1, new String[]{});
  }

  @Implementation
  protected static boolean TCSArray_contains(long jarg1, TCSArray jarg1_, long jarg2, TCS jarg2_) {
    return NativeHeap.z(NativeHeap.call("TCSArray_contains", "TCS", jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static long TCSArray_get(long jarg1, TCSArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TCSArray_get", "TCS", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static int TCSArray_indexOf(long jarg1, TCSArray jarg1_, long jarg2, TCS jarg2_) {
    return NativeHeap.i(NativeHeap.call("TCSArray_indexOf", null, jarg1, new String[]{"value"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static boolean TCSArray_isEmpty(long jarg1, TCSArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("TCSArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TCSArray_remove(long jarg1, TCSArray jarg1_, int jarg2) {
    NativeHeap.call("TCSArray_remove", "TCS", jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static long TCSArray_set__SWIG_0(long jarg1, TCSArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TCSArray_set__SWIG_0", "TCS", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long TCSArray_set__SWIG_1(long jarg1, TCSArray jarg1_, int jarg2, String jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TCSArray_set__SWIG_1", "TCS", jarg1, new String[]{"index", "name", "perverse"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long TCSArray_set__SWIG_2(long jarg1, TCSArray jarg1_, int jarg2, long jarg3, TCS jarg3_, double jarg4, boolean jarg5) {
    return NativeHeap.j(NativeHeap.call("TCSArray_set__SWIG_2", "TCS", jarg1, new String[]{"index", "tcs", "perverse", "isClear"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5));
  }

  @Implementation
  protected static long TCSArray_set__SWIG_3(long jarg1, TCSArray jarg1_, int jarg2, long jarg3, TCS jarg3_, double jarg4, double jarg5, boolean jarg6) {
    return NativeHeap.j(NativeHeap.call("TCSArray_set__SWIG_3", "TCS", jarg1, new String[]{"index", "tcs", "perverse", "length", "isClear"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long TCSArray_set__SWIG_4(long jarg1, TCSArray jarg1_, int jarg2, long jarg3, TCS jarg3_, long jarg4, BasePoint jarg4_, double jarg5) {
    return NativeHeap.j(NativeHeap.call("TCSArray_set__SWIG_4", "TCS", jarg1, new String[]{"index", "tcs", "refLine", "ratio"}, jarg2, NativeHeap.ref(jarg3), NativeHeap.ref(jarg4), jarg5));
  }

  @Implementation
  protected static long TCSArray_set__SWIG_5(long jarg1, TCSArray jarg1_, int jarg2, long jarg3, TCS jarg3_, long jarg4, BasePoint jarg4_, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("TCSArray_set__SWIG_5", "TCS", jarg1, new String[]{"index", "tcs", "refLine", "ratio", "dis"}, jarg2, NativeHeap.ref(jarg3), NativeHeap.ref(jarg4), jarg5, jarg6));
  }

  @Implementation
  protected static long TCSArray_set__SWIG_6(long jarg1, TCSArray jarg1_, int jarg2, long jarg3, TCS jarg3_, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TCSArray_set__SWIG_6", "TCS", jarg1, new String[]{"index", "tcs", "perverse"}, jarg2, NativeHeap.ref(jarg3), jarg4));
  }

  @Implementation
  protected static int TCSArray_size(long jarg1, TCSArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("TCSArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_TCSArray(long jarg1) {
    NativeHeap.call("delete_TCSArray", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_TbmReferencePoint() {
    return NativeHeap.j(NativeHeap.call("new_TbmReferencePoint", "BasePoint", 0L, new String[]{}));
  }

  @Implementation
  protected static long TbmReferencePoint_getMeasuredPoint(long jarg1, TbmReferencePoint jarg1_) {
    return NativeHeap.j(NativeHeap.call("TbmReferencePoint_getMeasuredPoint", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static String TbmReferencePoint_getName(long jarg1, TbmReferencePoint jarg1_) {
    return NativeHeap.s(NativeHeap.call("TbmReferencePoint_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TbmReferencePoint_getX(long jarg1, TbmReferencePoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("TbmReferencePoint_getX", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TbmReferencePoint_getY(long jarg1, TbmReferencePoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("TbmReferencePoint_getY", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TbmReferencePoint_getZ(long jarg1, TbmReferencePoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("TbmReferencePoint_getZ", "BasePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long TbmReferencePoint_setMeasuredPoint__SWIG_0(long jarg1, TbmReferencePoint jarg1_, double jarg2, double jarg3) {
    return NativeHeap.j(NativeHeap.call("TbmReferencePoint_setMeasuredPoint__SWIG_0", "BasePoint", jarg1, new String[]{"x", "y"}, jarg2, jarg3));
  }

  @Implementation
  protected static long TbmReferencePoint_setMeasuredPoint__SWIG_1(long jarg1, TbmReferencePoint jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TbmReferencePoint_setMeasuredPoint__SWIG_1", "BasePoint", jarg1, new String[]{"x", "y", "z"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static void TbmReferencePoint_setName(long jarg1, TbmReferencePoint jarg1_, String jarg2) {
    NativeHeap.call("TbmReferencePoint_setName", null, jarg1, new String[]{"name"}, jarg2);
  }

  @Implementation
  protected static void TbmReferencePoint_setNullMeasuredPoint(long jarg1, TbmReferencePoint jarg1_) {
    NativeHeap.call("TbmReferencePoint_setNullMeasuredPoint", null, jarg1, new String[]{});
  }

  @Implementation
  protected static void TbmReferencePoint_setX(long jarg1, TbmReferencePoint jarg1_, double jarg2) {
    NativeHeap.call("TbmReferencePoint_setX", null, jarg1, new String[]{"x"}, jarg2);
  }

  @Implementation
  protected static void TbmReferencePoint_setY(long jarg1, TbmReferencePoint jarg1_, double jarg2) {
    NativeHeap.call("TbmReferencePoint_setY", null, jarg1, new String[]{"y"}, jarg2);
  }

  @Implementation
  protected static void TbmReferencePoint_setZ(long jarg1, TbmReferencePoint jarg1_, double jarg2) {
    NativeHeap.call("TbmReferencePoint_setZ", null, jarg1, new String[]{"z"}, jarg2);
  }

  @Implementation
  protected static void delete_TbmReferencePoint(long jarg1) {
    NativeHeap.call("delete_TbmReferencePoint", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_TbmReferencePointArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_TbmReferencePointArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_TbmReferencePointArray__SWIG_1(long jarg1, TbmReferencePointArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_TbmReferencePointArray__SWIG_1", "TbmReferencePoint", 0L, new String[]{"array"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long TbmReferencePointArray_add__SWIG_0(long jarg1, TbmReferencePointArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("TbmReferencePointArray_add__SWIG_0", "TbmReferencePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long TbmReferencePointArray_add__SWIG_1(long jarg1, TbmReferencePointArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TbmReferencePointArray_add__SWIG_1", "TbmReferencePoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long TbmReferencePointArray_add__SWIG_2(long jarg1, TbmReferencePointArray jarg1_, String jarg2, double jarg3, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("TbmReferencePointArray_add__SWIG_2", "TbmReferencePoint", jarg1, new String[]{"name", "designX", "designY", "designZ"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long TbmReferencePointArray_add__SWIG_3(long jarg1, TbmReferencePointArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("TbmReferencePointArray_add__SWIG_3", "TbmReferencePoint", jarg1, new String[]{"index", "name", "designX", "designY", "designZ"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long TbmReferencePointArray_add__SWIG_4(long jarg1, TbmReferencePointArray jarg1_, String jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8) {
    return NativeHeap.j(NativeHeap.call("TbmReferencePointArray_add__SWIG_4", "TbmReferencePoint", jarg1, new String[]{"name", "designX", "designY", "designZ", "measuredX", "measuredY", "measuredZ"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long TbmReferencePointArray_add__SWIG_5(long jarg1, TbmReferencePointArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9) {
    return NativeHeap.j(NativeHeap.call("TbmReferencePointArray_add__SWIG_5", "TbmReferencePoint", jarg1, new String[]{"index", "name", "designX", "designY", "designZ", "measuredX", "measuredY", "measuredZ"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static void TbmReferencePointArray_clear(long jarg1, TbmReferencePointArray jarg1_) {
    NativeHeap.call("TbmReferencePointArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean TbmReferencePointArray_contains(long jarg1, TbmReferencePointArray jarg1_, long jarg2, TbmReferencePoint jarg2_) {
    return NativeHeap.z(NativeHeap.call("TbmReferencePointArray_contains", "TbmReferencePoint", jarg1, new String[]{"elem"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static long TbmReferencePointArray_get(long jarg1, TbmReferencePointArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TbmReferencePointArray_get", "TbmReferencePoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static int TbmReferencePointArray_indexOf(long jarg1, TbmReferencePointArray jarg1_, long jarg2, TbmReferencePoint jarg2_) {
    return NativeHeap.i(NativeHeap.call("TbmReferencePointArray_indexOf", null, jarg1, new String[]{"elem"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static boolean TbmReferencePointArray_isEmpty(long jarg1, TbmReferencePointArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("TbmReferencePointArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TbmReferencePointArray_remove__SWIG_0(long jarg1, TbmReferencePointArray jarg1_, int jarg2) {
    NativeHeap.call("TbmReferencePointArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void TbmReferencePointArray_remove__SWIG_1(long jarg1, TbmReferencePointArray jarg1_, long jarg2, TbmReferencePoint jarg2_) {
    NativeHeap.call("TbmReferencePointArray_remove__SWIG_1", "TbmReferencePoint", jarg1, new String[]{"elem"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long TbmReferencePointArray_set__SWIG_0(long jarg1, TbmReferencePointArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TbmReferencePointArray_set__SWIG_0", "TbmReferencePoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long TbmReferencePointArray_set__SWIG_1(long jarg1, TbmReferencePointArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("TbmReferencePointArray_set__SWIG_1", "TbmReferencePoint", jarg1, new String[]{"index", "name", "designX", "designY", "designZ"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long TbmReferencePointArray_set__SWIG_2(long jarg1, TbmReferencePointArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9) {
    return NativeHeap.j(NativeHeap.call("TbmReferencePointArray_set__SWIG_2", "TbmReferencePoint", jarg1, new String[]{"index", "name", "designX", "designY", "designZ", "measuredX", "measuredY", "measuredZ"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static int TbmReferencePointArray_size(long jarg1, TbmReferencePointArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("TbmReferencePointArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_TbmReferencePointArray(long jarg1) {
    NativeHeap.call("delete_TbmReferencePointArray", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_TcsArcElement() {
    return NativeHeap.j(NativeHeap.call("new_TcsArcElement", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long TcsArcElement_CalPathPoints(long jarg1, TcsArcElement jarg1_, double jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsArcElement_CalPathPoints", "PointValueArray", jarg1, new String[]{"stepLength"}, jarg2));
  }

  @Implementation
  protected static long TcsArcElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("TcsArcElement_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static boolean TcsArcElement_checkTcsType(int jarg1) {
    return NativeHeap.z(NativeHeap.call("TcsArcElement_checkTcsType", null, 0L, new String[]{"type"}, jarg1));
  }

  @Implementation
  protected static long TcsArcElement_dynamic_cast(long jarg1, TcsElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("TcsArcElement_dynamic_cast", "TcsArcElement", 0L, new String[]{"tmpElement"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static double TcsArcElement_getCenterX(long jarg1, TcsArcElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsArcElement_getCenterX", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsArcElement_getCenterY(long jarg1, TcsArcElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsArcElement_getCenterY", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsArcElement_getR(long jarg1, TcsArcElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsArcElement_getR", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsArcElement_getRotate(long jarg1, TcsArcElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsArcElement_getRotate", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsArcElement_isMajorArc(long jarg1, TcsArcElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsArcElement_isMajorArc", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsArcElement_isRight(long jarg1, TcsArcElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsArcElement_isRight", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TcsArcElement_setCenterX(long jarg1, TcsArcElement jarg1_, double jarg2) {
    NativeHeap.call("TcsArcElement_setCenterX", null, jarg1, new String[]{"centerX"}, jarg2);
  }

  @Implementation
  protected static void TcsArcElement_setCenterY(long jarg1, TcsArcElement jarg1_, double jarg2) {
    NativeHeap.call("TcsArcElement_setCenterY", null, jarg1, new String[]{"centerY"}, jarg2);
  }

  @Implementation
  protected static void TcsArcElement_setMajorArc(long jarg1, TcsArcElement jarg1_, boolean jarg2) {
    NativeHeap.call("TcsArcElement_setMajorArc", null, jarg1, new String[]{"isMajorArc"}, jarg2);
  }

  @Implementation
  protected static void TcsArcElement_setR(long jarg1, TcsArcElement jarg1_, double jarg2) {
    NativeHeap.call("TcsArcElement_setR", null, jarg1, new String[]{"r"}, jarg2);
  }

  @Implementation
  protected static void TcsArcElement_setRight(long jarg1, TcsArcElement jarg1_, boolean jarg2) {
    NativeHeap.call("TcsArcElement_setRight", null, jarg1, new String[]{"isRight"}, jarg2);
  }

  @Implementation
  protected static void TcsArcElement_setRotate(long jarg1, TcsArcElement jarg1_, double jarg2) {
    NativeHeap.call("TcsArcElement_setRotate", "TcsArcElement", jarg1, new String[]{"rotate"}, jarg2);
  }

  @Implementation
  protected static void delete_TcsArcElement(long jarg1) {
    NativeHeap.call("delete_TcsArcElement", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_TcsCalResult() {
    return NativeHeap.j(NativeHeap.call("new_TcsCalResult", null, 0L, new String[]{}));
  }

  @Implementation
  protected static double TcsCalResult_getBackBreak(long jarg1, TcsCalResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsCalResult_getBackBreak", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static int TcsCalResult_getCurrentElementIndex(long jarg1, TcsCalResult jarg1_) {
    return NativeHeap.i(NativeHeap.call("TcsCalResult_getCurrentElementIndex", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsCalResult_getDesignX(long jarg1, TcsCalResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsCalResult_getDesignX", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsCalResult_getDesignY(long jarg1, TcsCalResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsCalResult_getDesignY", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsCalResult_getMeasuredX(long jarg1, TcsCalResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsCalResult_getMeasuredX", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsCalResult_getMeasuredY(long jarg1, TcsCalResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsCalResult_getMeasuredY", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsCalResult_getRightLeftMove(long jarg1, TcsCalResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsCalResult_getRightLeftMove", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsCalResult_getUpDownMove(long jarg1, TcsCalResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsCalResult_getUpDownMove", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsCalResult_isBackBreakValid(long jarg1, TcsCalResult jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsCalResult_isBackBreakValid", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsCalResult_isBackBreakVertical(long jarg1, TcsCalResult jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsCalResult_isBackBreakVertical", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsCalResult_isRightLeftMoveValid(long jarg1, TcsCalResult jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsCalResult_isRightLeftMoveValid", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsCalResult_isUpDownMoveValid(long jarg1, TcsCalResult jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsCalResult_isUpDownMoveValid", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TcsCalResult_setBackBreak(long jarg1, TcsCalResult jarg1_, double jarg2) {
    NativeHeap.call("TcsCalResult_setBackBreak", null, jarg1, new String[]{"backBreak"}, jarg2);
  }

  @Implementation
  protected static void TcsCalResult_setBackBreakValid(long jarg1, TcsCalResult jarg1_, boolean jarg2) {
    NativeHeap.call("TcsCalResult_setBackBreakValid", null, jarg1, new String[]{"backBreakValid"}, jarg2);
  }

  @Implementation
  protected static void TcsCalResult_setBackBreakVertical(long jarg1, TcsCalResult jarg1_, boolean jarg2) {
    NativeHeap.call("TcsCalResult_setBackBreakVertical", null, jarg1, new String[]{"isVertical"}, jarg2);
  }

  @Implementation
  protected static void TcsCalResult_setCurrentElementIndex(long jarg1, TcsCalResult jarg1_, int jarg2) {
    NativeHeap.call("TcsCalResult_setCurrentElementIndex", null, jarg1, new String[]{"currentElementIndex"}, jarg2);
  }

  @Implementation
  protected static void TcsCalResult_setDesignX(long jarg1, TcsCalResult jarg1_, double jarg2) {
    NativeHeap.call("TcsCalResult_setDesignX", null, jarg1, new String[]{"designX"}, jarg2);
  }

  @Implementation
  protected static void TcsCalResult_setDesignY(long jarg1, TcsCalResult jarg1_, double jarg2) {
    NativeHeap.call("TcsCalResult_setDesignY", null, jarg1, new String[]{"designY"}, jarg2);
  }

  @Implementation
  protected static void TcsCalResult_setMeasuredX(long jarg1, TcsCalResult jarg1_, double jarg2) {
    NativeHeap.call("TcsCalResult_setMeasuredX", null, jarg1, new String[]{"measuredX"}, jarg2);
  }

  @Implementation
  protected static void TcsCalResult_setMeasuredY(long jarg1, TcsCalResult jarg1_, double jarg2) {
    NativeHeap.call("TcsCalResult_setMeasuredY", null, jarg1, new String[]{"measuredY"}, jarg2);
  }

  @Implementation
  protected static void TcsCalResult_setRightLeftMove(long jarg1, TcsCalResult jarg1_, double jarg2) {
    NativeHeap.call("TcsCalResult_setRightLeftMove", null, jarg1, new String[]{"rightMove"}, jarg2);
  }

  @Implementation
  protected static void TcsCalResult_setRightLeftMoveValid(long jarg1, TcsCalResult jarg1_, boolean jarg2) {
    NativeHeap.call("TcsCalResult_setRightLeftMoveValid", null, jarg1, new String[]{"rightMoveValid"}, jarg2);
  }

  @Implementation
  protected static void TcsCalResult_setUpDownMove(long jarg1, TcsCalResult jarg1_, double jarg2) {
    NativeHeap.call("TcsCalResult_setUpDownMove", null, jarg1, new String[]{"upDownMove"}, jarg2);
  }

  @Implementation
  protected static void TcsCalResult_setUpDownMoveValid(long jarg1, TcsCalResult jarg1_, boolean jarg2) {
    NativeHeap.call("TcsCalResult_setUpDownMoveValid", null, jarg1, new String[]{"upDownMoveValid"}, jarg2);
  }

  @Implementation
  protected static void delete_TcsCalResult(long jarg1) {
    NativeHeap.call("delete_TcsCalResult", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_TcsCircleElement() {
    return NativeHeap.j(NativeHeap.call("new_TcsCircleElement", "TcsCircleElement", 0L, new String[]{}));
  }

  @Implementation
  protected static long TcsCircleElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("TcsCircleElement_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long TcsCircleElement_dynamic_cast__SWIG_0(long jarg1, TcsArcElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("TcsCircleElement_dynamic_cast__SWIG_0", "TcsCircleElement", 0L, new String[]{"tmpElement"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long TcsCircleElement_dynamic_cast__SWIG_1(long jarg1, TcsElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("TcsCircleElement_dynamic_cast__SWIG_1", "TcsCircleElement", 0L, new String[]{"tmpElement"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static void delete_TcsCircleElement(long jarg1) {
    NativeHeap.call("delete_TcsCircleElement", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_TcsElement() {
    return NativeHeap.j(NativeHeap.call("new_TcsElement", null, 0L, new String[]{}));
  }

  @Implementation
  protected static double TcsElement_getBeginX(long jarg1, TcsElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsElement_getBeginX", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsElement_getBeginY(long jarg1, TcsElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsElement_getBeginY", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsElement_getEndX(long jarg1, TcsElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsElement_getEndX", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsElement_getEndY(long jarg1, TcsElement jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsElement_getEndY", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static int TcsElement_getType(long jarg1, TcsElement jarg1_) {
    return NativeHeap.i(NativeHeap.call("TcsElement_getType", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsElement_isArcBeginCenterRotate(long jarg1, TcsElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsElement_isArcBeginCenterRotate", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsElement_isArcBeginEndRadius(long jarg1, TcsElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsElement_isArcBeginEndRadius", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsElement_isArcBeginEndRotate(long jarg1, TcsElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsElement_isArcBeginEndRotate", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsElement_isArcElement(long jarg1, TcsElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsElement_isArcElement", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsElement_isCircleElement(long jarg1, TcsElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsElement_isCircleElement", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsElement_isLineElement(long jarg1, TcsElement jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsElement_isLineElement", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TcsElement_setBeginX(long jarg1, TcsElement jarg1_, double jarg2) {
    NativeHeap.call("TcsElement_setBeginX", null, jarg1, new String[]{"beginX"}, jarg2);
  }

  @Implementation
  protected static void TcsElement_setBeginY(long jarg1, TcsElement jarg1_, double jarg2) {
    NativeHeap.call("TcsElement_setBeginY", null, jarg1, new String[]{"beginY"}, jarg2);
  }

  @Implementation
  protected static void TcsElement_setEndX(long jarg1, TcsElement jarg1_, double jarg2) {
    NativeHeap.call("TcsElement_setEndX", null, jarg1, new String[]{"endX"}, jarg2);
  }

  @Implementation
  protected static void TcsElement_setEndY(long jarg1, TcsElement jarg1_, double jarg2) {
    NativeHeap.call("TcsElement_setEndY", null, jarg1, new String[]{"endY"}, jarg2);
  }

  @Implementation
  protected static void TcsElement_setType(long jarg1, TcsElement jarg1_, int jarg2) {
    NativeHeap.call("TcsElement_setType", null, jarg1, new String[]{"type"}, jarg2);
  }

  @Implementation
  protected static void delete_TcsElement(long jarg1) {
    NativeHeap.call("delete_TcsElement", null, 0L, new String[]{"jarg1"}, jarg1);
  }

  @Implementation
  protected static long new_TcsElementArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_TcsElementArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_TcsElementArray__SWIG_1(long jarg1, TcsElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_TcsElementArray__SWIG_1", "TcsArcElement", 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long TcsElementArray_addArcElement__SWIG_0(long jarg1, TcsElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addArcElement__SWIG_0", "TcsArcElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long TcsElementArray_addArcElement__SWIG_1(long jarg1, TcsElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addArcElement__SWIG_1", "TcsArcElement", jarg1, new String[]{"location"}, jarg2));
  }

  @Implementation
  protected static long TcsElementArray_addArcElement__SWIG_10(long jarg1, TcsElementArray jarg1_, long jarg2, TcsArcElement jarg2_, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addArcElement__SWIG_10", "TcsArcElement", jarg1, new String[]{"element", "length", "factor"}, NativeHeap.ref(jarg2), jarg3, jarg4));
  }

  @Implementation
  protected static long TcsElementArray_addArcElement__SWIG_11(long jarg1, TcsElementArray jarg1_, int jarg2, long jarg3, TcsArcElement jarg3_, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addArcElement__SWIG_11", "TcsArcElement", jarg1, new String[]{"location", "element", "length", "factor"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5));
  }

  @Implementation
  protected static long TcsElementArray_addArcElement__SWIG_2(long jarg1, TcsElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addArcElement__SWIG_2", "TcsArcElement", jarg1, new String[]{"startPoint", "endPoint", "radius", "startLatitude", "startLongitude"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long TcsElementArray_addArcElement__SWIG_3(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addArcElement__SWIG_3", "TcsArcElement", jarg1, new String[]{"location", "startPoint", "endPoint", "radius", "startLatitude", "startLongitude"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long TcsElementArray_addArcElement__SWIG_4(long jarg1, TcsElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, boolean jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addArcElement__SWIG_4", "TcsArcElement", jarg1, new String[]{"startPoint", "endPoint", "radius", "startLatitude", "startLongitude", "clockwise", "bclothoid"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long TcsElementArray_addArcElement__SWIG_5(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, boolean jarg8, boolean jarg9) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addArcElement__SWIG_5", "TcsArcElement", jarg1, new String[]{"location", "startPoint", "endPoint", "radius", "startLatitude", "startLongitude", "clockwise", "bclothoid"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long TcsElementArray_addArcElement__SWIG_6(long jarg1, TcsElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, boolean jarg7) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addArcElement__SWIG_6", "TcsArcElement", jarg1, new String[]{"startPoint", "endPoint", "radius", "startLatitude", "startLongitude", "clockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long TcsElementArray_addArcElement__SWIG_7(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addArcElement__SWIG_7", "TcsArcElement", jarg1, new String[]{"location", "startPoint", "endPoint", "radius", "startLatitude", "startLongitude", "clockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long TcsElementArray_addArcElement__SWIG_8(long jarg1, TcsElementArray jarg1_, long jarg2, TcsArcElement jarg2_, double jarg3) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addArcElement__SWIG_8", "TcsArcElement", jarg1, new String[]{"element", "length"}, NativeHeap.ref(jarg2), jarg3));
  }

  @Implementation
  protected static long TcsElementArray_addArcElement__SWIG_9(long jarg1, TcsElementArray jarg1_, int jarg2, long jarg3, TcsArcElement jarg3_, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addArcElement__SWIG_9", "TcsArcElement", jarg1, new String[]{"location", "element", "length"}, jarg2, NativeHeap.ref(jarg3), jarg4));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_0(long jarg1, TcsElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_0", "TcsCircleElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_1(long jarg1, TcsElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_1", "TcsCircleElement", jarg1, new String[]{"location"}, jarg2));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_10(long jarg1, TcsElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, boolean jarg7) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_10", "TcsCircleElement", jarg1, new String[]{"x", "y", "radius", "startAngle", "endAngle", "clockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_11(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_11", "TcsCircleElement", jarg1, new String[]{"location", "x", "y", "radius", "startAngle", "endAngle", "clockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_12(long jarg1, TcsElementArray jarg1_, long jarg2, TcsCircleElement jarg2_, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_12", "TcsCircleElement", jarg1, new String[]{"element", "length", "factor"}, NativeHeap.ref(jarg2), jarg3, jarg4));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_13(long jarg1, TcsElementArray jarg1_, int jarg2, long jarg3, TcsCircleElement jarg3_, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_13", "TcsCircleElement", jarg1, new String[]{"location", "element", "length", "factor"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_2(long jarg1, TcsElementArray jarg1_, double jarg2, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_2", "TcsCircleElement", jarg1, new String[]{"x", "y", "radius"}, jarg2, jarg3, jarg4));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_3(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_3", "TcsCircleElement", jarg1, new String[]{"location", "x", "y", "radius"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_4(long jarg1, TcsElementArray jarg1_, long jarg2, TcsCircleElement jarg2_, double jarg3) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_4", "TcsCircleElement", jarg1, new String[]{"element", "length"}, NativeHeap.ref(jarg2), jarg3));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_5(long jarg1, TcsElementArray jarg1_, int jarg2, long jarg3, TcsCircleElement jarg3_, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_5", "TcsCircleElement", jarg1, new String[]{"location", "element", "length"}, jarg2, NativeHeap.ref(jarg3), jarg4));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_6(long jarg1, TcsElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_6", "TcsCircleElement", jarg1, new String[]{"x", "y", "radius", "startAngle", "endAngle"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_7(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_7", "TcsCircleElement", jarg1, new String[]{"location", "x", "y", "radius", "startAngle", "endAngle"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_8(long jarg1, TcsElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, boolean jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_8", "TcsCircleElement", jarg1, new String[]{"x", "y", "radius", "startAngle", "endAngle", "clockwise", "bclothoid"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long TcsElementArray_addCircleElement__SWIG_9(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, boolean jarg8, boolean jarg9) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addCircleElement__SWIG_9", "TcsCircleElement", jarg1, new String[]{"location", "x", "y", "radius", "startAngle", "endAngle", "clockwise", "bclothoid"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long TcsElementArray_addLineElement__SWIG_0(long jarg1, TcsElementArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addLineElement__SWIG_0", "TcsLineElement", jarg1, new String[]{}));
  }

  @Implementation
  protected static long TcsElementArray_addLineElement__SWIG_1(long jarg1, TcsElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addLineElement__SWIG_1", "TcsLineElement", jarg1, new String[]{"location"}, jarg2));
  }

  @Implementation
  protected static long TcsElementArray_addLineElement__SWIG_2(long jarg1, TcsElementArray jarg1_, double jarg2, double jarg3, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addLineElement__SWIG_2", "TcsLineElement", jarg1, new String[]{"x1", "y1", "x2", "y2"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long TcsElementArray_addLineElement__SWIG_3(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addLineElement__SWIG_3", "TcsLineElement", jarg1, new String[]{"location", "x1", "y1", "x2", "y2"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long TcsElementArray_addLineElement__SWIG_4(long jarg1, TcsElementArray jarg1_, long jarg2, TcsLineElement jarg2_, double jarg3) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addLineElement__SWIG_4", "TcsLineElement", jarg1, new String[]{"element", "length"}, NativeHeap.ref(jarg2), jarg3));
  }

  @Implementation
  protected static long TcsElementArray_addLineElement__SWIG_5(long jarg1, TcsElementArray jarg1_, int jarg2, long jarg3, TcsLineElement jarg3_, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addLineElement__SWIG_5", "TcsLineElement", jarg1, new String[]{"location", "element", "length"}, jarg2, NativeHeap.ref(jarg3), jarg4));
  }

  @Implementation
  protected static long TcsElementArray_addLineElement__SWIG_6(long jarg1, TcsElementArray jarg1_, long jarg2, TcsLineElement jarg2_, double jarg3, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addLineElement__SWIG_6", "TcsLineElement", jarg1, new String[]{"element", "length", "factor"}, NativeHeap.ref(jarg2), jarg3, jarg4));
  }

  @Implementation
  protected static long TcsElementArray_addLineElement__SWIG_7(long jarg1, TcsElementArray jarg1_, int jarg2, long jarg3, TcsLineElement jarg3_, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_addLineElement__SWIG_7", "TcsLineElement", jarg1, new String[]{"location", "element", "length", "factor"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5));
  }

  @Implementation
  protected static void TcsElementArray_clear(long jarg1, TcsElementArray jarg1_) {
    NativeHeap.call("TcsElementArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean TcsElementArray_contains(long jarg1, TcsElementArray jarg1_, long jarg2, TcsElement jarg2_) {
    return NativeHeap.z(NativeHeap.call("TcsElementArray_contains", null, jarg1, new String[]{"object"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static long TcsElementArray_get(long jarg1, TcsElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_get", "TcsElement", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static int TcsElementArray_indexOf(long jarg1, TcsElementArray jarg1_, long jarg2, TcsElement jarg2_) {
    return NativeHeap.i(NativeHeap.call("TcsElementArray_indexOf", null, jarg1, new String[]{"object"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static boolean TcsElementArray_isEmpty(long jarg1, TcsElementArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsElementArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TcsElementArray_remove__SWIG_0(long jarg1, TcsElementArray jarg1_, int jarg2) {
    NativeHeap.call("TcsElementArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void TcsElementArray_remove__SWIG_1(long jarg1, TcsElementArray jarg1_, long jarg2, TcsElement jarg2_) {
    NativeHeap.call("TcsElementArray_remove__SWIG_1", null, jarg1, new String[]{"object"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long TcsElementArray_setArcElement__SWIG_0(long jarg1, TcsElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setArcElement__SWIG_0", "TcsArcElement", jarg1, new String[]{"location"}, jarg2));
  }

  @Implementation
  protected static long TcsElementArray_setArcElement__SWIG_1(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setArcElement__SWIG_1", "TcsArcElement", jarg1, new String[]{"location", "startPoint", "endPoint", "radius", "startLatitude", "startLongitude"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long TcsElementArray_setArcElement__SWIG_2(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, boolean jarg8, boolean jarg9) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setArcElement__SWIG_2", "TcsArcElement", jarg1, new String[]{"location", "startPoint", "endPoint", "radius", "startLatitude", "startLongitude", "clockwise", "bclothoid"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long TcsElementArray_setArcElement__SWIG_3(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setArcElement__SWIG_3", "TcsArcElement", jarg1, new String[]{"location", "startPoint", "endPoint", "radius", "startLatitude", "startLongitude", "clockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long TcsElementArray_setArcElement__SWIG_4(long jarg1, TcsElementArray jarg1_, int jarg2, long jarg3, TcsArcElement jarg3_, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setArcElement__SWIG_4", "TcsArcElement", jarg1, new String[]{"location", "element", "length"}, jarg2, NativeHeap.ref(jarg3), jarg4));
  }

  @Implementation
  protected static long TcsElementArray_setArcElement__SWIG_5(long jarg1, TcsElementArray jarg1_, int jarg2, long jarg3, TcsArcElement jarg3_, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setArcElement__SWIG_5", "TcsArcElement", jarg1, new String[]{"location", "element", "length", "factor"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5));
  }

  @Implementation
  protected static long TcsElementArray_setCircleElement__SWIG_0(long jarg1, TcsElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setCircleElement__SWIG_0", "TcsCircleElement", jarg1, new String[]{"location"}, jarg2));
  }

  @Implementation
  protected static long TcsElementArray_setCircleElement__SWIG_1(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setCircleElement__SWIG_1", "TcsCircleElement", jarg1, new String[]{"location", "x", "y", "radius"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long TcsElementArray_setCircleElement__SWIG_2(long jarg1, TcsElementArray jarg1_, int jarg2, long jarg3, TcsCircleElement jarg3_, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setCircleElement__SWIG_2", "TcsCircleElement", jarg1, new String[]{"location", "element", "length"}, jarg2, NativeHeap.ref(jarg3), jarg4));
  }

  @Implementation
  protected static long TcsElementArray_setCircleElement__SWIG_3(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setCircleElement__SWIG_3", "TcsCircleElement", jarg1, new String[]{"location", "x", "y", "radius", "startAngle", "endAngle"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  protected static long TcsElementArray_setCircleElement__SWIG_4(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, boolean jarg8, boolean jarg9) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setCircleElement__SWIG_4", "TcsCircleElement", jarg1, new String[]{"location", "x", "y", "radius", "startAngle", "endAngle", "clockwise", "bclothoid"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static long TcsElementArray_setCircleElement__SWIG_5(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setCircleElement__SWIG_5", "TcsCircleElement", jarg1, new String[]{"location", "x", "y", "radius", "startAngle", "endAngle", "clockwise"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long TcsElementArray_setCircleElement__SWIG_6(long jarg1, TcsElementArray jarg1_, int jarg2, long jarg3, TcsCircleElement jarg3_, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setCircleElement__SWIG_6", "TcsCircleElement", jarg1, new String[]{"location", "element", "length", "factor"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5));
  }

  @Implementation
  protected static long TcsElementArray_setLineElement__SWIG_0(long jarg1, TcsElementArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setLineElement__SWIG_0", "TcsLineElement", jarg1, new String[]{"location"}, jarg2));
  }

  @Implementation
  protected static long TcsElementArray_setLineElement__SWIG_1(long jarg1, TcsElementArray jarg1_, int jarg2, double jarg3, double jarg4, double jarg5, double jarg6) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setLineElement__SWIG_1", "TcsLineElement", jarg1, new String[]{"location", "x1", "y1", "x2", "y2"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static long TcsElementArray_setLineElement__SWIG_2(long jarg1, TcsElementArray jarg1_, int jarg2, long jarg3, TcsLineElement jarg3_, double jarg4) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setLineElement__SWIG_2", "TcsLineElement", jarg1, new String[]{"location", "element", "length"}, jarg2, NativeHeap.ref(jarg3), jarg4));
  }

  @Implementation
  protected static long TcsElementArray_setLineElement__SWIG_3(long jarg1, TcsElementArray jarg1_, int jarg2, long jarg3, TcsLineElement jarg3_, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("TcsElementArray_setLineElement__SWIG_3", "TcsLineElement", jarg1, new String[]{"location", "element", "length", "factor"}, jarg2, NativeHeap.ref(jarg3), jarg4, jarg5));
  }

  @Implementation
  protected static int TcsElementArray_size(long jarg1, TcsElementArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("TcsElementArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_TcsElementArray(long jarg1) {
    NativeHeap.call("delete_TcsElementArray", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_TcsFeaturePoint() {
    return NativeHeap.j(NativeHeap.call("new_TcsFeaturePoint", null, 0L, new String[]{}));
  }

  @Implementation
  protected static double TcsFeaturePoint_getHeightDiff(long jarg1, TcsFeaturePoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsFeaturePoint_getHeightDiff", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsFeaturePoint_getMiddleD(long jarg1, TcsFeaturePoint jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsFeaturePoint_getMiddleD", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static String TcsFeaturePoint_getName(long jarg1, TcsFeaturePoint jarg1_) {
    return NativeHeap.s(NativeHeap.call("TcsFeaturePoint_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsFeaturePoint_isMirror(long jarg1, TcsFeaturePoint jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsFeaturePoint_isMirror", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TcsFeaturePoint_setHeightDiff(long jarg1, TcsFeaturePoint jarg1_, double jarg2) {
    NativeHeap.call("TcsFeaturePoint_setHeightDiff", null, jarg1, new String[]{"diff"}, jarg2);
  }

  @Implementation
  protected static void TcsFeaturePoint_setIsMirror(long jarg1, TcsFeaturePoint jarg1_, boolean jarg2) {
    NativeHeap.call("TcsFeaturePoint_setIsMirror", null, jarg1, new String[]{"is_mirror"}, jarg2);
  }

  @Implementation
  protected static void TcsFeaturePoint_setMiddleD(long jarg1, TcsFeaturePoint jarg1_, double jarg2) {
    NativeHeap.call("TcsFeaturePoint_setMiddleD", null, jarg1, new String[]{"middleD"}, jarg2);
  }

  @Implementation
  protected static void TcsFeaturePoint_setName(long jarg1, TcsFeaturePoint jarg1_, String jarg2) {
    NativeHeap.call("TcsFeaturePoint_setName", null, jarg1, new String[]{"name"}, jarg2);
  }

  @Implementation
  protected static void delete_TcsFeaturePoint(long jarg1) {
    NativeHeap.call("delete_TcsFeaturePoint", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_TcsFeaturePointArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_TcsFeaturePointArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_TcsFeaturePointArray__SWIG_1(long jarg1, TcsFeaturePointArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_TcsFeaturePointArray__SWIG_1", "TcsFeaturePoint", 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long TcsFeaturePointArray_add__SWIG_0(long jarg1, TcsFeaturePointArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("TcsFeaturePointArray_add__SWIG_0", "TcsFeaturePoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long TcsFeaturePointArray_add__SWIG_1(long jarg1, TcsFeaturePointArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsFeaturePointArray_add__SWIG_1", "TcsFeaturePoint", jarg1, new String[]{"location"}, jarg2));
  }

  @Implementation
  protected static long TcsFeaturePointArray_add__SWIG_2(long jarg1, TcsFeaturePointArray jarg1_, String jarg2, double jarg3, double jarg4, boolean jarg5) {
    return NativeHeap.j(NativeHeap.call("TcsFeaturePointArray_add__SWIG_2", "TcsFeaturePoint", jarg1, new String[]{"name", "middleD", "heightDiff", "isMirror"}, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static long TcsFeaturePointArray_add__SWIG_3(long jarg1, TcsFeaturePointArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, boolean jarg6) {
    return NativeHeap.j(NativeHeap.call("TcsFeaturePointArray_add__SWIG_3", "TcsFeaturePoint", jarg1, new String[]{"location", "name", "middleD", "heightDiff", "isMirror"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static void TcsFeaturePointArray_clear(long jarg1, TcsFeaturePointArray jarg1_) {
    NativeHeap.call("TcsFeaturePointArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean TcsFeaturePointArray_contains(long jarg1, TcsFeaturePointArray jarg1_, long jarg2, TcsFeaturePoint jarg2_) {
    return NativeHeap.z(NativeHeap.call("TcsFeaturePointArray_contains", null, jarg1, new String[]{"object"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static long TcsFeaturePointArray_get(long jarg1, TcsFeaturePointArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsFeaturePointArray_get", "TcsFeaturePoint", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static int TcsFeaturePointArray_indexOf(long jarg1, TcsFeaturePointArray jarg1_, long jarg2, TcsFeaturePoint jarg2_) {
    return NativeHeap.i(NativeHeap.call("TcsFeaturePointArray_indexOf", null, jarg1, new String[]{"object"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static boolean TcsFeaturePointArray_isEmpty(long jarg1, TcsFeaturePointArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsFeaturePointArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TcsFeaturePointArray_remove__SWIG_0(long jarg1, TcsFeaturePointArray jarg1_, int jarg2) {
    NativeHeap.call("TcsFeaturePointArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void TcsFeaturePointArray_remove__SWIG_1(long jarg1, TcsFeaturePointArray jarg1_, long jarg2, TcsFeaturePoint jarg2_) {
    NativeHeap.call("TcsFeaturePointArray_remove__SWIG_1", null, jarg1, new String[]{"object"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long TcsFeaturePointArray_set__SWIG_0(long jarg1, TcsFeaturePointArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsFeaturePointArray_set__SWIG_0", "TcsFeaturePoint", jarg1, new String[]{"location"}, jarg2));
  }

  @Implementation
  protected static long TcsFeaturePointArray_set__SWIG_1(long jarg1, TcsFeaturePointArray jarg1_, int jarg2, String jarg3, double jarg4, double jarg5, boolean jarg6) {
    return NativeHeap.j(NativeHeap.call("TcsFeaturePointArray_set__SWIG_1", "TcsFeaturePoint", jarg1, new String[]{"location", "name", "middleD", "heightDiff", "isMirror"}, jarg2, jarg3, jarg4, jarg5, jarg6));
  }

  @Implementation
  protected static int TcsFeaturePointArray_size(long jarg1, TcsFeaturePointArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("TcsFeaturePointArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_TcsFeaturePointArray(long jarg1) {
    NativeHeap.call("delete_TcsFeaturePointArray", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_TcsFeatureWithLimit(String jarg1, double jarg2, double jarg3, double jarg4, double jarg5) {
    return NativeHeap.j(NativeHeap.call("new_TcsFeatureWithLimit", null, 0L, new String[]{"name", "middleD", "heightDiff", "dLimit", "hDiffLimit"}, jarg1, jarg2, jarg3, jarg4, jarg5));
  }

  @Implementation
  protected static double TcsFeatureWithLimit_getDLimit(long jarg1, TcsFeatureWithLimit jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsFeatureWithLimit_getDLimit", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsFeatureWithLimit_getHDiffLimit(long jarg1, TcsFeatureWithLimit jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsFeatureWithLimit_getHDiffLimit", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsFeatureWithLimit_getHeightDiff(long jarg1, TcsFeatureWithLimit jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsFeatureWithLimit_getHeightDiff", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsFeatureWithLimit_getMiddleD(long jarg1, TcsFeatureWithLimit jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsFeatureWithLimit_getMiddleD", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static String TcsFeatureWithLimit_getName(long jarg1, TcsFeatureWithLimit jarg1_) {
    return NativeHeap.s(NativeHeap.call("TcsFeatureWithLimit_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TcsFeatureWithLimit_setDLimit(long jarg1, TcsFeatureWithLimit jarg1_, double jarg2) {
    NativeHeap.call("TcsFeatureWithLimit_setDLimit", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void TcsFeatureWithLimit_setHDiffLimit(long jarg1, TcsFeatureWithLimit jarg1_, double jarg2) {
    NativeHeap.call("TcsFeatureWithLimit_setHDiffLimit", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void TcsFeatureWithLimit_setHeightDiff(long jarg1, TcsFeatureWithLimit jarg1_, double jarg2) {
    NativeHeap.call("TcsFeatureWithLimit_setHeightDiff", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void TcsFeatureWithLimit_setMiddleD(long jarg1, TcsFeatureWithLimit jarg1_, double jarg2) {
    NativeHeap.call("TcsFeatureWithLimit_setMiddleD", null, jarg1, new String[]{"value"}, jarg2);
  }

  @Implementation
  protected static void TcsFeatureWithLimit_setName(long jarg1, TcsFeatureWithLimit jarg1_, String jarg2) {
    NativeHeap.call("TcsFeatureWithLimit_setName", null, jarg1, new String[]{"name"}, jarg2);
  }

  @Implementation
  protected static void delete_TcsFeatureWithLimit(long jarg1) {
    NativeHeap.call("delete_TcsFeatureWithLimit", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_TcsLineElement() {
    return NativeHeap.j(NativeHeap.call("new_TcsLineElement", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long TcsLineElement_CalPathPoints(long jarg1, TcsLineElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("TcsLineElement_CalPathPoints", "PointValueArray", jarg1, new String[]{}));
  }

  @Implementation
  protected static long TcsLineElement_SWIGUpcast(long jarg1) {
    return NativeHeap.j(NativeHeap.call("TcsLineElement_SWIGUpcast", null, 0L, new String[]{"cPtr"}, jarg1));
  }

  @Implementation
  protected static long TcsLineElement_dynamic_cast(long jarg1, TcsElement jarg1_) {
    return NativeHeap.j(NativeHeap.call("TcsLineElement_dynamic_cast", "TcsLineElement", 0L, new String[]{"element"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static void delete_TcsLineElement(long jarg1) {
    NativeHeap.call("delete_TcsLineElement", "TcsLineElement", 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_TcsMatching() {
    return NativeHeap.j(NativeHeap.call("new_TcsMatching", null, 0L, new String[]{}));
  }

  @Implementation
  protected static double TcsMatching_getBeginK(long jarg1, TcsMatching jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsMatching_getBeginK", "TCS", jarg1, new String[]{}));
  }

  @Implementation
  protected static long TcsMatching_getMatchingTcs(long jarg1, TcsMatching jarg1_) {
    return NativeHeap.j(NativeHeap.call("TcsMatching_getMatchingTcs", "TCS", jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TcsMatching_isSuddenChanged(long jarg1, TcsMatching jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsMatching_isSuddenChanged", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TcsMatching_setBeginK(long jarg1, TcsMatching jarg1_, double jarg2) {
    NativeHeap.call("TcsMatching_setBeginK", null, jarg1, new String[]{"beginK"}, jarg2);
  }

  @Implementation
  protected static void TcsMatching_setIsSuddenChanged(long jarg1, TcsMatching jarg1_, boolean jarg2) {
    NativeHeap.call("TcsMatching_setIsSuddenChanged", null, jarg1, new String[]{"suddenChanged"}, jarg2);
  }

  @Implementation
  protected static void TcsMatching_setMatchingTcs(long jarg1, TcsMatching jarg1_, long jarg2, TCS jarg2_) {
    NativeHeap.call("TcsMatching_setMatchingTcs", null, jarg1, new String[]{"matchingTcs"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void delete_TcsMatching(long jarg1) {
    NativeHeap.call("delete_TcsMatching", "TCS", 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_TcsMatchingArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_TcsMatchingArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_TcsMatchingArray__SWIG_1(long jarg1, TcsMatchingArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_TcsMatchingArray__SWIG_1", null, 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long TcsMatchingArray_add__SWIG_0(long jarg1, TcsMatchingArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("TcsMatchingArray_add__SWIG_0", "TcsMatching", jarg1, new String[]{}));
  }

  @Implementation
  protected static long TcsMatchingArray_add__SWIG_1(long jarg1, TcsMatchingArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsMatchingArray_add__SWIG_1", "TcsMatching", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long TcsMatchingArray_add__SWIG_2(long jarg1, TcsMatchingArray jarg1_, double jarg2, long jarg3, TCS jarg3_, boolean jarg4) {
    return NativeHeap.j(NativeHeap.call("TcsMatchingArray_add__SWIG_2", "TcsMatching", jarg1, new String[]{"beginK", "matchingTcs", "suddenChanged"}, jarg2, NativeHeap.ref(jarg3), jarg4));
  }

  @Implementation
  protected static long TcsMatchingArray_add__SWIG_3(long jarg1, TcsMatchingArray jarg1_, int jarg2, double jarg3, long jarg4, TCS jarg4_, boolean jarg5) {
    return NativeHeap.j(NativeHeap.call("TcsMatchingArray_add__SWIG_3", "TcsMatching", jarg1, new String[]{"index", "beginK", "matchingTcs", "suddenChanged"}, jarg2, jarg3, NativeHeap.ref(jarg4), jarg5));
  }

  @Implementation
  protected static void TcsMatchingArray_clear(long jarg1, TcsMatchingArray jarg1_) {
    NativeHeap.call("TcsMatchingArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean TcsMatchingArray_contains(long jarg1, TcsMatchingArray jarg1_, long jarg2, TcsMatching jarg2_) {
    return NativeHeap.z(NativeHeap.call("TcsMatchingArray_contains", "TcsMatching", jarg1, new String[]{"t"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static long TcsMatchingArray_get(long jarg1, TcsMatchingArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsMatchingArray_get", "TcsMatching", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static int TcsMatchingArray_indexOf(long jarg1, TcsMatchingArray jarg1_, long jarg2, TcsMatching jarg2_) {
    return NativeHeap.i(NativeHeap.call("TcsMatchingArray_indexOf", null, jarg1, new String[]{"t"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static boolean TcsMatchingArray_isEmpty(long jarg1, TcsMatchingArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("TcsMatchingArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TcsMatchingArray_remove__SWIG_0(long jarg1, TcsMatchingArray jarg1_, int jarg2) {
    NativeHeap.call("TcsMatchingArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void TcsMatchingArray_remove__SWIG_1(long jarg1, TcsMatchingArray jarg1_, long jarg2, TcsMatching jarg2_) {
    NativeHeap.call("TcsMatchingArray_remove__SWIG_1", "TcsMatching", jarg1, new String[]{"t"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long TcsMatchingArray_set__SWIG_0(long jarg1, TcsMatchingArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TcsMatchingArray_set__SWIG_0", "TcsMatching", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long TcsMatchingArray_set__SWIG_1(long jarg1, TcsMatchingArray jarg1_, int jarg2, double jarg3, long jarg4, TCS jarg4_, boolean jarg5) {
    return NativeHeap.j(NativeHeap.call("TcsMatchingArray_set__SWIG_1", "TcsMatching", jarg1, new String[]{"index", "k", "matchingTcs", "suddenChanged"}, jarg2, jarg3, NativeHeap.ref(jarg4), jarg5));
  }

  @Implementation
  protected static int TcsMatchingArray_size(long jarg1, TcsMatchingArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("TcsMatchingArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_TcsMatchingArray(long jarg1) {
    NativeHeap.call("delete_TcsMatchingArray", "TcsMatching", 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_TcsScanResult() {
    return NativeHeap.j(NativeHeap.call("new_TcsScanResult", null, 0L, new String[]{}));
  }

  @Implementation
  protected static double TcsScanResult_getAngle(long jarg1, TcsScanResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsScanResult_getAngle", "TcsCalResult", jarg1, new String[]{}));
  }

  @Implementation
  protected static long TcsScanResult_getCalResult(long jarg1, TcsScanResult jarg1_) {
    return NativeHeap.j(NativeHeap.call("TcsScanResult_getCalResult", "TcsCalResult", jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsScanResult_getDDiff(long jarg1, TcsScanResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsScanResult_getDDiff", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsScanResult_getDesignH(long jarg1, TcsScanResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsScanResult_getDesignH", "KDPoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsScanResult_getHeightDiff(long jarg1, TcsScanResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsScanResult_getHeightDiff", "KDPoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static long TcsScanResult_getKdPoint(long jarg1, TcsScanResult jarg1_) {
    return NativeHeap.j(NativeHeap.call("TcsScanResult_getKdPoint", "KDPoint", jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsScanResult_getMiddleOffset(long jarg1, TcsScanResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsScanResult_getMiddleOffset", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static String TcsScanResult_getName(long jarg1, TcsScanResult jarg1_) {
    return NativeHeap.s(NativeHeap.call("TcsScanResult_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsScanResult_getTcsUpDown(long jarg1, TcsScanResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsScanResult_getTcsUpDown", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsScanResult_getX(long jarg1, TcsScanResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsScanResult_getX", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsScanResult_getY(long jarg1, TcsScanResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsScanResult_getY", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double TcsScanResult_getZ(long jarg1, TcsScanResult jarg1_) {
    return NativeHeap.d(NativeHeap.call("TcsScanResult_getZ", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TcsScanResult_setAngle(long jarg1, TcsScanResult jarg1_, double jarg2) {
    NativeHeap.call("TcsScanResult_setAngle", null, jarg1, new String[]{"angle"}, jarg2);
  }

  @Implementation
  protected static void TcsScanResult_setCalResult(long jarg1, TcsScanResult jarg1_, long jarg2, TcsCalResult jarg2_) {
    NativeHeap.call("TcsScanResult_setCalResult", null, jarg1, new String[]{"calResult"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static void TcsScanResult_setDesignH(long jarg1, TcsScanResult jarg1_, double jarg2) {
    NativeHeap.call("TcsScanResult_setDesignH", null, jarg1, new String[]{"designH"}, jarg2);
  }

  @Implementation
  protected static void TcsScanResult_setHeightDiff(long jarg1, TcsScanResult jarg1_, double jarg2) {
    NativeHeap.call("TcsScanResult_setHeightDiff", "KDPoint", jarg1, new String[]{"heightDiff"}, jarg2);
  }

  @Implementation
  protected static long TcsScanResult_setKdPoint(long jarg1, TcsScanResult jarg1_, double jarg2, double jarg3) {
    return NativeHeap.j(NativeHeap.call("TcsScanResult_setKdPoint", "KDPoint", jarg1, new String[]{"x", "y"}, jarg2, jarg3));
  }

  @Implementation
  protected static void TcsScanResult_setMiddleOffset(long jarg1, TcsScanResult jarg1_, double jarg2) {
    NativeHeap.call("TcsScanResult_setMiddleOffset", null, jarg1, new String[]{"middleOffset"}, jarg2);
  }

  @Implementation
  protected static void TcsScanResult_setName(long jarg1, TcsScanResult jarg1_, String jarg2) {
    NativeHeap.call("TcsScanResult_setName", null, jarg1, new String[]{"name"}, jarg2);
  }

  @Implementation
  protected static void TcsScanResult_setTcsUpDown(long jarg1, TcsScanResult jarg1_, double jarg2) {
    NativeHeap.call("TcsScanResult_setTcsUpDown", null, jarg1, new String[]{"tcsUpDown"}, jarg2);
  }

  @Implementation
  protected static void TcsScanResult_setX(long jarg1, TcsScanResult jarg1_, double jarg2) {
    NativeHeap.call("TcsScanResult_setX", null, jarg1, new String[]{"x"}, jarg2);
  }

  @Implementation
  protected static void TcsScanResult_setY(long jarg1, TcsScanResult jarg1_, double jarg2) {
    NativeHeap.call("TcsScanResult_setY", null, jarg1, new String[]{"y"}, jarg2);
  }

  @Implementation
  protected static void TcsScanResult_setZ(long jarg1, TcsScanResult jarg1_, double jarg2) {
    NativeHeap.call("TcsScanResult_setZ", null, jarg1, new String[]{"z"}, jarg2);
  }

  @Implementation
  protected static void TcsScanResult_setdDiff(long jarg1, TcsScanResult jarg1_, double jarg2) {
    NativeHeap.call("TcsScanResult_setdDiff", null, jarg1, new String[]{"dDiff"}, jarg2);
  }

  @Implementation
  protected static void delete_TcsScanResult(long jarg1) {
    NativeHeap.call("delete_TcsScanResult", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_TunnelEmbeddedPart() {
    return NativeHeap.j(NativeHeap.call("new_TunnelEmbeddedPart", null, 0L, new String[]{}));
  }

  @Implementation
  protected static double TunnelEmbeddedPart_getK(long jarg1, TunnelEmbeddedPart jarg1_) {
    return NativeHeap.d(NativeHeap.call("TunnelEmbeddedPart_getK", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static String TunnelEmbeddedPart_getName(long jarg1, TunnelEmbeddedPart jarg1_) {
    return NativeHeap.s(NativeHeap.call("TunnelEmbeddedPart_getName", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static String TunnelEmbeddedPart_getRemarks(long jarg1, TunnelEmbeddedPart jarg1_) {
    return NativeHeap.s(NativeHeap.call("TunnelEmbeddedPart_getRemarks", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TunnelEmbeddedPart_isBelongToChuzhi(long jarg1, TunnelEmbeddedPart jarg1_) {
    return NativeHeap.z(NativeHeap.call("TunnelEmbeddedPart_isBelongToChuzhi", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TunnelEmbeddedPart_isBelongToErchen(long jarg1, TunnelEmbeddedPart jarg1_) {
    return NativeHeap.z(NativeHeap.call("TunnelEmbeddedPart_isBelongToErchen", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TunnelEmbeddedPart_isBelongToKaiwa(long jarg1, TunnelEmbeddedPart jarg1_) {
    return NativeHeap.z(NativeHeap.call("TunnelEmbeddedPart_isBelongToKaiwa", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean TunnelEmbeddedPart_isRemind(long jarg1, TunnelEmbeddedPart jarg1_) {
    return NativeHeap.z(NativeHeap.call("TunnelEmbeddedPart_isRemind", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TunnelEmbeddedPart_setBelongToChuzhi(long jarg1, TunnelEmbeddedPart jarg1_, boolean jarg2) {
    NativeHeap.call("TunnelEmbeddedPart_setBelongToChuzhi", null, jarg1, new String[]{"belongToChuzhi"}, jarg2);
  }

  @Implementation
  protected static void TunnelEmbeddedPart_setBelongToErchen(long jarg1, TunnelEmbeddedPart jarg1_, boolean jarg2) {
    NativeHeap.call("TunnelEmbeddedPart_setBelongToErchen", null, jarg1, new String[]{"belongToErchen"}, jarg2);
  }

  @Implementation
  protected static void TunnelEmbeddedPart_setBelongToKaiwa(long jarg1, TunnelEmbeddedPart jarg1_, boolean jarg2) {
    NativeHeap.call("TunnelEmbeddedPart_setBelongToKaiwa", null, jarg1, new String[]{"belongToKaiwa"}, jarg2);
  }

  @Implementation
  protected static void TunnelEmbeddedPart_setK(long jarg1, TunnelEmbeddedPart jarg1_, double jarg2) {
    NativeHeap.call("TunnelEmbeddedPart_setK", null, jarg1, new String[]{"k"}, jarg2);
  }

  @Implementation
  protected static void TunnelEmbeddedPart_setName(long jarg1, TunnelEmbeddedPart jarg1_, String jarg2) {
    NativeHeap.call("TunnelEmbeddedPart_setName", null, jarg1, new String[]{"name"}, jarg2);
  }

  @Implementation
  protected static void TunnelEmbeddedPart_setRemarks(long jarg1, TunnelEmbeddedPart jarg1_, String jarg2) {
    NativeHeap.call("TunnelEmbeddedPart_setRemarks", null, jarg1, new String[]{"remarks"}, jarg2);
  }

  @Implementation
  protected static void TunnelEmbeddedPart_setRemind(long jarg1, TunnelEmbeddedPart jarg1_, boolean jarg2) {
    NativeHeap.call("TunnelEmbeddedPart_setRemind", null, jarg1, new String[]{"remind"}, jarg2);
  }

  @Implementation
  protected static void delete_TunnelEmbeddedPart(long jarg1) {
    NativeHeap.call("delete_TunnelEmbeddedPart", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long new_TunnelEmbeddedPartArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_TunnelEmbeddedPartArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_TunnelEmbeddedPartArray__SWIG_1(long jarg1, TunnelEmbeddedPartArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("new_TunnelEmbeddedPartArray__SWIG_1", null, 0L, new String[]{"other"}, NativeHeap.ref(jarg1)));
  }

  @Implementation
  protected static long TunnelEmbeddedPartArray_add__SWIG_0(long jarg1, TunnelEmbeddedPartArray jarg1_) {
    return NativeHeap.j(NativeHeap.call("TunnelEmbeddedPartArray_add__SWIG_0", "TunnelEmbeddedPart", jarg1, new String[]{}));
  }

  @Implementation
  protected static long TunnelEmbeddedPartArray_add__SWIG_1(long jarg1, TunnelEmbeddedPartArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TunnelEmbeddedPartArray_add__SWIG_1", "TunnelEmbeddedPart", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long TunnelEmbeddedPartArray_add__SWIG_2(long jarg1, TunnelEmbeddedPartArray jarg1_, String jarg2, double jarg3, String jarg4, boolean jarg5, boolean jarg6, boolean jarg7, boolean jarg8) {
    return NativeHeap.j(NativeHeap.call("TunnelEmbeddedPartArray_add__SWIG_2", "TunnelEmbeddedPart", jarg1, new String[]{"name", "dk", "remarks", "belongToChuzhi", "belongToErchen", "belongToKaiwa", "isRemind"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  @Implementation
  protected static long TunnelEmbeddedPartArray_add__SWIG_3(long jarg1, TunnelEmbeddedPartArray jarg1_, int jarg2, String jarg3, double jarg4, String jarg5, boolean jarg6, boolean jarg7, boolean jarg8, boolean jarg9) {
    return NativeHeap.j(NativeHeap.call("TunnelEmbeddedPartArray_add__SWIG_3", "TunnelEmbeddedPart", jarg1, new String[]{"index", "name", "dk", "remarks", "belongToChuzhi", "belongToErchen", "belongToKaiwa", "isRemind"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static void TunnelEmbeddedPartArray_clear(long jarg1, TunnelEmbeddedPartArray jarg1_) {
    NativeHeap.call("TunnelEmbeddedPartArray_clear", null, jarg1, new String[]{});
  }

  @Implementation
  protected static boolean TunnelEmbeddedPartArray_contains(long jarg1, TunnelEmbeddedPartArray jarg1_, long jarg2, TunnelEmbeddedPart jarg2_) {
    return NativeHeap.z(NativeHeap.call("TunnelEmbeddedPartArray_contains", "TunnelEmbeddedPart", jarg1, new String[]{"t"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static long TunnelEmbeddedPartArray_get(long jarg1, TunnelEmbeddedPartArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TunnelEmbeddedPartArray_get", "TunnelEmbeddedPart", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static int TunnelEmbeddedPartArray_indexOf(long jarg1, TunnelEmbeddedPartArray jarg1_, long jarg2, TunnelEmbeddedPart jarg2_) {
    return NativeHeap.i(NativeHeap.call("TunnelEmbeddedPartArray_indexOf", null, jarg1, new String[]{"t"}, NativeHeap.ref(jarg2)));
  }

  @Implementation
  protected static boolean TunnelEmbeddedPartArray_isEmpty(long jarg1, TunnelEmbeddedPartArray jarg1_) {
    return NativeHeap.z(NativeHeap.call("TunnelEmbeddedPartArray_isEmpty", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void TunnelEmbeddedPartArray_remove__SWIG_0(long jarg1, TunnelEmbeddedPartArray jarg1_, int jarg2) {
    NativeHeap.call("TunnelEmbeddedPartArray_remove__SWIG_0", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void TunnelEmbeddedPartArray_remove__SWIG_1(long jarg1, TunnelEmbeddedPartArray jarg1_, long jarg2, TunnelEmbeddedPart jarg2_) {
    NativeHeap.call("TunnelEmbeddedPartArray_remove__SWIG_1", "TunnelEmbeddedPart", jarg1, new String[]{"t"}, NativeHeap.ref(jarg2));
  }

  @Implementation
  protected static long TunnelEmbeddedPartArray_set__SWIG_0(long jarg1, TunnelEmbeddedPartArray jarg1_, int jarg2) {
    return NativeHeap.j(NativeHeap.call("TunnelEmbeddedPartArray_set__SWIG_0", "TunnelEmbeddedPart", jarg1, new String[]{"index"}, jarg2));
  }

  @Implementation
  protected static long TunnelEmbeddedPartArray_set__SWIG_1(long jarg1, TunnelEmbeddedPartArray jarg1_, int jarg2, String jarg3, double jarg4, String jarg5, boolean jarg6, boolean jarg7, boolean jarg8, boolean jarg9) {
    return NativeHeap.j(NativeHeap.call("TunnelEmbeddedPartArray_set__SWIG_1", "TunnelEmbeddedPart", jarg1, new String[]{"index", "name", "dk", "remarks", "belongToChuzhi", "belongToErchen", "belongToKaiwa", "isRemind"}, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8, jarg9));
  }

  @Implementation
  protected static int TunnelEmbeddedPartArray_size(long jarg1, TunnelEmbeddedPartArray jarg1_) {
    return NativeHeap.i(NativeHeap.call("TunnelEmbeddedPartArray_size", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void delete_TunnelEmbeddedPartArray(long jarg1) {
    NativeHeap.call("delete_TunnelEmbeddedPartArray", "TunnelEmbeddedPart", 0L, new String[]{"swigCPtr"}, jarg1);
  }
}
