/*
 * Gives the shared rover settings screen a fragment argument bundle in which all ten feature flags
 * are true. It is the only variant here that turns every one on.
 */
package com.solravo.surveyor.activity.rtk.rover;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import args.ArgsBuilder;

public class GeoRtkRoverSettingActivity extends RtkRoverSettingActivity {
    @Override
    public void initUiSetting(Fragment fragment) {
        Bundle bundle = ArgsBuilder.bundleOf("supportRadioFrequency", true, "supportRadioInterval", true);
        bundle.putBoolean("supportRadioForeCorrect", true);
        bundle.putBoolean("supportRadioPowerMode", true);
        bundle.putBoolean("supportGGAUploadInterval", true);
        bundle.putBoolean("supportAutoConnect", true);
        bundle.putBoolean("supportPPK", true);
        bundle.putBoolean("supportApnSetting", true);
        bundle.putBoolean("supportSatelliteSystem", true);
        bundle.putBoolean("supportGsmBand", true);
        // The base onCreate calls this before the fragment is added, so the all-true flags are the
        // fragment's arguments from the start.
        fragment.setArguments(bundle);
    }
}
