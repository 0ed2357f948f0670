/*
 * Exposes numeric helpers (comparisons with an optional threshold argument, angle to radian
 * conversions, remainders, number formatting and parsing, and CPU architecture and library version
 * queries) as static methods. Each one passes its arguments unchanged to the matching native entry
 * point in utilModule and returns the native result. An instance only wraps a native object's
 * address: the no-argument constructor allocates one and owns it, and delete or finalize frees it
 * at most once.
 */
package cn.fenralio.surveyor.model.util;

/**
 * 通用数学运算公式
 */
public class CUtil {
  /**
   * When true, this wrapper owns the native object and delete frees it. delete sets it to false
   * before freeing, and because the field is public, callers can change it directly.
   */
  public transient boolean swigCMemOwn;
  /**
   * Native address of the wrapped object; 0 means none, and delete resets it to 0.
   */
  private transient long swigCPtr;

  /**
   * Wraps an existing native address without allocating anything. Pass cMemoryOwn true only if
   * this wrapper should free that address on delete.
   */
  public CUtil(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * Unwraps a wrapper to its raw address for native calls, and maps a null wrapper to 0.
   */
  public static long getCPtr(CUtil obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static double DEFAULT_THRESHOLD() {
    return utilModule.CUtil_DEFAULT_THRESHOLD();
  }

  public static String absString(double digital) {
    return utilModule.CUtil_absString(digital);
  }

  /** 将角度转换成弧度 */
  public static double dmsDoubleToRadian(double angle) {
    return utilModule.CUtil_dmsDoubleToRadian__SWIG_0(angle);
  }

  /** 将角度转换成弧度 */
  public static double dmsDoubleToRadian(double angle, boolean isAngle) {
    // The one-argument form calls native entry __SWIG_0 and this form, with isAngle, calls
    // __SWIG_1.
    return utilModule.CUtil_dmsDoubleToRadian__SWIG_1(angle, isAngle);
  }

  /**
   * 将度.分秒字符串转换成弧度
   * 
   * @param str
   *          度.分秒(含度字符)角字符串
   * @return 返回弧度对应的数值
   */
  public static double dmsStringToRadian(String str) {
    // The one-argument string form calls native entry __SWIG_1 and the two-argument form calls
    // __SWIG_0, the reverse of the dmsDoubleToRadian pairing. When editing these delegations,
    // match them by signature, not by suffix.
    return utilModule.CUtil_dmsStringToRadian__SWIG_1(str);
  }

  /**
   * 将度.分秒字符串转换成弧度
   * 
   * @param dmsAngle
   *          度.分秒(含度字符)角字符串
   * @param isAngle
   *          是否是角(true 表示是角，false 表示是角度，如果为false，则返回值不乘 PI/180 )
   * @return 返回弧度对应的数值
   */
  public static double dmsStringToRadian(String dmsAngle, boolean isAngle) {
    return utilModule.CUtil_dmsStringToRadian__SWIG_0(dmsAngle, isAngle);
  }

  /** double类型取余 */
  public static double doubleRemainder(double a, int b) {
    return utilModule.CUtil_doubleRemainder(a, b);
  }

  public static String format(String format, double value) {
    return utilModule.CUtil_format(format, value);
  }

  public static double formatDouble2Double(double value, int precision) {
    return utilModule.CUtil_formatDouble2Double(value, precision);
  }

  public static String formatDouble2String(double value) {
    return utilModule.CUtil_formatDouble2String__SWIG_1(value);
  }

  public static String formatDouble2String(double value, int precision) {
    return utilModule.CUtil_formatDouble2String__SWIG_0(value, precision);
  }

  /**
   * 根据已知的两个角度获取包含角
   * 
   * @param angle1
   *          第一个角度
   * @param angle2
   *          第二个角度
   * @param isClockwise
   *          true表示从angle1到angle2逆时针，false 表示从angle1到angle2顺时针
   * @return 角度关系
   */
  public static double getIncludedAngle(double angle1, double angle2, boolean isClockwise) {
    return utilModule.CUtil_getIncludedAngle(angle1, angle2, isClockwise);
  }

  /**
   * The two-argument comparison forms leave the tolerance to native code. The three-argument forms
   * pass threshold through exactly as given.
   */
  public static boolean isEqual(double v1, double v2) {
    return utilModule.CUtil_isEqual__SWIG_1(v1, v2);
  }

  public static boolean isEqual(double v1, double v2, double threshold) {
    return utilModule.CUtil_isEqual__SWIG_0(v1, v2, threshold);
  }

  public static boolean isGreater(double v1, double v2) {
    return utilModule.CUtil_isGreater__SWIG_0(v1, v2);
  }

  public static boolean isGreater(double v1, double v2, double threshold) {
    return utilModule.CUtil_isGreater__SWIG_1(v1, v2, threshold);
  }

  public static boolean isGreaterOrEqual(double v1, double v2) {
    return utilModule.CUtil_isGreaterOrEqual__SWIG_1(v1, v2);
  }

  public static boolean isGreaterOrEqual(double v1, double v2, double threshold) {
    return utilModule.CUtil_isGreaterOrEqual__SWIG_0(v1, v2, threshold);
  }

  public static boolean isInt(double value) {
    return utilModule.CUtil_isInt(value);
  }

  public static boolean isLess(double v1, double v2) {
    return utilModule.CUtil_isLess__SWIG_0(v1, v2);
  }

  public static boolean isLess(double v1, double v2, double threshold) {
    return utilModule.CUtil_isLess__SWIG_1(v1, v2, threshold);
  }

  public static boolean isLessOrEqual(double v1, double v2) {
    return utilModule.CUtil_isLessOrEqual__SWIG_1(v1, v2);
  }

  public static boolean isLessOrEqual(double v1, double v2, double threshold) {
    return utilModule.CUtil_isLessOrEqual__SWIG_0(v1, v2, threshold);
  }

  /**
   * Each architecture query returns whatever the loaded native library reports, not anything read
   * from Java system properties.
   */
  public static boolean isV7A() {
    return utilModule.CUtil_isV7A();
  }

  public static boolean isV8A() {
    return utilModule.CUtil_isV8A();
  }

  public static boolean isX86() {
    return utilModule.CUtil_isX86();
  }

  public static boolean isX8664() {
    return utilModule.CUtil_isX8664();
  }

  public static double parseDouble(String str) {
    return utilModule.CUtil_parseDouble(str);
  }

  /** 递归方法测试 */
  public static int recursion(int nLen) {
    return utilModule.CUtil_recursion(nLen);
  }

  public static String soVersion() {
    return utilModule.CUtil_soVersion();
  }

  /**
   * 看两个字符串的前半段字符是否一样
   * 
   * @param luStr
   *          待检测的字符串
   * @param subStr
   *          字符串1
   * @return 是否匹配上
   */
  public static boolean startsWith(String luStr, String subStr) {
    return utilModule.CUtil_startsWith(luStr, subStr);
  }

  public static String value2String(double digital) {
    return utilModule.CUtil_value2String__SWIG_0(digital);
  }

  public static String value2String(int digital) {
    return utilModule.CUtil_value2String__SWIG_1(digital);
  }

  public CUtil() {
    // Allocates a fresh native object and marks it owned, so it is released only when this wrapper
    // is deleted or finalized.
    this(utilModule.new_CUtil(), true);
  }

  public synchronized void delete() {
    // Ownership is cleared before the native free, and the address is zeroed afterwards. Together
    // these make repeated calls no-ops, so an explicit delete followed by finalize frees only
    // once; synchronized stops two threads from both passing the checks.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        utilModule.delete_CUtil(swigCPtr);
      }
      // Zeroed even when the wrapper does not own the object, so a non-owning wrapper also stops
      // pointing at it.
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    // Frees an owned native object that was never deleted explicitly, once the garbage collector
    // finalizes this wrapper.
    delete();
  }

}
