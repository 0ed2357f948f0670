/*
 * Position and stats are created up front; signalCode and typeCode start as the zero char.
 */
package app.rtk.model;

import com.solravo.coordlib.model.Blh;

public final class ObservationHeader {

    public Stats stats = new Stats();
    public Blh position = new Blh();
    public char signalCode;
    public char typeCode;

    public ObservationHeader() {
    }
}
