/*
 * Keeps the app's GNSS state in one lazily created Gnss object, persisted as JSON in
 * rtk_gnss_info.json under the external app documents directory. getInstance builds it the first
 * time: from defaults when the file is absent, and from the parsed file otherwise. It falls back
 * to defaults again when reading or parsing fails or the stored version is older than VERSION.
 * Sub-objects such as Device, Antenna and Disk hang off it; callers change them in place, then
 * call save to write the whole singleton back on a ThreadPoolUtil thread.
 */
package com.solravo.rtk.gnss;

import json.JsonCodec;

import com.blankj.utilcode.util.PathUtils;

import jsonreader.JsonParser;
import jsonreader.JsonOptions;

import com.solravo.coordlib.model.CoordinatePair;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.utils.ThreadPoolUtil;

import java.io.File;
import java.util.ArrayList;

// gnss 相关信息，以 json 形式保存在本地
public class Gnss {
    // 单例
    private static Gnss gnssInstance;

    private static final String rtkGnssInfoJsonPath = PathUtils.getExternalAppDocumentsPath() + "/rtk_gnss_info.json";

    // 本地保存的版本低于此值时丢弃旧数据
    public static long VERSION = 16;

    /**
     * Each new instance records the current VERSION, so a file written now passes the check in
     * getInstance. For example, a file saved with version 15 is dropped once VERSION is 16.
     */
    private long version = VERSION;
    public RTKEnum lastRtkType = RTKEnum.RTK_AUTO;
    private ArrayList<CoordinatePair> checkPoints = new ArrayList<>();
    private boolean pullMountListByPhone = true;
    private Device device = new Device();
    private Antenna antenna = new Antenna();
    private Gps gps = new Gps();
    private Network network = new Network();
    private Radio radio = new Radio();
    private Bluetooth bluetooth = new Bluetooth();
    private Sensor sensor = new Sensor();
    private Disk disk = new Disk();
    private External external = new External();
    private Cmcc cmcc = new Cmcc();
    private Sixents sixents = new Sixents();
    private Setting setting = new Setting();

    /**
     * Leaves every field at its initializer default; getInstance uses it for each fallback case.
     */
    public Gnss() {
    }

    // 从本地 json 文件加载单例，文件不存在、解析失败或版本过旧时新建
    public static Gnss getInstance() {
        if (gnssInstance == null) {
            File file = new File(rtkGnssInfoJsonPath);
            // 文件不存在时直接使用默认值
            if (!file.exists() || file.isDirectory()) {
                gnssInstance = new Gnss();
                return gnssInstance;
            }

            try {
                String json = RtkUtil.readString(file, "UTF-8");
                int flags = JsonCodec.DEFAULT_FLAGS;
                JsonOptions options = JsonOptions.DEFAULT;
                Object parsed;
                if (json == null) {
                    parsed = null;
                } else {
                    JsonParser parser = new JsonParser(json, options, flags);
                    parsed = parser.parse(Gnss.class);
                    JsonCodec.finishParse(parser);
                    parser.close();
                }
                // If json was null, parsed is null and the getDevice call below throws
                // NullPointerException. The catch swallows it, and the null check after it
                // substitutes a new Gnss.
                gnssInstance = (Gnss) parsed;
                // Power levels from the file are replaced by -1, the same start value a new Device
                // has.
                gnssInstance.getDevice().setPowerLevel(-1);
                gnssInstance.getDevice().setPowerLevel2(-1);
            } catch (Exception e) {
                // 读取或解析失败时在下面新建实例
            }

            if (gnssInstance == null) {
                gnssInstance = new Gnss();
                return gnssInstance;
            }

            // An outdated instance replaced here is not written back; the file keeps the old data
            // until save is called.
            if(gnssInstance.version < VERSION){
                gnssInstance = new Gnss();
            }
        }
        return gnssInstance;
    }


    public ArrayList<CoordinatePair> getCheckPoints() {
        return checkPoints;
    }

    public Gps getGps() {
        return gps;
    }

    public Setting getSetting() {
        return setting;
    }

    public long getVersion() {
        return version;
    }

    public void setAntenna(Antenna antenna) {
        this.antenna = antenna;
    }

    public void setBluetooth(Bluetooth bluetooth) {
        this.bluetooth = bluetooth;
    }

    public void setCheckPoints(ArrayList<CoordinatePair> checkPoints) {
        this.checkPoints = checkPoints;
    }

    public void setCmcc(Cmcc cmcc) {
        this.cmcc = cmcc;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setDisk(Disk disk) {
        this.disk = disk;
    }

    public void setExternal(External external) {
        this.external = external;
    }

    public void setGps(Gps gps) {
        this.gps = gps;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }


    public void setRadio(Radio radio) {
        this.radio = radio;
    }

    public void setSensor(Sensor sensor) {
        this.sensor = sensor;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    public void setSixents(Sixents sixents) {
        this.sixents = sixents;
    }

    // 在后台线程将单例写入本地 json 文件
    public void save() {
        // save always serializes getInstance(), not this, so calling it on a separately built Gnss
        // writes the singleton instead. The write happens later on a pool thread, so changes made
        // after the call but before it runs may also be written.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                RtkUtil.writeString(JsonCodec.toJson(getInstance()), new File(rtkGnssInfoJsonPath), "UTF-8");
            }
        });
    }
    

    public Radio getRadio() {
        return radio;
    }

    public Network getNetwork() {
        return network;
    }

    public Sensor getSensor() {
        return sensor;
    }

    public Disk getDisk() {
        return disk;
    }

    public External getExternal() {
        return external;
    }

    public Bluetooth getBluetooth() {
        return bluetooth;
    }

    public Cmcc getCmcc() {
        return cmcc;
    }

    public Sixents getSixents() {
        return sixents;
    }

    public boolean isPullMountListByPhone() {
        return pullMountListByPhone;
    }

    public void setPullMountListByPhone(boolean isPullMountListByPhone) {
        this.pullMountListByPhone = isPullMountListByPhone;
    }

    public Device getDevice() {
        return device;
    }

    public Antenna getAntenna() {
        return antenna;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
