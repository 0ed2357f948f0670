/*
 * Gives the shared rover settings screen a fragment argument bundle whose ten feature flags are
 * all false. No radio, connection or satellite option is enabled.
 */
package com.solravo.surveyor.activity.rtk.rover;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import args.ArgsBuilder;

public class TersusRtkRoverSettingActivity extends RtkRoverSettingActivity {
    @Override
    public void initUiSetting(Fragment fragment) {
        Bundle bundle = ArgsBuilder.bundleOf("supportRadioFrequency", false, "supportRadioInterval", false);
        bundle.putBoolean("supportRadioForeCorrect", false);
        bundle.putBoolean("supportRadioPowerMode", false);
        bundle.putBoolean("supportGGAUploadInterval", false);
        bundle.putBoolean("supportAutoConnect", false);
        bundle.putBoolean("supportPPK", false);
        bundle.putBoolean("supportApnSetting", false);
        bundle.putBoolean("supportSatelliteSystem", false);
        bundle.putBoolean("supportGsmBand", false);
        // The base onCreate invokes this before committing the fragment, so these arguments are in
        // place when it first runs.
        fragment.setArguments(bundle);
    }
}
