/*
 * Exposes string resource ids from the sdk's R class as static getters, each returning the id
 * whose name matches the method name. Callers get an int to pass to Android resource APIs. No
 * Context is needed to obtain the id, but it only resolves against resources that contain these
 * strings.
 */
package device.ui;

import com.solravo.sdk.R;

/**
 * 字符串资源 id 的访问入口
 */
public final class Rstring {

    public static int antenna_height() {
        // Returns a compile-time constant from R.string; no lookup happens until the caller
        // resolves the id.
        return R.string.antenna_height;
    }

    public static int antenna_measure_height() {
        return R.string.antenna_measure_height;
    }

    public static int antenna_measure_mode() {
        return R.string.antenna_measure_mode;
    }

    public static int apn_operator_cmcc() {
        return R.string.apn_operator_cmcc;
    }

    public static int apply() {
        return R.string.apply;
    }

    public static int apply_success() {
        return R.string.apply_success;
    }

    public static int base_id() {
        return R.string.base_id;
    }

    public static int base_serial_number() {
        return R.string.base_serial_number;
    }

    public static int base_station_fuselage_number_not_empty() {
        return R.string.base_station_fuselage_number_not_empty;
    }

    public static int battery() {
        return R.string.battery;
    }

    public static int baud_rate() {
        return R.string.baud_rate;
    }

    public static int bluetooth_is_not_available() {
        return R.string.bluetooth_is_not_available;
    }

    public static int can_not_use_project_coordinate_before_point_correct() {
        return R.string.can_not_use_project_coordinate_before_point_correct;
    }

    public static int cancel() {
        return R.string.cancel;
    }

    public static int cannot_be_empty() {
        return R.string.cannot_be_empty;
    }

    public static int cellular_network() {
        return R.string.cellular_network;
    }

    public static int channel() {
        return R.string.channel;
    }

    public static int channel_spacing() {
        return R.string.channel_spacing;
    }

    public static int close() {
        return R.string.close;
    }

    public static int close_tilt() {
        return R.string.close_tilt;
    }

    public static int cmcc_sdk() {
        return R.string.cmcc_sdk;
    }

    public static int configured() {
        return R.string.configured;
    }

    public static int confirm() {
        return R.string.confirm;
    }

    public static int confirm_delete() {
        return R.string.confirm_delete;
    }

    public static int confirm_delete_resection_survey_result() {
        return R.string.confirm_delete_resection_survey_result;
    }

    public static int connect_mode() {
        // Distinct from connection_mode below: each getter returns its own resource id, so
        // changing the text of one does not change the other.
        return R.string.connect_mode;
    }

    public static int connecting_please_wait() {
        return R.string.connecting_please_wait;
    }

    public static int connection_mode() {
        // Returns a different id from connect_mode, even though the names are close.
        return R.string.connection_mode;
    }

    public static int continue_receive() {
        return R.string.continue_receive;
    }

    public static int coordinate_east() {
        return R.string.coordinate_east;
    }

    public static int coordinate_frame() {
        return R.string.coordinate_frame;
    }

    public static int coordinate_height() {
        return R.string.coordinate_height;
    }

    public static int coordinate_is_empty_cannot_copy() {
        return R.string.coordinate_is_empty_cannot_copy;
    }

    public static int coordinate_north() {
        return R.string.coordinate_north;
    }

    public static int coordinate_type() {
        return R.string.coordinate_type;
    }

    public static int cors_password_not_empty() {
        return R.string.cors_password_not_empty;
    }

    public static int cors_provider() {
        return R.string.cors_provider;
    }

    public static int cors_user_not_empty() {
        return R.string.cors_user_not_empty;
    }

    public static int current_device_not_support_tilt() {
        return R.string.current_device_not_support_tilt;
    }

    public static int cut_angle() {
        return R.string.cut_angle;
    }

    public static int data_link() {
        // Separate resource from datalink below; callers choosing between them get different
        // strings.
        return R.string.data_link;
    }

    public static int datalink() {
        // Distinct id from data_link.
        return R.string.datalink;
    }

    public static int defaults() {
        // The method name matches the resource name defaults.
        return R.string.defaults;
    }

    public static int delay_startup() {
        return R.string.delay_startup;
    }

    public static int device_id_key_not_empty() {
        return R.string.device_id_key_not_empty;
    }

    public static int diff_age() {
        return R.string.diff_age;
    }

    public static int differential_format() {
        return R.string.differential_format;
    }

    public static int edit_antenna_height() {
        return R.string.edit_antenna_height;
    }

    public static int edit_hr_successful() {
        return R.string.edit_hr_successful;
    }

    public static int edit_ts_hr() {
        return R.string.edit_ts_hr;
    }

    public static int ele_mask() {
        return R.string.ele_mask;
    }

    public static int elevation_fitting() {
        return R.string.elevation_fitting;
    }

    public static int elevation_fitting_base_e() {
        return R.string.elevation_fitting_base_e;
    }

    public static int elevation_fitting_base_n() {
        return R.string.elevation_fitting_base_n;
    }

    public static int ellipsoid() {
        return R.string.ellipsoid;
    }

    public static int ellipsoid_from_rtcm() {
        return R.string.ellipsoid_from_rtcm;
    }

    public static int ellipsoid_template() {
        return R.string.ellipsoid_template;
    }

    public static int enter_correct_ip_ob_access_point() {
        // The resource name is used exactly as written, including "ob".
        return R.string.enter_correct_ip_ob_access_point;
    }

    public static int external_radio() {
        return R.string.external_radio;
    }

    public static int fixed_correction() {
        return R.string.fixed_correction;
    }

    public static int four_parameters() {
        return R.string.four_parameters;
    }

    public static int four_parameters_at_least_need_one_matching_point() {
        return R.string.four_parameters_at_least_need_one_matching_point;
    }

    public static int four_parameters_dx() {
        return R.string.four_parameters_dx;
    }

    public static int four_parameters_dy() {
        return R.string.four_parameters_dy;
    }

    public static int four_parameters_elevation_fitting_result() {
        return R.string.four_parameters_elevation_fitting_result;
    }

    public static int four_parameters_k() {
        return R.string.four_parameters_k;
    }

    public static int four_parameters_rotate() {
        return R.string.four_parameters_rotate;
    }

    public static int geodetic_height() {
        return R.string.geodetic_height;
    }

    public static int global_apply() {
        return R.string.global_apply;
    }

    public static int gnss_config_antenna_height_can_not_be_empty() {
        return R.string.gnss_config_antenna_height_can_not_be_empty;
    }

    public static int gnss_config_antenna_height_input_illegal() {
        return R.string.gnss_config_antenna_height_input_illegal;
    }

    public static int gnss_config_file_interval_can_not_be_empty() {
        return R.string.gnss_config_file_interval_can_not_be_empty;
    }

    public static int gnss_config_file_interval_illegal() {
        return R.string.gnss_config_file_interval_illegal;
    }

    public static int gnss_config_name_can_not_be_empty() {
        return R.string.gnss_config_name_can_not_be_empty;
    }

    public static int go_to_config() {
        return R.string.go_to_config;
    }

    public static int has_copy_to_clipboard() {
        return R.string.has_copy_to_clipboard;
    }

    public static int have_pasted() {
        return R.string.have_pasted;
    }

    public static int height_curve_fitting_at_least_need_six_vertical_matching_points() {
        return R.string.height_curve_fitting_at_least_need_six_vertical_matching_points;
    }

    public static int height_fix_fitting_at_least_need_one_vertical_matching_point() {
        return R.string.height_fix_fitting_at_least_need_one_vertical_matching_point;
    }

    public static int height_plane_fitting_at_least_need_three_vertical_matching_points() {
        return R.string.height_plane_fitting_at_least_need_three_vertical_matching_points;
    }

    public static int height_tgo_fitting_at_least_need_one_vertical_matching_point() {
        return R.string.height_tgo_fitting_at_least_need_one_vertical_matching_point;
    }

    public static int hemisphere() {
        return R.string.hemisphere;
    }

    public static int hint() {
        return R.string.hint;
    }

    public static int horizontal() {
        return R.string.horizontal;
    }

    public static int host_network_slow_wait_try_again() {
        return R.string.host_network_slow_wait_try_again;
    }

    public static int hr() {
        return R.string.hr;
    }

    public static int illegal_value() {
        return R.string.illegal_value;
    }

    public static int input_can_not_empty() {
        return R.string.input_can_not_empty;
    }

    public static int input_illegal() {
        return R.string.input_illegal;
    }

    public static int instrument_setup_completed() {
        return R.string.instrument_setup_completed;
    }

    public static int invalid_station_spacing() {
        return R.string.invalid_station_spacing;
    }

    public static int ip() {
        return R.string.ip;
    }

    public static int latitude() {
        return R.string.latitude;
    }

    public static int latitude_invalid() {
        return R.string.latitude_invalid;
    }

    public static int longitude() {
        return R.string.longitude;
    }

    public static int longitude_invalid() {
        return R.string.longitude_invalid;
    }

    public static int measure_mode() {
        return R.string.measure_mode;
    }

    public static int mount_point() {
        return R.string.mount_point;
    }

    public static int mount_point_is_empty() {
        return R.string.mount_point_is_empty;
    }

    public static int network_gsm_band() {
        return R.string.network_gsm_band;
    }

    public static int no_less_than_2_back_sight_points() {
        return R.string.no_less_than_2_back_sight_points;
    }

    public static int none_paired() {
        return R.string.none_paired;
    }

    public static int number_format_exception() {
        return R.string.number_format_exception;
    }

    public static int one_key_fix() {
        return R.string.one_key_fix;
    }

    public static int open_point_successful() {
        return R.string.open_point_successful;
    }

    public static int operator() {
        return R.string.operator;
    }

    public static int parameter_calc() {
        return R.string.parameter_calc;
    }

    public static int password() {
        return R.string.password;
    }

    public static int paste_format_error() {
        return R.string.paste_format_error;
    }

    public static int pause() {
        return R.string.pause;
    }

    public static int pdop_threshold() {
        return R.string.pdop_threshold;
    }

    public static int phone_network() {
        return R.string.phone_network;
    }

    public static int phone_network_diff_initialization() {
        return R.string.phone_network_diff_initialization;
    }

    public static int plane_fitting() {
        return R.string.plane_fitting;
    }

    public static int please_check_back_sight_and_observation_point() {
        return R.string.please_check_back_sight_and_observation_point;
    }

    public static int please_check_base_lat_lon_alt_antenna_height() {
        return R.string.please_check_base_lat_lon_alt_antenna_height;
    }

    public static int please_sync_antenna_height_with_rtk() {
        return R.string.please_sync_antenna_height_with_rtk;
    }

    public static int please_sync_hr_with_ts() {
        return R.string.please_sync_hr_with_ts;
    }

    public static int please_wait() {
        return R.string.please_wait;
    }

    public static int point_name_can_not_be_empty() {
        return R.string.point_name_can_not_be_empty;
    }

    public static int point_pair_number_is_better_more_than_two() {
        return R.string.point_pair_number_is_better_more_than_two;
    }

    public static int port() {
        return R.string.port;
    }

    public static int port_input_invalid() {
        return R.string.port_input_invalid;
    }

    public static int port_number_ranges_from_0_to_65535() {
        // Only supplies the message id; no range check happens here.
        return R.string.port_number_ranges_from_0_to_65535;
    }

    public static int prism_constant_illegal() {
        return R.string.prism_constant_illegal;
    }

    public static int prism_type() {
        // prism_type and the prism_type_* getters below share ids with EdmStrings, which returns
        // the same prism_type_circle, prism_type_sheet and prism_type_less resources.
        return R.string.prism_type;
    }

    public static int prism_type_circle() {
        // Same id that EdmStrings.prismCircle returns.
        return R.string.prism_type_circle;
    }

    public static int prism_type_less() {
        // Same id that EdmStrings.prismLess returns.
        return R.string.prism_type_less;
    }

    public static int prism_type_sheet() {
        // Same id that EdmStrings.prismSheet returns.
        return R.string.prism_type_sheet;
    }

    public static int projection_model() {
        return R.string.projection_model;
    }

    public static int protocol() {
        return R.string.protocol;
    }

    public static int pull_mount_point_by_phone_network() {
        return R.string.pull_mount_point_by_phone_network;
    }

    public static int pull_mount_point_by_rtk() {
        return R.string.pull_mount_point_by_rtk;
    }

    public static int qxwz() {
        return R.string.qxwz;
    }

    public static int qxwz_service_initialization() {
        return R.string.qxwz_service_initialization;
    }

    public static int radio_channel() {
        return R.string.radio_channel;
    }

    public static int radio_frequency_illegal() {
        return R.string.radio_frequency_illegal;
    }

    public static int radio_power_mode() {
        return R.string.radio_power_mode;
    }

    public static int reflector_type() {
        // A label id only; the individual reflector option ids are exposed by EdmStrings.
        return R.string.reflector_type;
    }

    public static int residual() {
        return R.string.residual;
    }

    public static int residual_overrun() {
        return R.string.residual_overrun;
    }

    public static int return_home_page() {
        return R.string.return_home_page;
    }

    public static int return_last_page() {
        return R.string.return_last_page;
    }

    public static int row_point() {
        return R.string.row_point;
    }

    public static int rtk_not_positioning() {
        return R.string.rtk_not_positioning;
    }

    public static int sampling_interval() {
        return R.string.sampling_interval;
    }

    public static int satellite() {
        return R.string.satellite;
    }

    public static int save() {
        return R.string.save;
    }

    public static int save_to_root_folder() {
        return R.string.save_to_root_folder;
    }

    public static int scan_success() {
        return R.string.scan_success;
    }

    public static int scanning() {
        return R.string.scanning;
    }

    public static int server_machine() {
        return R.string.server_machine;
    }

    public static int service_provider() {
        return R.string.service_provider;
    }

    public static int setup_station() {
        return R.string.setup_station;
    }

    public static int setup_station_success() {
        return R.string.setup_station_success;
    }

    public static int seven_or_four_para_hint() {
        return R.string.seven_or_four_para_hint;
    }

    public static int seven_parameters() {
        return R.string.seven_parameters;
    }

    public static int seven_parameters_at_least_need_three_horizontal_vertical_matching_points() {
        return R.string.seven_parameters_at_least_need_three_horizontal_vertical_matching_points;
    }

    public static int seven_parameters_dx() {
        return R.string.seven_parameters_dx;
    }

    public static int seven_parameters_dy() {
        return R.string.seven_parameters_dy;
    }

    public static int seven_parameters_dz() {
        return R.string.seven_parameters_dz;
    }

    public static int seven_parameters_ppm() {
        return R.string.seven_parameters_ppm;
    }

    public static int seven_parameters_result() {
        return R.string.seven_parameters_result;
    }

    public static int seven_parameters_rx() {
        return R.string.seven_parameters_rx;
    }

    public static int seven_parameters_ry() {
        return R.string.seven_parameters_ry;
    }

    public static int seven_parameters_rz() {
        return R.string.seven_parameters_rz;
    }

    public static int sixents() {
        return R.string.sixents;
    }

    public static int startup_type() {
        return R.string.startup_type;
    }

    public static int station_cannot_equal_back_sight() {
        return R.string.station_cannot_equal_back_sight;
    }

    public static int station_coordinate() {
        return R.string.station_coordinate;
    }

    public static int surface_fitting() {
        return R.string.surface_fitting;
    }

    public static int survey_result_null() {
        return R.string.survey_result_null;
    }

    public static int swipe_left_edit() {
        return R.string.swipe_left_edit;
    }

    public static int tgo_fitting() {
        return R.string.tgo_fitting;
    }

    public static int tgo_method() {
        return R.string.tgo_method;
    }

    public static int tgo_parameters() {
        return R.string.tgo_parameters;
    }

    public static int tgo_parameters_at_least_need_one_hor_matching_point() {
        return R.string.tgo_parameters_at_least_need_one_hor_matching_point;
    }

    public static int tgo_parameters_basex() {
        return R.string.tgo_parameters_basex;
    }

    public static int tgo_parameters_basey() {
        return R.string.tgo_parameters_basey;
    }

    public static int tgo_parameters_dx() {
        return R.string.tgo_parameters_dx;
    }

    public static int tgo_parameters_dy() {
        return R.string.tgo_parameters_dy;
    }

    public static int tgo_parameters_elevation_fitting_result() {
        return R.string.tgo_parameters_elevation_fitting_result;
    }

    public static int tgo_parameters_k() {
        return R.string.tgo_parameters_k;
    }

    public static int tgo_parameters_rotate() {
        return R.string.tgo_parameters_rotate;
    }

    public static int the_length_of_the_point_name_cannot_exceed_four_characters() {
        return R.string.the_length_of_the_point_name_cannot_exceed_four_characters;
    }

    public static int tilt_is_normal() {
        return R.string.tilt_is_normal;
    }

    public static int tilt_measurement_initialization() {
        return R.string.tilt_measurement_initialization;
    }

    public static int tilt_over() {
        return R.string.tilt_over;
    }

    public static int tilt_please_initialize() {
        return R.string.tilt_please_initialize;
    }

    public static int transform_fail() {
        return R.string.transform_fail;
    }

    public static int transverse_residual() {
        return R.string.transverse_residual;
    }

    public static int ts_edm_setting() {
        return R.string.ts_edm_setting;
    }

    public static int uhf() {
        return R.string.uhf;
    }

    public static int unit() {
        return R.string.unit;
    }

    public static int unknown() {
        return R.string.unknown;
    }

    public static int upload_gga_interval() {
        return R.string.upload_gga_interval;
    }

    public static int use_horizontal_or_use_vertical_must_check_at_least_one() {
        return R.string.use_horizontal_or_use_vertical_must_check_at_least_one;
    }

    public static int user() {
        return R.string.user;
    }

    public static int utm_zone() {
        return R.string.utm_zone;
    }

    public static int vertical() {
        return R.string.vertical;
    }

    public static int vertical_residual() {
        return R.string.vertical_residual;
    }

    public static int work_mode() {
        return R.string.work_mode;
    }

    public static int zh_di() {
        // Returns the resource named zh_di unchanged.
        return R.string.zh_di;
    }

}
