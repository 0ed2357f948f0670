/*
 * Passes the base-setting fragment a fixed set of boolean support flags through its arguments, set
 * in the hook the parent's onCreate calls before adding the fragment.
 */
package com.solravo.surveyor.activity.rtk.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import args.ArgsBuilder;

public class ComnavRalreToSettingActivity extends RalreToSettingActivity {
    @Override
    public void initUiSetting(Fragment fragment) {
        // Radio frequency, radio power mode, PPK, satellite system and external radio baud are
        // true; every other flag, supportDelayStart included, is false.
        Bundle bundle = ArgsBuilder.bundleOf("supportRadioFrequency", true, "supportRadioInterval", false);
        bundle.putBoolean("supportRadioForeCorrect", false);
        bundle.putBoolean("supportRadioPowerMode", true);
        bundle.putBoolean("supportAutoStart", false);
        bundle.putBoolean("supportEnablePPK", true);
        bundle.putBoolean("supportAutoConnect", false);
        bundle.putBoolean("supportPdopThreshold", false);
        bundle.putBoolean("supportSatelliteSystem", true);
        bundle.putBoolean("supportApnSetting", false);
        bundle.putBoolean("supportGsmBand", false);
        bundle.putBoolean("supportExtRadioBaud", true);
        bundle.putBoolean("supportDelayStart", false);
        fragment.setArguments(bundle);
    }
}
