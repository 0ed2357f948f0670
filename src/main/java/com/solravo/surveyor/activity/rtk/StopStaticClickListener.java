/*
 * Click handler that shows the stop-static toast and then sends the stop-static command through
 * the current RTK singleton.
 */
package com.solravo.surveyor.activity.rtk;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.rtk.command.RTK;
import com.solravo.sdk.R;

public final class StopStaticClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        ToastUtils.showShort(R.string.stop_static);
        RTK.getInstance().sendStopStaticCmd();
    }
}
