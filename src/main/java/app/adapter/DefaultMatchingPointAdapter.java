/*
 * Concrete subclass that only forwards its context and coordinate system to MatchingPointAdapter.
 */
package app.adapter;

import android.content.Context;

import com.solravo.coordlib.model.CoordinateSystem;

public final class DefaultMatchingPointAdapter extends MatchingPointAdapter {
    public DefaultMatchingPointAdapter(Context context, CoordinateSystem coordinateSystem) {
        super(context, coordinateSystem);
    }
}
