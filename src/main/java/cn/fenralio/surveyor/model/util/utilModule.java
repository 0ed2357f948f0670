/*
 * Declares the JNI native functions behind CUtil, CppConfig and MxUtils, and each wrapper method
 * forwards to exactly one of them. Every declaration must have a matching implementation in a
 * native library loaded before the first call, or that call throws UnsatisfiedLinkError. Names
 * follow Class_method, and a numeric suffix separates overloads of the same method. Instance
 * functions take the raw address first plus the wrapper object; a new_ function returns a fresh
 * object's address and the matching delete_ function frees it.
 */
package cn.fenralio.surveyor.model.util;

public class utilModule {
  /**
   * Static CUtil functions take no object address, because the Java side calls them without an
   * instance.
   */
  public final static native double CUtil_DEFAULT_THRESHOLD();

  public final static native String CUtil_absString(double jarg1);

  /**
   * Here suffix _0 is the one-argument overload and _1 the two-argument one; the dmsStringToRadian
   * pair below is numbered the other way round.
   */
  public final static native double CUtil_dmsDoubleToRadian__SWIG_0(double jarg1);

  public final static native double CUtil_dmsDoubleToRadian__SWIG_1(double jarg1, boolean jarg2);

  public final static native double CUtil_dmsStringToRadian__SWIG_0(String jarg1, boolean jarg2);

  public final static native double CUtil_dmsStringToRadian__SWIG_1(String jarg1);

  public final static native double CUtil_doubleRemainder(double jarg1, int jarg2);

  public final static native String CUtil_format(String jarg1, double jarg2);

  public final static native double CUtil_formatDouble2Double(double jarg1, int jarg2);

  public final static native String CUtil_formatDouble2String__SWIG_0(double jarg1, int jarg2);

  public final static native String CUtil_formatDouble2String__SWIG_1(double jarg1);

  public final static native double CUtil_getIncludedAngle(double jarg1, double jarg2, boolean jarg3);

  /**
   * Suffix numbering is not tied to argument count. For isEqual, isGreaterOrEqual and
   * isLessOrEqual, _0 takes the threshold, while for isGreater and isLess, _1 does, so any edit
   * must match overloads by signature.
   */
  public final static native boolean CUtil_isEqual__SWIG_0(double jarg1, double jarg2, double jarg3);

  public final static native boolean CUtil_isEqual__SWIG_1(double jarg1, double jarg2);

  public final static native boolean CUtil_isGreaterOrEqual__SWIG_0(double jarg1, double jarg2, double jarg3);

  public final static native boolean CUtil_isGreaterOrEqual__SWIG_1(double jarg1, double jarg2);

  public final static native boolean CUtil_isGreater__SWIG_0(double jarg1, double jarg2);

  public final static native boolean CUtil_isGreater__SWIG_1(double jarg1, double jarg2, double jarg3);

  public final static native boolean CUtil_isInt(double jarg1);

  public final static native boolean CUtil_isLessOrEqual__SWIG_0(double jarg1, double jarg2, double jarg3);

  public final static native boolean CUtil_isLessOrEqual__SWIG_1(double jarg1, double jarg2);

  public final static native boolean CUtil_isLess__SWIG_0(double jarg1, double jarg2);

  public final static native boolean CUtil_isLess__SWIG_1(double jarg1, double jarg2, double jarg3);

  public final static native boolean CUtil_isV7A();

  public final static native boolean CUtil_isV8A();

  public final static native boolean CUtil_isX86();

  public final static native boolean CUtil_isX8664();

  public final static native double CUtil_parseDouble(String jarg1);

  public final static native int CUtil_recursion(int jarg1);

  public final static native String CUtil_soVersion();

  public final static native boolean CUtil_startsWith(String jarg1, String jarg2);

  /**
   * These overloads differ by parameter type rather than count: _0 takes a double and _1 an int.
   */
  public final static native String CUtil_value2String__SWIG_0(double jarg1);

  public final static native String CUtil_value2String__SWIG_1(int jarg1);

  /**
   * Returns the address of a newly allocated native object, which the CUtil constructor wraps as
   * owned.
   */
  public final static native long new_CUtil();

  /**
   * Frees the object at the given address; CUtil.delete calls it at most once per owned wrapper.
   */
  public final static native void delete_CUtil(long jarg1);

  /**
   * Returns an address that getInstance wraps without ownership, or 0, which getInstance turns
   * into null.
   */
  public final static native long CppConfig_getInstance();

  /**
   * Reached only through CppConfig.delete on a wrapper constructed as owning; wrappers from
   * getInstance never call it.
   */
  public final static native void delete_CppConfig(long jarg1);

  /**
   * Instance accessors receive both the address and the wrapper object. The wrapper argument keeps
   * the wrapper reachable for as long as the native code runs.
   */
  public final static native int CppConfig_getDisplayUnit(long jarg1, CppConfig jarg1_);

  public final static native int CppConfig_getHorCalcMethod(long jarg1, CppConfig jarg1_);

  public final static native boolean CppConfig_getIsCalcOutOfRoadMileage(long jarg1, CppConfig jarg1_);

  public final static native boolean CppConfig_getIsVerAccurate(long jarg1, CppConfig jarg1_);

  public final static native int CppConfig_getMultiXy2KResultChoose(long jarg1, CppConfig jarg1_);

  public final static native String CppConfig_getMultiXy2KResultNearestMileage(long jarg1, CppConfig jarg1_);

  public final static native int CppConfig_getNotNumber(long jarg1, CppConfig jarg1_);

  public final static native double CppConfig_getXy2KDRangeAllowD(long jarg1, CppConfig jarg1_);

  public final static native int CppConfig_getXy2KDRangeChoose(long jarg1, CppConfig jarg1_);

  public final static native boolean CppConfig_hasSideDLabel(long jarg1, CppConfig jarg1_);

  public final static native boolean CppConfig_hasSideHeightLabel(long jarg1, CppConfig jarg1_);

  public final static native boolean CppConfig_hasSideHillsopleLabel(long jarg1, CppConfig jarg1_);

  public final static native boolean CppConfig_hasSideLabelsOnlyForSelected(long jarg1, CppConfig jarg1_);

  public final static native boolean CppConfig_isStopCalcOutOfPlate(long jarg1, CppConfig jarg1_);

  /**
   * Setters take the new value as the last argument and return nothing, so no result is reported
   * back to Java.
   */
  public final static native void CppConfig_setDisplayUnit(long jarg1, CppConfig jarg1_, int jarg2);

  public final static native void CppConfig_setHorCalcMethod(long jarg1, CppConfig jarg1_, int jarg2);

  public final static native void CppConfig_setIsCalcOutOfRoadMileage(long jarg1, CppConfig jarg1_, boolean jarg2);

  public final static native void CppConfig_setIsHasSideDLabel(long jarg1, CppConfig jarg1_, boolean jarg2);

  public final static native void CppConfig_setIsHasSideHeightLabel(long jarg1, CppConfig jarg1_, boolean jarg2);

  public final static native void CppConfig_setIsHasSideHillsopleLabel(long jarg1, CppConfig jarg1_, boolean jarg2);

  public final static native void CppConfig_setIsHasSideLabelsOnlyForSelected(long jarg1, CppConfig jarg1_, boolean jarg2);

  public final static native void CppConfig_setIsVerAccurate(long jarg1, CppConfig jarg1_, boolean jarg2);

  public final static native void CppConfig_setMultiXy2KResultChoose(long jarg1, CppConfig jarg1_, int jarg2);

  public final static native void CppConfig_setMultiXy2KResultNearestMileage(long jarg1, CppConfig jarg1_, String jarg2);

  public final static native void CppConfig_setNotNumber(long jarg1, CppConfig jarg1_, int jarg2);

  public final static native void CppConfig_setStopCalcOutOfPlate(long jarg1, CppConfig jarg1_, boolean jarg2);

  public final static native void CppConfig_setXy2KDRangeAllowD(long jarg1, CppConfig jarg1_, double jarg2);

  public final static native void CppConfig_setXy2KDRangeChoose(long jarg1, CppConfig jarg1_, int jarg2);

  /**
   * Static string functions behind MxUtils.s through s3; the wrapper returns their results
   * unchanged.
   */
  public final static native String MxUtils_s();

  public final static native String MxUtils_s1();

  public final static native String MxUtils_s2();

  public final static native String MxUtils_s3();

  /**
   * Allocation for MxUtils, used by its no-argument constructor; delete_MxUtils below releases it
   * from MxUtils.delete.
   */
  public final static native long new_MxUtils();

  public final static native void delete_MxUtils(long jarg1);

}
