/*
 * Java wrapper over a native record that holds one embedded _TimeData, UTCTime, and seventeen
 * scalar fields. Twelve of those fields are doubles, three are shorts, one is an int and one is a
 * long. Each field is exposed as a get and set pair that calls a static native method with the
 * stored address and this object. The UTCTime getter returns a non-owning _TimeData over the
 * embedded member, so that view shares this record's lifetime. Records built by the no-argument
 * constructor are owned, and delete or finalize frees them.
 */
package com.garnovex.southdecodegnss;

public class _TCMData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Public address constructor; pass ownership true only when no other wrapper will free the same
   * record.
   */
  public _TCMData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(_TCMData obj) {
    // Null maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Flag cleared before the native free so repeated deletes free once.
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__TCMData(swigCPtr);
      }
      // Zeroed in every case, leaving later accessor calls with address 0.
      swigCPtr = 0;
    }
  }
  
  public void setUTCTime(_TimeData value) {
    // The time wrapper's address (0 for null) goes to native code together with the wrapper
    // object.
    SouthDecodeGNSSlibJNI._TCMData_UTCTime_set(swigCPtr, this, _TimeData.getCPtr(value), value);
  }
  
  public _TimeData getUTCTime() {
    long cPtr = SouthDecodeGNSSlibJNI._TCMData_UTCTime_get(swigCPtr, this);
    // Borrowed view: delete on it frees nothing, and it must not outlive this record; address 0
    // gives null.
    return (cPtr == 0) ? null : new _TimeData(cPtr, false);
  }
  
  public void setDLat(double value) {
    SouthDecodeGNSSlibJNI._TCMData_dLat_set(swigCPtr, this, value);
  }
  
  public double getDLat() {
    return SouthDecodeGNSSlibJNI._TCMData_dLat_get(swigCPtr, this);
  }
  
  public void setDLon(double value) {
    SouthDecodeGNSSlibJNI._TCMData_dLon_set(swigCPtr, this, value);
  }
  
  public double getDLon() {
    return SouthDecodeGNSSlibJNI._TCMData_dLon_get(swigCPtr, this);
  }
  
  public void setDAlt(double value) {
    SouthDecodeGNSSlibJNI._TCMData_dAlt_set(swigCPtr, this, value);
  }
  
  public double getDAlt() {
    return SouthDecodeGNSSlibJNI._TCMData_dAlt_get(swigCPtr, this);
  }
  
  public void setNErrorCode(long value) {
    // Carried as a Java long, so the full range of the value fits.
    SouthDecodeGNSSlibJNI._TCMData_nErrorCode_set(swigCPtr, this, value);
  }
  
  public long getNErrorCode() {
    return SouthDecodeGNSSlibJNI._TCMData_nErrorCode_get(swigCPtr, this);
  }
  
  public void setDRoll(double value) {
    SouthDecodeGNSSlibJNI._TCMData_dRoll_set(swigCPtr, this, value);
  }
  
  public double getDRoll() {
    return SouthDecodeGNSSlibJNI._TCMData_dRoll_get(swigCPtr, this);
  }
  
  public void setDPitch(double value) {
    SouthDecodeGNSSlibJNI._TCMData_dPitch_set(swigCPtr, this, value);
  }
  
  public double getDPitch() {
    return SouthDecodeGNSSlibJNI._TCMData_dPitch_get(swigCPtr, this);
  }
  
  public void setDHeading(double value) {
    SouthDecodeGNSSlibJNI._TCMData_dHeading_set(swigCPtr, this, value);
  }
  
  public double getDHeading() {
    return SouthDecodeGNSSlibJNI._TCMData_dHeading_get(swigCPtr, this);
  }
  
  public void setDAntennaHeight(double value) {
    SouthDecodeGNSSlibJNI._TCMData_dAntennaHeight_set(swigCPtr, this, value);
  }
  
  public double getDAntennaHeight() {
    return SouthDecodeGNSSlibJNI._TCMData_dAntennaHeight_get(swigCPtr, this);
  }
  
  public void setDBubbleX(double value) {
    SouthDecodeGNSSlibJNI._TCMData_dBubbleX_set(swigCPtr, this, value);
  }
  
  public double getDBubbleX() {
    return SouthDecodeGNSSlibJNI._TCMData_dBubbleX_get(swigCPtr, this);
  }
  
  public void setDBubbleY(double value) {
    SouthDecodeGNSSlibJNI._TCMData_dBubbleY_set(swigCPtr, this, value);
  }
  
  public double getDBubbleY() {
    return SouthDecodeGNSSlibJNI._TCMData_dBubbleY_get(swigCPtr, this);
  }
  
  public void setCACALIProgress(short value) {
    // Carried as a Java short, like the two flag fields below.
    SouthDecodeGNSSlibJNI._TCMData_cACALIProgress_set(swigCPtr, this, value);
  }
  
  public short getCACALIProgress() {
    return SouthDecodeGNSSlibJNI._TCMData_cACALIProgress_get(swigCPtr, this);
  }
  
  public void setCEastSigmaError(double value) {
    // Typed double in Java, unlike the short-typed cACALIProgress and flag fields.
    SouthDecodeGNSSlibJNI._TCMData_cEastSigmaError_set(swigCPtr, this, value);
  }
  
  public double getCEastSigmaError() {
    return SouthDecodeGNSSlibJNI._TCMData_cEastSigmaError_get(swigCPtr, this);
  }
  
  public void setCNorthSigmaError(double value) {
    SouthDecodeGNSSlibJNI._TCMData_cNorthSigmaError_set(swigCPtr, this, value);
  }
  
  public double getCNorthSigmaError() {
    return SouthDecodeGNSSlibJNI._TCMData_cNorthSigmaError_get(swigCPtr, this);
  }
  
  public void setCHeightSigmaError(double value) {
    SouthDecodeGNSSlibJNI._TCMData_cHeightSigmaError_set(swigCPtr, this, value);
  }
  
  public double getCHeightSigmaError() {
    return SouthDecodeGNSSlibJNI._TCMData_cHeightSigmaError_get(swigCPtr, this);
  }
  
  public void setCAttitudeInitFlag(short value) {
    SouthDecodeGNSSlibJNI._TCMData_cAttitudeInitFlag_set(swigCPtr, this, value);
  }
  
  public short getCAttitudeInitFlag() {
    return SouthDecodeGNSSlibJNI._TCMData_cAttitudeInitFlag_get(swigCPtr, this);
  }
  
  public void setCTiltMeasureFlag(short value) {
    SouthDecodeGNSSlibJNI._TCMData_cTiltMeasureFlag_set(swigCPtr, this, value);
  }
  
  public short getCTiltMeasureFlag() {
    return SouthDecodeGNSSlibJNI._TCMData_cTiltMeasureFlag_get(swigCPtr, this);
  }
  
  public void setNUp(int value) {
    // The only int-typed scalar in this record.
    SouthDecodeGNSSlibJNI._TCMData_nUp_set(swigCPtr, this, value);
  }
  
  public int getNUp() {
    return SouthDecodeGNSSlibJNI._TCMData_nUp_get(swigCPtr, this);
  }
  
  public _TCMData() {
    // Allocates and owns a fresh native record.
    this(SouthDecodeGNSSlibJNI.new__TCMData(), true);
  }
  
}
