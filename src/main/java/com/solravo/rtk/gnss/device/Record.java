/*
 * Mutable holder for recording settings, with Lombok generating a getter and setter for each
 * field. Every field starts with a default, so a fresh instance reads no null until a setter
 * stores one. Callers read and write the fields directly, with no checks between them.
 */
package com.solravo.rtk.gnss.device;

import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.PdopThresholdEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Record {
    private double antMeasureHeight;
    private AntMeasureModeEnum antMeasureMode = AntMeasureModeEnum.SLANTING;
    private String status = "";
    private String mode = "";
    private EleMaskEnum cutAngle = EleMaskEnum.ELE_MASK_5;
    private RecordIntervalEnum interval = RecordIntervalEnum.RECORD_INTERVAL_1HZ;
    /**
     * Unlike the other text fields, pointName starts as "1234" rather than empty.
     */
    private String pointName = "1234";
    private PdopThresholdEnum pdopThreshold = PdopThresholdEnum.PDOP_THRESHOLD_35;
    private String rinex = "";
    private boolean autoRec = false;
    private String debugLog = "";
    private String longFileName = "";
    private String postbackEnable = "";
    private String postbackAddr = "";
    private String postbackPort = "";
    /**
     * startTime stays 0 until set, and fileInterval defaults to 60.
     */
    private long startTime = 0;
    private int fileInterval = 60;
}
