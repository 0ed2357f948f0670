/*
 * Wraps one string to send; it is set once in the constructor and has no setter.
 */
package com.solravo.bradelio.event;

/**
 * 发送字符串到全站仪事件
 */
public class TsSendString2BtEvent {
  /**
   * 待发送的内容
   */
  private String content;

  public TsSendString2BtEvent(String content) {
    this.content = content;
  }

  public String getContent() {
    return content;
  }
}
