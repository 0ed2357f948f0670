/*
 * Gives the shared rover settings screen ten feature flags for its fragment. Only radio frequency
 * is true; the other nine flags, including radio interval and power mode, are false.
 */
package com.solravo.surveyor.activity.rtk.rover;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import args.ArgsBuilder;

public class HuaceRtkRoverSettingActivity extends RtkRoverSettingActivity {
    @Override
    public void initUiSetting(Fragment fragment) {
        Bundle bundle = ArgsBuilder.bundleOf("supportRadioFrequency", true, "supportRadioInterval", false);
        bundle.putBoolean("supportRadioForeCorrect", false);
        bundle.putBoolean("supportRadioPowerMode", false);
        bundle.putBoolean("supportGGAUploadInterval", false);
        bundle.putBoolean("supportAutoConnect", false);
        bundle.putBoolean("supportPPK", false);
        bundle.putBoolean("supportApnSetting", false);
        bundle.putBoolean("supportSatelliteSystem", false);
        bundle.putBoolean("supportGsmBand", false);
        // The arguments are set here, before the base onCreate commits the add transaction, so the
        // single enabled flag is visible to the fragment at startup.
        fragment.setArguments(bundle);
    }
}
