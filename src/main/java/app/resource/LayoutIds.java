/*
 * Static accessors for layout ids from the SDK module's R class, one per layout, with no state.
 * Some method names differ from their resource names: the RalleMex methods return setup_station
 * layouts. Trace a layout by its resource name.
 */
package app.resource;

import com.solravo.sdk.R;

public final class LayoutIds {
    public static int layoutPointCorrect() {
        return R.layout.activity_point_correct;
    }

    public static int layoutBaseSurvey() {
        return R.layout.activity_base_survey;
    }

    public static int layoutDialogTsEdmSetting() {
        return R.layout.dialog_ts_edm_setting;
    }

    public static int layoutProgressDialog() {
        return R.layout.layout_progress_dialog;
    }

    public static int layoutGifDialog() {
        return R.layout.layout_gif_dialog;
    }

    public static int layoutRalleMexCurrent() {
        return R.layout.activity_setup_station_current;
    }

    public static int layoutRalleMexInput() {
        return R.layout.activity_setup_station_input;
    }

    public static int layoutRalleMexResection() {
        return R.layout.activity_setup_station_resection;
    }

    public static int layoutToolCommDebug() {
        return R.layout.activity_tool_comm_debug;
    }

}
