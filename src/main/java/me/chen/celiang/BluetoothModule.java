/*
 * Exposes Bluetooth and coordinate-system operations to JavaScript through jsmethod_ methods, each
 * reading its parameters from the module context and answering with a JSON object. Most calls
 * forward to the one BluetoothPresenter owned by the module and reply at once with a "result"
 * entry. The two listener registrations answer the same callback on every listener invocation. The
 * two connect methods answer from the presenter's connect callback. The coordinate-system picker
 * is asynchronous: startCoordinateSystem launches an activity and keeps the JS callback in
 * mJsCallback until onActivityResult answers it once and clears it.
 */
package me.chen.celiang;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.demo.coordinatesystem.CoordinateSystemActivity;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.sdk.BluetoothPresenter;
import com.solravo.bradelio.enums.BradeLioEnum;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.APIModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothModule extends APIModule {
    private final BluetoothPresenter bluetoothPresenter = new BluetoothPresenter();
    private static UZModuleContext foundDeviceContext;
    /**
     * Request code sent with the picker intent; onActivityResult ignores results carrying any
     * other code.
     */
    private Integer REQ_CODE = 200;
    /**
     * Passed to the activity under "RESULT_KEY" and read back from the result intent, so the
     * activity stores its answer under this key.
     */
    private String RES_KEY = "resKey";

    /**
     * Only one pending picker request is held; calling startCoordinateSystem again before a result
     * replaces it, and the earlier JS callback is never answered.
     */
    UZModuleContext mJsCallback = null;
    public BluetoothModule(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_startCoordinateSystem(UZModuleContext jsCallback) {
        Intent intent = new Intent(context(), CoordinateSystemActivity.class);
        intent.putExtra("RESULT_KEY", RES_KEY);
        startActivityForResult(intent, REQ_CODE);
        mJsCallback = jsCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or foreign result leaves mJsCallback set, so a later OK result still answers
        // it.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE) {
            String result = data.getStringExtra(RES_KEY);
            if (result != null && mJsCallback != null) {
                try {
                    JSONObject response = new JSONObject();
                    response.put("data", result);
                    // The returned string is parsed into a coordinate system. The reply carries
                    // both the raw string and the ellipsoid enum name, projection enum name and
                    // system name.
                    CoordinateSystem coordinateSystem = CoordinateSystemUtil.importCoordSysString(result);
                    response.put("ellipsoid", coordinateSystem.getEllipsoid().name());
                    response.put("projection", coordinateSystem.getProjection().name());
                    response.put("name", coordinateSystem.getName());
                    mJsCallback.success(response);
                    // Cleared after the single reply so a later result cannot answer the same call
                    // twice.
                    mJsCallback = null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void jsmethod_switchMode(UZModuleContext jsCallback) throws JSONException {
        // Only a value that Boolean.parseBoolean accepts as true, such as "true" or "TRUE",
        // selects classic Bluetooth. Any other value, including an empty or absent one, selects
        // BLE.
        String flag = jsCallback.optString("flag");

        bluetoothPresenter.switchBluetoothMode(Boolean.parseBoolean(flag) ?
                BluetoothPresenter.BluetoothMode.bluetooth :                //蓝牙打点器
                BluetoothPresenter.BluetoothMode.ble);                      //低功耗蓝牙

        JSONObject response = new JSONObject();
        response.put("result", "success");
        jsCallback.success(response);
    }

    public void jsmethod_initial(UZModuleContext jsCallback) throws JSONException {
        // The reply's "result" is the enum constant name of the initialization outcome.
        BluetoothPresenter.InitialResult result = bluetoothPresenter.initialBluetoothMonitor();

        JSONObject response = new JSONObject();
        response.put("result", result.name());
        jsCallback.success(response);
    }

    public void jsmethod_stop(UZModuleContext jsCallback) throws JSONException {
        bluetoothPresenter.stopBluetoothMonitor();

        JSONObject response = new JSONObject();
        response.put("result", "success");
        jsCallback.success(response);
    }

    public void jsmethod_scanBluetooth(UZModuleContext jsCallback) throws JSONException {
        // Only reports whether the scan could start; devices found are delivered through the
        // found-device listener.
        BluetoothPresenter.ScanBluetoothOperatorResult result = bluetoothPresenter.scanBluetooth();

        JSONObject response = new JSONObject();
        response.put("result", result.name());
        jsCallback.success(response);
    }

    public void jsmethod_registerFoundDeviceListener(UZModuleContext jsCallback) {
        // Each invocation builds a fresh reply. For example, two devices give
        // {"data":[{"name":…,"address":…},{…}]}.
        bluetoothPresenter.registerFoundDeviceListener(bluetoothItems -> {
            JSONObject response = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            try {
                // Without this, an empty list would produce a reply with no "data" key, because
                // the loop below never runs.
                if (bluetoothItems.size() == 0) {
                    response.put("data", jsonArray);
                }

                for (BluetoothPresenter.BluetoothItem bluetoothItem : bluetoothItems) {
                    JSONObject item = new JSONObject();
                    item.put("name", bluetoothItem.name);
                    item.put("address", bluetoothItem.address);
                    jsonArray.put(item);
                    // Re-putting the same array on every pass is harmless; the final reply holds
                    // the whole list.
                    response.put("data", jsonArray);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The same jsCallback is answered on every listener invocation, with false as the
            // second argument, unlike the one-argument success used by the one-shot methods.
            jsCallback.success(response, false);
        });
    }

    public void jsmethod_registerPairedDeviceListener(UZModuleContext jsCallback) {
        // Same reply shape as the found-device listener, fed by the paired-device list.
        bluetoothPresenter.registerPairedDeviceListener(bluetoothItems -> {
            JSONObject response = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            try {
                if (bluetoothItems.size() == 0) {
                    response.put("data", jsonArray);
                }

                for (BluetoothPresenter.BluetoothItem bluetoothItem : bluetoothItems) {
                    JSONObject item = new JSONObject();
                    item.put("name", bluetoothItem.name);
                    item.put("address", bluetoothItem.address);
                    jsonArray.put(item);
                    response.put("data", jsonArray);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            jsCallback.success(response, false);
        });
    }

    public void jsmethod_disconnect(UZModuleContext jsCallback) throws JSONException {
        bluetoothPresenter.disconnect();

        JSONObject response = new JSONObject();
        response.put("result", "success");
        jsCallback.success(response);
    }

    public void jsmethod_connectTsWithSpp(final UZModuleContext jsCallback) {
        try {
            // tsType is read as a number and mapped through BradeLioEnum.valueOf. Any
            // exception here or during the connect call is only printed, and JS then gets no
            // answer.
            BradeLioEnum bradeLioEnum = BradeLioEnum.valueOf(jsCallback.optLong("tsType"));
            String btName = jsCallback.optString("btName");
            String btMac = jsCallback.optString("btMac");
            // The call returns an immediate operator result. The lambda later sends the connection
            // outcome as {"data": <enum name>}.
            BluetoothPresenter.BluetoothConnectOperatorResult result = bluetoothPresenter.connectTsWithSpp(bradeLioEnum, btName, btMac, bluetoothConnectResult -> {
                JSONObject response = new JSONObject();
                try {
                    response.put("data", bluetoothConnectResult.name());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                jsCallback.success(response);
            });

            // Only these three immediate refusals show a toast; any other operator result shows
            // nothing.
            switch (result) {
                case deviceNotSupport:
                    ToastUtils.showShort("设备暂不支持");
                    break;
                case needBluetoothMode:
                    ToastUtils.showShort("请开启并选择蓝牙联机方式");
                    break;
                case hasConnected:
                    ToastUtils.showShort("当前已经连接设备,请断开后重试");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void jsmethod_connectRtkWithSpp(final UZModuleContext jsCallback) {
        try {
            // Mirrors the total-station path, but rtkType is mapped through RTKEnum. Any exception
            // is only printed, and JS then gets no answer.
            RTKEnum rtkEnum = RTKEnum.valueOf(jsCallback.optLong("rtkType"));
            String btName = jsCallback.optString("btName");
            String btMac = jsCallback.optString("btMac");
            BluetoothPresenter.BluetoothConnectOperatorResult result = bluetoothPresenter.connectRtkWithSpp(rtkEnum, btName, btMac, bluetoothConnectResult -> {
                JSONObject response = new JSONObject();
                try {
                    response.put("data", bluetoothConnectResult.name());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                jsCallback.success(response);
            });

            switch (result) {
                case deviceNotSupport:
                    ToastUtils.showShort("设备暂不支持");
                    break;
                case needBluetoothMode:
                    ToastUtils.showShort("请开启并选择蓝牙联机方式");
                    break;
                case hasConnected:
                    ToastUtils.showShort("当前已经连接设备,请断开后重试");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
