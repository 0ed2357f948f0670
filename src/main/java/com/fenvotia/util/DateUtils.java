/*
 * A new SimpleDateFormat is built on every call, so threads share no formatter state. A string
 * that fails to parse is logged before null is returned.
 */
package com.fenvotia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 按格式解析日期字符串，解析失败返回 null
     */
    public static Date StringToDate(String dateStr, String format) {
        try {
            return new SimpleDateFormat(format).parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
