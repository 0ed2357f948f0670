/*
 * GPS and UTC date and time text, empty until set through Lombok setters.
 */
package com.solravo.rtk.gnss.gps;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Time {
    private String gpsTime = "";
    private String gpsDate = "";
    private String utcDate = "";
}
