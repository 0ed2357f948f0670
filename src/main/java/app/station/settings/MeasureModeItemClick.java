/*
 * Handles a tap on the measure-mode setting. It repairs an unknown mode, shows a single-choice
 * dialog of MeasureModeEnum names, and on selection updates the owner's item text and measureMode,
 * then asks BradeLio to change the EDM mode.
 */
package app.station.settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.leon.lib.settingview.LSettingItem;

import device.ui.Rstring;

import java.util.Arrays;

public final class MeasureModeItemClick implements LSettingItem.f_2 {
    public final BaseSurveyActivity owner;

    public MeasureModeItemClick(BaseSurveyActivity owner) {
        this.owner = owner;
    }

    @Override
    public void click(boolean isChecked) {
        // If TsConfig's EDM mode is null or not a MeasureModeEnum value, the owner is reset to
        // ONE_TIME_COARSE_MEASURE first.
        if (!Arrays.asList(MeasureModeEnum.values()).contains(TsConfig.getInstance().getEdmMode())) {
            BaseSurveyActivity.setMeasureMode(owner, MeasureModeEnum.ONE_TIME_COARSE_MEASURE);
        }

        // indexOf gives -1 when the owner's mode is absent.
        final int selectMeasureModeIndex = Arrays.asList(MeasureModeEnum.values()).indexOf(BaseSurveyActivity.getMeasureMode(owner));
        new MaterialDialog.Builder(owner)
                .title(Rstring.measure_mode())
                .items(MeasureModeEnum.getNameList())
                .itemsCallbackSingleChoice(selectMeasureModeIndex,
                        (dialog, view, which, text) -> {
                            owner.measureModeItem.setRightText(MeasureModeEnum.getNameList().get(which));
                            // which indexes both getNameList and values(), so the two must keep
                            // the same order.
                            owner.measureMode = MeasureModeEnum.values()[which];
                            BradeLio.getInstance().requestChangeEdmMode(owner.measureMode);
                            return false;
                        }).show();
    }
}
