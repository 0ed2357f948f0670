/*
 * Mutable holder for one saved receiver configuration: an id, a display name, a preset flag and a
 * version stamp, plus device, positioning, network, radio and external-link setting objects. A
 * no-arg instance starts with an empty id and name, is not a preset, takes its version from
 * Gnss.VERSION and gets a fresh default object for each section, so getters return null only if a
 * setter was given null. Getters return the stored section objects themselves, so changes made
 * through them alter this config.
 */
package com.solravo.rtk.config;

import com.solravo.rtk.gnss.Device;
import com.solravo.rtk.gnss.External;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.Gps;
import com.solravo.rtk.gnss.Network;
import com.solravo.rtk.gnss.Radio;

public class GnssConfig {
    /**
     * Taken from Gnss.VERSION when the object is built; setVersion can overwrite it, e.g. with a
     * stored value.
     */
    private long version = Gnss.VERSION;
    private boolean isPreset = false;
    private String id = "";
    private String name = "";
    private Device device = new Device();
    private Gps gps = new Gps();

    private Network network = new Network();
    private Radio radio = new Radio();
    private External external = new External();

    public GnssConfig() {
    }

    /**
     * Sets only the preset flag and id; the name stays empty and every section keeps its fresh
     * default.
     */
    public GnssConfig(boolean isPreset, String id) {
        this.isPreset = isPreset;
        this.id = id;
    }


    public Device getDevice() {
        return device;
    }

    public External getExternal() {
        return external;
    }

    public Gps getGps() {
        return gps;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Network getNetwork() {
        return network;
    }

    public Radio getRadio() {
        return radio;
    }

    public long getVersion() {
        return version;
    }

    public boolean isPreset() {
        return isPreset;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setExternal(External external) {
        this.external = external;
    }

    public void setGps(Gps gps) {
        this.gps = gps;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public void setPreset(boolean preset) {
        isPreset = preset;
    }

    public void setRadio(Radio radio) {
        this.radio = radio;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
