/*
 * Passes the base-setting fragment a fixed set of boolean support flags through its arguments, set
 * in the hook the parent's onCreate calls before adding the fragment.
 */
package com.solravo.surveyor.activity.rtk.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import args.ArgsBuilder;

public class SouthRalreToSettingActivity extends RalreToSettingActivity {

    @Override
    public void initUiSetting(Fragment fragment) {
        // Radio power mode, PDOP threshold, satellite system and external radio baud are true;
        // every other flag is false, and no supportDelayStart entry is put.
        Bundle bundle = ArgsBuilder.bundleOf("supportRadioFrequency", false, "supportRadioInterval", false);
        bundle.putBoolean("supportRadioForeCorrect", false);
        bundle.putBoolean("supportRadioPowerMode", true);
        bundle.putBoolean("supportAutoStart", false);
        bundle.putBoolean("supportEnablePPK", false);
        bundle.putBoolean("supportAutoConnect", false);
        bundle.putBoolean("supportPdopThreshold", true);
        bundle.putBoolean("supportSatelliteSystem", true);
        bundle.putBoolean("supportApnSetting", false);
        bundle.putBoolean("supportGsmBand", false);
        bundle.putBoolean("supportExtRadioBaud", true);
        fragment.setArguments(bundle);
    }
}
