/*
 * Holds string result codes and four methods declared native, whose bodies come through JNI rather
 * than Java. verify returns a String, the same type as the RESULT_ codes.
 */
package com.solravo.utils;

import android.content.Context;

public class SignatureUtils {

    /**
     * 验证成功
     */
    public static final String RESULT_SUCCESS = "0";
    /**
     * 获取应用包名失败
     */
    public static final String RESULT_GET_PACKAGE_FAILURE = "1";
    /**
     * 应用包名不受支持
     */
    public static final String RESULT_PACKAGE_NOT_SUPPORT = "2";
    /**
     * 获取应用签名失败
     */
    public static final String RESULT_GET_SIGNATURE_FAILURE = "3";
    /**
     * 应用签名不受支持
     */
    public static final String RESULT_SIGNATURE_NOT_SUPPORT = "4";
    /**
     * 签名过期
     */
    public static final String RESULT_SIGNATURE_OUT_OF_DATE = "5";
    public static final String RESULT_KEY_ERROR = "6";
    public static final String RESULT_DEBUG_MODE_FORBID = "7";
    public static final String RESULT_NET_REQUEST_FAILURE = "8";
    public static final String RESULT_CONTEXT_IS_NULL = "10000";


    /**
     * As a native method, calling it before the library that implements it is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native String verify(Context context, String msg);


    public static native boolean isDeviceFeatureValidate();


    public static native boolean isRoadFeatureValidate();


    public static native String activateParameter(Context context);
}
