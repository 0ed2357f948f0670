/*
 * Bridges web-view script calls to surveying-device code. Each jsmethod_ function receives a
 * module context that carries JSON arguments. It then drives the Device, Gnss, RTK, BradeLio or
 * TsConfig singletons, opens a configuration activity, or answers with a list of enum names and
 * values. The observe methods do not answer at once: they hand the context to TestSurveyor fields
 * for a later reply. jsmethod_startCoordinateSystem stores its context in mJsCallback, and
 * onActivityResult answers it once when the picker returns.
 */
package me.chen.celiang

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import cn.fenralio.surveyor.model.util.CUtil
import com.solravo.coordlib.util.CoordinateSystemUtil
import com.solravo.demo.coordinatesystem.CoordinateSystemActivity
import com.solravo.demo.coordinatesystem.MemoryCoordinateSystemDatasource
import com.solravo.device.Device
import com.solravo.device.enums.DeviceTypeEnum
import com.solravo.rtk.command.RTK
import com.solravo.rtk.config.GnssConfigManager
import com.solravo.rtk.enums.RTKEnum
import com.solravo.rtk.gnss.Gnss
import com.solravo.surveyor.activity.rtk.GnssConfigSetActivity
import com.solravo.surveyor.activity.rallemex.RalleMexCurrentActivity
import com.solravo.surveyor.activity.rallemex.RalleMexInputActivity
import com.solravo.surveyor.activity.rallemex.RalleMexKnownBackSightActivity
import com.solravo.surveyor.activity.rallemex.RalleMexResectionActivity
import com.solravo.bradelio.BradeLio
import com.solravo.bradelio.TsConfig
import com.solravo.bradelio.enums.BradeLioEnum
import com.uzmap.pkg.uzcore.UZWebView
import com.uzmap.pkg.uzcore.uzmodule.APIModule
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TestModule(webView: UZWebView?) : APIModule(webView) {
    private val TAG = "Hello"
    /**
     * Ties the coordinate-system picker launch to its result in onActivityResult.
     */
    private val REQ_CODE = 200
    /**
     * Sent to the picker as the value of "RESULT_KEY" and read back as the name of the result
     * extra.
     */
    private val RES_KEY = "resKey"
    /**
     * Holds the context still waiting for a picker result. A second call before the result arrives
     * replaces the first.
     */
    var mJsCallback: UZModuleContext? = null
    
    fun jsmethod_test(moduleContext: UZModuleContext) {
        val msg = moduleContext.optString("msg")
        val json = JSONObject()
        try {
            // Replies with the value of CUtil.soVersion() under the key "返回".
            json.put("返回", CUtil.soVersion())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        moduleContext.success(json, true)
    }


    fun jsmethod_rtkObserve(context: UZModuleContext) {
        val json = JSONObject()
        val dataJson: JSONObject = context.getJSONContext().asJSONObject() //这个就是获取到的实参json对象
        // getString sits outside the try, so a missing rtkType throws to the caller. An unknown
        // enum name fails in valueOf inside the try and is reported under "e".
        val rtkType = dataJson.getString("rtkType")
        try {
            // 打开rtk
            Device.getInstance().deviceType = DeviceTypeEnum.DEVICE_TYPE_RTK

            Gnss.getInstance().lastRtkType = RTKEnum.valueOf(rtkType)
            Gnss.getInstance().save()

            // 重启rtk
            Device.getInstance().isRtkRunning = false
            // The flag is written false, then its negation, so it always ends true. The setter
            // sees a stop followed by a start, even if RTK was already running.
            Device.getInstance().isRtkRunning = !Device.getInstance().isRtkRunning

            //观测
            TestSurveyor.rtkContext = context
        } catch (e: Exception) {
            // Only failures answer the context here, through success with {"e": message}. On the
            // normal path the reply is left to TestSurveyor.
            try {
                json.put("e", e.message)
                context.success(json)
            } catch (jsonE: JSONException) {
                throw RuntimeException(jsonE)
            }
        }
    }

    fun jsmethod_observe(context: UZModuleContext) {
        // With no device connected, only a toast is shown, and the context is never answered.
        if (!Device.getInstance().isDeviceConnected()) {
            ToastUtils.showShort("仪器未连接,请连接设备后重试")
        } else if (Device.getInstance().deviceType === DeviceTypeEnum.DEVICE_TYPE_RTK) {
            Device.getInstance().isRtkRunning = false
            Device.getInstance().isRtkRunning = !Device.getInstance().isRtkRunning

            //观测
            TestSurveyor.rtkContext = context
        } else if (Device.getInstance().deviceType === DeviceTypeEnum.DEVICE_TYPE_TS) {

            // Total-station path: requests a coordinate measurement and parks the context in
            // tsContext. Device types other than RTK and TS do nothing.
            BradeLio.getInstance().requestMeasCoord()
            TestSurveyor.tsContext = context
        }
    }

    fun jsmethod_updateCoordinateSystem(context: UZModuleContext) {
        val dataJson: JSONObject = context.getJSONContext().asJSONObject() //这个就是获取到的实参json对象
        val dataStr = dataJson.getString("data")
        // The !! throws if the string cannot be imported, before onCoordinatorChanged, so bad data
        // leaves the current system unchanged.
        val coordinateSystem =
            CoordinateSystemUtil.importCoordSysString(dataStr)!!

        // 更新待使用的坐标系及椭球信息
        MemoryCoordinateSystemDatasource.instance.onCoordinatorChanged(coordinateSystem)
        val json = JSONObject()
        json.put("result", "success")
        context.success(json)
    }

    fun jsmethod_ralleMexType(context: UZModuleContext) {
        val type = context.getJSONContext().asJSONObject()
            .getInt("which")

        // Mapping of "which": 0 opens the current view without setting a type. 1 and 2 set type 0,
        // and 2 also opens input. 3, 4 and 5 set type 1, and 4 and 5 open known-backsight or
        // resection. Other values do nothing and no reply is sent.
        when (type) {
            0 -> {
                startActivity(Intent(Utils.getApp(), RalleMexCurrentActivity::class.java))
            }
            1 -> {
                TsConfig.getInstance().setRalleMexType(0)
            }
            2 -> {
                TsConfig.getInstance().setRalleMexType(0)
                startActivity(Intent(Utils.getApp(), RalleMexInputActivity::class.java))
            }
            3 -> {
                TsConfig.getInstance().setRalleMexType(1)
            }
            4 -> {
                TsConfig.getInstance().setRalleMexType(1)
                startActivity(Intent(Utils.getApp(), RalleMexKnownBackSightActivity::class.java))
            }
            5 -> {
                TsConfig.getInstance().setRalleMexType(1)
                startActivity(Intent(Utils.getApp(), RalleMexResectionActivity::class.java))
            }
        }
    }

    fun jsmethod_roverMode(context: UZModuleContext) {
        // Debug builds skip the connection check, so the config screen can open with no device
        // attached.
        if (!Device.getInstance().isDeviceConnected && !AppUtils.isAppDebug()) {
            ToastUtils.showShort("未连接RTK，请连接后重试")
        } else {
            if (RTK.getInstance().isSupportRoverSetting) {
                // GnssConfigManager.reset runs before the screen opens; sysMode 0 here and 1 in
                // jsmethod_baseMode select which setting the screen handles.
                GnssConfigManager.reset()
                val intent = Intent(getContext(), GnssConfigSetActivity::class.java)
                intent.putExtra("sysMode", 0)
                startActivity(intent)
            } else {
                ToastUtils.showShort("当前设备不支持此模式")
            }
        }
    }

    fun jsmethod_baseMode(context: UZModuleContext) {
        if (!Device.getInstance().isDeviceConnected && !AppUtils.isAppDebug()) {
            ToastUtils.showShort("未连接RTK，请连接后重试")
        } else {
            if (RTK.getInstance().isSupportBaseSetting) {
                GnssConfigManager.reset()
                val intent = Intent(getContext(), GnssConfigSetActivity::class.java)
                intent.putExtra("sysMode", 1)
                startActivity(intent)
            } else {
                ToastUtils.showShort("当前设备不支持此模式")
            }
        }
    }

    fun jsmethod_bradeLioEnumList(context: UZModuleContext) {
        val json = JSONObject()
        val dataArray = JSONArray()
//全站仪
        for (bradeLio in BradeLioEnum.values()) {
            val valueJson = JSONObject()
            valueJson.put("name", bradeLio.getName())
            valueJson.put("value", bradeLio.getValue())
            dataArray.put(valueJson)
        }
        json.put("data", dataArray)
        context.success(json)
    }

    fun jsmethod_rtkEnumList(context: UZModuleContext) {
        val json = JSONObject()
        val dataArray = JSONArray()
        // The loop variable is named bradeLio but walks RTKEnum.
        for (bradeLio in RTKEnum.values()) {
            val valueJson = JSONObject()
            valueJson.put("name", bradeLio.getName())
            valueJson.put("value", bradeLio.getValue())
            dataArray.put(valueJson)
        }
        json.put("data", dataArray)
        context.success(json)
    }

    fun jsmethod_startCoordinateSystem(context: UZModuleContext) {
        val intent = Intent(context(), CoordinateSystemActivity::class.java)
        intent.putExtra("RESULT_KEY", RES_KEY)
        startActivityForResult(intent, REQ_CODE)
        // Stored after launching, and answered later by onActivityResult.
        mJsCallback = context
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult: $requestCode===$resultCode===$data")
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CODE) {
                // data!! throws if a RESULT_OK result comes back without an intent.
                val result = data!!.getStringExtra(RES_KEY)
                Log.d(TAG, "onActivityResult: $result")
                if (result != null && mJsCallback != null) {
                    try {
                        val json = JSONObject()
                        json.put("data", result)
                        // The returned string is parsed again, to add the ellipsoid, projection
                        // and system name next to the raw data.
                        val coordinateSystem = CoordinateSystemUtil.importCoordSysString(result)
                        json.put("ellipsoid", coordinateSystem.ellipsoid.name)
                        json.put("projection", coordinateSystem.projection.name)
                        json.put("name", coordinateSystem.name)
                        mJsCallback!!.success(json)
                        // Cleared after replying, so a later result cannot answer the same context
                        // twice.
                        mJsCallback = null
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
