package app.rtk.command;

import com.solravo.rtk.gnss.Gnss;

/**
 * The radio channel of the current settings.
 */
public final class ChannelNumberProvider {
    public static int getChannelNumber() {
        return Gnss.getInstance().getRadio().getChannel();
    }

    public static int get() {
        return getChannelNumber();
    }
}
