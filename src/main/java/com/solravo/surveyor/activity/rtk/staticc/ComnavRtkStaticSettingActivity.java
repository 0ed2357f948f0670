/*
 * Sets up the shared static-setting fragment with point name, elevation mask and auto record
 * turned on, and PDOP threshold and file interval turned off; everything else comes from
 * RtkStaticSettingActivity.
 */
package com.solravo.surveyor.activity.rtk.staticc;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import args.ArgsBuilder;

public class ComnavRtkStaticSettingActivity extends RtkStaticSettingActivity {
    @Override
    public void initUiSetting(Fragment fragment) {
        Bundle args = ArgsBuilder.build(
                "supportPdopThreshold", false,
                "supportPointName", true
        );
        args.putBoolean("supportEleMask", true);
        args.putBoolean("supportAutoRecord", true);
        args.putBoolean("supportFileInterval", false);
        fragment.setArguments(args);
    }
}
