/*
 * Edits one static-mode GNSS recording configuration: either an existing entry of the manager's
 * static list or a new one. onCreate reads fragment arguments that decide which rows are hidden.
 * It then picks the config by the activity's intent index and copies its four enum choices into
 * fields. onCreateView binds the rows and fills them from the config, and onActivityCreated wires
 * pick dialogs that update only those enum fields. saveConfig validates the text rows, writes rows
 * and enum fields back into the config, appends it if new, and persists the list, so the config
 * changes only when every check passes.
 */
package app.rtk.basesetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import app.gnss.config.GnssConfigApplier;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.AppConfig;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.metrefoot.DistanceConverter;
import com.solravo.rtk.config.GnssConfig;
import com.solravo.rtk.config.GnssConfigManager;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.PdopThresholdEnum;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.sdk.R;
import com.solravo.utils.IdUtils;
import com.solravo.utils.SoftKeyUtils;
import com.solravo.utils.Util;
import com.leon.lib.settingview.LSettingItem;

import device.ui.Rstring;

import java.util.Arrays;

public class GnssStaticSettingFragment extends Fragment {
    /**
     * Focus target used by saveConfig to move focus off whichever row is being edited before the
     * keyboard is hidden and the row texts are read.
     */
    public EditText inputEdit;
    public LSettingItem configNameItem;
    public LSettingItem pointNameItem;
    public LSettingItem pdopItem;
    public LSettingItem eleMaskItem;
    public LSettingItem samplingIntervalItem;
    public LSettingItem fileIntervalItem;
    public LSettingItem autoRecordItem;
    public LSettingItem antennaModeItem;
    public LSettingItem antennaHeightItem;
    /**
     * Config being edited: the list entry at gnssConfigIndex, or a new static-mode config built in
     * onCreate. saveConfig writes into this object in place.
     */
    public GnssConfig gnssConfig;
    /**
     * Position in the manager's static list. -1 or any out-of-range value means the config is new
     * and saveConfig appends it. After that it holds the new last index, so a second save does not
     * append again.
     */
    public int gnssConfigIndex = -1;
    /**
     * Working choices for the four dialog-picked settings (elevation mask, PDOP threshold, record
     * interval, antenna mode). They are loaded from the record in onCreate and written back only
     * by saveConfig.
     */
    public EleMaskEnum eleMask;
    /**
     * Row visibility switches, true by default and overridden by same-named boolean fragment
     * arguments in onCreate; false hides the row in onCreateView.
     */
    public boolean supportPdopThreshold = true;
    public boolean supportPointName = true;
    public boolean supportEleMask = true;
    public boolean supportAutoRecord = true;
    public boolean supportFileInterval = true;
    public PdopThresholdEnum pdopThreshold;
    public RecordIntervalEnum recordInterval;
    public AntMeasureModeEnum antMeasureMode;

    /**
     * Returns false after a toast at the first failed check, in this order: config name, file
     * interval or antenna height empty; file interval not a positive integer; antenna height not a
     * number; point name empty; point name too long for the detected receiver. Example: a file
     * interval of "0" parses but fails the <= 0 test, while "1.5" throws and gets the same
     * message.
     */
    public final boolean saveConfig()
    {
        inputEdit.requestFocus();
        SoftKeyUtils.hideSoftKey();
        if (StringUtils.isEmpty(configNameItem.getRightText().trim())) {
            ToastUtils.showShort(Rstring.gnss_config_name_can_not_be_empty());
            return false;
        }
        if (StringUtils.isEmpty(fileIntervalItem.getRightText().trim())) {
            ToastUtils.showShort(Rstring.gnss_config_file_interval_can_not_be_empty());
            return false;
        }
        if (StringUtils.isEmpty(antennaHeightItem.getRightText().trim())) {
            ToastUtils.showShort(Rstring.gnss_config_antenna_height_can_not_be_empty());
            return false;
        }
        int fileInterval;
        try {
            fileInterval = Integer.parseInt(fileIntervalItem.getRightText().trim());
            if (fileInterval <= 0) {
                ToastUtils.showShort(Rstring.gnss_config_file_interval_illegal());
                return false;
            }
            // This is written to the config only after the remaining checks pass.
        } catch (NumberFormatException e) {
            ToastUtils.showShort(Rstring.gnss_config_file_interval_illegal());
            return false;
        }
        double metre;
        try {
            // The height is typed in the app's current distance unit and stored in metres, the
            // reverse of the conversion onCreateView uses to display it.
            metre = DistanceConverter.convertToMetre(AppConfig.instance.distanceUnit, Double.parseDouble(antennaHeightItem.getRightText()));
        } catch (NumberFormatException e) {
            ToastUtils.showShort(Rstring.gnss_config_antenna_height_input_illegal());
            return false;
        }
        if (StringUtils.isEmpty(pointNameItem.getRightText().trim())) {
            ToastUtils.showShort(Rstring.point_name_can_not_be_empty());
            return false;
        }
        // Alpha5/Alpha6 receivers only accept point names of up to four characters
        if ((GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType, null) == RTKEnum.RTK_ALPHA5||
            GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType, null) == RTKEnum.RTK_ALPHA6 )&&

            (pointNameItem.getRightText().trim().length() > 4))
        {
            ToastUtils.showShort(Rstring.the_length_of_the_point_name_cannot_exceed_four_characters());
            return false;
        }
        // All checks passed; from here every row value and enum choice is written into the
        // config's record.
        gnssConfig.setName(configNameItem.getRightText().trim());
        gnssConfig.getDevice().getRecord().setFileInterval(fileInterval);
        gnssConfig.getDevice().getRecord().setAntMeasureHeight(metre);
        gnssConfig.getDevice().getRecord().setPointName(pointNameItem.getRightText().trim());
        gnssConfig.getDevice().getRecord().setPdopThreshold(pdopThreshold);
        gnssConfig.getDevice().getRecord().setCutAngle(eleMask);
        gnssConfig.getDevice().getRecord().setInterval(recordInterval);
        gnssConfig.getDevice().getRecord().setAutoRec(autoRecordItem.a());
        gnssConfig.getDevice().getRecord().setAntMeasureMode(antMeasureMode);
        // A new config (index -1 or past the end) is appended and takes the last index; an
        // existing entry was already edited in place, so it needs only the save below.
        if (gnssConfigIndex < 0 || gnssConfigIndex >= GnssConfigManager.getInstance().getStaticConfigList().size()) {
            if (!GnssConfigManager.getInstance().getStaticConfigList().add(gnssConfig)) {
                return true;
            }
            gnssConfigIndex = GnssConfigManager.getInstance().getStaticConfigList().size() - 1;
        }
        // Persists the whole static list, which also covers in-place edits to an existing entry.
        GnssConfigManager.getInstance().saveStatic();
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on onCreate having set gnssConfig and the enum fields, since the rows are filled
        // from them here.
        View view = inflater.inflate(R.layout.fragment_rtk_static_setting, container, false);
        inputEdit = (EditText) view.findViewById(R.id.activity_static_setting_et_0);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.activity_static_setting_scrollview);
        configNameItem = (LSettingItem) view.findViewById(R.id.activity_static_setting_item_config_name);
        pointNameItem = (LSettingItem) view.findViewById(R.id.activity_static_setting_item_record_point_name);
        eleMaskItem = (LSettingItem) view.findViewById(R.id.activity_static_setting_item_elevation_mask_angle);
        pdopItem = (LSettingItem) view.findViewById(R.id.activity_static_setting_item_pdop_threshold);
        samplingIntervalItem = (LSettingItem) view.findViewById(R.id.layout_rtk_setting_item_record_raw_sampling_interval);
        fileIntervalItem = (LSettingItem) view.findViewById(R.id.layout_rtk_setting_item_record_file_interval);
        autoRecordItem = (LSettingItem) view.findViewById(R.id.activity_static_setting_item_switch_auto_record);
        antennaModeItem = (LSettingItem) view.findViewById(R.id.activity_static_setting_item_antenna_measure_mode);
        antennaHeightItem = (LSettingItem) view.findViewById(R.id.activity_static_setting_item_antenna_height);

        configNameItem.setRightText(gnssConfig.getName());
        pointNameItem.setRightText(gnssConfig.getDevice().getRecord().getPointName());
        autoRecordItem.setChecked(gnssConfig.getDevice().getRecord().isAutoRec());
        fileIntervalItem.setRightText(String.valueOf(gnssConfig.getDevice().getRecord().getFileInterval()));
        // The label shows the current unit in parentheses. The stored metres are converted to that
        // unit and formatted by Util.formatDouble2String with a precision argument of 4.
        antennaHeightItem.setLeftText(getString(Rstring.antenna_measure_height()) + "(" + DistanceConverter.distanceUnitString() + ")");
        antennaHeightItem.setRightText(Util.formatDouble2String(DistanceConverter.convertFromMetre(AppConfig.instance.distanceUnit, gnssConfig.getDevice().getRecord().getAntMeasureHeight()), 4));
        // Hiding only affects display: saveConfig still reads and validates every row's text,
        // hidden or not.
        if (!supportPdopThreshold) {
            pdopItem.setVisibility(View.GONE);
        }
        if (!supportPointName) {
            pointNameItem.setVisibility(View.GONE);
        }
        if (!supportEleMask) {
            eleMaskItem.setVisibility(View.GONE);
        }
        if (!supportAutoRecord) {
            autoRecordItem.setVisibility(View.GONE);
        }
        if (!supportFileInterval) {
            fileIntervalItem.setVisibility(View.GONE);
        }
        // Fills the four dialog-driven rows from the enum fields rather than from the config.
        refreshSummaries();
        return view;

    }

    /**
     * Shows each enum field's name in its row. It runs after view creation and after every dialog
     * pick, so it needs the views bound and all four enum fields non-null.
     */
    public final void refreshSummaries()
    {
        eleMaskItem.setRightText(eleMask.getName());
        pdopItem.setRightText(pdopThreshold.getName());
        samplingIntervalItem.setRightText(recordInterval.getName());
        antennaModeItem.setRightText(antMeasureMode.getName());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        eleMaskItem.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public final void click(boolean checked) {
                int selectedIndex = GnssConfigApplier.getEleMasks().indexOf(eleMask);
                new MaterialDialog.Builder(getActivity()).title(Rstring.ele_mask()).items(GnssConfigApplier.getEleMaskNames()).itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public final boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Maps the picked position through the enum's declaration order, e.g.
                        // position 2 gives the third constant.
                        eleMask = (EleMaskEnum) Arrays.asList(EleMaskEnum.values()).get(which);
                        refreshSummaries();
                        return false;
                    }
                }).show();
            }
        });
        pdopItem.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public final void click(boolean checked) {
                int selectedIndex = GnssConfigApplier.getPdopThresholds().indexOf(pdopThreshold);
                new MaterialDialog.Builder(getActivity()).title(Rstring.pdop_threshold()).items(GnssConfigApplier.getPdopThresholdNames()).itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public final boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        pdopThreshold = (PdopThresholdEnum) Arrays.asList(PdopThresholdEnum.values()).get(which);
                        refreshSummaries();
                        return false;
                    }
                }).show();
            }
        });
        samplingIntervalItem.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public final void click(boolean checked) {
                int selectedIndex = GnssConfigApplier.getRecordIntervals().indexOf(recordInterval);
                new MaterialDialog.Builder(getActivity()).title(Rstring.sampling_interval()).items(GnssConfigApplier.getRecordIntervalNames()).itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public final boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        recordInterval = (RecordIntervalEnum) Arrays.asList(RecordIntervalEnum.values()).get(which);
                        refreshSummaries();
                        return false;
                    }
                }).show();
            }
        });
        antennaModeItem.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public final void click(boolean checked) {
                int selectedIndex = GnssConfigApplier.getAntMeasureModes().indexOf(antMeasureMode);
                new MaterialDialog.Builder(getActivity()).title(Rstring.antenna_measure_mode()).items(GnssConfigApplier.getAntMeasureModeNames()).itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public final boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        antMeasureMode = (AntMeasureModeEnum) Arrays.asList(AntMeasureModeEnum.values()).get(which);
                        refreshSummaries();
                        return false;
                    }
                }).show();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("supportPdopThreshold")) {
            supportPdopThreshold = getArguments().getBoolean("supportPdopThreshold");
        }
        if (getArguments() != null && getArguments().containsKey("supportPointName")) {
            supportPointName = getArguments().getBoolean("supportPointName");
        }
        if (getArguments() != null && getArguments().containsKey("supportEleMask")) {
            supportEleMask = getArguments().getBoolean("supportEleMask");
        }
        if (getArguments() != null && getArguments().containsKey("supportAutoRecord")) {
            supportAutoRecord = getArguments().getBoolean("supportAutoRecord");
        }
        if (getArguments() != null && getArguments().containsKey("supportFileInterval")) {
            supportFileInterval = getArguments().getBoolean("supportFileInterval");
        }
        // The index comes from the hosting activity's intent, not the fragment arguments; a
        // missing extra gives -1.
        gnssConfigIndex = getActivity().getIntent().getIntExtra("gnssConfigIndex", -1);
        // An in-range index selects the existing entry to edit in place. Otherwise a new config is
        // built with a fresh value from IdUtils.getUUID and static work mode, and it joins the
        // list only through saveConfig.
        if (gnssConfigIndex >= 0 && gnssConfigIndex < GnssConfigManager.getInstance().getStaticConfigList().size()) {
            gnssConfig = (GnssConfig) GnssConfigManager.getInstance().getStaticConfigList().get(gnssConfigIndex);
        } else {
            gnssConfig = new GnssConfig(false, IdUtils.getUUID());
            gnssConfig.getDevice().setWorkMode(WorkModeEnum.STATIC);
        }
        // Copies the record's enums so dialog picks that are never saved leave the config
        // untouched.
        eleMask = gnssConfig.getDevice().getRecord().getCutAngle();
        pdopThreshold = gnssConfig.getDevice().getRecord().getPdopThreshold();
        recordInterval = gnssConfig.getDevice().getRecord().getInterval();
        antMeasureMode = gnssConfig.getDevice().getRecord().getAntMeasureMode();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
