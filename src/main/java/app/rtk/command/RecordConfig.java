package app.rtk.command;

import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.device.Record;

/**
 * The static recording settings of the current receiver state.
 */
public final class RecordConfig {
    public static Record getInstance() {
        return Gnss.getInstance().getDevice().getRecord();
    }

    public static Record getRecord() {
        return getInstance();
    }
}
