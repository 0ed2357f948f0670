package com.solravo.rtk.gnss.sensor;

import lombok.Getter;
import lombok.Setter;

/**
 * Install angle of the tilt sensor, as the receiver reports it.
 */
@Getter
@Setter
public class InstallAngle {
    private String factory = "";
}
