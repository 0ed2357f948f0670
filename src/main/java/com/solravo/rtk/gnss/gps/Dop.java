/*
 * The four DOP values are kept as strings, empty until set via Lombok setters.
 */
package com.solravo.rtk.gnss.gps;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Dop {
    private String pdop = "";
    private String hdop = "";
    private String vdop = "";
    private String tdop = "";
}
