/*
 * Receiver identity fields such as versions, model and serial, all stored as unparsed strings that
 * default to empty, with Lombok accessors.
 */
package com.solravo.rtk.gnss.gps;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Info {
    private String biosVer = "";
    private String firmwareVer = "";
    private String functionality = "";
    private String hardwareVer = "";
    private String manufactureDate = "";
    private String model = "";
    private String serial = "";
    private String maxDataRate = "";
    private String suppBeidouPpp = "";
}
