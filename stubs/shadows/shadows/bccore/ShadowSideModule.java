/*
 * Under Robolectric, supplies the static entry points of
 * cn.fenralio.surveyor.model.side.sideModule, so side-line elements, SCS and matching arrays, and
 * calculation results can be driven from JVM tests. Each method passes NativeHeap.call four
 * things: its own entry-point name, an element-type label or null, the receiver handle (0L for
 * constructors and deletes, which pass the handle as a swigCPtr argument), and named argument
 * values. Handles of other objects go through NativeHeap.ref first, and the result is converted to
 * the return type. The Java proxy arguments (self, element, other, scs) are never forwarded; only
 * their handles are.
 */
package shadows.bccore;

import cn.fenralio.surveyor.model.side.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library libbc-core behind cn.fenralio.surveyor.model.side.sideModule
 * (generated from its native declarations): every entry point goes to NativeHeap, which keeps the
 * objects in a handle table.
 */
@Implements(className = "cn.fenralio.surveyor.model.side.sideModule", isInAndroidSdk = false)
public class ShadowSideModule {

  @Implementation
  protected static long new_SideLineElement() {
    return NativeHeap.j(NativeHeap.call("new_SideLineElement", null, 0L, new String[]{}));
  }

  @Implementation
  protected static String SideLineElement_getName(long cPtr, SideLineElement self) {
    return NativeHeap.s(NativeHeap.call("SideLineElement_getName", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void SideLineElement_setName(long cPtr, SideLineElement self, String name) {
    NativeHeap.call("SideLineElement_setName", null, cPtr, new String[]{"name"}, name);
  }

  @Implementation
  protected static int SideLineElement_getType(long cPtr, SideLineElement self) {
    return NativeHeap.i(NativeHeap.call("SideLineElement_getType", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void SideLineElement_setType(long cPtr, SideLineElement self, int type) {
    NativeHeap.call("SideLineElement_setType", null, cPtr, new String[]{"type"}, type);
  }

  @Implementation
  protected static double SideLineElement_getBeginD(long cPtr, SideLineElement self) {
    return NativeHeap.d(NativeHeap.call("SideLineElement_getBeginD", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void SideLineElement_setBeginD(long cPtr, SideLineElement self, double value) {
    NativeHeap.call("SideLineElement_setBeginD", null, cPtr, new String[]{"beginD"}, value);
  }

  @Implementation
  protected static double SideLineElement_getBeginH(long cPtr, SideLineElement self) {
    return NativeHeap.d(NativeHeap.call("SideLineElement_getBeginH", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void SideLineElement_setBeginH(long cPtr, SideLineElement self, double value) {
    NativeHeap.call("SideLineElement_setBeginH", null, cPtr, new String[]{"beginH"}, value);
  }

  @Implementation
  protected static double SideLineElement_getEndD(long cPtr, SideLineElement self) {
    return NativeHeap.d(NativeHeap.call("SideLineElement_getEndD", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void SideLineElement_setEndD(long cPtr, SideLineElement self, double value) {
    NativeHeap.call("SideLineElement_setEndD", null, cPtr, new String[]{"endD"}, value);
  }

  @Implementation
  protected static double SideLineElement_getEndH(long cPtr, SideLineElement self) {
    return NativeHeap.d(NativeHeap.call("SideLineElement_getEndH", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void SideLineElement_setEndH(long cPtr, SideLineElement self, double value) {
    NativeHeap.call("SideLineElement_setEndH", null, cPtr, new String[]{"endH"}, value);
  }

  @Implementation
  protected static long SideLineElement_CalPathPoints__SWIG_0(long cPtr, SideLineElement self, double d, double h) {
    return NativeHeap.j(NativeHeap.call("SideLineElement_CalPathPoints__SWIG_0", "PointValueArray", cPtr, new String[]{"D", "K"}, d, h));
  }

  @Implementation
  protected static long SideLineElement_CalPathPoints__SWIG_1(long cPtr, SideLineElement self, double d, double h, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
    return NativeHeap.j(NativeHeap.call("SideLineElement_CalPathPoints__SWIG_1", "PointValueArray", cPtr, new String[]{"D", "K", "bIsLeft", "bHasSlopeLength", "bHasSlopeRate"}, d, h, firstFlag, secondFlag, thirdFlag));
  }

  @Implementation
  protected static void delete_SideLineElement(long cPtr) {
    NativeHeap.call("delete_SideLineElement", null, 0L, new String[]{"swigCPtr"}, cPtr);
  }

  @Implementation
  protected static long new_SCS__SWIG_0(String name, boolean fill) {
    return NativeHeap.j(NativeHeap.call("new_SCS__SWIG_0", null, 0L, new String[]{"sName", "bIsFill"}, name, fill));
  }

  @Implementation
  protected static long new_SCS__SWIG_1(String name, boolean fill, double beginDOffset, double beginHOffset) {
    return NativeHeap.j(NativeHeap.call("new_SCS__SWIG_1", null, 0L, new String[]{"sName", "bIsFill", "beginDOffset", "beginHOffset"}, name, fill, beginDOffset, beginHOffset));
  }

  @Implementation
  protected static boolean SCS_isFill(long cPtr, SCS self) {
    return NativeHeap.z(NativeHeap.call("SCS_isFill", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static String SCS_getName(long cPtr, SCS self) {
    return NativeHeap.s(NativeHeap.call("SCS_getName", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static long SCS_getSideLineElements(long cPtr, SCS self) {
    return NativeHeap.j(NativeHeap.call("SCS_getSideLineElements", "SideLineElementArray", cPtr, new String[]{}));
  }

  @Implementation
  protected static double SCS_getSideBeginDOffset(long cPtr, SCS self) {
    return NativeHeap.d(NativeHeap.call("SCS_getSideBeginDOffset", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static double SCS_getSideBeginHOffset(long cPtr, SCS self) {
    return NativeHeap.d(NativeHeap.call("SCS_getSideBeginHOffset", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void delete_SCS(long cPtr) {
    NativeHeap.call("delete_SCS", null, 0L, new String[]{"swigCPtr"}, cPtr);
  }

  @Implementation
  protected static long new_SCSArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_SCSArray__SWIG_0", "SCS", 0L, new String[]{}));
  }

  @Implementation
  protected static long new_SCSArray__SWIG_1(long otherPtr, SCSArray other) {
    return NativeHeap.j(NativeHeap.call("new_SCSArray__SWIG_1", "SCS", 0L, new String[]{"array"}, NativeHeap.ref(otherPtr)));
  }

  @Implementation
  protected static long SCSArray_add__SWIG_0(long cPtr, SCSArray self) {
    return NativeHeap.j(NativeHeap.call("SCSArray_add__SWIG_0", "SCS", cPtr, new String[]{}));
  }

  @Implementation
  protected static long SCSArray_add__SWIG_1(long cPtr, SCSArray self, int index) {
    return NativeHeap.j(NativeHeap.call("SCSArray_add__SWIG_1", "SCS", cPtr, new String[]{"index"}, index));
  }

  @Implementation
  protected static long SCSArray_add__SWIG_2(long cPtr, SCSArray self, String name, boolean fill) {
    return NativeHeap.j(NativeHeap.call("SCSArray_add__SWIG_2", "SCS", cPtr, new String[]{"sName", "bIsFill"}, name, fill));
  }

  @Implementation
  protected static long SCSArray_add__SWIG_3(long cPtr, SCSArray self, int index, String name, boolean fill) {
    return NativeHeap.j(NativeHeap.call("SCSArray_add__SWIG_3", "SCS", cPtr, new String[]{"index", "sName", "bIsFill"}, index, name, fill));
  }

  @Implementation
  protected static long SCSArray_add__SWIG_4(long cPtr, SCSArray self, String name, boolean fill, double beginDOffset, double beginHOffset) {
    return NativeHeap.j(NativeHeap.call("SCSArray_add__SWIG_4", "SCS", cPtr, new String[]{"name", "bIsFill", "beginDOffset", "beginHOffset"}, name, fill, beginDOffset, beginHOffset));
  }

  @Implementation
  protected static long SCSArray_add__SWIG_5(long cPtr, SCSArray self, int index, String name, boolean fill, double beginDOffset, double beginHOffset) {
    return NativeHeap.j(NativeHeap.call("SCSArray_add__SWIG_5", "SCS", cPtr, new String[]{"index", "sName", "bIsFill", "beginDOffset", "beginHOffset"}, index, name, fill, beginDOffset, beginHOffset));
  }

  @Implementation
  protected static void SCSArray_clear(long cPtr, SCSArray self) {
    NativeHeap.call("SCSArray_clear", null, cPtr, new String[]{});
  }

  @Implementation
  protected static boolean SCSArray_contains(long cPtr, SCSArray self, long elementPtr, SCS element) {
    return NativeHeap.z(NativeHeap.call("SCSArray_contains", null, cPtr, new String[]{"scs"}, NativeHeap.ref(elementPtr)));
  }

  @Implementation
  protected static long SCSArray_get(long cPtr, SCSArray self, int index) {
    return NativeHeap.j(NativeHeap.call("SCSArray_get", "SCS", cPtr, new String[]{"index"}, index));
  }

  @Implementation
  protected static int SCSArray_indexOf(long cPtr, SCSArray self, long elementPtr, SCS element) {
    return NativeHeap.i(NativeHeap.call("SCSArray_indexOf", null, cPtr, new String[]{"scs"}, NativeHeap.ref(elementPtr)));
  }

  @Implementation
  protected static boolean SCSArray_isEmpty(long cPtr, SCSArray self) {
    return NativeHeap.z(NativeHeap.call("SCSArray_isEmpty", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void SCSArray_remove__SWIG_0(long cPtr, SCSArray self, int index) {
    NativeHeap.call("SCSArray_remove__SWIG_0", "SCS", cPtr, new String[]{"index"}, index);
  }

  @Implementation
  protected static void SCSArray_remove__SWIG_1(long cPtr, SCSArray self, long elementPtr, SCS element) {
    NativeHeap.call("SCSArray_remove__SWIG_1", "SCS", cPtr, new String[]{"scs"}, NativeHeap.ref(elementPtr));
  }

  @Implementation
  protected static long SCSArray_set__SWIG_0(long cPtr, SCSArray self, int index) {
    return NativeHeap.j(NativeHeap.call("SCSArray_set__SWIG_0", "SCS", cPtr, new String[]{"index"}, index));
  }

  @Implementation
  protected static long SCSArray_set__SWIG_1(long cPtr, SCSArray self, int index, String name, boolean fill) {
    return NativeHeap.j(NativeHeap.call("SCSArray_set__SWIG_1", "SCS", cPtr, new String[]{"index", "sName", "bIsFill"}, index, name, fill));
  }

  @Implementation
  protected static long SCSArray_set__SWIG_2(long cPtr, SCSArray self, int index, String name, boolean fill, double beginDOffset, double beginHOffset) {
    return NativeHeap.j(NativeHeap.call("SCSArray_set__SWIG_2", "SCS", cPtr, new String[]{"index", "sName", "bIsFill", "beginDOffset", "beginHOffset"}, index, name, fill, beginDOffset, beginHOffset));
  }

  @Implementation
  protected static int SCSArray_size(long cPtr, SCSArray self) {
    return NativeHeap.i(NativeHeap.call("SCSArray_size", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void delete_SCSArray(long cPtr) {
    NativeHeap.call("delete_SCSArray", null, 0L, new String[]{"swigCPtr"}, cPtr);
  }

  @Implementation
  protected static long new_ScsMatching() {
    return NativeHeap.j(NativeHeap.call("new_ScsMatching", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long ScsMatching_getScs(long cPtr, ScsMatching self, double k) {
    return NativeHeap.j(NativeHeap.call("ScsMatching_getScs", "SCS", cPtr, new String[]{"d"}, k));
  }

  @Implementation
  protected static double ScsMatching_getBeginK(long cPtr, ScsMatching self) {
    return NativeHeap.d(NativeHeap.call("ScsMatching_getBeginK", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsMatching_setBeginK(long cPtr, ScsMatching self, double value) {
    NativeHeap.call("ScsMatching_setBeginK", "SCS", cPtr, new String[]{"beginK"}, value);
  }

  @Implementation
  protected static double ScsMatching_getEndK(long cPtr, ScsMatching self) {
    return NativeHeap.d(NativeHeap.call("ScsMatching_getEndK", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsMatching_setEndK(long cPtr, ScsMatching self, double value) {
    NativeHeap.call("ScsMatching_setEndK", null, cPtr, new String[]{"endK"}, value);
  }

  @Implementation
  protected static long ScsMatching_getMatchingBeginScs(long cPtr, ScsMatching self) {
    return NativeHeap.j(NativeHeap.call("ScsMatching_getMatchingBeginScs", "SCS", cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsMatching_setMatchingBeginScs(long cPtr, ScsMatching self, long scsPtr, SCS scs) {
    NativeHeap.call("ScsMatching_setMatchingBeginScs", "SCS", cPtr, new String[]{"scs"}, NativeHeap.ref(scsPtr));
  }

  @Implementation
  protected static long ScsMatching_getMatchingEndScs(long cPtr, ScsMatching self) {
    return NativeHeap.j(NativeHeap.call("ScsMatching_getMatchingEndScs", "SCS", cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsMatching_setMatchingEndScs(long cPtr, ScsMatching self, long scsPtr, SCS scs) {
    NativeHeap.call("ScsMatching_setMatchingEndScs", null, cPtr, new String[]{"scs"}, NativeHeap.ref(scsPtr));
  }

  @Implementation
  protected static boolean ScsMatching_isGradualChange(long cPtr, ScsMatching self) {
    return NativeHeap.z(NativeHeap.call("ScsMatching_isGradualChange", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsMatching_setIsGradualChange(long cPtr, ScsMatching self, boolean value) {
    NativeHeap.call("ScsMatching_setIsGradualChange", "SCS", cPtr, new String[]{"isGradualChange"}, value);
  }

  @Implementation
  protected static boolean ScsMatching_validate(long cPtr, ScsMatching self) {
    return NativeHeap.z(NativeHeap.call("ScsMatching_validate", "SCS", cPtr, new String[]{}));
  }

  @Implementation
  protected static void delete_ScsMatching(long cPtr) {
    NativeHeap.call("delete_ScsMatching", null, 0L, new String[]{"swigCPtr"}, cPtr);
  }

  @Implementation
  protected static long new_ScsMatchingArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_ScsMatchingArray__SWIG_0", "ScsMatching", 0L, new String[]{}));
  }

  @Implementation
  protected static long new_ScsMatchingArray__SWIG_1(long otherPtr, ScsMatchingArray other) {
    return NativeHeap.j(NativeHeap.call("new_ScsMatchingArray__SWIG_1", "ScsMatching", 0L, new String[]{"array"}, NativeHeap.ref(otherPtr)));
  }

  @Implementation
  protected static long ScsMatchingArray_add__SWIG_0(long cPtr, ScsMatchingArray self) {
    return NativeHeap.j(NativeHeap.call("ScsMatchingArray_add__SWIG_0", "ScsMatching", cPtr, new String[]{}));
  }

  @Implementation
  protected static long ScsMatchingArray_add__SWIG_1(long cPtr, ScsMatchingArray self, int index) {
    return NativeHeap.j(NativeHeap.call("ScsMatchingArray_add__SWIG_1", "ScsMatching", cPtr, new String[]{"index"}, index));
  }

  @Implementation
  protected static long ScsMatchingArray_add__SWIG_2(long cPtr, ScsMatchingArray self, double beginK, double endK, long beginScsPtr, SCS beginScs) {
    return NativeHeap.j(NativeHeap.call("ScsMatchingArray_add__SWIG_2", "ScsMatching", cPtr, new String[]{"beginK", "endK", "scs"}, beginK, endK, NativeHeap.ref(beginScsPtr)));
  }

  @Implementation
  protected static long ScsMatchingArray_add__SWIG_3(long cPtr, ScsMatchingArray self, int index, double beginK, double endK, long beginScsPtr, SCS beginScs) {
    return NativeHeap.j(NativeHeap.call("ScsMatchingArray_add__SWIG_3", "ScsMatching", cPtr, new String[]{"index", "beginK", "endK", "scs"}, index, beginK, endK, NativeHeap.ref(beginScsPtr)));
  }

  @Implementation
  protected static long ScsMatchingArray_add__SWIG_4(long cPtr, ScsMatchingArray self, double beginK, double endK, long beginScsPtr, SCS beginScs, long endScsPtr, SCS endScs) {
    return NativeHeap.j(NativeHeap.call("ScsMatchingArray_add__SWIG_4", "ScsMatching", cPtr, new String[]{"beginK", "endK", "beginScs", "endScs"}, beginK, endK, NativeHeap.ref(beginScsPtr), NativeHeap.ref(endScsPtr)));
  }

  @Implementation
  protected static long ScsMatchingArray_add__SWIG_5(long cPtr, ScsMatchingArray self, int index, double beginK, double endK, long beginScsPtr, SCS beginScs, long endScsPtr, SCS endScs) {
    return NativeHeap.j(NativeHeap.call("ScsMatchingArray_add__SWIG_5", "ScsMatching", cPtr, new String[]{"index", "beginK", "endK", "beginScs", "endScs"}, index, beginK, endK, NativeHeap.ref(beginScsPtr), NativeHeap.ref(endScsPtr)));
  }

  @Implementation
  protected static void ScsMatchingArray_clear(long cPtr, ScsMatchingArray self) {
    NativeHeap.call("ScsMatchingArray_clear", null, cPtr, new String[]{});
  }

  @Implementation
  protected static boolean ScsMatchingArray_contains(long cPtr, ScsMatchingArray self, long elementPtr, ScsMatching element) {
    return NativeHeap.z(NativeHeap.call("ScsMatchingArray_contains", null, cPtr, new String[]{"matching"}, NativeHeap.ref(elementPtr)));
  }

  @Implementation
  protected static long ScsMatchingArray_get(long cPtr, ScsMatchingArray self, int index) {
    return NativeHeap.j(NativeHeap.call("ScsMatchingArray_get", "ScsMatching", cPtr, new String[]{"index"}, index));
  }

  @Implementation
  protected static int ScsMatchingArray_indexOf(long cPtr, ScsMatchingArray self, long elementPtr, ScsMatching element) {
    return NativeHeap.i(NativeHeap.call("ScsMatchingArray_indexOf", null, cPtr, new String[]{"matching"}, NativeHeap.ref(elementPtr)));
  }

  @Implementation
  protected static boolean ScsMatchingArray_isEmpty(long cPtr, ScsMatchingArray self) {
    return NativeHeap.z(NativeHeap.call("ScsMatchingArray_isEmpty", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsMatchingArray_remove__SWIG_0(long cPtr, ScsMatchingArray self, int index) {
    NativeHeap.call("ScsMatchingArray_remove__SWIG_0", "ScsMatching", cPtr, new String[]{"index"}, index);
  }

  @Implementation
  protected static void ScsMatchingArray_remove__SWIG_1(long cPtr, ScsMatchingArray self, long elementPtr, ScsMatching element) {
    NativeHeap.call("ScsMatchingArray_remove__SWIG_1", "ScsMatching", cPtr, new String[]{"matching"}, NativeHeap.ref(elementPtr));
  }

  @Implementation
  protected static long ScsMatchingArray_set__SWIG_0(long cPtr, ScsMatchingArray self, int index) {
    return NativeHeap.j(NativeHeap.call("ScsMatchingArray_set__SWIG_0", "ScsMatching", cPtr, new String[]{"index"}, index));
  }

  @Implementation
  protected static long ScsMatchingArray_set__SWIG_1(long cPtr, ScsMatchingArray self, int index, double beginK, double endK, long beginScsPtr, SCS beginScs) {
    return NativeHeap.j(NativeHeap.call("ScsMatchingArray_set__SWIG_1", "ScsMatching", cPtr, new String[]{"index", "beginK", "endK", "scs"}, index, beginK, endK, NativeHeap.ref(beginScsPtr)));
  }

  @Implementation
  protected static long ScsMatchingArray_set__SWIG_2(long cPtr, ScsMatchingArray self, int index, double beginK, double endK, long beginScsPtr, SCS beginScs, long endScsPtr, SCS endScs) {
    return NativeHeap.j(NativeHeap.call("ScsMatchingArray_set__SWIG_2", "ScsMatching", cPtr, new String[]{"index", "beginK", "endK", "beginScs", "endScs"}, index, beginK, endK, NativeHeap.ref(beginScsPtr), NativeHeap.ref(endScsPtr)));
  }

  @Implementation
  protected static int ScsMatchingArray_size(long cPtr, ScsMatchingArray self) {
    return NativeHeap.i(NativeHeap.call("ScsMatchingArray_size", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void delete_ScsMatchingArray(long cPtr) {
    NativeHeap.call("delete_ScsMatchingArray", null, 0L, new String[]{"swigCPtr"}, cPtr);
  }

  @Implementation
  protected static long new_ScsCalResult() {
    return NativeHeap.j(NativeHeap.call("new_ScsCalResult", null, 0L, new String[]{}));
  }

  @Implementation
  protected static double ScsCalResult_getRightLeftMove(long cPtr, ScsCalResult self) {
    return NativeHeap.d(NativeHeap.call("ScsCalResult_getRightLeftMove", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsCalResult_setRightLeftMove(long cPtr, ScsCalResult self, double value) {
    NativeHeap.call("ScsCalResult_setRightLeftMove", null, cPtr, new String[]{"rightLeftMove"}, value);
  }

  @Implementation
  protected static double ScsCalResult_getUpDownMove(long cPtr, ScsCalResult self) {
    return NativeHeap.d(NativeHeap.call("ScsCalResult_getUpDownMove", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsCalResult_setUpDownMove(long cPtr, ScsCalResult self, double value) {
    NativeHeap.call("ScsCalResult_setUpDownMove", null, cPtr, new String[]{"upDownMove"}, value);
  }

  @Implementation
  protected static boolean ScsCalResult_isRightLeftMoveValid(long cPtr, ScsCalResult self) {
    return NativeHeap.z(NativeHeap.call("ScsCalResult_isRightLeftMoveValid", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsCalResult_setRightLeftMoveValid(long cPtr, ScsCalResult self, boolean value) {
    NativeHeap.call("ScsCalResult_setRightLeftMoveValid", null, cPtr, new String[]{"rightLeftMoveValid"}, value);
  }

  @Implementation
  protected static boolean ScsCalResult_isUpDownMoveValid(long cPtr, ScsCalResult self) {
    return NativeHeap.z(NativeHeap.call("ScsCalResult_isUpDownMoveValid", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsCalResult_setUpDownMoveValid(long cPtr, ScsCalResult self, boolean value) {
    NativeHeap.call("ScsCalResult_setUpDownMoveValid", null, cPtr, new String[]{"upDownMoveValid"}, value);
  }

  @Implementation
  protected static double ScsCalResult_getBackBreak(long cPtr, ScsCalResult self) {
    return NativeHeap.d(NativeHeap.call("ScsCalResult_getBackBreak", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsCalResult_setBackBreak(long cPtr, ScsCalResult self, double value) {
    NativeHeap.call("ScsCalResult_setBackBreak", null, cPtr, new String[]{"backBreak"}, value);
  }

  @Implementation
  protected static boolean ScsCalResult_isBackBreakValid(long cPtr, ScsCalResult self) {
    return NativeHeap.z(NativeHeap.call("ScsCalResult_isBackBreakValid", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsCalResult_setBackBreakValid(long cPtr, ScsCalResult self, boolean value) {
    NativeHeap.call("ScsCalResult_setBackBreakValid", null, cPtr, new String[]{"backBreakValid"}, value);
  }

  @Implementation
  protected static double ScsCalResult_getMeasuredD(long cPtr, ScsCalResult self) {
    return NativeHeap.d(NativeHeap.call("ScsCalResult_getMeasuredD", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsCalResult_setMeasuredD(long cPtr, ScsCalResult self, double value) {
    NativeHeap.call("ScsCalResult_setMeasuredD", null, cPtr, new String[]{"measuredD"}, value);
  }

  @Implementation
  protected static double ScsCalResult_getMeasuredH(long cPtr, ScsCalResult self) {
    return NativeHeap.d(NativeHeap.call("ScsCalResult_getMeasuredH", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsCalResult_setMeasuredH(long cPtr, ScsCalResult self, double value) {
    NativeHeap.call("ScsCalResult_setMeasuredH", null, cPtr, new String[]{"measuredH"}, value);
  }

  @Implementation
  protected static double ScsCalResult_getDesignD(long cPtr, ScsCalResult self) {
    return NativeHeap.d(NativeHeap.call("ScsCalResult_getDesignD", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsCalResult_setDesignD(long cPtr, ScsCalResult self, double value) {
    NativeHeap.call("ScsCalResult_setDesignD", null, cPtr, new String[]{"designD"}, value);
  }

  @Implementation
  protected static double ScsCalResult_getDesignH(long cPtr, ScsCalResult self) {
    return NativeHeap.d(NativeHeap.call("ScsCalResult_getDesignH", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsCalResult_setDesignH(long cPtr, ScsCalResult self, double value) {
    NativeHeap.call("ScsCalResult_setDesignH", null, cPtr, new String[]{"designH"}, value);
  }

  @Implementation
  protected static int ScsCalResult_getCurrentElementIndex(long cPtr, ScsCalResult self) {
    return NativeHeap.i(NativeHeap.call("ScsCalResult_getCurrentElementIndex", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void ScsCalResult_setCurrentElementIndex(long cPtr, ScsCalResult self, int value) {
    NativeHeap.call("ScsCalResult_setCurrentElementIndex", null, cPtr, new String[]{"currentElementIndex"}, value);
  }

  @Implementation
  protected static void delete_ScsCalResult(long cPtr) {
    NativeHeap.call("delete_ScsCalResult", null, 0L, new String[]{"swigCPtr"}, cPtr);
  }

  @Implementation
  protected static long new_SideLineElementArray__SWIG_0() {
    return NativeHeap.j(NativeHeap.call("new_SideLineElementArray__SWIG_0", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_SideLineElementArray__SWIG_1(long otherPtr, SideLineElementArray other) {
    return NativeHeap.j(NativeHeap.call("new_SideLineElementArray__SWIG_1", null, 0L, new String[]{"other"}, NativeHeap.ref(otherPtr)));
  }

  @Implementation
  protected static long SideLineElementArray_add__SWIG_0(long cPtr, SideLineElementArray self) {
    return NativeHeap.j(NativeHeap.call("SideLineElementArray_add__SWIG_0", "SideLineElement", cPtr, new String[]{}));
  }

  @Implementation
  protected static long SideLineElementArray_add__SWIG_1(long cPtr, SideLineElementArray self, int index) {
    return NativeHeap.j(NativeHeap.call("SideLineElementArray_add__SWIG_1", "SideLineElement", cPtr, new String[]{"index"}, index));
  }

  @Implementation
  protected static long SideLineElementArray_add__SWIG_2(long cPtr, SideLineElementArray self, String name, double beginD, double beginH, double endD, double endH, int type) {
    return NativeHeap.j(NativeHeap.call("SideLineElementArray_add__SWIG_2", "SideLineElement", cPtr, new String[]{"name", "beginD", "beginH", "endD", "endH", "type"}, name, beginD, beginH, endD, endH, type));
  }

  @Implementation
  protected static long SideLineElementArray_add__SWIG_3(long cPtr, SideLineElementArray self, int index, String name, double beginD, double beginH, double endD, double endH, int type) {
    return NativeHeap.j(NativeHeap.call("SideLineElementArray_add__SWIG_3", "SideLineElement", cPtr, new String[]{"index", "name", "beginD", "beginH", "endD", "endH", "type"}, index, name, beginD, beginH, endD, endH, type));
  }

  @Implementation
  protected static long SideLineElementArray_add__SWIG_4(long cPtr, SideLineElementArray self, String name, double beginD, double beginH, double endD, double endH, boolean isUseSymmetric) {
    return NativeHeap.j(NativeHeap.call("SideLineElementArray_add__SWIG_4", "SideLineElement", cPtr, new String[]{"name", "beginD", "beginH", "endD", "endH", "isUseSymmetric"}, name, beginD, beginH, endD, endH, isUseSymmetric));
  }

  @Implementation
  protected static long SideLineElementArray_add__SWIG_5(long cPtr, SideLineElementArray self, int index, String name, double beginD, double beginH, double endD, double endH, boolean isUseSymmetric) {
    return NativeHeap.j(NativeHeap.call("SideLineElementArray_add__SWIG_5", "SideLineElement", cPtr, new String[]{"index", "name", "beginD", "beginH", "endD", "endH", "isUseSymmetric"}, index, name, beginD, beginH, endD, endH, isUseSymmetric));
  }

  @Implementation
  protected static long SideLineElementArray_add__SWIG_6(long cPtr, SideLineElementArray self, String name, double beginD, double beginH, double endD, double endH) {
    return NativeHeap.j(NativeHeap.call("SideLineElementArray_add__SWIG_6", "SideLineElement", cPtr, new String[]{"name", "beginD", "beginH", "endD", "endH"}, name, beginD, beginH, endD, endH));
  }

  @Implementation
  protected static long SideLineElementArray_add__SWIG_7(long cPtr, SideLineElementArray self, int index, String name, double beginD, double beginH, double endD, double endH) {
    return NativeHeap.j(NativeHeap.call("SideLineElementArray_add__SWIG_7", "SideLineElement", cPtr, new String[]{"index", "name", "beginD", "beginH", "endD", "endH"}, index, name, beginD, beginH, endD, endH));
  }

  @Implementation
  protected static void SideLineElementArray_clear(long cPtr, SideLineElementArray self) {
    NativeHeap.call("SideLineElementArray_clear", null, cPtr, new String[]{});
  }

  @Implementation
  protected static boolean SideLineElementArray_contains(long cPtr, SideLineElementArray self, long elementPtr, SideLineElement element) {
    return NativeHeap.z(NativeHeap.call("SideLineElementArray_contains", null, cPtr, new String[]{"element"}, NativeHeap.ref(elementPtr)));
  }

  @Implementation
  protected static long SideLineElementArray_get(long cPtr, SideLineElementArray self, int index) {
    return NativeHeap.j(NativeHeap.call("SideLineElementArray_get", "SideLineElement", cPtr, new String[]{"index"}, index));
  }

  @Implementation
  protected static int SideLineElementArray_indexOf(long cPtr, SideLineElementArray self, long elementPtr, SideLineElement element) {
    return NativeHeap.i(NativeHeap.call("SideLineElementArray_indexOf", null, cPtr, new String[]{"obj"}, NativeHeap.ref(elementPtr)));
  }

  @Implementation
  protected static boolean SideLineElementArray_isEmpty(long cPtr, SideLineElementArray self) {
    return NativeHeap.z(NativeHeap.call("SideLineElementArray_isEmpty", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void SideLineElementArray_remove__SWIG_0(long cPtr, SideLineElementArray self, int index) {
    NativeHeap.call("SideLineElementArray_remove__SWIG_0", null, cPtr, new String[]{"index"}, index);
  }

  @Implementation
  protected static void SideLineElementArray_remove__SWIG_1(long cPtr, SideLineElementArray self, long elementPtr, SideLineElement element) {
    NativeHeap.call("SideLineElementArray_remove__SWIG_1", "SideLineElement", cPtr, new String[]{"element"}, NativeHeap.ref(elementPtr));
  }

  @Implementation
  protected static long SideLineElementArray_set__SWIG_0(long cPtr, SideLineElementArray self, int index) {
    return NativeHeap.j(NativeHeap.call("SideLineElementArray_set__SWIG_0", "SideLineElement", cPtr, new String[]{"index"}, index));
  }

  @Implementation
  protected static long SideLineElementArray_set__SWIG_1(long cPtr, SideLineElementArray self, int index, String name, double beginD, double beginH, double endD, double endH, int type) {
    return NativeHeap.j(NativeHeap.call("SideLineElementArray_set__SWIG_1", "SideLineElement", cPtr, new String[]{"index", "name", "beginD", "beginH", "endD", "endH", "type"}, index, name, beginD, beginH, endD, endH, type));
  }

  @Implementation
  protected static long SideLineElementArray_set__SWIG_2(long cPtr, SideLineElementArray self, int index, String name, double beginD, double beginH, double endD, double endH, boolean isUseSymmetric) {
    return NativeHeap.j(NativeHeap.call("SideLineElementArray_set__SWIG_2", "SideLineElement", cPtr, new String[]{"index", "name", "beginD", "beginH", "endD", "endH", "isUseSymmetric"}, index, name, beginD, beginH, endD, endH, isUseSymmetric));
  }

  @Implementation
  protected static long SideLineElementArray_set__SWIG_3(long cPtr, SideLineElementArray self, int index, String name, double beginD, double beginH, double endD, double endH) {
    return NativeHeap.j(NativeHeap.call("SideLineElementArray_set__SWIG_3", "SideLineElement", cPtr, new String[]{"index", "name", "beginD", "beginH", "endD", "endH"}, index, name, beginD, beginH, endD, endH));
  }

  @Implementation
  protected static int SideLineElementArray_size(long cPtr, SideLineElementArray self) {
    return NativeHeap.i(NativeHeap.call("SideLineElementArray_size", null, cPtr, new String[]{}));
  }

  @Implementation
  protected static void delete_SideLineElementArray(long cPtr) {
    NativeHeap.call("delete_SideLineElementArray", "SideLineElement", 0L, new String[]{"swigCPtr"}, cPtr);
  }
}
