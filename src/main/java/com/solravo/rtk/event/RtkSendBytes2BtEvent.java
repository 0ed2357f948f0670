package com.solravo.rtk.event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * Bytes to write to the connected receiver, whatever link it is on.
 */
@Getter
@Setter
@AllArgsConstructor
public class RtkSendBytes2BtEvent {
    private byte[] bytes;
}
