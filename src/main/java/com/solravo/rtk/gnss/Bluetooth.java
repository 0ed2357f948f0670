package com.solravo.rtk.gnss;

import lombok.Getter;
import lombok.Setter;

/**
 * Bluetooth module of the receiver.
 */
@Getter
@Setter
public class Bluetooth {
    private String model = "";
    private String mac = "";
}
