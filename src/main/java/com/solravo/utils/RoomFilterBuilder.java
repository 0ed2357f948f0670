/*
 * Builds SQL WHERE-clause text into a StringBuilder that the caller owns. Each append* method
 * takes a haveSQL flag that says whether a condition has already been written. It prefixes " WHERE
 * " for the first condition and " AND " for each later one, then returns the new flag, so callers
 * pass the returned value into the next call. Skipped inputs (null dates, empty strings) write
 * nothing and return the flag unchanged. The filter* methods return standalone parenthesised
 * conditions, and appendOrderLimit writes the ORDER BY/LIMIT tail, so it goes after all filters.
 */
package com.solravo.utils;

import android.util.Log;

import java.util.Arrays;
import java.util.Date;

public class RoomFilterBuilder {

    /**
     * Only the value becomes a quoted string literal; key and filterType are inserted as they are.
     * Example: ("name", "=", "O'Brien") gives " (name = 'O''Brien') ". A null value throws from
     * replace.
     */
    public static String filterCustom(String key, String filterType, String value) {
        // single quotes are doubled so the value stays inside its SQL string literal
        return new StringBuilder().append(" (").append(key).append(" ").append(filterType).append(" '")
                .append(value.replace("'", "''")).append("') ").toString();
    }

    /**
     * Writes the bounds as epoch milliseconds from Date.getTime, and SQL BETWEEN includes both
     * ends. Example: key "t", start 1000, end 2000, haveSQL false gives " WHERE  (t BETWEEN 1000
     * AND 2000)". If either date is null, nothing is written.
     */
    public static boolean appendBetweenDate(boolean haveSQL, StringBuilder stringBuilder, String key, Date startDate, Date endDate) {
        if (startDate != null && endDate != null) {
            if (!haveSQL) {
                stringBuilder.append(" WHERE ");
            } else {
                stringBuilder.append(" AND ");
            }

            stringBuilder.append(" (");
            stringBuilder.append(key);
            stringBuilder.append(" BETWEEN ");
            stringBuilder.append(startDate.getTime());
            stringBuilder.append(" AND ");
            stringBuilder.append(endDate.getTime());
            stringBuilder.append(")");

            return true;
        }

        return haveSQL;
    }

    /**
     * Numeric overloads always write a condition and return true; the number is unquoted. A double
     * uses Java's string form, so 2.5 becomes "2.5" but ten million becomes "1.0E7".
     */
    public static boolean appendCustomFilter(boolean haveSQL, StringBuilder stringBuilder, String key, String filter, double value) {
        if (!haveSQL) {
            stringBuilder.append(" WHERE ");
        } else {
            stringBuilder.append(" AND ");
        }
        stringBuilder.append(filterCustom(key, filter, value));
        return true;
    }

    public static boolean appendCustomFilter(boolean haveSQL, StringBuilder stringBuilder, String key, String filter, long value) {
        if (!haveSQL) {
            stringBuilder.append(" WHERE ");
        } else {
            stringBuilder.append(" AND ");
        }
        stringBuilder.append(filterCustom(key, filter, value));
        return true;
    }

    /**
     * Empty values are skipped both before and after stripping, because a value made only of
     * quotes, such as "''", becomes empty once they are removed.
     */
    public static boolean appendCustomFilter(boolean haveSQL, StringBuilder stringBuilder, String key, String filter, String value) {
        if (StringUtil.isEmpty(value)) {
            return haveSQL;
        }

        // Every single quote is removed from both key and value, so the quote doubling inside
        // filterCustom finds nothing left to double.
        for (String safe : Arrays.asList("'")) {
            key = key.replace(safe, "");
            value = value.replace(safe, "");
        }

        if (StringUtil.isEmpty(value)) {
            return haveSQL;
        }

        if (!haveSQL) {
            stringBuilder.append(" WHERE ");
        } else {
            stringBuilder.append(" AND ");
        }

        stringBuilder.append(filterCustom(key, filter, value));
        return true;
    }

    /**
     * after=true writes "key > millis" and false writes "key < millis"; both comparisons are
     * strict, so the exact instant is excluded.
     */
    public static boolean appendDateFilter(boolean haveSQL, StringBuilder stringBuilder, Date value, String key, boolean after/*否则before*/) {
        if (value == null) {
            return haveSQL;
        }

        return appendCustomFilter(haveSQL, stringBuilder, key, after ? ">" : "<", value.getTime());
    }

    public static boolean appendEqualsFilter(boolean haveSQL, StringBuilder stringBuilder, String key, long value) {
        return appendCustomFilter(haveSQL, stringBuilder, key, "=", value);
    }

    /**
     * An empty string is skipped rather than matched, so this cannot filter for a column equal to
     * "".
     */
    public static boolean appendEqualsFilter(boolean haveSQL, StringBuilder stringBuilder, String key, String value) {
        if (StringUtil.isEmpty(value)) {
            return haveSQL;
        }

        return appendCustomFilter(haveSQL, stringBuilder, key, "=", value);
    }

    public static boolean appendEqualsFilter(boolean haveSQL, StringBuilder stringBuilder, String key, double value) {
        return appendCustomFilter(haveSQL, stringBuilder, key, "=", value);
    }

    /**
     * The value is wrapped in % on both sides, giving a substring match. Its quotes are doubled,
     * not stripped as in appendCustomFilter(String).
     */
    public static boolean appendLikesFilter(boolean haveSQL, StringBuilder stringBuilder, String key, String value) {
        if (StringUtil.isEmpty(value)) {
            return haveSQL;
        }

        if (!haveSQL) {
            stringBuilder.append(" WHERE ");
        } else {
            stringBuilder.append(" AND ");
        }

        stringBuilder.append(filterLike(key, value));
        return true;
    }

    public static boolean appendNotEqualsFilter(boolean haveSQL, StringBuilder stringBuilder, String key, long value) {
        return appendCustomFilter(haveSQL, stringBuilder, key, "!=", value);
    }

    public static boolean appendNotEqualsFilter(boolean haveSQL, StringBuilder stringBuilder, String key, String value) {
        if (StringUtil.isEmpty(value)) {
            return haveSQL;
        }
        return appendCustomFilter(haveSQL, stringBuilder, key, "!=", value);
    }

    /**
     * Always writes " order by <order>" followed by asc or desc. A limit of zero or less leaves
     * out LIMIT. Example: ("time", 20, false) gives " order by time desc LIMIT 20"; the trailing
     * space after desc separates LIMIT.
     */
    public static void appendOrderLimit(StringBuilder stringBuilder, String order, int limit, boolean asc) {
        stringBuilder.append(" order by ");
        stringBuilder.append(order);

        String limitSql = "LIMIT " + limit;
        if (limit <= 0) {
            limitSql = "";
        }
        stringBuilder.append(asc ? " asc " : " desc ");
        stringBuilder.append(limitSql);
    }

    /**
     * Numeric conditions are written without quotes, so the column is compared as a number.
     */
    public static String filterCustom(String key, String filterType, double value) {
        return " (" + key + " " + filterType + " " + value + ") ";
    }

    public static String filterCustom(String key, String filterType, long value) {
        return " (" + key + " " + filterType + " " + value + ") ";
    }

    /**
     * Goes through the String filterCustom, so the value is quoted and its quotes are doubled.
     */
    public static String filterEquals(String key, String value) {
        return filterCustom(key, "=", value);
    }

    public static String filterLike(String key, String value) {
        // single quotes are doubled so the value stays inside its SQL string literal
        return " (" + key + " like '%" + value.replace("'", "''") + "%') ";
    }

    /**
     * Every SQL debug line shares this one log tag, so they can be filtered together.
     */
    public static void log(String msg) {
        Log.d("____sql_____", msg);
    }
}
