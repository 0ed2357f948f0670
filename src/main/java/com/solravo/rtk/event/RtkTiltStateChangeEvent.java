package com.solravo.rtk.event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * Tilt measurement turned on (true) or off (false) by the receiver.
 */
@Getter
@Setter
@AllArgsConstructor
public class RtkTiltStateChangeEvent {
    private boolean open;
}
