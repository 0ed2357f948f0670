/*
 * Fixed array of 64 channel slots, each null until assigned, plus a count.
 */
package app.rtk.model;

public final class ChannelBank {
    public int count;
    public SatelliteChannel[] channels = new SatelliteChannel[64];
}
