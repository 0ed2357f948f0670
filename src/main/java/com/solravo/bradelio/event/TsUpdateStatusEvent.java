/*
 * Carries a single status string fixed at construction; there is no setter.
 */
package com.solravo.bradelio.event;

/**
 * 全站仪状态更新事件
 */
public class TsUpdateStatusEvent {
  /**
   * 状态
   */
  private String status;

  public TsUpdateStatusEvent(String status) {
    this.status = status;
  }

  public String getStatus() {
    return status;
  }
}
