/*
 * Carries a measured target coordinate, an exception, or both, so a non-null exception does not by
 * itself mean target is null. The single-coordinate constructor clears the exception, and the
 * exception-only constructor clears the target. Setters can change either value afterwards.
 */
package com.solravo.bradelio.event;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.TsException;

/**
 * 测量坐标事件
 */
public class TsMeasureCoordEvent {
  /**
   * 目标坐标
   */
  private Coordinate target;

  /**
   * 异常信息
   */
  private TsException exception;

  public TsMeasureCoordEvent(Coordinate target) {
    this.target = target;
    this.exception = null;
  }

  public TsMeasureCoordEvent(Coordinate target, TsException exception) {
    this.target = target;
    this.exception = exception;
  }

  public TsMeasureCoordEvent(TsException exception) {
    this.target = null;
    this.exception = exception;
  }

  public TsException getException() {
    return exception;
  }

  public Coordinate getTarget() {
    return target;
  }

  public void setException(TsException exception) {
    this.exception = exception;
  }

  public void setTarget(Coordinate target) {
    this.target = target;
  }
}
