package com.solravo.rtk.gnss.network;

import lombok.Getter;
import lombok.Setter;

/**
 * eSIM card of the receiver modem.
 */
@Getter
@Setter
public class Esim {
    private Info info = new Info();
}
