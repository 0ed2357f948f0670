/*
 * Static getters that each return one int constant from R.string, covering service status,
 * connection results, account and server errors, and correction-service names. No method takes
 * arguments or holds state, and each reads exactly one field. Method names do not always match
 * field names, so check the returned field before reusing a getter for a new message.
 */
package app.station.resources;

import com.solravo.sdk.R;

/**
 * Declared final, so this mapping cannot be changed by subclassing; a new message needs a new
 * getter here.
 */
public final class StringResources {

    /**
     * Generic success message; the location service has its own getter just below.
     */
    public static int serviceStartSuccess() {
        return R.string.service_start_success;
    }

    public static int locationServiceStartSuccess() {
        return R.string.location_service_start_success;
    }

    /**
     * The getters from here through otgOutputServiceRunning each return a service-is-running
     * message, one per service kind.
     */
    public static int socketServiceRunning() {
        return R.string.socket_service_is_running;
    }

    public static int otgCommServiceRunning() {
        return R.string.otg_comm_service_is_running;
    }

    public static int otgRelayServiceRunning() {
        return R.string.otg_relay_service_is_running;
    }

    public static int gnssServerRunning() {
        return R.string.gnss_server_is_running;
    }

    public static int bluetoothServiceRunning() {
        return R.string.bluetooth_service_is_running;
    }

    public static int bleServiceRunning() {
        return R.string.ble_service_is_running;
    }

    public static int rtkEmulatorServiceRunning() {
        return R.string.rtk_emulator_service_is_running;
    }

    public static int locationServiceRunning() {
        return R.string.location_service_is_running;
    }

    public static int nativePositioningServiceRunning() {
        return R.string.native_positioning_service_is_running;
    }

    public static int otgOutputServiceRunning() {
        return R.string.otg_output_service_is_running;
    }

    public static int otgDeviceConnected() {
        return R.string.otg_device_has_connected;
    }

    public static int serverConnected() {
        return R.string.server_successfully_connected;
    }

    /**
     * Named serverAuthenticating, yet it reads the field server_successfully_authenticating.
     */
    public static int serverAuthenticating() {
        return R.string.server_successfully_authenticating;
    }

    /**
     * The connection-failure messages start here: data link, account, access point, password and
     * server connect.
     */
    public static int dataLinkAnomaly() {
        return R.string.data_link_anomaly;
    }

    /**
     * One field, account_incorrect_expired, backs this getter, so an incorrect account and an
     * expired one share the same id.
     */
    public static int accountExpired() {
        return R.string.account_incorrect_expired;
    }

    public static int accessPointError() {
        return R.string.access_point_error;
    }

    public static int corsPasswordIncorrect() {
        return R.string.cors_account_password_incorrect;
    }

    public static int corsServerConnectFailed() {
        return R.string.cors_server_fails_connected;
    }

    /**
     * Only the fixed and single rtk states have message getters in this class.
     */
    public static int rtkStateFixed() {
        return R.string.rtk_state_fixed;
    }

    public static int rtkStateSingle() {
        return R.string.rtk_state_single;
    }

    public static int timeoutRetryPrompt() {
        return R.string.timeout_please_cancel_and_try_again;
    }

    /**
     * Device connection messages run from here through bluetoothUnavailable.
     */
    public static int connectSuccess() {
        return R.string.connect_success;
    }

    public static int deviceConnectFailed() {
        return R.string.device_connect_failed;
    }

    public static int disconnect() {
        return R.string.disconnect;
    }

    public static int connectedTo() {
        return R.string.connected_to;
    }

    public static int initialize() {
        return R.string.initialize;
    }

    public static int bluetoothAddrAbnormal() {
        return R.string.bluetooth_addr_abnormal;
    }

    public static int bluetoothUnavailable() {
        return R.string.bluetooth_is_not_available;
    }

    /**
     * Correction-service names, one getter each, from cmccCorsService to phoneNetworkDiffService.
     */
    public static int cmccCorsService() {
        return R.string.cmcc_cors_service;
    }

    public static int qxwzCorsService() {
        return R.string.qxwz_cors_service;
    }

    public static int sixentsCorsService() {
        return R.string.sixents_cors_service;
    }

    public static int qxwzSdkService() {
        return R.string.qxwz_sdk_service;
    }

    public static int oneKeyFixService() {
        return R.string.one_key_fix_service;
    }

    public static int phoneNetworkDiffService() {
        return R.string.phone_network_diff_service;
    }

    /**
     * The one-click getters that follow each map a separate failure cause to its own field.
     */
    public static int oneKeyFixInvalid() {
        return R.string.one_key_fix_invalid;
    }

    public static int oneClickAccountExpired() {
        return R.string.one_click_fixed_account_error_expired;
    }

    public static int oneClickMountPointError() {
        return R.string.one_click_fixed_access_point_mount_point_error;
    }

    public static int oneClickPasswordError() {
        return R.string.one_click_fixed_account_password_error;
    }

    public static int oneClickConnectFailed() {
        return R.string.one_click_fixed_server_connection_failed;
    }

    public static int oneClickServiceException() {
        return R.string.one_click_fixed_service_exception;
    }

    public static int rtkTypeNotSupported() {
        return R.string.rtk_type_not_support;
    }
}
