/*
 * Gives each status message shown to the user as an Android string resource id from the SDK's
 * generated R class, one method per message. The messages cover receiver handling, tilt status,
 * tilt survey on and off, RTK solution states, and mount point, caster and source-table errors.
 * Callers get an int id rather than text and resolve it through a Context's Resources, for example
 * with getString(id). The id values are generated at build time, so callers should not store them
 * across builds.
 */
package app.statusres;

import com.solravo.sdk.R;

public final class StatusStringRes {

    public static int rotate90DegreesResId() {
        return R.string.rotate_90_degrees;
    }

    public static int rockingReceiverResId() {
        return R.string.rocking_receiver;
    }

    public static int keepReceiverStationaryResId() {
        return R.string.keep_receiver_stationary;
    }

    public static int waitingForInitializationResId() {
        return R.string.waiting_for_initialization;
    }

    public static int tiltLowAccuracyGnssPvtResId() {
        return R.string.tilt_status_low_accuracy_of_gnss_pvt;
    }

    public static int tiltGyroDynamicOverrunResId() {
        return R.string.tilt_status_gyro_dynamic_overun;
    }

    public static int tiltNoFixedSolutionResId() {
        return R.string.tilt_status_no_fixed_solution;
    }

    public static int tiltLowAccuracyResId() {
        return R.string.tilt_status_low_accuracy;
    }

    public static int tiltInclinationTooHighResId() {
        return R.string.tilt_status_inclination_angle_is_too_high;
    }

    public static int tiltOverRangeAccelerometerResId() {
        return R.string.tilt_status_over_range_of_the_accelerometer;
    }

    public static int tiltNeedToShakePoleResId() {
        return R.string.tilt_status_need_to_shake_the_pole;
    }

    public static int tiltInsPredictedValueResId() {
        return R.string.tilt_status_ins_predicted_value;
    }

    /**
     * These two ids form a pair for the tilt survey being switched on or off.
     */
    public static int tiltSurveyOnResId() {
        return R.string.tilt_survey_on;
    }
    public static int tiltSurveyOffResId() {
        return R.string.tilt_survey_off;
    }

    /**
     * Seven RTK solution-state ids follow: none, base, diff, float, fixed, diff 3D and single.
     */
    public static int rtkStateNoneResId() {
        return R.string.rtk_state_none;
    }

    public static int rtkStateBaseResId() {
        return R.string.rtk_state_base;
    }

    public static int rtkStateDiffResId() {
        return R.string.rtk_state_diff;
    }

    public static int rtkStateFloatResId() {
        return R.string.rtk_state_float;
    }

    public static int rtkStateFixedResId() {
        return R.string.rtk_state_fixed;
    }

    public static int rtkStateDiff3DResId() {
        return R.string.rtk_state_diff_3D;
    }

    public static int rtkStateSingleResId() {
        return R.string.rtk_state_single;
    }

    /**
     * The last three ids describe network failures rather than receiver or tilt status.
     */
    public static int getMountPointFailedResId() {
        return R.string.get_mount_point_failed;
    }

    public static int casterReconnectFailedResId() {
        return R.string.caster_reconnect_failed;
    }

    public static int sourceTablePullSocketTimeoutResId() {
        return R.string.source_table_pull_socket_timeout;
    }
}
