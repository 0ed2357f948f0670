/*
 * Sends "%R1Q,..." request lines through sendString2BT and interprets the "%R1P,0," replies that
 * come back into processSentence. Every request method writes a numeric state after sending.
 * processSentence reads that inherited state to decide what the next reply means, so a reply is
 * always read under whatever state the latest request left. Several replies chain further
 * requests: init reads the instrument's settings into TsConfig one step at a time, ralleMex writes
 * the station and orients the horizontal circle, and coordinate and exact-distance measurements
 * each take two round trips. Results reach the rest of the app through TsConfig, setTarget,
 * setSdHaVaOnly, setHaVaOnly, toasts and EventBus events.
 */
package app.bradelio.solravo;

import android.util.Log;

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
import com.solravo.bradelio.event.TsRalleMexDoneEvent;
import com.solravo.bradelio.event.TsUpdateBatteryEvent;
import com.solravo.bradelio.util.TsUtil;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import app.codec2.CoordinateUtils;
import messages.ToastMessages;
import sentence.ReceivedSentence;
import text.TextBuilder;

/**
 * measureMode, prismType, reflectorType and prismConstant hold the last value a request method
 * asked for. processSentence copies them into TsConfig only when the instrument accepts the change
 * (states 43 to 46), so a rejected change leaves TsConfig as it was.
 */
public abstract class TsCommandProtocol extends BradeLio {
    /**
     * 测距仪模式
     */
    public MeasureModeEnum measureMode;
    /**
     * 棱镜类型
     */
    public PrismTypeEnum prismType;
    /**
     * 反射类型
     */
    public ReflectorTypeEnum reflectorType;

    /**
     * 棱镜常数
     */
    public double prismConstant;

    /**
     * 仪器名，初始时读取
     */
    public String instrumentName = "";

    /**
     * 自定义棱镜名
     */
    public String customPrismName = "";

    public TsCommandProtocol() {
        isSupportCoordinate = true;
        isAck = false;
        isSupportPowerOff = false;
        isShowEdmSetting = true;
    }

    @Override
    public final void requestChangeAllEdm(ReflectorTypeEnum reflectorType, MeasureModeEnum measureMode, PrismTypeEnum prismType, double prismConstant, double hr) {
    }

    /**
     * The mode is stored before sending so that state 46 can commit it later. Modes without a case
     * here, such as ONE_TIME_COARSE_MEASURE, keep the value 1. State 22 reads any unlisted number
     * back as ONE_TIME_COARSE_MEASURE, so the mapping round-trips.
     */
    @Override
    public final void requestChangeEdmMode(MeasureModeEnum measureMode) {
        this.measureMode = measureMode;
        String command = "\n%R1Q,2020,0:1\r\n";
        switch (measureMode) {
            case ONE_TIME_FINE_MEASURE:
                command = "\n%R1Q,2020,0:2\r\n";
                break;
            case LOOP_FINE_MEASURE:
                command = "\n%R1Q,2020,0:6\r\n";
                break;
            case LOOP_TRACKING_MEASURE:
                command = "\n%R1Q,2020,0:7\r\n";
                break;
            case LOOP_COARSE_MEASURE:
                command = "\n%R1Q,2020,0:9\r\n";
                break;
            case AVERAGE_FINE_MEASURE:
                // Two requests go out in a single write, but only the one state 46 is set for
                // them.
                command = "\n%R1Q,2020,0:10\r\n%R1Q,50015,0:1\r\n";
                break;
        }

        sendString2BT(command);
        // A state 46 reply with code 0 or 3081 stores measureMode in TsConfig; any other code
        // leaves TsConfig unchanged.
        state = 46;
    }

    @Override
    public final void requestChangePrism(PrismTypeEnum prismType) {
        this.prismType = prismType;
        // Value 0 covers every prism type without a case (circle, custom and the rest), 1 is mini
        // and 3 is 360. State 25 reads 1 or 2 back as mini, 3 as 360 and anything else as circle.
        String command = "\n%R1Q,17008,0:0\r\n";
        switch (prismType) {
            case PRISM_TYPE_MINI:
                command = "\n%R1Q,17008,0:1\r\n";
                break;
            case PRISM_TYPE_360:
                command = "\n%R1Q,17008,0:3\r\n";
                break;
        }
        sendString2BT(command);
        // State 44 commits prismType to TsConfig when the reply code is 0, 3081 or 2.
        state = 44;
    }

    @Override
    public final void requestChangePrismConstant(double prismConstant) {
        this.prismConstant = prismConstant;

        // The instrument value is the constant offset by 34.4 and divided by 1000. For example,
        // -30 gives (-30 + 34.4) / 1000 = 0.0044, sent with 5 decimals. State 26 reverses this:
        // 0.0044 × 1000 − 34.4 = −30.
        double value = (prismConstant + 34.4) / 1000f;
        CharSequence valueChar = CoordinateUtils.formatDecimal(value, 5);

        StringBuilder commandBuilder = new StringBuilder();
        // The prefix and suffix of this command come from BradeLioStringConstants rather than
        // literals, so the full line is only visible there.
        commandBuilder.append(BradeLioStringConstants.bradeLioString(146));
        commandBuilder.append(valueChar);
        commandBuilder.append(BradeLioStringConstants.bradeLioString(195));
        sendString2BT(commandBuilder.toString());

        // State 45 stores prismConstant in TsConfig on code 0 or 3081.
        state = 45;
    }

    @Override
    public final void requestChangeReflector(ReflectorTypeEnum reflectorType) {
        this.reflectorType = reflectorType;
        // Value 0 covers REFLECTOR_PRISM and any type without a case, then 1 is reflectorless, 2
        // is sheet and 3 is long prism. State 24 maps the same numbers back, with anything
        // unlisted read as REFLECTOR_PRISM.
        String command = "\n%R1Q,50011,0:0\r\n";
        switch (reflectorType) {
            case REFLECTOR_LESS:
                command = "\n%R1Q,50011,0:1\r\n";
                break;
            case REFLECTOR_SHEET:
                command = "\n%R1Q,50011,0:2\r\n";
                break;
            case REFLECTOR_LONG_PRISM:
                command = "\n%R1Q,50011,0:3\r\n";
                break;
        }
        sendString2BT(command);
        // On success, state 43 also derives a prism type and re-sends the height through
        // requestChangHr. A reflector change therefore ends in state 39 and then 42.
        state = 43;
    }

    @Override
    public final void requestMeasCoord() {
        // Coordinate measurement takes two round trips. The state 1 reply triggers a second
        // request, and state 5 parses the coordinate from that request's reply.
        sendString2BT("\n%R1Q,2008,0:1,1\r\n");
        state = 1;
    }

    @Override
    public void test() {
        requestMeasCoord();
    }

    @Override
    public final void requestMeasCoord(PrismTypeEnum prismTypeEnum, String prismName, double prismConstant) {
        requestMeasCoord();
    }

    @Override
    public final void requestMeasDist() {
        // The state 10 reply carries ha, va and sd, which are handed to setSdHaVaOnly.
        sendString2BT("\n%R1Q,17017,0:2\r\n");
        state = 10;
    }

    @Override
    public final void requestMeasDistExact(PrismTypeEnum prismType, String prismName, double prismConstant) {
        this.prismType = prismType;
        customPrismName = prismName;
        this.prismConstant = prismConstant;
        String message;
        if (prismType == PrismTypeEnum.PRISM_TYPE_CUSTOM) {
            // The custom constant is concatenated as Java's default double text, for example -30.0
            // becomes "-30.0". It is sent without the 34.4 offset and the /1000 scaling that
            // requestChangePrismConstant applies.
            sendString2BT("\n%R1Q,50037,0:0," + prismConstant + "\r\n");
            message = "自定义棱镜：" + customPrismName;
        } else {
            String command = "\n%R1Q,17008,0:0\r\n";
            switch (prismType) {
                case PRISM_TYPE_MINI:
                    command = "\n%R1Q,17008,0:1\r\n";
                    break;
                case PRISM_TYPE_360:
                    command = "\n%R1Q,17008,0:3\r\n";
                    break;
            }
            sendString2BT(command);
            message = "切换到棱镜";
        }
        updateStatus(message);
        // State 57 accepts only code 0. Any other code reports the failure through setSdHaVaOnly
        // instead of measuring.
        state = 57;
    }

    @Override
    public void requestMotorMeasCoord(boolean isVerify, Coordinate target, double hr, PrismTypeEnum prismType, String prismName, double prismConstant) {
        requestMeasCoord();
    }

    @Override
    public void requestMotorMeasDist(boolean tabX, boolean ver, boolean horizon, Coordinate coord, double hr, double angleIncline, Coordinate viewTarget, double viewHr, int numberToAverage, PrismTypeEnum prismType, String prismName, double prismConstant) {
    }

    @Override
    public final void requestAtrOn(boolean isAtrOn) {
        // If the reply code is 5, 778 or 3081, states 47 and 48 retry with a second command
        // carrying the same on/off value, and the result is confirmed in states 51 and 52.
        if (isAtrOn) {
            sendString2BT("\n%R1Q,18005,0:1\r\n");
            state = 47;
        } else {
            sendString2BT("\n%R1Q,18005,0:0\r\n");
            state = 48;
        }
    }

    @Override
    public void requestChangeFace() {
        // No state is written here, so the reply is interpreted under the state left by the
        // previous request.
        sendString2BT("\n%R1Q,9028,0:1,1,0\r\n");
    }

    @Override
    public final void requestInclineOn(boolean isInclineOn) {
        if (isInclineOn) {
            sendString2BT("\n%R1Q,2006,0:1\r\n");
            state = 49;
        } else {
            sendString2BT("\n%R1Q,2006,0:0\r\n");
            state = 50;
        }
    }

    @Override
    public final void requestLaserOn(boolean isLaserOn) {
        // States 17 and 18 record the laser flag only on code 0; codes 5, 778 and 3081 show a
        // laser-failure toast instead.
        if (isLaserOn) {
            sendString2BT("\n%R1Q,1004,0:1\r\n");
            state = 17;
        } else {
            sendString2BT("\n%R1Q,1004,0:0\r\n");
            state = 18;
        }
    }

    @Override
    public final void requestLdpOn(boolean isLdpOn) {
        if (isLdpOn) {
            sendString2BT("\n%R1Q,50009,0:1\r\n");
            state = 19;
        } else {
            sendString2BT("\n%R1Q,50009,0:0\r\n");
            state = 20;
        }
    }

    @Override
    public final void requestChangHr() {
        // The height comes from TsConfig rather than a parameter, so a caller must store it there
        // first; it is formatted with 4 as the decimal count.
        StringBuilder command = TextBuilder.create("\n%R1Q,2012,0:");
        command.append(CoordinateUtils.formatDecimal(TsConfig.getInstance().getHr(), 4));
        command.append("\r\n");
        sendString2BT(command.toString());

        // A state 39 reply with code 0 moves to state 42 and shows the height toast. State 42 has
        // no case, so later replies are ignored until another request sets a state.
        state = 39;
    }

    @Override
    public final void requestAngles() {
        sendString2BT("\n%R1Q,2107,0:1\r\n");
        // State 13 passes ha and va to setHaVaOnly on code 0, 1283 or 1284; any other code reports
        // the failure through both updateStatus and setHaVaOnly.
        state = 13;
        updateStatus("读取角度");
    }

    @Override
    public final void init() {
        // Starts the read-out chain 21 → 22 → … → 29 (→ 30), which fills TsConfig with the name,
        // mode, station, reflector, prism, constant, height, incline and ATR flags. Each step
        // sends the next query only from inside its reply handler, so a failing step stops the
        // chain there.
        sendString2BT("\n%R1Q,5004,0:\r\n");
        state = 21;
    }

    @Override
    public final void ralleMex() {
        // Station setup runs 32 → 33 → 34 → 35. It writes the stored station, measures the
        // backsight, sets the horizontal angle, and finally posts TsRalleMexDoneEvent.
        sendString2BT("\n%R1Q,2008,0:3,1\r\n");
        // State 32 continues only on code 0. Any other reply ends station setup silently, without
        // posting TsRalleMexDoneEvent.
        state = 32;
    }

    @Override
    public final void zeroHa() {
        // This uses the same command that state 34 sends with the computed orientation, here with
        // 0. State 53 toasts success, or failure together with the reply code.
        sendString2BT("\n%R1Q,2113,0:0\r\n");
        state = 53;
    }

    @Override
    public final void powerOff() {
        // No state is set, so a reply to this request is read under whatever state was pending.
        sendString2BT("\n%R1Q,112,0:0\r\n");
    }

    @Override
    public void queryAngles() {
        // The value before the colon is 2 instead of 0. Replies whose third field is 2 go to the
        // angle branch, which ignores state, and since no state is written the pending request's
        // state is kept.
        sendString2BT("\n%R1Q,2107,2:1\r\n");
    }

    @Override
    public void queryBattery() {
        // The value before the colon is 1. processSentence handles states 62 and 63 only when a
        // reply's third field is 1.
        sendString2BT("\n%R1Q,5039,1:\r\n");
        state = 62;
    }

    @Override
    public void processSentence(ReceivedSentence sentence) {
        double x, y, z;
        Coordinate coord;
        String message;
        double ha, va, sd;

        String preamble = "%R1P,0,";
        String tmp;
        String[] parts;

        Log.d("processSentence", sentence.getText());
        // Lines without this exact prefix, including replies whose second field is not 0, are
        // dropped without changing state.
        if (!sentence.getText().startsWith(preamble)) {
            return;
        }

        // "[,:]" splits on both separators, and a negative limit keeps trailing empty fields. For
        // example, "%R1P,0,0:0,1.5,0.8" gives ["%R1P","0","0","0","1.5","0.8"], so package1 = 0,
        // code = 0 and args = ["1.5","0.8"].
        parts = sentence.getText().split("[,:]", -2);
        // With fewer than four fields there is no code to read, so the line is ignored.
        if (parts.length < 4) {
            return;
        }
        try {
            int package1 = Integer.parseInt(parts[2]);
            int code = Integer.parseInt(parts[3]);
            // args may be empty. Later cases that index into it without a length check fall into
            // the generic catch.
            String[] args = Arrays.copyOfRange(parts, 4, parts.length);

            switch (package1) {
                case 1:
                    switch (state) {
                        case 62:
                            // 读取电量完成
                            if (code == 0x0c09) {
                                sendString2BT("\n%R1Q,5009,1:\r\n");
                                state = 63;
                            } else if (code == 0) {
                                if (args.length == 3) {
                                    BradeLio.getInstance().setPowerLevel(Integer.parseInt(args[0]));
                                    EventBus.getDefault().post(new TsUpdateBatteryEvent());
                                }
                            }
                            break;
                        case 63:
                            // 按电池电压估算电量
                            if (code == 0 && args.length == 1) {
                                try {
                                    double v = Double.parseDouble(args[0]);
                                    // Voltage is mapped to coarse steps: for example, 12.5 V gives
                                    // 75, 11.0 V gives 25, and anything below 10.5 V gives 0.
                                    if (v >= 12.7) {
                                        BradeLio.getInstance().setPowerLevel(100);
                                    } else if (v >= 12.4) {
                                        BradeLio.getInstance().setPowerLevel(75);
                                    } else if (v >= 11.1) {
                                        BradeLio.getInstance().setPowerLevel(50);
                                    } else if (v >= 10.5) {
                                        BradeLio.getInstance().setPowerLevel(25);
                                    } else {
                                        BradeLio.getInstance().setPowerLevel(0);
                                    }
                                    EventBus.getDefault().post(new TsUpdateBatteryEvent());
                                } catch (Exception e) {
                                    // 电压无法解析时不更新电量
                                }
                            }
                            break;
                    }
                    break;
                case 2:
                    // Angle updates in branch 2 are handled whatever the state is, and they need
                    // at least two args.
                    switch (code) {
                        case 0:
                        case 1283:
                        case 1284:
                            if (args.length > 1) {
                                double horizon = Double.parseDouble(args[0]);
                                double vertical = Double.parseDouble(args[1]);
                                BradeLio.getInstance().updateHaVa(horizon, vertical);
                            }
                            break;
                    }
                    break;
                default:
                    switch (state) {
                        case 1:
                            // In this method, codes 1283 and 1284 count as success alongside 0
                            // here and in states 10 and 13 and in branch 2.
                            if (code == 0 || code == 1283 || code == 1284) {
                                sendString2BT("%R1Q,2082,0:3000,1\r\n");
                                state = 5;
                            } else {
                                // Each listed failure code picks its own message, and any other
                                // code falls back to a generic measurement error. All of them are
                                // delivered to setTarget as a TsException.
                                if (code == 0x2206) {
                                    message = "找不到棱镜";
                                } else if (code == 0x2200) {
                                    message = "瞄准超时";
                                } else if (code == 0x0505) {
                                    message = "请瞄准棱镜";
                                } else {
                                    message = "测量异常";
                                }
                                setTarget(new TsException(message, sentence.getText()));
                            }
                            break;
                        case 5:
                            // 坐标测量完毕
                            if (code == 0) {
                                tmp = args[2];
                                // A height field containing "#INF" produces a message asking the
                                // user to complete the control point elevation and set up the
                                // station again, instead of a failed number parse.
                                if (tmp.contains("#INF")) {
                                    setTarget(new TsException("请把控制点高程补全，重新设站", sentence.getText()));
                                } else {
                                    try {
                                        // The first field becomes y and the second x. State 23
                                        // uses the same order when reading the station, and state
                                        // 32 writes it in that order.
                                        x = Double.parseDouble(args[1]);
                                        y = Double.parseDouble(args[0]);
                                        z = Double.parseDouble(args[2]);
                                        coord = new Coordinate(x, y, z);
                                        setTarget(coord);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                        setTarget(new TsException("数字转换异常", sentence.getText()));
                                    }
                                }
                            } else {
                                if (code == 0x0307) {
                                    message = "测量超时";
                                } else {
                                    message = "未知异常";
                                }
                                setTarget(new TsException(message, sentence.getText()));
                            }
                            break;
                        case 10:
                            // 测距完成
                            if ((code == 0 || code == 1283 || code == 1284) && args.length >= 3) {
                                ha = Double.parseDouble(args[0]);
                                va = Double.parseDouble(args[1]);
                                sd = Double.parseDouble(args[2]);
                                setSdHaVaOnly(sd, ha, va);
                            } else {
                                if (code == 0x2206) {
                                    message = "找不到目标";
                                } else if (code == 0x0505) {
                                    message = "无法测距";
                                } else {
                                    message = "测距异常：" + code;
                                }
                                updateStatus(message);
                                setSdHaVaOnly(new TsException(message));
                            }
                            break;
                        case 13:
                            // 读取角度完成
                            if (code == 0 || code == 1283 || code == 1284) {
                                ha = Double.parseDouble(args[0]);
                                va = Double.parseDouble(args[1]);
                                setHaVaOnly(ha, va);
                                message = "读取角度完成";
                                updateStatus(message);
                            } else {
                                message = "读取角度失败:" + code;
                                updateStatus(message);
                                setHaVaOnly(new TsException("读取角度失败,0:" + code));
                            }
                            break;
                        case 21:
                            // 读取仪器名
                            if (code == 0) {
                                if (args.length >= 1) {
                                    instrumentName = args[0];
                                    Log.d("instrumentName", instrumentName + ","
                                            + TsUtil.bytesToHexString(instrumentName.getBytes()));
                                }
                                sendString2BT("\n%R1Q,2021,0:\r\n");
                                state = 22;
                            }
                            break;
                        case 22:
                            // 读取测距模式
                            if (code == 0) {
                                MeasureModeEnum edmMode;
                                // A number that is not a valid integer throws
                                // NumberFormatException, which the outer catch reports through
                                // setSdHaVaOnly and the chain stops.
                                switch (Integer.parseInt(args[0])) {
                                    case 2:
                                        edmMode = MeasureModeEnum.ONE_TIME_FINE_MEASURE;
                                        break;
                                    case 6:
                                        edmMode = MeasureModeEnum.LOOP_FINE_MEASURE;
                                        break;
                                    case 7:
                                        edmMode = MeasureModeEnum.LOOP_TRACKING_MEASURE;
                                        break;
                                    case 9:
                                        edmMode = MeasureModeEnum.LOOP_COARSE_MEASURE;
                                        break;
                                    case 10:
                                        edmMode = MeasureModeEnum.AVERAGE_FINE_MEASURE;
                                        break;
                                    default:
                                        edmMode = MeasureModeEnum.ONE_TIME_COARSE_MEASURE;
                                        break;
                                }
                                TsConfig.getInstance().setEdmMode(edmMode);
                                sendString2BT("\n%R1Q,2009,0:\r\n");
                                state = 23;
                            }
                            break;
                        case 23:
                            // 读取测站坐标与仪器高
                            if (code == 0 && args.length == 4) {
                                try {
                                    TsConfig.getInstance().setStationName(TsUtil.toFullWithoutSpace());
                                    TsConfig.getInstance().setStationX(Double.parseDouble(args[1]));
                                    TsConfig.getInstance().setStationY(Double.parseDouble(args[0]));
                                    TsConfig.getInstance().setStationZ(Double.parseDouble(args[2]));
                                    TsConfig.getInstance().setHi(Double.parseDouble(args[3]));
                                    TsConfig.getInstance().setAngleDifference(0.0);
                                    TsConfig.getInstance().save();
                                    sendString2BT("\n%R1Q,50012,0:\r\n");
                                    state = 24;
                                } catch (NumberFormatException e) {
                                    // 测站坐标无法解析时忽略该应答
                                }
                            }
                            break;
                        case 24:
                            // 读取反射类型
                            if (code == 0 && args.length == 1) {
                                ReflectorTypeEnum readReflector;
                                switch (Integer.parseInt(args[0])) {
                                    case 1:
                                        readReflector = ReflectorTypeEnum.REFLECTOR_LESS;
                                        break;
                                    case 2:
                                        readReflector = ReflectorTypeEnum.REFLECTOR_SHEET;
                                        break;
                                    case 3:
                                        readReflector = ReflectorTypeEnum.REFLECTOR_LONG_PRISM;
                                        break;
                                    default:
                                        readReflector = ReflectorTypeEnum.REFLECTOR_PRISM;
                                        break;
                                }
                                TsConfig.getInstance().setReflectorType(readReflector);
                                TsConfig.getInstance().save();
                            }
                            sendString2BT("\n%R1Q,17009,0:\r\n");
                            state = 25;
                            break;
                        case 25:
                            // 读取棱镜类型
                            if (code == 0 && args.length == 1) {
                                PrismTypeEnum readPrism;
                                switch (Integer.parseInt(args[0])) {
                                    case 1:
                                    case 2:
                                        readPrism = PrismTypeEnum.PRISM_TYPE_MINI;
                                        break;
                                    case 3:
                                        readPrism = PrismTypeEnum.PRISM_TYPE_360;
                                        break;
                                    default:
                                        readPrism = PrismTypeEnum.PRISM_TYPE_CIRCLE;
                                        break;
                                }
                                TsConfig.getInstance().setPrismType(readPrism);
                                TsConfig.getInstance().save();
                            }
                            sendString2BT("\n%R1Q,2023,0:\r\n");
                            state = 26;
                            break;
                        case 26:
                            // 读取棱镜常数
                            if (args.length == 1) {
                                TsConfig.getInstance().setPrismConstant(Double.parseDouble(args[0]) * 1000.0 - 34.4);
                                TsConfig.getInstance().save();
                                sendString2BT("\n%R1Q,2011,0:\r\n");
                                state = 27;
                            }
                            break;
                        case 27:
                            // 读取棱镜高
                            if (args.length == 1) {
                                TsConfig.getInstance().setHr(Double.parseDouble(args[0]));
                                TsConfig.getInstance().save();
                                sendString2BT("\n%R1Q,2007,0:\r\n");
                                state = 28;
                            }
                            break;
                        case 28:
                            // 读取倾斜补偿状态
                            if (code == 0 && args.length == 1) {
                                TsConfig.getInstance().setInclineOn(Integer.parseInt(args[0]) == 1);
                                TsConfig.getInstance().save();
                                sendString2BT("\n%R1Q,9019,0:\r\n");
                                state = 29;
                            }
                            break;
                        case 29:
                            // 读取ATR状态
                            if (code == 0) {
                                if (args.length == 1) {
                                    TsConfig.getInstance().setAtrOn(Integer.parseInt(args[0]) == 1);
                                    TsConfig.getInstance().save();
                                    ToastUtils.showShort(ToastMessages.getPowerSwitch());
                                }
                            } else if (code == 5 || code == 778 || code == 3081) {
                                sendString2BT("\n%R1Q,18006,0:\r\n");
                                state = 30;
                            } else if (code == 27) {
                                ToastUtils.showShort(ToastMessages.getPowerSwitch());
                            }
                            break;
                        case 30:
                            if (code == 0 && args.length == 1) {
                                TsConfig.getInstance().setAtrOn(Integer.parseInt(args[0]) == 1);
                                TsConfig.getInstance().save();
                                ToastUtils.showShort(ToastMessages.getPowerSwitch());
                            }
                            break;
                        case 17:
                            if (code == 0) {
                                TsConfig.getInstance().setLaserOn(true);
                                TsConfig.getInstance().save();
                            } else if (code == 5 || code == 778 || code == 3081) {
                                ToastUtils.showShort(ToastMessages.getLaserFailure());
                            }
                            break;
                        case 18:
                            if (code == 0) {
                                TsConfig.getInstance().setLaserOn(false);
                                TsConfig.getInstance().save();
                            } else if (code == 5 || code == 778 || code == 3081) {
                                ToastUtils.showShort(ToastMessages.getLaserFailure());
                            }
                            break;
                        case 47:
                            if (code == 0) {
                                TsConfig.getInstance().setAtrOn(true);
                                TsConfig.getInstance().save();
                            } else if (code == 5 || code == 778 || code == 3081) {
                                // If the first ATR command is refused with one of these codes,
                                // this second command is tried. Only its code 0 reply, handled in
                                // state 51, sets ATR on.
                                sendString2BT("\n%R1Q,9018,0:1\r\n");
                                state = 51;
                            }
                            break;
                        case 51:
                            if (code == 0) {
                                TsConfig.getInstance().setAtrOn(true);
                                TsConfig.getInstance().save();
                            }
                            break;
                        case 48:
                            if (code == 0) {
                                TsConfig.getInstance().setAtrOn(false);
                                TsConfig.getInstance().save();
                            } else if (code == 5 || code == 778 || code == 3081) {
                                sendString2BT("\n%R1Q,9018,0:0\r\n");
                                state = 52;
                            }
                            break;
                        case 52:
                            if (code == 0) {
                                TsConfig.getInstance().setAtrOn(false);
                                TsConfig.getInstance().save();
                            }
                            break;
                        case 49:
                            if (code == 0) {
                                TsConfig.getInstance().setInclineOn(true);
                                TsConfig.getInstance().save();
                            }
                            break;
                        case 50:
                            if (code == 0) {
                                TsConfig.getInstance().setInclineOn(false);
                                TsConfig.getInstance().save();
                            }
                            break;
                        case 19:
                            if (code == 0) {
                                TsConfig.getInstance().setLdpOn(true);
                                TsConfig.getInstance().save();
                            }
                            break;
                        case 20:
                            if (code == 0) {
                                TsConfig.getInstance().setLdpOn(false);
                                TsConfig.getInstance().save();
                            }
                            break;
                        case 39:
                            // The move to 42 ensures that a repeated reply no longer triggers the
                            // toast, because 42 has no case.
                            if (code == 0) {
                                state = 42;
                                ToastUtils.showShort(ToastMessages.getHrMessage());
                            }
                            break;
                        case 43:
                            // Code 3081 counts as acceptance here, as it does in states 45 and 46.
                            if (code == 0 || code == 3081) {
                                TsConfig.getInstance().setReflectorType(reflectorType);
                                PrismTypeEnum reflectorPrism = PrismTypeEnum.PRISM_TYPE_CIRCLE;
                                // Sheet and reflectorless map to their matching prism types, and
                                // every other reflector maps to circle. That prism type overwrites
                                // whatever TsConfig held.
                                switch (reflectorType) {
                                    case REFLECTOR_SHEET:
                                        reflectorPrism = PrismTypeEnum.PRISM_TYPE_SHEET;
                                        break;
                                    case REFLECTOR_LESS:
                                        reflectorPrism = PrismTypeEnum.PRISM_TYPE_LESS;
                                        break;
                                }
                                TsConfig.getInstance().setPrismType(reflectorPrism);
                                TsConfig.getInstance().save();

                                EventBus.getDefault().post(new TsChangeReflectorEvent());

                                // Called last because it overwrites state with 39, so the next
                                // reply is read as the height confirmation.
                                requestChangHr();
                            }
                            break;
                        case 44:
                            if (code == 0 || code == 3081 || code == 2) {
                                TsConfig.getInstance().setPrismType(prismType);
                                TsConfig.getInstance().save();
                            }
                            break;
                        case 46:
                            if (code == 0 || code == 3081) {
                                TsConfig.getInstance().setEdmMode(measureMode);
                                TsConfig.getInstance().save();
                            }
                            break;
                        case 45:
                            if (code == 0 || code == 3081) {
                                TsConfig.getInstance().setPrismConstant(prismConstant);
                                TsConfig.getInstance().save();
                            }
                            break;
                        case 32:
                            // 测站点测量完毕
                            if (code == 0) {
                                // The stored station is written in the same Y, X, Z, Hi order that
                                // state 23 reads it, each with 4 as the decimal count.
                                sendString2BT("\n%R1Q,2010,0:"
                                        + CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationY(),4) + ","
                                        + CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationX(), 4) + ","
                                        + CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationZ(), 4) + ","
                                        + CoordinateUtils.formatDecimal(TsConfig.getInstance().getHi(), 4) + "\r\n");
                                state = 33;
                            }
                            break;
                        case 33:
                            // 测站点设置完成
                            if (code == 0) {
                                sendString2BT("\n%R1Q,17017,0:1\r\n");
                                state = 34;
                            }
                            break;
                        case 34:
                            // 测后视点测量完成
                            if (code == 0) {
                                // 后视测量完毕
                                double ha1, va1, orientation;
                                ha1 = Double.parseDouble(args[0]);
                                va1 = Double.parseDouble(args[1]);
                                // Mirrors ha for a counterclockwise setting and converts va to a
                                // zenith angle when vertical zero is not at the top. If va then
                                // exceeds π, ha is turned by π. For example, ha 5.0 and va 4.0
                                // with top zero and no difference give 8.1416, which the loops
                                // reduce to 1.8584.
                                if (TsConfig.getInstance().isCounterclockwise()) {
                                    ha1 = Math.PI * 2 - ha1;
                                }
                                if (!TsConfig.getInstance().isVerTopZero()) {
                                    va1 = Math.PI / 2 + va1;
                                }
                                if (va1 > Math.PI) {
                                    ha1 = ha1 + Math.PI;
                                }
                                orientation = ha1
                                        - TsConfig.getInstance().getAngleDifference();
                                // Both loops together bring orientation into [0, 2π), whatever the
                                // sign or size of the stored angle difference.
                                while (orientation < 0) {
                                    orientation = orientation + Math.PI * 2;
                                }
                                while (orientation >= Math.PI * 2) {
                                    orientation = orientation - Math.PI * 2;
                                }
                                sendString2BT("\n%R1Q,2113,0:" + CoordinateUtils.roundDecimal(orientation, 12) + "\r\n");
                                state = 35;
                            }
                            break;
                        case 35:
                            if (code == 0) {
                                // The difference is cleared once the circle carries the
                                // orientation. The done event is posted only on code 0, so any
                                // failure leaves the caller without a completion event.
                                TsConfig.getInstance().setAngleDifference(0);
                                TsConfig.getInstance().save();
                                EventBus.getDefault().post(new TsRalleMexDoneEvent());
                            }
                            break;
                        case 53:
                            if (code == 0) {
                                message = "置零成功";
                            } else {
                                message = "置零失败：" + code;
                            }
                            ToastUtils.showShort(message);
                            break;
                        case 57:
                            if (code == 0) {
                                // The prism change was accepted, so the distance request goes out
                                // now and its reply is handled in state 10.
                                sendString2BT("\n%R1Q,17017,0:2\r\n");
                                state = 10;
                                message = "开始测量";
                                updateStatus(message);
                            } else {
                                message = "更改测量精度失败：" + code;
                                updateStatus(message);
                                setSdHaVaOnly(new TsException(message));
                            }
                            break;
                    }
            }
        } catch (NumberFormatException e) {
            // Any parse or index failure is reported through setSdHaVaOnly, except a short
            // coordinate reply in state 5, which goes to setTarget. A short args array in state
            // 13 or 34 also ends up here.
            e.printStackTrace();
            setSdHaVaOnly(new TsException("转换错误", sentence.getText()));
        } catch (Exception e) {
            e.printStackTrace();
            if (state == 5) {
                setTarget(new TsException("未知错误", sentence.getText()));
            } else {
                setSdHaVaOnly(new TsException("未知错误", sentence.getText()));
            }
        }
    }

}
