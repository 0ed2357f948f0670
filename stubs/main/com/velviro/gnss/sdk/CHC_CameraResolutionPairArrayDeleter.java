package com.velviro.gnss.sdk;

/**
 * Stand-in for CHC_CameraResolutionPairArrayDeleter of the CHC receiver SDK: frees a native array. Nothing is allocated natively here.
 */
public class CHC_CameraResolutionPairArrayDeleter {

    public static void Delete(long cPtr) {
    }
}
