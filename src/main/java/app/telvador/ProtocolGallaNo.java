/*
 * Drives a total station over a Bluetooth text link. Each request method sends one ts_ command
 * ending in CRLF and stores a numeric code in the inherited state field. processSentence then
 * reads the next reply against that code to decide what it means. Several requests are chains,
 * where a reply sends the next command and sets a new state: connect, reflector switch, turn to
 * angles, lock check, search and measure. Results go back through inherited setters such as
 * setSdHaVa, setSdHaVaOnly and setHaVaOnly, through EventBus events, or as toasts. A reply is
 * always read against the state of the most recent request, so a new request overrides any chain
 * still in progress.
 */
package app.telvador;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.constants.BradeLioStringConstants;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.event.TsChangeReflectorEvent;
import com.solravo.bradelio.event.TsPositioningDoneEvent;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;
import com.solravo.bradelio.event.TsUpdateBatteryEvent;
import com.solravo.utils.ThreadPoolUtil;

import org.greenrobot.eventbus.EventBus;

import app.codec2.CoordinateUtils;
import messages.ToastMessages;
import sentence.ReceivedSentence;

/**
 * Holds the per-request values that the reply branches read later: the face, the auto-measure
 * flag, the two points and offset used for motorised turns, and the reflector type awaiting
 * confirmation.
 */
public abstract class ProtocolGallaNo extends BradeLio {
    /**
     * mean 正倒镜
     */
    public boolean isFaceLeft = true;
    /**
     * mean 是否自动测距
     */
    public boolean autoMeasure = true;

    /**
     * mean 计算下一个点位用到的中心点
     */
    public Coordinate targetCoord = new Coordinate();
    /**
     * Paired with targetCoord in the azimuth and zenith calls of requestMotorMeasDist, and built
     * there from stationCoordCtrl with vaConsttant added to Z.
     */
    public Coordinate referenceCoord = new Coordinate();
    /**
     * mean 偏移角度
     */
    public double angleOffset;

    /**
     * Reflector chosen by requestChangeReflector but not yet applied; the state 43 branch copies
     * it into TsConfig only after the instrument answers 0.
     */
    public ReflectorTypeEnum reflectorType;

    @Override
    public final void init() {
        // Starts the connect chain with the MAC address taken from TsConfig. State 21 waits for 0
        // and then sets direct reflex from the config (state 22). In prism mode it then enables
        // autolock (state 23), and the connected toast comes last.
        sendString2BT(
                new StringBuilder("ts_connect(1,")
                        .append(TsConfig.getInstance().getTpComMac())
                        .append(")\r\n")
                        .toString());
        state = 21;
    }

    public ProtocolGallaNo() {
        // Sets the inherited capability flags: motor turning is supported, coordinate output is
        // not, and the EDM settings are shown.
        isSupportMotor = true;
        isSupportCoordinate = false;
        isShowEdmSetting = true;
    }

    @Override
    public final void requestAngles() {
        sendString2BT("ts_MeasureA\r\n");
        // The reply is handled by the state 13 branch, which expects the form 0%ha;va.
        state = 13;
    }

    @Override
    public final void requestMeasDist() {
        // Forces autoMeasure on, so that after a lock check or search the state 65 and 4 branches
        // measure instead of only posting a positioning event. Reflectorless mode measures at once
        // (state 10); prism mode first asks whether the target is locked (state 65).
        this.autoMeasure = true;
        if (TsConfig.getInstance().getReflectorType() == ReflectorTypeEnum.REFLECTOR_LESS) {
            sendString2BT("ts_Measure\r\n");
            state = 10;
        } else {
            sendString2BT("ts_IsTargetLocked\r\n");
            state = 65;
        }
    }

    @Override
    public final void requestMeasCoord() {
        // The coordinate path uses states 7, 64 and 3, whose results go to setSdHaVa. The distance
        // path uses states 10, 65 and 4 and reports with setSdHaVaOnly.
        if (TsConfig.getInstance().getReflectorType() == ReflectorTypeEnum.REFLECTOR_LESS) {
            sendString2BT("ts_Measure\r\n");
            state = 7;
        } else {
            sendString2BT("ts_IsTargetLocked\r\n");
            state = 64;
        }
    }

    @Override
    public final void requestMotorMeasDist(boolean isreqAngles, boolean isAutoMeas, boolean isReflector, Coordinate stationCoordCker, double cavityheight, double s, Coordinate stationCoordCtrl, double vaConsttant, int CalcvH, PrismTypeEnum prismType, String prismName, double prismHeight) {
        // Stores the face, the auto flag, both points with their heights added, and the horizontal
        // offset. The motor turns only when CalcvH is 0. Other values measure in place, or do
        // nothing when isAutoMeas is false.
        this.isFaceLeft = isreqAngles;
        this.autoMeasure = isAutoMeas;
        this.targetCoord = new Coordinate(stationCoordCker.getX(), stationCoordCker.getY(), stationCoordCker.getZ() + cavityheight);
        this.referenceCoord = new Coordinate(stationCoordCtrl.getX(), stationCoordCtrl.getY(), stationCoordCtrl.getZ() + vaConsttant);
        this.angleOffset = s;
        if (CalcvH != 0) {
            if (!isAutoMeas) {
                return;
            }
            sendString2BT("ts_Measure\r\n");
            state = 10;
            updateStatus(BradeLioStringConstants.bradeLioString(286));
        } else {
            // The horizontal target is the azimuth plus angleOffset; the vertical target is the
            // zenith angle between the same two points.
            double calcAngleH = CoordinateUtils.azimuth(targetCoord, referenceCoord) + angleOffset;
            double calcAngleV = CoordinateUtils.zenithAngle(targetCoord, referenceCoord);
            // Face right is mirrored: V becomes 2π − V and H turns by half a circle. For example,
            // V 1.5 gives about 4.783 and H 0.5 gives about 3.642.
            if (!this.isFaceLeft) {
                calcAngleV = Math.PI * 2 - calcAngleV;
                calcAngleH += Math.PI;
            }
            // Both angles are wrapped into [0, 2π) before sending, for example H 7.0 becomes about
            // 0.717. The loops step by 2π, so any finite value ends up in range.
            while (calcAngleV < 0) {
                calcAngleV += (Math.PI * 2);
            }
            while (calcAngleV >= Math.PI * 2) {
                calcAngleV -= (Math.PI * 2);
            }
            while (calcAngleH < 0) {
                calcAngleH += Math.PI * 2;
            }
            while (calcAngleH >= Math.PI * 2) {
                calcAngleH -= Math.PI * 2;
            }
            // With %s the doubles are printed in Double.toString form. State 103 then waits for
            // the turn to finish before the lock check or measurement.
            sendString2BT(String.format("ts_turntohv(%s,%s)\r\n", calcAngleH, calcAngleV));
            state = 103;
            updateStatus(BradeLioStringConstants.bradeLioString(289));
        }
    }


    @Override
    public final void requestLaserOn(boolean isLaserOn) {
        // When the laser-on command is confirmed, the state 17 branch records laser on and also
        // switches TsConfig to reflectorless mode. The state 18 branch only records laser off.
        if (isLaserOn) {
            sendString2BT("ts_LaserPointer_ON\r\n");
            state = 17;
        } else {
            sendString2BT("ts_LaserPointer_OFF\r\n");
            state = 18;
        }
    }

    @Override
    public final void requestMeasCoord(PrismTypeEnum prismType, String prismName, double prismHeight) {
        // The prism arguments are not passed on; the reflector type in TsConfig alone decides
        // which path is taken.
        requestMeasCoord();
    }

    @Override
    public final void requestMeasDistExact(PrismTypeEnum prismType, String prismName, double prismHeight) {
        requestMeasDist();
    }


    @Override
    public final void requestInclineOn(boolean isInclineOn) {
        // The states 49 and 50 branches only show a toast on a 0 reply; no config value is
        // changed.
        if (isInclineOn) {
            sendString2BT("ts_Compensator_ON\r\n");
            state = 49;
        } else {
            sendString2BT("ts_Compensator_OFF\r\n");
            state = 50;
        }
    }

    /**
     * -附属类附属功能开始
     */

    @Override
    public final void queryBattery() {
    }

    @Override
    public final void requestLdpOn(boolean isLdpOn) {
    }


    @Override
    public final void requestAtrOn(boolean isAtrOn) {
    }


    @Override
    public final void requestChangeReflector(ReflectorTypeEnum reflectorType) {
        // The field must be set before the command is sent, because the state 43 branch reads it
        // when the reply arrives. Any type other than REFLECTOR_LESS turns direct reflex off.
        this.reflectorType = reflectorType;
        state = 43;
        switch (reflectorType) {
            case REFLECTOR_LESS:
                sendString2BT("ts_DirectReflex_ON\r\n");
                break;
            default:
                sendString2BT("ts_DirectReflex_OFF\r\n");
                break;
        }

    }

    @Override
    public final void requestChangePrism(PrismTypeEnum prismType) {

    }


    @Override
    public final void requestChangePrismConstant(double prismConstant) {

    }

    @Override
    public final void test() {
        // Runs the same lock-check or measure path as requestMeasCoord.
        requestMeasCoord();
    }

    @Override
    public final void queryAngles() {

    }


    @Override
    public final void ralleMex() {
        // Reports completion at once, without sending anything to the instrument.
        EventBus.getDefault().post(new TsRalleMexDoneEvent());
    }


    @Override
    public final void powerOff() {
    }


    /**
     * Aims at the preset target, which is the given point with cavityheight added to Z. The zenith
     * angle is taken from the station raised by the instrument height in TsConfig; the azimuth is
     * taken from the station as stored. The angle difference from TsConfig is added to H. Unlike
     * requestMotorMeasDist, neither angle is wrapped or mirrored for face.
     */
    @Override
    public final void requestMotorMeasCoord(boolean isStartAim, Coordinate stationCoordCker, double cavityheight, PrismTypeEnum prismType, String prismName, double prismHeight) {
        //待照准点
        setPresetTarget(new Coordinate(stationCoordCker.getX(), stationCoordCker.getY(), stationCoordCker.getZ() + cavityheight));
        //仪器的测站点
        Coordinate theodoliteCoord = new Coordinate(TsConfig.getInstance().getStation().getX(), TsConfig.getInstance().getStation().getY(), TsConfig.getInstance().getStation().getZ() + TsConfig.getInstance().getHi());
        //目标的方位角
        double targetAngleH = CoordinateUtils.azimuth(TsConfig.getInstance().getStation(), getPresetTarget());
        double targetAngleV = CoordinateUtils.zenithAngle(theodoliteCoord, getPresetTarget());
        sendString2BT(String.format("ts_turntohv(%s,%s)\r\n", targetAngleH + TsConfig.getInstance().getAngleDifference(), targetAngleV));
        // State 102 leads on to the coordinate chain (states 64, 3 and 7).
        state = 102;
        updateStatus(BradeLioStringConstants.bradeLioString(289));
    }

    @Override
    public final void requestChangeEdmMode(MeasureModeEnum edmMode) {

    }

    @Override
    public final void requestChangeAllEdm(ReflectorTypeEnum reflectorType, MeasureModeEnum edmMode, PrismTypeEnum prismType, double prismConstant, double prismHeight) {

    }

    @Override
    public final void requestChangeFace() {
        sendString2BT("ts_ChangeFace\r\n");
        // The state 104 branch shows a toast only on a 0 reply.
        state = 104;
    }

    @Override
    public final void requestChangHr() {
    }


    @Override
    public final void zeroHa() {
        sendString2BT("ts_setha(0)\r\n");
        // The state 53 branch confirms with a toast on a 0 reply.
        state = 53;
    }

    @Override
    public final void processSentence(ReceivedSentence receivedSentence) {

        // What counts as success depends on the branch. Most branches need exactly 0, and the lock
        // query needs a 0% prefix. The measurement branches treat a bare 0 as a failure and a 1%
        // prefix as an error message. States with no branch ignore the reply.
        switch (state) {
            // For example, the reply 0%1.2;1.5 loses its first 0% and splits into ha 1.2 and va
            // 1.5. A reply starting with 1% is reported with the text after the prefix as its
            // message.
            case 13:
                if ("0".equals(receivedSentence.getText())) {
                    setHaVaOnly(new TsException("请调平仪器，瞄准目标后再试", receivedSentence.getText()));
                } else if (receivedSentence.getText().startsWith("1%")) {
                    setHaVaOnly(new TsException(receivedSentence.getText().replaceFirst("1%", ""), receivedSentence.getText()));
                } else {
                    String[] split = receivedSentence.getText().replaceFirst("0%", "").split(";");
                    if (split.length != 2) {
                        setHaVaOnly(new TsException("数据不完整", receivedSentence.getText()));
                    } else {
                        try {
                            double ha = Double.parseDouble(split[0]);
                            double va = Double.parseDouble(split[1]);
                            setHaVaOnly(ha, va);
                        } catch (NumberFormatException e) {
                            // NumberFormatException is caught first, so a bad number gets message
                            // 292 and any other failure gets message 291.
                            e.printStackTrace();
                            setHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(292), receivedSentence.getText()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            setHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(291), receivedSentence.getText()));
                        }
                    }
                }
                break;
            // This is the search reply on the distance path. A 0 reply measures (state 10), or
            // posts positioning done when autoMeasure is off. Any other reply fails through
            // setSdHaVaOnly.
            case 4:
                if ("0".equals(receivedSentence.getText())) {
                    if (autoMeasure) {
                        sendString2BT("ts_Measure\r\n");
                        state = 10;
                        updateStatus(BradeLioStringConstants.bradeLioString(286));
                    } else {
                        TsPositioningDoneEvent event = new TsPositioningDoneEvent();
                        EventBus.getDefault().post(event);
                    }
                } else {
                    TsException tsException = new TsException("未搜索到棱镜", receivedSentence.getText());
                    setSdHaVaOnly(tsException);
                }
                break;

            // This is the search reply on the coordinate path, and a 0 reply goes on to measure in
            // state 7. Two known error texts are matched exactly to give specific messages; any
            // other text gets a generic one.
            case 3:

                if ("0".equals(receivedSentence.getText())) {
                    sendString2BT("ts_Measure\r\n");
                    state = 7;
                } else {
                    TsException tsException;
                    if ("1%not connected".equals(receivedSentence.getText())) {
                        tsException = new TsException("仪器连接断开，请重新连接", receivedSentence.getText());

                    } else if ("1%EN_TARGET_NOT_FOUND: Target not found (2007)".equals(receivedSentence.getText())) {
                        tsException = new TsException("未搜索到棱镜", receivedSentence.getText());
                    } else {
                        tsException = new TsException("未知错误", receivedSentence.getText());
                    }
                    setSdHaVa(tsException);
                }

                break;
            // For example, 0%1.2;1.5;10.3M has every 0% and M removed, leaving 1.2;1.5;10.3. These
            // are read as ha, va and sd, then passed to setSdHaVa in the order sd, ha, va. Any
            // field count other than three is reported as incomplete data.
            case 7:
                if ("0".equals(receivedSentence.getText())) {
                    setSdHaVa(new TsException("请调平仪器，瞄准目标后再试", receivedSentence.getText()));
                } else if (receivedSentence.getText().startsWith("1%")) {
                    setSdHaVa(new TsException(receivedSentence.getText().replaceFirst("1%", ""), receivedSentence.getText()));
                } else {
                    String[] split = receivedSentence.getText().replaceAll("0%|M", "").split(";");
                    if (split.length != 3) {
                        setSdHaVa(new TsException("数据不完整", receivedSentence.getText()));
                    } else {
                        try {
                            double ha = Double.parseDouble(split[0]);
                            double va = Double.parseDouble(split[1]);
                            double sd = Double.parseDouble(split[2]);
                            setSdHaVa(sd, ha, va);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(292), receivedSentence.getText()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(291), receivedSentence.getText()));
                        }
                    }
                }
                break;
            // Parses the same three fields as state 7, but reports through setSdHaVaOnly.
            case 10:
                if ("0".equals(receivedSentence.getText())) {
                    setSdHaVaOnly(new TsException("请调平仪器，瞄准目标后再试", receivedSentence.getText()));
                } else if (receivedSentence.getText().startsWith("1%")) {
                    setSdHaVaOnly(new TsException(receivedSentence.getText().replaceFirst("1%", ""), receivedSentence.getText()));
                } else {
                    String[] split = receivedSentence.getText().replaceAll("0%|M", "").split(";");
                    if (split.length != 3) {
                        setSdHaVaOnly(new TsException("数据不完整", receivedSentence.getText()));
                    } else {
                        try {
                            double ha = Double.parseDouble(split[0]);
                            double va = Double.parseDouble(split[1]);
                            double sd = Double.parseDouble(split[2]);
                            setSdHaVaOnly(sd, ha, va);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(292), receivedSentence.getText()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(291), receivedSentence.getText()));
                        }
                    }
                }
                break;
            case 17:
                if ("0".equals(receivedSentence.getText())) {
                    TsConfig.getInstance().setLaserOn(true);
                    TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_LESS);
                }
                break;
            case 18:
                if ("0".equals(receivedSentence.getText())) {
                    TsConfig.getInstance().setLaserOn(false);
                }
                break;
            case 104:
                if ("0".equals(receivedSentence.getText())) {
                    ToastUtils.showShort(ToastMessages.faceChangedText());
                }
                break;
            case 53:
                if ("0".equals(receivedSentence.getText())) {
                    ToastUtils.showShort(ToastMessages.haZeroedText());
                }
                break;
            case 49:
                if ("0".equals(receivedSentence.getText())) {
                    ToastUtils.showShort(ToastMessages.compensatorOnText());
                }
                break;
            case 50:
                if ("0".equals(receivedSentence.getText())) {
                    ToastUtils.showShort(ToastMessages.compensatorOffText());
                }
                break;
            // A battery reply 0%n stores the integer level on the BradeLio instance and posts an
            // update event. A remainder that is not an integer is dropped without any report.
            case 62:
                if (receivedSentence.getText().startsWith("0%")) {
                    try {
                        BradeLio.getInstance().setPowerLevel(Integer.parseInt(receivedSentence.getText().replaceAll("0%", "")));
                        EventBus.getDefault().post(new TsUpdateBatteryEvent());
                    } catch (NumberFormatException ignored) {
                    }
                }
                break;
            // Once the connect is acknowledged, the instrument's direct reflex is set to match the
            // reflector choice in TsConfig. A non-0 reply leaves the state at 21, so the chain
            // stops there.
            case 21:
                if ("0".equals(receivedSentence.getText())) {
                    state = 22;
                    if (TsConfig.getInstance().getReflectorType() == ReflectorTypeEnum.REFLECTOR_LESS) {
                        sendString2BT("ts_DirectReflex_ON\r\n");
                    } else {
                        sendString2BT("ts_DirectReflex_OFF\r\n");
                    }

                }
                break;
            // In prism mode the laser flag is cleared and autolock is enabled, with the toast
            // deferred to state 23. Reflectorless mode shows the toast now.
            case 22:
                if ("0".equals(receivedSentence.getText())) {
                    if (TsConfig.getInstance().getReflectorType() != ReflectorTypeEnum.REFLECTOR_LESS) {
                        TsConfig.getInstance().setLaserOn(false);
                        state = 23;
                        sendString2BT("ts_Autolock_ON\r\n");
                    } else {
                        ToastUtils.showShort(ToastMessages.connectedText());
                    }
                }
                break;
            case 23:
                if ("0".equals(receivedSentence.getText())) {
                    ToastUtils.showShort(ToastMessages.connectedText());
                }
                break;
            // Commits the pending reflector type only on a 0 reply. Reflectorless mode sets
            // PRISM_TYPE_LESS and shows the toast now. Prism mode sets PRISM_TYPE_CIRCLE, clears
            // the laser flag, enables autolock and defers the toast to state 66. The change event
            // is posted in both cases, before autolock is acknowledged.
            case 43:
                if ("0".equals(receivedSentence.getText())) {
                    TsConfig.getInstance().setReflectorType(reflectorType);
                    if (TsConfig.getInstance().getReflectorType() == ReflectorTypeEnum.REFLECTOR_LESS) {
                        TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_LESS);
                        ToastUtils.showShort(ToastMessages.reflectorChangedText());
                    } else {
                        TsConfig.getInstance().setLaserOn(false);
                        state = 66;
                        sendString2BT("ts_Autolock_ON\r\n");

                        TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_CIRCLE);
                    }
                    TsChangeReflectorEvent event1 = new TsChangeReflectorEvent();
                    EventBus.getDefault().post(event1);
                }
                break;
            case 66:
                if ("0".equals(receivedSentence.getText())) {
                    ToastUtils.showShort(ToastMessages.reflectorChangedText());
                }
                break;
            // After the turn, prism mode sends the lock query from a task run through
            // ThreadPoolUtil, with 2000 as the second argument. The state is only set inside that
            // task, so replies arriving before it runs are still read as state 102. Reflectorless
            // mode measures at once.
            case 102:
                if (!("0".equals(receivedSentence.getText()))) {
                    break;
                }
                if (TsConfig.getInstance().getReflectorType() != ReflectorTypeEnum.REFLECTOR_LESS) {
                    updateStatus("检测是否锁定棱镜");
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            state = 64;
                            sendString2BT("ts_IsTargetLocked\r\n");
                        }
                    }, 2000);
                } else {
                    sendString2BT("ts_Measure\r\n");
                    state = 7;
                }
                break;
            // Does the same as state 102 for the distance path, going on to state 65 or state 10.
            case 103:
                if ("0".equals(receivedSentence.getText())) {
                    if (TsConfig.getInstance().getReflectorType() != ReflectorTypeEnum.REFLECTOR_LESS) {
                        updateStatus("检测是否锁定棱镜");
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                state = 65;
                                sendString2BT("ts_IsTargetLocked\r\n");
                            }
                        }, 2000);
                    } else {
                        sendString2BT("ts_Measure\r\n");
                        state = 10;
                    }
                }
                break;
            // A 0%true reply measures in state 7. Any other 0% reply starts a search with 10° and
            // 15° converted to radians, then moves to state 3. Replies without the 0% prefix are
            // ignored, and the state stays at 64.
            case 64:
                if (!(receivedSentence.getText().startsWith("0%"))) {
                    break;
                }
                if ("true".equals(receivedSentence.getText().replaceAll("0%", ""))) {
                    sendString2BT("ts_Measure\r\n");
                    state = 7;
                } else {
                    //未锁定棱镜，搜索目标
                    sendString2BT(String.format("ts_Search(%s,%s)\r\n", Math.toRadians(10), Math.toRadians(15)));
                    state = 3;
                }
                break;
            // Works like state 64 for the distance path. When locked, it measures (state 10), or
            // posts positioning done if autoMeasure is off. When not locked, it searches and moves
            // to state 4.
            case 65:
                if (!(receivedSentence.getText().startsWith("0%"))) {
                    break;
                }
                if ("true".equals(receivedSentence.getText().replaceAll("0%", ""))) {
                    if (autoMeasure) {
                        sendString2BT("ts_Measure\r\n");
                        state = 10;
                        updateStatus(BradeLioStringConstants.bradeLioString(286));
                    } else {
                        TsPositioningDoneEvent event = new TsPositioningDoneEvent();
                        EventBus.getDefault().post(event);
                    }
                } else {
                    //未锁定棱镜，搜索目标
                    sendString2BT(String.format("ts_Search(%s,%s)\r\n", Math.toRadians(10), Math.toRadians(15)));
                    state = 4;
                }
                break;
            default:

                break;
        }
    }
}
