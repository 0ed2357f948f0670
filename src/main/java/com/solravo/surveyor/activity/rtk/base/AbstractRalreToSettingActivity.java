/*
 * Base-station setting screen that hosts a BaseSettingFragment with two buttons. Save stores the
 * fragment's configuration and closes. Save and apply also stops the network correction services,
 * applies the GNSS configuration, saves it, remembers its id and sends the queued receiver
 * commands. Subclasses shape the fragment through two hooks, which onCreate calls before the
 * fragment is added.
 */
package com.solravo.surveyor.activity.rtk.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.gnss.config.GnssConfigApplier;
import app.res.access.LayoutIds;
import app.res.access.ViewIds;
import app.rtk.basesetting.BaseSettingFragment;
import app.rtk.core.CommandChannel;
import app.utils.AppUtils;

import com.blankj.utilcode.util.ServiceUtils;

import com.solravo.device.Device;
import com.solravo.device.service.ntrip_sdk.CmccSdkService;
import com.solravo.device.service.ntrip_sdk.NtripService;
import com.solravo.device.service.ntrip_sdk.QxwzSdkService;
import com.solravo.device.service.ntrip_sdk.SixentsSdkService;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.sdk.R;
import com.solravo.utils.Util;

import org.polaric.colorful.ColorfulActivity;

import fentelio.RtkCommands;

abstract public class AbstractRalreToSettingActivity extends ColorfulActivity {

    public Button mBtnSave;
    public Button mBtnSaveApply;

    /**
     * Returns the fragment visible in the base-setting container, or null when none is visible or
     * it is of another type; both button handlers do nothing on null.
     */
    public BaseSettingFragment getBaseFragment() {
        Fragment fragment = AppUtils.findVisibleFragment(this, R.id.activity_rtk_base_setting_fragment);
        if (fragment instanceof BaseSettingFragment) {
            return (BaseSettingFragment) fragment;
        } else {
            return null;
        }
    }

    /**
     * By default the fragment gets no arguments; subclasses override this to pass their support
     * flags.
     */
    public void initUiSetting(final Fragment fragment) {
        // nothing to do
    }

    /**
     * Called from onCreate with the new fragment, before initUiSetting and before the fragment is
     * added.
     */
    public abstract void setBasePositionClickListener(BaseSettingFragment fragment);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.getRalreToSettingLayout());
        final Toolbar toolbar = findViewById(ViewIds.getToolbar());
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // Both hooks run before the add transaction, so the listener and arguments are set before
        // the fragment is attached.
        BaseSettingFragment fragment = new BaseSettingFragment();
        setBasePositionClickListener(fragment);
        initUiSetting(fragment);
        getSupportFragmentManager().beginTransaction()
                .add(ViewIds.getRalreToSettingFragment(), fragment)
                .commit();

        mBtnSave = findViewById(ViewIds.getBaseSettingSave());
        mBtnSaveApply = findViewById(ViewIds.getBaseSettingSaveApply());
        mBtnSave.setOnClickListener(v -> {
            BaseSettingFragment baseFragment = getBaseFragment();
            // A false result from saveConfig keeps the screen open.
            if (baseFragment != null && baseFragment.saveConfig()) {
                finish();
            }
        });
        mBtnSaveApply.setOnClickListener(v -> {
            BaseSettingFragment baseFragment = getBaseFragment();
            if (baseFragment != null && baseFragment.saveConfig()) {
                // The four correction services are stopped before the new configuration is applied
                // and sent.
                ServiceUtils.stopService(NtripService.class);
                ServiceUtils.stopService(QxwzSdkService.class);
                ServiceUtils.stopService(CmccSdkService.class);
                ServiceUtils.stopService(SixentsSdkService.class);
                GnssConfigApplier.applyConfig(baseFragment.gnssConfig);
                Gnss.getInstance().save();
                // Stores the applied configuration's id in preferences under
                // current_base_config_id.
                Util.putPreference("current_base_config_id", baseFragment.gnssConfig.getId(), true);
                // Sends whatever the command channel has queued, after the configuration has been
                // applied and saved.
                Device.getInstance().rtkSendCommand(CommandChannel.getInstance().getSendQueue());
                // The screen closes only when the active RTK instance is an RtkCommands; otherwise
                // it stays open after applying.
                if (RTK.getInstance() instanceof RtkCommands) {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Home closes the screen, yet the item is still passed to the superclass and its result is
        // returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the screen and is reported as handled; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
