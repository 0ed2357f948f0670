/*
 * Holds broadcast action names scoped to the app's package name.
 */
package app.usb;

import com.blankj.utilcode.util.Utils;

public final class UsbIntentActions {

    /**
     * Computed at class load, so Utils.getApp() must already return the app.
     */
    public static final String grantUsbAction = Utils.getApp().getPackageName() + ".GRANT_USB";
    public static final String disconnectAction = Utils.getApp().getPackageName() + ".Disconnect";

}
