/*
 * Holds a licence expiry date, an expired flag and a registration code. The constructor sets a
 * far-future date, expired false and an empty code. GnssPosition.calcWgs84Blh later sets the flag
 * by comparing the fix time against the date.
 */
package com.solravo.rtk.model;

import java.util.Date;

/**
 * 授权截止日期
 */

public class ExpireDate {
    // 状态标志
    private boolean expired;
    // 到期日期
    private Date date;
    // 注册码
    private String regCode;

    /**
     * 构造函数
     */
    public ExpireDate() {
        // 设置到期日期（2099-01-01）
        this.date = new Date(2099 - 1900, 0, 1);
        // The flag is not derived from the date here; it changes only through setExpired.
        this.expired = false;
        this.regCode = "";
    }

    public Date getDate() {
        return date;
    }

    public String getRegCode() {
        return regCode;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }
}
