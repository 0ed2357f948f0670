/*
 * Holds the total-station settings as one app-wide instance, loaded lazily from a JSON file in the
 * app's files directory and written back by save(). The first getInstance() call parses that file
 * into a TsConfig; if the file can't be read or parsed, it builds a default instance and writes it
 * out at once. Setters change only memory, so callers must call save() to persist any change. The
 * reflector type decides which of two stored target heights getHr and setHr use.
 */
package com.solravo.bradelio;

import json.JsonCodec;

import android.util.Log;

import com.blankj.utilcode.util.Utils;

import jsonreader.JsonOptions;
import jsonreader.JsonParser;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinatePair;
import com.solravo.bradelio.enums.CommDelayEnum;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.enums.BradeLioEnum;
import com.solravo.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;

public class TsConfig {
    /**
     * File name inside the app's files directory, used by both getInstance() and save().
     */
    public final static String CONFIG_FILE = "total_station.json";
    /**
     * Cached shared instance; null until the first getInstance() call, then reused for the life of
     * the process.
     */
    private static TsConfig configInstance;
    public BradeLioEnum lastTsType = BradeLioEnum.TOTAL_STATION_LEICA3;

    private String stationName = "";
    private double stationX;
    private double stationY;
    private double stationZ;
    private double hi;
    /**
     * Two target heights are kept: prismHr for the prism reflector and npHr, shared by the sheet
     * and reflectorless modes; getHr and setHr pick between them by reflectorType.
     */
    private double prismHr;
    private double npHr;
    private String prefixX = "";
    private String prefixY = "";
    private String prefixZ = "";
    private double prismConstant = 34.4;

    /**
     * Returned live by the getters, so edits made through them change this config but reach the
     * file only after save().
     */
    private ArrayList<CoordinatePair> backSightPoints = new ArrayList<>();
    private ArrayList<CoordinatePair> checkPoints = new ArrayList<>();
    private int ralleMexType = TsConstant.SETUP_STATION_ON_TS;

    private boolean counterclockwise = false;
    private boolean verTopZero = true;
    private boolean isLaserOn = false;
    private boolean isLdpOn = false;
    private boolean isNEZ = true;

    private ReflectorTypeEnum reflectorType = ReflectorTypeEnum.REFLECTOR_PRISM;
    private PrismTypeEnum prismType = PrismTypeEnum.PRISM_TYPE_CIRCLE;

    private MeasureModeEnum edmMode = MeasureModeEnum.ONE_TIME_COARSE_MEASURE;
    /**
     * One of TsConstant's TILT_OFF, TILT_ON_ONE or TILT_ON_TWO; setTiltType stores any int without
     * checking.
     */
    private int tiltType = TsConstant.TILT_ON_TWO;
    private boolean isAtrOn = false;
    private boolean isInclineOn = true;

    private String ip = "";
    private int port = 8080;
    private CommDelayEnum commDelay = CommDelayEnum.COMM_DELAY_500;
    private double temperature;
    private double pressure;
    private String model = "";
    private String serial = "";
    private double angleDifference;

    private String tpComMac = "";



    public static TsConfig getInstance() {
        // Only the first call reads the file; later calls return the cached object even if the
        // file has changed since.
        if (configInstance == null) {
            Log.d("__test___load", "TsConfig getInstance");
            FileUtil.ReadFileResult result = FileUtil.readStringFrom(new File(Utils.getApp().getFilesDir(), CONFIG_FILE));
            // If reading fails, configInstance stays null and the default branch below creates a
            // new one.
            if (result.success) {
                // Any exception from parsing or the cast is caught and ignored, leaving
                // configInstance null so a default config replaces and overwrites the unreadable
                // file.
                try {
                    String string = result.string;
                    JsonOptions options = JsonOptions.DEFAULT;
                    int features = JsonCodec.DEFAULT_FEATURES;
                    Object parsed;
                    // A successful read that gives a null string yields null here, which also
                    // falls through to the defaults.
                    if (string == null) {
                        parsed = null;
                    } else {
                        // parse the stored json into a TsConfig
                        JsonParser parser = new JsonParser(string, options, features);
                        parsed = parser.parseObject(TsConfig.class);
                        JsonCodec.afterParse(parser);
                        parser.close();
                    }
                    configInstance = (TsConfig) parsed;
                } catch (Exception ignored) {
                }
            }

            if (configInstance == null) {
                // The field is assigned before save() so that save's own getInstance() call
                // returns this object instead of entering the load again.
                configInstance = new TsConfig();
                configInstance.save();
            }
        }
        return configInstance;
    }

    public double getAngleDifference() {
        return angleDifference;
    }

    public ArrayList<CoordinatePair> getBackSightPoints() {
        return backSightPoints;
    }

    public ArrayList<CoordinatePair> getCheckPoints() {
        return checkPoints;
    }

    public CommDelayEnum getCommDelay() {
        return commDelay;
    }

    public MeasureModeEnum getEdmMode() {
        return edmMode;
    }

    public double getHi() {
        return hi;
    }

    public double getHr() {
        // Example: with reflectorType REFLECTOR_SHEET, npHr 0.0 and prismHr 1.6, this returns 0.0;
        // with REFLECTOR_PRISM, or any type other than sheet and reflectorless, it returns 1.6.
        switch (reflectorType) {
            case REFLECTOR_SHEET:
            case REFLECTOR_LESS:
                return npHr;
            default:
                return prismHr;
        }
    }

    public String getIp() {
        return ip;
    }

    public String getModel() {
        return model;
    }

    public int getPort() {
        return port;
    }

    public String getPrefixX() {
        return prefixX;
    }

    public String getPrefixY() {
        return prefixY;
    }

    public String getPrefixZ() {
        return prefixZ;
    }

    public double getPressure() {
        return pressure;
    }

    public double getPrismConstant() {
        return prismConstant;
    }

    public PrismTypeEnum getPrismType() {
        return prismType;
    }

    public ReflectorTypeEnum getReflectorType() {
        return reflectorType;
    }

    public String getSerial() {
        return serial;
    }

    public int getRalleMexType() {
        return ralleMexType;
    }

    /**
     * Builds a new Coordinate from the current name and X/Y/Z on each call, so changing the
     * returned object leaves these fields as they are.
     */
    public Coordinate getStation() {
        return new Coordinate(stationName, stationX, stationY, stationZ);
    }

    public String getStationName() {
        return stationName;
    }

    public double getStationX() {
        return stationX;
    }

    public double getStationY() {
        return stationY;
    }

    public double getStationZ() {
        return stationZ;
    }

    public double getTemperature() {
        return temperature;
    }

    public int getTiltType() {
        return tiltType;
    }

    public String getTpComMac() {
        return tpComMac;
    }

    public boolean isAtrOn() {
        return isAtrOn;
    }

    public boolean isCounterclockwise() {
        return counterclockwise;
    }

    public boolean isInclineOn() {
        return isInclineOn;
    }

    public boolean isLaserOn() {
        return isLaserOn;
    }

    public boolean isLdpOn() {
        return isLdpOn;
    }

    public boolean isNEZ() {
        return isNEZ;
    }

    public boolean isVerTopZero() {
        return verTopZero;
    }

    public void save() {
        // Serializes the object returned by getInstance() and overwrites the whole of CONFIG_FILE
        // with it on each call.
        FileUtil.writeString(JsonCodec.toJson(TsConfig.getInstance()), new File(Utils.getApp().getFilesDir(), CONFIG_FILE));
    }

    public void setAngleDifference(double angleDifference) {
        this.angleDifference = angleDifference;
    }

    public void setAtrOn(boolean atrOn) {
        isAtrOn = atrOn;
    }

    public void setBackSightPoints(ArrayList<CoordinatePair> backSightPoints) {
        this.backSightPoints = backSightPoints;
    }

    public void setCheckPoints(ArrayList<CoordinatePair> checkPoints) {
        this.checkPoints = checkPoints;
    }

    public void setCommDelay(CommDelayEnum commDelay) {
        this.commDelay = commDelay;
    }

    public void setCounterclockwise(boolean counterclockwise) {
        this.counterclockwise = counterclockwise;
    }

    public void setEdmMode(MeasureModeEnum edmMode) {
        this.edmMode = edmMode;
    }

    public void setHi(double hi) {
        this.hi = hi;
    }

    /**
     * Writes the same slot getHr reads, so the reflector type must be set first; setting 1.2 while
     * in REFLECTOR_LESS stores npHr and leaves prismHr unchanged.
     */
    public void setHr(double hr) {
        switch (reflectorType) {
            case REFLECTOR_SHEET:
            case REFLECTOR_LESS:
                this.npHr = hr;
                break;
            default:
                this.prismHr = hr;
        }
    }

    public void setInclineOn(boolean inclineOn) {
        isInclineOn = inclineOn;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLaserOn(boolean laserOn) {
        isLaserOn = laserOn;
    }

    public void setLdpOn(boolean ldpOn) {
        isLdpOn = ldpOn;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNEZ(boolean NEZ) {
        isNEZ = NEZ;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setPrefixX(String prefixX) {
        this.prefixX = prefixX;
    }

    public void setPrefixY(String prefixY) {
        this.prefixY = prefixY;
    }

    public void setPrefixZ(String prefixZ) {
        this.prefixZ = prefixZ;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public void setPrismConstant(double prismConstant) {
        this.prismConstant = prismConstant;
    }

    public void setPrismType(PrismTypeEnum prismType) {
        this.prismType = prismType;
    }

    public void setReflectorType(ReflectorTypeEnum reflectorType) {
        // Leaving sheet or reflectorless mode for the prism resets npHr to 0. Example: sheet with
        // hr 1.5, switch to prism, switch back to sheet, and getHr returns 0. Moving between sheet
        // and reflectorless, or from prism to either, keeps npHr.
        if (this.reflectorType != ReflectorTypeEnum.REFLECTOR_PRISM && reflectorType == ReflectorTypeEnum.REFLECTOR_PRISM) {
            npHr = 0;
        }
        this.reflectorType = reflectorType;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setRalleMexType(int ralleMexType) {
        this.ralleMexType = ralleMexType;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationX(double stationX) {
        this.stationX = stationX;
    }

    public void setStationY(double stationY) {
        this.stationY = stationY;
    }

    public void setStationZ(double stationZ) {
        this.stationZ = stationZ;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setTiltType(int tiltType) {
        this.tiltType = tiltType;
    }

    public void setTpComMac(String tpComMac) {
        this.tpComMac = tpComMac;
    }

    public void setVerTopZero(boolean verTopZero) {
        this.verTopZero = verTopZero;
    }
}
