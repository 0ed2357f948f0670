/*
 * Base for distance texts: the final getString overloads and toString all funnel into
 * getString(boolean, DistanceUnit), passing false.
 */
package app.distance.text;

import com.solravo.metrefoot.DistanceUnit;
import com.solravo.metrefoot.IText;

public abstract class DistanceText implements IText {

    /////////////////////////////////////////////////////
    // IText interface
    /////////////////////////////////////////////////////

    @Override
    public final String getString() {
        // When no unit is given, metres are used, so toString also prints metres.
        return getString(false, DistanceUnit.inMetres);
    }

    @Override
    public final String getString(DistanceUnit unitSymbol) {
        return getString(false, unitSymbol);
    }

    @Override
    public final String toString() {
        return getString();
    }
}
