/*
 * RTK link state with Lombok accessors; the strings start empty and recordRaw starts false.
 */
package com.solravo.rtk.gnss.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Rtk {
    private String status = "";
    private boolean recordRaw = false;
    private String forwardRxData = "";
    private String txData = "";
    private String rxData = "";
    private String recordNmea = "";
}
