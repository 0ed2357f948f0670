/*
 * Same as the base screen apart from the fragment flags: point name and elevation mask on; PDOP
 * threshold, auto record and file interval off.
 */
package com.solravo.surveyor.activity.rtk.staticc;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import args.ArgsBuilder;

public class FjdRtkStaticSettingActivity extends RtkStaticSettingActivity {
    @Override
    public void initUiSetting(Fragment fragment) {
        Bundle args = ArgsBuilder.build(
                "supportPdopThreshold", false,
                "supportPointName", true
        );
        args.putBoolean("supportEleMask", true);
        args.putBoolean("supportAutoRecord", false);
        args.putBoolean("supportFileInterval", false);
        fragment.setArguments(args);
    }
}
