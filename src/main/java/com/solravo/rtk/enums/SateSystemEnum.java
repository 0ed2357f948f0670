/*
 * Fieldless constants naming satellite systems; ordinals follow declaration order, starting at
 * GPS.
 */
package com.solravo.rtk.enums;

public enum SateSystemEnum {
    GPS,
    GLONASS,
    GALILEO,
    BEIDOU,
    QZSS,
    SBAS,
    IRNSS,
    OTHER,
}
