package app.rtk.command;

import com.solravo.rtk.gnss.Gnss;

/**
 * The elevation cut-off angle in degrees, read from the name of the current elevation mask.
 */
public final class BaseSiteProvider {
    public static int getCutoffAngle() {
        return Integer.parseInt(Gnss.getInstance().getGps().getEleMask().getName());
    }

    public static int getHeightCutoffAngle() {
        return getCutoffAngle();
    }

    public static int getBaseSite() {
        return getCutoffAngle();
    }

    public static int getSite() {
        return getCutoffAngle();
    }

    public static int currentValue() {
        return getCutoffAngle();
    }

    public static int get() {
        return getCutoffAngle();
    }
}
