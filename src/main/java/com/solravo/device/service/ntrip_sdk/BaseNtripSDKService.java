/*
 * Abstract base for Android services that feed network RTK corrections into the receiver. onCreate
 * starts a daemon timer that runs a GgaPositionTask for this service immediately and then every
 * second. It also builds the shared RtcmParser: its listener posts CorsLogDiffEvent counts, and
 * when the RTK handler is an RtkConfigHandler it converts the reported base position into
 * GnssPosition's base info and posts RtkCheckBaseMoveEvent(false). Subclasses implement sendGga2
 * and pass received correction bytes to ntripClient. onDestroy cancels the timer.
 */
package com.solravo.device.service.ntrip_sdk;

import android.app.Service;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.device.event.CorsLogDiffEvent;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.event.RtkCheckBaseMoveEvent;
import com.solravo.rtk.model.GnssPosition;

import app.geo.GeoPoint;
import app.geo2.ProjCoordinate;
import app.gnss.ntrip.GgaPositionTask;
import app.bits.RtcmListener;
import app.bits.RtcmParser;
import app.codec2.CoordinateConverter;
import app.rtk.command.RtkConfigHandler;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseNtripSDKService extends Service {

    /**
     * Starts at -1 and is read and written through the static getStatus/setStatus accessors below.
     */
    public int status = -1;
    public int connectCount = 0;

    public RtcmParser ntripClient;

    public boolean running = false; //定义一个标志，记录服务是否在运行中
    public boolean authenticated = false; //定义一个标志，记录是否鉴权

    public abstract void sendGga2(String ggaStr);

    @Override
    public void onCreate() {
        super.onCreate();
        // Cancels any timer the instance already holds so a repeated onCreate never leaves two GGA
        // timers running.
        if (null != ggaTimer) {
            ggaTimer.cancel();
            ggaTimer = null;
        }
        // The second argument makes this a daemon thread, so the timer never keeps the process
        // alive.
        ggaTimer = new Timer("--The timing to send gga to server！--", true);
        ggaTimer.schedule(new GgaPositionTask(this), 0, 1000);

        ntripClient = new RtcmParser(new RtcmListener() {
            @Override
            public void onCorsLogDiff(int total) {
                EventBus.getDefault().post(new CorsLogDiffEvent(total));
            }
            @Override
            public void onBasePosition(GeoPoint position) {
                    /*WGS84转ECEF坐标转WGS84*/
                if (RTK.getInstance() instanceof RtkConfigHandler) {
                    ProjCoordinate coordinate = new ProjCoordinate(position.getX(), position.getY(), position.getZ());
                    // The converted coordinate's northing and easting come back in radians and are
                    // turned into degrees for the Blh, while the unconverted X/Y/Z are stored as
                    // the Coordinate.
                    coordinate = CoordinateConverter.convert(GnssPosition.getInstance().getCoordinateSystem().getTargetEllipsoid(), coordinate);
                    GnssPosition.getInstance().getBaseInfo().setCoordinate(new Coordinate(position.getX(),position.getY(),position.getZ()));
                    GnssPosition.getInstance().getBaseInfo().setBlh(new Blh(Math.toDegrees(coordinate.northing), Math.toDegrees(coordinate.easting), coordinate.height));
                    // The base station id is the decimal string of the position's index.
                    GnssPosition.getInstance().getBaseInfo().setBaseId(String.valueOf(position.getIndex()));
                    
                    EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field lets a later onCreate start a fresh timer.
        if (null != ggaTimer) {
            ggaTimer.cancel();
            ggaTimer = null;
        }
    }

    public Timer ggaTimer;

    /**
     * These static accessors take the service instance explicitly rather than acting on this.
     */
    public static int getConnectCount(BaseNtripSDKService service) {
        return service.connectCount;
    }

    public static void setConnectCount(BaseNtripSDKService service, int connectCount) {
        service.connectCount = connectCount;
    }

    public static int getStatus(BaseNtripSDKService service) {
        return service.status;
    }

    public static void setStatus(BaseNtripSDKService service, int status) {
        service.status = status;
    }
}
