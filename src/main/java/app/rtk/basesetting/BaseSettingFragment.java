/*
 * Edits one base-station receiver configuration. onCreate takes a GnssConfig from the manager's
 * base list, or creates a new one, and checks each stored choice against what the receiver reports
 * as available. onCreateView and updateViews then show or hide rows according to the data link,
 * network mode, protocol and support flags. Each click handler changes one selection field and
 * redraws. saveConfig parses the rows back into the config, validates them, appends a new config
 * and persists it through saveBase. An event handler offers navigation once the receiver commands
 * have been sent.
 */
package app.rtk.basesetting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.AppConfig;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.GridEnum;
import com.solravo.coordlib.enums.HFittingEnum;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.device.Device;
import com.solravo.metrefoot.DistanceConverter;
import com.solravo.rtk.config.GnssConfig;
import com.solravo.rtk.config.GnssConfigManager;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.ApnOperatorEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.ChannelSpacingEnum;
import com.solravo.rtk.enums.CoordinateTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DelayStartupEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.ExtRadioBaudEnum;
import com.solravo.rtk.enums.GsmBandEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.PdopThresholdEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCmdSendOverEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.sdk.R;
import com.solravo.utils.AppUtil;
import com.solravo.utils.IdUtils;
import com.solravo.utils.SoftKeyUtils;
import com.solravo.utils.Util;
import com.leon.lib.settingview.LSettingItem;

import device.ui.Rstring;

import app.codec2.CoordinateConverter;
import app.codec2.CoordinateUtils;
import app.gnss.config.GnssConfigApplier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment relies on Android's call order. onCreate fills gnssConfig and every selection
 * field, onCreateView reads them to fill the rows, and onActivityCreated attaches click handlers
 * once the rows exist. Selection fields such as dataLinkMode hold the working choice, and
 * saveConfig copies them into gnssConfig. The apnAuto and longitude/east handlers are the
 * exception, because they write to gnssConfig directly.
 */
public class BaseSettingFragment extends Fragment {
    /**
     * Gets focus at the start of saveConfig, which moves focus away from whichever row is being
     * edited before the row texts are read.
     */
    public EditText focusEditText;
    /**
     * The config being edited. It is either the entry at gnssConfigIndex in the manager's base
     * list or a new BASE work-mode config made in onCreate, so it is set once onCreate returns.
     */
    public GnssConfig gnssConfig;
    /**
     * Position in GnssConfigManager's base list, read from the activity intent. -1 or any
     * out-of-range value means a new config. saveConfig moves it to the appended entry's index
     * after adding.
     */
    public int gnssConfigIndex = -1;
    /**
     * Feature switches, all true by default. onCreate overrides each one from the fragment
     * arguments when its key is present. A false value hides the matching row or layout, and for
     * some switches it also stops saveConfig from writing that setting.
     */
    public boolean supportRadioFrequency = true;
    public boolean supportRadioInterval = true;
    public boolean supportRadioForeCorrect = true;
    public boolean supportRadioPowerMode = true;
    public boolean supportAutoStart = true;
    public boolean supportEnablePpk = true;
    public boolean supportAutoConnect = true;
    public boolean supportPdopThreshold = true;
    public boolean supportApnSetting = true;
    public boolean supportGsmBand = true;
    public boolean supportSatelliteSystem = true;
    public boolean supportExtRadioBaud = true;
    public boolean supportDelayStart = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_rtk_base_setting, container, false);

        // Bound here so saveConfig can give it focus before reading the rows.
        focusEditText = view.findViewById(R.id.activity_base_setting_et_0);

        ScrollView scrollView = view.findViewById(R.id.activity_base_setting_scrollview);//滑动主内容界面
        configName = view.findViewById(R.id.activity_base_setting_item_config_name);
        positionType = view.findViewById(R.id.activity_base_setting_item_position_type);
        coordinateType = view.findViewById(R.id.activity_base_setting_item_coordinate_type);
        baseId = view.findViewById(R.id.activity_base_setting_item_base_id);
        latOrNorth = view.findViewById(R.id.activity_base_setting_item_base_lat_or_north);
        lonOrEast = view.findViewById(R.id.activity_base_setting_item_base_lon_or_east);
        altOrHeight = view.findViewById(R.id.activity_base_setting_item_base_alt_or_height);
        antennaMeasureMode = view.findViewById(R.id.activity_base_setting_item_base_antenna_measure_mode);
        antennaHeight = view.findViewById(R.id.activity_base_setting_item_base_antenna_height);
        differentialType = view.findViewById(R.id.activity_base_setting_item_differential_type);
        elevationMask = view.findViewById(R.id.activity_base_setting_item_elevation_mask);
        pdopThreshold = view.findViewById(R.id.activity_base_setting_item_pdop_threshold);
        delayStartup = view.findViewById(R.id.activity_base_setting_item_delay_startup);
        autoStart = view.findViewById(R.id.activity_base_setting_item_auto_start);
        enablePpk = view.findViewById(R.id.activity_base_setting_item_enable_ppk);
        datalink = view.findViewById(R.id.activity_base_setting_item_datalink);
        connectionMode = view.findViewById(R.id.layout_rtk_base_setting_item_connection_option_connection_mode);

        //接入apn
        apnAuto = view.findViewById(R.id.layout_rtk_setting_item_apn_auto);
        apnOperator = view.findViewById(R.id.layout_rtk_setting_item_apn_operator);
        apnName = view.findViewById(R.id.layout_rtk_setting_item_apn_name);
        apnUser = view.findViewById(R.id.layout_rtk_setting_item_apn_user);
        apnPassword = view.findViewById(R.id.layout_rtk_setting_item_apn_password);
        //外置数传电台baud rate
        externalRadioBaudRate = view.findViewById(R.id.activity_rtk_setting_item_external_radio_baud_rate);
        //内置数传电台
        builtInRadioChannel = view.findViewById(R.id.layout_rtk_setting_item_built_in_radio_channel);
        builtInRadioFrequency = view.findViewById(R.id.layout_rtk_setting_item_built_in_radio_frequency);
        builtInRadioProtocol = view.findViewById(R.id.layout_rtk_setting_item_built_in_radio_protocol);
        builtInRadioInterval = view.findViewById(R.id.layout_rtk_setting_item_built_in_radio_interval);
        builtInRadioPowerMode = view.findViewById(R.id.layout_rtk_setting_item_built_in_radio_power_mode);
        builtInRadioForeCorrect = view.findViewById(R.id.layout_rtk_setting_item_built_in_radio_fore_correct);
        //ntrip cors
        ntripCorsIp = view.findViewById(R.id.layout_rtk_base_setting_item_network_ntrip_cors_ip);
        ntripCorsPort = view.findViewById(R.id.layout_rtk_base_setting_item_network_ntrip_cors_port);
        ntripCorsMount = view.findViewById(R.id.layout_rtk_base_setting_item_network_ntrip_cors_mount);
        ntripCorsUser = view.findViewById(R.id.layout_rtk_base_setting_item_network_ntrip_cors_user);
        ntripCorsPassword = view.findViewById(R.id.layout_rtk_base_setting_item_network_ntrip_cors_password);
        //server machine
        baseSnCorsProviderItem = view.findViewById(R.id.layout_rtk_setting_item_network_base_sn_cors_provider);
        baseSnItem = view.findViewById(R.id.layout_rtk_setting_item_network_base_sn);
        // Hidden here and again in the DUAL branch of updateViews; nothing in this class makes it
        // visible.
        baseSnItem.setVisibility(View.GONE);//不要显示
        //自动连接
        autoConnectNetwork = view.findViewById(R.id.layout_rtk_base_setting_item_connection_option_auto_connect_network);
        //网络制式
        networkGsmBand = view.findViewById(R.id.layout_rtk_base_setting_item_connection_option_network_gsm_band);
        //卫星系统选择
        useGps = view.findViewById(R.id.layout_rtk_setting_item_satellite_system_use_gps);
        useGlonass = view.findViewById(R.id.layout_rtk_setting_item_satellite_system_use_glonass);
        useBeidou = view.findViewById(R.id.layout_rtk_setting_item_satellite_system_use_beidou);
        useGalileo = view.findViewById(R.id.layout_rtk_setting_item_satellite_system_use_galileo);
        useQzss = view.findViewById(R.id.layout_rtk_setting_item_satellite_system_use_qzss);
        useSbas = view.findViewById(R.id.layout_rtk_setting_item_satellite_system_use_sbas);
        //layout
        connectionOptionLayout = view.findViewById(R.id.layout_rtk_base_setting_connection_option);
        apnLayout = view.findViewById(R.id.layout_rtk_setting_apn);
        builtInRadioLayout = view.findViewById(R.id.layout_rtk_setting_built_in_radio);
        externalRadioLayout = view.findViewById(R.id.layout_rtk_setting_external_radio);
        ntripCorsLayout = view.findViewById(R.id.layout_rtk_base_setting_network_ntrip_cors);
        baseSnLayout = view.findViewById(R.id.layout_rtk_setting_network_base_sn);
        View satelliteSystem = view.findViewById(R.id.layout_rtk_setting_satellite_system);
        // The six constellation toggles are filled from gnssConfig, which onCreate must already
        // have set. When the section is hidden, the toggles are not filled, yet saveConfig still
        // writes each toggle's a() result back to the config.
        if (supportSatelliteSystem) {
            satelliteSystem.setVisibility(View.VISIBLE);
            useGps.setChecked(gnssConfig.getGps().isGpsEnable());
            useGlonass.setChecked(gnssConfig.getGps().isGlonassEnable());
            useBeidou.setChecked(gnssConfig.getGps().isBeidouEnable());
            useGalileo.setChecked(gnssConfig.getGps().isGalileoEnable());
            useQzss.setChecked(gnssConfig.getGps().isQzssEnable());
            useSbas.setChecked(gnssConfig.getGps().isSbasEnable());
        } else {
            satelliteSystem.setVisibility(View.GONE);
        }

        // Preset configs get their data link and connection mode rows disabled; every other row
        // stays editable.
        if (gnssConfig.isPreset()) {
            datalink.setEnabled(false);
            connectionMode.setEnabled(false);
        }
        // The name row starts with the stored name; saveConfig trims it and refuses an empty one.
        configName.setRightText(gnssConfig.getName());
        baseId.setRightText(gnssConfig.getGps().getBase().getSiteId());
        if (supportAutoStart) {
            autoStart.setVisibility(View.VISIBLE);
            autoStart.setChecked(gnssConfig.getGps().getBase().isAutoBase());
        } else {
            autoStart.setVisibility(View.GONE);
        }
        // Writes the stored metres value. When the position type is FIX, updateBasePositionViews
        // replaces it with the value in the user's distance unit. That is the unit saveConfig
        // converts back from, and saveConfig reads this row only for FIX.
        antennaHeight.setRightText(Util.formatDouble2String(gnssConfig.getGps().getBase().getAntennaHeight()));
        // Base position rows come first because they set labels and visibility; updateViews then
        // fills the remaining rows from the selection fields.
        updateBasePositionViews();
        updateViews();
        return view;
    }

    /**
     * Fills the latitude/north, longitude/east and height rows. These rows, along with the
     * coordinate type and antenna rows, are visible only when the position type is FIX. Projected
     * values come from the stored X, Y and Z in metres and are shown in the app's distance unit;
     * geodetic values come from the stored degrees and height. Called at view creation and after a
     * change of position type, coordinate type or captured position.
     */
    public final void updateBasePositionViews() {
        // Projected labels carry the unit suffix because the numbers below are in that unit, and
        // saveConfig converts them back with convertToMetre.
        if (coordinateTypeValue == CoordinateTypeEnum.PROJECTION) {
            latOrNorth.setLeftText(getString(Rstring.coordinate_north()) + "("
                    + DistanceConverter.distanceUnitString() + ")");
            lonOrEast.setLeftText(getString(Rstring.coordinate_east()) + "("
                    + DistanceConverter.distanceUnitString() + ")");
            altOrHeight.setLeftText(getString(Rstring.coordinate_height()) + "("
                    + DistanceConverter.distanceUnitString() + ")");
            latOrNorth.setRightText(Util.formatDouble2String(DistanceConverter.convertFromMetre(AppConfig.instance.distanceUnit, gnssConfig.getGps().getBase().getX())));
            lonOrEast.setRightText(Util.formatDouble2String(DistanceConverter.convertFromMetre(AppConfig.instance.distanceUnit, gnssConfig.getGps().getBase().getY())));
            altOrHeight.setRightText(Util.formatDouble2String(DistanceConverter.convertFromMetre(AppConfig.instance.distanceUnit, gnssConfig.getGps().getBase().getZ())));
        } else {
            latOrNorth.setLeftText(getString(Rstring.latitude()));
            lonOrEast.setLeftText(getString(Rstring.longitude()));
            altOrHeight.setLeftText(getString(Rstring.geodetic_height()));
            // Stored latitude and longitude are degrees and are converted to radians for the
            // formatter. saveConfig reverses this with dmsStringToRadian followed by toDegrees.
            latOrNorth.setRightText(Util.radianToDmsDoubleString(Math.toRadians(gnssConfig.getGps().getBase().getLat()), 6, false));
            lonOrEast.setRightText(Util.radianToDmsDoubleString(Math.toRadians(gnssConfig.getGps().getBase().getLon()), 6, false));
            // Geodetic height is shown as stored, with no unit conversion, and saveConfig parses
            // it back the same way.
            altOrHeight.setRightText(Util.formatDouble2String(gnssConfig.getGps().getBase().getHeight()));
        }

        // Any type other than FIX hides all these rows, and saveConfig then leaves the stored
        // coordinates, measure mode and antenna height untouched.
        if (basePositionType == BasePositionTypeEnum.FIX) {
            coordinateType.setVisibility(View.VISIBLE);
            latOrNorth.setVisibility(View.VISIBLE);
            lonOrEast.setVisibility(View.VISIBLE);
            altOrHeight.setVisibility(View.VISIBLE);
            antennaMeasureMode.setVisibility(View.VISIBLE);
            antennaHeight.setVisibility(View.VISIBLE);


            // The measure mode name is also set by updateViews. Setting it here keeps the row
            // current when only this method runs.
            antennaMeasureMode.setRightText(antMeasureMode.getName());
            antennaHeight.setLeftText(getString(Rstring.antenna_height()) + "("
                    + DistanceConverter.distanceUnitString() + ")");
            // Antenna height is stored in metres and shown in the distance unit chosen in
            // AppConfig. For example, a stored 2.0 is shown as convertFromMetre of 2.0 in that
            // unit.
            antennaHeight.setRightText(Util.formatDouble2String(DistanceConverter.convertFromMetre(AppConfig.instance.distanceUnit, gnssConfig.getGps().getBase().getAntennaHeight())));
        } else {
            coordinateType.setVisibility(View.GONE);
            latOrNorth.setVisibility(View.GONE);
            lonOrEast.setVisibility(View.GONE);
            altOrHeight.setVisibility(View.GONE);
            antennaMeasureMode.setVisibility(View.GONE);
            antennaHeight.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the rows from the selection fields and gnssConfig, and decides which sections are
     * visible. NONE hides every section. EXTEND may show the external radio. NETWORK shows
     * connection and APN options. UHF shows the built-in radio. DUAL shows the external radio and
     * the network options together. Every handler calls this after a change, so visibility must be
     * recomputed from current state here rather than adjusted piecemeal.
     */
    public final void updateViews() {
        positionType.setRightText(basePositionType.getName());
        coordinateType.setRightText(coordinateTypeValue.getName());
        antennaMeasureMode.setRightText(antMeasureMode.getName());
        differentialType.setRightText(diffMode.getName());
        elevationMask.setRightText(eleMaskValue.getName());
        // Rows for options the instrument lacks are hidden by their support flag instead of
        // showing a value.
        if (supportPdopThreshold) {
            pdopThreshold.setVisibility(View.VISIBLE);
            pdopThreshold.setRightText(pdopThresholdValue.getName());
        } else {
            pdopThreshold.setVisibility(View.GONE);
        }
        if (supportDelayStart) {
            delayStartup.setVisibility(View.VISIBLE);
            delayStartup.setRightText(delayStartupValue.getName());
        } else {
            delayStartup.setVisibility(View.GONE);
        }
        // PPK recording is read straight from gnssConfig's RTK settings; there is no separate
        // selection field for it.
        if (supportEnablePpk) {
            enablePpk.setVisibility(View.VISIBLE);
            enablePpk.setChecked(gnssConfig.getDevice().getRtk().isRecordRaw());
        } else {
            enablePpk.setVisibility(View.GONE);
        }
        // The data link row always shows the chosen mode; the switch below handles the sections
        // that belong to it.
        datalink.setRightText(dataLinkMode.getName());

        // An unknown data link falls to default, which changes no section visibility.
        switch (dataLinkMode) {
            case NONE:
                externalRadioLayout.setVisibility(View.GONE);
                connectionOptionLayout.setVisibility(View.GONE);
                apnLayout.setVisibility(View.GONE);
                builtInRadioLayout.setVisibility(View.GONE);
                baseSnLayout.setVisibility(View.GONE);
                ntripCorsLayout.setVisibility(View.GONE);
                break;
            case EXTEND:
                // The EXTEND baud row is shown only when supported. Its text is still refreshed,
                // so it is current if the layout becomes visible.
                if (supportExtRadioBaud) {
                    externalRadioLayout.setVisibility(View.VISIBLE);
                } else {
                    externalRadioLayout.setVisibility(View.GONE);
                }
                connectionOptionLayout.setVisibility(View.GONE);
                apnLayout.setVisibility(View.GONE);
                builtInRadioLayout.setVisibility(View.GONE);
                baseSnLayout.setVisibility(View.GONE);
                ntripCorsLayout.setVisibility(View.GONE);
                externalRadioBaudRate.setRightText(extRadioBaud.getName());
                break;
            // In NETWORK mode the connection options are always shown and APN only when supported.
            // networkMode then chooses between the NTRIP and BASE_SN sublayouts.
            case NETWORK:
                externalRadioLayout.setVisibility(View.GONE);
                connectionOptionLayout.setVisibility(View.VISIBLE);
                builtInRadioLayout.setVisibility(View.GONE);
                if (supportGsmBand) {
                    networkGsmBand.setVisibility(View.VISIBLE);
                    networkGsmBand.setRightText(gsmBand.getName());
                } else {
                    networkGsmBand.setVisibility(View.GONE);
                }
                if (supportApnSetting) {
                    apnLayout.setVisibility(View.VISIBLE);
                    apnAuto.setChecked(gnssConfig.getNetwork().isApnAuto());
                    // With automatic APN, the operator and credential rows are hidden. Otherwise
                    // the operator row is shown, and whether credentials show depends on the
                    // operator.
                    if (gnssConfig.getNetwork().isApnAuto()) {
                        apnOperator.setVisibility(View.GONE);
                        apnName.setVisibility(View.GONE);
                        apnUser.setVisibility(View.GONE);
                        apnPassword.setVisibility(View.GONE);
                    } else {
                        apnOperator.setVisibility(View.VISIBLE);
                        apnOperator.setRightText(apnOperatorValue.getName());
                        // The three preset operators get their APN values from saveConfig, so
                        // their name, user and password rows stay hidden. Any other operator, such
                        // as CUSTOM, shows these rows filled from gnssConfig.
                        switch (apnOperatorValue) {
                            case CMCC:
                            case UNICOM:
                            case TELCOM:
                                apnName.setVisibility(View.GONE);
                                apnUser.setVisibility(View.GONE);
                                apnPassword.setVisibility(View.GONE);
                                break;
                            default:
                                apnName.setVisibility(View.VISIBLE);
                                apnUser.setVisibility(View.VISIBLE);
                                apnPassword.setVisibility(View.VISIBLE);
                                apnName.setRightText(gnssConfig.getNetwork().getApn());
                                apnUser.setRightText(gnssConfig.getNetwork().getApnUser());
                                apnPassword.setRightText(gnssConfig.getNetwork().getApnPass());
                                break;
                        }
                    }
                } else {
                    apnLayout.setVisibility(View.GONE);
                }
                // The auto-connect toggle shows the value stored in gnssConfig; saveConfig writes
                // it back only while the flag is set.
                if (supportAutoConnect) {
                    autoConnectNetwork.setVisibility(View.VISIBLE);
                    autoConnectNetwork.setChecked(gnssConfig.getNetwork().isAutoConnect());
                } else {
                    autoConnectNetwork.setVisibility(View.GONE);
                }
                connectionMode.setRightText(networkMode.getName());
                // The connection mode row shows the chosen mode whatever its sublayout, so modes
                // other than NTRIP and BASE_SN still display their name.
                switch (networkMode) {
                    case NTRIP:
                        baseSnLayout.setVisibility(View.GONE);
                        ntripCorsLayout.setVisibility(View.VISIBLE);
                        ntripCorsIp.setRightText(gnssConfig.getNetwork().getAddr());
                        ntripCorsPort.setRightText(Integer.toString(gnssConfig.getNetwork().getPort()));
                        // An empty stored mount point displays the device serial instead.
                        // saveConfig saves whatever the row shows, so the serial becomes the mount
                        // point unless the user edits it.
                        if (StringUtils.isEmpty(gnssConfig.getNetwork().getMountPoint())) {
                            ntripCorsMount.setRightText(Gnss.getInstance().getDevice().getInfo().getSerial());
                        } else {
                            ntripCorsMount.setRightText(gnssConfig.getNetwork().getMountPoint());
                        }
                        ntripCorsUser.setRightText(gnssConfig.getNetwork().getMountPointUser());
                        ntripCorsPassword.setRightText(gnssConfig.getNetwork().getMountPointUserPass());
                        break;
                    // BASE_SN shows only the provider row. Address, port and mount point are
                    // derived from the provider and the serial at save time.
                    case BASE_SN:
                        baseSnLayout.setVisibility(View.VISIBLE);
                        ntripCorsLayout.setVisibility(View.GONE);
                        baseSnCorsProviderItem.setRightText(baseSnCorsProviderValue.getName());
                        break;
                    // Any other network mode leaves the NTRIP and BASE_SN layouts as they were.
                    default:
                        break;
                }
                break;
            // In UHF mode only the built-in radio section is visible. Its rows depend on the
            // receiver's channel, protocol and power lists.
            case UHF:
                externalRadioLayout.setVisibility(View.GONE);
                connectionOptionLayout.setVisibility(View.GONE);
                apnLayout.setVisibility(View.GONE);
                builtInRadioLayout.setVisibility(View.VISIBLE);
                baseSnLayout.setVisibility(View.GONE);
                ntripCorsLayout.setVisibility(View.GONE);

                builtInRadioChannel.setRightText(Integer.toString(radioChannel));
                // Only channel 8 makes the frequency row editable. For any other channel, input is
                // disabled and the row shows the frequency set when the channel was picked.
                if (radioChannel == 8) {
                    builtInRadioFrequency.setInputEnable(true);
                } else {
                    builtInRadioFrequency.setInputEnable(false);
                }
                if (supportRadioFrequency) {
                    builtInRadioFrequency.setVisibility(View.VISIBLE);
                    builtInRadioFrequency.setRightText(CoordinateUtils.formatDecimal(radioFrequency, 3));
                } else {
                    builtInRadioFrequency.setVisibility(View.GONE);
                }
                // With no channels from GnssConfigApplier, the channel row is hidden while the
                // frequency row follows its own flag.
                if (GnssConfigApplier.getFrequencyChannels().isEmpty()) {
                    builtInRadioChannel.setVisibility(View.GONE);
                } else {
                    builtInRadioChannel.setVisibility(View.VISIBLE);
                }
                // A receiver with no protocol list hides the protocol row. protocolMode then holds
                // the default chosen in onCreate.
                if (Gnss.getInstance().getRadio().getAvailableProtocolMode().isEmpty()) {
                    builtInRadioProtocol.setVisibility(View.GONE);
                } else {
                    builtInRadioProtocol.setVisibility(View.VISIBLE);
                    builtInRadioProtocol.setRightText(protocolMode.getName());
                }
                // Channel spacing is shown only for the SATEL protocol and only when its flag
                // allows; the error-correction row below follows the same rule.
                if (supportRadioInterval) {
                    if (protocolMode == ProtocolModeEnum.SATEL) {
                        builtInRadioInterval.setVisibility(View.VISIBLE);
                        builtInRadioInterval.setRightText(channelSpacing.getName());
                    } else {
                        builtInRadioInterval.setVisibility(View.GONE);
                    }
                } else {
                    builtInRadioInterval.setVisibility(View.GONE);
                }
                // The error-correction toggle is filled from gnssConfig's radio settings, not from
                // a selection field.
                if (supportRadioForeCorrect) {
                    if (protocolMode == ProtocolModeEnum.SATEL) {
                        builtInRadioForeCorrect.setVisibility(View.VISIBLE);
                        builtInRadioForeCorrect.setChecked(gnssConfig.getRadio().isFec());
                    } else {
                        builtInRadioForeCorrect.setVisibility(View.GONE);
                    }
                } else {
                    builtInRadioForeCorrect.setVisibility(View.GONE);
                }

                // Power mode is independent of protocol and depends only on its flag.
                if (supportRadioPowerMode) {
                    builtInRadioPowerMode.setVisibility(View.VISIBLE);
                    builtInRadioPowerMode.setRightText(powerMode.getName());
                } else {
                    builtInRadioPowerMode.setVisibility(View.GONE);
                }
                break;
            // DUAL combines the external radio baud with the network options, and the built-in
            // radio stays hidden.
            case DUAL:
                if (supportExtRadioBaud) {
                    externalRadioLayout.setVisibility(View.VISIBLE);
                } else {
                    externalRadioLayout.setVisibility(View.GONE);
                }
                connectionOptionLayout.setVisibility(View.VISIBLE);
                // apnLayout here follows only the flag. The rows inside it are set below with the
                // same rules as NETWORK.
                apnLayout.setVisibility(supportApnSetting ? View.VISIBLE : View.GONE);
                builtInRadioLayout.setVisibility(View.GONE);

                // The baud text is refreshed even when the external radio layout is hidden by its
                // flag.
                externalRadioBaudRate.setRightText(extRadioBaud.getName());

                if (supportGsmBand) {
                    networkGsmBand.setVisibility(View.VISIBLE);
                    networkGsmBand.setRightText(gsmBand.getName());
                } else {
                    networkGsmBand.setVisibility(View.GONE);
                }
                if (supportApnSetting) {
                    apnAuto.setChecked(gnssConfig.getNetwork().isApnAuto());
                    if (gnssConfig.getNetwork().isApnAuto()) {
                        apnOperator.setVisibility(View.GONE);
                        apnName.setVisibility(View.GONE);
                        apnUser.setVisibility(View.GONE);
                        apnPassword.setVisibility(View.GONE);
                    } else {
                        apnOperator.setVisibility(View.VISIBLE);
                        apnOperator.setRightText(apnOperatorValue.getName());
                        switch (apnOperatorValue) {
                            case CMCC:
                            case UNICOM:
                            case TELCOM:
                                apnName.setVisibility(View.GONE);
                                apnUser.setVisibility(View.GONE);
                                apnPassword.setVisibility(View.GONE);
                                break;
                            default:
                                apnName.setVisibility(View.VISIBLE);
                                apnUser.setVisibility(View.VISIBLE);
                                apnPassword.setVisibility(View.VISIBLE);
                                apnName.setRightText(gnssConfig.getNetwork().getApn());
                                apnUser.setRightText(gnssConfig.getNetwork().getApnUser());
                                apnPassword.setRightText(gnssConfig.getNetwork().getApnPass());
                                break;
                        }
                    }
                }
                if (supportAutoConnect) {
                    autoConnectNetwork.setVisibility(View.VISIBLE);
                    autoConnectNetwork.setChecked(gnssConfig.getNetwork().isAutoConnect());
                } else {
                    autoConnectNetwork.setVisibility(View.GONE);
                }
                connectionMode.setRightText(networkMode.getName());
                switch (networkMode) {
                    case NTRIP:
                        baseSnLayout.setVisibility(View.GONE);
                        ntripCorsLayout.setVisibility(View.VISIBLE);
                        ntripCorsIp.setRightText(gnssConfig.getNetwork().getAddr());
                        ntripCorsPort.setRightText(Integer.toString(gnssConfig.getNetwork().getPort()));
                        if (StringUtils.isEmpty(gnssConfig.getNetwork().getMountPoint())) {
                            ntripCorsMount.setRightText(Gnss.getInstance().getDevice().getInfo().getSerial());
                        } else {
                            ntripCorsMount.setRightText(gnssConfig.getNetwork().getMountPoint());
                        }
                        ntripCorsUser.setRightText(gnssConfig.getNetwork().getMountPointUser());
                        ntripCorsPassword.setRightText(gnssConfig.getNetwork().getMountPointUserPass());
                        break;
                    case BASE_SN:
                        baseSnLayout.setVisibility(View.VISIBLE);
                        ntripCorsLayout.setVisibility(View.GONE);
                        // baseSnItem is hidden again so that the BASE_SN sublayout shows only the
                        // provider row.
                        baseSnItem.setVisibility(View.GONE);
                        baseSnCorsProviderItem.setRightText(baseSnCorsProviderValue.getName());
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Registers one click handler for each selectable row. Most open a single-choice dialog with
     * the current value preselected, store the picked entry in the matching selection field, and
     * call updateViews so dependent rows appear or hide at once. This runs after onCreateView, so
     * every row field is already bound.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        positionType.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // A one-element array lets the anonymous callback update the index, because
                // captured locals must be effectively final. indexOf returns -1 when the current
                // value is not in the receiver's list.
                final int[] indexArray = {Gnss.getInstance().getGps().getBase().getAvailablePosition().indexOf(basePositionType)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.startup_type())
                        .items(GnssConfigApplier.getBasePositionTypeNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                // The dialog lists GnssConfigApplier's names, but the value is
                                // taken from the receiver's available list by the same index. The
                                // two lists must therefore share order and length.
                                basePositionType = Gnss.getInstance().getGps().getBase().getAvailablePosition().get(indexArray[0]);
                                // Position type controls which base position rows are shown, so
                                // both redraw methods run.
                                updateBasePositionViews();
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });
        coordinateType.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // Only two types are offered, in a fixed order the switch relies on: index 0 is
                // PROJECTION and index 1 is GEODETIC.
                final List<CoordinateTypeEnum> coordinateTypes = Arrays.asList(CoordinateTypeEnum.PROJECTION, CoordinateTypeEnum.GEODETIC);
                final List<String> coordinateTypeStrings = new ArrayList<>();
                for (int i = 0; i < coordinateTypes.size(); i++) {
                    coordinateTypeStrings.add(coordinateTypes.get(i).getName());
                }

                int selected = coordinateTypes.indexOf(coordinateTypeValue);

                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.coordinate_type())
                        .items(coordinateTypeStrings)
                        .itemsCallbackSingleChoice(selected, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                switch (which) {
                                    default:
                                        break;
                                    case 0:
                                        // Projected input is accepted only when the device
                                        // coordinate system has a datum, grid or height fitting
                                        // other than NULL. For example, if all three are NULL and
                                        // the user picks PROJECTION, a toast appears and the value
                                        // becomes GEODETIC.
                                        if (Device.getInstance().getCoordinateSystem().datum != DatumEnum.NULL
                                                || Device.getInstance().getCoordinateSystem().grid != GridEnum.NULL
                                                || Device.getInstance().getCoordinateSystem().hFitting != HFittingEnum.NULL) {
                                            coordinateTypeValue = coordinateTypes.get(0);
                                        } else {
                                            ToastUtils.showLong(Rstring.can_not_use_project_coordinate_before_point_correct());
                                            coordinateTypeValue = coordinateTypes.get(1);
                                        }
                                        break;
                                    case 1:
                                        coordinateTypeValue = coordinateTypes.get(1);
                                        break;
                                }
                                // Both redraws run because a change of coordinate type changes the
                                // labels, the units and the stored fields shown.
                                updateBasePositionViews();
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });

        // The latitude/north row hides its right icon; the current-position capture is attached to
        // the longitude/east row.
        latOrNorth.setRightIconVisibility(View.INVISIBLE);
        // Clicking this row copies the receiver's current position into gnssConfig immediately, in
        // the form of the current coordinate type. The redraw then overwrites the three coordinate
        // rows with it, replacing anything typed.
        lonOrEast.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                if (coordinateTypeValue == CoordinateTypeEnum.PROJECTION) {
                    // Projected capture stores XYZ into X, Y and Z, the same fields the projected
                    // rows display.
                    Coordinate coordinate = GnssPosition.getInstance().getXyz();
                    gnssConfig.getGps().getBase().setX(coordinate.getX());
                    gnssConfig.getGps().getBase().setY(coordinate.getY());
                    gnssConfig.getGps().getBase().setZ(coordinate.getZ());
                } else {
                    // Geodetic capture stores the WGS84 latitude, longitude and altitude into the
                    // fields the geodetic rows display.
                    Blh blh = GnssPosition.getInstance().getWgs84Blh();
                    gnssConfig.getGps().getBase().setLat(blh.getLatitude());
                    gnssConfig.getGps().getBase().setLon(blh.getLongitude());
                    gnssConfig.getGps().getBase().setHeight(blh.getAltitude());
                }
                updateBasePositionViews();
                updateViews();
            }
        });
        antennaMeasureMode.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // The preselection comes from GnssConfigApplier.getAntMeasureModes.
                final int[] indexArray = {GnssConfigApplier.getAntMeasureModes().indexOf(antMeasureMode)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.antenna_measure_mode())
                        .items(GnssConfigApplier.getAntMeasureModeNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                // The pick indexes AntMeasureModeEnum.values(), so the dialog's
                                // name list must follow the enum's declaration order for the
                                // choice to map back.
                                antMeasureMode = Arrays.asList(AntMeasureModeEnum.values()).get(indexArray[0]);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });
        differentialType.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // Differential types are preselected from the receiver's available list, which
                // onCreate checked diffMode against.
                final int[] indexArray = {Gnss.getInstance().getGps().getBase().getAvailableDiffType().indexOf(diffMode)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.differential_format())
                        .items(GnssConfigApplier.getBaseDiffTypeNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                // The picked index is read from the same receiver list as the
                                // preselection, so the name list must match it entry for entry.
                                diffMode = Gnss.getInstance().getGps().getBase().getAvailableDiffType().get(indexArray[0]);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });
        elevationMask.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // Elevation masks are preselected from GnssConfigApplier's list.
                final int[] indexArray = {GnssConfigApplier.getEleMasks().indexOf(eleMaskValue)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.ele_mask())
                        .items(GnssConfigApplier.getEleMaskNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                // The picked index is read from EleMaskEnum.values(), so the names
                                // must be in enum order.
                                eleMaskValue = Arrays.asList(EleMaskEnum.values()).get(indexArray[0]);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });
        pdopThreshold.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // The PDOP preselection uses GnssConfigApplier's threshold list.
                final int[] indexArray = {GnssConfigApplier.getPdopThresholds().indexOf(pdopThresholdValue)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.pdop_threshold())
                        .items(GnssConfigApplier.getPdopThresholdNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                // The pick maps through PdopThresholdEnum.values() by position,
                                // which requires the name list to follow enum order.
                                pdopThresholdValue = Arrays.asList(PdopThresholdEnum.values()).get(indexArray[0]);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });
        delayStartup.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // The delay startup preselection uses GnssConfigApplier's list.
                final int[] indexArray = {GnssConfigApplier.getDelayStartups().indexOf(delayStartupValue)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.delay_startup())
                        .items(GnssConfigApplier.getDelayStartupNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                // The pick maps through DelayStartupEnum.values() by position.
                                delayStartupValue = Arrays.asList(DelayStartupEnum.values()).get(indexArray[0]);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });
        datalink.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // Data links are offered from the receiver's base list. A new choice only updates
                // dataLinkMode, and updateViews then switches the sections.
                final int[] indexArray = {Gnss.getInstance().getDevice().getBaseAvailableDataLink().indexOf(dataLinkMode)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.datalink())
                        .items(GnssConfigApplier.getBaseDataLinkNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                // The same receiver list supplies the value, so the name list from
                                // GnssConfigApplier must match it in order.
                                dataLinkMode = Gnss.getInstance().getDevice().getBaseAvailableDataLink().get(indexArray[0]);
                                updateViews();
                                return false;
                            }
                        })
                        .show();

            }
        });
        connectionMode.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // Network modes come from the receiver's base list. Changing the mode switches
                // between the NTRIP and BASE_SN sublayouts on redraw.
                final int[] indexArray = {Gnss.getInstance().getNetwork().getBaseAvailableNetworkMode().indexOf(networkMode)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.connection_mode())
                        .items(GnssConfigApplier.getBaseNetworkModeNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                networkMode = Gnss.getInstance().getNetwork().getBaseAvailableNetworkMode().get(indexArray[0]);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });

        networkGsmBand.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // The GSM band preselection uses GnssConfigApplier's list.
                final int[] indexArray = {GnssConfigApplier.getGsmBands().indexOf(gsmBand)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.network_gsm_band())
                        .items(GnssConfigApplier.getGsmBandNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                // The pick maps through GsmBandEnum.values() by position.
                                gsmBand = Arrays.asList(GsmBandEnum.values()).get(indexArray[0]);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });
        apnAuto.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // The APN toggle writes straight into gnssConfig rather than a selection field,
                // because updateViews reads isApnAuto from the config. saveConfig later writes the
                // flag again from the toggle.
                gnssConfig.getNetwork().setApnAuto(isChecked);
                updateViews();
            }
        });
        apnOperator.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // The operator is preselected from GnssConfigApplier's operator list.
                final int[] indexArray = {GnssConfigApplier.getApnOperators().indexOf(apnOperatorValue)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.operator())
                        .items(GnssConfigApplier.getApnOperatorNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                // The value comes from the same GnssConfigApplier list as the
                                // preselection, so the index maps back directly.
                                apnOperatorValue = GnssConfigApplier.getApnOperators().get(indexArray[0]);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });

        builtInRadioChannel.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // A channel not in the list preselects the first item instead of none.
                int selected = GnssConfigApplier.getFrequencyChannels().indexOf(radioChannel);
                if (selected < 0) {
                    selected = 0;
                }
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.radio_channel())
                        .items(GnssConfigApplier.getFrequencyChannels())
                        .itemsCallbackSingleChoice(selected, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Channel and frequency are read from two lists at the same index,
                                // so entry which of the channel list must match entry which of the
                                // receiver's frequency list. For example, which 2 gives the third
                                // channel and the third frequency.
                                radioChannel = GnssConfigApplier.getFrequencyChannels().get(which);
                                radioFrequency = Gnss.getInstance().getRadio().getAvailableFreqList().get(which);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });
        builtInRadioProtocol.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // No fallback is applied here. A protocol missing from the receiver list gives -1,
                // although onCreate normally keeps protocolMode inside that list.
                int selected = Gnss.getInstance().getRadio().getAvailableProtocolMode().indexOf(protocolMode);
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.protocol())
                        .items(GnssConfigApplier.getProtocolModeNames())
                        .itemsCallbackSingleChoice(selected, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // A protocol change can show or hide the SATEL-only rows, so the
                                // view is redrawn.
                                protocolMode = Gnss.getInstance().getRadio().getAvailableProtocolMode().get(which);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });
        builtInRadioPowerMode.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // Power modes are preselected from the receiver's available list, the same list
                // onCreate checked powerMode against.
                final int[] indexArray = {Gnss.getInstance().getRadio().getAvailablePowerMode().indexOf(powerMode)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.radio_power_mode())
                        .items(GnssConfigApplier.getPowerModeNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                // The value is read from the receiver list at the picked index.
                                powerMode = Gnss.getInstance().getRadio().getAvailablePowerMode().get(indexArray[0]);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });
        builtInRadioInterval.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // Channel spacings are preselected from GnssConfigApplier's list.
                final int[] indexArray = {GnssConfigApplier.getChannelSpacings().indexOf(channelSpacing)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.channel_spacing())
                        .items(GnssConfigApplier.getChannelSpacingNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                // The pick maps through ChannelSpacingEnum.values() by position.
                                channelSpacing = Arrays.asList(ChannelSpacingEnum.values()).get(indexArray[0]);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });
        //外置数传电台
        externalRadioBaudRate.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // The baud preselection uses GnssConfigApplier's list, while onCreate checks
                // extRadioBaud against the receiver's external list.
                final int[] indexArray = {GnssConfigApplier.getExtRadioBauds().indexOf(extRadioBaud)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.baud_rate())
                        .items(GnssConfigApplier.getExtRadioBaudNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                // The pick maps through ExtRadioBaudEnum.values() by position.
                                extRadioBaud = Arrays.asList(ExtRadioBaudEnum.values()).get(indexArray[0]);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });
        baseSnCorsProviderItem.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // Providers are preselected from the receiver network's provider list.
                final int[] indexArray = {Gnss.getInstance().getNetwork().getAvailableBaseSnCorsProvider().indexOf(baseSnCorsProviderValue)};
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.server_machine())
                        .items(GnssConfigApplier.getBaseSnCorsProviderNames())
                        .itemsCallbackSingleChoice(indexArray[0], new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                indexArray[0] = which;
                                // The provider's own address and port are what saveConfig stores
                                // for BASE_SN.
                                baseSnCorsProviderValue = Gnss.getInstance().getNetwork().getAvailableBaseSnCorsProvider().get(indexArray[0]);
                                updateViews();
                                return false;
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Reads feature flags from the arguments and picks the config from the intent's index, then
     * seeds every selection field. For values the receiver lists, the stored value is kept if the
     * list contains it. Otherwise the list's first entry is used, or a fixed default when the list
     * is empty. For example, a stored NETWORK data link with a receiver offering [UHF, EXTEND]
     * becomes UHF, and an empty list also gives UHF.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so onMessageEvent receives events for the
        // fragment's whole lifetime. EventBus refuses a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);


        // Each flag changes only when its key is present, so missing arguments or a missing key
        // keep the default true.
        if (getArguments() != null) {
            if (getArguments().containsKey("supportRadioFrequency")) {
                supportRadioFrequency = getArguments().getBoolean("supportRadioFrequency");
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("supportRadioInterval")) {
                supportRadioInterval = getArguments().getBoolean("supportRadioInterval");
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("supportRadioForeCorrect")) {
                supportRadioForeCorrect = getArguments().getBoolean("supportRadioForeCorrect");
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("supportRadioPowerMode")) {
                supportRadioPowerMode = getArguments().getBoolean("supportRadioPowerMode");
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("supportAutoStart")) {
                supportAutoStart = getArguments().getBoolean("supportAutoStart");
            }
        }
        if (getArguments() != null) {
            // The key is spelled supportEnablePPK, which differs in case from the field name.
            if (getArguments().containsKey("supportEnablePPK")) {
                supportEnablePpk = getArguments().getBoolean("supportEnablePPK");
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("supportAutoConnect")) {
                supportAutoConnect = getArguments().getBoolean("supportAutoConnect");
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("supportPdopThreshold")) {
                supportPdopThreshold = getArguments().getBoolean("supportPdopThreshold");
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("supportApnSetting")) {
                supportApnSetting = getArguments().getBoolean("supportApnSetting");
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("supportGsmBand")) {
                supportGsmBand = getArguments().getBoolean("supportGsmBand");
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("supportSatelliteSystem")) {
                supportSatelliteSystem = getArguments().getBoolean("supportSatelliteSystem");
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("supportExtRadioBaud")) {
                supportExtRadioBaud = getArguments().getBoolean("supportExtRadioBaud");
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("supportDelayStart")) {
                supportDelayStart = getArguments().getBoolean("supportDelayStart");
            }
        }


        // getActivity is used this early, so the fragment must already be attached to an activity.
        // A missing extra gives -1 and therefore a new config.
        gnssConfigIndex = getActivity().getIntent().getIntExtra("gnssConfigIndex", -1);
        if (gnssConfigIndex >= 0 && gnssConfigIndex < GnssConfigManager.getInstance().getBaseConfigList().size()) {
            gnssConfig = GnssConfigManager.getInstance().getBaseConfigList().get(gnssConfigIndex);
        } else {
            // A new config gets a fresh UUID and the BASE work mode. It joins the list only when
            // saveConfig reaches its add step.
            gnssConfig = new GnssConfig(false, IdUtils.getUUID());
            gnssConfig.getDevice().setWorkMode(WorkModeEnum.BASE);
        }

        //初始化一些直接引用的值
        gnssConfig.getRadio().setAvailableFreqList(Gnss.getInstance().getRadio().getAvailableFreqList());
        //下面的不容易保证合法性的值需要转换下
        //仪器支持某个选项，但是该值不支持时，默认使用可选列表中的第一项
        eleMaskValue = gnssConfig.getGps().getEleMask();
        // Elevation mask, PDOP threshold and delay startup are copied without a receiver check.
        // Before these lines, gnssConfig's frequency list is set from the receiver, and the UHF
        // save path writes into that list by channel.
        pdopThresholdValue = gnssConfig.getGps().getBase().getPdopThreshold();
        delayStartupValue = gnssConfig.getGps().getBase().getDelayStart();

        // Position type keeps the stored value when the receiver offers it, otherwise takes the
        // first offered type, otherwise FIX.
        if (Gnss.getInstance().getGps().getBase().getAvailablePosition().contains(gnssConfig.getGps().getBase().getPositionType())) {
            basePositionType = gnssConfig.getGps().getBase().getPositionType();
        } else {
            if (!Gnss.getInstance().getGps().getBase().getAvailablePosition().isEmpty()) {
                basePositionType = Gnss.getInstance().getGps().getBase().getAvailablePosition().get(0);
            } else {
                basePositionType = BasePositionTypeEnum.FIX;
            }
        }

        // Coordinate type is taken as stored; the datum, grid and fitting check runs only when the
        // user picks a type in the dialog.
        coordinateTypeValue = gnssConfig.getGps().getBase().getCoordinateType();


        // Data link falls back to the receiver's first base data link, or UHF when none are
        // reported.
        if (Gnss.getInstance().getDevice().getBaseAvailableDataLink().contains(gnssConfig.getDevice().getCurDataLink())) {
            dataLinkMode = gnssConfig.getDevice().getCurDataLink();
        } else {
            if (!Gnss.getInstance().getDevice().getBaseAvailableDataLink().isEmpty()) {
                dataLinkMode = Gnss.getInstance().getDevice().getBaseAvailableDataLink().get(0);
            } else {
                dataLinkMode = DataLinkModeEnum.UHF;
            }
        }

        // Differential type falls back to the first available type, or RTCM32 when the list is
        // empty.
        if (Gnss.getInstance().getGps().getBase().getAvailableDiffType().contains(gnssConfig.getGps().getBase().getDiffType())) {
            diffMode = gnssConfig.getGps().getBase().getDiffType();
        } else {
            if (!Gnss.getInstance().getGps().getBase().getAvailableDiffType().isEmpty()) {
                diffMode = Gnss.getInstance().getGps().getBase().getAvailableDiffType().get(0);
            } else {
                diffMode = DiffModeEnum.RTCM32;
            }
        }

        // Network mode falls back to the first base mode, or NTRIP when the receiver reports none.
        if (Gnss.getInstance().getNetwork().getBaseAvailableNetworkMode().contains(gnssConfig.getNetwork().getMode())) {
            networkMode = gnssConfig.getNetwork().getMode();
        } else {
            if (!Gnss.getInstance().getNetwork().getBaseAvailableNetworkMode().isEmpty()) {
                networkMode = Gnss.getInstance().getNetwork().getBaseAvailableNetworkMode().get(0);
            } else {
                networkMode = NetworkModeEnum.NTRIP;
            }
        }
        // GSM band, like channel spacing and APN operator below, is taken from the config without
        // a receiver check.
        gsmBand = gnssConfig.getNetwork().getGsmBand();

        radioChannel = gnssConfig.getRadio().getChannel();
        // Channels are 1-based indexes into the receiver's frequency list. With 8 frequencies,
        // channel 0 gives -1 and channel 9 gives 8, so both reset to 1, while channel 3 is kept.
        // With an empty list every channel resets to 1.
        if (radioChannel - 1 < 0 || radioChannel - 1 >= Gnss.getInstance().getRadio().getAvailableFreqList().size()) {
            radioChannel = 1;
        }
        // The starting frequency is the list entry for the validated channel, for example channel
        // 3 reads index 2. A receiver with no frequencies keeps the config's stored frequency.
        radioFrequency = Gnss.getInstance().getRadio().getAvailableFreqList().isEmpty()
                ? gnssConfig.getRadio().getFrequency()
                : Gnss.getInstance().getRadio().getAvailableFreqList().get(radioChannel - 1);
        // Protocol falls back to the receiver's first protocol, or TRIMTALK_450S when none are
        // listed.
        if (Gnss.getInstance().getRadio().getAvailableProtocolMode().contains(gnssConfig.getRadio().getProtocolMode())) {
            protocolMode = gnssConfig.getRadio().getProtocolMode();
        } else {
            if (!Gnss.getInstance().getRadio().getAvailableProtocolMode().isEmpty()) {
                protocolMode = Gnss.getInstance().getRadio().getAvailableProtocolMode().get(0);
            } else {
                protocolMode = ProtocolModeEnum.TRIMTALK_450S;
            }
        }
        // Channel spacing is kept as stored; its row appears only for SATEL.
        channelSpacing = gnssConfig.getRadio().getChannelSpacing();

        // External baud is checked against the receiver's external list and falls back to its
        // first entry, or to EXT_RADIO_BAUD_38400.
        if (Gnss.getInstance().getExternal().getAvailableExtRadioBaud().contains(gnssConfig.getExternal().getBaud())) {
            extRadioBaud = gnssConfig.getExternal().getBaud();
        } else {
            if (!Gnss.getInstance().getExternal().getAvailableExtRadioBaud().isEmpty()) {
                extRadioBaud = Gnss.getInstance().getExternal().getAvailableExtRadioBaud().get(0);
            } else {
                extRadioBaud = ExtRadioBaudEnum.EXT_RADIO_BAUD_38400;
            }
        }
        // Power mode falls back to the first available mode, or MEDIUM when the list is empty.
        if (Gnss.getInstance().getRadio().getAvailablePowerMode().contains(gnssConfig.getRadio().getPower())) {
            powerMode = gnssConfig.getRadio().getPower();
        } else {
            if (!Gnss.getInstance().getRadio().getAvailablePowerMode().isEmpty()) {
                powerMode = Gnss.getInstance().getRadio().getAvailablePowerMode().get(0);
            } else {
                powerMode = PowerModeEnum.MEDIUM;
            }
        }
        apnOperatorValue = gnssConfig.getNetwork().getApnOperator();
        // The BASE_SN provider is checked against the receiver network's list and falls back to
        // its first entry, or to ALPHA.
        if (Gnss.getInstance().getNetwork().getAvailableBaseSnCorsProvider().contains(gnssConfig.getNetwork().getBaseSnCorsProvider())) {
            baseSnCorsProviderValue = gnssConfig.getNetwork().getBaseSnCorsProvider();
        } else {
            if (!Gnss.getInstance().getNetwork().getAvailableBaseSnCorsProvider().isEmpty()) {
                baseSnCorsProviderValue = Gnss.getInstance().getNetwork().getAvailableBaseSnCorsProvider().get(0);
            } else {
                baseSnCorsProviderValue = BaseSnCorsProviderEnum.ALPHA;
            }
        }

        // Measure mode is taken as stored; its dialog maps choices through the enum's values.
        antMeasureMode = gnssConfig.getGps().getBase().getMeasureMode();
    }

    /**
     * Balances the EventBus registration made in onCreate.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Validates the rows and writes them into gnssConfig. On the first invalid input it shows a
     * toast and returns false; otherwise it persists and returns true. Common settings are written
     * first, then only those of the chosen data link. Values already written to gnssConfig stay
     * there when a later check fails. A new config is appended to the manager's list before
     * saveBase runs.
     */
    public final boolean saveConfig() {
        // Focus moves to focusEditText and the keyboard is hidden before any row text is read.
        focusEditText.requestFocus();
        SoftKeyUtils.hideSoftKey();
        // The name is trimmed, so an empty or whitespace-only name stops the save before anything
        // is written.
        if (StringUtils.isEmpty(configName.getRightText().trim())) {
            ToastUtils.showShort(Rstring.gnss_config_name_can_not_be_empty());
            return false;
        }

        gnssConfig.setName(configName.getRightText().trim());

        // Each constellation flag is taken from its item's a() result, whether or not the
        // satellite section is shown.
        gnssConfig.getGps().setGpsEnable(useGps.a());//卫星星座开关设置下，否则不会保存
        gnssConfig.getGps().setGlonassEnable(useGlonass.a());
        gnssConfig.getGps().setBeidouEnable(useBeidou.a());
        gnssConfig.getGps().setGalileoEnable(useGalileo.a());
        gnssConfig.getGps().setQzssEnable(useQzss.a());
        gnssConfig.getGps().setSbasEnable(useSbas.a());


        // Coordinates and antenna height are parsed only for FIX. The locals start at 0, so a null
        // BLH result leaves latitude, longitude and height at 0.
        if (basePositionType == BasePositionTypeEnum.FIX) {
            double lat = 0, lon = 0, height = 0;
            double antennaHeightValue;
            double northOrX = 0, eastOrY = 0, heightOrZ = 0;
            try {
                // Geodetic text is parsed from DMS back to degrees, mirroring
                // updateBasePositionViews; height is parsed as a plain double.
                if (coordinateTypeValue == CoordinateTypeEnum.GEODETIC) {
                    lat = Math.toDegrees(Util.dmsStringToRadian(latOrNorth.getRightText(), false));
                    lon = Math.toDegrees(Util.dmsStringToRadian(lonOrEast.getRightText(), false));
                    height = Double.parseDouble(altOrHeight.getRightText());
                } else {
                    // Projected text is in the display unit and converted to metres. It is stored
                    // as X, Y and Z, then converted to latitude, longitude and height through the
                    // device coordinate system, so the config keeps both forms.
                    northOrX = DistanceConverter.convertToMetre(AppConfig.instance.distanceUnit, Double.parseDouble(latOrNorth.getRightText()));
                    eastOrY = DistanceConverter.convertToMetre(AppConfig.instance.distanceUnit, Double.parseDouble(lonOrEast.getRightText()));
                    heightOrZ = DistanceConverter.convertToMetre(AppConfig.instance.distanceUnit, Double.parseDouble(altOrHeight.getRightText()));

                    gnssConfig.getGps().getBase().setX(northOrX);
                    gnssConfig.getGps().getBase().setY(eastOrY);
                    gnssConfig.getGps().getBase().setZ(heightOrZ);
                    //转化为经纬度
                    CoordinateSystem coordinateSystem = Device.getInstance().getCoordinateSystem();
                    // The conversion uses the coordinate system's target ellipsoid and projection
                    // with the metre values just stored.
                    Blh blh = CoordinateConverter.xyzToBlh(coordinateSystem, coordinateSystem.getTargetEllipsoid(),
                            coordinateSystem.getTargetProjection(), northOrX, eastOrY, heightOrZ, false);
                    if (blh != null) {
                        lat = blh.getLatitude();
                        lon = blh.getLongitude();
                        height = blh.getAltitude();
                    }
                }

                // Antenna height is read in the display unit and stored in metres.
                antennaHeightValue = DistanceConverter.convertToMetre(AppConfig.instance.distanceUnit, Double.parseDouble(antennaHeight.getRightText()));
            } catch (Exception e) {
                // Any exception from parsing or conversion ends the save with one toast for the
                // whole group. For example, an empty height row makes parseDouble throw.
                ToastUtils.showShort(Rstring.please_check_base_lat_lon_alt_antenna_height());
                return false;
            }


            // These assignments run for both coordinate types, so a projected entry also refreshes
            // the stored latitude, longitude and height.
            gnssConfig.getGps().getBase().setLat(lat);
            gnssConfig.getGps().getBase().setLon(lon);
            gnssConfig.getGps().getBase().setHeight(height);
            gnssConfig.getGps().getBase().setMeasureMode(antMeasureMode);
            gnssConfig.getGps().getBase().setAntennaHeight(antennaHeightValue);
        }
        // These are written for every position type, so a base that is not FIX still saves its
        // site id, type and coordinate type.
        gnssConfig.getGps().getBase().setSiteId(baseId.getRightText());
        gnssConfig.getGps().getBase().setPositionType(basePositionType);
        gnssConfig.getGps().getBase().setCoordinateType(coordinateTypeValue);
        // Auto start and PDOP are saved only when supported. Delay startup, elevation mask, PPK
        // recording and differential type are saved regardless.
        if (supportAutoStart) {
            gnssConfig.getGps().getBase().setAutoBase(autoStart.a());
        }
        gnssConfig.getGps().getBase().setDelayStart(delayStartupValue);
        if (supportPdopThreshold) {
            gnssConfig.getGps().getBase().setPdopThreshold(pdopThresholdValue);
        }
        gnssConfig.getGps().setEleMask(eleMaskValue);
        gnssConfig.getDevice().getRtk().setRecordRaw(enablePpk.a());
        gnssConfig.getGps().getBase().setDiffType(diffMode);

        // The data link is saved before the switch. Each branch then writes only its own settings,
        // leaving the others as stored.
        gnssConfig.getDevice().setCurDataLink(dataLinkMode);
        switch (dataLinkMode) {
            default:
            // default is grouped with NONE, so an unknown data link saves nothing beyond the data
            // link itself.
            case NONE:
                break;
            case EXTEND:
                gnssConfig.getExternal().setBaud(extRadioBaud);
                break;
            case NETWORK:
                gnssConfig.getNetwork().setMode(networkMode);
                // The GSM band is written for NETWORK only when supported.
                if (supportGsmBand) {
                    gnssConfig.getNetwork().setGsmBand(gsmBand);
                }
                switch (networkMode) {
                    case NTRIP:
                        gnssConfig.getNetwork().setAddr(ntripCorsIp.getRightText());
                        try {
                            int portz = Integer.parseInt(ntripCorsPort.getRightText());
                            // The port must parse as an integer in 0..65535. For example, 70000
                            // gives the range toast and returns false, while text that is not a
                            // number throws NumberFormatException and gives the invalid-port
                            // toast.
                            if (portz < 0 || portz > 65535) {
                                ToastUtils.showShort("端口应在0～65535之间");
                                return false;
                            }
                            gnssConfig.getNetwork().setPort(portz);
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("端口输入不合法");
                            return false;
                        }
                        // The mount row may hold the device serial shown by updateViews when the
                        // stored mount point was empty.
                        gnssConfig.getNetwork().setMountPoint(ntripCorsMount.getRightText());
                        gnssConfig.getNetwork().setMountPointUser(ntripCorsUser.getRightText());
                        gnssConfig.getNetwork().setMountPointUserPass(ntripCorsPassword.getRightText());
                        break;
                    case BASE_SN:
                        gnssConfig.getNetwork().setBaseSnCorsProvider(baseSnCorsProviderValue);
                        gnssConfig.getNetwork().setAddr(baseSnCorsProviderValue.getIp());
                        gnssConfig.getNetwork().setPort(baseSnCorsProviderValue.getPort());
                        // For BASE_SN, address and port come from the provider enum, and the mount
                        // point comes from Util.getNumberLastOfString applied to the device
                        // serial. The NTRIP rows are not read.
                        gnssConfig.getNetwork().setMountPoint(Util.getNumberLastOfString(Gnss.getInstance().getDevice().getInfo().getSerial()));
                        break;
                    default:
                        break;
                }
                //apn
                if (supportApnSetting) {
                    // Automatic APN writes only the flag; the stored operator and APN strings are
                    // left as they were.
                    if (apnAuto.a()) {
                        gnssConfig.getNetwork().setApnAuto(true);
                    } else {
                        gnssConfig.getNetwork().setApnAuto(false);
                        gnssConfig.getNetwork().setApnOperator(apnOperatorValue);
                        // Preset operators get fixed APN strings whatever the hidden rows hold,
                        // CUSTOM copies its three rows, and any other operator leaves the APN
                        // strings unchanged.
                        switch (apnOperatorValue) {
                            case CMCC:
                                gnssConfig.getNetwork().setApn("CMNET");
                                gnssConfig.getNetwork().setApnUser("");
                                gnssConfig.getNetwork().setApnPass("");
                                break;
                            case UNICOM:
                                gnssConfig.getNetwork().setApn("3GNET");
                                gnssConfig.getNetwork().setApnUser("");
                                gnssConfig.getNetwork().setApnPass("");
                                break;
                            case TELCOM:
                                gnssConfig.getNetwork().setApn("");
                                gnssConfig.getNetwork().setApnUser("ctnet.mycdma.cn");
                                gnssConfig.getNetwork().setApnPass("vnet.mobi");
                                break;
                            case CUSTOM:
                                gnssConfig.getNetwork().setApn(apnName.getRightText());
                                gnssConfig.getNetwork().setApnUser(apnUser.getRightText());
                                gnssConfig.getNetwork().setApnPass(apnPassword.getRightText());
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Auto-connect is saved only while its row is supported.
                if (supportAutoConnect) {
                    gnssConfig.getNetwork().setAutoConnect(autoConnectNetwork.a());
                }
                break;
            case UHF:
                // The frequency row is parsed only when radioChannel is a valid 1-based index into
                // gnssConfig's frequency list. For example, with 8 frequencies, channel 8 parses
                // the row, checks it against the receiver limits and stores it at index 7.
                if (radioChannel >= 1 && radioChannel <= gnssConfig.getRadio().getAvailableFreqList().size()) {
                    //检查下载频率
                    try {
                        radioFrequency = Double.parseDouble(builtInRadioFrequency.getRightText());
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(Rstring.radio_frequency_illegal());
                        return false;
                    }
                    // The limits are inclusive, so a frequency equal to either limit is accepted.
                    if (radioFrequency < Gnss.getInstance().getRadio().getFrequencyLowerLimit()
                            || radioFrequency > Gnss.getInstance().getRadio().getFrequencyUpperLimit()) {
                        ToastUtils.showShort(Rstring.radio_frequency_illegal());
                        return false;
                    }

                    // The typed frequency also replaces this channel's entry in gnssConfig's
                    // frequency list.
                    gnssConfig.getRadio().getAvailableFreqList().set(radioChannel - 1, radioFrequency);
                } else {//通道号不合法时使用第一个通道
                    // The typed frequency is discarded in this branch; with no frequencies listed,
                    // the one shown is kept.
                    radioChannel = 1;
                    if (!gnssConfig.getRadio().getAvailableFreqList().isEmpty()) {
                        radioFrequency = gnssConfig.getRadio().getAvailableFreqList().get(0);
                    }
                }

                // The channel and frequency, validated or reset above, are both stored, along with
                // the protocol.
                gnssConfig.getRadio().setChannel(radioChannel);
                gnssConfig.getRadio().setFrequency(radioFrequency);
                gnssConfig.getRadio().setProtocolMode(protocolMode);
                // Channel spacing, power and error correction are saved only under their flags,
                // whatever the protocol.
                if (supportRadioInterval) {
                    try {
                        gnssConfig.getRadio().setChannelSpacing(channelSpacing);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("电台间隔不合法");
                        return false;
                    }
                }
                if (supportRadioPowerMode) {
                    gnssConfig.getRadio().setPower(powerMode);
                }
                if (supportRadioForeCorrect) {
                    gnssConfig.getRadio().setFec(builtInRadioForeCorrect.a());
                }
                break;
            case DUAL:
                // DUAL saves the network and external radio settings together. Here the GSM band
                // is written without checking supportGsmBand.
                gnssConfig.getNetwork().setMode(networkMode);
                gnssConfig.getNetwork().setGsmBand(gsmBand);
                switch (networkMode) {
                    case NTRIP:
                        gnssConfig.getNetwork().setAddr(ntripCorsIp.getRightText());
                        try {
                            // A port that is not a number ends the save with the invalid-port
                            // toast.
                            gnssConfig.getNetwork().setPort(Integer.parseInt(ntripCorsPort.getRightText()));
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("端口输入不合法");
                            return false;
                        }
                        gnssConfig.getNetwork().setMountPoint(ntripCorsMount.getRightText());
                        gnssConfig.getNetwork().setMountPointUser(ntripCorsUser.getRightText());
                        gnssConfig.getNetwork().setMountPointUserPass(ntripCorsPassword.getRightText());
                        break;
                    case BASE_SN:
                        // BASE_SN values are derived exactly as in the NETWORK branch.
                        gnssConfig.getNetwork().setBaseSnCorsProvider(baseSnCorsProviderValue);
                        gnssConfig.getNetwork().setAddr(baseSnCorsProviderValue.getIp());
                        gnssConfig.getNetwork().setPort(baseSnCorsProviderValue.getPort());
                        gnssConfig.getNetwork().setMountPoint(Util.getNumberLastOfString(Gnss.getInstance().getDevice().getInfo().getSerial()));
                        break;
                    default:
                        break;
                }
                //apn
                if (supportApnSetting && apnAuto.a()) {
                    gnssConfig.getNetwork().setApnAuto(true);
                } else if (supportApnSetting) {
                    // The APN rules match NETWORK, written as two conditions on supportApnSetting.
                    gnssConfig.getNetwork().setApnAuto(false);
                    gnssConfig.getNetwork().setApnOperator(apnOperatorValue);
                    switch (apnOperatorValue) {
                        case CMCC:
                            gnssConfig.getNetwork().setApn("CMNET");
                            gnssConfig.getNetwork().setApnUser("");
                            gnssConfig.getNetwork().setApnPass("");
                            break;
                        case UNICOM:
                            gnssConfig.getNetwork().setApn("3GNET");
                            gnssConfig.getNetwork().setApnUser("");
                            gnssConfig.getNetwork().setApnPass("");
                            break;
                        case TELCOM:
                            gnssConfig.getNetwork().setApn("");
                            gnssConfig.getNetwork().setApnUser("ctnet.mycdma.cn");
                            gnssConfig.getNetwork().setApnPass("vnet.mobi");
                            break;
                        case CUSTOM:
                            gnssConfig.getNetwork().setApn(apnName.getRightText());
                            gnssConfig.getNetwork().setApnUser(apnUser.getRightText());
                            gnssConfig.getNetwork().setApnPass(apnPassword.getRightText());
                            break;
                        default:
                            break;
                    }
                }
                if (supportAutoConnect) {
                    gnssConfig.getNetwork().setAutoConnect(autoConnectNetwork.a());
                }
                //external radio
                gnssConfig.getExternal().setBaud(extRadioBaud);
                // The external baud is written unconditionally for DUAL, as it is for EXTEND.
                break;
        }

        // An index outside the list means a new config. It is appended and gnssConfigIndex then
        // points at it, so a later save from the same fragment does not append it again. For
        // example, a list of 3 grows to 4 and the index becomes 3.
        if (gnssConfigIndex < 0 || gnssConfigIndex >= GnssConfigManager.getInstance().getBaseConfigList().size()) {//add
            if (!GnssConfigManager.getInstance().getBaseConfigList().add(gnssConfig)) {
                return true;
            }
            gnssConfigIndex = GnssConfigManager.getInstance().getBaseConfigList().size() - 1;
        }
        // saveBase runs for both new and existing configs. An existing config was changed through
        // the object taken from the list in onCreate.
        GnssConfigManager.getInstance().saveBase();
        return true;
    }

    /**
     * Runs on the main thread, which dialogs require, whenever a RtkCmdSendOverEvent is posted
     * while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkCmdSendOverEvent event) {
        // The dialog appears only when AppUtil.isForeground reports the host activity, checked by
        // its local class name.
        if (AppUtil.isForeground(getActivity(), getActivity().getLocalClassName())) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(Rstring.hint())
                    .setMessage(Rstring.instrument_setup_completed())
                    .setPositiveButton(Rstring.return_last_page(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Finishes the activity without setting a result.
                            getActivity().finish();
                        }
                    })
                    .setNegativeButton(Rstring.close(), null)
                    .setNeutralButton(Rstring.return_home_page(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Returns RESULT_OK with isReturnHome set to true, so the caller can
                            // tell this choice from a plain finish.
                            Intent intent = new Intent();
                            intent.putExtra("isReturnHome", true);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * Row views bound in onCreateView. Each row that holds a choice has a matching value field
     * next to it, which handlers change and saveConfig writes.
     */
    public LSettingItem configName;

    public LSettingItem positionType;
    /**
     * Only FIX makes the coordinate and antenna rows visible and saved.
     */
    public BasePositionTypeEnum basePositionType;

    public LSettingItem coordinateType;
    /**
     * PROJECTION shows and saves X, Y and Z in the distance unit; any other value uses latitude,
     * longitude and height.
     */
    public CoordinateTypeEnum coordinateTypeValue;

    public LSettingItem baseId;

    /**
     * These three rows show projected or geodetic values, depending on coordinateTypeValue.
     */
    public LSettingItem latOrNorth;
    public LSettingItem lonOrEast;
    public LSettingItem altOrHeight;

    public LSettingItem antennaMeasureMode;
    public AntMeasureModeEnum antMeasureMode;

    public LSettingItem antennaHeight;
    public LSettingItem differentialType;
    public DiffModeEnum diffMode;
    public LSettingItem elevationMask;
    public EleMaskEnum eleMaskValue;
    public LSettingItem pdopThreshold;
    public PdopThresholdEnum pdopThresholdValue;
    public LSettingItem delayStartup;
    public DelayStartupEnum delayStartupValue;
    public LSettingItem autoStart;
    public LSettingItem enablePpk;
    public LSettingItem datalink;
    /**
     * Selects both the visible sections in updateViews and the settings saveConfig writes.
     */
    public DataLinkModeEnum dataLinkMode;
    public LSettingItem connectionMode;
    /**
     * Chooses the NTRIP or BASE_SN sublayout and its save path, in both NETWORK and DUAL.
     */
    public NetworkModeEnum networkMode;
    public LSettingItem apnAuto;
    public LSettingItem apnOperator;
    /**
     * The three preset operators hide the credential rows and get fixed APN strings on save.
     */
    public ApnOperatorEnum apnOperatorValue;
    public LSettingItem apnName;
    public LSettingItem apnUser;
    public LSettingItem apnPassword;
    public LSettingItem networkGsmBand;
    public GsmBandEnum gsmBand;

    public LSettingItem ntripCorsIp;
    public LSettingItem ntripCorsPort;
    /**
     * Shows the stored mount point, or the device serial when none is stored.
     */
    public LSettingItem ntripCorsMount;
    public LSettingItem ntripCorsUser;
    public LSettingItem ntripCorsPassword;

    public LSettingItem baseSnCorsProviderItem;
    /**
     * Supplies the address and port saved for BASE_SN.
     */
    public BaseSnCorsProviderEnum baseSnCorsProviderValue;
    public LSettingItem baseSnItem;
    public LSettingItem autoConnectNetwork;

    public LSettingItem externalRadioBaudRate;
    public ExtRadioBaudEnum extRadioBaud;
    public LSettingItem builtInRadioChannel;
    /**
     * 1-based channel. onCreate and saveConfig reset it to 1 when it is not a valid index into the
     * frequency list.
     */
    public int radioChannel;
    public LSettingItem builtInRadioFrequency;
    /**
     * Frequency for the current channel. It is set from the receiver list when a channel is picked
     * and from the frequency row on save.
     */
    public double radioFrequency;
    public LSettingItem builtInRadioInterval;
    public ChannelSpacingEnum channelSpacing;
    public LSettingItem builtInRadioProtocol;
    /**
     * Only SATEL shows the channel spacing and error-correction rows.
     */
    public ProtocolModeEnum protocolMode;
    public LSettingItem builtInRadioPowerMode;
    public PowerModeEnum powerMode;
    public LSettingItem builtInRadioForeCorrect;

    //卫星系统选择
    public LSettingItem useGps;
    public LSettingItem useGlonass;
    public LSettingItem useBeidou;
    public LSettingItem useGalileo;
    public LSettingItem useSbas;
    public LSettingItem useQzss;

    /**
     * Section containers that updateViews shows or hides as a whole according to the data link and
     * network mode.
     */
    public View connectionOptionLayout;
    public View apnLayout;
    public View builtInRadioLayout;
    public View externalRadioLayout;
    public View ntripCorsLayout;
    public View baseSnLayout;
}
