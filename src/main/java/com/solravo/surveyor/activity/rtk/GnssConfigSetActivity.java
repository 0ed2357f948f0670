/*
 * Lets the user pick, create, edit, delete and apply stored GNSS receiver configurations for one
 * work mode (rover, base or static), which is chosen once from the launching intent. The mode
 * decides which GnssConfigManager list is used, which preference key remembers the applied config,
 * and which settings screen create or edit opens; that screen is picked by the runtime type of the
 * RTK singleton. The selection is kept as a list index in apply_position, and the adapter
 * callbacks keep it in step with clicks and deletions. Apply stops the correction services,
 * applies and saves the chosen config, records its id, and on SPP, BLE or QXBT links sends a
 * command queue to the device. A child screen that returns isReturnHome makes this screen finish
 * with the same result.
 */
package com.solravo.surveyor.activity.rtk;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.device.Device;
import com.solravo.device.enums.ConnectTypeEnum;
import com.solravo.device.service.ntrip_sdk.CmccSdkService;
import com.solravo.device.service.ntrip_sdk.NtripService;
import com.solravo.device.service.ntrip_sdk.QxwzSdkService;
import com.solravo.device.service.ntrip_sdk.SixentsSdkService;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.config.GnssConfig;
import com.solravo.rtk.config.GnssConfigManager;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkStartCmccServiceEvent;
import com.solravo.rtk.event.RtkStartNtripServiceEvent;
import com.solravo.rtk.event.RtkStartQxwzSdkServiceEvent;
import com.solravo.rtk.event.RtkStartSixentsSdkServiceEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.sdk.R;
import com.solravo.surveyor.activity.rtk.base.ComnavRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.base.DevecentRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.base.FJDRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.base.GeoRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.base.GeomaxRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.base.HuaceRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.base.IceGpsRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.base.QxwzRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.base.SouthRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.base.SpectraRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.base.TersusRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.base.ZhdRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.ComnavRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.DevecentRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.FJDRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.GeoRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.GeomaxRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.HuaceRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.IceGpsRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.QxwzLiteQuanFangRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.QxwzRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.SouthRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.SpectraRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.TersusRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.ZhdRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.staticc.ComnavRtkStaticSettingActivity;
import com.solravo.surveyor.activity.rtk.staticc.FjdRtkStaticSettingActivity;
import com.solravo.surveyor.activity.rtk.staticc.GeoRtkStaticSettingActivity;
import com.solravo.surveyor.activity.rtk.staticc.HuaceRtkStaticSettingActivity;
import com.solravo.surveyor.activity.rtk.staticc.SouthRtkStaticSettingActivity;
import com.solravo.surveyor.activity.rtk.staticc.ZhdRtkStaticSettingActivity;
import com.solravo.utils.Util;

import app.utils.AppUtils;
import app.gnss.adapter.GnssConfigAdapter;
import app.rtk.command.RtkConfigHandler;
import app.rtk.command3.RtkDeviceController;
import app.command.RtkSentenceHandler;
import app.rtk.sentence.RtkSentenceProcessor;
import app.rtk.basecommand.BaseStationRtk;
import app.rtk.base.BaseRtk;
import app.rtk.basecommands.BaseRtkController;
import app.rtk.commands.BluetoothRtk;
import app.gnss.command.FjdRtk;
import app.gnss.config.GnssConfigApplier;
import app.rtk.core.CommandChannel;
import app.res.access.LayoutIds;
import app.res.access.StringIds;
import app.res.access.ViewIds;
import rtk.device.ZhdRtk;
import rtk.impl.ChcRtk;
import app.rtk2.SicRtkController;
import fentelio.RtkCommands;
import app.rtk.emulator.EmulatorRtk;
import app.rtk4.BasicRtk;
import rtk.device.RtkDevice;

import org.greenrobot.eventbus.EventBus;
import org.polaric.colorful.ColorfulActivity;

/**
 * Acts as the adapter's item listener, so the list's click, edit and delete events all come back
 * to this activity.
 */
public class GnssConfigSetActivity extends ColorfulActivity implements GnssConfigAdapter.OnItemActionListener {


    private Toolbar mToolbar;
    public Button mBtnApply, mBtnCreate;
    /**
     * Shown only in static mode; its click sends the stop-static command through
     * StopStaticClickListener.
     */
    public Button mBtnStopStatic;

    /**
     * Set once in onCreate from the sysMode intent extra; every button handler uses it to choose
     * between the rover, base and static lists, and the adapter is built with it.
     */
    private WorkModeEnum sysMode;
    /**
     * Index into the config list of the current mode. It is set from the stored current-config id
     * in onCreate and changed by item clicks and deletions. It is only bounds-checked when Apply is pressed.
     */
    private int apply_position;
    public RecyclerView recyclerView;
    /**
     * Built in onCreate with the mode. On delete its configs list is edited directly, and its
     * workMode picks which manager list gets saved.
     */
    public GnssConfigAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.getGnssConfigSetLayout());

        mToolbar = findViewById(ViewIds.getToolbar());
        recyclerView = findViewById(ViewIds.getRecyclerView());
        mBtnCreate = findViewById(ViewIds.getGnssConfigSetCreate());
        mBtnApply = findViewById(ViewIds.getGnssConfigSetApply());
        mBtnStopStatic = findViewById(ViewIds.getGnssConfigSetStopStatic());

        setSupportActionBar(mToolbar);
        // The up arrow is enabled only when an action bar is present; its press is handled in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        // Mode code: 0x01 means base and 0x02 means static. Any other value, including 0 when the
        // extra is absent, falls to rover.
        int mode = intent.getIntExtra("sysMode", 0);
        String current_config_id;
        switch (mode) {
            case 0X01: {
                sysMode = WorkModeEnum.BASE;
                setTitle(getResources().getString(StringIds.getBaseModeString()));
                mBtnStopStatic.setVisibility(View.GONE);
                current_config_id = Util.getStringPreference("current_base_config_id", "");
                // Finds the index of the stored current base config id in the base list, and the
                // first match wins. If nothing matches, apply_position keeps its prior value (0 on
                // a fresh instance), so Apply would use the first entry.
                for (int i = 0; i < GnssConfigManager.getInstance().getBaseConfigList().size(); i++) {
                    if (current_config_id.equals(GnssConfigManager.getInstance().getBaseConfigList().get(i).getId())) {
                        apply_position = i;
                        break;
                    }
                }
                break;
            }
            case 0X02: {
                sysMode = WorkModeEnum.STATIC;
                setTitle(getResources().getString(StringIds.getStaticModeString()));
                // Only static mode shows the stop button.
                mBtnStopStatic.setVisibility(View.VISIBLE);
                current_config_id = Util.getStringPreference("current_static_config_id", "");
                // Same lookup as base mode, against the static list and its own preference key;
                // the rover branch below does the same.
                for (int i = 0; i < GnssConfigManager.getInstance().getStaticConfigList().size(); i++) {
                    if (current_config_id.equals(GnssConfigManager.getInstance().getStaticConfigList().get(i).getId())) {
                        apply_position = i;
                        break;
                    }
                }
                break;
            }
            default: {
                sysMode = WorkModeEnum.ROVER;
                setTitle(getResources().getString(StringIds.getRoverModeString()));
                mBtnStopStatic.setVisibility(View.GONE);
                current_config_id = Util.getStringPreference("current_rover_config_id", "");
                for (int i = 0; i < GnssConfigManager.getInstance().getRoverConfigList().size(); i++) {
                    if (current_config_id.equals(GnssConfigManager.getInstance().getRoverConfigList().get(i).getId())) {
                        apply_position = i;
                        break;
                    }
                }
                break;
            }
        }

        // Create passes -1 to the mode's settings method, which leaves out the gnssConfigIndex
        // extra.
        mBtnCreate.setOnClickListener(v -> {
            switch (sysMode) {
                case ROVER:
                    roverSetting(-1);
                    break;
                case BASE:
                    baseSetting(-1);
                    break;
                case STATIC:
                    staticSetting(-1);
                    break;
            }
        });

        mBtnApply.setOnClickListener(v -> {
            // Nothing is applied without a connected device, and here there is no debug-build
            // bypass as the settings screens have.
            if (!Device.getInstance().isDeviceConnected()) {
                ToastUtils.showShort(StringIds.getRtkNotConnectedString());
                return;
            }
            // All four correction-stream services are stopped before applying, so a service
            // started for the previous config does not keep running. The rover branch restarts one
            // below only when the new config needs it.
            ServiceUtils.stopService(NtripService.class);
            ServiceUtils.stopService(QxwzSdkService.class);
            ServiceUtils.stopService(CmccSdkService.class);
            ServiceUtils.stopService(SixentsSdkService.class);

            switch (sysMode) {
                case ROVER:
                    // The bounds check catches -1 after the selected item was deleted, and any
                    // stale index. For example, 5 with a four-item list shows the choose-config
                    // toast instead of failing.
                    if (apply_position >= 0 && apply_position < GnssConfigManager.getInstance().getRoverConfigList().size()) {
                        GnssConfig config = GnssConfigManager.getInstance().getRoverConfigList().get(apply_position);
                        // The order matters: the config is applied to the GNSS state, that state
                        // is saved, and then the id is stored so that onCreate preselects it next
                        // time.
                        GnssConfigApplier.applyConfig(config);
                        Gnss.getInstance().save();
                        Util.putPreference("current_rover_config_id", config.getId(), true);
                        // Phone-sourced corrections are started by posting one event per network
                        // mode, but not when the RTK singleton is an RtkCommands instance. NTRIP
                        // and BASE_SN both start the NTRIP service, and any other mode starts
                        // nothing.
                        if (config.getDevice().getCurDataLink() == DataLinkModeEnum.PHONE && !(RTK.getInstance() instanceof RtkCommands)) {
                            switch (config.getNetwork().getMode()) {
                                case NTRIP:
                                case BASE_SN:
                                    EventBus.getDefault().post(new RtkStartNtripServiceEvent());
                                    break;
                                case QXWZ_SDK:
                                    EventBus.getDefault().post(new RtkStartQxwzSdkServiceEvent());
                                    break;
                                case SIXENTS_SDK:
                                    EventBus.getDefault().post(new RtkStartSixentsSdkServiceEvent());
                                    break;
                                case CMCC_SDK:
                                    EventBus.getDefault().post(new RtkStartCmccServiceEvent());
                                    break;
                            }
                        }
                        // The command queue is sent only on SPP, BLE and QXBT connections. Each
                        // mode sends a different queue: rover the flagged queue with true, base
                        // the send queue, and static the retry queue.
                        if (Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_SPP || Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_BLE || Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_QXBT) {
                            Device.getInstance().rtkSendCommand(CommandChannel.getInstance().getFlaggedQueue(true));
                        }
                    } else {
                        ToastUtils.showShort(StringIds.getPleaseChooseConfigFirstString());
                    }
                    break;
                case BASE:
                    // Base and static follow the rover path without the correction-service step.
                    if (apply_position >= 0 && apply_position < GnssConfigManager.getInstance().getBaseConfigList().size()) {
                        GnssConfig config = GnssConfigManager.getInstance().getBaseConfigList().get(apply_position);
                        GnssConfigApplier.applyConfig(config);
                        Gnss.getInstance().save();
                        Util.putPreference("current_base_config_id", config.getId(), true);
                        if (Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_SPP || Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_BLE || Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_QXBT) {
                            Device.getInstance().rtkSendCommand(CommandChannel.getInstance().getSendQueue());
                        }
                    } else {
                        ToastUtils.showShort(StringIds.getPleaseChooseConfigFirstString());
                    }
                    break;
                case STATIC:
                    if (apply_position >= 0 && apply_position < GnssConfigManager.getInstance().getStaticConfigList().size()) {
                        GnssConfig config = GnssConfigManager.getInstance().getStaticConfigList().get(apply_position);
                        GnssConfigApplier.applyConfig(config);
                        Gnss.getInstance().save();
                        Util.putPreference("current_static_config_id", config.getId(), true);
                        if (Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_SPP || Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_BLE || Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_QXBT) {
                            Device.getInstance().rtkSendCommand(CommandChannel.getInstance().getRetryQueue());
                        }
                    } else {
                        ToastUtils.showShort(StringIds.getPleaseChooseConfigFirstString());
                    }
                    break;
            }
        });
        mBtnStopStatic.setOnClickListener(new StopStaticClickListener());

        // Builds the vertical list with the mode-specific adapter. The listener is set after the
        // branch, so callbacks reach this activity either way.
        if (adapter == null) {
            adapter = new GnssConfigAdapter(this, sysMode);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setListener(this);
    }

    /**
     * Opens the base settings screen that matches the runtime RTK type, with request code 1, and
     * passes gnssConfigIndex only for an edit (id >= 0). A disconnected device blocks this unless
     * the build is debuggable. Types are tested in order and the first match wins, so a class that
     * fits two branches gets the earlier screen. app.ralreto.BaseRtk is a different type from the
     * imported app.rtk.base.BaseRtk. Unlisted types get a not-supported toast and nothing opens.
     */
    private void baseSetting(int id) {
        if (!Device.getInstance().isDeviceConnected() && !AppUtils.isDebuggable()) {
            ToastUtils.showShort(R.string.device_connect_lost);
            return;
        }
        Intent intent = new Intent();
        Class<?> activityClass;
        if (id >= 0) {
            intent.putExtra("gnssConfigIndex", id);
        }
        if (RTK.getInstance() instanceof RtkSentenceHandler || RTK.getInstance() instanceof RtkConfigHandler) {
            activityClass = GeoRalreToSettingActivity.class;
        } else if (RTK.getInstance() instanceof RtkSentenceProcessor || RTK.getInstance() instanceof ZhdRtk) {
            activityClass = ZhdRalreToSettingActivity.class;
        } else if (RTK.getInstance() instanceof ChcRtk) {
            activityClass = HuaceRalreToSettingActivity.class;
        } else if (RTK.getInstance() instanceof SicRtkController) {
            activityClass = SouthRalreToSettingActivity.class;
        } else if (RTK.getInstance() instanceof RtkDeviceController) {
            activityClass = ComnavRalreToSettingActivity.class;
        } else if (RTK.getInstance() instanceof BluetoothRtk) {
            activityClass = GeomaxRalreToSettingActivity.class;
        } else if (RTK.getInstance() instanceof app.ralreto.BaseRtk) {
            activityClass = IceGpsRalreToSettingActivity.class;
        } else if (RTK.getInstance() instanceof BaseRtkController) {
            activityClass = TersusRalreToSettingActivity.class;
        } else if (RTK.getInstance() instanceof BaseRtk) {
            activityClass = SpectraRalreToSettingActivity.class;
        } else if (RTK.getInstance() instanceof BaseStationRtk) {
            activityClass = DevecentRalreToSettingActivity.class;
        }else if (RTK.getInstance() instanceof FjdRtk) {
            activityClass = FJDRalreToSettingActivity.class;
        } else if (RTK.getInstance() instanceof RtkCommands) {
            activityClass = QxwzRalreToSettingActivity.class;
        } else {
            ToastUtils.showShort(R.string.current_rtk_type_not_support_this_action);
            return;
        }
        intent.setClass(this, activityClass);
        if (intent.getComponent() != null) {
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Same dispatch as baseSetting, but with request code 0 and rover screens. It adds one last
     * branch that maps four more RTK types to a shared rover screen; app.rtk.base2.BaseStationRtk
     * there is a different type from the imported BaseStationRtk.
     */
    private void roverSetting(int id) {
        if (!Device.getInstance().isDeviceConnected() && !AppUtils.isDebuggable()) {
            ToastUtils.showShort(R.string.device_connect_lost);
            return;
        }
        Intent intent = new Intent();
        Class<?> activityClass;
        if (id >= 0) {
            intent.putExtra("gnssConfigIndex", id);
        }
        if (RTK.getInstance() instanceof RtkSentenceHandler || RTK.getInstance() instanceof RtkConfigHandler) {
            activityClass = GeoRtkRoverSettingActivity.class;
        } else if (RTK.getInstance() instanceof RtkSentenceProcessor || RTK.getInstance() instanceof ZhdRtk) {
            activityClass = ZhdRtkRoverSettingActivity.class;
        } else if (RTK.getInstance() instanceof ChcRtk) {
            activityClass = HuaceRtkRoverSettingActivity.class;
        } else if (RTK.getInstance() instanceof SicRtkController) {
            activityClass = SouthRtkRoverSettingActivity.class;
        } else if (RTK.getInstance() instanceof RtkDeviceController) {
            activityClass = ComnavRtkRoverSettingActivity.class;
        } else if (RTK.getInstance() instanceof BluetoothRtk) {
            activityClass = GeomaxRtkRoverSettingActivity.class;
        } else if (RTK.getInstance() instanceof app.ralreto.BaseRtk) {
            activityClass = IceGpsRtkRoverSettingActivity.class;
        } else if (RTK.getInstance() instanceof BaseRtkController) {
            activityClass = TersusRtkRoverSettingActivity.class;
        } else if (RTK.getInstance() instanceof BaseRtk) {
            activityClass = SpectraRtkRoverSettingActivity.class;
        } else if (RTK.getInstance() instanceof BaseStationRtk) {
            activityClass = DevecentRtkRoverSettingActivity.class;
        }else if (RTK.getInstance() instanceof FjdRtk) {
            activityClass = FJDRtkRoverSettingActivity.class;
        } else if (RTK.getInstance() instanceof RtkCommands) {
            activityClass = QxwzRtkRoverSettingActivity.class;
        } else if (RTK.getInstance() instanceof EmulatorRtk || RTK.getInstance() instanceof  BasicRtk || RTK.getInstance() instanceof RtkDevice || RTK.getInstance() instanceof app.rtk.base2.BaseStationRtk) {
            activityClass = QxwzLiteQuanFangRtkRoverSettingActivity.class;
        } else {
            ToastUtils.showShort(R.string.current_rtk_type_not_support_this_action);
            return;
        }
        intent.setClass(this, activityClass);
        if (intent.getComponent() != null) {
            startActivityForResult(intent, 0);
        }
    }


    /**
     * The static dispatch uses request code 2 and has only six type branches. Other types, for
     * example an RtkCommands instance, get the not-supported toast.
     */
    private void staticSetting(int id) {
        if (!Device.getInstance().isDeviceConnected() && !AppUtils.isDebuggable()) {
            ToastUtils.showShort(R.string.device_connect_lost);
            return;
        }
        Intent intent = new Intent();
        Class<?> activityClass;
        if (id >= 0) {
            intent.putExtra("gnssConfigIndex", id);
        }
        if (RTK.getInstance() instanceof RtkSentenceHandler || RTK.getInstance() instanceof RtkConfigHandler) {
            activityClass = GeoRtkStaticSettingActivity.class;
            intent.setClass(this, activityClass);
        } else if (RTK.getInstance() instanceof RtkSentenceProcessor || RTK.getInstance() instanceof ZhdRtk) {
            activityClass = ZhdRtkStaticSettingActivity.class;
            intent.setClass(this, activityClass);
        } else if (RTK.getInstance() instanceof ChcRtk) {
            activityClass = HuaceRtkStaticSettingActivity.class;
            intent.setClass(this, activityClass);
        } else if (RTK.getInstance() instanceof SicRtkController) {
            activityClass = SouthRtkStaticSettingActivity.class;
            intent.setClass(this, activityClass);
        } else if (RTK.getInstance() instanceof RtkDeviceController) {
            activityClass = ComnavRtkStaticSettingActivity.class;
            intent.setClass(this, activityClass);
        } else if (RTK.getInstance() instanceof FjdRtk) {
            activityClass = FjdRtkStaticSettingActivity.class;
            intent.setClass(this, activityClass);
        } else {
            ToastUtils.showShort(R.string.current_rtk_type_not_support_this_action);
            return;
        }
        if (intent.getComponent() != null) {
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Only records the clicked index; nothing is sent to the device until Apply is pressed.
     */
    @Override
    public void onItemClick(WorkModeEnum sysMode, int apply_id) {
        apply_position = apply_id;
    }

    /**
     * Edit passes the item's index as id, so the settings screen receives it as gnssConfigIndex.
     */
    @Override
    public void onEditBtnClick(WorkModeEnum sysMode, int id) {
        switch (sysMode) {
            case ROVER:
                roverSetting(id);
                break;
            case BASE:
                baseSetting(id);
                break;
            case STATIC:
                staticSetting(id);
                break;
        }
    }

    /**
     * Removes the item from the adapter's list and keeps apply_position on the same config. With
     * apply_position 3, deleting index 1 makes it 2, deleting index 3 makes it -1 so Apply asks
     * for a choice, and deleting index 5 leaves it at 3. The manager list for adapter.workMode is
     * then saved, with rover as the fallback.
     */
    @Override
    public void onDeleteBtnClick(WorkModeEnum sysMode, int id) {
        adapter.configs.remove(id);
        adapter.notifyItemRemoved(id);
        if (id < apply_position) {
            apply_position--;
        } else if (id == apply_position) {
            apply_position = -1;
        }
        switch (adapter.workMode) {
            case BASE:
                GnssConfigManager.getInstance().saveBase();
                break;

            case STATIC:
                GnssConfigManager.getInstance().saveStatic();
                break;
            case ROVER:
            default:
                GnssConfigManager.getInstance().saveRover();
        }

    }

    /**
     * Every request code is handled the same way. A child that returns RESULT_OK with isReturnHome
     * true makes this screen pass the same flag to its own caller and finish, so the chain unwinds
     * toward home.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                boolean isReturnHome = data.getBooleanExtra("isReturnHome", false);
                if (isReturnHome) {
                    Intent intent = new Intent();
                    intent.putExtra("isReturnHome", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Reloads the adapter's selected id and redraws the rows on each return, so configs created or
     * edited in a child screen show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.loadSelectedId();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The up arrow finishes the screen without setting a result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
