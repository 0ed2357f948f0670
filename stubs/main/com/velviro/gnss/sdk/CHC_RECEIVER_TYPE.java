package com.velviro.gnss.sdk;

/**
 * Stand-in for the CHC receiver SDK enum CHC_RECEIVER_TYPE: receiver families.
 */
public enum CHC_RECEIVER_TYPE {
    CHC_RECEIVER_TYPE_CHC,
    CHC_RECEIVER_TYPE_SMART_GNSS
}
