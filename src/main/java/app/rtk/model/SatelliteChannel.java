package app.rtk.model;

import com.solravo.rtk.enums.SateSystemEnum;

public final class SatelliteChannel {

    public int prn;

    /**
     * system defaults to GPS and prn to 0 until they are set.
     */
    public SateSystemEnum system = SateSystemEnum.GPS;
    public boolean locked;
    public int lockCount;
    public int slipCount;
    public double azimuth;
    public double elevation;
    public double snr;
    // Signal strength on up to three frequencies, and whether the solution uses the satellite.
    public double snr1;
    public double snr2;
    public double snr3;
    public boolean used;

    public SatelliteChannel() {
    }
}
