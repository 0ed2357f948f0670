/*
 * Groups the inertial sensor's state: four nested objects (info, calibration, install angle,
 * orientation) and a set of status and parameter strings. It is a Lombok getter/setter bean with
 * no logic of its own.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.gnss.sensor.Calibrate;
import com.solravo.rtk.gnss.sensor.Info;
import com.solravo.rtk.gnss.sensor.InstallAngle;
import com.solravo.rtk.gnss.sensor.Orientation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Sensor {
    //惯导相关信息
    private Info info;
    private Calibrate calibrate;
    private InstallAngle installAngle;
    private Orientation orientation;
    private String dataRate;
    private String frequency;
    private String parameter;
    private String leverArm;
    private String insStatus;
    private String magInfo;
    private String magScale;
    private String insBaud;

    /**
     * All nested objects are created up front and every string starts empty rather than null, so
     * callers can read any field of a fresh Sensor without null checks.
     */
    public Sensor(){
        this.info = new Info();
        this.calibrate = new Calibrate();
        this.installAngle = new InstallAngle();
        this.orientation = new Orientation();
        this.dataRate="";
        this.frequency="";
        this.parameter="";
        this.leverArm="";
        this.insStatus="";
        this.magInfo="";
        this.magScale="";
        this.insBaud="";
    }
}
