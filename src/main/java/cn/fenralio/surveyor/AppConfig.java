/*
 * Holds one shared settings object that other classes reach through the static instance field. Two
 * settings, distanceUnit and bugFixRoadDataLostSwitch, are plain Java fields. Every other getter
 * and setter keeps no state here and forwards straight to CppConfig.getInstance(). So those values
 * live wherever that object keeps them, and a change made directly on CppConfig shows up here as
 * well.
 */
package cn.fenralio.surveyor;

import cn.fenralio.surveyor.model.util.CppConfig;

import com.solravo.metrefoot.DistanceUnit;

public final class AppConfig {

    /**
     * Built once, when the class loads. The constructor is private, so this field is the only way
     * other classes reach an AppConfig.
     */
    public static AppConfig instance = new AppConfig();
    /**
     * A Java-side field that defaults to metres. It is never forwarded to CppConfig, and it is
     * separate from the int displayUnit further down.
     */
    public DistanceUnit distanceUnit = DistanceUnit.inMetres;

    // 是否修复数据丢失bug
    public boolean bugFixRoadDataLostSwitch = false;

    private AppConfig(){

    }

    // region calculate

    public boolean isVerAccurate(){
        // Asks CppConfig on every call instead of caching, so the result always matches what
        // CppConfig holds at that moment.
        return CppConfig.getInstance().getIsVerAccurate();
    }
    public void setVerAccurate(boolean verAccurate) {
        CppConfig.getInstance().setIsVerAccurate(verAccurate);
    }

    public int notNumber(){
        return CppConfig.getInstance().getNotNumber();
    }

    /**
     * Setters store nothing locally; the value goes only to CppConfig, with no range or validity
     * check here.
     */
    public void setNotNumber(int notNumber) {
        CppConfig.getInstance().setNotNumber(notNumber);
    }

    public int horCalcMethod(){
        return CppConfig.getInstance().getHorCalcMethod();
    }

    public void setHorCalcMethod(int horCalcMethod) {
        CppConfig.getInstance().setHorCalcMethod(horCalcMethod);
    }

    public double xy2kDRangeAllowD(){
        return CppConfig.getInstance().getXy2KDRangeAllowD();
    }

    public void setXy2kDRangeAllowD(double xy2kDRangeAllowD) {
        CppConfig.getInstance().setXy2KDRangeAllowD(xy2kDRangeAllowD);
    }

    public int xy2kDRangeChoose(){
        return CppConfig.getInstance().getXy2KDRangeChoose();
    }

    public void setXy2kDRangeChoose(int xy2kDRangeChoose) {
        CppConfig.getInstance().setXy2KDRangeChoose(xy2kDRangeChoose);
    }

    public int multiXy2kResultChoose(){
        return CppConfig.getInstance().getMultiXy2KResultChoose();
    }

    public void setMultiXy2kResultChoose(int multiXy2kResultChoose) {
        CppConfig.getInstance().setMultiXy2KResultChoose(multiXy2kResultChoose);
    }

    public String multiXy2kResultNearestMileage(){
        return CppConfig.getInstance().getMultiXy2KResultNearestMileage();
    }

    /**
     * The string is passed to CppConfig unchanged; no check on null or format happens at this
     * level.
     */
    public void setMultiXy2kResultNearestMileage(String multiXy2kResultNearestMileage) {
        CppConfig.getInstance().setMultiXy2KResultNearestMileage(multiXy2kResultNearestMileage);
    }

    // endregion

    // region inner

    public boolean isCalcOutOfRoadMileage(){
        return CppConfig.getInstance().getIsCalcOutOfRoadMileage();
    }
    public void setCalcOutOfRoadMileage(boolean calcOutOfRoadMileage){
        CppConfig.getInstance().setIsCalcOutOfRoadMileage(calcOutOfRoadMileage);
    }

    /**
     * The Java names differ from the CppConfig names they map to. The getter calls hasSideDLabel,
     * while the setter calls setIsHasSideDLabel. The three label pairs below follow the same
     * pattern.
     */
    public boolean isHasSideDLabel(){
        return CppConfig.getInstance().hasSideDLabel();
    }
    public void setHasSideDLabel(boolean hasSideDLabel){
        CppConfig.getInstance().setIsHasSideDLabel(hasSideDLabel);
    }
    public boolean isHasSideHeightLabel(){
        return CppConfig.getInstance().hasSideHeightLabel();
    }
    public void setHasSideHeightLabel(boolean hasSideHeightLabel){
        CppConfig.getInstance().setIsHasSideHeightLabel(hasSideHeightLabel);
    }
    public boolean isHasSideHillsopleLabel(){
        return CppConfig.getInstance().hasSideHillsopleLabel();
    }
    public void setHasSideHillsopleLabel(boolean hasSideHillsopleLabel){
        CppConfig.getInstance().setIsHasSideHillsopleLabel(hasSideHillsopleLabel);
    }
    public boolean isHasSideLabelsOnlyForSelected(){
        return CppConfig.getInstance().hasSideLabelsOnlyForSelected();
    }
    public void setHasSideLabelsOnlyForSelected(boolean hasSideLabelsOnlyForSelected) {
        CppConfig.getInstance().setIsHasSideLabelsOnlyForSelected(hasSideLabelsOnlyForSelected);
    }

    /**
     * Kept in CppConfig as an int and unrelated to the distanceUnit field. Setting one leaves the
     * other unchanged.
     */
    public int displayUnit(){
        return CppConfig.getInstance().getDisplayUnit();
    }
    public void setDisplayUnit(int displayUnit) {
        CppConfig.getInstance().setDisplayUnit(displayUnit);
    }

    /**
     * Has no "is" prefix, unlike the other boolean getters, and reads
     * CppConfig.isStopCalcOutOfPlate.
     */
    public boolean stopCalcOutOfPlate() {
        return CppConfig.getInstance().isStopCalcOutOfPlate();
    }

    public void setStopCalcOutOfPlate(boolean stopCalcOutOfPlate) {
        CppConfig.getInstance().setStopCalcOutOfPlate(stopCalcOutOfPlate);
    }

    // endregion
}
