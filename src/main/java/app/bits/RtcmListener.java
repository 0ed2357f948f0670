package app.bits;

import app.geo.GeoPoint;

/**
 * RTCM 解码回调: 差分电文类型与基准站位置
 */
public interface RtcmListener {

    /**
     * 收到一条 RTCM 电文时回调其电文类型
     */
    void onCorsLogDiff(int msgType);

    /**
     * 1005/1006 解出的基准站 ECEF 坐标
     */
    void onBasePosition(GeoPoint position);
}
