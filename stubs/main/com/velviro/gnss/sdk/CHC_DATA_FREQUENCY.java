package com.velviro.gnss.sdk;

/**
 * Stand-in for the CHC receiver SDK enum CHC_DATA_FREQUENCY: data output rates (only the one the project uses).
 */
public enum CHC_DATA_FREQUENCY {
    CHC_DATA_FREQUENCY_5HZ
}
