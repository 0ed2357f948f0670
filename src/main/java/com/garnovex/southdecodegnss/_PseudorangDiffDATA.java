/*
 * Wraps a native _PseudorangDiffDATA record reached through the address in swigCPtr, with every
 * accessor forwarding that address and this object to SouthDecodeGNSSlibJNI. The no-argument
 * constructor creates and owns a new record, and delete or finalize frees an owned record at most
 * once.
 */
package com.garnovex.southdecodegnss;

public class _PseudorangDiffDATA {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public _PseudorangDiffDATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_PseudorangDiffDATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the free and the address zeroed after it, so repeated calls, or
   * finalize after an explicit delete, free nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete__PseudorangDiffDATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * IOD and Scale_factor cross as Java short and Udre as Java char, so the Java type bounds what a
   * caller can pass: -32768..32767 for short and 0..65535 for char.
   */
  public void setIOD(short value) {
    SouthDecodeGNSSlibJNI._PseudorangDiffDATA_IOD_set(swigCPtr, this, value);
  }

  public short getIOD() {
    return SouthDecodeGNSSlibJNI._PseudorangDiffDATA_IOD_get(swigCPtr, this);
  }

  public void setNIono(double value) {
    SouthDecodeGNSSlibJNI._PseudorangDiffDATA_nIono_set(swigCPtr, this, value);
  }

  public double getNIono() {
    return SouthDecodeGNSSlibJNI._PseudorangDiffDATA_nIono_get(swigCPtr, this);
  }

  public void setNRange(double value) {
    SouthDecodeGNSSlibJNI._PseudorangDiffDATA_nRange_set(swigCPtr, this, value);
  }

  public double getNRange() {
    return SouthDecodeGNSSlibJNI._PseudorangDiffDATA_nRange_get(swigCPtr, this);
  }

  public void setNRangerate(double value) {
    SouthDecodeGNSSlibJNI._PseudorangDiffDATA_nRangerate_set(swigCPtr, this, value);
  }

  public double getNRangerate() {
    return SouthDecodeGNSSlibJNI._PseudorangDiffDATA_nRangerate_get(swigCPtr, this);
  }

  public void setScale_factor(short value) {
    SouthDecodeGNSSlibJNI._PseudorangDiffDATA_Scale_factor_set(swigCPtr, this, value);
  }

  public short getScale_factor() {
    return SouthDecodeGNSSlibJNI._PseudorangDiffDATA_Scale_factor_get(swigCPtr, this);
  }

  public void setSvID(int value) {
    SouthDecodeGNSSlibJNI._PseudorangDiffDATA_SvID_set(swigCPtr, this, value);
  }

  public int getSvID() {
    return SouthDecodeGNSSlibJNI._PseudorangDiffDATA_SvID_get(swigCPtr, this);
  }

  public void setUdre(char value) {
    SouthDecodeGNSSlibJNI._PseudorangDiffDATA_Udre_set(swigCPtr, this, value);
  }

  public char getUdre() {
    return SouthDecodeGNSSlibJNI._PseudorangDiffDATA_Udre_get(swigCPtr, this);
  }

  /**
   * Allocates and owns a new record. Wrappers built with the two-argument constructor and false
   * never free theirs.
   */
  public _PseudorangDiffDATA() {
    this(SouthDecodeGNSSlibJNI.new__PseudorangDiffDATA(), true);
  }

}
