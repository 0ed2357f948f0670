/*
 * Holds one device's receiver state and settings as a mutable bean. It groups nested objects for
 * base, DOP, info, position, reference station, RMS, satellites, smart base and time with a status
 * string, an elevation mask, one enable flag per satellite system and a set of receiver option
 * strings. Every field starts non-null, so a fresh instance can be read without null checks until
 * a setter stores null. Getters hand back the stored references and setters store the passed ones
 * without copying or checks, so callers share and mutate the same objects. No call order is
 * required and nothing is synchronized.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.gnss.gps.Base;
import com.solravo.rtk.gnss.gps.Dop;
import com.solravo.rtk.gnss.gps.Info;
import com.solravo.rtk.gnss.gps.Position;
import com.solravo.rtk.gnss.gps.RefStation;
import com.solravo.rtk.gnss.gps.Rms;
import com.solravo.rtk.gnss.gps.Satellites;
import com.solravo.rtk.gnss.gps.SmartBase;
import com.solravo.rtk.gnss.gps.Time;

import java.util.ArrayList;
import java.util.List;

public class Gps {
    /**
     * The nested objects are built eagerly at construction, so getBase() and the getters like it
     * return null only after a matching setter was given null.
     */
    private Base base = new Base();
    private Dop dop = new Dop();
    private Info info = new Info();
    private Position position = new Position();
    private RefStation refStation = new RefStation();
    private Rms rms = new Rms();
    private Satellites satellites = new Satellites();
    private SmartBase smartBase = new SmartBase();
    private Time time = new Time();
    /**
     * An empty string, not null, marks an unset status; the option strings declared further down
     * follow the same convention.
     */
    private String status = "";
    /**
     * Defaults to ELE_MASK_10; setEleMask stores whatever it is given, null included.
     */
    private EleMaskEnum eleMask = EleMaskEnum.ELE_MASK_10;
    /**
     * Starts as an empty, growable ArrayList, so callers may add to the list from
     * getSupportSateSystems directly. Nothing here keeps it in step with the enable flags below,
     * of which GPS, GLONASS, BEIDOU, GALILEO and QZSS default to true and SBAS and IRNSS to false.
     */
    private List<SateSystemEnum> supportSateSystems = new ArrayList<>();
    //GPS
    private boolean gpsEnable = true;
    //GLONASS
    private boolean glonassEnable = true;
    //BEIDOU
    private boolean beidouEnable = true;
    //GALILEO
    private boolean galileoEnable = true;
    //QZSS
    private boolean qzssEnable = true;
    //SBAS
    private boolean sbasEnable = false;
    //IRNSS
    private boolean irnssEnable = false;
    /**
     * These options are kept as raw strings, so no parsing, range check or unit conversion happens
     * in this class; any format rules sit with the code that fills or reads them.
     */
    private String nmeaVersion = "";
    private String rtkTimeOut = "";
    private String rtkTimeOutThr = "";
    private String artkTimeOut = "";
    private String rtkDynamics = "";
    private String artk = "";
    private String coordCvtEnabled = "";
    private String rtkFixMode = "";
    private String beidouPpp = "";

    public String getArtk() {
        return artk;
    }

    public String getArtkTimeOut() {
        return artkTimeOut;
    }

    public Base getBase() {
        return base;
    }

    public String getBeidouPpp() {
        return beidouPpp;
    }

    public String getCoordCvtEnabled() {
        return coordCvtEnabled;
    }

    public Dop getDop() {
        return dop;
    }

    public EleMaskEnum getEleMask() {
        return eleMask;
    }

    public Info getInfo() {
        return info;
    }

    public String getNmeaVersion() {
        return nmeaVersion;
    }

    public Position getPosition() {
        return position;
    }

    public RefStation getRefStation() {
        return refStation;
    }

    public Rms getRms() {
        return rms;
    }

    public String getRtkDynamics() {
        return rtkDynamics;
    }

    public String getRtkFixMode() {
        return rtkFixMode;
    }

    public String getRtkTimeOut() {
        return rtkTimeOut;
    }

    public String getRtkTimeOutThr() {
        return rtkTimeOutThr;
    }

    public Satellites getSatellites() {
        return satellites;
    }

    public SmartBase getSmartBase() {
        return smartBase;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the live list rather than a copy, so a caller's add or remove changes this object's
     * state.
     */
    public List<SateSystemEnum> getSupportSateSystems() {
        return supportSateSystems;
    }

    public Time getTime() {
        return time;
    }

    /**
     * Each flag getter reads only its own field and does not consult supportSateSystems, so the
     * flag and the list can disagree.
     */
    public boolean isBeidouEnable() {
        return beidouEnable;
    }

    public boolean isGalileoEnable() {
        return galileoEnable;
    }

    public boolean isGlonassEnable() {
        return glonassEnable;
    }

    public boolean isGpsEnable() {
        return gpsEnable;
    }

    public boolean isIrnssEnable() {
        return irnssEnable;
    }

    public boolean isQzssEnable() {
        return qzssEnable;
    }

    public boolean isSbasEnable() {
        return sbasEnable;
    }

    public void setArtk(String artk) {
        this.artk = artk;
    }

    public void setArtkTimeOut(String artkTimeOut) {
        this.artkTimeOut = artkTimeOut;
    }

    /**
     * Replaces the reference outright, so a Base obtained earlier from getBase() is detached and
     * later edits to it no longer reach this object.
     */
    public void setBase(Base base) {
        this.base = base;
    }

    public void setBeidouEnable(boolean beidouEnable) {
        this.beidouEnable = beidouEnable;
    }

    public void setBeidouPpp(String beidouPpp) {
        this.beidouPpp = beidouPpp;
    }

    public void setCoordCvtEnabled(String coordCvtEnabled) {
        this.coordCvtEnabled = coordCvtEnabled;
    }

    public void setDop(Dop dop) {
        this.dop = dop;
    }

    /**
     * No default is restored on null; getEleMask will then return null.
     */
    public void setEleMask(EleMaskEnum eleMask) {
        this.eleMask = eleMask;
    }

    public void setGalileoEnable(boolean galileoEnable) {
        this.galileoEnable = galileoEnable;
    }

    public void setGlonassEnable(boolean glonassEnable) {
        this.glonassEnable = glonassEnable;
    }

    public void setGpsEnable(boolean gpsEnable) {
        this.gpsEnable = gpsEnable;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setIrnssEnable(boolean irnssEnable) {
        this.irnssEnable = irnssEnable;
    }

    public void setNmeaVersion(String nmeaVersion) {
        this.nmeaVersion = nmeaVersion;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setQzssEnable(boolean qzssEnable) {
        this.qzssEnable = qzssEnable;
    }

    public void setRefStation(RefStation refStation) {
        this.refStation = refStation;
    }

    public void setRms(Rms rms) {
        this.rms = rms;
    }

    public void setRtkDynamics(String rtkDynamics) {
        this.rtkDynamics = rtkDynamics;
    }

    public void setRtkFixMode(String rtkFixMode) {
        this.rtkFixMode = rtkFixMode;
    }

    public void setRtkTimeOut(String rtkTimeOut) {
        this.rtkTimeOut = rtkTimeOut;
    }

    public void setRtkTimeOutThr(String rtkTimeOutThr) {
        this.rtkTimeOutThr = rtkTimeOutThr;
    }

    public void setSatellites(Satellites satellites) {
        this.satellites = satellites;
    }

    public void setSbasEnable(boolean sbasEnable) {
        this.sbasEnable = sbasEnable;
    }

    public void setSmartBase(SmartBase smartBase) {
        this.smartBase = smartBase;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores the caller's list itself; if that list is fixed-size or unmodifiable, later add calls
     * through getSupportSateSystems throw instead of growing it.
     */
    public void setSupportSateSystems(List<SateSystemEnum> supportSateSystems) {
        this.supportSateSystems = supportSateSystems;
    }

    /**
     * Like the other object setters, this swaps the reference, so holders of the previous Time
     * keep the old instance.
     */
    public void setTime(Time time) {
        this.time = time;
    }
}
