/*
 * Gives the shared rover settings screen ten feature flags for its fragment. Radio frequency and
 * radio power mode are true, and the other eight are false, including radio interval.
 */
package com.solravo.surveyor.activity.rtk.rover;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import args.ArgsBuilder;

public class QxwzRtkRoverSettingActivity extends RtkRoverSettingActivity {
    @Override
    public void initUiSetting(Fragment fragment) {
        Bundle bundle = ArgsBuilder.bundleOf("supportRadioFrequency", true, "supportRadioInterval", false);
        bundle.putBoolean("supportRadioForeCorrect", false);
        bundle.putBoolean("supportRadioPowerMode", true);
        bundle.putBoolean("supportGGAUploadInterval", false);
        bundle.putBoolean("supportAutoConnect", false);
        bundle.putBoolean("supportPPK", false);
        bundle.putBoolean("supportApnSetting", false);
        bundle.putBoolean("supportSatelliteSystem", false);
        bundle.putBoolean("supportGsmBand", false);
        // The base onCreate runs this before the fragment is added, so these two enabled flags are
        // the fragment's arguments from its first start.
        fragment.setArguments(bundle);
    }
}
