/*
 * Hosts a rover settings fragment under a toolbar with two save buttons. onCreate builds the
 * fragment, lets a subclass set its arguments through initUiSetting, adds it, then wires the
 * buttons. Buttons and scan results later reach the fragment through getRoverFragment, which may
 * return null.
 */
package com.solravo.surveyor.activity.rtk.rover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solravo.rtk.command.RTK;
import com.solravo.sdk.R;
import com.huawei.hms.ml.scan.HmsScan;

import app.rtk.basesetting.RoverSettingFragment;

import app.utils.AppUtils;

import app.res.access.LayoutIds;
import app.res.access.ViewIds;

import fentelio.RtkCommands;

import org.polaric.colorful.ColorfulActivity;

public class RtkRoverSettingActivity extends ColorfulActivity {

    /**
     * Both buttons are assigned in onCreate and stay null until then.
     */
    public Button btn_save;
    public Button btn_save_apply;

    /**
     * Returns the visible fragment in the settings container only when it is a
     * RoverSettingFragment, otherwise null, so each caller checks before use.
     */
    public RoverSettingFragment getRoverFragment() {
        Fragment fragment = AppUtils.findVisibleFragment(this, R.id.activity_rtk_rover_setting_fragment);
        if (fragment instanceof RoverSettingFragment) {
            return (RoverSettingFragment) fragment;
        }
        return null;
    }

    /**
     * The base leaves the fragment without arguments; subclasses override this to supply their
     * flag bundle.
     */
    public void initUiSetting(Fragment fragment) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying data is handled. For request 99, the SCAN_RESULT extra
        // is read as an HmsScan and its original value is passed to the shown fragment.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 99) {
                Parcelable parcelable = data.getParcelableExtra("SCAN_RESULT");
                HmsScan obj = (HmsScan) parcelable;
                String value = obj.getOriginalValue();
                RoverSettingFragment fragment = getRoverFragment();
                if (fragment != null) {
                    fragment.handleScanResult(value);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.getRtkRoverSettingLayout());
        // 制定标题栏
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.getToolbar());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        RoverSettingFragment roverSettingFragment = new RoverSettingFragment();
        // This must come before the add below, because fragment arguments are set before the
        // fragment is attached.
        initUiSetting(roverSettingFragment);
        getSupportFragmentManager().beginTransaction().add(ViewIds.getRtkRoverSettingFragment(), roverSettingFragment).commit();
        btn_save = (Button) findViewById(ViewIds.getRoverSettingSave());
        btn_save_apply = (Button) findViewById(ViewIds.getRoverSettingSaveApply());
        // The screen closes only when saveConfig returns true, so a failed save keeps the form
        // open.
        btn_save.setOnClickListener(v -> {
            RoverSettingFragment f = getRoverFragment();
            if (f != null) {
                boolean result = f.saveConfig();
                if (result) {
                    finish();
                }
            }
        });
        // The config is applied only after a successful save. The screen then closes only if the
        // RTK instance is an RtkCommands; otherwise it stays open.
        btn_save_apply.setOnClickListener(v -> {
            RoverSettingFragment f = getRoverFragment();
            if (f != null) {
                boolean result = f.saveConfig();
                if (result) {
                    f.applyConfig();
                    if (RTK.getInstance() instanceof RtkCommands) {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and is reported as handled; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, yet the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
