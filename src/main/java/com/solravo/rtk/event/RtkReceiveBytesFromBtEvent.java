package com.solravo.rtk.event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * Raw bytes read from the receiver while its firmware is updated.
 */
@Getter
@Setter
@AllArgsConstructor
public class RtkReceiveBytesFromBtEvent {
    private byte[] bytes;
}
