/*
 * Stand-in for the socket client library's listener adapter (OkSocket-shaped; no registry serves
 * the renamed library): every callback is empty, subclasses take the ones they need.
 */
package socket;

import transport.ReadResult;

public abstract class DeviceListenerBase {
    public void onConnected() {
    }

    public void onRead(ReadResult readResult) {
    }

    /** e is null when the link was closed on request. */
    public void onDisconnected(Exception e) {
    }

    public void onConnectFailed(Exception e) {
    }

    public void onConversionError(Exception e) {
    }

    public void onError(Exception e) {
    }

    public void onFailure(Exception e) {
    }

    public void reset() {
    }
}
