/*
 * Abstract base screen for survey activities that drive either a GNSS RTK receiver or a total
 * station, chosen at each decision point by Device.getInstance().deviceType. onCreate builds a
 * shared layout, inflates the subclass content into a container, binds the status-bar text views
 * and then calls initViews and initData in that order. The options menu and the main-thread
 * EventBus handlers keep either the RTK status bar (solution, precision, satellites, battery, work
 * mode) or the total-station bar (angles, distances, battery, reflector icon) current. Positions,
 * measured coordinates and failures are handed to the subclass hooks onBlhUpdated,
 * onCoordinateMeasured, updatePositionViews and onMeasureError. Menu actions edit antenna or prism
 * height, switch tilt survey, and open an EDM settings dialog whose working choices live in the
 * measureMode, prismType, reflectorType and prismConstant fields, which outside click handlers
 * reach through the static accessors at the end.
 */
package app.station.settings;

import android.graphics.Point;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import menu.MenuItemHelper;
import app.resource.LayoutIds;
import app.resource.MipmapIds;
import app.resource.ViewIds;
import text.TextBuilder;
import edm.EdmStrings;
import app.bt.GeoComStation;
import app.bradelio.SerialBradeLio;
import app.gallano.GeomaxZt10Zt16BradeLio;
import app.zalraria.BradeLioBase;
import app.telvador.ProtocolBradeLio;
import app.telvador.ProtocolGallaNo;
import bradelio.BradeLioProtocol;
import bradelio.protocol.BaseGsiBradeLio;
import station.MotorizedBradeLio;
import dialog.CustomDialog;
import dialog.CancelClickListener;
import dialog.DismissClickListener;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import cn.fenralio.surveyor.AppConfig;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.device.Device;
import com.solravo.device.enums.ConnectTypeEnum;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.device.event.DeviceConnectSuccessEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.event.RtkDismissTiltCalibrationEvent;
import com.solravo.rtk.event.RtkHideStatusEvent;
import com.solravo.rtk.event.RtkPoleHeightChangeEvent;
import com.solravo.rtk.event.RtkShowStatusEvent;
import com.solravo.rtk.event.RtkShowTiltCalibrationEvent;
import com.solravo.rtk.event.RtkUpdatePositionEvent;
import com.solravo.rtk.event.RtkUpdateSatelliteEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.sdk.R;
import com.solravo.surveyor.lifecycle.EventBusRegisterObserver;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.event.TsHrChangedEvent;
import com.solravo.bradelio.event.TsChangeReflectorEvent;
import com.solravo.bradelio.event.TsMeasureCoordEvent;
import com.solravo.bradelio.event.TsMeasureSdAngleEvent;
import com.solravo.bradelio.event.TsUpdateBatteryEvent;
import com.solravo.bradelio.event.TsUpdateHaVaEvent;
import com.solravo.utils.AppUtil;
import com.solravo.utils.PropertiesGet;
import com.solravo.utils.Util;
import com.leon.lib.settingview.LSettingItem;

import device.ui.Rstring;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.polaric.colorful.ColorfulActivity;

public abstract class BaseSurveyActivity extends ColorfulActivity {


    /**
     * Built lazily on the first RtkShowTiltCalibrationEvent that passes its checks and then
     * reused; its builder is stored on the dialog so later events can reach the message view
     * through tiltCalibrationDialog.builder.
     */
    public CustomDialog tiltCalibrationDialog;

    /**
     * Working EDM choices for the settings dialog; they are copied from TsConfig each time the
     * dialog opens, adjusted there for sheet and reflectorless targets, and read or written
     * through the static helpers below.
     */
    public MeasureModeEnum measureMode;
    public PrismTypeEnum prismType;
    public ReflectorTypeEnum reflectorType;
    /**
     * Set to 0.0 whenever the reflector is sheet or reflectorless, or the prism type is JP mini,
     * sheet or reflectorless; otherwise it keeps the value loaded from TsConfig.
     */
    public double prismConstant;
    /**
     * Assigned in onCreateOptionsMenu, like the other MenuItem fields; it is null until the menu
     * is first built, and only the total-station branch hides it.
     */
    public MenuItem tiltSurveyMenuItem;
    /**
     * Holds the subclass layout from getContentLayoutId, or an empty View when that id is not
     * positive.
     */
    public LinearLayout contentContainer;
    /**
     * At most one of the two status bars is set visible for the current device type, both in
     * onCreateOptionsMenu and in the connect and show-status handlers.
     */
    public View rtkStatusLayout;
    public View tsStatusLayout;
    /**
     * RTK status views, bound in onCreate before initViews runs and filled on every
     * RtkUpdatePositionEvent; each can be hidden when its value is out of range.
     */
    public TextView rtkStationTypeText;
    public TextView rtkSatelliteText;
    public TextView rtkHrmsText;
    public TextView rtkVrmsText;
    public TextView rtkDiffAgeText;
    public TextView rtkBatteryText;

    /**
     * Total-station status views, filled by the angle, measurement and battery handlers below.
     */
    public TextView tsHorAngleText;
    public TextView tsVerAngleText;
    public TextView tsSlopeDistanceText;
    public TextView tsHorDistanceText;
    public TextView tsBatteryText;
    /**
     * The menu items stay null until onCreateOptionsMenu runs, which is why the height handlers
     * test them for null before updating.
     */
    public MenuItem prismHeightMenuItem;
    public MenuItem antennaHeightMenuItem;
    public MenuItem rtkStatusMenuItem;
    public MenuItem edmSettingMenuItem;
    /**
     * These switch and value rows are looked up again from each new EDM dialog's custom view, so
     * they always refer to the most recently opened dialog.
     */
    public LSettingItem laserSettingItem;
    public LSettingItem ldpSettingItem;
    public LSettingItem atrSettingItem;
    public LSettingItem inclineSettingItem;
    public LSettingItem reflectorTypeItem;
    public LSettingItem prismTypeItem;
    public LSettingItem measureModeItem;
    public LSettingItem prismConstantItem;
    public LSettingItem extraSettingItem;

    /**
     * Called first on every RTK position update, before any status text in this class changes.
     */
    public abstract void refreshGnssStatus();

    /**
     * Called from onPause and after the RTK status menu item sets Device.isRtkRunning to true.
     */
    public abstract void refreshDeviceState();

    /**
     * Called at the end of onCreate, after every status view field is bound and before initData.
     */
    public abstract void initViews();

    public abstract void initData();

    /**
     * Default does nothing; receives the WGS84 BLH as the last step of each RTK position update.
     */
    public void onBlhUpdated(Blh blh) {

    }

    /**
     * Default does nothing; receives total-station target coordinates after each axis has been
     * rounded by formatDouble2String and parsed back into a double.
     */
    public void onCoordinateMeasured(Coordinate coordinate) {

    }

    /**
     * Called when a total-station measurement reports an exception, when the tilt calibration
     * dialog goes from hidden to shown, and when it is dismissed while tilt is still open.
     */
    public abstract void onMeasureError();

    /**
     * Called on each RTK position update after the status texts and the status menu icon are
     * refreshed and before onBlhUpdated.
     */
    public abstract void updatePositionViews();

    /**
     * A value of zero or less makes onCreate add an empty View instead of inflating a layout.
     */
    public abstract int getContentLayoutId();

    /**
     * Final so the set-up order cannot be changed; subclasses take part only through
     * getContentLayoutId, initViews and initData.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lifecycle observer is attached before any view work, using this activity instance.
        getLifecycle().addObserver(new EventBusRegisterObserver(this));
        setContentView(LayoutIds.layoutBaseSurvey());
        contentContainer = findViewById(ViewIds.activityBaseSurveyBaseView());
        int layoutId = getContentLayoutId();
        if (layoutId > 0) {
            // Inflated with attachToRoot false and then added with -1 for width and height, which
            // is ViewGroup.LayoutParams.MATCH_PARENT, so the content fills the container.
            contentContainer.addView(LayoutInflater.from(this).inflate(layoutId, contentContainer, false), -1, -1);
        } else {
            // A blank placeholder keeps the container populated when the subclass supplies no
            // layout.
            contentContainer.addView(new View(this), -1, -1);
        }
        // The toolbar becomes the action bar; the home-up arrow it shows is handled in
        // onOptionsItemSelected by finishing the activity.
        setSupportActionBar(findViewById(ViewIds.toolbar()));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // These views come from the shared base layout, so every subclass screen has them
        // regardless of its own content.
        rtkStatusLayout = findViewById(R.id.layout_rtk_status);
        tsStatusLayout = findViewById(R.id.layout_ts_status);
        rtkStationTypeText = findViewById(R.id.layout_rtk_status_station_type);
        rtkSatelliteText = findViewById(R.id.layout_rtk_status_satellite);
        rtkHrmsText = findViewById(R.id.layout_rtk_status_hrms);
        rtkVrmsText = findViewById(R.id.layout_rtk_status_vrms);
        rtkDiffAgeText = findViewById(R.id.layout_rtk_status_diff_age);
        rtkBatteryText = findViewById(R.id.layout_rtk_status_electricity);

        tsHorAngleText = findViewById(R.id.layout_ts_status_hor_angle);
        tsVerAngleText = findViewById(R.id.layout_ts_status_ver_angle);
        tsSlopeDistanceText = findViewById(R.id.layout_ts_status_slope_distance);
        tsHorDistanceText = findViewById(R.id.layout_ts_status_hor_distance);
        tsBatteryText = findViewById(R.id.layout_ts_status_electricity);

        // Marks each status text as selected; TextView marquee scrolling, where a layout enables
        // it, runs only on a selected view.
        rtkStationTypeText.setSelected(true);
        rtkSatelliteText.setSelected(true);
        rtkHrmsText.setSelected(true);
        rtkVrmsText.setSelected(true);
        rtkDiffAgeText.setSelected(true);
        rtkBatteryText.setSelected(true);

        tsHorAngleText.setSelected(true);
        tsVerAngleText.setSelected(true);
        tsSlopeDistanceText.setSelected(true);
        tsHorDistanceText.setSelected(true);
        tsBatteryText.setSelected(true);

        // Subclass set-up runs only now, so initViews and initData can rely on every field above
        // being bound.
        initViews();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Builds the shared menu and configures it for the device type; icons and labels are set
        // through MenuItemHelper.updateMenuItem with a mipmap icon and a text.
        getMenuInflater().inflate(R.menu.menu_activity_base_survey, menu);
        antennaHeightMenuItem = menu.findItem(R.id.menu_activity_base_survey_antenna_height);
        prismHeightMenuItem = menu.findItem(R.id.menu_activity_base_survey_hr);
        rtkStatusMenuItem = menu.findItem(R.id.menu_activity_base_survey_rtk_status);
        edmSettingMenuItem = menu.findItem(R.id.menu_activity_base_survey_ts_edm_setting);
        tiltSurveyMenuItem = menu.findItem(R.id.menu_activity_base_survey_tilt_survey_switch);
        // RTK branch: shows antenna height and RTK status, hides the prism height and EDM items,
        // and shows the RTK status bar instead of the total-station one.
        if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_RTK) {
            antennaHeightMenuItem.setVisible(true);
            rtkStatusMenuItem.setVisible(true);
            prismHeightMenuItem.setVisible(false);
            edmSettingMenuItem.setVisible(false);
            rtkStatusLayout.setVisibility(View.VISIBLE);
            tsStatusLayout.setVisibility(View.GONE);
            // position type 4 is a fixed solution, 5 a float solution
            switch (GnssPosition.getInstance().getPosType()) {
                case 4:
                    // The status item carries both the solution icon and the solution state text
                    // from GnssPosition.
                    MenuItemHelper.updateMenuItem(this, rtkStatusMenuItem, R.mipmap.icon_rtk_status_fixed, GnssPosition.getInstance().getSolutionState());
                    break;
                case 5:
                    MenuItemHelper.updateMenuItem(this, rtkStatusMenuItem, R.mipmap.icon_rtk_status_float, GnssPosition.getInstance().getSolutionState());
                    break;
                default:
                    MenuItemHelper.updateMenuItem(this, rtkStatusMenuItem, R.mipmap.icon_rtk_status_single, GnssPosition.getInstance().getSolutionState());
                    break;
            }
            // Antenna height is shown with 3 decimal places, the same format used by the edit
            // dialog and the pole-height handler.
            String text = Util.formatDouble2String(Gnss.getInstance().getDevice().getPoleHeight(), 3);
            MenuItemHelper.updateMenuItem(this, antennaHeightMenuItem, R.mipmap.icon_rtk_antenna_height, text);
        } else {
            // Total-station branch: the RTK-only items, including tilt survey, are hidden and the
            // prism height item is shown.
            antennaHeightMenuItem.setVisible(false);
            rtkStatusMenuItem.setVisible(false);
            prismHeightMenuItem.setVisible(true);
            tiltSurveyMenuItem.setVisible(false);
            // The EDM item appears only when the instrument object reports it, and its icon
            // follows the stored reflector type: sheet, reflectorless, or prism for any other
            // value.
            if (BradeLio.getInstance().isShowEdmSetting()) {
                edmSettingMenuItem.setVisible(true);
                switch (TsConfig.getInstance().getReflectorType()) {
                    case REFLECTOR_SHEET:
                        MenuItemHelper.updateMenuItem(this, edmSettingMenuItem, R.mipmap.icon_edm_sheet, "EDM");
                        break;
                    case REFLECTOR_LESS:
                        MenuItemHelper.updateMenuItem(this, edmSettingMenuItem, R.mipmap.icon_edm_np, "EDM");
                        break;
                    default:
                        MenuItemHelper.updateMenuItem(this, edmSettingMenuItem, R.mipmap.icon_edm_prism, "EDM");
                        break;
                }
            } else
                edmSettingMenuItem.setVisible(false);
            rtkStatusLayout.setVisibility(View.GONE);
            tsStatusLayout.setVisibility(View.VISIBLE);
            // Prism height uses the one-argument formatDouble2String, unlike the 3-decimal antenna
            // height.
            String text = Util.formatDouble2String(TsConfig.getInstance().getHr());
            MenuItemHelper.updateMenuItem(this, prismHeightMenuItem, R.mipmap.icon_prism_height, text);
            // Checked last so a subclass returning true hides the EDM item even after the branch
            // above made it visible.
            if (isEdmSettingHidden()) {
                edmSettingMenuItem.setVisible(false);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Subclasses return true to hide the EDM menu item. The default keeps the decision from
     * BradeLio.
     */
    public boolean isEdmSettingHidden() {
        // Returning false leaves the visibility chosen in onCreateOptionsMenu untouched.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // One handler dispatches on the item id; every branch ends at the super call, whose result
        // is returned.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == ViewIds.menuActivityBaseSurveyAntennaHeight()) {
            // Antenna height editor; the input type allows signed decimal numbers and the field
            // starts with the current pole height at 3 decimals.
            new MaterialDialog.Builder(this)
                    .title(Rstring.edit_antenna_height())
                    .content(Rstring.please_sync_antenna_height_with_rtk())
                    .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .input(
                            getString(Rstring.antenna_height()),                            //input hint
                            Util.formatDouble2String(Gnss.getInstance().getDevice().getPoleHeight(), 3),  // 输入框中的预设值
                            new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    // Rejects the empty string and the sign or dot-only strings a
                                    // signed decimal keyboard can produce, which
                                    // Double.parseDouble would reject; nothing is stored in that
                                    // case.
                                    if ("".equals(input.toString())
                                            || "+".equals(input.toString())
                                            || ".".equals(input.toString())
                                            || "+.".equals(input.toString())
                                            || "-".equals(input.toString())
                                            || "-.".equals(input.toString())) {
                                        ToastUtils.showShort(Rstring.input_illegal());
                                        return;
                                    }
                                    // Order: store the height on the device model, persist it,
                                    // send the set-pole-height command to the receiver, then
                                    // redraw the menu item from the stored value.
                                    double poleHeight = Double.parseDouble(input.toString());
                                    Gnss.getInstance().getDevice().setPoleHeight(poleHeight);
                                    Gnss.getInstance().save();
                                    RTK.getInstance().sendSetPoleHeightCmd();
                                    MenuItemHelper.updateMenuItem(BaseSurveyActivity.this, antennaHeightMenuItem, R.mipmap.icon_rtk_antenna_height,
                                            Util.formatDouble2String(Gnss.getInstance().getDevice().getPoleHeight(), 3));
                                }
                            }).positiveText(Rstring.save())
                    .negativeText(Rstring.cancel())
                    .show();
        } else if (itemId == ViewIds.menuActivityBaseSurveyHr()) {
            // Prism height editor, built like the antenna one but backed by TsConfig and the
            // one-argument format.
            new MaterialDialog.Builder(this)
                    .title(Rstring.edit_ts_hr())
                    .content(Rstring.please_sync_hr_with_ts())
                    .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .input(
                            getString(Rstring.hr()),                            //input hint
                            Util.formatDouble2String(TsConfig.getInstance().getHr()),  // 输入框中的预设值
                            new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    // Same rejection of empty and sign or dot-only input as the
                                    // antenna height dialog.
                                    if ("".equals(input.toString())
                                            || "+".equals(input.toString())
                                            || ".".equals(input.toString())
                                            || "+.".equals(input.toString())
                                            || "-".equals(input.toString())
                                            || "-.".equals(input.toString())) {
                                        ToastUtils.showShort(Rstring.input_illegal());
                                        return;
                                    }
                                    // The height is saved and then TsHrChangedEvent is posted so
                                    // other subscribers redraw. The instrument is only asked to
                                    // change its height while a device is connected.
                                    double prismHeight = Double.parseDouble(input.toString());
                                    TsConfig.getInstance().setHr(prismHeight);
                                    TsConfig.getInstance().save();
                                    // The menu item is redrawn directly here and again by this
                                    // activity's own TsHrChangedEvent handler once the event is
                                    // posted.
                                    MenuItemHelper.updateMenuItem(BaseSurveyActivity.this, prismHeightMenuItem, MipmapIds.iconPrismHeight(), Util.formatDouble2String(TsConfig.getInstance().getHr()));
                                    ToastUtils.showShort(Rstring.edit_hr_successful());
                                    EventBus.getDefault().post(new TsHrChangedEvent());
                                    if (Device.getInstance().isDeviceConnected())
                                        BradeLio.getInstance().requestChangHr();
                                }
                            }).positiveText(Rstring.save())
                    .negativeText(Rstring.cancel())
                    .show();
        } else if (itemId == ViewIds.menuActivityBaseSurveyRtkStatus()) {
            // The flag is set before refreshDeviceState so the subclass sees the RTK as running
            // when it refreshes.
            Device.getInstance().isRtkRunning = true;
            refreshDeviceState();
        } else if (itemId == ViewIds.menuActivityBaseSurveyTsEdmSetting()) {
            // Built without showing so the custom view's rows can be configured first; pressing
            // apply runs PrismConstantDialogCallback with this activity.
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(Rstring.ts_edm_setting())
                    .customView(LayoutIds.layoutDialogTsEdmSetting(), false)
                    .onPositive(new PrismConstantDialogCallback(this))
                    .positiveText(getString(Rstring.apply()))
                    .negativeText(getString(Rstring.cancel()))
                    .canceledOnTouchOutside(false)
                    .build();
            // Rows are looked up in the new dialog's custom view and stored in fields so the click
            // handlers and callback can reach them.
            laserSettingItem = dialog.getCustomView().findViewById(ViewIds.dialogBradeLioSettingLaserSwitch());
            ldpSettingItem = dialog.getCustomView().findViewById(ViewIds.dialogBradeLioSettingLdpSwitch());
            atrSettingItem = dialog.getCustomView().findViewById(ViewIds.dialogBradeLioSettingAtrSwitch());
            inclineSettingItem = dialog.getCustomView().findViewById(ViewIds.dialogBradeLioSettingInclineSwitch());
            reflectorTypeItem = dialog.getCustomView().findViewById(ViewIds.dialogBradeLioSettingReflectorType());
            prismTypeItem = dialog.getCustomView().findViewById(ViewIds.dialogBradeLioSettingPrismType());
            measureModeItem = dialog.getCustomView().findViewById(ViewIds.dialogBradeLioSettingMeasureMode());
            prismConstantItem = dialog.getCustomView().findViewById(ViewIds.dialogBradeLioSettingPrismConstant());
            extraSettingItem = dialog.getCustomView().findViewById(ViewIds.dialogBradeLioSettingZeroHa());
            // show only the EDM options the connected total station supports
            if (BradeLio.getInstance() instanceof SerialBradeLio) {
                laserSettingItem.setVisibility(View.VISIBLE);
                ldpSettingItem.setVisibility(View.VISIBLE);
                atrSettingItem.setVisibility(View.GONE);
                inclineSettingItem.setVisibility(View.VISIBLE);
                reflectorTypeItem.setVisibility(View.VISIBLE);
                prismTypeItem.setVisibility(View.GONE);
                measureModeItem.setVisibility(View.GONE);
                prismConstantItem.setVisibility(View.GONE);
                extraSettingItem.setVisibility(View.VISIBLE);
            } else if (BradeLio.getInstance() instanceof BradeLioProtocol) {
                laserSettingItem.setVisibility(View.VISIBLE);
                ldpSettingItem.setVisibility(View.GONE);
                atrSettingItem.setVisibility(View.GONE);
                inclineSettingItem.setVisibility(View.VISIBLE);
                reflectorTypeItem.setVisibility(View.VISIBLE);
                prismTypeItem.setVisibility(View.VISIBLE);
                measureModeItem.setVisibility(View.VISIBLE);
                prismConstantItem.setVisibility(View.VISIBLE);
                extraSettingItem.setVisibility(View.GONE);
            } else if (BradeLio.getInstance() instanceof GeoComStation) {
                laserSettingItem.setVisibility(View.VISIBLE);
                ldpSettingItem.setVisibility(View.GONE);
                atrSettingItem.setVisibility(View.VISIBLE);
                inclineSettingItem.setVisibility(View.VISIBLE);
                reflectorTypeItem.setVisibility(View.VISIBLE);
                prismTypeItem.setVisibility(View.VISIBLE);
                measureModeItem.setVisibility(View.VISIBLE);
                prismConstantItem.setVisibility(View.VISIBLE);
                extraSettingItem.setVisibility(View.GONE);
            } else if (BradeLio.getInstance() instanceof BaseGsiBradeLio) {
                laserSettingItem.setVisibility(View.VISIBLE);
                ldpSettingItem.setVisibility(View.VISIBLE);
                atrSettingItem.setVisibility(View.GONE);
                inclineSettingItem.setVisibility(View.VISIBLE);
                reflectorTypeItem.setVisibility(View.VISIBLE);
                prismTypeItem.setVisibility(View.VISIBLE);
                measureModeItem.setVisibility(View.VISIBLE);
                prismConstantItem.setVisibility(View.VISIBLE);
                extraSettingItem.setVisibility(View.GONE);
            } else if (BradeLio.getInstance() instanceof GeomaxZt10Zt16BradeLio
                    || BradeLio.getInstance() instanceof gallano.BradeLioBase) {
                // For these instruments only the laser switch is offered.
                laserSettingItem.setVisibility(View.VISIBLE);
                ldpSettingItem.setVisibility(View.GONE);
                atrSettingItem.setVisibility(View.GONE);
                inclineSettingItem.setVisibility(View.GONE);
                reflectorTypeItem.setVisibility(View.GONE);
                prismTypeItem.setVisibility(View.GONE);
                measureModeItem.setVisibility(View.GONE);
                prismConstantItem.setVisibility(View.GONE);
                extraSettingItem.setVisibility(View.GONE);
            } else {
                BradeLio.getInstance();
                // This nested chain is reached only when none of the five tests above matched.
                if (BradeLio.getInstance() instanceof BradeLioBase) {
                    laserSettingItem.setVisibility(View.VISIBLE);
                    ldpSettingItem.setVisibility(View.VISIBLE);
                    atrSettingItem.setVisibility(View.GONE);
                    inclineSettingItem.setVisibility(View.VISIBLE);
                    reflectorTypeItem.setVisibility(View.VISIBLE);
                    prismTypeItem.setVisibility(View.GONE);
                    measureModeItem.setVisibility(View.GONE);
                    prismConstantItem.setVisibility(View.VISIBLE);
                    extraSettingItem.setVisibility(View.GONE);
                } else if (BradeLio.getInstance() instanceof MotorizedBradeLio) {
                    laserSettingItem.setVisibility(View.VISIBLE);
                    ldpSettingItem.setVisibility(View.GONE);
                    atrSettingItem.setVisibility(View.GONE);
                    inclineSettingItem.setVisibility(View.GONE);
                    reflectorTypeItem.setVisibility(View.VISIBLE);
                    prismTypeItem.setVisibility(View.GONE);
                    measureModeItem.setVisibility(View.GONE);
                    prismConstantItem.setVisibility(View.VISIBLE);
                    extraSettingItem.setVisibility(View.GONE);
                } else if (BradeLio.getInstance() instanceof ProtocolBradeLio) {
                    laserSettingItem.setVisibility(View.VISIBLE);
                    ldpSettingItem.setVisibility(View.GONE);
                    atrSettingItem.setVisibility(View.GONE);
                    inclineSettingItem.setVisibility(View.VISIBLE);
                    reflectorTypeItem.setVisibility(View.GONE);
                    prismTypeItem.setVisibility(View.GONE);
                    measureModeItem.setVisibility(View.GONE);
                    prismConstantItem.setVisibility(View.VISIBLE);
                    extraSettingItem.setVisibility(View.VISIBLE);
                } else if (BradeLio.getInstance() instanceof ProtocolGallaNo) {
                    laserSettingItem.setVisibility(View.VISIBLE);
                    ldpSettingItem.setVisibility(View.GONE);
                    atrSettingItem.setVisibility(View.GONE);
                    inclineSettingItem.setVisibility(View.VISIBLE);
                    reflectorTypeItem.setVisibility(View.VISIBLE);
                    prismTypeItem.setVisibility(View.GONE);
                    measureModeItem.setVisibility(View.GONE);
                    prismConstantItem.setVisibility(View.GONE);
                    extraSettingItem.setVisibility(View.GONE);
                }
            }
            // Working copies of the stored EDM settings; the dialog and its handlers work on these
            // fields while TsConfig keeps the saved values.
            reflectorType = TsConfig.getInstance().getReflectorType();
            prismType = TsConfig.getInstance().getPrismType();
            measureMode = TsConfig.getInstance().getEdmMode();
            prismConstant = TsConfig.getInstance().getPrismConstant();
            // Each switch starts in the state saved in TsConfig.
            laserSettingItem.setChecked(TsConfig.getInstance().isLaserOn());
            ldpSettingItem.setChecked(TsConfig.getInstance().isLdpOn());
            atrSettingItem.setChecked(TsConfig.getInstance().isAtrOn());
            inclineSettingItem.setChecked(TsConfig.getInstance().isInclineOn());
            // sheet and reflectorless targets force their own prism type with a zero constant
            switch (reflectorType) {
                // Example: with a sheet reflector stored together with a circle prism and constant
                // 30, prismType becomes PRISM_TYPE_SHEET and prismConstant becomes 0.0, and the
                // prism type row is disabled.
                case REFLECTOR_SHEET:
                    reflectorTypeItem.setRightText(getString(EdmStrings.reflectorSheet()));
                    prismTypeItem.setRightText(getString(EdmStrings.prismSheet()));
                    prismType = PrismTypeEnum.PRISM_TYPE_SHEET;
                    prismConstant = 0.0;
                    prismConstantItem.setRightText("0");
                    prismTypeItem.setEnabled(false);
                    break;
                case REFLECTOR_LESS:
                    reflectorTypeItem.setRightText(getString(EdmStrings.reflectorLess()));
                    prismTypeItem.setRightText(getString(EdmStrings.prismLess()));
                    prismType = PrismTypeEnum.PRISM_TYPE_LESS;
                    prismConstant = 0.0;
                    prismConstantItem.setRightText("0");
                    prismTypeItem.setEnabled(false);
                    break;
                default:
                    // For a prism reflector the prism type is left as stored; its row text is set
                    // here and then replaced by the prism type switch below.
                    reflectorTypeItem.setRightText(getString(EdmStrings.reflectorPrism()));
                    prismTypeItem.setRightText(getString(EdmStrings.prismCircle()));
                    break;
            }
            // Runs after the reflector switch, so for sheet and reflectorless reflectors it sees
            // the forced prism type and shows the matching text.
            switch (prismType) {
                case PRISM_TYPE_CIRCLE:
                    prismTypeItem.setRightText(getString(EdmStrings.prismCircle()));
                    break;
                case PRISM_TYPE_MINI:
                    prismTypeItem.setRightText(getString(EdmStrings.prismMini()));
                    break;
                // JP mini, sheet and reflectorless prism types always use a zero constant, even
                // when a prism reflector is selected.
                case PRISM_TYPE_JP_MINI:
                    prismTypeItem.setRightText(getString(EdmStrings.prismJpMini()));
                    prismConstant = 0.0;
                    prismConstantItem.setRightText("0");
                    break;
                case PRISM_TYPE_SHEET:
                    prismTypeItem.setRightText(getString(EdmStrings.prismSheet()));
                    prismConstant = 0.0;
                    prismConstantItem.setRightText("0");
                    break;
                case PRISM_TYPE_LESS:
                    prismTypeItem.setRightText(getString(EdmStrings.prismLess()));
                    prismConstant = 0.0;
                    prismConstantItem.setRightText("0");
                    break;
                case PRISM_TYPE_360:
                    prismTypeItem.setRightText(getString(EdmStrings.prism360()));
                    break;
                case PRISM_TYPE_360_MINI:
                    prismTypeItem.setRightText(getString(EdmStrings.prism360Mini()));
                    break;
                default:
                    prismTypeItem.setRightText(getString(EdmStrings.prismDefault()));
                    break;
            }
            // Holds a string resource id, not text; an unknown mode falls back to the default
            // label.
            int measureModeText;
            switch (measureMode) {
                case ONE_TIME_COARSE_MEASURE:
                    measureModeText = EdmStrings.measureOneTimeCoarse();
                    break;
                case LOOP_FINE_MEASURE:
                    measureModeText = EdmStrings.measureLoopFine();
                    break;
                case LOOP_TRACKING_MEASURE:
                    measureModeText = EdmStrings.measureLoopTracking();
                    break;
                case LOOP_COARSE_MEASURE:
                    measureModeText = EdmStrings.measureLoopCoarse();
                    break;
                case AVERAGE_FINE_MEASURE:
                    measureModeText = EdmStrings.measureAverageFine();
                    break;
                default:
                    measureModeText = EdmStrings.measureDefault();
                    break;
            }
            measureModeItem.setRightText(getString(measureModeText));
            // Written last, so the constant row shows the final working value after any forcing to
            // zero, formatted by formatDouble2String.
            prismConstantItem.setRightText(Util.formatDouble2String(prismConstant));
            // The handlers given this activity share the working fields above; the switch handlers
            // are created without it.
            laserSettingItem.setOnSettingItemClick(new LaserOnItemClick());
            ldpSettingItem.setOnSettingItemClick(new LdpOnItemClick());
            atrSettingItem.setOnSettingItemClick(new AtrOnItemClick());
            inclineSettingItem.setOnSettingItemClick(new InclineOnItemClick());
            measureModeItem.setOnSettingItemClick(new MeasureModeItemClick(this));
            reflectorTypeItem.setOnSettingItemClick(new ReflectorTypeItemClick(this));
            prismTypeItem.setOnSettingItemClick(new PrismTypeItemClick(this));
            extraSettingItem.setOnSettingItemClick(new ZeroHaItemClick());
            // Shown before resizing because the width is applied to the dialog's window
            // attributes; in landscape a 1920-pixel-wide display gives a 1280-pixel-wide dialog.
            dialog.show();
            if (Device.getInstance().isLandscape) {
                Point p = new Point();
                getWindowManager().getDefaultDisplay().getSize(p);
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = p.x * 2 / 3;
                dialog.getWindow().setAttributes(lp);
            }
        } else if (itemId == ViewIds.menuActivityBaseSurveyTiltSurveySwitch()) {
            // Unsupported devices get a toast; otherwise the command sent is the opposite of the
            // device's current tilt state, and the menu item itself is not changed here.
            if (!Gnss.getInstance().getDevice().isSupportTilt()) {
                ToastUtils.showShort(Rstring.current_device_not_support_tilt());
            } else if (Gnss.getInstance().getDevice().isTiltOpen()) {
                RTK.getInstance().sendCloseTiltCmd();
            } else {
                RTK.getInstance().sendOpenTiltCmd();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkUpdateSatelliteEvent event) {
        DeviceTypeEnum deviceType = Device.getInstance().deviceType;
    }

    /**
     * Only for RTK devices, and only once the antenna height menu item exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkPoleHeightChangeEvent event) {
        if (Device.getInstance().deviceType != DeviceTypeEnum.DEVICE_TYPE_RTK) {
            return;
        }
        if (antennaHeightMenuItem != null) {
            MenuItemHelper.updateMenuItem(BaseSurveyActivity.this, antennaHeightMenuItem, R.mipmap.icon_rtk_antenna_height,
                    Util.formatDouble2String(Gnss.getInstance().getDevice().getPoleHeight(), 3));
        }
    }


    /**
     * Ignored for non-RTK devices; refreshGnssStatus runs before any status text changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkUpdatePositionEvent event) {
        if (Device.getInstance().deviceType != DeviceTypeEnum.DEVICE_TYPE_RTK) {
            return;
        }
        refreshGnssStatus();
        // HRMS and VRMS are shown only when strictly positive, so a value of zero hides them, each
        // formatted to 3 decimals after an H or V prefix.
        if (GnssPosition.getInstance().getHrms() > 0) {
            rtkHrmsText.setVisibility(View.VISIBLE);
            rtkHrmsText.setText(String.format(Locale.US, "H %s",
                    Util.formatDouble2String(GnssPosition.getInstance().getHrms(), 3)));
        } else {
            rtkHrmsText.setVisibility(View.GONE);
        }
        if (GnssPosition.getInstance().getVrms() > 0) {
            rtkVrmsText.setVisibility(View.VISIBLE);
            rtkVrmsText.setText(String.format(Locale.US, "V %s",
                    Util.formatDouble2String(GnssPosition.getInstance().getVrms(), 3)));
        } else {
            rtkVrmsText.setVisibility(View.GONE);
        }
        // Unlike the precision values, a differential age of zero is still shown; the label and
        // the value are joined without a space.
        if (GnssPosition.getInstance().getDiffAge() >= 0) {
            rtkDiffAgeText.setVisibility(View.VISIBLE);
            rtkDiffAgeText.setText(String.format(Locale.US, "%s%s",
                    getString(Rstring.diff_age()),
                    GnssPosition.getInstance().getDiffAge()));
        } else {
            rtkDiffAgeText.setVisibility(View.GONE);
        }
        // Satellite text shows solved over tracked satellites, for example 18 and 24 give the
        // satellite label followed by 18/24.
        rtkSatelliteText.setVisibility(View.VISIBLE);
        rtkSatelliteText.setText(String.format(Locale.US, "%s %s/%s",
                getString(Rstring.satellite()),
                GnssPosition.getInstance().getSatSolutionNum(),
                GnssPosition.getInstance().getSatTrackNum()));
        // For phone location the station type, battery and satellite views are hidden, overriding
        // the satellite view shown just above.
        if (Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_PHONE_LOCATION) {
            rtkStationTypeText.setVisibility(View.GONE);
            rtkBatteryText.setVisibility(View.GONE);
            rtkSatelliteText.setVisibility(View.GONE);
        } else {
            // A second battery level of 0 or more gives two values, for example 80|65; otherwise a
            // first level of 0 or more gives 80%, and a negative first level hides the view.
            if (Gnss.getInstance().getDevice().getPowerLevel2() >= 0) {
                rtkBatteryText.setVisibility(View.VISIBLE);
                rtkBatteryText.setText(String.format(Locale.US, "%s %s|%s",
                        getString(Rstring.battery()),
                        Gnss.getInstance().getDevice().getPowerLevel(),
                        Gnss.getInstance().getDevice().getPowerLevel2()));
            } else {
                if (Gnss.getInstance().getDevice().getPowerLevel() < 0) {
                    rtkBatteryText.setVisibility(View.GONE);
                } else {
                    rtkBatteryText.setVisibility(View.VISIBLE);
                    rtkBatteryText.setText(String.format(Locale.US, "%s %s%%",
                            getString(Rstring.battery()),
                            Gnss.getInstance().getDevice().getPowerLevel()));
                }
            }
            String deviceWorkModeTip;
            // Base, phone and emulator modes have their own labels; every other work mode is shown
            // as rover.
            switch (Gnss.getInstance().getDevice().getWorkMode()) {
                case BASE:
                    deviceWorkModeTip = getString(R.string.rtk_base_station_simple);
                    break;
                case PHONE:
                    deviceWorkModeTip = getString(R.string.rtk_phone_station_simple);
                    break;
                case EMULATOR:
                    deviceWorkModeTip = getString(R.string.rtk_emulator_station_simple);
                    break;
                default:
                    deviceWorkModeTip = getString(R.string.rtk_rover_station_simple);
                    break;
            }
            // An empty label hides the station type view instead of showing blank text.
            if (StringUtils.isEmpty(deviceWorkModeTip)) {
                rtkStationTypeText.setVisibility(View.GONE);
            } else {
                rtkStationTypeText.setVisibility(View.VISIBLE);
                rtkStationTypeText.setText(deviceWorkModeTip);
            }
        }
        // Uses the same type-to-icon mapping as onCreateOptionsMenu: 4 fixed, 5 float, anything
        // else single.
        switch (GnssPosition.getInstance().getPosType()) {
            case 4:
                MenuItemHelper.updateMenuItem(this, rtkStatusMenuItem, R.mipmap.icon_rtk_status_fixed, GnssPosition.getInstance().getSolutionState());
                break;
            case 5:
                MenuItemHelper.updateMenuItem(this, rtkStatusMenuItem, R.mipmap.icon_rtk_status_float, GnssPosition.getInstance().getSolutionState());
                break;
            default:
                MenuItemHelper.updateMenuItem(this, rtkStatusMenuItem, R.mipmap.icon_rtk_status_single, GnssPosition.getInstance().getSolutionState());
                break;
        }
        // The subclass redraws its position views before the WGS84 BLH is read and passed to
        // onBlhUpdated.
        updatePositionViews();
        Blh wgs84Blh = GnssPosition.getInstance().getWgs84Blh();
        GnssPosition.getInstance().getOriginalBlh();
        GnssPosition.getInstance().getXyz();
        GnssPosition.getInstance().isTiltEnable();

        onBlhUpdated(wgs84Blh);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceConnectSuccessEvent event) {
        if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_RTK) {
            rtkStatusLayout.setVisibility(View.VISIBLE);
            tsStatusLayout.setVisibility(View.GONE);
        } else {
            tsStatusLayout.setVisibility(View.VISIBLE);
            rtkStatusLayout.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkShowStatusEvent event) {
        // Shows the RTK bar and hides the total-station bar, for RTK devices only.
        if (Device.getInstance().deviceType != DeviceTypeEnum.DEVICE_TYPE_RTK) {
            return;
        }
        rtkStatusLayout.setVisibility(View.VISIBLE);
        tsStatusLayout.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkHideStatusEvent event) {
        // Only the RTK bar is hidden; the total-station bar is left as it is.
        if (Device.getInstance().deviceType != DeviceTypeEnum.DEVICE_TYPE_RTK) {
            return;
        }
        rtkStatusLayout.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkShowTiltCalibrationEvent event) {
        if (Device.getInstance().deviceType != DeviceTypeEnum.DEVICE_TYPE_RTK) {
            return;
        }
        if (!Gnss.getInstance().getDevice().isTiltOpen()
                || !AppUtil.isForeground(Utils.getApp(), getLocalClassName())) {
            return;
        }
        // Created once and kept in the field; later events reuse it and only change its message.
        if (tiltCalibrationDialog == null) {
            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(BaseSurveyActivity.this);
            dialogBuilder.titleText.setText(Rstring.tilt_measurement_initialization());
            dialogBuilder.titleText.setVisibility(View.VISIBLE);
            dialogBuilder = dialogBuilder.setGifResource(R.mipmap.tilt_calibration);
            dialogBuilder.leftButton.setText(Rstring.close_tilt());
            // The left button closes tilt on the receiver through TiltCloseClickListener, and the
            // left button's click is routed through CancelClickListener with this builder.
            dialogBuilder.leftClickListener = new TiltCloseClickListener();
            // only the close-tilt button is offered
            dialogBuilder.rightButton.setVisibility(View.GONE);
            dialogBuilder.divider.setVisibility(View.GONE);
            // The back-reference from dialog to builder is what lets the code below reach
            // messageText from the stored dialog.
            dialogBuilder.dialog.builder = dialogBuilder;
            dialogBuilder.leftButton.setOnClickListener(new CancelClickListener(dialogBuilder));
            dialogBuilder.rightButton.setOnClickListener(new DismissClickListener(dialogBuilder));
            dialogBuilder.dialog.setContentView(dialogBuilder.contentView);
            // Back can cancel the dialog, but touching outside it cannot.
            dialogBuilder.dialog.setCancelable(true);
            dialogBuilder.dialog.setCanceledOnTouchOutside(false);
            tiltCalibrationDialog = dialogBuilder.dialog;
        }
        CustomDialog.Builder dialogBuilder = tiltCalibrationDialog.builder;
        // The message is updated on every event, even while the dialog is already showing.
        dialogBuilder.messageText.setText(event.getMsg());
        // onMeasureError runs only when the dialog goes from hidden to shown, so repeated
        // calibration events while it is open do not repeat it.
        if (!tiltCalibrationDialog.isShowing()) {
            tiltCalibrationDialog.show();
            String text = getString(Rstring.tilt_please_initialize());
            onMeasureError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkDismissTiltCalibrationEvent event) {
        // Does nothing unless the device is RTK and the calibration dialog exists and is showing.
        if (Device.getInstance().deviceType != DeviceTypeEnum.DEVICE_TYPE_RTK) {
            return;
        }
        if (tiltCalibrationDialog == null || !tiltCalibrationDialog.isShowing()) {
            return;
        }
        tiltCalibrationDialog.dismiss();
        // After dismissal, onMeasureError is called only if tilt is still open on the device.
        if (Gnss.getInstance().getDevice().isTiltOpen()) {
            String text = getString(Rstring.tilt_is_normal());
            onMeasureError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsHrChangedEvent event) {
        if (prismHeightMenuItem != null) {
            MenuItemHelper.updateMenuItem(BaseSurveyActivity.this, prismHeightMenuItem, R.mipmap.icon_prism_height, Util.formatDouble2String(TsConfig.getInstance().getHr()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsChangeReflectorEvent event) {
        switch (TsConfig.getInstance().getReflectorType()) {
            case REFLECTOR_SHEET:
                MenuItemHelper.updateMenuItem(this, edmSettingMenuItem, R.mipmap.icon_edm_sheet, "EDM");
                break;
            case REFLECTOR_LESS:
                MenuItemHelper.updateMenuItem(this, edmSettingMenuItem, R.mipmap.icon_edm_np, "EDM");
                break;
            default:
                MenuItemHelper.updateMenuItem(this, edmSettingMenuItem, R.mipmap.icon_edm_prism, "EDM");
                break;
        }
        if (prismHeightMenuItem != null) {
            MenuItemHelper.updateMenuItem(BaseSurveyActivity.this, prismHeightMenuItem, R.mipmap.icon_prism_height, Util.formatDouble2String(TsConfig.getInstance().getHr()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsUpdateHaVaEvent event) {
        // Both angle views are made visible before their text is set.
        tsHorAngleText.setVisibility(View.VISIBLE);
        tsVerAngleText.setVisibility(View.VISIBLE);

        // A negative horizontal or vertical angle is shown as the tilt-over label after the H or V
        // prefix instead of a converted radian value.
        if (BradeLio.getInstance().getOriginalHa() >= 0) {
            tsHorAngleText.setText(TextBuilder.start("H ")
                    .append(Util.radianToDmsString(BradeLio.getInstance().getOriginalHa(), 0, true))
                    .toString());
        } else {
            tsHorAngleText.setText(TextBuilder.start("H ")
                    .append(getString(Rstring.tilt_over()))
                    .toString());
        }

        if (BradeLio.getInstance().getOriginalVa() >= 0) {
            tsVerAngleText.setText(TextBuilder.start("V ")
                    .append(Util.radianToDmsString(BradeLio.getInstance().getOriginalVa(), 0, true))
                    .toString());
        } else {
            tsVerAngleText.setText(TextBuilder.start("V ")
                    .append(getString(Rstring.tilt_over()))
                    .toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsMeasureCoordEvent event) {
        // Each axis is formatted with AppConfig.instance.notNumber() and parsed back, so the
        // subclass receives values rounded by that format; any failure in this step shows a short
        // toast and skips onCoordinateMeasured.
        if (event.getTarget() != null) {
            try {
                String xr = Util.formatDouble2String(event.getTarget().getX(), AppConfig.instance.notNumber());
                String yr = Util.formatDouble2String(event.getTarget().getY(), AppConfig.instance.notNumber());
                String zr = Util.formatDouble2String(event.getTarget().getZ(), AppConfig.instance.notNumber());
                double x = Double.parseDouble(xr);
                double y = Double.parseDouble(yr);
                double z = Double.parseDouble(zr);
                onCoordinateMeasured(new Coordinate(x, y, z));
            } catch (Exception e) {
                ToastUtils.showShort("坐标前缀异常");
                e.printStackTrace();
            }
        }
        // One event can carry both a target and an exception, so both blocks may run; the
        // exception shows a long toast of description and original text, then onMeasureError.
        if (event.getException() != null) {
            ToastUtils.showLong(event.getException().getDescription() + "\n" + event.getException().getOriginal());
            String message = event.getException().getDescription();
            onMeasureError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsUpdateBatteryEvent event) {
        // A negative first level hides the view; otherwise, for example, levels 80 and 65 read as
        // the battery label followed by 80%|65%, and a negative second level leaves just 80%.
        if (BradeLio.getInstance().getPowerLevel() >= 0) {
            tsBatteryText.setVisibility(View.VISIBLE);
            StringBuffer batteryText = new StringBuffer();
            batteryText.append(BradeLio.getInstance().getPowerLevel() + "%");
            if (BradeLio.getInstance().getPowerLevel2() >= 0) {
                batteryText.append(TextBuilder.start("|")
                        .append(BradeLio.getInstance().getPowerLevel2())
                        .append("%")
                        .toString());
            }
            tsBatteryText.setText(getString(Rstring.battery()) + " " + batteryText.toString());
        } else {
            tsBatteryText.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsMeasureSdAngleEvent event) {
        // On success all four readings are shown, with SD and HD at 3 decimals; on failure the
        // previous readings stay on screen while a toast and onMeasureError report it.
        if (event.getException() == null) {
            tsHorAngleText.setVisibility(View.VISIBLE);
            tsVerAngleText.setVisibility(View.VISIBLE);
            tsSlopeDistanceText.setVisibility(View.VISIBLE);
            tsHorDistanceText.setVisibility(View.VISIBLE);
            tsHorAngleText.setText(TextBuilder.start("H ")
                    .append(Util.radianToDmsString(event.getOriginalHa(), 0, true))
                    .toString());
            tsVerAngleText.setText(TextBuilder.start("V ")
                    .append(Util.radianToDmsString(event.getOriginalVa(), 0, true))
                    .toString());
            tsSlopeDistanceText.setText(TextBuilder.start("SD ")
                    .append(Util.formatDouble2String(event.getSd(), 3))
                    .toString());
            tsHorDistanceText.setText(TextBuilder.start("HD ")
                    .append(Util.formatDouble2String(event.getHd(), 3))
                    .toString());
        } else {
            ToastUtils.showLong(event.getException().getDescription() + "\n" + event.getException().getOriginal());
            String message = event.getException().getDescription();
            onMeasureError();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The subclass refreshes device state each time the activity leaves the foreground.
        refreshDeviceState();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Keep-screen-on follows the boolean key_is_wake_lock in the default shared preferences,
        // false when absent, and is applied or cleared on every resume.
        boolean keepScreenOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("key_is_wake_lock", false);
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // For total stations, posting these two events makes this activity's own handlers refresh
        // the battery text, EDM icon and prism height; any other registered subscribers receive
        // them too.
        if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS) {
            EventBus.getDefault().post(new TsUpdateBatteryEvent());
            EventBus.getDefault().post(new TsChangeReflectorEvent());
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                onVolumeUp();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                onVolumeDown();
                break;
            case 220:
                if (PropertiesGet.getModel() != null) {
                    if (PropertiesGet.getModel().startsWith("iHand")) {

                    } else if (PropertiesGet.getModel().startsWith("Q3")) {

                    } else if (PropertiesGet.getModel().startsWith("SN50")) {

                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public abstract void onVolumeUp();

    public abstract void onVolumeDown();

    /**
     * Static accessors for handler classes that hold the activity, reading or writing the working
     * EDM fields set up when the dialog opens.
     */
    public static ReflectorTypeEnum getReflectorType2(BaseSurveyActivity activity) {
        return activity.reflectorType;
    }

    public static void setMeasureMode(BaseSurveyActivity activity, MeasureModeEnum measureMode) {
        activity.measureMode = measureMode;
    }

    public static MeasureModeEnum getMeasureMode(BaseSurveyActivity activity) {
        return activity.measureMode;
    }

    public static PrismTypeEnum getPrismType2(BaseSurveyActivity activity) {
        return activity.prismType;
    }

}
