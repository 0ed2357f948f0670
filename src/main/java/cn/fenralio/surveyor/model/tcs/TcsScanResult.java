/*
 * Wraps a native scan result record. It holds X, Y and Z coordinates, a name, an angle, a design
 * height, height and distance differences, a middle offset, a TCS up-down value, a linked
 * calculation result and a KDPoint. All values live in native memory, and each getter or setter is
 * one bridge call with the stored address. The two nested objects come back as wrappers that do
 * not own their memory.
 */
package cn.fenralio.surveyor.model.tcs;

import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;

public class TcsScanResult {
  /**
   * Native address of the record. It becomes 0 after delete, and from then on every accessor sends
   * 0 to the bridge.
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public TcsScanResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TcsScanResult() {
    this(tcsModelsJNI.new_TcsScanResult(), true);
  }
  
  public static long getCPtr(TcsScanResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }
  
  /**
   * Ownership is dropped before the native free and the address is zeroed after it, so repeated
   * calls, including the one from finalize, free the record at most once. synchronized keeps two
   * threads from both passing the checks.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        tcsModelsJNI.delete_TcsScanResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public double getAngle() {
    return tcsModelsJNI.TcsScanResult_getAngle(swigCPtr, this);
  }
  
  public TcsCalResult getCalResult() {
    // The wrapper is built with ownership false, so its delete never frees the nested result. It
    // is null on address 0.
    long cPtr = tcsModelsJNI.TcsScanResult_getCalResult(swigCPtr, this);
    return (cPtr == 0) ? null : new TcsCalResult(cPtr, false);
  }
  
  public double getDDiff() {
    return tcsModelsJNI.TcsScanResult_getDDiff(swigCPtr, this);
  }
  
  public double getDesignH() {
    return tcsModelsJNI.TcsScanResult_getDesignH(swigCPtr, this);
  }
  
  public double getHeightDiff() {
    return tcsModelsJNI.TcsScanResult_getHeightDiff(swigCPtr, this);
  }
  
  public KDPoint getKdPoint() {
    long cPtr = tcsModelsJNI.TcsScanResult_getKdPoint(swigCPtr, this);
    return (cPtr == 0) ? null : new KDPoint(cPtr, false);
  }
  
  public double getMiddleOffset() {
    return tcsModelsJNI.TcsScanResult_getMiddleOffset(swigCPtr, this);
  }
  
  public String getName() {
    return tcsModelsJNI.TcsScanResult_getName(swigCPtr, this);
  }
  
  public double getTcsUpDown() {
    return tcsModelsJNI.TcsScanResult_getTcsUpDown(swigCPtr, this);
  }
  
  public double getX() {
    return tcsModelsJNI.TcsScanResult_getX(swigCPtr, this);
  }
  
  public double getY() {
    return tcsModelsJNI.TcsScanResult_getY(swigCPtr, this);
  }
  
  public double getZ() {
    return tcsModelsJNI.TcsScanResult_getZ(swigCPtr, this);
  }
  
  public void setAngle(double angle) {
    tcsModelsJNI.TcsScanResult_setAngle(swigCPtr, this, angle);
  }
  
  /**
   * A null calResult is sent as address 0.
   */
  public void setCalResult(TcsCalResult calResult) {
    tcsModelsJNI.TcsScanResult_setCalResult(swigCPtr, this, TcsCalResult.getCPtr(calResult), calResult);
  }
  
  public void setDesignH(double designH) {
    tcsModelsJNI.TcsScanResult_setDesignH(swigCPtr, this, designH);
  }
  
  public void setHeightDiff(double heightDiff) {
    tcsModelsJNI.TcsScanResult_setHeightDiff(swigCPtr, this, heightDiff);
  }
  
  /**
   * Passes x and y to the native record in one call and returns a wrapper for the KDPoint the call
   * reports, not owned by the caller, or null on address 0.
   */
  public KDPoint setKdPoint(double x, double y) {
    long cPtr = tcsModelsJNI.TcsScanResult_setKdPoint(swigCPtr, this, x, y);
    return (cPtr == 0) ? null : new KDPoint(cPtr, false);
  }
  
  public void setMiddleOffset(double middleOffset) {
    tcsModelsJNI.TcsScanResult_setMiddleOffset(swigCPtr, this, middleOffset);
  }
  
  public void setName(String name) {
    tcsModelsJNI.TcsScanResult_setName(swigCPtr, this, name);
  }
  
  public void setTcsUpDown(double tcsUpDown) {
    tcsModelsJNI.TcsScanResult_setTcsUpDown(swigCPtr, this, tcsUpDown);
  }
  
  public void setX(double x) {
    tcsModelsJNI.TcsScanResult_setX(swigCPtr, this, x);
  }
  
  public void setY(double y) {
    tcsModelsJNI.TcsScanResult_setY(swigCPtr, this, y);
  }
  
  public void setZ(double z) {
    tcsModelsJNI.TcsScanResult_setZ(swigCPtr, this, z);
  }
  
  public void setdDiff(double dDiff) {
    tcsModelsJNI.TcsScanResult_setdDiff(swigCPtr, this, dDiff);
  }
  
}
