/*
 * Holds an SDK key, its secret and an expiry time. The strings start empty and expireTime starts
 * at 0, and the setters store values without checks.
 */
package com.solravo.rtk.model;

/**
 * SDK 参数
 */

public class SdkParameter {
    // SDK 密钥
    private String key = "";
    // SDK 密钥密文
    private String secret = "";
    // 过期时间
    private long expireTime;

    /**
     * 构造函数
     */
    public SdkParameter() {

    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }

    /**
     * The long is stored as given, and this class does not interpret its unit.
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
