/*
 * Describes a network entry through eight text fields: webNet, webStr, webReg, authentication,
 * identifier, operator, charges and miscellaneous. The fields are public and also have getters and
 * setters, so they can change without going through a setter. All eight start as empty strings.
 */
package com.solravo.rtk.model;

/**
 * 网络基本信息
 */

public class NetworkDetails {
    /**
     * Stored as text exactly as set; this class gives webNet, webStr and webReg no further
     * meaning.
     */
    public String webNet = "";
    public String webStr = "";
    public String webReg = "";
    public String authentication = "";
    public String identifier = "";
    public String operator = "";
    public String charges = "";
    public String miscellaneous = "";

    public NetworkDetails() {

    }

    public String getAuthentication() {
        return authentication;
    }

    public String getCharges() {
        return charges;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getMiscellaneous() {
        return miscellaneous;
    }

    public String getOperator() {
        return operator;
    }

    public String getWebNet() {
        return webNet;
    }

    public String getWebReg() {
        return webReg;
    }

    public String getWebStr() {
        return webStr;
    }

    /**
     * Setters only replace the reference and do not validate or trim the value.
     */
    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMiscellaneous(String miscellaneous) {
        this.miscellaneous = miscellaneous;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setWebNet(String webNet) {
        this.webNet = webNet;
    }

    public void setWebReg(String webReg) {
        this.webReg = webReg;
    }

    public void setWebStr(String webStr) {
        this.webStr = webStr;
    }
}
