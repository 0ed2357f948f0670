/*
 * Fills the hooks of RalleMexSubBaseActivity as final methods. bindListeners, updateState and the
 * GNSS, error and position hooks are empty. refreshDeviceState only hides the soft keyboard, and
 * both volume keys click surveyButton, so either key starts the measurement.
 */
package com.solravo.surveyor.activity.rallemex;

import com.solravo.utils.SoftKeyUtils;

import app.rallemex.RalleMexSubBaseActivity;

/**
 * 后方交会：测量一个后视点，结果返回 RalleMexResectionActivity（请求码 30）
 */
public class RalleMexResectionSubActivity extends RalleMexSubBaseActivity {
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
        surveyButton.performClick();
    }

    @Override public final void onVolumeDown() {
        surveyButton.performClick();
    }

    @Override public final void bindListeners() {}

    @Override public final void updateState() {}
}
