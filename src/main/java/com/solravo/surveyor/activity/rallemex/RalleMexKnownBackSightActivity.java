/*
 * Fills the hooks of BaseKnownBackSightActivity as final methods. Loading, refresh, help and the
 * GNSS and error hooks are all empty. refreshDeviceState only hides the soft keyboard, and volume
 * up and down both click measureButton, so either key measures.
 */
package com.solravo.surveyor.activity.rallemex;

import com.solravo.utils.SoftKeyUtils;

import app.rallemex.BaseKnownBackSightActivity;

/**
 * 已知后视点设站
 */
public class RalleMexKnownBackSightActivity extends BaseKnownBackSightActivity {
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
     * 音量键测量后视点
     */
    @Override public final void onVolumeUp() {
        measureButton.performClick();
    }

    @Override public final void onVolumeDown() {
        measureButton.performClick();
    }

    @Override public final void loadData() {}

    @Override public final void refreshUi() {}

    @Override public final void showHelp() {}
}
