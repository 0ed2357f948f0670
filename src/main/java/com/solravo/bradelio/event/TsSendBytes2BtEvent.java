/*
 * Carries one byte array; the getter returns the same array object passed in.
 */
package com.solravo.bradelio.event;

/**
 * 发送字节到全站仪事件
 */
public class TsSendBytes2BtEvent {
  /**
   * 待发送的字节
   */
  private byte[] bytes;

  public TsSendBytes2BtEvent(byte[] bytes) {
    this.bytes = bytes;
  }

  public byte[] getBytes() {
    return bytes;
  }
}
