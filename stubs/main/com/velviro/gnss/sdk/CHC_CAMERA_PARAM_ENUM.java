package com.velviro.gnss.sdk;

/**
 * Stand-in for the CHC receiver SDK enum CHC_CAMERA_PARAM_ENUM (SWIG type-safe enum). The vendor's
 * constants are not known here, so no value maps to a constant.
 */
public final class CHC_CAMERA_PARAM_ENUM {

    private final int swigValue;

    private CHC_CAMERA_PARAM_ENUM(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static CHC_CAMERA_PARAM_ENUM swigToEnum(int swigValue) {
        throw new IllegalArgumentException("No enum " + CHC_CAMERA_PARAM_ENUM.class + " with value " + swigValue);
    }
}
