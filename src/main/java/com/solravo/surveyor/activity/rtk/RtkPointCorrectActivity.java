/*
 * Screen for correcting points against a coordinate system, tied to an in-memory coordinate-system
 * source. Saving pushes the system into that source, and while resumed the activity listens to it
 * and hands each change to the callback last given to loadCoordinateSystem. Adding a point pair
 * opens the RTK matching-points screen for a result.
 */
package com.solravo.surveyor.activity.rtk;

import android.content.Context;
import android.content.Intent;

import app.adapter.DefaultMatchingPointAdapter;
import app.correct.PointCorrectActivity;

import com.solravo.ICoordinatorSystemListener;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.demo.coordinatesystem.MemoryCoordinateSystemDatasource;
import com.solravo.utils.IOnSingleGetCallback;

public class RtkPointCorrectActivity extends PointCorrectActivity implements ICoordinatorSystemListener {

    /**
     * Stays null until loadCoordinateSystem runs, and changes that arrive before then are dropped.
     */
    public IOnSingleGetCallback<CoordinateSystem> callback = null;

    @Override
    public final DefaultMatchingPointAdapter createAdapter(Context context, CoordinateSystem coord) {
        return new DefaultMatchingPointAdapter(context, coord);
    }

    @Override
    public final void goToConfig() {

    }

    @Override
    public final void loadCoordinateSystem(IOnSingleGetCallback<CoordinateSystem> callback) {
        this.callback = callback;
    }

    @Override
    public final void addPointPair() {
        Intent it = new Intent(this, RtkMatchingPointsActivity.class);
        // Request code 100 marks this launch when its result comes back.
        startActivityForResult(it, 100);
    }

    @Override
    public final void saveCoordinateSystem(CoordinateSystem coord) {
        MemoryCoordinateSystemDatasource.instance.onCoordinatorChanged(coord);
    }

    @Override
    public final void onCurrentCoordinateSystemChanged(CoordinateSystem coord) {
        // The field is read once so the null check and the posted lambda use the same callback
        // even if the field is replaced in between.
        IOnSingleGetCallback<CoordinateSystem> callback = this.callback;
        if (callback != null) {
            // Posting to the UI thread means the callback runs on the main thread whichever thread
            // reports the change.
            runOnUiThread(() -> callback.onGet(coord));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so changes reach this activity only while it
        // is in the foreground.
        MemoryCoordinateSystemDatasource.instance.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MemoryCoordinateSystemDatasource.instance.registerListener(this);
    }

}
