/*
 * The hrms and vrms values stored as strings, empty until set.
 */
package com.solravo.rtk.gnss.gps;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Rms {
    private String hrms = "";
    private String vrms = "";
}
