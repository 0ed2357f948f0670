/*
 * Holds login credentials for a correction account plus an expiry time stored as a long. User and
 * password start empty and expireTime starts at 0. This class does not interpret the expiry value.
 */
package com.solravo.rtk.model;

/**
 * 帐号参数
 */

public class AccountParameter {
    // 用户名
    private String user = "";
    // 用户密码
    private String password = "";
    // 账号到期时间
    private long expireTime;

    /**
     * 构造函数
     */
    public AccountParameter() {

    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getPassword() {
        return password;
    }

    public String getUser() {
        return user;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
