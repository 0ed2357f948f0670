/*
 * Wi-Fi settings stored as strings, all empty by default, read and written through Lombok
 * accessors.
 */
package com.solravo.rtk.gnss.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Wifi {
    private String mode = "";
    private String ip = "";
    private String availableMode = "";
    private String clientIp = "";
    private String frequency = "";
    private String wifi5G = "";
}
