/*
 * Converts angles between radians and degree-minute-second forms, and measures distance, azimuth
 * and zenith angle between Coordinate points. One DMS form is the packed D.MMSS number or string,
 * with minutes as the two digits after the dot and seconds after them; the other is a D°MM′SS″
 * display string. toDmsString and toCompactDms share the same split, round and carry steps built
 * on roundDecimal and formatDecimal, and parseDms reads back the D.MMSS layout that encodeDms and
 * toCompactDms produce. Every method is static and stateless, and parse failures print a message
 * and return 0 instead of throwing.
 */
package app.codec2;

import com.solravo.coordlib.model.Coordinate;

import java.util.Locale;

public final class CoordinateUtils {
  /**
   * 弧度 -> 度分秒数字(度.分秒)
   *
   * @param v 弧度
   * @return 度.分秒 形式的数字
   */
  public static double toDmsNumber(double v) {
    return encodeDms(v);
  }

  /**
   * 将弧度以（度°分′秒″）格式返回
   *
   * @param radian 弧度
   * @param secondFractionDigit 秒分数位数（小数点后的位数）
   * @param hasSign 为 true 时归化到 [0,360)，否则负值前加 "-"
   * @return 度°分′秒″ 字符串
   */
  public static String toDmsString(double radian, int secondFractionDigit, boolean hasSign) {
    double degree;
    if (hasSign) {
      degree = Math.toDegrees(radian);
      // Java's % keeps the dividend's sign, so -90° stays -90 here and the next step lifts it to
      // 270.
      degree = degree % 360d;
      if (degree < 0)
        degree = degree + 360d;
    } else {
      // Without hasSign only the magnitude is split, and a leading "-" is put back when the string
      // is built.
      if (radian >= 0)
        degree = Math.toDegrees(radian);
      else
        degree = Math.toDegrees(-1.0d * radian);
    }
    int degreeInt = (int) degree;
    // At this point the variable holds total minutes: 30.5° leaves 0.5 × 60 = 30.
    double secondDouble = (degree - degreeInt) * 60;
    int minuteInt = (int) secondDouble;
    secondDouble = (secondDouble - minuteInt) * 60;
    secondDouble = roundDecimal(secondDouble, secondFractionDigit);
    // Rounding can reach 60, e.g. 59.99996 s at four digits becomes 60.0000. That carries one
    // minute, 60 minutes carry one degree, and 360 wraps to 0.
    if (secondDouble >= 60) {
      secondDouble = secondDouble - 60;
      if (++minuteInt >= 60) {
        minuteInt = minuteInt - 60;
        if (++degreeInt >= 360)
          degreeInt = degreeInt - 360;
      }
    }
    String minuteStr = minuteInt < 10 ? ("0" + minuteInt) : ("" + minuteInt);
    String    secondStr = formatDecimal(secondDouble, secondFractionDigit);
    // Pads seconds to two integer digits, so 5.2 becomes "05.2000"; 30.5° at four digits gives
    // "30°30′00.0000″".
    secondStr = secondDouble < 10 ? ("0" + secondStr) : (secondStr);
    if (hasSign)
      return degreeInt + "°" + minuteStr + "′" + secondStr + "″";
    else
      return (radian < 0 ? "-" : "") + degreeInt + "°" + minuteStr + "′" + secondStr + "″";
  }

  /**
   * 保留小数位
   *
   * @param r 待处理的小数
   * @param n 保留的位数
   */
  public static double roundDecimal(double r, int n) {
    // Locale.US fixes '.' as the separator, so parseDouble accepts the text; 1.23456 with n = 2
    // gives 1.23.
    return Double.parseDouble(String.format(Locale.US, "%." + n + "f", r));
  }

  /**
   * 按指定小数位和最小宽度格式化，不足宽度时前补 0
   *
   * @param value 待格式化的数
   * @param fractionDigits 保留的位数
   * @param width 最小宽度
   */
  public static String formatPadded(double value, int fractionDigits, int width) {
    // The 0 flag pads to the full width including the point: 5.5, 2 digits, width 6 gives
    // "005.50".
    return String.format(Locale.US, "%0" + width + "." + fractionDigits + "f", value);
  }

  /**
   * 度分秒字符串(度.分秒) -> 弧度
   *
   * @param dmsStr 度.分秒 字符串
   * @param withSign 是否将角度归化到 [0,360) 范围
   * @return 弧度
   */
  public static double parseDms(String dmsStr, boolean withSign) {
    double dms = 0d;
    try {
      // The whole string is parsed first to reject bad input and to learn its sign.
      dms = Double.parseDouble(dmsStr);
    } catch (NumberFormatException e) {
      System.out.println("NumberFormatException");
      return 0.0d;
    }
    int degreeEndIndex = dmsStr.lastIndexOf(".");
    // A string with no dot is read as whole degrees only.
    if (degreeEndIndex == -1) {
      if (withSign) {// 归化到 [0,360)
        while (dms < 0)
          dms += 360;
        while (dms >= 360)
          dms -= 360;
      }
      return Math.toRadians(dms);
    }
    degreeEndIndex = dmsStr.lastIndexOf(".");
    String degree;
    // The sign character is dropped before splitting and applied again after summing; a zero value
    // returns at once.
    if (dms > 0)
      degree = dmsStr.substring(0, degreeEndIndex);
    else if (dms < 0)
      degree = dmsStr.substring(1, degreeEndIndex);
    else
      return 0.0d;

    // Input such as ".30" has an empty degree part, which is read as 0.
    degree = degree.length() > 0 ? degree : "0";
    String minuteOrSecond = dmsStr.substring(degreeEndIndex + 1);
    String minute;
    // Minutes are always the first two digits after the dot, so "1.5" means 1°50′.
    if (minuteOrSecond.length() >= 2)
      minute = minuteOrSecond.substring(0, 2);
    else if (minuteOrSecond.length() == 1)
      minute = minuteOrSecond + "0";
    else
      minute = "00";

    String second = minuteOrSecond.length() > 2 ? minuteOrSecond.substring(2) : "0";
    try {
      double degreeDouble = Double.parseDouble(degree);
      double minuteDouble = Double.parseDouble(minute);
      double secondDouble = Double.parseDouble(second);
      // Seconds carry two integer digits, so extra digits are scaled down: "123.453015" gives
      // second "3015", divisor 100, 30.15 s, total 123.7584°.
      double secondDigit = Math.pow(10.0d, second.length() - 2);
      degreeDouble = degreeDouble + minuteDouble / 60 + (secondDouble / secondDigit) / 3600;
      if (dms < 0)
        degreeDouble = degreeDouble * -1;
      // Normalizes the result into [0,360) degrees, so -10° becomes 350°.
      if (withSign) {
        while (degreeDouble < 0)
          degreeDouble += 360;
        while (degreeDouble >= 360)
          degreeDouble -= 360;
      }
      return Math.toRadians(degreeDouble);
    } catch (NumberFormatException e) {
      System.out.println("NumberFormatException");
    }
    return 0.0d;
  }

  /**
   * 度分秒字符串(度.分秒) -> 弧度，归化到 [0,360)
   *
   * @param dmsStr 度.分秒 字符串
   * @return 弧度
   */
  public static double parseDms(String dmsStr) {
    return parseDms(dmsStr, true);
  }

  /**
   * 按指定小数位格式化，去掉负零的负号
   *
   * @param d 待格式化的数
   * @param valuesAfterPoint 保留的位数
   * @return 格式化后的字符串
   */
  public static String formatDecimal(double d, int valuesAfterPoint) {
    final String ret = String.format(Locale.US, "%." + valuesAfterPoint + "f", d);
    // Removes the sign of a rounded negative zero: -0.00001 at two places gives "0.00", not
    // "-0.00".
    if (ret.startsWith("-") && Double.parseDouble(ret) == 0)
      return ret.substring(1);
    return ret;
  }

  /**
   * 返回字符串末尾的数字部分
   *
   * @param str ABC8964
   * @return "8964"
   */
  public static String digitSuffix(final String str) {
    int pos = str.length();
    // Scans backward until the first non-digit, so "PT12" gives "12", and a string ending in a
    // letter gives "".
    while (--pos >= 0) {
      char c = str.charAt(pos);
      if (c < '0' || c > '9')
        break;
    }
    int start = pos + 1;
    return str.substring(start);
  }

  /**
   * 弧度 -> 度分秒数字(度.分秒)
   *
   * @param angle 弧度
   * @return 度.分秒 形式的数字
   */
  public static double encodeDms(double angle) {
    // The remainder is taken before the +360, so -90° becomes 270°.
    angle = Math.toDegrees(angle) % 360;//求旋转360度之余的旋转角
    if (angle < 0) {
      angle = angle + 360;
    }
    double dd = (int) angle;
    double mm = (angle - dd) * 60;
    double min = (int) mm;
    double ss = (mm - min) * 60;
    // Packs minutes into hundredths and seconds into ten-thousandths: 30.5° gives 30.30, and 15 s
    // adds 0.0015.
    return Math.abs(dd + min / 100 + ss / 10000);
  }

  /**
   * b 相对 a 的角度差(弧度)，范围为 [0,2π)
   */
  public static double angleDifference(double a, double b) {
    // Example: a = 3π/2, b = π/2 gives b = 5π/2 and a difference of π.
    while (b < a)
      b += 2 * Math.PI;
    while (b - a >= 2 * Math.PI)
      b -= 2 * Math.PI;
    return b - a;
  }

  /**
   * 计算两点坐标平面直线距离(单位:米)
   *
   * @param start 开始点坐标
   * @param end   结束点坐标
   * @return 两点平面直线距离
   */
  public static double distance2D(Coordinate start, Coordinate end) {
    return Math.sqrt(Math.pow(end.getX() - start.getX(), 2) + Math.pow(end.getY() - start.getY(), 2));
  }

  /**
   * 计算两点坐标空间直线距离(单位:米)
   *
   * @param start 开始点坐标
   * @param end   结束点坐标
   * @return 两点空间间直线距离
   */
  public static double distance3D(Coordinate start, Coordinate end) {
    return Math.sqrt(Math.pow(end.getX() - start.getX(), 2) + Math.pow(end.getY() - start.getY(), 2) +
        Math.pow(end.getZ() - start.getZ(), 2));
  }

  /**
   * 计算两点坐标方位角
   * 方位角：两个点构成的直线，与平面直角坐标系中正北向那条线产生的夹角
   *
   * @param start 开始点坐标
   * @param end   结束点坐标
   * @return 两点坐标方位角，单位:弧度
   */
  public static double azimuth(Coordinate start, Coordinate end) {
    double dx = end.getX() - start.getX();
    double dy = end.getY() - start.getY();
    // atan only covers (-π/2, π/2), so the branches below move the angle into [0,2π), measured
    // from +X toward +Y. dx = 1, dy = -1 gives -π/4 + 2π = 7π/4.
    double angle = Math.atan(dy / dx);
    if (dx > 0 && dy > 0) {
      // 第一象限，角度无需调整
    } else if (dx > 0 && dy < 0) {
      angle = 2 * Math.PI + angle;
    } else if (dx < 0 && dy < 0) {
      angle = Math.PI + angle;
    } else if (dx < 0 && dy > 0) {
      angle = Math.PI + angle;
    } else if (dx == 0 && dy > 0) {
      angle = Math.PI / 2;
    } else if (dx == 0 && dy < 0) {
      angle = 3 * Math.PI / 2;
    } else if (dx > 0 && dy == 0) {
      angle = 0.0d;
    } else if (dx < 0 && dy == 0) {
      angle = Math.PI;
    } else {
      // Coincident points, and any case no branch matches, fall through to 0.
      if (dx == 0 && dy == 0) {
        System.out.println("两个点坐标相同");
      }
      angle = 0.0d;
    }
    return angle;
  }

  /**
   * 计算两点坐标天顶距
   * 天顶距：两个点构成的直线，与测站点垂直方向上那条线产生的夹角
   *
   * @param start 开始点坐标
   * @param end   结束点坐标
   * @return 两点坐标天顶距，单位:弧度
   */
  public static double zenithAngle(Coordinate start, Coordinate end) {
    double dl = distance3D(start, end);
    double dHeight = end.getZ() - start.getZ();
    // The result is 0 when dz equals the full length and π/2 for a level line; coincident points
    // give 0.
    if (dl != 0.0d)
      return Math.acos(dHeight / dl);
    return 0.0d;
  }

  public static String toDmsShort(double v) {
    // Uses four second digits and normalizes into [0,360).
    return toDmsString(v, 4, true);
  }

  /**
   * 按 12 位小数格式化后，再按度.分秒解析为弧度
   */
  public static double roundTripDms(double v) {
    // Reads v as a D.MMSS number, such as encodeDms returns. Twelve places always give a dotted
    // string: 30.3 gives "30.300000000000", which parses back to 30.5° in radians.
    return parseDms(formatDecimal(v, 12), true);
  }

  /**
   * 弧度 -> 度.分秒 紧凑字符串(秒不带小数点)
   */
  public static String toCompactDms(double radian, int digit, boolean hasSign) {
    double degree;
    if (hasSign) {
      degree = Math.toDegrees(radian);
      degree = degree % 360d;
      if (degree < 0) degree = degree + 360d;
    } else {
      if (radian >= 0) degree = Math.toDegrees(radian);
      else degree = Math.toDegrees(-1.0d * radian);
    }
    int degreeInt = (int) degree;
    double secondDouble = (degree - degreeInt) * 60;
    int minuteInt = (int) secondDouble;
    secondDouble = (secondDouble - minuteInt) * 60;
    secondDouble = roundDecimal(secondDouble, digit);
    if (secondDouble >= 60) {
      secondDouble = secondDouble - 60;
      if (++minuteInt >= 60) {
        minuteInt = minuteInt - 60;
        if (++degreeInt >= 360) degreeInt = degreeInt - 360;
      }
    }
    String minuteStr = minuteInt < 10 ? ("0" + minuteInt) : ("" + minuteInt);
    String secondStr = formatDecimal(secondDouble, digit);
    secondStr = secondDouble < 10 ? ("0" + secondStr) : (secondStr);
    if (hasSign) {
      // The seconds' point is removed so all digits follow the minutes: 30.5° with two digits
      // gives "30.300000".
      return degreeInt + "." + minuteStr + secondStr.replace(".", "");
    } else {
      return ((radian < 0) ? "-" : "") + degreeInt + "." + minuteStr + secondStr.replace(".", "");
    }
  }
}
