/*
 * Fills the hooks of RalleMexCheckBase as final methods, so nothing below can change them. Most
 * hooks do nothing; refreshDeviceState only hides the soft keyboard, and both volume keys click
 * btnSurvey, so either key starts the same measurement.
 */
package com.solravo.surveyor.activity.rallemex;

import com.solravo.utils.SoftKeyUtils;

import app.rallemex.RalleMexCheckBase;

/**
 * 设站检核
 */
public class RalleMexCheckActivity extends RalleMexCheckBase {
    @Override public final void refreshGnssStatus() {}

    /**
     * 收起软键盘
     */
    @Override public final void refreshDeviceState() {
        SoftKeyUtils.hideSoftKey();
    }

    @Override public final void onMeasureError() {}

    @Override public final void updatePositionViews() {}

    /**
     * 音量键测量检核点
     */
    @Override public final void onVolumeUp() {
        btnSurvey.performClick();
    }

    @Override public final void onVolumeDown() {
        btnSurvey.performClick();
    }

    @Override public final void onSightMeasured() {}

    @Override public final void loadStationData() {}
}
