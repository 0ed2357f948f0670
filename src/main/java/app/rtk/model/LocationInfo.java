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

    // The receivers' parsers name the same two values differently: the base position and its
    // id (the label). Each of these stores or reads one of the two.
    public void setBlh(final Blh position) {
        setPosition(position);
    }

    public void a(final Blh position) {
        setPosition(position);
    }

    public void a(final Coordinate coord) {
        setCoordinate(coord);
    }

    public void a(final String label) {
        setLabel(label);
    }

    public void setStationId(final String label) {
        setLabel(label);
    }

    public void setBaseId(final String label) {
        setLabel(label);
    }

    public void setId(final String label) {
        setLabel(label);
    }

    public String getStationId() {
        return label;
    }
}
