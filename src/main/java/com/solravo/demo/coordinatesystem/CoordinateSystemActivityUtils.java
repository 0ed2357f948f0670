/*
 * Builds the coordinate system screen for any AppCompatActivity: it picks orientation and
 * fullscreen from the device setting, inflates the layout, sets up the toolbar, attaches a
 * CoordinatorSystemFragment once, and wires the quit, accept and calc buttons to that fragment.
 * onCreate has to run from the host's onCreate, because every view lookup depends on
 * setContentView having already run.
 */
package com.solravo.demo.coordinatesystem;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solravo.device.Device;
import com.solravo.sdk.R;

import coordinatesystem.ui.CoordinatorSystemFragment;

public class CoordinateSystemActivityUtils{
    public void onCreate(AppCompatActivity activity, Bundle savedInstanceState) {
        // 设置显示方向
        if (Device.getInstance().isLandscape) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            // 设置全屏
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        activity.setContentView(R.layout.activity_demo_coordinate_system);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
        }
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Fragment fragment = null;
        Intent intent = activity.getIntent();
        // When the launch intent has extras, they are handed to the fragment, and a non-empty
        // title extra replaces the screen title.
        if (intent != null && intent.getExtras() != null) {
            fragment = CoordinatorSystemFragment.newInstance(intent.getExtras());
            String title = activity.getIntent().getStringExtra("title");
            if (title != null && !title.isEmpty()) {
                activity.setTitle(title);
            }
        }

        Fragment restored = activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_coordinate_system_fragment);
        // After the activity is recreated, the fragment manager already holds the fragment, so
        // that one replaces the one just built and no second copy is added; only a fresh start
        // commits a new fragment.
        if (restored != null) {
            fragment = restored;
        } else if (fragment == null) {
            fragment = new CoordinatorSystemFragment();
        }
        if (restored == null) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.activity_coordinate_system_fragment, fragment)
                    .commit();
        }
        // The fragment is copied to an effectively final local so the click lambdas can capture
        // it; the instanceof checks guard against a restored fragment of another type.
        Fragment finalFragment = fragment;
        activity.findViewById(R.id.activity_coordinate_system_btn_quit)
                .setOnClickListener((view) -> {
                    if (finalFragment instanceof CoordinatorSystemFragment) {
                        ((CoordinatorSystemFragment) finalFragment).closeActivity();
                    }
                });
        activity.findViewById(R.id.activity_coordinate_system_btn_accept)
                .setOnClickListener((view) -> {
                    if (finalFragment instanceof CoordinatorSystemFragment) {
                        ((CoordinatorSystemFragment) finalFragment).onSaveClicked();
                    }
                });
        activity.findViewById(R.id.activity_coordinate_system_btn_calc)
                .setOnClickListener((view) -> {
                    if (finalFragment instanceof CoordinatorSystemFragment) {
                        ((CoordinatorSystemFragment) finalFragment).showConfigDialog();
                    }
                });
    }
}
