/*
 * Static accessors that each return one view id int from the SDK module's R class. They hold no
 * state and need no call order. The methods follow no grouping, so ids for one screen are spread
 * through the class. Each value reaches callers through a method call, so it is never a
 * compile-time constant there. It cannot be a switch case label; compare it with if/else instead.
 */
package app.resource;

import com.solravo.sdk.R;

public final class ViewIds {
	/**
	 * The RalleMex methods return ids whose resource names use setup_station instead, so search
	 * layouts by the resource name, not the method name.
	 */
	public static int activityRalleMexCheckMetMeasuredY() {
		return R.id.activity_setup_station_check_met_measured_y;
	}

	/**
	 * The tool_comm_debug ids are spread across this class; the layout they go with is returned by
	 * layoutToolCommDebug in LayoutIds.
	 */
	public static int activityToolCommDebugCheckboxSendHex() {
		return R.id.activity_tool_comm_debug_checkbox_send_hex;
	}

	/**
	 * Numbered ids such as body1 to body10 are separate generated fields. Nothing guarantees
	 * consecutive values, so never derive one by adding an offset to another.
	 */
	public static int recyclerItemResectionBody8() {
		return R.id.recycler_item_resection_body8;
	}

	public static int activityRalleMexCheckMetMeasuredZ() {
		return R.id.activity_setup_station_check_met_measured_z;
	}

	public static int activityToolCommDebugCheckboxSendRN() {
		return R.id.activity_tool_comm_debug_checkbox_send_r_n;
	}

	public static int recyclerItemResectionBody9() {
		return R.id.recycler_item_resection_body9;
	}

	public static int activityRalleMexCheckMetStationName() {
		return R.id.activity_setup_station_check_met_station_name;
	}

	/**
	 * Five screens each have an et_0 id: tool_comm_debug, setup_station input, known_back_sight,
	 * check and rtk_matching_points. Each accessor returns its own distinct field.
	 */
	public static int activityToolCommDebugEt0() {
		return R.id.activity_tool_comm_debug_et_0;
	}

	public static int recyclerItemResectionDelete() {
		return R.id.recycler_item_resection_delete;
	}

	public static int activityRalleMexCheckMetXDiff() {
		return R.id.activity_setup_station_check_met_x_diff;
	}

	public static int activityToolCommDebugMetCommand() {
		return R.id.activity_tool_comm_debug_met_command;
	}

	public static int recyclerItemResectionTitle1() {
		return R.id.recycler_item_resection_title1;
	}

	public static int activityRalleMexCheckMetYDiff() {
		return R.id.activity_setup_station_check_met_y_diff;
	}

	public static int activityToolCommDebugMetReceived() {
		return R.id.activity_tool_comm_debug_met_received;
	}

	public static int recyclerViewResectionList() {
		return R.id.recycler_view_resection_list;
	}

	public static int activityRalleMexCheckMetZDiff() {
		return R.id.activity_setup_station_check_met_z_diff;
	}

	public static int activityToolCommDebugScrollview() {
		return R.id.activity_tool_comm_debug_scrollview;
	}

	/**
	 * Ids without a screen prefix, such as title and toolbar, are one int that may appear in
	 * several layouts. Which view it reaches depends on the hierarchy searched.
	 */
	public static int title() {
		return R.id.title;
	}

	public static int activityRalleMexCurrentMetHi() {
		return R.id.activity_setup_station_current_met_hi;
	}

	/**
	 * btn_cancel and btn_confirm also lack a screen prefix; check which layout is inflated before
	 * relying on them.
	 */
	public static int btnCancel() {
		return R.id.btn_cancel;
	}

	public static int toolbar() {
		return R.id.toolbar;
	}

	public static int activityRalleMexCurrentMetStationName() {
		return R.id.activity_setup_station_current_met_station_name;
	}

	public static int btnConfirm() {
		return R.id.btn_confirm;
	}

	public static int tvContent() {
		return R.id.tv_content;
	}

	public static int activityRalleMexCurrentMetStationX() {
		return R.id.activity_setup_station_current_met_station_x;
	}

	/**
	 * The dataFormat ids keep camelCase resource names, unlike the underscore style of most ids
	 * here, so search with that exact casing.
	 */
	public static int dataFormat1() {
		return R.id.dataFormat1;
	}

	public static int tvTitle() {
		return R.id.tv_title;
	}

	public static int activityRalleMexCurrentMetStationY() {
		return R.id.activity_setup_station_current_met_station_y;
	}

	public static int dataFormat2() {
		return R.id.dataFormat2;
	}

	public static int verLine() {
		return R.id.ver_line;
	}

	public static int activityRalleMexCurrentMetStationZ() {
		return R.id.activity_setup_station_current_met_station_z;
	}

	public static int dataFormat3() {
		return R.id.dataFormat3;
	}

	public static int activityRalleMexInputBtnCopy() {
		return R.id.activity_setup_station_input_btn_copy;
	}

	public static int dataFormat4() {
		return R.id.dataFormat4;
	}

	public static int activityRalleMexInputBtnOpen() {
		return R.id.activity_setup_station_input_btn_open;
	}

	public static int dataFormat5() {
		return R.id.dataFormat5;
	}

	public static int activityRalleMexInputBtnPaste() {
		return R.id.activity_setup_station_input_btn_paste;
	}

	public static int dataFormat6() {
		return R.id.dataFormat6;
	}

	public static int activityRalleMexInputBtnRalleMex() {
		return R.id.activity_setup_station_input_btn_setup_station;
	}

	/**
	 * The bare delete id is distinct from recycler_item_resection_delete and
	 * recycler_item_matching_point_delete, even though all three end in delete.
	 */
	public static int delete() {
		return R.id.delete;
	}

	public static int activityRalleMexInputEt0() {
		return R.id.activity_setup_station_input_et_0;
	}

	/**
	 * The dialogBradeLioSetting methods return dialog_total_station_setting ids; the method prefix
	 * and resource prefix differ.
	 */
	public static int dialogBradeLioSettingAtrSwitch() {
		return R.id.dialog_total_station_setting_atr_switch;
	}

	public static int activityRalleMexInputMetHi() {
		return R.id.activity_setup_station_input_met_hi;
	}

	public static int dialogBradeLioSettingInclineSwitch() {
		return R.id.dialog_total_station_setting_incline_switch;
	}

	public static int activityRalleMexInputMetStationName() {
		return R.id.activity_setup_station_input_met_station_name;
	}

	public static int dialogBradeLioSettingLaserSwitch() {
		return R.id.dialog_total_station_setting_laser_switch;
	}

	public static int activityRalleMexInputMetStationX() {
		return R.id.activity_setup_station_input_met_station_x;
	}

	public static int dialogBradeLioSettingLdpSwitch() {
		return R.id.dialog_total_station_setting_ldp_switch;
	}

	public static int activityRalleMexInputMetStationY() {
		return R.id.activity_setup_station_input_met_station_y;
	}

	public static int dialogBradeLioSettingMeasureMode() {
		return R.id.dialog_total_station_setting_measure_mode;
	}

	public static int activityRalleMexInputMetStationZ() {
		return R.id.activity_setup_station_input_met_station_z;
	}

	public static int dialogBradeLioSettingPrismConstant() {
		return R.id.dialog_total_station_setting_prism_constant;
	}

	public static int activityRalleMexKnownBackSightBtnApply() {
		return R.id.activity_setup_station_known_back_sight_btn_apply;
	}

	public static int dialogBradeLioSettingPrismType() {
		return R.id.dialog_total_station_setting_prism_type;
	}

	public static int activityRalleMexKnownBackSightBtnCopy1() {
		return R.id.activity_setup_station_known_back_sight_btn_copy1;
	}

	public static int dialogBradeLioSettingReflectorType() {
		return R.id.dialog_total_station_setting_reflector_type;
	}

	public static int activityRalleMexKnownBackSightBtnCopy2() {
		return R.id.activity_setup_station_known_back_sight_btn_copy2;
	}

	public static int dialogBradeLioSettingZeroHa() {
		return R.id.dialog_total_station_setting_zero_ha;
	}

	public static int activityRalleMexKnownBackSightBtnOpen1() {
		return R.id.activity_setup_station_known_back_sight_btn_open1;
	}

	public static int edit() {
		return R.id.edit;
	}

	public static int activityRalleMexKnownBackSightBtnOpen2() {
		return R.id.activity_setup_station_known_back_sight_btn_open2;
	}

	public static int gifImageView() {
		return R.id.gif_image_view;
	}

	/**
	 * Resource ids are assigned when resources are built and can change between builds. If a view
	 * reference must be persisted, store the resource name, not this int.
	 */
	public static int activityBaseSurveyBaseView() {
		return R.id.activity_base_survey_base_view;
	}

	public static int activityRalleMexKnownBackSightBtnPaste1() {
		return R.id.activity_setup_station_known_back_sight_btn_paste1;
	}

	/**
	 * iv_select_choose, layout_left and ver_line have no screen prefix either, so the layout they
	 * are found in decides which view they reach.
	 */
	public static int ivSelectChoose() {
		return R.id.iv_select_choose;
	}

	public static int activityRtkMatchingPointsBtnCollect() {
		return R.id.activity_rtk_matching_points_btn_collect;
	}

	public static int activityRalleMexKnownBackSightBtnPaste2() {
		return R.id.activity_setup_station_known_back_sight_btn_paste2;
	}

	public static int layoutLeft() {
		return R.id.layout_left;
	}

	public static int activityRtkMatchingPointsBtnOpen1() {
		return R.id.activity_rtk_matching_points_btn_open1;
	}

	public static int activityRalleMexKnownBackSightBtnSurvey() {
		return R.id.activity_setup_station_known_back_sight_btn_survey;
	}

	/**
	 * The menu_activity_base_survey prefix covers five separate fields: antenna_height, hr,
	 * rtk_status, tilt_survey_switch and ts_edm_setting.
	 */
	public static int menuActivityBaseSurveyAntennaHeight() {
		return R.id.menu_activity_base_survey_antenna_height;
	}

	public static int activityRtkMatchingPointsBtnOpen2() {
		return R.id.activity_rtk_matching_points_btn_open2;
	}

	public static int activityRalleMexKnownBackSightEt0() {
		return R.id.activity_setup_station_known_back_sight_et_0;
	}

	public static int menuActivityBaseSurveyHr() {
		return R.id.menu_activity_base_survey_hr;
	}

	public static int activityRtkMatchingPointsBtnSave() {
		return R.id.activity_rtk_matching_points_btn_save;
	}

	public static int activityRalleMexKnownBackSightMetBacksightHorAngle() {
		return R.id.activity_setup_station_known_back_sight_met_backsight_hor_angle;
	}

	public static int menuActivityBaseSurveyRtkStatus() {
		return R.id.menu_activity_base_survey_rtk_status;
	}

	/**
	 * cb_use_horizontal and cb_use_vertical are different fields from recycler_item_matching_use_h
	 * and recycler_item_matching_use_v.
	 */
	public static int activityRtkMatchingPointsCbUseHorizontal() {
		return R.id.activity_rtk_matching_points_cb_use_horizontal;
	}

	public static int activityRalleMexKnownBackSightMetBacksightName() {
		return R.id.activity_setup_station_known_back_sight_met_backsight_name;
	}

	public static int menuActivityBaseSurveyTiltSurveySwitch() {
		return R.id.menu_activity_base_survey_tilt_survey_switch;
	}

	public static int activityRtkMatchingPointsCbUseVertical() {
		return R.id.activity_rtk_matching_points_cb_use_vertical;
	}

	public static int activityRalleMexKnownBackSightMetBacksightVerAngle() {
		return R.id.activity_setup_station_known_back_sight_met_backsight_ver_angle;
	}

	public static int menuActivityBaseSurveyTsEdmSetting() {
		return R.id.menu_activity_base_survey_ts_edm_setting;
	}

	public static int activityRtkMatchingPointsEt0() {
		return R.id.activity_rtk_matching_points_et_0;
	}

	public static int activityRalleMexKnownBackSightMetBacksightX() {
		return R.id.activity_setup_station_known_back_sight_met_backsight_x;
	}

	public static int progressLvcircularring() {
		return R.id.progress_lvcircularring;
	}

	public static int activityRtkMatchingPointsMetB() {
		return R.id.activity_rtk_matching_points_met_b;
	}

	public static int activityRalleMexKnownBackSightMetBacksightY() {
		return R.id.activity_setup_station_known_back_sight_met_backsight_y;
	}

	public static int recyclerItemMatchingPointDelete() {
		return R.id.recycler_item_matching_point_delete;
	}

	public static int activityRtkMatchingPointsMetH() {
		return R.id.activity_rtk_matching_points_met_h;
	}

	public static int activityRalleMexKnownBackSightMetBacksightZ() {
		return R.id.activity_setup_station_known_back_sight_met_backsight_z;
	}

	public static int recyclerItemMatchingPointName() {
		return R.id.recycler_item_matching_point_name;
	}

	public static int activityRtkMatchingPointsMetL() {
		return R.id.activity_rtk_matching_points_met_l;
	}

	public static int activityRalleMexKnownBackSightMetDesignHorAngle() {
		return R.id.activity_setup_station_known_back_sight_met_design_hor_angle;
	}

	/**
	 * Matching-point row ids come in pairs (x1/x2, y1/y2, z1/z2), and each of the six is its own
	 * field.
	 */
	public static int recyclerItemMatchingPointX1() {
		return R.id.recycler_item_matching_point_x1;
	}

	public static int activityRtkMatchingPointsMetName() {
		return R.id.activity_rtk_matching_points_met_name;
	}

	public static int activityRalleMexKnownBackSightMetHi() {
		return R.id.activity_setup_station_known_back_sight_met_hi;
	}

	public static int recyclerItemMatchingPointX2() {
		return R.id.recycler_item_matching_point_x2;
	}

	public static int activityRtkMatchingPointsMetX() {
		return R.id.activity_rtk_matching_points_met_x;
	}

	public static int activityRalleMexKnownBackSightMetHorAngleDifference() {
		return R.id.activity_setup_station_known_back_sight_met_hor_angle_difference;
	}

	public static int recyclerItemMatchingPointY1() {
		return R.id.recycler_item_matching_point_y1;
	}

	public static int activityRtkMatchingPointsMetY() {
		return R.id.activity_rtk_matching_points_met_y;
	}

	public static int activityRalleMexKnownBackSightMetHorDistanceDifference() {
		return R.id.activity_setup_station_known_back_sight_met_hor_distance_difference;
	}

	public static int recyclerItemMatchingPointY2() {
		return R.id.recycler_item_matching_point_y2;
	}

	public static int activityRtkMatchingPointsMetZ() {
		return R.id.activity_rtk_matching_points_met_z;
	}

	public static int activityRalleMexKnownBackSightMetSlopeDistance() {
		return R.id.activity_setup_station_known_back_sight_met_slope_distance;
	}

	public static int recyclerItemMatchingPointZ1() {
		return R.id.recycler_item_matching_point_z1;
	}

	public static int activityRtkMatchingPointsProgressbar() {
		return R.id.activity_rtk_matching_points_progressbar;
	}

	public static int activityRalleMexKnownBackSightMetStationName() {
		return R.id.activity_setup_station_known_back_sight_met_station_name;
	}

	public static int recyclerItemMatchingPointZ2() {
		return R.id.recycler_item_matching_point_z2;
	}

	public static int activityRalleMexCheckBtnApply() {
		return R.id.activity_setup_station_check_btn_apply;
	}

	public static int activityRalleMexKnownBackSightMetStationX() {
		return R.id.activity_setup_station_known_back_sight_met_station_x;
	}

	public static int recyclerItemMatchingUseH() {
		return R.id.recycler_item_matching_use_h;
	}

	public static int activityRalleMexCheckBtnCopy1() {
		return R.id.activity_setup_station_check_btn_copy1;
	}

	public static int activityRalleMexKnownBackSightMetStationY() {
		return R.id.activity_setup_station_known_back_sight_met_station_y;
	}

	public static int recyclerItemMatchingUseV() {
		return R.id.recycler_item_matching_use_v;
	}

	public static int activityRalleMexCheckBtnOpen1() {
		return R.id.activity_setup_station_check_btn_open1;
	}

	public static int activityRalleMexKnownBackSightMetStationZ() {
		return R.id.activity_setup_station_known_back_sight_met_station_z;
	}

	public static int recyclerItemResectionBody1() {
		return R.id.recycler_item_resection_body1;
	}

	public static int activityRalleMexCheckBtnPaste1() {
		return R.id.activity_setup_station_check_btn_paste1;
	}

	/**
	 * Resection uses btn_new_apply and btn_new_survey. Searching for the btn_apply and btn_survey
	 * names used by the known_back_sight and check screens will miss them.
	 */
	public static int activityRalleMexResectionBtnNewApply() {
		return R.id.activity_setup_station_resection_btn_new_apply;
	}

	/**
	 * body10 is declared between body1 and body2, so reading the class in order does not list the
	 * numbered bodies in sequence.
	 */
	public static int recyclerItemResectionBody10() {
		return R.id.recycler_item_resection_body10;
	}

	public static int activityRalleMexCheckBtnSurvey() {
		return R.id.activity_setup_station_check_btn_survey;
	}

	public static int activityRalleMexResectionBtnNewSurvey() {
		return R.id.activity_setup_station_resection_btn_new_survey;
	}

	public static int recyclerItemResectionBody2() {
		return R.id.recycler_item_resection_body2;
	}

	public static int activityRalleMexCheckEt0() {
		return R.id.activity_setup_station_check_et_0;
	}

	public static int activityRalleMexResectionHi() {
		return R.id.activity_setup_station_resection_hi;
	}

	public static int recyclerItemResectionBody3() {
		return R.id.recycler_item_resection_body3;
	}

	public static int activityRalleMexCheckMetCheckX() {
		return R.id.activity_setup_station_check_met_check_x;
	}

	public static int activityRalleMexResectionMetPointName() {
		return R.id.activity_setup_station_resection_met_point_name;
	}

	public static int recyclerItemResectionBody4() {
		return R.id.recycler_item_resection_body4;
	}

	public static int activityRalleMexCheckMetCheckY() {
		return R.id.activity_setup_station_check_met_check_y;
	}

	public static int activityRalleMexResectionTvResult() {
		return R.id.activity_setup_station_resection_tv_result;
	}

	public static int recyclerItemResectionBody5() {
		return R.id.recycler_item_resection_body5;
	}

	public static int activityRalleMexCheckMetCheckZ() {
		return R.id.activity_setup_station_check_met_check_z;
	}

	public static int activityToolCommDebugBtnSend() {
		return R.id.activity_tool_comm_debug_btn_send;
	}

	public static int recyclerItemResectionBody6() {
		return R.id.recycler_item_resection_body6;
	}

	public static int activityRalleMexCheckMetMeasuredX() {
		return R.id.activity_setup_station_check_met_measured_x;
	}

	public static int activityToolCommDebugCheckboxReceiveHex() {
		return R.id.activity_tool_comm_debug_checkbox_receive_hex;
	}

	/**
	 * A new accessor needs its id resource to exist first; a method naming an R.id field that is
	 * not defined will not build.
	 */
	public static int recyclerItemResectionBody7() {
		return R.id.recycler_item_resection_body7;
	}

}
