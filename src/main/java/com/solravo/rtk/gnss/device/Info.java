/*
 * Holds the device's hardware and software description: version strings, numeric version codes,
 * model and serial data, and many feature-support flags. The flags are kept as strings, so their
 * value format comes from whatever fills them, not from this class. The constructor sets every
 * String field to empty; the three numeric codes stay at zero.
 */
package com.solravo.rtk.gnss.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Info {

    //硬件信息
    private String biosVer;         //当前BIOS版本
    private String firmwareVer;     //当前固件版本
    /**
     * Not set in the constructor, so it starts at 0, which callers can read as no version code
     * received yet.
     */
    private long firmwareVerCode;   //当前固件版本号
    private String osVer;           //当前系统版本
    /**
     * Starts at 0 like the other numeric codes; only the matching string field starts empty.
     */
    private int osVerCode;          //当前系统版本号
    private String mcuVer;          //当前MCU版本
    private String gpsBoard;        //GNSS板卡型号
    private String cpldVer;         //当前CPLD版本
    private String hardwareVer;     //当前硬件版本
    private String gnssVer;         //当前GNSS驱动版本
    /**
     * Also left at the default 0 until a setter stores a real code.
     */
    private int gnssVerCode;        //当前GNSS驱动版本号
    private String imuVer;          //当前IMU驱动版本
    private String manufactureDate; //生产日期
    private String model;           //设备型号
    /**
     * Stored as a string rather than a boolean, so an empty value means unknown, not false.
     */
    private String foreign;         //是否是海外产品
    private String pn;              //产品码
    private String serial;          //产品序列号
    private String batteryType;     //电池类型
    private String suppDirLinkType; //直连模式连接类型支持
    private String suppDirNmeaOut;  //直连模式NMEA输出支持
    private String suppBaseAlert;   //基准站报警支持
    private String suppSdcard;      //SD卡存储支持
    private String suppRemoteDebug; //远程调试支持
    private String suppPowerSave;   //省电模式支持
    private String supp7Pin;        //7Pin接口支持
    private String suppQianXun;     //千寻服务支持
    private String suppCmcc;        //CMCC协议支持
    private String suppSixents;     //六分科技协议支持
    private String suppRawPostBack; //RAW数据回传支持
    private String suppExtAnt;      //外置天线支持
    private String suppExyAutoPowerOnOff;   //自动开关机支持
    private String suppRecNmea;     //NMEA记录支持
    /**
     * Unlike the other supp fields it has no single named feature here; its contents are defined
     * by whoever sets it.
     */
    private String suppFunc;
    private String checkChinaOnly;  //是否为国内版
    private String deviceVer;       //设备版本
    private String availableSysMode;

    /**
     * Each String field, including the uncommented suppFunc and availableSysMode, is set to "" so
     * getters never return null on a new object; firmwareVerCode, osVerCode and gnssVerCode are
     * left to their Java default of 0.
     */
    public Info(){
        this.biosVer="";
        this.firmwareVer="";
        this.osVer="";
        this.mcuVer="";
        this.gpsBoard="";
        this.cpldVer="";
        this.hardwareVer="";
        this.gnssVer="";
        this.imuVer="";
        this.manufactureDate="";
        this.model="";
        this.foreign="";
        this.pn="";
        this.serial="";
        this.batteryType="";
        this.suppDirLinkType="";
        this.suppDirNmeaOut="";
        this.suppBaseAlert="";
        this.suppSdcard="";
        this.suppRemoteDebug="";
        this.suppPowerSave="";
        this.supp7Pin="";
        this.suppQianXun="";
        this.suppCmcc="";
        this.suppSixents="";
        this.suppRawPostBack="";
        this.suppExtAnt="";
        this.suppExyAutoPowerOnOff="";
        this.suppRecNmea="";
        this.suppFunc="";
        this.checkChinaOnly="";
        this.deviceVer="";
        this.availableSysMode="";
    }
}
