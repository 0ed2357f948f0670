/*
 * Rewrites text for embedding in SQL. It removes double quotes, swaps punctuation and operators
 * for full-width lookalikes, deletes some lowercase or capitalised keywords, and spaces out some
 * prefixes. replaceAll takes regexes, hence the escaped ?, (, ), +, * and $. Keyword matching is
 * case-sensitive, so "DELETE" remains.
 */
package com.solravo.utils;

public class SqlUtil {

    /**
     * 替换不安全的SQL字符
     */
    public static String replaceUnsafeSQLChar(String sql) {
        return sql.replaceAll("\"", "").replaceAll("'", "‘").replaceAll(";", "；").replaceAll(",", "，").replaceAll("\\?", "？").replaceAll("<", "＜")
                .replaceAll(">", "＞").replaceAll("\\(", "（").replaceAll("\\)", "）").replaceAll("@", "＠").replaceAll("=", "＝").replaceAll("\\+", "＋")
                .replaceAll("\\*", "＊").replaceAll("&", "＆").replaceAll("#", "＃").replaceAll("%", "％").replaceAll("\\$", "￥")
                .replaceAll("Exec", "").replaceAll("Execute", "").replaceAll("delete", "").replaceAll("update", "").replaceAll("insert", "")
                .replaceAll("xp_", "x p_").replaceAll("sp_", "s p_").replaceAll("0x", "0 x").replaceAll("", "");
    }
}
