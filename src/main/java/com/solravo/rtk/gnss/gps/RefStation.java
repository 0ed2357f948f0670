/*
 * Reference-station fields held as text, each empty by default and changed only through Lombok
 * setters.
 */
package com.solravo.rtk.gnss.gps;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RefStation {
    private String age = "";
    private String cmrSource = "";
    private String rtcmSource = "";
    private String offset = "";
    private String diffType = "";
    private String antennaOffset = "";
}
