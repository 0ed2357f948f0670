package com.velviro.gnss.sdk;

/**
 * Stand-in for the CHC receiver SDK enum CHC_NONE_MAGNETIC_MEASURE_TYPE: no-magnetic tilt measuring modes.
 */
public enum CHC_NONE_MAGNETIC_MEASURE_TYPE {
    CHC_NONE_MAGNETIC_MEASURE_WALK,
    CHC_NONE_MAGNETIC_MEASURE_SHAKE
}
