/*
 * Each method sends four things to NativeHeap.call: its entry-point name, an optional result type
 * name, the receiver handle (0L for static entry points) and its parameter names with their
 * values. The reply is then converted with d, s, z, i or j to the declared return type. The
 * CppConfig proxy parameter of the instance methods is never forwarded; only its handle is.
 */
package shadows.bccore;

import cn.fenralio.surveyor.model.util.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library libbc-core behind cn.fenralio.surveyor.model.util.utilModule
 * (generated from its native declarations): every entry point goes to NativeHeap, which keeps the
 * objects in a handle table.
 */
@Implements(className = "cn.fenralio.surveyor.model.util.utilModule", isInAndroidSdk = false)
public class ShadowUtilModule {

  @Implementation
  protected static double CUtil_DEFAULT_THRESHOLD() {
    return NativeHeap.d(NativeHeap.call("CUtil_DEFAULT_THRESHOLD", null, 0L, new String[]{}));
  }

  @Implementation
  protected static String CUtil_absString(double jarg1) {
    return NativeHeap.s(NativeHeap.call("CUtil_absString", null, 0L, new String[]{"digital"}, jarg1));
  }

  @Implementation
  protected static double CUtil_dmsDoubleToRadian__SWIG_0(double jarg1) {
    return NativeHeap.d(NativeHeap.call("CUtil_dmsDoubleToRadian__SWIG_0", null, 0L, new String[]{"angle"}, jarg1));
  }

  @Implementation
  protected static double CUtil_dmsDoubleToRadian__SWIG_1(double jarg1, boolean jarg2) {
    return NativeHeap.d(NativeHeap.call("CUtil_dmsDoubleToRadian__SWIG_1", null, 0L, new String[]{"angle", "isAngle"}, jarg1, jarg2));
  }

  @Implementation
  protected static double CUtil_dmsStringToRadian__SWIG_0(String jarg1, boolean jarg2) {
    return NativeHeap.d(NativeHeap.call("CUtil_dmsStringToRadian__SWIG_0", null, 0L, new String[]{"dmsAngle", "isAngle"}, jarg1, jarg2));
  }

  @Implementation
  protected static double CUtil_dmsStringToRadian__SWIG_1(String jarg1) {
    return NativeHeap.d(NativeHeap.call("CUtil_dmsStringToRadian__SWIG_1", null, 0L, new String[]{"str"}, jarg1));
  }

  @Implementation
  protected static double CUtil_doubleRemainder(double jarg1, int jarg2) {
    return NativeHeap.d(NativeHeap.call("CUtil_doubleRemainder", null, 0L, new String[]{"a", "b"}, jarg1, jarg2));
  }

  @Implementation
  protected static String CUtil_format(String jarg1, double jarg2) {
    return NativeHeap.s(NativeHeap.call("CUtil_format", null, 0L, new String[]{"format", "value"}, jarg1, jarg2));
  }

  @Implementation
  protected static double CUtil_formatDouble2Double(double jarg1, int jarg2) {
    return NativeHeap.d(NativeHeap.call("CUtil_formatDouble2Double", null, 0L, new String[]{"value", "precision"}, jarg1, jarg2));
  }

  @Implementation
  protected static String CUtil_formatDouble2String__SWIG_0(double jarg1, int jarg2) {
    return NativeHeap.s(NativeHeap.call("CUtil_formatDouble2String__SWIG_0", null, 0L, new String[]{"value", "precision"}, jarg1, jarg2));
  }

  @Implementation
  protected static String CUtil_formatDouble2String__SWIG_1(double jarg1) {
    return NativeHeap.s(NativeHeap.call("CUtil_formatDouble2String__SWIG_1", null, 0L, new String[]{"value"}, jarg1));
  }

  @Implementation
  protected static double CUtil_getIncludedAngle(double jarg1, double jarg2, boolean jarg3) {
    return NativeHeap.d(NativeHeap.call("CUtil_getIncludedAngle", null, 0L, new String[]{"angle1", "angle2", "isClockwise"}, jarg1, jarg2, jarg3));
  }

  @Implementation
  protected static boolean CUtil_isEqual__SWIG_0(double jarg1, double jarg2, double jarg3) {
    return NativeHeap.z(NativeHeap.call("CUtil_isEqual__SWIG_0", null, 0L, new String[]{"v1", "v2", "threshold"}, jarg1, jarg2, jarg3));
  }

  @Implementation
  protected static boolean CUtil_isEqual__SWIG_1(double jarg1, double jarg2) {
    return NativeHeap.z(NativeHeap.call("CUtil_isEqual__SWIG_1", null, 0L, new String[]{"v1", "v2"}, jarg1, jarg2));
  }

  @Implementation
  protected static boolean CUtil_isGreaterOrEqual__SWIG_0(double jarg1, double jarg2, double jarg3) {
    return NativeHeap.z(NativeHeap.call("CUtil_isGreaterOrEqual__SWIG_0", null, 0L, new String[]{"v1", "v2", "threshold"}, jarg1, jarg2, jarg3));
  }

  @Implementation
  protected static boolean CUtil_isGreaterOrEqual__SWIG_1(double jarg1, double jarg2) {
    return NativeHeap.z(NativeHeap.call("CUtil_isGreaterOrEqual__SWIG_1", null, 0L, new String[]{"v1", "v2"}, jarg1, jarg2));
  }

  @Implementation
  protected static boolean CUtil_isGreater__SWIG_0(double jarg1, double jarg2) {
    return NativeHeap.z(NativeHeap.call("CUtil_isGreater__SWIG_0", null, 0L, new String[]{"v1", "v2"}, jarg1, jarg2));
  }

  @Implementation
  protected static boolean CUtil_isGreater__SWIG_1(double jarg1, double jarg2, double jarg3) {
    return NativeHeap.z(NativeHeap.call("CUtil_isGreater__SWIG_1", null, 0L, new String[]{"v1", "v2", "threshold"}, jarg1, jarg2, jarg3));
  }

  @Implementation
  protected static boolean CUtil_isInt(double jarg1) {
    return NativeHeap.z(NativeHeap.call("CUtil_isInt", null, 0L, new String[]{"value"}, jarg1));
  }

  @Implementation
  protected static boolean CUtil_isLessOrEqual__SWIG_0(double jarg1, double jarg2, double jarg3) {
    return NativeHeap.z(NativeHeap.call("CUtil_isLessOrEqual__SWIG_0", null, 0L, new String[]{"v1", "v2", "threshold"}, jarg1, jarg2, jarg3));
  }

  @Implementation
  protected static boolean CUtil_isLessOrEqual__SWIG_1(double jarg1, double jarg2) {
    return NativeHeap.z(NativeHeap.call("CUtil_isLessOrEqual__SWIG_1", null, 0L, new String[]{"v1", "v2"}, jarg1, jarg2));
  }

  @Implementation
  protected static boolean CUtil_isLess__SWIG_0(double jarg1, double jarg2) {
    return NativeHeap.z(NativeHeap.call("CUtil_isLess__SWIG_0", null, 0L, new String[]{"v1", "v2"}, jarg1, jarg2));
  }

  @Implementation
  protected static boolean CUtil_isLess__SWIG_1(double jarg1, double jarg2, double jarg3) {
    return NativeHeap.z(NativeHeap.call("CUtil_isLess__SWIG_1", null, 0L, new String[]{"v1", "v2", "threshold"}, jarg1, jarg2, jarg3));
  }

  @Implementation
  protected static boolean CUtil_isV7A() {
    return NativeHeap.z(NativeHeap.call("CUtil_isV7A", null, 0L, new String[]{}));
  }

  @Implementation
  protected static boolean CUtil_isV8A() {
    return NativeHeap.z(NativeHeap.call("CUtil_isV8A", null, 0L, new String[]{}));
  }

  @Implementation
  protected static boolean CUtil_isX86() {
    return NativeHeap.z(NativeHeap.call("CUtil_isX86", null, 0L, new String[]{}));
  }

  @Implementation
  protected static boolean CUtil_isX8664() {
    return NativeHeap.z(NativeHeap.call("CUtil_isX8664", null, 0L, new String[]{}));
  }

  @Implementation
  protected static double CUtil_parseDouble(String jarg1) {
    return NativeHeap.d(NativeHeap.call("CUtil_parseDouble", null, 0L, new String[]{"str"}, jarg1));
  }

  @Implementation
  protected static int CUtil_recursion(int jarg1) {
    return NativeHeap.i(NativeHeap.call("CUtil_recursion", null, 0L, new String[]{"nLen"}, jarg1));
  }

  @Implementation
  protected static String CUtil_soVersion() {
    return NativeHeap.s(NativeHeap.call("CUtil_soVersion", null, 0L, new String[]{}));
  }

  @Implementation
  protected static boolean CUtil_startsWith(String jarg1, String jarg2) {
    return NativeHeap.z(NativeHeap.call("CUtil_startsWith", null, 0L, new String[]{"luStr", "subStr"}, jarg1, jarg2));
  }

  @Implementation
  protected static String CUtil_value2String__SWIG_0(double jarg1) {
    return NativeHeap.s(NativeHeap.call("CUtil_value2String__SWIG_0", null, 0L, new String[]{"digital"}, jarg1));
  }

  @Implementation
  protected static String CUtil_value2String__SWIG_1(int jarg1) {
    return NativeHeap.s(NativeHeap.call("CUtil_value2String__SWIG_1", null, 0L, new String[]{"digital"}, jarg1));
  }

  @Implementation
  protected static long new_CUtil() {
    return NativeHeap.j(NativeHeap.call("new_CUtil", null, 0L, new String[]{}));
  }

  @Implementation
  protected static void delete_CUtil(long jarg1) {
    NativeHeap.call("delete_CUtil", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static long CppConfig_getInstance() {
    return NativeHeap.j(NativeHeap.call("CppConfig_getInstance", "CppConfig", 0L, new String[]{}));
  }

  @Implementation
  protected static void delete_CppConfig(long jarg1) {
    NativeHeap.call("delete_CppConfig", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }

  @Implementation
  protected static int CppConfig_getDisplayUnit(long jarg1, CppConfig jarg1_) {
    return NativeHeap.i(NativeHeap.call("CppConfig_getDisplayUnit", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static int CppConfig_getHorCalcMethod(long jarg1, CppConfig jarg1_) {
    return NativeHeap.i(NativeHeap.call("CppConfig_getHorCalcMethod", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean CppConfig_getIsCalcOutOfRoadMileage(long jarg1, CppConfig jarg1_) {
    return NativeHeap.z(NativeHeap.call("CppConfig_getIsCalcOutOfRoadMileage", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean CppConfig_getIsVerAccurate(long jarg1, CppConfig jarg1_) {
    return NativeHeap.z(NativeHeap.call("CppConfig_getIsVerAccurate", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static int CppConfig_getMultiXy2KResultChoose(long jarg1, CppConfig jarg1_) {
    return NativeHeap.i(NativeHeap.call("CppConfig_getMultiXy2KResultChoose", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static String CppConfig_getMultiXy2KResultNearestMileage(long jarg1, CppConfig jarg1_) {
    return NativeHeap.s(NativeHeap.call("CppConfig_getMultiXy2KResultNearestMileage", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static int CppConfig_getNotNumber(long jarg1, CppConfig jarg1_) {
    return NativeHeap.i(NativeHeap.call("CppConfig_getNotNumber", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static double CppConfig_getXy2KDRangeAllowD(long jarg1, CppConfig jarg1_) {
    return NativeHeap.d(NativeHeap.call("CppConfig_getXy2KDRangeAllowD", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static int CppConfig_getXy2KDRangeChoose(long jarg1, CppConfig jarg1_) {
    return NativeHeap.i(NativeHeap.call("CppConfig_getXy2KDRangeChoose", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean CppConfig_hasSideDLabel(long jarg1, CppConfig jarg1_) {
    return NativeHeap.z(NativeHeap.call("CppConfig_hasSideDLabel", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean CppConfig_hasSideHeightLabel(long jarg1, CppConfig jarg1_) {
    return NativeHeap.z(NativeHeap.call("CppConfig_hasSideHeightLabel", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean CppConfig_hasSideHillsopleLabel(long jarg1, CppConfig jarg1_) {
    return NativeHeap.z(NativeHeap.call("CppConfig_hasSideHillsopleLabel", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean CppConfig_hasSideLabelsOnlyForSelected(long jarg1, CppConfig jarg1_) {
    return NativeHeap.z(NativeHeap.call("CppConfig_hasSideLabelsOnlyForSelected", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static boolean CppConfig_isStopCalcOutOfPlate(long jarg1, CppConfig jarg1_) {
    return NativeHeap.z(NativeHeap.call("CppConfig_isStopCalcOutOfPlate", null, jarg1, new String[]{}));
  }

  @Implementation
  protected static void CppConfig_setDisplayUnit(long jarg1, CppConfig jarg1_, int jarg2) {
    NativeHeap.call("CppConfig_setDisplayUnit", null, jarg1, new String[]{"unit"}, jarg2);
  }

  @Implementation
  protected static void CppConfig_setHorCalcMethod(long jarg1, CppConfig jarg1_, int jarg2) {
    NativeHeap.call("CppConfig_setHorCalcMethod", null, jarg1, new String[]{"method"}, jarg2);
  }

  @Implementation
  protected static void CppConfig_setIsCalcOutOfRoadMileage(long jarg1, CppConfig jarg1_, boolean jarg2) {
    NativeHeap.call("CppConfig_setIsCalcOutOfRoadMileage", null, jarg1, new String[]{"calcOutRoadMileage"}, jarg2);
  }

  @Implementation
  protected static void CppConfig_setIsHasSideDLabel(long jarg1, CppConfig jarg1_, boolean jarg2) {
    NativeHeap.call("CppConfig_setIsHasSideDLabel", null, jarg1, new String[]{"hasSideDLabel"}, jarg2);
  }

  @Implementation
  protected static void CppConfig_setIsHasSideHeightLabel(long jarg1, CppConfig jarg1_, boolean jarg2) {
    NativeHeap.call("CppConfig_setIsHasSideHeightLabel", null, jarg1, new String[]{"hasSideHeightLabel"}, jarg2);
  }

  @Implementation
  protected static void CppConfig_setIsHasSideHillsopleLabel(long jarg1, CppConfig jarg1_, boolean jarg2) {
    NativeHeap.call("CppConfig_setIsHasSideHillsopleLabel", null, jarg1, new String[]{"hasSideHillsopleLabel"}, jarg2);
  }

  @Implementation
  protected static void CppConfig_setIsHasSideLabelsOnlyForSelected(long jarg1, CppConfig jarg1_, boolean jarg2) {
    NativeHeap.call("CppConfig_setIsHasSideLabelsOnlyForSelected", null, jarg1, new String[]{"hasSideLabel"}, jarg2);
  }

  @Implementation
  protected static void CppConfig_setIsVerAccurate(long jarg1, CppConfig jarg1_, boolean jarg2) {
    NativeHeap.call("CppConfig_setIsVerAccurate", null, jarg1, new String[]{"verAccurate"}, jarg2);
  }

  @Implementation
  protected static void CppConfig_setMultiXy2KResultChoose(long jarg1, CppConfig jarg1_, int jarg2) {
    NativeHeap.call("CppConfig_setMultiXy2KResultChoose", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static void CppConfig_setMultiXy2KResultNearestMileage(long jarg1, CppConfig jarg1_, String jarg2) {
    NativeHeap.call("CppConfig_setMultiXy2KResultNearestMileage", null, jarg1, new String[]{"mileage"}, jarg2);
  }

  @Implementation
  protected static void CppConfig_setNotNumber(long jarg1, CppConfig jarg1_, int jarg2) {
    NativeHeap.call("CppConfig_setNotNumber", null, jarg1, new String[]{"num"}, jarg2);
  }

  @Implementation
  protected static void CppConfig_setStopCalcOutOfPlate(long jarg1, CppConfig jarg1_, boolean jarg2) {
    NativeHeap.call("CppConfig_setStopCalcOutOfPlate", null, jarg1, new String[]{"stopCalcOutOfRoadMileage"}, jarg2);
  }

  @Implementation
  protected static void CppConfig_setXy2KDRangeAllowD(long jarg1, CppConfig jarg1_, double jarg2) {
    NativeHeap.call("CppConfig_setXy2KDRangeAllowD", null, jarg1, new String[]{"xy2KDRangeAllowD"}, jarg2);
  }

  @Implementation
  protected static void CppConfig_setXy2KDRangeChoose(long jarg1, CppConfig jarg1_, int jarg2) {
    NativeHeap.call("CppConfig_setXy2KDRangeChoose", null, jarg1, new String[]{"index"}, jarg2);
  }

  @Implementation
  protected static String MxUtils_s() {
    return NativeHeap.s(NativeHeap.call("MxUtils_s", null, 0L, new String[]{}));
  }

  @Implementation
  protected static String MxUtils_s1() {
    return NativeHeap.s(NativeHeap.call("MxUtils_s1", null, 0L, new String[]{}));
  }

  @Implementation
  protected static String MxUtils_s2() {
    return NativeHeap.s(NativeHeap.call("MxUtils_s2", null, 0L, new String[]{}));
  }

  @Implementation
  protected static String MxUtils_s3() {
    return NativeHeap.s(NativeHeap.call("MxUtils_s3", null, 0L, new String[]{}));
  }

  @Implementation
  protected static long new_MxUtils() {
    return NativeHeap.j(NativeHeap.call("new_MxUtils", null, 0L, new String[]{}));
  }

  @Implementation
  protected static void delete_MxUtils(long jarg1) {
    NativeHeap.call("delete_MxUtils", null, 0L, new String[]{"swigCPtr"}, jarg1);
  }
}
