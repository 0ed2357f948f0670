/*
 * Gives Java access to a native _PSTData record that lives outside the Java heap and is reached
 * only through the long address in swigCPtr and the static calls on SouthDecodeGNSSlibJNI. Each
 * getter and setter passes that address and this object to a matching native accessor, so no field
 * value is held in Java. The no-argument constructor allocates a fresh record and owns it. The
 * two-argument constructor wraps an address obtained elsewhere. delete, or finalize if delete was
 * never called, frees the record only when this wrapper owns it, and nested date and time values
 * come back as new non-owning wrappers.
 */
package com.garnovex.southdecodegnss;

public class _PSTData {
  /**
   * Native address of the record, where 0 means no record, either because none was given or
   * because delete has run. transient keeps it out of Java serialization, since an address is only
   * meaningful inside the process that allocated it.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper is responsible for freeing the record, as after the no-argument
   * constructor; delete sets it back to false before freeing.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native address without copying the record; pass cMemoryOwn true only if
   * nothing else will free that record, otherwise it could be freed twice.
   */
  public _PSTData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps a wrapper for native calls; a null wrapper maps to address 0, so callers can pass null
   * here without a NullPointerException.
   */
  public static long getCPtr(_PSTData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs when the garbage collector reclaims the wrapper, so an owned record that was never
   * deleted explicitly is still freed, but at an unpredictable time.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the address is zeroed after it, so a second
   * call, or finalize after an explicit delete, does nothing. synchronized stops two threads from
   * both seeing a live owned address and freeing it twice. A non-owning wrapper only forgets its
   * address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__PSTData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each setter writes straight into the native record. Passing this keeps the wrapper reachable
   * for the whole native call, so finalize cannot free the record while the call is still using
   * its address.
   */
  public void setDAge(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dAge_set(swigCPtr, this, value);
  }

  /**
   * Each getter reads the native value afresh on every call; nothing is cached in Java, so there
   * is no stale copy to refresh.
   */
  public double getDAge() {
    return SouthDecodeGNSSlibJNI._PSTData_dAge_get(swigCPtr, this);
  }

  public void setDAlt(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dAlt_set(swigCPtr, this, value);
  }

  public double getDAlt() {
    return SouthDecodeGNSSlibJNI._PSTData_dAlt_get(swigCPtr, this);
  }

  public void setDAltStd(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dAltStd_set(swigCPtr, this, value);
  }

  public double getDAltStd() {
    return SouthDecodeGNSSlibJNI._PSTData_dAltStd_get(swigCPtr, this);
  }

  public void setDCGCS2000Alt(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dCGCS2000Alt_set(swigCPtr, this, value);
  }

  public double getDCGCS2000Alt() {
    return SouthDecodeGNSSlibJNI._PSTData_dCGCS2000Alt_get(swigCPtr, this);
  }

  public void setDCGCS2000Lat(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dCGCS2000Lat_set(swigCPtr, this, value);
  }

  public double getDCGCS2000Lat() {
    return SouthDecodeGNSSlibJNI._PSTData_dCGCS2000Lat_get(swigCPtr, this);
  }

  public void setDCGCS2000Lon(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dCGCS2000Lon_set(swigCPtr, this, value);
  }

  public double getDCGCS2000Lon() {
    return SouthDecodeGNSSlibJNI._PSTData_dCGCS2000Lon_get(swigCPtr, this);
  }

  public void setDHRms(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dHRms_set(swigCPtr, this, value);
  }

  public double getDHRms() {
    return SouthDecodeGNSSlibJNI._PSTData_dHRms_get(swigCPtr, this);
  }

  public void setDHdop(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dHdop_set(swigCPtr, this, value);
  }

  public double getDHdop() {
    return SouthDecodeGNSSlibJNI._PSTData_dHdop_get(swigCPtr, this);
  }

  public void setDLat(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dLat_set(swigCPtr, this, value);
  }

  public double getDLat() {
    return SouthDecodeGNSSlibJNI._PSTData_dLat_get(swigCPtr, this);
  }

  public void setDLatStd(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dLatStd_set(swigCPtr, this, value);
  }

  public double getDLatStd() {
    return SouthDecodeGNSSlibJNI._PSTData_dLatStd_get(swigCPtr, this);
  }

  public void setDLon(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dLon_set(swigCPtr, this, value);
  }

  public double getDLon() {
    return SouthDecodeGNSSlibJNI._PSTData_dLon_get(swigCPtr, this);
  }

  public void setDLonStd(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dLonStd_set(swigCPtr, this, value);
  }

  public double getDLonStd() {
    return SouthDecodeGNSSlibJNI._PSTData_dLonStd_get(swigCPtr, this);
  }

  public void setDPdop(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dPdop_set(swigCPtr, this, value);
  }

  public double getDPdop() {
    return SouthDecodeGNSSlibJNI._PSTData_dPdop_get(swigCPtr, this);
  }

  public void setDRms(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dRms_set(swigCPtr, this, value);
  }

  public double getDRms() {
    return SouthDecodeGNSSlibJNI._PSTData_dRms_get(swigCPtr, this);
  }

  public void setDUndulation(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dUndulation_set(swigCPtr, this, value);
  }

  public double getDUndulation() {
    return SouthDecodeGNSSlibJNI._PSTData_dUndulation_get(swigCPtr, this);
  }

  public void setDVRms(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dVRms_set(swigCPtr, this, value);
  }

  public double getDVRms() {
    return SouthDecodeGNSSlibJNI._PSTData_dVRms_get(swigCPtr, this);
  }

  public void setDVdop(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dVdop_set(swigCPtr, this, value);
  }

  public double getDVdop() {
    return SouthDecodeGNSSlibJNI._PSTData_dVdop_get(swigCPtr, this);
  }

  public void setDVx(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dVx_set(swigCPtr, this, value);
  }

  public double getDVx() {
    return SouthDecodeGNSSlibJNI._PSTData_dVx_get(swigCPtr, this);
  }

  public void setDVy(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dVy_set(swigCPtr, this, value);
  }

  public double getDVy() {
    return SouthDecodeGNSSlibJNI._PSTData_dVy_get(swigCPtr, this);
  }

  public void setDVz(double value) {
    SouthDecodeGNSSlibJNI._PSTData_dVz_set(swigCPtr, this, value);
  }

  public double getDVz() {
    return SouthDecodeGNSSlibJNI._PSTData_dVz_get(swigCPtr, this);
  }

  public void setNCount(int value) {
    SouthDecodeGNSSlibJNI._PSTData_nCount_set(swigCPtr, this, value);
  }

  public int getNCount() {
    return SouthDecodeGNSSlibJNI._PSTData_nCount_get(swigCPtr, this);
  }

  public void setNEngine(int value) {
    SouthDecodeGNSSlibJNI._PSTData_nEngine_set(swigCPtr, this, value);
  }

  public int getNEngine() {
    return SouthDecodeGNSSlibJNI._PSTData_nEngine_get(swigCPtr, this);
  }

  public void setNItemCount(int value) {
    SouthDecodeGNSSlibJNI._PSTData_nItemCount_set(swigCPtr, this, value);
  }

  public int getNItemCount() {
    return SouthDecodeGNSSlibJNI._PSTData_nItemCount_get(swigCPtr, this);
  }

  public void setNSatNum(int value) {
    SouthDecodeGNSSlibJNI._PSTData_nSatNum_set(swigCPtr, this, value);
  }

  public int getNSatNum() {
    return SouthDecodeGNSSlibJNI._PSTData_nSatNum_get(swigCPtr, this);
  }

  public void setNSatNumSlove(int value) {
    SouthDecodeGNSSlibJNI._PSTData_nSatNumSlove_set(swigCPtr, this, value);
  }

  public int getNSatNumSlove() {
    return SouthDecodeGNSSlibJNI._PSTData_nSatNumSlove_get(swigCPtr, this);
  }

  public void setNSolution(int value) {
    SouthDecodeGNSSlibJNI._PSTData_nSolution_set(swigCPtr, this, value);
  }

  public int getNSolution() {
    return SouthDecodeGNSSlibJNI._PSTData_nSolution_get(swigCPtr, this);
  }

  public void setNUp(int value) {
    SouthDecodeGNSSlibJNI._PSTData_nUp_set(swigCPtr, this, value);
  }

  public int getNUp() {
    return SouthDecodeGNSSlibJNI._PSTData_nUp_get(swigCPtr, this);
  }

  /**
   * The string crosses to the native side during this call, and the wrapper keeps no Java copy of
   * it.
   */
  public void setStrBaseID(String value) {
    SouthDecodeGNSSlibJNI._PSTData_strBaseID_set(swigCPtr, this, value);
  }

  public String getStrBaseID() {
    return SouthDecodeGNSSlibJNI._PSTData_strBaseID_get(swigCPtr, this);
  }

  /**
   * Passes both the address of value, which is 0 when value is null, and the value itself, so the
   * _DateData wrapper stays reachable until the native call returns.
   */
  public void setUTCDate(_DateData value) {
    SouthDecodeGNSSlibJNI._PSTData_UTCDate_set(swigCPtr, this, _DateData.getCPtr(value), value);
  }

  /**
   * Builds a new wrapper on each call with ownership false, so deleting it never frees native
   * memory; an address of 0 gives null rather than a wrapper around nothing. Two calls return
   * distinct Java objects, so compare their getCPtr values instead of the references.
   */
  public _DateData getUTCDate() {
    long cPtr = SouthDecodeGNSSlibJNI._PSTData_UTCDate_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _DateData(cPtr, false);
  }

  public void setUTCTime(_TimeData value) {
    SouthDecodeGNSSlibJNI._PSTData_UTCTime_set(swigCPtr, this, _TimeData.getCPtr(value), value);
  }

  public _TimeData getUTCTime() {
    long cPtr = SouthDecodeGNSSlibJNI._PSTData_UTCTime_get(swigCPtr, this);
    return (cPtr == 0) ? null : new _TimeData(cPtr, false);
  }

  /**
   * Allocates a fresh native record and takes ownership of it, so delete or finalize will free it;
   * use this when building a record from Java.
   */
  public _PSTData() {
    this(SouthDecodeGNSSlibJNI.new__PSTData(), true);
  }

}
