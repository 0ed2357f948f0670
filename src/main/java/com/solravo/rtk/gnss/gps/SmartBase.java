/*
 * Smart-base state kept as strings that start empty, so flags like converged and numbers like
 * accuracym must be parsed by callers.
 */
package com.solravo.rtk.gnss.gps;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SmartBase {
    private String mode = "";
    private String transmitting = "";
    private String thresholdm = "";
    private String converged = "";
    private String convtimes = "";
    private String accuracym = "";
    private String targetAccuracy = "";
}
