package com.solravo.rtk.event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * Text to write to the connected receiver, whatever link it is on.
 */
@Getter
@Setter
@AllArgsConstructor
public class RtkSendString2BtEvent {
    private String content;
}
