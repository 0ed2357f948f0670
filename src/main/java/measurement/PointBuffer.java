/*
 * Holds a public list of SatelliteChannel points, which starts empty.
 */
package measurement;

import java.util.ArrayList;

import app.rtk.model.SatelliteChannel;

public final class PointBuffer {
    public ArrayList<SatelliteChannel> points = new ArrayList<>();
}
