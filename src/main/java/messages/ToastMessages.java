/*
 * Maps total-station events to Android string resource ids for toast text. Several methods return
 * the same id under different names, so changing one id changes the text for every alias. No
 * method takes arguments or holds state.
 */
package messages;

import com.solravo.sdk.R;

/**
 * 全站仪回复提示文字的资源 id
 */
public final class ToastMessages {

    private ToastMessages() {
    }

    // ATR 状态
    public static int getPowerSwitch() {
        return R.string.ts_atr_state_read;
    }

    public static int atrMessage() {
        return R.string.ts_atr_state_read;
    }

    // 激光
    public static int getLaserFailure() {
        return R.string.ts_laser_failure;
    }

    public static int laserMessage() {
        return R.string.ts_laser_failure;
    }

    public static int laserOn() {
        return R.string.ts_laser_on;
    }

    // 棱镜高
    public static int getHrMessage() {
        return R.string.ts_prism_height_changed;
    }

    public static int hrMessage() {
        return R.string.ts_prism_height_changed;
    }

    public static int hrChanged() {
        return R.string.ts_prism_height_changed;
    }

    public static int hrChangedMessage() {
        return R.string.ts_prism_height_changed;
    }

    public static int prismHeightChanged() {
        return R.string.ts_prism_height_changed;
    }

    public static int hrReadMessage() {
        return R.string.ts_prism_height_read;
    }

    public static int heightsSetDone() {
        return R.string.ts_heights_set;
    }

    // 盘左盘右
    public static int faceChanged() {
        return R.string.ts_face_changed;
    }

    public static int faceChangedText() {
        return R.string.ts_face_changed;
    }

    // 水平角置零
    public static int haZeroed() {
        return R.string.ts_ha_zeroed;
    }

    public static int haZeroedText() {
        return R.string.ts_ha_zeroed;
    }

    public static int zeroHaDone() {
        return R.string.ts_ha_zeroed;
    }

    // 补偿器
    public static int inclineOn() {
        return R.string.ts_compensator_on;
    }

    public static int compensatorOnText() {
        return R.string.ts_compensator_on;
    }

    public static int inclineOff() {
        return R.string.ts_compensator_off;
    }

    public static int compensatorOffText() {
        return R.string.ts_compensator_off;
    }

    // 棱镜常数
    public static int prismConstantChanged() {
        return R.string.ts_prism_constant_changed;
    }

    public static int message() {
        return R.string.ts_prism_constant_changed;
    }

    public static int reflectorChangedText() {
        return R.string.ts_reflector_changed;
    }

    public static int edmChanged() {
        return R.string.ts_edm_changed;
    }

    /**
     * Connection, initialization, station-info and sync results; stationInfoRead and
     * stationReadDone share one id.
     */
    public static int connectedText() {
        return R.string.ts_connected;
    }

    public static int initDone() {
        return R.string.ts_init_done;
    }

    public static int stationInfoRead() {
        return R.string.ts_station_info_read;
    }

    public static int stationReadDone() {
        return R.string.ts_station_info_read;
    }

    public static int syncDone() {
        return R.string.ts_sync_done;
    }

    public static int communicationError() {
        return R.string.ts_communication_error;
    }

    /**
     * The two numbered reply texts each have their own id.
     */
    public static int replyMessage744() {
        return R.string.ts_reply_message_744;
    }

    public static int replyMessage745() {
        return R.string.ts_reply_message_745;
    }
}
