/*
 * Closes a USB serial session when a disconnect broadcast arrives, after first reporting an error
 * to the session's listener.
 */
package app.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public final class DisconnectReceiver extends BroadcastReceiver {
    public final UsbSerialSession session;

    public DisconnectReceiver(UsbSerialSession session) {
        this.session = session;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The listener is reported to before close runs, because close clears session.listener and
        // the error would otherwise reach no one.
        UsbReadListener l = this.session.listener;
        if (l != null) {
            l.onError(new IOException("background disconnect"));
        }
        this.session.close();
    }

}
