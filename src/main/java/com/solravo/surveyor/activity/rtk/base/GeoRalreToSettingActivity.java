/*
 * Passes the base-setting fragment a fixed set of boolean support flags through its arguments, set
 * in the hook the parent's onCreate calls before adding the fragment.
 */
package com.solravo.surveyor.activity.rtk.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import args.ArgsBuilder;

public class GeoRalreToSettingActivity extends RalreToSettingActivity {
    @Override
    public void initUiSetting(Fragment fragment) {
        // All eleven flags put here are true, from radio frequency through external radio baud; no
        // supportDelayStart entry is put.
        Bundle bundle = ArgsBuilder.bundleOf("supportRadioFrequency", true, "supportRadioInterval", true);
        bundle.putBoolean("supportRadioForeCorrect", true);
        bundle.putBoolean("supportRadioPowerMode", true);
        bundle.putBoolean("supportAutoStart", true);
        bundle.putBoolean("supportEnablePPK", true);
        bundle.putBoolean("supportAutoConnect", true);
        bundle.putBoolean("supportPdopThreshold", true);
        bundle.putBoolean("supportSatelliteSystem", true);
        bundle.putBoolean("supportApnSetting", true);
        bundle.putBoolean("supportGsmBand", true);
        bundle.putBoolean("supportExtRadioBaud", true);
        fragment.setArguments(bundle);
    }
}
