/*
 * Screen for editing a GNSS static-survey configuration, hosting a GnssStaticSettingFragment.
 * onCreate builds the fragment, lets the subclass hook initUiSetting attach an argument bundle,
 * then adds it and wires two buttons. Save asks the fragment to save and closes on success; Apply
 * instead stops four correction-data services, applies the config, saves Gnss, records the config
 * id and sends the command channel's retry queue to the device. Back and the toolbar home button
 * both close the screen.
 */
package com.solravo.surveyor.activity.rtk.staticc;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.utils.AppUtils;

import com.blankj.utilcode.util.ServiceUtils;

import com.solravo.device.Device;
import com.solravo.device.service.ntrip_sdk.CmccSdkService;
import com.solravo.device.service.ntrip_sdk.NtripService;
import com.solravo.device.service.ntrip_sdk.QxwzSdkService;
import com.solravo.device.service.ntrip_sdk.SixentsSdkService;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.sdk.R;
import com.solravo.utils.Util;

import app.gnss.config.GnssConfigApplier;

import org.polaric.colorful.ColorfulActivity;

import app.res.access.LayoutIds;
import app.res.access.ViewIds;

import app.rtk.core.CommandChannel;

import app.rtk.basesetting.GnssStaticSettingFragment;

public class RtkStaticSettingActivity extends ColorfulActivity {
    public Button btn_save;
    public Button btn_apply;

    /**
     * Looks the fragment up in its container on every call; returns null when none is visible or
     * it has another type, and both buttons then do nothing.
     */
    public GnssStaticSettingFragment getStaticFragment() {
        Fragment fragment = AppUtils.findVisibleFragment(this, R.id.activity_rtk_static_setting_fragment);
        if (fragment instanceof GnssStaticSettingFragment) {
            return (GnssStaticSettingFragment) fragment;
        } else {
            return null;
        }
    }

    /**
     * Hook for subclasses, called before the fragment is added because a fragment's arguments must
     * be set before it attaches; the base leaves the fragment without arguments.
     */
    public void initUiSetting(Fragment fragment) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.getRtkStaticSettingLayout());
        setSupportActionBar(findViewById(ViewIds.getToolbar()));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        GnssStaticSettingFragment staticSettingFragment = new GnssStaticSettingFragment();
        initUiSetting(staticSettingFragment);

        // commit() runs the transaction later, so the click handlers look the fragment up when
        // clicked rather than keep this reference.
        getSupportFragmentManager()
                .beginTransaction()
                .add(ViewIds.getRtkStaticSettingFragment(), staticSettingFragment)
                .commit();

        btn_save = findViewById(ViewIds.getStaticSettingSave());
        btn_apply = findViewById(ViewIds.getStaticSettingSaveApply());
        btn_save.setOnClickListener(v -> {
            GnssStaticSettingFragment fragment = getStaticFragment();
            if (fragment == null) {
                return;
            }

            // When saveConfig() returns false the screen stays open.
            if (fragment.saveConfig()) {
                finish();
            }
        });

        btn_apply.setOnClickListener(v -> {
            GnssStaticSettingFragment fragment = getStaticFragment();
            if (fragment == null) {
                return;
            }

            if (fragment.saveConfig()) {
                // Runs only after a successful save; the NTRIP and SDK services are stopped before
                // the new config is applied.
                ServiceUtils.stopService(NtripService.class);
                ServiceUtils.stopService(QxwzSdkService.class);
                ServiceUtils.stopService(CmccSdkService.class);
                ServiceUtils.stopService(SixentsSdkService.class);

                GnssConfigApplier.applyConfig(
                        fragment.gnssConfig
                );

                Gnss.getInstance().save();

                // Stores this config's id under the current_static_config_id preference.
                Util.putPreference("current_static_config_id", fragment.gnssConfig.getId(), true);

                // Last step: pushes CommandChannel's retry queue to the RTK device.
                Device.getInstance().rtkSendCommand(CommandChannel.getInstance().getRetryQueue());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finish();
                break;
            }
        }
        // Back is consumed after finishing; every other key goes to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(@androidx.annotation.NonNull MenuItem item) {
        switch (item.getItemId()){
            // Home finishes the activity, and the item is still passed on to the superclass
            // afterwards.
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
