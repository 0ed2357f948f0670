/*
 * Holds external radio settings: a list of offered baud rates, the chosen baud, a type, and four
 * string options, each exposed through plain getters and setters.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.enums.ExtRadioBaudEnum;

import java.util.Arrays;
import java.util.List;

public class External {
    private String type = "";
    /**
     * This list must stay declared above baud, whose initializer reads index 2 of it; reordering
     * the entries or the fields changes or breaks that default. It is fixed-size, so replace it
     * rather than add to it.
     */
    private List<ExtRadioBaudEnum> availableExtRadioBaud = Arrays.asList(new ExtRadioBaudEnum[]{
            ExtRadioBaudEnum.EXT_RADIO_BAUD_9600
            , ExtRadioBaudEnum.EXT_RADIO_BAUD_19200
            , ExtRadioBaudEnum.EXT_RADIO_BAUD_38400
            , ExtRadioBaudEnum.EXT_RADIO_BAUD_57600
            , ExtRadioBaudEnum.EXT_RADIO_BAUD_115200
    });
    // 默认波特率 38400
    private ExtRadioBaudEnum baud = availableExtRadioBaud.get(2);
    private String outputNmea = "";
    private String directOem = "";
    private String config = "";
    private String uploadGga = "";

    public List<ExtRadioBaudEnum> getAvailableExtRadioBaud() {
        return availableExtRadioBaud;
    }

    public ExtRadioBaudEnum getBaud() {
        return baud;
    }

    public String getConfig() {
        return config;
    }

    public String getDirectOem() {
        return directOem;
    }

    public String getOutputNmea() {
        return outputNmea;
    }

    public String getType() {
        return type;
    }

    public String getUploadGga() {
        return uploadGga;
    }

    /**
     * Setting a new list leaves baud as it was, so baud may then name a rate that is not in the
     * new list.
     */
    public void setAvailableExtRadioBaud(List<ExtRadioBaudEnum> availableExtRadioBaud) {
        this.availableExtRadioBaud = availableExtRadioBaud;
    }

    public void setBaud(ExtRadioBaudEnum baud) {
        this.baud = baud;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setDirectOem(String directOem) {
        this.directOem = directOem;
    }

    public void setOutputNmea(String outputNmea) {
        this.outputNmea = outputNmea;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploadGga(String uploadGga) {
        this.uploadGga = uploadGga;
    }
}
