package com.solravo.rtk.gnss.gps;

import lombok.Getter;
import lombok.Setter;

/**
 * Position as the receiver reports it; values are kept as the raw text of the reply.
 */
@Getter
@Setter
public class Position {
    private String lat = "";
    private String lon = "";
    private String height = "";
    private String type = "";
    private String undulation = "";
}
