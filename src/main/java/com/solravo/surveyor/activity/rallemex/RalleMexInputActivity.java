/*
 * A RalleMexInputBase screen that adds no view setup, hides the soft keyboard whenever focus
 * changes, and answers a clear-inputs request with a fixed short toast instead of clearing
 * anything.
 */
package com.solravo.surveyor.activity.rallemex;

import com.blankj.utilcode.util.ToastUtils;

import app.rallemex.RalleMexInputBase;

import com.solravo.utils.SoftKeyUtils;

public class RalleMexInputActivity extends RalleMexInputBase {
    @Override public final void onViewsReady() {}

    @Override
    public final void onFocusChanged() {
        SoftKeyUtils.hideSoftKey();
    }

    @Override public final void onClearInputs() {
        ToastUtils.showShort("功能开发中...");
    }
}
