/*
 * Holds two byte fields and a list of SatelliteChannel entries. The list starts empty, and the
 * getter returns that same instance.
 */
package measurement;

import java.util.ArrayList;

import app.rtk.model.SatelliteChannel;

public final class EntryList {
    public byte kind;
    public byte count;
    public ArrayList<SatelliteChannel> entries = new ArrayList<>();

    public final ArrayList<SatelliteChannel> getEntries() {
        return this.entries;
    }
}
