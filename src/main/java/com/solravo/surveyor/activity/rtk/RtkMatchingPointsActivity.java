/*
 * Adapts the point-matching screen to a coordinate system held in the in-memory datasource
 * singleton. Requests read the current system from it, and saves hand the new system back through
 * its change hook. Device refresh only hides the soft keyboard, both sampling actions only show a
 * fixed toast, and the other hooks do nothing.
 */
package com.solravo.surveyor.activity.rtk;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.demo.coordinatesystem.MemoryCoordinateSystemDatasource;
import com.solravo.utils.IOnSingleGetCallback;
import com.solravo.utils.SoftKeyUtils;

import app.correct.MatchingPointsActivity;

/**
 * rtk 校正界面
 */
public class RtkMatchingPointsActivity extends MatchingPointsActivity {

    @Override
    public final void requestCoordinateSystem(IOnSingleGetCallback<CoordinateSystem> callback) {
        // A null callback is skipped, so the datasource is not read.
        if (callback != null) {
            callback.onGet(MemoryCoordinateSystemDatasource.instance.getCoordinateSystem());
        }

    }

    @Override
    public final void saveCoordinateSystem(CoordinateSystem coordinateSystem) {
        MemoryCoordinateSystemDatasource.instance.onCoordinatorChanged(coordinateSystem);
    }

    @Override
    public final void refreshDeviceState() {
        SoftKeyUtils.hideSoftKey();
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void startSampling() {
        ToastUtils.showShort("功能开发中...");
    }

    @Override
    public final void saveSample() {
        ToastUtils.showShort("功能开发中...");
    }

    @Override
    public final void refreshGnssStatus() {
    }

    @Override
    public final void onMeasureError() {
    }

    @Override
    public final void updatePositionViews() {
    }

    @Override
    public final void onVolumeUp() {
    }

    @Override
    public final void onVolumeDown() {
    }
}
