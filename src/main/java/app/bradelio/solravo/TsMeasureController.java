/*
 * Drives a motorised total station over a text command link as a state machine. Each request
 * method sends one command string and sets state, and processSentence parses the reply and picks
 * the next step from that state. The coordinate path runs from 105 (station read) to 102, directly
 * when motorEnabled or through 100 (angle read) otherwise, and then calls requestMeasCoord. The
 * distance path runs through 106 or straight to 107, then asks for an exact distance or posts a
 * TsPositioningDoneEvent, and 108 handles the change of face. A reply code of 27 (0x1B) clears
 * motorEnabled and replays the request down the angle-read branch.
 */
package app.bradelio.solravo;

import app.codec2.CoordinateUtils;
import sentence.ReceivedSentence;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.event.TsPositioningDoneEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public abstract class TsMeasureController extends TsCommandProtocol {
    /**
     * stationCoord and targetCoord already include the heights added in requestMotorMeasDist,
     * which is why the code-27 retry in state 107 passes zero heights back in instead of adding
     * them a second time.
     */
    public Coordinate stationCoord = new Coordinate();
    public Coordinate targetCoord = new Coordinate();
    public double azimuthOffset;
    public double horizontalAngle;
    public double verticalAngle;
    /**
     * Starts true and is cleared when a reply code of 27 (0x1B) arrives in state 102, 107 or 108.
     * Nothing in this class sets it back, so every later request on this object takes the
     * angle-read branch.
     */
    public boolean motorEnabled = true;
    public boolean isDirectFace = true;
    public boolean isFineMode = true;
    public boolean isReflectorless = false;
    /**
     * A nonzero value makes requestMotorMeasDist skip aiming and go straight to a distance
     * measurement.
     */
    public int repeatIndex = 0;

    public TsMeasureController() {
        this.isSupportMotor = true;
    }

    @Override
    public final void queryBattery() {

    }

    /**
     * Only stationS and haS are used here: that point, raised by haS, becomes the preset target
     * that states 105 and 100 aim at. The station query is then sent, and state 105 waits for its
     * reply.
     */
    @Override
    public final void requestMotorMeasCoord(boolean motorMode, Coordinate stationS, double haS, PrismTypeEnum prismTypeS, String prismS, double ppmS) {
        // 获取测站信息
        setPresetTarget(new Coordinate(stationS.getX(), stationS.getY(), stationS.getZ() + haS));
        sendString2BT("\n%R1Q,2009,0:" + "\r\n");
        state = 105;
    }

    /**
     * Every argument is copied into a field first, so replies in states 106 and 107 and the
     * code-27 retry can rebuild the aim later. The heights are folded into the stored points: the
     * station Z gains haS and the target Z gains va.
     */
    @Override
    public final void requestMotorMeasDist(boolean isDirectFace, boolean isFineMode, boolean isReflectorless, Coordinate stationS, double haS, double azimuthOffsetS, Coordinate targetS, double va, int repeatIndexS, PrismTypeEnum prismTypeS, String customPrismNameS, double prismPpmS) {
        this.isDirectFace = isDirectFace;
        this.isFineMode = isFineMode;
        this.isReflectorless = isReflectorless;
        this.stationCoord = new Coordinate(stationS.getX(), stationS.getY(), stationS.getZ() + haS);
        this.targetCoord = new Coordinate(targetS.getX(), targetS.getY(), targetS.getZ() + va);
        this.azimuthOffset = azimuthOffsetS;
        this.repeatIndex = repeatIndexS;
        this.prismType = prismTypeS;
        this.customPrismName = customPrismNameS;
        this.prismConstant = prismPpmS;

        if (this.repeatIndex == 0) {
            if (this.motorEnabled) {
                // On the second face the zenith is mirrored and the azimuth turns half a circle.
                // For example, a zenith of 1.5 becomes 2π−1.5 ≈ 4.783, and an azimuth of 4.0
                // becomes 7.142, which the loops below reduce to about 0.858.
                double ha = CoordinateUtils.azimuth(stationCoord, targetCoord) + this.azimuthOffset;
                double va1 = CoordinateUtils.zenithAngle(stationCoord, targetCoord);
                if (!this.isDirectFace) {
                    va1 = 2 * Math.PI - va1;
                    ha += Math.PI;
                }
                // These loops wrap both angles into [0, 2π) before they are written into the
                // command.
                while (va1 < 0)
                    va1 += 2 * Math.PI;
                while (va1 >= 2 * Math.PI)
                    va1 -= 2 * Math.PI;
                while (ha < 0)
                    ha += 2 * Math.PI;
                while (ha >= 2 * Math.PI)
                    ha -= 2 * Math.PI;
                // The two commands differ only in the fourth argument, which is 1 in fine mode and
                // 0 otherwise. The reply to either is handled in state 107.
                if (this.isFineMode)
                    sendString2BT("\n%R1Q,9027,0:" + ha + "," + va1 + ",1,1,0\r\n");
                else
                    sendString2BT("\n%R1Q,9027,0:" + ha + "," + va1 + ",1,0,0\r\n");
                state = 107;
                updateStatus("开始瞄准");
            } else {
                // Without motor aiming, the current angles are read first, and state 106 turns the
                // gap between them and the target into a relative move.
                sendString2BT("\n%R1Q,2107,0:1\r\n");
                state = 106;
                updateStatus("读取角度");
            }
        } else {
            // Later repeats reuse the pointing already reached and only measure the distance
            // again.
            updateStatus("开始第" + (this.repeatIndex + 1) + "次测量");
            requestMeasDist();
        }
    }

    @Override
    public final void requestChangeFace() {
        // The reply is handled in state 108, including one retry on code 0x1B.
        sendString2BT("\n%R1Q,9028,0:1,1,0\r\n");
        state = 108;
    }

    @Override
    public final void queryAngles() {
    }

    @Override
    public final void test() {
        requestMeasCoord();
    }

    @Override
    public final void processSentence(ReceivedSentence s) {
        // The superclass sees each sentence first, and only then is the raw text echoed to the
        // status line.
        super.processSentence(s);
        updateStatus("接收:" + s.getSentence());
        String[] params;
        // The sentence is split on both commas and colons, and the negative limit keeps trailing
        // empty fields. For example, "%R1P,0,0:0,1.2,3.4" gives six parts: params[3] = "0" is the
        // reply code and data becomes ["1.2","3.4"]. A sentence with fewer than four parts gets
        // only the status echo above.
        params = s.getSentence().split("[,:]", -2);

        TsException tsException;

        if (params.length >= 4) {
            try {
                int code = Integer.parseInt(params[3]);
                String[] data;
                if (params.length > 4)
                    data = Arrays.copyOfRange(params, 4, params.length);
                else
                    data = new String[]{};
                // The branch is chosen by the state set by the last request; a state that matches
                // no case leaves the reply unused.
                switch (this.state) {
                    case 100:
                        // 读取角度
                        if (code == 0 || code == 1283 || code == 1284) {
                            // Codes 0, 1283 and 1284 are all taken as a usable angle reading. If
                            // data[0] or data[1] is missing, the index error falls to the generic
                            // handler at the end.
                            this.horizontalAngle = Double.parseDouble(data[0]);
                            this.verticalAngle = Double.parseDouble(data[1]);
                            updateStatus("读取角度完成");

                            if (getPresetTarget() == null) {
                                tsException = new TsException("待测点为空");
                                updateStatus(tsException.getMessage());
                                setTarget(tsException);
                                return;
                            }

                            // The zenith angle is taken from the station raised by the configured
                            // instrument height, while the azimuth uses the ground station point,
                            // since a horizontal direction does not depend on height.
                            Coordinate tempStation = new Coordinate(TsConfig.getInstance().getStation().getX(), TsConfig.getInstance().getStation().getY(), TsConfig.getInstance().getStation().getZ() + TsConfig.getInstance().getHi());
                            double ha = CoordinateUtils.azimuth(TsConfig.getInstance().getStation(), getPresetTarget());
                            double va1 = CoordinateUtils.zenithAngle(tempStation, getPresetTarget());

                            // Subtracting from the current reading makes the move relative. A
                            // difference of π or more is shifted down by 2π so the turn takes the
                            // shorter way, so 5.0 becomes about −1.283.
                            ha = CoordinateUtils.angleDifference(horizontalAngle, ha);
                            va1 = CoordinateUtils.angleDifference(verticalAngle, va1);

                            if (ha >= Math.PI) ha = ha - 2 * Math.PI;
                            if (va1 >= Math.PI) va1 = va1 - 2 * Math.PI;

                            // The relative move is sent with the flags 0,0,0, and its reply lands
                            // in state 102, the same state that the motor branch of state 105
                            // uses.
                            sendString2BT("\n%R1Q,6007,0:" + ha + "," + va1 + ",0,0,0\r\n");
                            state = 102;
                            updateStatus("开始瞄准");
                        } else {
                            // On a failed read the stored angles are zeroed so no stale reading
                            // survives, and the coordinate path ends with an error.
                            this.horizontalAngle = 0.0;
                            this.verticalAngle = 0.0;
                            tsException = new TsException("读取角度失败:" + code);
                            updateStatus(tsException.getMessage());
                            setTarget(tsException);
                        }
                        break;

                    case 106:
                        // 读取角度
                        if (code == 0 || code == 1283 || code == 1284) {
                            this.horizontalAngle = Double.parseDouble(data[0]);
                            this.verticalAngle = Double.parseDouble(data[1]);
                            updateStatus("读取角度完成");

                            // This is the same aim as the motor branch of requestMotorMeasDist,
                            // including the face flip and wrapping, but it is then converted into
                            // a relative move from the angles just read.
                            double ha0 = CoordinateUtils.azimuth(this.stationCoord, this.targetCoord);
                            double ha = ha0 + this.azimuthOffset;
                            double va1 = CoordinateUtils.zenithAngle(this.stationCoord, this.targetCoord);
                            if (!this.isDirectFace) {
                                va1 = 2 * Math.PI - va1;
                                ha = ha + Math.PI;
                            }
                            while (va1 < 0)
                                va1 = va1 + 2 * Math.PI;
                            while (va1 >= 2 * Math.PI)
                                va1 = va1 - 2 * Math.PI;
                            while (ha < 0)
                                ha = ha + 2 * Math.PI;
                            while (ha >= 2 * Math.PI)
                                ha = ha - 2 * Math.PI;

                            // 计算角度偏差
                            ha = CoordinateUtils.angleDifference(this.horizontalAngle, ha);
                            va1 = CoordinateUtils.angleDifference(this.verticalAngle, va1);
                            if (ha >= Math.PI) ha = ha - 2 * Math.PI;
                            if (va1 >= Math.PI) va1 = va1 - 2 * Math.PI;

                            // 开始瞄准
                            if (this.isFineMode)
                                sendString2BT("\n%R1Q,6007,0:" + ha + "," + va1 + ",1,1,0\r\n");
                            else
                                sendString2BT("\n%R1Q,6007,0:" + ha + "," + va1 + ",1,0,0\r\n");
                            // Both the fine and the coarse command lead to state 107, the same
                            // state as motor aiming, so the next steps do not depend on how the
                            // instrument was aimed.
                            state = 107;
                            updateStatus("开始瞄准");
                        } else {
                            this.horizontalAngle = 0.0;
                            this.verticalAngle = 0.0;
                            tsException = new TsException("读取角度失败:" + code);
                            updateStatus(tsException.getMessage());
                            // Errors on the distance path go to setSdHaVaOnly rather than
                            // setTarget.
                            setSdHaVaOnly(tsException);
                        }
                        break;

                    case 107:
                        // 精测距离测量
                        if (code == 0) {
                            updateStatus("瞄准结束");
                            // In fine mode the path continues with an exact distance using the
                            // stored prism settings; in coarse mode it ends by posting the
                            // positioning event.
                            if (this.isFineMode) {
                                requestMeasDistExact(this.prismType, this.customPrismName, this.prismConstant);
                            } else {
                                // 普测模式
                                EventBus.getDefault().post(new TsPositioningDoneEvent());
                            }
                        } else if (code == 27) {
                            // motorEnabled is cleared before the replay, so with repeatIndex 0 the
                            // replay reads angles and moves to state 106. The return skips only
                            // the break.
                            this.motorEnabled = false;
                            requestMotorMeasDist(this.isDirectFace,
                                    this.isFineMode,
                                    this.isReflectorless,
                                    this.stationCoord,
                                    0,
                                    this.azimuthOffset,
                                    this.targetCoord,
                                    0,
                                    this.repeatIndex,
                                    this.prismType,
                                    this.customPrismName,
                                    this.prismConstant);
                            return;
                        } else if (code == 0x2200) {
                            // 0x2200 and every other nonzero code end the distance path with an
                            // error.
                            tsException = new TsException("未旋转到指定位置");
                            updateStatus(tsException.getMessage());
                            setSdHaVaOnly(tsException);
                        } else {
                            tsException = new TsException("瞄准异常：" + code);
                            updateStatus(tsException.getMessage());
                            setSdHaVaOnly(tsException);
                        }
                        break;

                    case 102:
                        if (code == 0) {
                            updateStatus("瞄准结束");
                            requestMeasCoord();
                            updateStatus("开始测量");
                        } else if (code == 0x1B) {
                            // 0x1B equals the 27 checked in state 107. With motorEnabled cleared,
                            // the replayed station query makes state 105 take its angle-read
                            // branch into state 100.
                            this.motorEnabled = false;
                            requestMotorMeasCoord(true, getPresetTarget(), 0.0);
                        } else if (code == 0x2200) {
                            tsException = new TsException("未旋转到指定位置");
                            updateStatus(tsException.getMessage());
                            setTarget(tsException);
                        } else {
                            tsException = new TsException("瞄准异常：" + code);
                            updateStatus(tsException.getMessage());
                            setTarget(tsException);
                        }
                        break;

                    case 105:
                        if (code == 0) {
                            // Only a reply with exactly four data fields is used. Any other
                            // length, or a nonzero code, is reported through setTarget.
                            if (data.length == 4) {
                                try {
                                    // The axis order is crossed: data[1] is stored as X, data[0]
                                    // as Y, data[2] as Z and data[3] as the instrument height. The
                                    // stored angle difference is then reset to 0.
                                    TsConfig.getInstance().setStationX(Double.parseDouble(data[1]));
                                    TsConfig.getInstance().setStationY(Double.parseDouble(data[0]));
                                    TsConfig.getInstance().setStationZ(Double.parseDouble(data[2]));
                                    TsConfig.getInstance().setHi(Double.parseDouble(data[3]));
                                    TsConfig.getInstance().setAngleDifference(0);
                                    Coordinate tempStation = new Coordinate(TsConfig.getInstance().getStation().getX(), TsConfig.getInstance().getStation().getY(), TsConfig.getInstance().getStation().getZ() + TsConfig.getInstance().getHi());
                                    if (this.motorEnabled) {
                                        // In motor mode the absolute azimuth and zenith to the
                                        // preset target are sent at once, and the reply is handled
                                        // in state 102.
                                        sendString2BT("\n%R1Q,9027,0:" + CoordinateUtils.azimuth(TsConfig.getInstance().getStation(), getPresetTarget()) + "," + CoordinateUtils.zenithAngle(tempStation, getPresetTarget()) + ",0,0,0\r\n");
                                        state = 102;
                                        updateStatus("开始瞄准");
                                    } else {
                                        // Without the motor, the angles are read first, and state
                                        // 100 converts the aim into a relative move.
                                        sendString2BT("\n%R1Q,2107,0:1\r\n");
                                        state = 100;
                                        updateStatus("读取角度");
                                    }
                                } catch (NumberFormatException e) {
                                    tsException = new TsException("获取测站信息失败：" + code);
                                    setTarget(tsException);
                                }
                            } else {
                                tsException = new TsException("获取测站信息失败：" + code);
                                updateStatus(tsException.getMessage());
                                setTarget(tsException);
                            }
                        } else {
                            tsException = new TsException("获取测站信息失败：" + code);
                            updateStatus(tsException.getMessage());
                            setTarget(tsException);
                        }
                        break;

                    case 108:
                        if (code == 0) {
                            updateStatus("换面成功");
                        } else if (code == 0x1B && this.motorEnabled) {
                            this.motorEnabled = false;
                            requestChangeFace();
                        } else if (code == 0x220A) {
                            tsException = new TsException("ATR未打开");
                            updateStatus(tsException.getMessage());
                            setSdHaVaOnly(tsException);
                        } else if (code == 0x2206) {
                            tsException = new TsException("找不到目标");
                            updateStatus(tsException.getMessage());
                            setSdHaVaOnly(tsException);
                        } else {
                            tsException = new TsException("瞄准异常：" + code);
                            updateStatus(tsException.getMessage());
                            setSdHaVaOnly(tsException);
                        }
                        break;
                }
            } catch (NumberFormatException e) {
                // Parse failures in the coordinate-path states are reported through setTarget,
                // and in other states through setSdHaVaOnly.
                e.printStackTrace();
                tsException = new TsException("转换错误", s.getSentence());
                if (this.state == 100 || this.state == 102 || this.state == 105)
                    setTarget(tsException);
                else
                    setSdHaVaOnly(tsException);
            } catch (Exception e) {
                // Any other exception, such as an index error from a reply with too few data
                // fields, is reported as an unknown error and routed by state in the same way as a
                // parse failure.
                e.printStackTrace();
                tsException = new TsException("未知错误", s.getSentence());
                if (this.state == 100 || this.state == 102 || this.state == 105)
                    setTarget(tsException);
                else
                    setSdHaVaOnly(tsException);
            }
        }
    }
}
