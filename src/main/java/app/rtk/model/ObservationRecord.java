/*
 * Time, stats and position objects are created up front; the four char fields start as the zero
 * char until set.
 */
package app.rtk.model;

import com.solravo.coordlib.model.Blh;

public final class ObservationRecord {

    public TimeOfDay time = new TimeOfDay();
    public Stats stats = new Stats();
    public Blh position = new Blh();
    public char signalCode;
    public char typeCode;
    // Hemisphere letters of the sentence.
    public char altitude;
    public char rms;

    public ObservationRecord() {
    }
}
