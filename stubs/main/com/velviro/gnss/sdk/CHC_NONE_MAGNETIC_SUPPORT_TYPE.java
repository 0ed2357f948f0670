package com.velviro.gnss.sdk;

/**
 * Stand-in for the CHC receiver SDK enum CHC_NONE_MAGNETIC_SUPPORT_TYPE: no-magnetic tilt support.
 */
public enum CHC_NONE_MAGNETIC_SUPPORT_TYPE {
    CHC_NONE_MAGNETIC_SUPPORT_NOT_SUPPORT,
    CHC_NONE_MAGNETIC_SUPPORT_WALK,
    CHC_NONE_MAGNETIC_SUPPORT_SHAKE
}
