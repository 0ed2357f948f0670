/*
 * Keeps the latest receiver fix in one shared instance and derives outputs from it. Callers fill
 * it through the public fields or setters, and setPosType also maps the solution code to display
 * text and posts a speech event when the code changes. calcWgs84Blh needs a coordinate system,
 * which arrives through onCurrentCoordinateSystemChanged after init registers the instance with a
 * notifier. It then reads originalBlh, baseInfo, utcDate and utcTime to set wgs84Blh, xyz and the
 * device's two expiry flags. toGGA formats originalBlh, UTC time, solution code, satellite count
 * and undulation into a checksummed GGA sentence.
 */
package com.solravo.rtk.model;

import android.location.Location;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.ICoordinatorSystemListener;
import com.solravo.ICoordinatorSystemNotifier;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.rtk.event.RtkSpeechEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.util.CoordTransUtil;
import com.solravo.sdk.R;
import com.solravo.utils.DateUtils;

import java.util.Date;
import java.util.Locale;

import app.rtk.model.LocationInfo;
import app.rtk.model.TimeOfDay;
import app.rtk.model.StatsHolder;
import app.rtk.model.Stats;

import org.greenrobot.eventbus.EventBus;

import app.codec2.CoordinateUtils;

/**
 * 位置信息结构
 */
public final class GnssPosition implements ICoordinatorSystemListener {
    // 位置类型：无定位
    public static final int POS_TYPE_NONE = 0;
    // 位置类型：单点
    public static final int POS_TYPE_SINGLE = 1;
    // 位置类型：差分定位
    public static final int POS_TYPE_DIF3D = 2;
    // 位置类型：无效PPS
    public static final int POS_TYPE_INVALID_PPS = 3;
    // 位置类型：固定解
    public static final int POS_TYPE_FIXED = 4;
    // 位置类型：浮点解
    public static final int POS_TYPE_FLOAT = 5;
    // 位置类型：估算解
    public static final int POS_TYPE_ESTIMATING = 6;
    // 位置类型：基站
    public static final int POS_TYPE_BASE = 7;
    // 位置类型：超宽巷
    public static final int POS_TYPE_SUPER_WIDE_LANE = 8;
    // 位置类型：SBAS 解
    public static final int POS_TYPE_SBAS = 9;
    // 唯一实例
    private static GnssPosition instance;
    // 状态显示
    public String solutionState = "None"; // 无效解

    // 位置数据有效标志
    public boolean validate;
    // 补偿模式
    public int compensationMode;
    // 原始经纬高
    public Blh originalBlh = new Blh();
    // 速度
    public double velocity;
    // 水平精度
    public double hrms;
    // 高程精度
    public double vrms;
    // 综合精度因子
    public double pdop;
    // 水平精度因子
    public double hdop;
    // 高程精度因子
    public double vdop;
    // GPS 周
    public int posWeeks;
    // 差分龄期
    public int diffAge;
    // 使用卫星数
    public int satSolutionNum;
    // 跟踪卫星数
    public int satTrackNum;
    // 大地水准面差距
    public double undulation;
    // GPS 周内秒
    public double posSeconds;
    // 航向角
    public double courseAngle;
    // UTC 日期（年,月,日）
    public TimeOfDay utcDate = new TimeOfDay();
    // UTC 时间（时,分,秒）
    public Stats utcTime = new Stats();
    // 基站信息
    public LocationInfo baseInfo = new LocationInfo();
    // 姿态传感器
    public StatsHolder poseSensor = new StatsHolder();
    /**
     * Set by onCurrentCoordinateSystemChanged or setCoordinateSystem. While it is null,
     * calcWgs84Blh logs an error and returns without touching wgs84Blh, xyz or the expiry flags.
     */
    private CoordinateSystem coordinateSystem;
    /**
     * The current position in the coordinate system's xyz, recomputed by each calcWgs84Blh run
     * that has a system; it stays null until the first such run.
     */
    public Coordinate xyz;
    /**
     * The corrected position. calcWgs84Blh may point it at the very same object as originalBlh
     * when correction is skipped or the conversion returns null, and then a change to one shows in
     * the other.
     */
    public Blh wgs84Blh = new Blh();
    // 是否启动倾斜测量
    private boolean tiltEnable;
    //Rtk tilt 补偿状态变化时间
    private long lastTiltStateChangeTime = 0L;


    // 解状态类型
    private int posType;
    // 记录上一次的解状态类型
    private int lastPosType;

    /**
     * 获取GPS定位状态描述
     *
     * @param type 状态码
     * @return 状态描述字符串
     */
    public static String posTypeString(int type) {
        // Several codes share one label: NONE and INVALID_PPS read as no fix, and SINGLE,
        // ESTIMATING and SBAS all read as single. Any unlisted code gives an empty string, which
        // setPosType treats as nothing to announce.
        switch (type) {
            case POS_TYPE_NONE:
            case POS_TYPE_INVALID_PPS:
                return StringUtils.getString(R.string.rtk_state_none);
            case POS_TYPE_DIF3D:
                return StringUtils.getString(R.string.rtk_state_diff_3D);
            case POS_TYPE_FIXED:
                return StringUtils.getString(R.string.rtk_state_fixed);
            case POS_TYPE_FLOAT:
                return StringUtils.getString(R.string.rtk_state_float);
            case POS_TYPE_SINGLE:
            case POS_TYPE_ESTIMATING:
            case POS_TYPE_SBAS:
                return StringUtils.getString(R.string.rtk_state_single);
            case POS_TYPE_BASE:
                return StringUtils.getString(R.string.rtk_state_base);
            case POS_TYPE_SUPER_WIDE_LANE:
                return StringUtils.getString(R.string.rtk_state_super_wide_lane);
            default:
                return "";
        }
    }


    /**
     * Works in three stages: correct originalBlh into wgs84Blh, derive xyz from the result, then
     * check the device expiry dates against the fix time if a UTC date is known.
     */
    public void calcWgs84Blh() {
        if (coordinateSystem == null) {
            Log.e(GnssPosition.class.getName(), "coordinate is null!!");
            return;
        }

        // Corrections under 1e-5 on all three axes count as zero, so the conversion round trip is
        // skipped. For example, correctN 0.000003 with correctE and correctH both 0 takes this
        // branch.
        if (Math.abs(coordinateSystem.correctN) < 1e-5
                && Math.abs(coordinateSystem.correctE) < 1e-5
                && Math.abs(coordinateSystem.correctH) < 1e-5) {

            // 校正参数全部为0，wgsBlh等于gnssBlh
            wgs84Blh = originalBlh;
        } else {
            // Converts to the system's xyz and back to WGS84 through CoordTransUtil. A null result
            // from the second step counts as a failure, and the uncorrected position is then kept.
            Coordinate xyz = CoordTransUtil.originalBlh2Xyz(originalBlh, coordinateSystem);
            Blh wgsBlh = CoordTransUtil.xyz2Wgs84Blh(xyz, coordinateSystem);
            if (wgsBlh == null) {

                // 转换失败，wgsBlh等于gnssBlh
                wgs84Blh = originalBlh;
            } else {

                // 转换成功，校正
                wgs84Blh = wgsBlh;
            }
        }

        //获取当前机器的转换后的xyz坐标
        xyz = CoordTransUtil.wgs84Blh2Xyz(wgs84Blh.getLatitude(), wgs84Blh.getLongitude(),
                wgs84Blh.getAltitude(), coordinateSystem);

        // 计算移动站和基站之间的距离
        Blh baseBlh = baseInfo.position;
        // Location.distanceBetween writes the distance in metres into element 0 of this
        // one-element array.
        float[] distance = new float[1];
        Location.distanceBetween(wgs84Blh.getLatitude(), wgs84Blh.getLongitude(),
                baseBlh.getLatitude(), baseBlh.getLongitude(), distance);
        // 过期判断
        if (utcDate.year != 0) {

            // This runs only when utcDate.year is non-zero; otherwise both expiry flags keep their
            // earlier values. The month is 1-based, hence the -1, and the second is truncated to
            // whole seconds.
            Date d = new Date(utcDate.year - 1900, utcDate.month - 1,
                    utcDate.day, utcTime.hour, utcTime.minute, (int) utcTime.second);

            // Each flag is rewritten on every fix that has a date, so moving an expiry date later
            // clears the flag on the next call. Date.after is strict, so a time equal to the bound
            // does not count as expired.
            if (d.after(DateUtils.endOfADay(Gnss.getInstance().getDevice().getExpireDate().getDate()))) {
                Gnss.getInstance().getDevice().getExpireDate().setExpired(true);
            } else {
                Gnss.getInstance().getDevice().getExpireDate().setExpired(false);
            }

            // The same test runs against the global expiry date, and the two flags are set
            // independently.
            if (d.after(DateUtils.endOfADay(Gnss.getInstance().getDevice().getGlobalExpireDate().getDate()))) {
                Gnss.getInstance().getDevice().getGlobalExpireDate().setExpired(true);
            } else {
                Gnss.getInstance().getDevice().getGlobalExpireDate().setExpired(false);
            }
        }
    }

    /**
     * 转换GGA字符串
     *
     * @return 转换后的字符串
     */
    public String toGGA() {
        StringBuilder builder = new StringBuilder();
        // Locale.US keeps a dot as the decimal separator on any device. In the time field,
        // 11:06:42.19 becomes 110642.19, and %05.2f pads a second of 9.5 to 09.50.
        Locale locale = Locale.US;
        // 抬头
        builder.append("$GNGGA,");
        // utc时间 110642.19
        builder.append(String.format(locale, "%1$02d", utcTime.hour) + String.format(locale, "%1$02d", utcTime.minute) + String.format(locale, "%1$05.2f", utcTime.second));
        builder.append(",");
        // 纬度 5133.54533335816 = 51°33'32.7200019496
        double lat = Math.abs(originalBlh.getLatitude());
        // Latitude becomes integer degrees followed by the fractional degrees times 60 as minutes.
        // For example, 51.5590889 gives 51 and 0.5590889×60 = 33.545334, written 5133.5453340. The
        // sign moves to the N/S field because abs was taken.
        builder.append(String.format(locale, "%02d", (int) lat) + String.format(locale, "%010.7f", (lat - (int) lat) * 60)).append(",");
        builder.append(originalBlh.getLatitude() < 0 ? "S," : "N,");
        // 经度
        double lon = Math.abs(originalBlh.getLongitude());
        // Longitude uses three degree digits, so 8.5 gives 008 and 30.0000000, written
        // 00830.0000000.
        builder.append(String.format(locale, "%03d", (int) lon) + String.format(locale, "%010.7f", (lon - (int) lon) * 60)).append(",");
        builder.append(originalBlh.getLongitude() < 0 ? "W," : "E,");
        // 解状态
        builder.append(posType).append(",");
        // 使用卫星数
        builder.append(String.format(locale, "%02d", satSolutionNum)).append(",");
        // 水平精度因子
        builder.append(CoordinateUtils.formatDecimal(1.0, 1)).append(",");
        // 海拔高
        builder.append(CoordinateUtils.formatDecimal(originalBlh.getAltitude() - undulation, 4)).append(",");
        // The altitude field is originalBlh's altitude minus undulation, passed with 4 decimals.
        // For example, 100.0 with an undulation of 20.5 gives 79.5.
        builder.append("M").append(",");
        // 大地水准面差距
        builder.append(CoordinateUtils.formatDecimal(undulation, 3)).append(",");
        builder.append("M").append(",");
        // 差分龄期:空
        builder.append(",");
        // 参考站 ID
        builder.append("1234");

        // 添加校验码
        String bodys = builder.substring(1);
        // The checksum is the XOR of every byte after the leading '$', appended as '*' and two
        // uppercase hex digits. For example, the bytes 0x47 and 0x4E alone XOR to 0x09, written
        // *09.
        byte[] bytes = bodys.getBytes();
        int checksum = 0;
        for (byte b : bytes) {
            checksum ^= b;
        }
        // No line terminator is appended after the checksum.
        builder.append(String.format("*%02X", checksum));

        return builder.toString();
    }

    @Override
    public void onCurrentCoordinateSystemChanged(CoordinateSystem coordinateSystem) {
        // The system is stored first and regen is then called on the argument, so a null argument
        // would throw.
        this.coordinateSystem = coordinateSystem;
        coordinateSystem.regen();
    }

    private GnssPosition() {
    }

    public static GnssPosition getInstance() {
        // Created on the first call and reused on every call after that.
        if (instance == null) {
            instance = new GnssPosition();
        }

        return instance;
    }

    public static void init(ICoordinatorSystemNotifier notifier) {
        // Registers the single instance so coordinate system changes reach
        // onCurrentCoordinateSystemChanged. calcWgs84Blh returns early until a system arrives this
        // way or through setCoordinateSystem.
        notifier.registerListener(GnssPosition.getInstance());
    }

    public LocationInfo getBaseInfo() {
        return baseInfo;
    }

    public int getCompensationMode() {
        return compensationMode;
    }

    public CoordinateSystem getCoordinateSystem() {
        return coordinateSystem;
    }

    public double getCourseAngle() {
        return courseAngle;
    }

    public int getDiffAge() {
        return diffAge;
    }

    public double getHdop() {
        return hdop;
    }

    public double getHrms() {
        return hrms;
    }

    public long getLastTiltStateChangeTime() {
        return lastTiltStateChangeTime;
    }

    public Blh getOriginalBlh() {
        return originalBlh;
    }

    public double getPdop() {
        return pdop;
    }

    public double getPosSeconds() {
        return posSeconds;
    }

    public int getPosType() {
        return posType;
    }

    public int getPosWeeks() {
        return posWeeks;
    }

    public StatsHolder getPoseSensor() {
        return poseSensor;
    }

    public int getSatSolutionNum() {
        return satSolutionNum;
    }

    public int getSatTrackNum() {
        return satTrackNum;
    }

    public String getSolutionState() {
        return solutionState;
    }

    public double getUndulation() {
        return undulation;
    }

    public TimeOfDay getUtcDate() {
        return utcDate;
    }

    public Stats getUtcTime() {
        return utcTime;
    }

    public boolean getValidate() {
        return validate;
    }

    public double getVdop() {
        return vdop;
    }

    public double getVelocity() {
        return velocity;
    }

    public double getVrms() {
        return vrms;
    }

    public Blh getWgs84Blh() {
        return wgs84Blh;
    }

    public Coordinate getXyz() {
        return xyz;
    }

    public boolean isTiltEnable() {
        return tiltEnable;
    }

    public void setBaseInfo(LocationInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setCompensationMode(int compensationMode) {
        this.compensationMode = compensationMode;
    }

    /**
     * Unlike onCurrentCoordinateSystemChanged, this does not call regen on the system.
     */
    public void setCoordinateSystem(CoordinateSystem coordinateSystem) {
        this.coordinateSystem = coordinateSystem;
    }

    public void setCourseAngle(double courseAngle) {
        this.courseAngle = courseAngle;
    }

    public void setDiffAge(int diffAge) {
        this.diffAge = diffAge;
    }

    public void setHdop(double hdop) {
        this.hdop = hdop;
    }

    public void setHrms(double hrms) {
        this.hrms = hrms;
    }

    public void setLastTiltStateChangeTime(long lastTiltStateChangeTime) {
        this.lastTiltStateChangeTime = lastTiltStateChangeTime;
    }

    /**
     * toGGA reads this directly. calcWgs84Blh must run again after a change before wgs84Blh and
     * xyz follow it.
     */
    public void setOriginalBlh(Blh originalBlh) {
        this.originalBlh = originalBlh;
    }

    public void setPdop(double pdop) {
        this.pdop = pdop;
    }

    public void setPosSeconds(double posSeconds) {
        this.posSeconds = posSeconds;
    }

    /**
     * Updates solutionState on every call but announces only a change. For example, FIXED then
     * FIXED posts once, and FIXED then FLOAT posts the float label. Because lastPosType starts at
     * 0, a first NONE is not announced.
     */
    public void setPosType(int posType) {
        this.posType = posType;
        solutionState = posTypeString(posType);

        if (posType != lastPosType && !"".equals(solutionState)) {
            // posType 有变化，且不为空时，进行语音提示
            EventBus.getDefault().post(new RtkSpeechEvent(solutionState));
        }
        // Updated even when nothing was announced, so a code without a label still counts as the
        // previous state. For example, FIXED, 99, FIXED announces FIXED twice.
        lastPosType = posType;

    }

    public void setPosWeeks(int posWeeks) {
        this.posWeeks = posWeeks;
    }

    public void setPoseSensor(StatsHolder poseSensor) {
        this.poseSensor = poseSensor;
    }

    public void setSatSolutionNum(int satSolutionNum) {
        this.satSolutionNum = satSolutionNum;
    }

    public void setSatTrackNum(int satTrackNum) {
        this.satTrackNum = satTrackNum;
    }

    /**
     * Any value set here is overwritten by the next setPosType call.
     */
    public void setSolutionState(String solutionState) {
        this.solutionState = solutionState;
    }

    public void setTiltEnable(boolean tiltEnable) {
        this.tiltEnable = tiltEnable;
    }

    public void setUndulation(double undulation) {
        this.undulation = undulation;
    }

    /**
     * calcWgs84Blh builds the fix time from this date and from utcTime's hour, minute and second.
     * A year of 0 skips the expiry check and leaves both flags unchanged.
     */
    public void setUtcDate(TimeOfDay utcDate) {
        this.utcDate = utcDate;
    }

    public void setUtcTime(Stats utcTime) {
        this.utcTime = utcTime;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public void setVdop(double vdop) {
        this.vdop = vdop;
    }

    public void setVelocity(double velocity) {
        this.velocity = velocity;
    }

    public void setVrms(double vrms) {
        this.vrms = vrms;
    }

    public void setWgs84Blh(Blh wgs84Blh) {
        this.wgs84Blh = wgs84Blh;
    }

    public void setXyz(Coordinate xyz) {
        this.xyz = xyz;
    }
}
