/*
 * Describes one correction data source: host and port, identifier, operator, NMEA requirement,
 * country, position, fallback host and port, and free text. Every value, including the port and
 * the coordinates, is a string that starts empty. Callers parse numbers themselves, and an empty
 * string means the field was never filled.
 */
package com.solravo.rtk.model;

/**
 * 差分数据源详细信息
 */

public class CasterDetails {
    /**
     * The field initialisers below still run before this constructor body, even though they appear
     * after it in the source.
     */
    public CasterDetails() {

    }
    // 主机地址
    private String host = "";
    // 主机端口
    private String port = "";
    // 唯一标识
    private String identifier = "";
    // 运营商
    private String operator = "";
    // NMEA 数据需求
    private String NMEA = "";
    // 国家/地区
    private String country = "";
    // 经度
    private String longitude = "";
    // 纬度
    private String latitude = "";
    // 备用主机
    private String fallbackHost = "";
    // 备用端口
    private String fallbackPort = "";
    // 更多信息
    private String miscellaneous = "";

    public String getCountry() {
        return country;
    }

    /**
     * The fallback host and port are kept apart from host and port, and nothing in this class
     * switches between them.
     */
    public String getFallbackHost() {
        return fallbackHost;
    }

    public String getFallbackPort() {
        return fallbackPort;
    }

    public String getHost() {
        return host;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Latitude and longitude are text, so an empty value means no position was given.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMiscellaneous() {
        return miscellaneous;
    }

    /**
     * The accessor keeps the field's uppercase name, so the pair is getNMEA and setNMEA.
     */
    public String getNMEA() {
        return NMEA;
    }

    public String getOperator() {
        return operator;
    }

    public String getPort() {
        return port;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFallbackHost(String fallbackHost) {
        this.fallbackHost = fallbackHost;
    }

    public void setFallbackPort(String fallbackPort) {
        this.fallbackPort = fallbackPort;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMiscellaneous(String miscellaneous) {
        this.miscellaneous = miscellaneous;
    }

    public void setNMEA(String NMEA) {
        this.NMEA = NMEA;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
