/*
 * Shared helpers for the data parsers: converting Chinese-labelled date strings, 32-character
 * UUIDs, comma joining of string lists and Date formatting. The pattern fields are instance
 * strings read by the non-static helpers, and each call builds its own SimpleDateFormat.
 */
package com.fenvotia.parser.data;

import com.fenvotia.protocol.device.ZBLRecvDevMsgListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class BaseDataParser {
    public String DATA_FORMAT_YEAR_SECOND = "yyyy-MM-dd HH:mm:ss";
    public String DARA_FORMAT_CHINESE_YEAR_DAT = "yyyy年MM月dd";

    /**
     * Parses str with the 年/月 pattern and reformats it with dateStrType; if parsing fails the
     * trace is printed and "" is returned.
     */
    public String getStringToDateStr(String str, String dateStrType) {
        String dateStr = "";
        SimpleDateFormat formatter = new SimpleDateFormat(DARA_FORMAT_CHINESE_YEAR_DAT);
        Date dateTmp;
        try {
            dateTmp = formatter.parse(str);
            SimpleDateFormat rateFormatter = new SimpleDateFormat(dateStrType);
            dateStr = rateFormatter.format(dateTmp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    private ZBLRecvDevMsgListener zblRecvDevMsgListener;

    public void setZblRecvDevMsgListener(ZBLRecvDevMsgListener zblRecvDevMsgListener) {
        this.zblRecvDevMsgListener = zblRecvDevMsgListener;
    }

    /**
     * A random UUID without its four dashes: 32 lowercase hex characters.
     */
    public static String getUUID32() {
        return UUID.randomUUID().toString().replace("-", "").toLowerCase();
    }

    /**
     * Splits on 年, 月 and 日 and builds a midnight Date, whose deprecated constructor takes years
     * since 1900. "2023年5月7日" gives 123, and "23年5月7日" gives 23 + 100 = 123; both format as
     * 2023-05-07 00:00:00. A missing marker makes substring or parseInt throw.
     */
    public static String getdate(String str) {

        String year = str.substring(0, str.indexOf("年"));
        String month = str.substring(str.indexOf("年") + 1, str.indexOf("月"));
        String day = str.substring(str.indexOf("月") + 1, str.indexOf("日"));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        int yearTemp = Integer.parseInt(year);
        if (yearTemp > 1900) {
            yearTemp = yearTemp - 1900;
        }
        if (yearTemp < 100) {
            yearTemp = yearTemp + 100;
        }


        Date date = new Date(yearTemp, Integer.parseInt(month) - 1, Integer.parseInt(day), 0, 0, 0);

        String tempStr = "";
        tempStr = sdf.format(date);

        return tempStr;
    }

    /**
     * Joins with commas and no trailing comma, so [a, b] gives "a,b"; null or empty gives "".
     */
    public static String listToString(List<String> list) {
        String listS = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    listS += list.get(i) + ",";
                } else {
                    listS += list.get(i);
                }

            }
        }
        return listS;
    }

    public String dateToString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATA_FORMAT_YEAR_SECOND);
        return sdf.format(date);
    }
}
