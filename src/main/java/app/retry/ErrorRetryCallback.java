/*
 * Passes connection errors to the session at most once per mode between resets, while failures are
 * always passed on.
 */
package app.retry;

import connection.Connection;

import socket.DeviceListenerBase;

import app.error.SkipException;

public final class ErrorRetryCallback
    extends DeviceListenerBase {
    
    public boolean handled = false;
    public int lastMode;
    public Connection session;

    @Override
    public final void onError(Exception error) {
        // 同一模式下只处理一次错误
        if (lastMode == session.getMode().id && !handled) {
            handled = true;
            if (!(error instanceof SkipException)) {
                session.handleError(error);
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        session.handleError(exception);
    }

    @Override
    public final void reset() {
        if (session.getMode().id != lastMode) {
            lastMode = session.getMode().id;
        }
        this.handled = false;
    }
}
