/*
 * Holds one angle measurement or its failure. The four-argument constructor stores the raw
 * readings and the clockwise and zenith-zero forms as supplied, computing nothing, and sets
 * exception to null. The exception constructor leaves every angle at 0.0. Receivers should test
 * getException() before reading angles, because a failed event returns zeros that look like real
 * readings. All fields stay mutable through setters.
 */
package com.solravo.bradelio.event;

import com.solravo.bradelio.TsException;

/**
 * 测量角度事件
 */
public class TsMeasureAngleEvent {
  /**
   * 水平角 (原始)
   */
  private double originalHa;

  /**
   * 垂直角 (原始)
   */
  private double originalVa;

  /**
   * 水平角 (顺时针)
   */
  private double clockwiseHa;

  /**
   * 竖直角 (天顶为零)
   */
  private double topVa;

  /**
   * 异常信息
   */
  private TsException exception;

  public TsMeasureAngleEvent(double originalHa, double originalVa, double clockwiseHa, double topVa) {
    this.originalHa = originalHa;
    this.originalVa = originalVa;
    this.clockwiseHa = clockwiseHa;
    this.topVa = topVa;
    this.exception = null;
  }

  public TsMeasureAngleEvent(TsException exception) {
    this.exception = exception;
  }

  public double getClockwiseHa() {
    return clockwiseHa;
  }

  public TsException getException() {
    return exception;
  }

  public double getOriginalHa() {
    return originalHa;
  }

  public double getOriginalVa() {
    return originalVa;
  }

  public double getTopVa() {
    return topVa;
  }

  public void setClockwiseHa(double clockwiseHa) {
    this.clockwiseHa = clockwiseHa;
  }

  public void setException(TsException exception) {
    this.exception = exception;
  }

  public void setOriginalHa(double originalHa) {
    this.originalHa = originalHa;
  }

  public void setOriginalVa(double originalVa) {
    this.originalVa = originalVa;
  }

  public void setTopVa(double topVa) {
    this.topVa = topVa;
  }
}
