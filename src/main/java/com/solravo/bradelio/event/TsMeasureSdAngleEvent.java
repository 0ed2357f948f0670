/*
 * Holds one combined angle-and-distance measurement or its failure. The seven-argument constructor
 * stores the raw and converted angles, slope distance, horizontal distance and height difference
 * exactly as given, computing nothing and checking no value against another, and sets exception to
 * null. Every field has a setter, so values can change after the event is built.
 */
package com.solravo.bradelio.event;

import com.solravo.bradelio.TsException;

/**
 * 测量角度及距离事件
 */
public class TsMeasureSdAngleEvent {
  /**
   * 水平角 (原始)
   */
  private double originalHa;
  /**
   * 垂直角 (原始)
   */
  private double originalVa;
  /**
   * 斜距
   */
  private double sd;
  /**
   * 水平角 (顺时针)
   */
  private double clockwiseHa;
  /**
   * 竖直角 (天顶为零)
   */
  private double topVa;
  /**
   * 平距
   */
  private double hd;
  /**
   * 高差
   */
  private double vd;
  /**
   * 异常信息
   */
  private TsException exception;

  public TsMeasureSdAngleEvent(
      double originalHa, double originalVa,
      double sd, double clockwiseHa, double topVa,
      double hd, double vd) {
    this.originalHa = originalHa;
    this.originalVa = originalVa;
    this.sd = sd;
    this.clockwiseHa = clockwiseHa;
    this.topVa = topVa;
    this.hd = hd;
    this.vd = vd;
    this.exception = null;
  }

  /**
   * A failure event leaves every number at 0.0, so receivers must check getException() before
   * trusting any distance or angle.
   */
  public TsMeasureSdAngleEvent(TsException exception) {
    this.exception = exception;
  }

  public double getClockwiseHa() {
    return clockwiseHa;
  }

  public TsException getException() {
    return exception;
  }

  public double getHd() {
    return hd;
  }

  public double getOriginalHa() {
    return originalHa;
  }

  public double getOriginalVa() {
    return originalVa;
  }

  public double getSd() {
    return sd;
  }

  public double getTopVa() {
    return topVa;
  }

  public double getVd() {
    return vd;
  }

  public void setClockwiseHa(double clockwiseHa) {
    this.clockwiseHa = clockwiseHa;
  }

  public void setException(TsException exception) {
    this.exception = exception;
  }

  public void setHd(double hd) {
    this.hd = hd;
  }

  public void setOriginalHa(double originalHa) {
    this.originalHa = originalHa;
  }

  public void setOriginalVa(double originalVa) {
    this.originalVa = originalVa;
  }

  public void setSd(double sd) {
    this.sd = sd;
  }

  public void setTopVa(double topVa) {
    this.topVa = topVa;
  }

  public void setVd(double vd) {
    this.vd = vd;
  }
}
