package com.solravo.rtk.gnss.network;

import lombok.Getter;
import lombok.Setter;

/**
 * Dynamic DNS of the receiver modem.
 */
@Getter
@Setter
public class DynamicDns {
    private String enable = "";
}
