package app.rtk.model;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.rtk.enums.DiffModeEnum;

public final class LocationInfo {

    /**
     * Starts empty rather than null, so getLabel returns null only after setLabel(null).
     */
    public String label = "";

    public Blh position = new Blh();

    public LocationInfo() {
        // created and read, but not kept
        new Coordinate();
        DiffModeEnum mode = DiffModeEnum.AUTO;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Stores the caller's Blh reference, so later changes to it show here.
     */
    public void setPosition(final Blh position) {
        this.position = position;
    }

    // the coordinate is not stored
    public void setCoordinate(final Coordinate coord) {
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public Blh getPosition() {
        return position;
    }
}
