/*
 * Drives a surveying instrument over a text link as a state machine. Each request method frames a
 * command, sends it with sendString2BT and sets the inherited state field to the step whose reply
 * it expects. processSentence matches each incoming line against that state and then either stores
 * results through setTarget, setSdHaVa or the TsConfig singleton, or sends the next command and
 * advances state. init starts a chain through states 21 to 28, and ralleMex starts station setup
 * through states 32 to 36. A reply is recognised either as an exact match with okReply or as a
 * data line that starts with dataPrefix and carries fixed-width fields.
 */
package bradelio;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.constants.BradeLioStringConstants;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.sdk.R;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.event.TsChangeReflectorEvent;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;
import com.solravo.bradelio.event.TsUpdateBatteryEvent;
import com.solravo.bradelio.util.TsUtil;

import java.util.Locale;

import messages.ToastMessages;
import org.greenrobot.eventbus.EventBus;
import sentence.ReceivedSentence;
import app.codec2.CoordinateUtils;

public abstract class BradeLioProtocol extends BradeLio {
    //**********************① 构造方法区域********************************

    public String okReply = new String(TsUtil.hexStringToBytes(BradeLioStringConstants.bradeLioString(218)));
    /**
     * okReply is compared by exact equality, while dataPrefix only has to start a line that
     * carries fields. Both are decoded from hex once per instance.
     */
    public String dataPrefix = new String(TsUtil.hexStringToBytes(BradeLioStringConstants.bradeLioString(220)));

    /**
     * Clockwise angles are the default here, so the mirror step in state 35 stays off unless the
     * config is changed later.
     */
    public BradeLioProtocol() {
        TsConfig.getInstance().setCounterclockwise(false);
        isShowEdmSetting = true;
    }

    /**
     * Goes through the normal coordinate request, so its reply passes through the same state 1/5
     * or state 3 handling.
     */
    @Override
    public void test() {
        requestMeasCoord();
    }

    /**
     * At most one branch runs per sentence, and a line that fits no branch is dropped. The battery
     * prefix is tested first and returns early, so a battery reply never advances or breaks a
     * pending measurement step.
     */
    @Override
    public void processSentence(ReceivedSentence sentence) {
        if (sentence.text().startsWith(new String(TsUtil.hexStringToBytes(BradeLioStringConstants.bradeLioString(217))))) {
            try {
                String data = sentence.text().substring(4);
                // Two characters after the four-character header are read as a number out of 16
                // and scaled to a percentage. For example "08" gives 8 / 16 * 100 = 50. Parse
                // failures leave the level unchanged.
                BradeLio.getInstance().setPowerLevel((int) (Double.parseDouble(data.substring(4, 6)) / 16 * 100));
                EventBus.getDefault().post(new TsUpdateBatteryEvent());
            } catch (Exception e) {
            }
            return;
        }

        //常规建站测坐标：测量应答后查询坐标
        if (state == 1
                && sentence.text().length() > 6
                && sentence.text().startsWith(dataPrefix)) {
            // With ralleMexType 0, the measure reply is followed by a coordinate query, and
            // state 5 receives the coordinates.
            StationCommands.sendCommand(239, this);
            // State 5 has no command of its own, so the next data line is taken as the coordinate
            // reply to command 239.
            state = 5;
        } else if (state == 5
                && sentence.text().length() > 6
                && sentence.text().startsWith(dataPrefix)) {
            try {
                // Dropping the first four characters shifts every offset below, so data offset 4
                // is offset 8 of the raw line. Each fixed-width field is divided down to a
                // decimal, for example "000012345678" / 10000 = 1234.5678.
                String data = sentence.text().substring(4);
                // X, Y and Z are 12-character fields that start 16 characters apart. A line too
                // short for these offsets throws StringIndexOutOfBoundsException, which the second
                // handler reports with message 249 instead of 226.
                double x = Double.parseDouble(data.substring(4, 4 + 12)) / 10000;
                double y = Double.parseDouble(data.substring(20, 20 + 12)) / 10000;
                double z = Double.parseDouble(data.substring(36, 36 + 12)) / 10000;
                setTarget(new Coordinate(x, y, z));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                setTarget(new TsException(BradeLioStringConstants.bradeLioString(226), sentence.text()));
            } catch (Exception e) {
                e.printStackTrace();
                setTarget(new TsException(BradeLioStringConstants.bradeLioString(249), sentence.text()));
            }
        } else if (state == 3
                && sentence.text().length() > 6
                && sentence.text().startsWith(dataPrefix)) {
            try {
                String data = sentence.text().substring(4);
                // Slope distance is 9 characters divided by 10000. The two angles are 9 characters
                // divided by 100000, so "004530150" becomes 45.3015 before roundTripDms turns it
                // into the angle passed on.
                double sd = Double.parseDouble(data.substring(4, 4 + 9)) / 10000;
                double ha = Double.parseDouble(data.substring(17, 17 + 9)) / 100000;
                double va = CoordinateUtils.roundTripDms(Double.parseDouble(data.substring(30, 30 + 9)) / 100000);
                //转为弧度
                double hz = CoordinateUtils.roundTripDms(ha);
                setSdHaVa(sd, hz, va);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(226), sentence.text()));
            } catch (Exception e) {
                setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(249), sentence.text()));
                e.printStackTrace();
            }
        } else if (state == 10
                && sentence.text().length() > 6
                && sentence.text().startsWith(dataPrefix)) {
            try {
                String data = sentence.text().substring(4);
                // Uses the same field layout as state 3 but comes from requestMeasDist and reports
                // through setSdHaVaOnly.
                double sd = Double.parseDouble(data.substring(4, 4 + 9)) / 10000;
                double ha = Double.parseDouble(data.substring(17, 17 + 9)) / 100000;
                double va = CoordinateUtils.roundTripDms(Double.parseDouble(data.substring(30, 30 + 9)) / 100000);
                //转为弧度
                double hz = CoordinateUtils.roundTripDms(ha);
                setSdHaVaOnly(sd, hz, va);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(226), sentence.text()));
            } catch (Exception e) {
                setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(249), sentence.text()));
                e.printStackTrace();
            }
        } else if (state == 39
                && sentence.text().equals(okReply)) {
            // State 42 has no branch, so later acknowledgments are ignored until a new request
            // sets another state.
            state = 42;
            ToastUtils.showShort(ToastMessages.hrChanged());
        } else if (state == 17
                && sentence.text().equals(okReply)) {
            // The laser flag is stored only once the instrument acknowledges, so TsConfig follows
            // what the device accepted.
            TsConfig.getInstance().setLaserOn(true);
            TsConfig.getInstance().save();
        } else if (state == 18
                && sentence.text().equals(okReply)) {
            TsConfig.getInstance().setLaserOn(false);
            TsConfig.getInstance().save();
        } else if (state == 32
                && sentence.text().equals(okReply)) {
            //建站：设置棱镜高
            String command = frameCommand(BradeLioStringConstants.bradeLioString(234)
                    + String.format(Locale.US, BradeLioStringConstants.bradeLioString(252), (int) (TsConfig.getInstance().getHr() * 10000)));
            // Height is sent as an integer in ten-thousandths, for example 1.5 → 15000. Any
            // fraction below that is cut off, not rounded.
            sendString2BT(command);
            state = 33;
        } else if (state == 33
                && sentence.text().equals(okReply)) {
            // The reply to command 248 is read in state 34 as the vertical angle.
            StationCommands.sendCommand(248, this);
            state = 34;
        } else if (state == 34
                && sentence.text().startsWith(dataPrefix)) {
            // The next command goes out before parsing, so a bad line still moves to state 35, and
            // startAngle then keeps its previous value.
            StationCommands.sendCommand(247, this);
            try {
                String data = sentence.text().substring(4);
                double va = Double.parseDouble(data.substring(4, 4 + 9)) / 100000;
                startAngle = CoordinateUtils.roundTripDms(va);
            } catch (NumberFormatException e) {
            }
            state = 35;
        } else if (state == 35
                && sentence.text().startsWith(dataPrefix)) {
            try {
                String data = sentence.text().substring(4);
                // The horizontal angle is corrected before it is written back. It is mirrored when
                // counterclockwise, turned by π when the vertical angle exceeds π, reduced by the
                // stored angle difference and wrapped into [0, 2π).
                double hz = Double.parseDouble(data.substring(4, 4 + 9)) / 100000;
                //转为弧度
                double n = CoordinateUtils.roundTripDms(hz);
                //逆时针处理
                if (TsConfig.getInstance().isCounterclockwise()) {
                    n = Math.PI * 2 - n;
                }
                //竖轴方向处理
                double vertical;
                if (TsConfig.getInstance().isVerTopZero()) {
                    vertical = startAngle;
                } else {
                    // When zenith is not the zero, π/2 is added so the same test works. For
                    // example startAngle 2.0 gives 3.57, which is more than π, so π is added to n.
                    vertical = startAngle + Math.PI / 2;
                }
                if (vertical > Math.PI) {
                    n = n + Math.PI;
                }
                //减差值
                n = n - TsConfig.getInstance().getAngleDifference();
                // The loops wrap any result into [0, 2π). For example -0.5 becomes 5.78, and 6.5
                // becomes 0.22.
                while (n < 0) {
                    n += Math.PI * 2;
                }
                while (n >= Math.PI * 2) {
                    n -= Math.PI * 2;
                }
                String changeHzCommand = frameCommand(BradeLioStringConstants.bradeLioString(238)
                        + String.format(Locale.US, BradeLioStringConstants.bradeLioString(246), (int) (CoordinateUtils.toDmsNumber(n) * 100000)));
                sendString2BT(changeHzCommand);
                state = 36;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.showShort(BradeLioStringConstants.bradeLioString(226));
            }
        } else if (state == 36
                && sentence.text().equals(okReply)) {
            // The difference is cleared only after the instrument has taken the corrected angle,
            // so it is not subtracted a second time.
            TsConfig.getInstance().setAngleDifference(0);
            TsConfig.getInstance().save();
            EventBus.getDefault().post(new TsRalleMexDoneEvent());
        } else if (state == 43
                && sentence.text().equals(okReply)) {
            // The pending reflectorType field set by requestChangeReflector is stored, and the
            // prism type follows it: sheet to sheet, reflectorless to reflectorless, anything else
            // to circle. Resending the prism height then moves the machine on to state 39.
            TsConfig.getInstance().setReflectorType(reflectorType);
            switch (reflectorType) {
                case REFLECTOR_SHEET:
                    TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_SHEET);
                    break;
                case REFLECTOR_LESS:
                    TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_LESS);
                    break;
                default:
                    TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_CIRCLE);
                    break;
            }
            TsConfig.getInstance().save();
            EventBus.getDefault().post(new TsChangeReflectorEvent());
            requestChangHr();
        } else if (state == 21
                && sentence.text().equals(okReply)) {
            //初始化：设置反射体
            switch (TsConfig.getInstance().getReflectorType()) {
                case REFLECTOR_SHEET:
                    StationCommands.sendCommand(231, this);
                    break;
                case REFLECTOR_LESS:
                    StationCommands.sendCommand(230, this);
                    break;
                default:
                    StationCommands.sendCommand(242, this);
                    break;
            }
            state = 22;
        } else if (state == 22
                && sentence.text().equals(okReply)) {
            StationCommands.sendCommand(245, this);
            state = 23;
        } else if (state == 23
                && sentence.text().equals(okReply)) {
            // The reply to command 237 is a data line holding the station values that state 24
            // reads.
            StationCommands.sendCommand(237, this);
            state = 24;
        } else if (state == 24
                && sentence.text().startsWith(dataPrefix)) {
            String data = sentence.text().substring(4);
            try {
                //设置工站名
                TsConfig.getInstance().setStationName(TsUtil.toFullWithoutSpace());
                //设置仪器高
                double hi = Double.parseDouble(data.substring(4, 4 + 7)) / 10000;
                TsConfig.getInstance().setHi(hi);
                //设置XYZ坐标
                double x = Double.parseDouble(data.substring(15, 15 + 12)) / 10000;
                TsConfig.getInstance().setStationX(x);
                double y = Double.parseDouble(data.substring(31, 31 + 12)) / 10000;
                TsConfig.getInstance().setStationY(y);
                double z = Double.parseDouble(data.substring(47, 47 + 12)) / 10000;
                TsConfig.getInstance().setStationZ(z);
                TsConfig.getInstance().setAngleDifference(0);
                TsConfig.getInstance().save();
                // The angle difference is cleared together with the new station values before
                // command 236 asks for the prism height.
                StationCommands.sendCommand(236, this);
                state = 25;
            } catch (NumberFormatException e) {
            }
        } else if (state == 25
                && sentence.text().startsWith(dataPrefix)) {
            String data = sentence.text().substring(4);
            try {
                //设置设置棱镜高
                double hr = Double.parseDouble(data.substring(4, 4 + 7)) / 10000;
                TsConfig.getInstance().setHr(hr);
                TsConfig.getInstance().save();
                String command;
                // Only AVERAGE_FINE_MEASURE selects text 229 here, while requestChangeEdmMode also
                // maps LOOP_COARSE_MEASURE to it.
                switch (TsConfig.getInstance().getEdmMode()) {
                    case AVERAGE_FINE_MEASURE:
                        command = BradeLioStringConstants.bradeLioString(229);
                        break;
                    default:
                        command = BradeLioStringConstants.bradeLioString(228);
                }
                sendString2BT(frameCommand(command));
                state = 26;
            } catch (NumberFormatException e) {
            }
        } else if (state == 26
                && sentence.text().equals(okReply)) {
            // The reply to command 244 carries the laser flag read in state 27.
            StationCommands.sendCommand(244, this);
            state = 27;
        } else if (state == 27
                && sentence.text().startsWith(dataPrefix)) {
            String data = sentence.text().substring(4);
            try {
                // One digit: "1" means on and any other digit means off. State 28 has no branch,
                // so this ends the init chain.
                int laserOn = Integer.parseInt(data.substring(4, 5));
                TsConfig.getInstance().setLaserOn(laserOn == 1);
                TsConfig.getInstance().save();
                ToastUtils.showShort(ToastMessages.laserOn());
                String command = frameCommand(BradeLioStringConstants.bradeLioString(243));
                sendString2BT(command);
                state = 28;
            } catch (NumberFormatException e) {
            }
        } else if (state == 45
                && sentence.text().equals(okReply)) {
            // The constant saved is the full double held in the field, not the truncated integer
            // that was sent.
            TsConfig.getInstance().setPrismConstant(prismConstant);
            TsConfig.getInstance().save();
        } else if (state == 46
                && sentence.text().equals(okReply)) {
            TsConfig.getInstance().setEdmMode(measureMode);
            TsConfig.getInstance().save();
        }
    }

    @Override
    public void ralleMex() {
        // Height and station X, Y and Z are each scaled by 10000 and cut to int, for example 1.6 →
        // 16000. Values whose scaled size exceeds the int range are clamped by the cast. Locale.US
        // keeps the digits ASCII, and text 265 separates the fields.
        String hi = String.format(Locale.US, BradeLioStringConstants.bradeLioString(252), (int) (TsConfig.getInstance().getHi() * 10000));
        String startPoint = String.format(Locale.US, BradeLioStringConstants.bradeLioString(240), (int) (TsConfig.getInstance().getStationX() * 10000)) + BradeLioStringConstants.bradeLioString(265) +
                String.format(Locale.US, BradeLioStringConstants.bradeLioString(240), (int) (TsConfig.getInstance().getStationY() * 10000)) + BradeLioStringConstants.bradeLioString(265) +
                String.format(Locale.US, BradeLioStringConstants.bradeLioString(240), (int) (TsConfig.getInstance().getStationZ() * 10000));
        String command = frameCommand(BradeLioStringConstants.bradeLioString(241) + hi + BradeLioStringConstants.bradeLioString(265) + startPoint);
        sendString2BT(command);
        // State 32 waits for the acknowledgment that starts the height, angle and horizontal-reset
        // steps.
        state = 32;
    }

    @Override
    public final void init() {
        // The tilt setting picks text 264 only for type 0. Together with the vertical-zero
        // setting, it is built into a single init command.
        String temperature = BradeLioStringConstants.bradeLioString(TsConfig.getInstance().getTiltType() == 0 ? 264 : 263);
        String horizontal = BradeLioStringConstants.bradeLioString(TsConfig.getInstance().isVerTopZero() ? 262 : 261);
        String command = frameCommand(BradeLioStringConstants.bradeLioString(259) + temperature + BradeLioStringConstants.bradeLioString(219) + horizontal + BradeLioStringConstants.bradeLioString(224));
        sendString2BT(command);
        // State 21 begins the chain that reads reflector, station, prism height, EDM mode and
        // laser state from the instrument.
        state = 21;
    }

    @Override
    public final void powerOff() {
    }

    @Override
    public final void requestLaserOn(boolean on) {
        // Only the command is sent here. TsConfig changes when state 17 or 18 sees the
        // acknowledgment.
        if (on) {
            StationCommands.sendCommand(233, this);
            state = 17;
        } else {
            StationCommands.sendCommand(232, this);
            state = 18;
        }
    }

    @Override
    public final void requestAtrOn(boolean on) {
        //无视
    }

    @Override
    public final void requestInclineOn(boolean on) {
        //无视
    }

    @Override
    public final void requestLdpOn(boolean on) {
        //无视
    }

    @Override
    public final void requestAngles() {
    }

    @Override
    public void zeroHa() {
    }

    @Override
    public final void requestChangHr() {
        // Sends the height already stored in TsConfig, so callers set hr first.
        String command = frameCommand(BradeLioStringConstants.bradeLioString(234)
                + String.format(Locale.US, BradeLioStringConstants.bradeLioString(252), (int) (TsConfig.getInstance().getHr() * 10000)));
        sendString2BT(command);
        state = 39;
    }

    /**
     * Pending EDM mode, saved to TsConfig only when state 46 is acknowledged.
     */
    public MeasureModeEnum measureMode;

    @Override
    public final void requestChangeAllEdm(ReflectorTypeEnum reflectorType, MeasureModeEnum measureMode,
                                          PrismTypeEnum prismType, double prismConstant, double edmFrequ) {
    }

    /**
     * Pending reflector, saved when state 43 is acknowledged.
     */
    public ReflectorTypeEnum reflectorType;

    @Override
    public final void requestChangeReflector(ReflectorTypeEnum reflectorTypeEnum) {
        reflectorType = reflectorTypeEnum;
        state = 43;
        switch (reflectorTypeEnum) {
            case REFLECTOR_SHEET:
                StationCommands.sendCommand(231, this);
                break;
            case REFLECTOR_LESS:
                StationCommands.sendCommand(230, this);
                break;
            default:
                StationCommands.sendCommand(242, this);
                break;
        }
    }

    @Override
    public final void requestChangePrism(PrismTypeEnum prismType) {
        TsConfig.getInstance().setPrismType(prismType);
        TsConfig.getInstance().save();
    }

    /**
     * Pending prism constant in millimetres, kept at full precision for saving in state 45.
     */
    public double prismConstant;

    @Override
    public final void requestChangePrismConstant(double prismConstantMM) {
        prismConstant = prismConstantMM;
        String command = frameCommand(BradeLioStringConstants.bradeLioString(251)
                + String.format(Locale.US, BradeLioStringConstants.bradeLioString(250), (int) prismConstantMM));
        sendString2BT(command);
        state = 45;
    }

    @Override
    public final void requestChangeEdmMode(MeasureModeEnum measureModeEnum) {
        measureMode = measureModeEnum;
        // AVERAGE_FINE_MEASURE and LOOP_COARSE_MEASURE send text 229, and every other mode sends
        // 228. Both loop modes also show a toast.
        switch (measureModeEnum) {
            case AVERAGE_FINE_MEASURE:
            case LOOP_COARSE_MEASURE:
                StationCommands.sendCommand(229, this);
                break;
            default:
                StationCommands.sendCommand(228, this);
                break;
        }
        if (measureModeEnum == MeasureModeEnum.LOOP_COARSE_MEASURE
                || measureModeEnum == MeasureModeEnum.LOOP_TRACKING_MEASURE) {
            //抛泡泡
            ToastUtils.showShort(R.string.this_measure_mode_can_only_use_in_phone_setup_station);
        }
        state = 46;
    }

    @Override
    public void requestMeasCoord() {
        // The command depends on EDM mode and on ralleMexType. For example, LOOP_TRACKING_MEASURE
        // with ralleMexType 1 sends 254 and waits in state 3.
        switch (TsConfig.getInstance().getEdmMode()) {
            case ONE_TIME_COARSE_MEASURE:
                StationCommands.sendCommand(255, this);
                break;
            case LOOP_TRACKING_MEASURE:
            case LOOP_COARSE_MEASURE:
                if (TsConfig.getInstance().getRalleMexType() == 0) {
                    StationCommands.sendCommand(255, this);
                } else {
                    StationCommands.sendCommand(254, this);
                }
                break;
            default:
                StationCommands.sendCommand(253, this);
                break;
        }
        // Type 0 takes the two-step coordinate path (state 1 then 5). Any other type reads
        // distance and angles directly in state 3.
        if (TsConfig.getInstance().getRalleMexType() == 0) {
            state = 1;
        } else {
            state = 3;
        }
    }


    @Override
    public void requestMeasCoord(PrismTypeEnum prismType, String prismId, double prismHeight) {
        // Prism type, id and height are ignored, and the measurement runs with the saved settings.
        requestMeasCoord();
    }

    @Override
    public final void requestMeasDistExact(PrismTypeEnum prismType, String prismId, double prismHeight) {
        requestMeasDist();
    }

    @Override
    public void requestMeasDist() {
        // Always sends command 253, whatever the EDM mode, and the reply is read in state 10.
        StationCommands.sendCommand(253, this);
        state = 10;
    }

    @Override
    public final void requestMotorMeasCoord(boolean isMotorSearch, Coordinate maxLeft, double highHeight,
                                            PrismTypeEnum prismType, String prismId, double prismHeight) {
        // Motor search parameters are ignored, and an ordinary coordinate measurement runs.
        requestMeasCoord();
    }

    @Override
    public final void requestMotorMeasDist(boolean isBeginPointSet, boolean isEndPointSet, boolean isHighHeightSet, Coordinate maxLeft, double leftHeight, double rightHeight,
                                           Coordinate maxRight, double highHeight, int chainage, PrismTypeEnum prismType, String prismId, double prismHeight) {
    }

    /**
     * Vertical angle read in state 34 and used in state 35 to decide whether π is added to the
     * horizontal angle.
     */
    public double startAngle;

    //组帧并追加校验码
    public final String frameCommand(String data) {
        StringBuilder command = new StringBuilder();
        command.append(BradeLioStringConstants.bradeLioString(260));
        command.append(BradeLioStringConstants.bradeLioString(258));
        command.append(data);
        command.append(BradeLioStringConstants.bradeLioString(257));
        byte[] totalBody = command.toString().getBytes();
        // The checksum sums the bytes of the two header texts, the data and the trailer, but not
        // the outer prefix 256 or suffix 223. The sum is reduced mod 64 and 32 is added, so ASCII
        // input gives a character from 32 to 95. For example, a sum of 1000 gives 40 + 32 = 72.
        int totalLength = 0;
        for (int i = 0; i < totalBody.length; i++) {
            totalLength += totalBody[i];
        }
        byte checkCode = (byte) (totalLength % 64 + 32);
        return BradeLioStringConstants.bradeLioString(256) + command + new String(new byte[]{checkCode})
                + BradeLioStringConstants.bradeLioString(223);
    }

    @Override
    public final void queryAngles() {
    }

    @Override
    public final void requestChangeFace() {
    }

    @Override
    public final void queryBattery() {
        // State 62 has no branch. The battery reply is caught by the prefix test at the top of
        // processSentence whatever the state.
        StationCommands.sendCommand(235, this);
        state = 62;
    }
}
