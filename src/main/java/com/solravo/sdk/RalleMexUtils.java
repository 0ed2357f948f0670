/*
 * Sends station-setup choices either to the GNSS configuration screen or to a station-setup
 * screen. rtkSetup checks the device connection and an RTK capability flag. If both pass, it
 * clears GnssConfigManager and starts GnssConfigSetActivity with a sysMode extra. bradeLioSetup
 * stores a type of 0 or 1 in TsConfig and, for some choices, opens the matching activity. A
 * rejected request only shows a toast and opens nothing.
 */
package com.solravo.sdk;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.device.Device;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.config.GnssConfigManager;
import com.solravo.surveyor.activity.rtk.GnssConfigSetActivity;
import com.solravo.surveyor.activity.rallemex.RalleMexCurrentActivity;
import com.solravo.surveyor.activity.rallemex.RalleMexInputActivity;
import com.solravo.surveyor.activity.rallemex.RalleMexKnownBackSightActivity;
import com.solravo.surveyor.activity.rallemex.RalleMexResectionActivity;
import com.solravo.bradelio.TsConfig;

/**
 * 设站工具类
 */
public class RalleMexUtils {

    /**
     * Picks which RTK capability flag rtkSetup checks and which sysMode value it sends, base
     * giving 1 and rover giving 0.
     */
    public enum RTKStationType {
        rover,  // 流动站
        base,  // 基准站
    }

    /**
     * Values starting with useInstrument make bradeLioSetup store type 0, and values starting with
     * useApp store type 1; viewCurrentStation stores nothing.
     */
    public enum BradeLioType {
        viewCurrentStation,  // 查看当前设站
        useInstrumentSkip,  // 跳过
        useInstrumentInput,  // 已知点设站
        useAppLast,  // 沿用上一次设站
        useAppKnownBackSight,  // 后视已知点设站
        useAppResection  // 自由设站
    }

    public static void rtkSetup(Context context, RTKStationType type) {
        switch (type) {
            case base:
                // The connection check is skipped in debuggable builds, so a debug build can reach
                // the configuration screen with no device attached, but the capability check below
                // still applies.
                if (!Device.getInstance().isDeviceConnected && !AppUtils.isAppDebug()) {
                    ToastUtils.showShort("未连接RTK，请连接后重试");
                    return;
                }
                if (!RTK.getInstance().isSupportBaseSetting) {
                    ToastUtils.showShort("当前设备不支持此模式");
                    return;
                }
                // Config state is cleared before the screen opens, so the screen starts from reset
                // values and not from an earlier session's.
                GnssConfigManager.reset();
                Intent intent = new Intent(context, GnssConfigSetActivity.class);
                intent.putExtra("sysMode", 1);
                context.startActivity(intent);
                break;
            case rover:
                if (!Device.getInstance().isDeviceConnected && !AppUtils.isAppDebug()) {
                    ToastUtils.showShort("未连接RTK，请连接后重试");
                    return;
                }
                if (!RTK.getInstance().isSupportRoverSetting) {
                    ToastUtils.showShort("当前设备不支持此模式");
                    return;
                }
                GnssConfigManager.reset();
                Intent intent1 = new Intent(context, GnssConfigSetActivity.class);
                intent1.putExtra("sysMode", 0);
                context.startActivity(intent1);
                break;
        }
    }

    public static void bradeLioSetup(Context context, BradeLioType type) {
        switch (type) {
            case viewCurrentStation:
                // Only opens the screen that shows the current station and leaves the stored type
                // unchanged.
                context.startActivity(new Intent(context, RalleMexCurrentActivity.class));
                break;
            case useInstrumentSkip:
                // Only stores the type; no screen is opened, and useAppLast below works the same
                // way with type 1.
                TsConfig.getInstance().setRalleMexType(0);
                break;
            case useInstrumentInput:
                TsConfig.getInstance().setRalleMexType(0);
                context.startActivity(new Intent(context, RalleMexInputActivity.class));
                break;
            case useAppLast:
                TsConfig.getInstance().setRalleMexType(1);
                break;
            case useAppKnownBackSight:
                TsConfig.getInstance().setRalleMexType(1);
                context.startActivity(new Intent(context, RalleMexKnownBackSightActivity.class));
                break;
            case useAppResection:
                TsConfig.getInstance().setRalleMexType(1);
                context.startActivity(new Intent(context, RalleMexResectionActivity.class));
                break;
        }
    }
}
