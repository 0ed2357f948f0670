package com.velviro.gnss.sdk;

/**
 * Stand-in for CHC_Receiver of the CHC receiver SDK (vendor library, not available). The SDK
 * builds the receiver's tilt commands in its own binary protocol; this stand-in has no such
 * commands: it reports no-magnetic tilt as not supported and refuses to build tilt commands
 * (negative result, nothing in the command list).
 */
public class CHC_Receiver {

    public static int CHCGetNoneMagneticSupportedEx(CHC_Receiver receiver, CHC_NONE_MAGNETIC_SUPPORT_TYPE[] supportType) {
        if (supportType != null && supportType.length > 0) {
            supportType[0] = CHC_NONE_MAGNETIC_SUPPORT_TYPE.CHC_NONE_MAGNETIC_SUPPORT_NOT_SUPPORT;
        }
        return 0;
    }

    public static int CHCGetCmdStartNoneMagneticTiltEx(CHC_Receiver receiver, double poleHeight, CHC_DATA_FREQUENCY frequency,
                                                       CHC_NONE_MAGNETIC_MEASURE_TYPE measureType, CHC_CMDRef cmd) {
        return -1;
    }

    public static int CHCGetCmdStopNoneMagneticTilt(CHC_Receiver receiver, CHC_CMDRef cmd) {
        return -1;
    }
}
