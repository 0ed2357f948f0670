package com.solravo.rtk.gnss.network;

import lombok.Getter;
import lombok.Setter;

/**
 * Network modem (or eSIM) information as the receiver reports it.
 */
@Getter
@Setter
public class Info {
    private String model = "";
    private String imei = "";
    private String firmwareVer = "";
    private String serial = "";
    private String iccid = "";
}
