package com.solravo.rtk.event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * A step of the tilt calibration to show the user.
 */
@Getter
@Setter
@AllArgsConstructor
public class RtkShowTiltCalibrationEvent {
    private String msg;
}
