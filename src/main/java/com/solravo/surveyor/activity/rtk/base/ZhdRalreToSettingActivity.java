/*
 * Passes the base-setting fragment a fixed set of boolean support flags through its arguments, set
 * in the hook the parent's onCreate calls before adding the fragment.
 */
package com.solravo.surveyor.activity.rtk.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import args.ArgsBuilder;

public class ZhdRalreToSettingActivity extends RalreToSettingActivity {

    @Override
    public void initUiSetting(Fragment fragment) {
        // External radio baud is the only true flag; every other flag, radio power mode and
        // supportDelayStart included, is false.
        Bundle bundle = ArgsBuilder.bundleOf("supportRadioFrequency", false, "supportRadioInterval", false);
        bundle.putBoolean("supportRadioForeCorrect", false);
        bundle.putBoolean("supportRadioPowerMode", false);
        bundle.putBoolean("supportAutoStart", false);
        bundle.putBoolean("supportEnablePPK", false);
        bundle.putBoolean("supportAutoConnect", false);
        bundle.putBoolean("supportPdopThreshold", false);
        bundle.putBoolean("supportSatelliteSystem", false);
        bundle.putBoolean("supportApnSetting", false);
        bundle.putBoolean("supportGsmBand", false);
        bundle.putBoolean("supportExtRadioBaud", true);
        bundle.putBoolean("supportDelayStart", false);
        fragment.setArguments(bundle);
    }
}
