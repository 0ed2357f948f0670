/*
 * A RalleMexBaseActivity screen whose initViews does nothing, whose help shows a fixed short
 * toast, and whose survey action opens RalleMexResectionSubActivity for a result with request code
 * 30.
 */
package com.solravo.surveyor.activity.rallemex;

import android.content.Intent;

import app.rallemex.RalleMexBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

public class RalleMexResectionActivity extends RalleMexBaseActivity {
    @Override public final void initViews() {}

    @Override public final void showHelp() {
        ToastUtils.showShort("功能开发中...");
    }

    @Override
    public final void onSurvey() {
        Intent intent = new Intent(Utils.getApp(), RalleMexResectionSubActivity.class);
        startActivityForResult(intent, 30);
    }
}
