/*
 * Remote link settings kept as strings, each empty until set through Lombok setters.
 */
package com.solravo.rtk.gnss.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Remote {
    private String addr = "";
    private String port = "";
    private String nmea = "";
    private String mode = "";
}
