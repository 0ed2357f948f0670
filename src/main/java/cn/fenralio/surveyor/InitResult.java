/*
 * Plain data holder returned by BCSdk.init. Gson fills it by matching JSON keys to these field
 * names. BCSdk.init fills it itself, setting only result to "10000", when no Application is
 * passed. A key missing from the JSON leaves its field at the Java default: null for strings, 0
 * for the ints and false for the booleans.
 */
package cn.fenralio.surveyor;

public class InitResult {

    private String result;

    /**
     * validYear and validMonth stay 0 if the parsed reply lacks them.
     */
    private int validYear;

    private int validMonth;

    private String parameter;

    /**
     * 是否有设备控制功能
     */
    private boolean deviceFeature;

    /**
     * 是否支持道路化功能
     */
    private boolean  roadFeature;

    public String getParameter() {
        return parameter;
    }

    public String getResult() {
        return result;
    }

    public int getValidMonth() {
        return validMonth;
    }

    public int getValidYear() {
        return validYear;
    }

    public boolean isDeviceFeature() {
        return deviceFeature;
    }

    public boolean isRoadFeature() {
        return roadFeature;
    }

    public void setDeviceFeature(boolean deviceFeature) {
        this.deviceFeature = deviceFeature;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRoadFeature(boolean roadFeature) {
        this.roadFeature = roadFeature;
    }

    public void setValidMonth(int validMonth) {
        this.validMonth = validMonth;
    }

    public void setValidYear(int validYear) {
        this.validYear = validYear;
    }
}
