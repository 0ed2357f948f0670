/*
 * Wraps a native configuration object obtained through getInstance and exposes its display-unit,
 * calculation and side-label settings as getter and setter pairs. Each accessor forwards the
 * stored native address, plus the wrapper itself, to utilModule. Wrappers from getInstance do not
 * own the native object, so delete and finalize only drop the address and never free it; otherwise
 * the ownership fields and delete logic follow the same pattern as CUtil.
 */
package cn.fenralio.surveyor.model.util;

public class CppConfig {
  /**
   * False for wrappers made by getInstance, which keeps delete from calling delete_CppConfig on
   * them.
   */
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Wraps a given address; with cMemoryOwn true, delete would free it through delete_CppConfig.
   */
  public CppConfig(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(CppConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns null when native code reports address 0. Otherwise it builds a new non-owning wrapper
   * on every call, so wrapper identity (==) cannot be used to compare results.
   */
  public static CppConfig getInstance() {
    long cPtr = utilModule.CppConfig_getInstance();
    return (cPtr == 0) ? null : new CppConfig(cPtr, false);
  }

  public synchronized void delete() {
    // Same once-only release as CUtil.delete; for a non-owning wrapper it only resets the address
    // to 0.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        utilModule.delete_CppConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public int getDisplayUnit() {
    // Accessors pass the wrapper alongside its address so the wrapper stays reachable while native
    // code runs. After delete, the address passed here is 0.
    return utilModule.CppConfig_getDisplayUnit(swigCPtr, this);
  }

  public int getHorCalcMethod() {
    return utilModule.CppConfig_getHorCalcMethod(swigCPtr, this);
  }

  public boolean getIsCalcOutOfRoadMileage() {
    return utilModule.CppConfig_getIsCalcOutOfRoadMileage(swigCPtr, this);
  }

  public boolean getIsVerAccurate() {
    return utilModule.CppConfig_getIsVerAccurate(swigCPtr, this);
  }

  public int getMultiXy2KResultChoose() {
    return utilModule.CppConfig_getMultiXy2KResultChoose(swigCPtr, this);
  }

  public String getMultiXy2KResultNearestMileage() {
    return utilModule.CppConfig_getMultiXy2KResultNearestMileage(swigCPtr, this);
  }

  public int getNotNumber() {
    return utilModule.CppConfig_getNotNumber(swigCPtr, this);
  }

  public double getXy2KDRangeAllowD() {
    return utilModule.CppConfig_getXy2KDRangeAllowD(swigCPtr, this);
  }

  public int getXy2KDRangeChoose() {
    return utilModule.CppConfig_getXy2KDRangeChoose(swigCPtr, this);
  }

  public boolean hasSideDLabel() {
    return utilModule.CppConfig_hasSideDLabel(swigCPtr, this);
  }

  public boolean hasSideHeightLabel() {
    return utilModule.CppConfig_hasSideHeightLabel(swigCPtr, this);
  }

  public boolean hasSideHillsopleLabel() {
    return utilModule.CppConfig_hasSideHillsopleLabel(swigCPtr, this);
  }

  public boolean hasSideLabelsOnlyForSelected() {
    return utilModule.CppConfig_hasSideLabelsOnlyForSelected(swigCPtr, this);
  }

  public boolean isStopCalcOutOfPlate() {
    return utilModule.CppConfig_isStopCalcOutOfPlate(swigCPtr, this);
  }

  /**
   * Setters write straight to the native object, so every wrapper holding the same address sees
   * the change.
   */
  public void setDisplayUnit(int unit) {
    utilModule.CppConfig_setDisplayUnit(swigCPtr, this, unit);
  }

  public void setHorCalcMethod(int method) {
    utilModule.CppConfig_setHorCalcMethod(swigCPtr, this, method);
  }

  public void setIsCalcOutOfRoadMileage(boolean calcOutRoadMileage) {
    utilModule.CppConfig_setIsCalcOutOfRoadMileage(swigCPtr, this, calcOutRoadMileage);
  }

  /**
   * Pairs with hasSideDLabel. The label setters carry an extra "Is" in their names that the
   * matching getters lack.
   */
  public void setIsHasSideDLabel(boolean hasSideDLabel) {
    utilModule.CppConfig_setIsHasSideDLabel(swigCPtr, this, hasSideDLabel);
  }

  public void setIsHasSideHeightLabel(boolean hasSideHeightLabel) {
    utilModule.CppConfig_setIsHasSideHeightLabel(swigCPtr, this, hasSideHeightLabel);
  }

  public void setIsHasSideHillsopleLabel(boolean hasSideHillsopleLabel) {
    utilModule.CppConfig_setIsHasSideHillsopleLabel(swigCPtr, this, hasSideHillsopleLabel);
  }

  public void setIsHasSideLabelsOnlyForSelected(boolean hasSideLabel) {
    utilModule.CppConfig_setIsHasSideLabelsOnlyForSelected(swigCPtr, this, hasSideLabel);
  }

  public void setIsVerAccurate(boolean verAccurate) {
    utilModule.CppConfig_setIsVerAccurate(swigCPtr, this, verAccurate);
  }

  public void setMultiXy2KResultChoose(int index) {
    utilModule.CppConfig_setMultiXy2KResultChoose(swigCPtr, this, index);
  }

  /**
   * The mileage travels as a String and is read back through getMultiXy2KResultNearestMileage.
   */
  public void setMultiXy2KResultNearestMileage(String mileage) {
    utilModule.CppConfig_setMultiXy2KResultNearestMileage(swigCPtr, this, mileage);
  }

  public void setNotNumber(int num) {
    utilModule.CppConfig_setNotNumber(swigCPtr, this, num);
  }

  /**
   * Pairs with isStopCalcOutOfPlate.
   */
  public void setStopCalcOutOfPlate(boolean stopCalcOutOfRoadMileage) {
    utilModule.CppConfig_setStopCalcOutOfPlate(swigCPtr, this, stopCalcOutOfRoadMileage);
  }

  public void setXy2KDRangeAllowD(double xy2KDRangeAllowD) {
    utilModule.CppConfig_setXy2KDRangeAllowD(swigCPtr, this, xy2KDRangeAllowD);
  }

  public void setXy2KDRangeChoose(int index) {
    utilModule.CppConfig_setXy2KDRangeChoose(swigCPtr, this, index);
  }

}
