/*
 * Converts Date values to text patterns using the default locale. It also computes the last
 * millisecond of a given day, and obtains a timestamp string from RtkUtil.
 */
package com.solravo.utils;

import com.solravo.rtk.util.RtkUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String toFull(Date date) {
        // A new SimpleDateFormat is built on each call because instances of that class are not
        // thread-safe and cannot be shared.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * 当前时间, yyyyMMddHHmmss, 可作文件名或默认名称
     */
    public static String toFullWithoutSpace() {
        // The pattern and the clock used come from RtkUtil.
        return RtkUtil.toFullWithoutSpace();
    }

    /**
     * 同一天的 23:59:59.999
     */
    public static Date endOfADay(Date date) {
        // Calendar.getInstance uses the default time zone, so "the same day" is the calendar day
        // in that zone. For example, 08:15:30.250 becomes 23:59:59.999 of that day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }
}
