/*
 * Turns off PDOP threshold, point name, elevation mask and auto record for the shared fragment;
 * unlike the other variants, no supportFileInterval entry is put in the bundle.
 */
package com.solravo.surveyor.activity.rtk.staticc;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import args.ArgsBuilder;

public class ZhdRtkStaticSettingActivity extends RtkStaticSettingActivity {
    @Override
    public void initUiSetting(Fragment fragment) {
        Bundle args = ArgsBuilder.build(
                "supportPdopThreshold", false,
                "supportPointName", false
        );
        args.putBoolean("supportEleMask", false);
        args.putBoolean("supportAutoRecord", false);
        fragment.setArguments(args);
    }
}
