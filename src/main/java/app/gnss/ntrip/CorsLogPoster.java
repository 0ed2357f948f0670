/*
 * Wraps a log message in a CorsLogMsgEvent and posts it on the EventBus the caller supplies.
 */
package app.gnss.ntrip;

import com.solravo.device.event.CorsLogMsgEvent;

import org.greenrobot.eventbus.EventBus;

public final class CorsLogPoster {
    public static void postLogMsg(String logMsg, EventBus eventBus) {
        eventBus.post(new CorsLogMsgEvent(logMsg));
    }
}
