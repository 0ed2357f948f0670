/*
 * Measurement request with an optional preset target. The no-argument constructor leaves it null,
 * and no setter exists to change it.
 */
package com.solravo.bradelio.event;

import com.solravo.coordlib.model.Coordinate;

/**
 * 测量事件
 */
public class TsMeasureEvent {
  /**
   * 预设目标坐标
   */
  private Coordinate presetTarget;

  public TsMeasureEvent() {}

  public TsMeasureEvent(Coordinate target) {
    this.presetTarget = target;
  }

  public Coordinate getPresetTarget() {
    return presetTarget;
  }
}
