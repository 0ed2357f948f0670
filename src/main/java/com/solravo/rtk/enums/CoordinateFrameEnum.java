package com.solravo.rtk.enums;

/**
 * Reference frame of the network corrections; only name() is stored and shown.
 */
public enum CoordinateFrameEnum {
    CGCS2000,
    WGS84,
    ITRF2008,
    CGCS2000DF
}
