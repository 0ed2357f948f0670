/*
 * Fixed table of 100 satellite channels with a count, an Index and a ready flag, all set by the
 * constructor.
 */
package app.rtk.model;

public final class ChannelTable {

    public int channelCount;
    public Index index;
    public SatelliteChannel[] channels;
    public boolean ready;

    public ChannelTable() {
        channelCount = 0;
        index = new Index();
        channels = new SatelliteChannel[100];

        ready = false;

        // Every slot gets an object, so readers can index any of the 100 without null checks.
        for (int i = 0; i < channels.length; i++) {
            channels[i] = new SatelliteChannel();
        }
    }
}
