package app.rtk.command;

import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.gps.Base;

/**
 * The base settings of the current receiver state.
 */
public final class BaseConfig {
    public static Base getInstance() {
        return Gnss.getInstance().getGps().getBase();
    }

    public static Base getBase() {
        return getInstance();
    }
}
