/*
 * Drives a total station over a line-based text protocol. Each request method sends one command
 * through sendString2BT and stores in the shared state field which reply it now expects.
 * processSentence then reads each incoming sentence according to that state. The @W/@E error codes
 * are checked first, whatever the state. init starts a chain of queries that copies instrument
 * settings and station data into TsConfig, and ralleMex starts a chain that writes the station to
 * the instrument and ends by posting TsRalleMexDoneEvent; measurement replies are decoded into
 * setTarget, setSdHaVa or setSdHaVaOnly.
 */
package bradelio.protocol;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.constants.BradeLioStringConstants;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;
import com.solravo.bradelio.event.TsUpdateBatteryEvent;

import org.greenrobot.eventbus.EventBus;

import sentence.ReceivedSentence;
import messages.ToastMessages;
import app.codec2.CoordinateUtils;

/**
 * 全站仪基类
 */

public abstract class BaseGsiBradeLio extends BradeLio {

    /**
     * The flag passed in is later read by requestMeasCoord, together with TsConfig's ralleMex
     * type, to choose between a direct coordinate measurement and a distance-and-angle
     * measurement; power-off and the EDM settings screen are enabled for every subclass.
     */
    public BaseGsiBradeLio(boolean isSupportCoordinate) {
        // 是否支持协议测坐标
        this.isSupportCoordinate = isSupportCoordinate;

        // 是否支持关机
        this.isSupportPowerOff = true;

        // 是否显示 EDM 设置
        this.isShowEdmSetting = true;
    }

    @Override
    public final void test() {
        // A test runs a real measurement, so its reply is handled by the MEAS_COORD_STATE or
        // MEAS_ALL_STATE branch of processSentence like any other measurement.
        requestMeasCoord();
    }

    @Override
    public final void init() {
        // This is the first step of the settings chain: a "?" reply in CONFIG_UNIT_STATE sends
        // SET/137/1, and each later reply asks for the next setting until the station coordinates
        // have been read.
        sendString2BT(BradeLioStringConstants.bradeLioString(665));
        state = CONFIG_UNIT_STATE;
    }

    @Override
    public final void queryBattery() {
        // The reply is handled in GET_BATTERY_STATE, where a line such as "0090/7" becomes a power
        // level of 70 and a TsUpdateBatteryEvent is posted.
        sendString2BT(BradeLioStringConstants.bradeLioString(666));
        state = GET_BATTERY_STATE;
    }

    /**
     * queryAngles and the other empty overrides send nothing and leave state as it is, so any
     * reply still arriving is matched against the previous request.
     */
    @Override
    public final void queryAngles() {
    }

    @Override
    public final void requestAngles() {
    }

    @Override
    public final void powerOff() {
        // state is not changed here, so a reply to this command is interpreted under whatever
        // state the last request left.
        sendString2BT(BradeLioStringConstants.bradeLioString(668));
    }

    @Override
    public final void requestAtrOn(boolean checked) {
    }

    @Override
    public final void requestLdpOn(boolean checked) {
        // TsConfig's LDP flag is only changed and saved once the instrument answers "?" in
        // LDP_ON_STATE or LDP_OFF_STATE, so a command without that acknowledgement leaves the
        // stored setting as it was.
        if (checked) {
            sendString2BT("SET/102/1\r\n");
            state = LDP_ON_STATE;
        } else {
            sendString2BT("SET/102/0\r\n");
            state = LDP_OFF_STATE;
        }
    }

    @Override
    public final void requestInclineOn(boolean checked) {
    }

    @Override
    public final void requestChangHr() {
        // 修改棱镜高，单位米，乘 10000 取整后发送
        double distM = CoordinateUtils.roundDecimal(TsConfig.getInstance().getHr() * 10000D, 0);
        // The magnitude is formatted from the absolute value because the sign is sent as its own
        // character before it. For example, a prism height of 1.5 m gives 15000 with "+", and
        // -0.02 m gives 200 with "-".
        String dist = CoordinateUtils.formatPadded(Math.abs(TsConfig.getInstance().getHr() * 10000D), 0, 16);
        sendString2BT("PUT/*87...6" + (distM >= 0.0D ? "+" : "-") + dist + " \r\n");
        // A "?" reply in this state shows the prism-height toast and moves to
        // MODIFY_HR_DONE_STATE, which no branch handles, so further lines are ignored until a new
        // request.
        state = MODIFY_HR_STATE;
    }

    @Override
    public final void requestChangePrism(PrismTypeEnum prismType) {
    }

    @Override
    public final void requestChangePrismConstant(double prismConstant) {
    }

    @Override
    public final void requestChangeReflector(ReflectorTypeEnum reflectorType) {

    }

    /**
     * Only station X is sent here, using the same metres-times-10000 encoding as requestChangHr;
     * for example, X = 1234.5678 m is sent as 12345678 with "+". processSentence sends the
     * remaining station values as the instrument acknowledges each one.
     */
    @Override
    public final void ralleMex() {


        // 设置测站 X 坐标，单位米，乘 10000 取整后发送
        double distM = CoordinateUtils.roundDecimal(TsConfig.getInstance().getStationX() * 10000D, 0);
        String dist = CoordinateUtils.formatPadded(Math.abs(TsConfig.getInstance().getStationX() * 10000D), 0, 16);
        sendString2BT("PUT/*85...6" + (distM >= 0.0D ? "+" : "-") + dist + " \r\n");

        state = SETUP_STATION_X_STATE;
    }

    @Override
    public final void requestMeasDistExact(PrismTypeEnum prismType, String prismName, double prismConstant) {
        // The prism type, name and constant are not sent to the instrument; this delegates to the
        // plain distance measurement.
        requestMeasDist();
    }

    @Override
    public final void requestMeasCoord(PrismTypeEnum prismType, String prismName, double prismConstant) {
        requestMeasCoord();

    }

    @Override
    public final void requestMeasDist() {
        // This sends the same command as the fallback branch of requestMeasCoord. Only the state
        // differs, which routes the decoded result to setSdHaVaOnly instead of setSdHaVa.
        sendString2BT(BradeLioStringConstants.bradeLioString(663));
        state = MEAS_DIST_STATE;
    }

    @Override
    public final void requestMeasCoord() {
        // 支持时直接测坐标，否则测距离和角度
        if (TsConfig.getInstance().getRalleMexType() == 0 && isSupportCoordinate) {
            // A direct coordinate measurement needs both the ralleMex type 0 in TsConfig and
            // coordinate support from the constructor. In every other case, slope distance and
            // angles are requested and the caller works from those.
            sendString2BT(BradeLioStringConstants.bradeLioString(664));
            state = MEAS_COORD_STATE;
        } else {
            sendString2BT(BradeLioStringConstants.bradeLioString(663));
            state = MEAS_ALL_STATE;
        }
    }

    @Override
    public final void requestChangeFace() {
    }

    @Override
    public final void requestChangeAllEdm(ReflectorTypeEnum reflectorType, MeasureModeEnum measureModeEnum,
                                    PrismTypeEnum prismType, double constant, double prismHeight) {
    }

    @Override
    public final void requestChangeEdmMode(MeasureModeEnum mode) {

    }

    @Override
    public final void requestLaserOn(boolean checked) {
        if (checked) {
            // This uses parameter 36, the same one the init chain reads with CONF/36. As with LDP,
            // TsConfig's laser flag is saved only after the "?" acknowledgement.
            sendString2BT("SET/36/1\r\n");
            state = LASER_ON_STATE;

        } else {
            sendString2BT("SET/36/0\r\n");
            state = LASER_OFF_STATE;

        }
    }

    @Override
    public final void requestMotorMeasCoord(boolean isAutoRelease, Coordinate backSightCoord, double backSightAzimuth,
                                      PrismTypeEnum prismType, String prismName, double prismConstant) {
        // Every motor-related argument is ignored, and this does the same as a plain
        // requestMeasCoord.
        requestMeasCoord();
    }

    @Override
    public final void requestMotorMeasDist(boolean isLoop, boolean isSD, boolean isAutoRelease, Coordinate backSightCoord, double backSightAzimuth, double backSightHeight, Coordinate beingSetCoord, double beingSetHeight, int sideNums, PrismTypeEnum prismType, String prismName, double prismConstant) {
    }

    @Override
    public final void zeroHa() {
    }

    /**
     * Error codes are handled before the state switch and return without changing state, so a
     * valid reply that arrives later is still decoded by the branch that is waiting for it.
     */
    @Override
    public final void processSentence(ReceivedSentence sentence) {
        // 判断EDM错误
        if (sentence.getText().equals("@W139") || sentence.getText().equals("@E139")) {
            // The error goes to setTarget even when the pending request was a distance
            // measurement, because these checks do not look at state.
            setTarget(new TsException("EDM错误，请检查水平、瞄准棱镜或调为无棱镜模式，或因为信号太弱"));
            return;
        }

        // 判断设备忙
        if (sentence.getText().equals("@W100") || sentence.getText().equals("@E100")) {
            setTarget(new TsException("设备正忙"));
            return;
        }

        // 判断没调平
        if (sentence.getText().equals("@W158") || sentence.getText().equals("@E158")) {
            setTarget(new TsException("请调平仪器"));
            return;
        }

        // 测量时判断设站不合法
        if (sentence.getText().equals("@W127") || sentence.getText().equals("@E127")) {
            // Code 127 is only reported while a measurement is pending; in any other state it is
            // dropped silently.
            if (state == MEAS_COORD_STATE || state == MEAS_ALL_STATE || state == MEAS_DIST_STATE) {
                setTarget(new TsException("可能有两个原因：\n1.当前设站不合法，设站坐标中高程不能为空，请补全Z坐标并重新设站\n2.Mask2未设置正确，请按照教程设置"));
            }
            return;
        }

        // 判断其他错误代码
        if (sentence.getText().startsWith("@W") || sentence.getText().startsWith("@E")) {
            setTarget(new TsException("未知错误", sentence.getText()));
            return;
        }

        switch (state) {
            case MEAS_COORD_STATE:

                // 返回 * 开头则为成功
                if (!sentence.getText().startsWith("*")) {
                    // The method returns without changing state, so the next well-formed line can
                    // still complete the measurement.
                    ToastUtils.showShort("请检查数据线是否接触不良");
                    return;
                }

                // 大长度特判
                if (sentence.getText().length() < 71) {
                    // 排除不完整数据
                    return;
                }

                // 根据空格切割完整字符串
                String[] msgArray = sentence.getText().replaceAll("\\*", "").split(" ", 0);
                // Every "*" is removed, not only the leading one, before splitting on single
                // spaces. With limit 0, trailing empty strings are dropped, but consecutive spaces
                // would still produce empty words.
                if (msgArray.length < 3) {
                    setTarget(new TsException("数据组小于3", sentence.getText()));
                    return;
                }

                // 排除数据长度异常
                if (msgArray[0].length() < 23 || msgArray[1].length() < 23 || msgArray[2].length() < 23) {
                    setTarget(new TsException("GSI16字符数不够", sentence.getText()));
                    return;
                }

                // 取各数据后17位，单位取第三组
                String xStr = msgArray[0].substring(msgArray[0].length() - 17);
                String yStr = msgArray[1].substring(msgArray[1].length() - 17);
                String zStr = msgArray[2].substring(msgArray[2].length() - 17);
                // Only the third word's unit is read, and it is applied to all three values. '0'
                // divides by 1000, and any other unit divides by 10000, so 12345678 becomes
                // 1234.5678 m.
                char crd = msgArray[2].charAt(5);

                double x, y, z;
                try {
                    x = Double.parseDouble(xStr) / (crd == '0' ? 1000.0D : 10000.0D);
                    y = Double.parseDouble(yStr) / (crd == '0' ? 1000.0D : 10000.0D);
                    z = Double.parseDouble(zStr) / (crd == '0' ? 1000.0D : 10000.0D);
                    setTarget(new Coordinate(x, y, z));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    setTarget(new TsException("GSI16数字转换错误", sentence.getText()));
                } catch (Exception e) {
                    e.printStackTrace();
                    setTarget(new TsException("GSI16未知错误", sentence.getText()));
                }

                break;
            case MEAS_ALL_STATE:

                if (!sentence.getText().startsWith("*")) {
                    ToastUtils.showShort("请检查数据线是否接触不良");
                    return;
                }

                // 根据空格切割完整字符串
                msgArray = sentence.getText().replaceAll("\\*", "").split(" ", 0);
                if (msgArray.length < 3) {
                    setTarget(new TsException("数据组小于3", sentence.getText()));
                    return;
                }

                // 排除数据长度异常
                if (msgArray[0].length() < 23 || msgArray[1].length() < 23 || msgArray[2].length() < 23) {
                    setTarget(new TsException("GSI16字符数不够", sentence.getText()));
                    return;
                }

                // 取各数据后16位，每组第6位是单位
                String hzStr = msgArray[0].substring(msgArray[0].length() - 16);
                String vaStr = msgArray[1].substring(msgArray[1].length() - 16);
                String sdStr = msgArray[2].substring(msgArray[2].length() - 16);
                char hzDu = msgArray[0].charAt(5);
                char vaDu = msgArray[1].charAt(5);
                char sdDu = msgArray[2].charAt(5);

                double hz, va, sd;
                try {
                    // Angle digits are divided by 100000, so "0000000009000000" gives 90.0. Below,
                    // a unit of '3' treats that as decimal degrees and converts it to radians
                    // (π/2); any other unit goes through roundTripDms instead.
                    hz = Double.parseDouble(hzStr) / 100000.0D;
                    va = Double.parseDouble(vaStr) / 100000.0D;
                    sd = Double.parseDouble(sdStr) / (sdDu == '0' ? 1000.0D : 10000.0D);
                    // Unlike the coordinate branch, each angle uses the unit character of its own
                    // word.
                    va = (vaDu == '3' ? Math.toRadians(va) : CoordinateUtils.roundTripDms(va));
                    hz = (hzDu == '3' ? Math.toRadians(hz) : CoordinateUtils.roundTripDms(hz));
                    // This branch and MEAS_DIST_STATE decode the line the same way. They differ
                    // only in whether the result goes to setSdHaVa or setSdHaVaOnly, which follows
                    // the state the request chose.
                    setSdHaVa(sd, hz, va);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    setSdHaVa(new TsException("GSI16数字转换错误"));
                } catch (Exception e) {
                    setSdHaVa(new TsException("GSI16未知错误"));
                    e.printStackTrace();
                }

                break;
            case MEAS_DIST_STATE:

                if (!sentence.getText().startsWith("*")) {
                    ToastUtils.showShort("请检查数据线是否接触不良");
                    return;
                }

                // 根据空格切割完整字符串
                msgArray = sentence.getText().replaceAll("\\*", "").split(" ", 0);
                if (msgArray.length < 3) {
                    setTarget(new TsException("数据组小于3：", sentence.getText()));
                    return;
                }

                // 排除数据长度异常
                if (msgArray[0].length() < 23 || msgArray[1].length() < 23 || msgArray[2].length() < 23) {
                    setTarget(new TsException("GSI16字符数不够", sentence.getText()));
                    return;
                }

                // 取各数据后16位，每组第6位是单位
                hzStr = msgArray[0].substring(msgArray[0].length() - 16);
                vaStr = msgArray[1].substring(msgArray[1].length() - 16);
                sdStr = msgArray[2].substring(msgArray[2].length() - 16);
                hzDu = msgArray[0].charAt(5);
                vaDu = msgArray[1].charAt(5);
                sdDu = msgArray[2].charAt(5);

                try {
                    hz = Double.parseDouble(hzStr) / 100000.0D;
                    va = Double.parseDouble(vaStr) / 100000.0D;
                    sd = Double.parseDouble(sdStr) / (sdDu == '0' ? 1000.0D : 10000.0D);
                    va = (vaDu == '3' ? Math.toRadians(va) : CoordinateUtils.roundTripDms(va));
                    hz = (hzDu == '3' ? Math.toRadians(hz) : CoordinateUtils.roundTripDms(hz));
                    setSdHaVaOnly(sd, hz, va);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    setSdHaVaOnly(new TsException("GSI16数字转换错误"));
                } catch (Exception e) {
                    setSdHaVaOnly(new TsException("GSI16未知错误"));
                    e.printStackTrace();
                }

                break;
            case CONFIG_UNIT_STATE:
                // Each step of the settings chain waits for its own expected reply. Other lines
                // leave the state unchanged, so the chain waits instead of skipping a step.
                if (sentence.getText().equals("?")) {
                    sendString2BT("SET/137/1\r\n");
                    state = SET_KZ_TYPE_STATE;
                }
                break;
            case SET_KZ_TYPE_STATE:
                if (sentence.getText().equals("?")) {
                    sendString2BT("CONF/171\r\n");
                    state = GET_COUNTERCLOCKWISE_STATE;
                }
                break;
            case GET_COUNTERCLOCKWISE_STATE:
                if (sentence.getText().startsWith("0171/")) {
                    try {
                        // For example, "0171/1" sets counterclockwise to true. If the value does
                        // not parse, the old setting is kept, but the chain still moves on to the
                        // next query.
                        int ccw = Integer.parseInt(sentence.getText().replaceAll("0171/", ""));
                        TsConfig.getInstance().setCounterclockwise(ccw != 0);
                    } catch (NumberFormatException ignored) {
                    }
                    sendString2BT("CONF/177\r\n");
                    state = GET_TL_TYPE_STATE;
                }
                break;
            case GET_TL_TYPE_STATE:
                if (sentence.getText().startsWith("0177/")) {
                    try {
                        int on = Integer.parseInt(sentence.getText().replaceAll("0177/", ""));
                        // This follows the same pattern: any non-zero value means on, and a value
                        // that does not parse keeps the previous flag.
                        TsConfig.getInstance().setInclineOn(on != 0);
                    } catch (NumberFormatException ignored) {
                    }
                    sendString2BT("CONF/36\r\n");
                    state = GET_ZMD_TYPE_STATE;
                }
                break;
            case GET_ZMD_TYPE_STATE:
                if (sentence.getText().startsWith("0036/")) {
                    try {
                        int on = Integer.parseInt(sentence.getText().replaceAll("0036/", ""));
                        TsConfig.getInstance().setLaserOn(on != 0);
                    } catch (NumberFormatException ignored) {
                    }
                    sendString2BT("CONF/161\r\n");
                    state = GET_USER_INFO_STATE;
                }
                break;
            case GET_USER_INFO_STATE:
                if (sentence.getText().startsWith("0161/")) {
                    try {
                        int userInfo = Integer.parseInt(sentence.getText().replaceAll("0161/", ""));
                        // 根据 EDM 用户模式设置反射类型和测量模式
                        switch (userInfo) {
                            case 1:
                                TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_PRISM);
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.ONE_TIME_COARSE_MEASURE);
                                break;
                            case 2:
                                TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_PRISM);
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.AVERAGE_FINE_MEASURE);
                                break;
                            case 3:
                            case 0:
                                TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_PRISM);
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.ONE_TIME_FINE_MEASURE);
                                break;
                            case 4:
                                TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_PRISM);
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.LOOP_TRACKING_MEASURE);
                                break;
                            case 5:
                                TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_PRISM);
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.LOOP_COARSE_MEASURE);
                                break;
                            case 6:
                            case 7:
                            case 9:
                            case 11:
                            case 12:
                                TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_LESS);
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.ONE_TIME_FINE_MEASURE);
                                break;
                            case 10:
                                TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_SHEET);
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.ONE_TIME_FINE_MEASURE);
                                break;
                            default:
                                break;
                        }
                    } catch (NumberFormatException ignored) {
                    }
                    // The words requested are 85, 84, 86, 88 and 87, the same numbers that
                    // ralleMex and requestChangHr write for station X, Y, Z, instrument height and
                    // prism height. The reply is read back in that order.
                    sendString2BT("GET/I/WI85/WI84/WI86/WI88/WI87\r\n");
                    state = GET_STATION_NPMX_NPMY_NPMZ_NPHI_NPHR_STATE;
                }
                break;
            case GET_STATION_NPMX_NPMY_NPMZ_NPHI_NPHR_STATE:
                if (sentence.getText().startsWith("*85")) {
                    msgArray = sentence.getText().replaceAll("\\*", "").split(" ", 0);
                    // The unit of the first word scales all five values. With fewer than five
                    // words, nothing is stored, but the toast still appears and the state still
                    // advances.
                    crd = msgArray[0].charAt(5);
                    if (msgArray.length >= 5) {
                        try {
                            TsConfig.getInstance().setStationX(Double.parseDouble(msgArray[0].substring(msgArray[0].length() - 17)) / (crd == '0' ? 1000.0D : 10000.0D));
                            TsConfig.getInstance().setStationY(Double.parseDouble(msgArray[1].substring(msgArray[1].length() - 17)) / (crd == '0' ? 1000.0D : 10000.0D));
                            TsConfig.getInstance().setStationZ(Double.parseDouble(msgArray[2].substring(msgArray[2].length() - 17)) / (crd == '0' ? 1000.0D : 10000.0D));
                            TsConfig.getInstance().setHi(Double.parseDouble(msgArray[3].substring(msgArray[3].length() - 17)) / (crd == '0' ? 1000.0D : 10000.0D));
                            TsConfig.getInstance().setHr(Double.parseDouble(msgArray[4].substring(msgArray[4].length() - 17)) / (crd == '0' ? 1000.0D : 10000.0D));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    ToastUtils.showShort(ToastMessages.stationInfoRead());
                    // No branch handles SETUP_STATION_STATE, so the settings chain ends here and
                    // later lines are ignored until another request sets state.
                    state = SETUP_STATION_STATE;
                }
                break;
            case GET_BATTERY_STATE:
                if (sentence.getText().startsWith("0090/")) {
                    try {
                        // The reported level is multiplied by 10 before it is stored. A value that
                        // does not parse stores nothing and posts no event.
                        BradeLio.getInstance().setPowerLevel(Integer.parseInt(sentence.getText().replaceAll("0090/", "")) * 10);
                        EventBus.getDefault().post(new TsUpdateBatteryEvent());
                    } catch (NumberFormatException ignored) {
                    }
                }
                break;
            case MODIFY_HR_STATE:
                if (sentence.getText().equals("?")) {
                    state = MODIFY_HR_DONE_STATE;
                    ToastUtils.showShort(ToastMessages.prismHeightChanged());
                }
                break;
            // This is the station setup chain. X was written by ralleMex, and each '?'
            // acknowledgement writes the next value: Y on 84, Z on 86, instrument height on 88.
            // After that, the current angles are read back to set the horizontal direction.
            case SETUP_STATION_X_STATE:
                if (sentence.getText().equals("?")) {
                    // This uses the same encoding as ralleMex: metres times 10000, with the
                    // sign taken from the rounded value and the magnitude formatted separately.
                    double stationMaxY = CoordinateUtils.roundDecimal(TsConfig.getInstance().getStationY() * 10000D, 0);
                    String stationMinY = CoordinateUtils.formatPadded(Math.abs(TsConfig.getInstance().getStationY() * 10000D), 0, 16);
                    sendString2BT("PUT/*84...6" + (stationMaxY >= 0.0D ? "+" : "-") + stationMinY + " \r\n");
                    state = SETUP_STATION_Y_STATE;
                }
                break;
            case SETUP_STATION_Y_STATE:
                if (sentence.getText().equals("?")) {
                    double stationMaxZ = CoordinateUtils.roundDecimal(TsConfig.getInstance().getStationZ() * 10000D, 0);
                    String stationMinZ = CoordinateUtils.formatPadded(Math.abs(TsConfig.getInstance().getStationZ() * 10000D), 0, 16);
                    sendString2BT("PUT/*86...6" + (stationMaxZ >= 0.0D ? "+" : "-") + stationMinZ + " \r\n");
                    state = SETUP_STATION_Z_STATE;
                }
                break;
            case SETUP_STATION_Z_STATE:
                if (sentence.getText().equals("?")) {
                    // The instrument height is sent with the same encoding as the other station
                    // values; for example, 1.6 m goes out as 16000 with "+".
                    double hi = CoordinateUtils.roundDecimal(TsConfig.getInstance().getHi() * 10000D, 0);
                    String hiStr = CoordinateUtils.formatPadded(Math.abs(TsConfig.getInstance().getHi() * 10000D), 0, 16);
                    sendString2BT("PUT/*88...6" + (hi >= 0.0D ? "+" : "-") + hiStr + " \r\n");
                    state = SETUP_STATION_I_STATE;
                }
                break;
            case SETUP_STATION_I_STATE:
                if (sentence.getText().equals("?")) {
                    // After the instrument height is acknowledged, the current readings of words
                    // 21 and 22 are requested. Their reply is turned into the corrected horizontal
                    // direction that is written back.
                    sendString2BT("GET/M/WI21/WI22\r\n");
                    state = STATION_NPMX_STATE;
                }
                break;
            case STATION_NPMX_STATE:
                // A short reply that makes the index or substring calls fail is dropped, and the
                // state stays the same.
                if (sentence.getText().startsWith("*21")) {
                    try {
                        msgArray = sentence.getText().replaceAll("\\*", "").split(" ", 0);
                        hzStr = msgArray[0].substring(msgArray[0].length() - 16);
                        vaStr = msgArray[1].substring(msgArray[1].length() - 16);
                    } catch (IndexOutOfBoundsException ignored) {
                        return;
                    }

                    try {
                        // The horizontal reading is mirrored as 2π − hz when the instrument counts
                        // counterclockwise, and the vertical reading is shifted by π/2 when zenith
                        // is not zero. A vertical value above π then adds π to hz. For example, hz
                        // 1.0 with va 4.0 gives 4.1416; with an angle difference of 5.0, this
                        // gives −0.858 and wraps to 5.425 below.
                        hz = Double.parseDouble(hzStr) / 100000.0D;
                        va = Double.parseDouble(vaStr) / 100000.0D;
                        hz = CoordinateUtils.roundTripDms(hz);
                        va = CoordinateUtils.roundTripDms(va);
                        if (TsConfig.getInstance().isCounterclockwise()) {
                            hz = Math.PI * 2D - hz;
                        }
                        if (!TsConfig.getInstance().isVerTopZero()) {
                            va = Math.PI / 2D + va;
                        }
                        // 盘右时方向读数加 180°
                        if (va > Math.PI) {
                            hz = hz + Math.PI;
                        }

                        double shouldSetData = hz - TsConfig.getInstance().getAngleDifference();

                        // Together, the two loops bring the result into [0, 2π), so the value sent
                        // below is never negative.
                        while (shouldSetData < 0) {
                            shouldSetData += Math.PI * 2D;
                        }

                        while (shouldSetData >= Math.PI * 2D) {
                            shouldSetData -= Math.PI * 2D;
                        }

                        // The sign is fixed as "+" because the loops above leave the value
                        // non-negative. It is converted with toDmsNumber, multiplied by 100000 and
                        // formatted with width argument 16, following the angle decoding above.
                        sendString2BT("PUT/*21...4+" + CoordinateUtils.formatPadded(CoordinateUtils.toDmsNumber(shouldSetData) * 100000.0D, 0, 16) + " \r\n");
                        state = MODIFY_HA_STATE;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                break;
            case MODIFY_HA_STATE:
                if (sentence.getText().equals("?")) {
                    // The stored angle difference is cleared once the instrument accepts the new
                    // direction, so a later station setup does not subtract it again unless it is
                    // set anew. The configuration is then saved and the done event posted.
                    TsConfig.getInstance().setAngleDifference(0d);
                    TsConfig.getInstance().save();
                    EventBus.getDefault().post(new TsRalleMexDoneEvent());
                }
                break;
            case LDP_ON_STATE:
                if (sentence.getText().equals("?")) {
                    // The flag is saved only after the instrument acknowledges the command with
                    // "?".
                    TsConfig.getInstance().setLdpOn(true);
                    TsConfig.getInstance().save();
                }
                break;
            case LDP_OFF_STATE:
                if (sentence.getText().equals("?")) {
                    TsConfig.getInstance().setLdpOn(false);
                    TsConfig.getInstance().save();
                }
                break;
            case LASER_ON_STATE:
                if (sentence.getText().equals("?")) {
                    TsConfig.getInstance().setLaserOn(true);
                    TsConfig.getInstance().save();
                }
                break;
            case LASER_OFF_STATE:
                if (sentence.getText().equals("?")) {
                    TsConfig.getInstance().setLaserOn(false);
                    TsConfig.getInstance().save();
                }
                break;
            // States that no case handles, such as SETUP_STATION_STATE and MODIFY_HR_DONE_STATE,
            // end up here, and the sentence is ignored.
            default:
                break;
        }
    }

    /**
     * These constants are only compared with state for equality, so only their distinctness
     * matters; their order and the gaps between them have no meaning.
     */
    private static final int MEAS_COORD_STATE = 5;                  // 测量坐标
    private static final int MEAS_ALL_STATE = 7;                    // 测量斜距、水平角、竖直角
    private static final int MEAS_DIST_STATE = 10;                  // 仅测量斜距、水平角、竖直角
    private static final int LASER_ON_STATE = 17;                   // 开EDM激光
    private static final int LASER_OFF_STATE = 18;                  // 关EDM激光
    private static final int LDP_ON_STATE = 19;                     // 开双激光
    private static final int LDP_OFF_STATE = 20;                    // 关双激光
    private static final int CONFIG_UNIT_STATE = 21;                // 初始化
    private static final int SET_KZ_TYPE_STATE = 22;                // 等待 SET/137 应答
    private static final int GET_COUNTERCLOCKWISE_STATE = 24;       // 获取水平角方向
    private static final int GET_TL_TYPE_STATE = 25;                // 倾斜开关
    private static final int GET_ZMD_TYPE_STATE = 26;               // 激光开关
    private static final int GET_USER_INFO_STATE = 27;              // EDM 用户模式
    private static final int GET_STATION_NPMX_NPMY_NPMZ_NPHI_NPHR_STATE = 28;       // 获取站点坐标
    private static final int SETUP_STATION_STATE = 29;              // 什么都不干
    private static final int SETUP_STATION_X_STATE = 32;            // 已设置仪器X
    private static final int SETUP_STATION_Y_STATE = 33;            // 已设置仪器Y
    private static final int SETUP_STATION_Z_STATE = 34;            // 已设置仪器Z
    private static final int SETUP_STATION_I_STATE = 35;            // 已设置仪器高
    private static final int STATION_NPMX_STATE = 36;               // 方向读数
    private static final int MODIFY_HA_STATE = 37;                  // 设置方向读数
    private static final int MODIFY_HR_STATE = 39;                  // 修改棱镜高
    /**
     * This value is assigned after the prism-height acknowledgement but never matched in
     * processSentence.
     */
    private static final int MODIFY_HR_DONE_STATE = 42;             // 棱镜高修改完毕
    private static final int GET_BATTERY_STATE = 62;                // 获取电量
}
