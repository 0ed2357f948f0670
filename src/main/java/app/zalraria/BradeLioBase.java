/*
 * Drives a surveying instrument over a text command link: request methods send command strings
 * through sendString2BT and store settings in the shared TsConfig singleton, while processSentence
 * parses the text replies. Measurements are asynchronous. requestMeasCoord and requestMeasDist
 * send the measuring command on a background thread and record in the inherited state field which
 * result is expected (5, 7 or 10). processSentence later reads that field to route the reply to
 * setTarget, setSdForCoord or setSdOnly, then clears it to 0. Angle and battery replies are
 * handled without touching state, and laser, reflector and station-setup changes are announced on
 * the default EventBus.
 */
package app.zalraria;

import android.util.Log;

import app.codec2.CoordinateUtils;
import sentence.ReceivedSentence;

import cn.fenralio.surveyor.constants.BradeLioStringConstants;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.event.TsChangeReflectorEvent;
import com.solravo.bradelio.event.TsLaserSwitchEvent;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BradeLioBase extends BradeLio {
    /**
     * Prefixes are tested in a fixed order: angle replies first, then battery replies. Anything
     * else is logged and then checked for the measurement prefix, and a sentence matching none of
     * them is only logged.
     */
    @Override
    public final void processSentence(final ReceivedSentence sentence) {
        String string = sentence.text;
        if (string.startsWith(BradeLioStringConstants.bradeLioString(652))) {
            // A negative split limit keeps trailing empty strings, so the count of 15 includes
            // empty fields at the end; a reply with any other count is dropped silently.
            String[] fields = string.split(BradeLioStringConstants.bradeLioString(661), -2);
            if (fields.length == 15) {
                try {
                    double var = Double.parseDouble(fields[2]);
                    // This is 90 − var wrapped into 0–360 for inputs from 0 to 360, e.g. 30 → 60,
                    // 100 → 350, 270 → 180.
                    if (var > 90) {
                        var = 450 - var;
                    } else {
                        var = 90 - var;
                    }

                    // Both angles reach updateHaVa in radians; one malformed number drops the
                    // whole sentence.
                    updateHaVa(Math.toRadians(Double.parseDouble(fields[1])), Math.toRadians(var));
                } catch (NumberFormatException ignored) {
                }
            }
        } else if (string.startsWith(BradeLioStringConstants.bradeLioString(647))) {
            String[] fields = string.split(BradeLioStringConstants.bradeLioString(661), -2);
            if (fields.length == 4) {
                try {
                    // replaceAll treats its first argument as a regular expression and rewrites
                    // each match before parsing, since Integer.parseInt rejects anything but an
                    // optional sign and digits.
                    int battery = Integer.parseInt(fields[2].replaceAll(BradeLioStringConstants.bradeLioString(660),
                            BradeLioStringConstants.bradeLioString(662)));

                    setBattery(battery, -1);

                    // After each battery reading is applied, the command that init() sends is
                    // issued again.
                    sendString2BT(BradeLioStringConstants.bradeLioString(637));
                } catch (NumberFormatException ignored) {
                }
            }

        } else {
            Log.d(BradeLioStringConstants.bradeLioString(650), string);
            if (string.startsWith(BradeLioStringConstants.bradeLioString(655))) {
                String[] fields = string.split(BradeLioStringConstants.bradeLioString(661), -2);
                // A wrong field count is reported through setTarget as a TsException carrying the
                // raw sentence, whatever the pending state, and state stays unchanged.
                if (fields.length != 14) setTarget(new TsException(
                        BradeLioStringConstants.bradeLioString(640), string));
                else {
                    // measure coordinate
                    try {
                        // State 5 reads northing, easting and elevation from fields 4–6. States 7
                        // and 10 both read a slope distance from field 2 but pass it to different
                        // callbacks.
                        if (state == 5) {
                            double northing = Double.parseDouble(fields[4]);
                            double easting = Double.parseDouble(fields[5]);
                            double elevation = Double.parseDouble(fields[6]);
                            setTarget(new Coordinate(northing, easting, elevation));
                        } else if (
                                /* measure slope distance for coordinate*/
                                state == 7) {
                            setSdForCoord(Double.parseDouble(fields[2]));
                        } else if (
                                /* measure slope distance only */
                                state == 10) {
                            setSdOnly(Double.parseDouble(fields[2]));
                        }

                        // This is reached only when every parse succeeds. A reply arriving with
                        // any other state is consumed here with no callback. On an exception,
                        // state keeps its value.
                        state = 0;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        setTarget(new TsException(
                                BradeLioStringConstants.bradeLioString(654), string));
                    } catch (Exception e) {
                        e.printStackTrace();
                        setTarget(new TsException(BradeLioStringConstants.bradeLioString(657), string));
                    }
                }
            }
        }
    }

    public BradeLioBase() {

        // Capability flags inherited from BradeLio; isSupportCoordinate must be true for
        // requestMeasCoord to pick state 5.
        isSupportPowerOff = true;
        isShowEdmSetting = true;
        isSupportCoordinate = true;
    }

    @Override
    public final void init() {
        sendString2BT(BradeLioStringConstants.bradeLioString(637));
    }

    @Override
    public final void powerOff() {
        sendString2BT(BradeLioStringConstants.bradeLioString(632));
    }

    @Override
    public final void requestLaserOn(boolean isTurnOn) {
        // The command is sent and the event posted before the new setting is stored in TsConfig
        // and saved.
        sendString2BT(isTurnOn ? BradeLioStringConstants.bradeLioString(631) :
                BradeLioStringConstants.bradeLioString(630));
        EventBus.getDefault().post(new TsLaserSwitchEvent());

        TsConfig.getInstance().setLaserOn(isTurnOn);

        TsConfig.getInstance().save();
    }

    @Override
    public final void requestChangHr() {
        // Hr from TsConfig is written with four decimals, followed by the same suffix the
        // prism-constant, angle and station commands end with.
        sendString2BT(BradeLioStringConstants.bradeLioString(646) +
                CoordinateUtils.formatDecimal(TsConfig.getInstance().getHr(), 4) + BradeLioStringConstants.bradeLioString(656));
    }

    /**
     * The prism type, serial number and constant are ignored; this behaves exactly like the
     * no-argument form.
     */
    @Override
    public final void requestMeasCoord(PrismTypeEnum type, String serialNumber, double constant) {
        requestMeasCoord();
    }

    /**
     * Returns at once, and the result arrives later through processSentence. The thread waits
     * TsConfig's commDelay between the first command and the measuring command, and sets state
     * only after the measuring command is sent. An interrupted sleep skips both the command and
     * the state change.
     */
    @Override
    public final void requestMeasCoord() {
        sendString2BT(BradeLioStringConstants.bradeLioString(637));

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(TsConfig.getInstance().getCommDelay().getValue());

                    sendString2BT(BradeLioStringConstants.bradeLioString(633));

                    // Mode 0 with coordinate support expects a full coordinate; any other mode
                    // expects only a slope distance for the coordinate.
                    if (TsConfig.getInstance().getRalleMexType() == 0 && isSupportCoordinate) {
                        // 测量目标点的三维坐标
                        state = 5;
                    } else {
                        // 测量斜距
                        state = 7;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The prism arguments are ignored, as in requestMeasCoord's overload.
     */
    @Override
    public final void requestMeasDistExact(PrismTypeEnum type, String serialNumber, double constant) {
        requestMeasDist();
    }

    /**
     * Uses the same delayed two-command sequence as requestMeasCoord, but always expects a plain
     * slope distance, which processSentence passes to setSdOnly.
     */
    @Override
    public final void requestMeasDist() {
        sendString2BT(BradeLioStringConstants.bradeLioString(637));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(TsConfig.getInstance().getCommDelay().getValue());

                    sendString2BT(BradeLioStringConstants.bradeLioString(633));

                    // 测量斜距
                    state = 10;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public final void requestChangePrism(PrismTypeEnum type) {

    }

    @Override
    public final void requestChangePrismConstant(double prismConstant) {
        // The constant is formatted to one decimal place; it is then stored in TsConfig and saved,
        // so the setting persists with the rest of the configuration.
        sendString2BT(BradeLioStringConstants.bradeLioString(636)
                + CoordinateUtils.formatDecimal(prismConstant, 1) + BradeLioStringConstants.bradeLioString(656));

        TsConfig.getInstance().setPrismConstant(prismConstant);

        TsConfig.getInstance().save();
    }

    @Override
    public final void requestChangeFace() {
    }

    @Override
    public final void requestChangeReflector(ReflectorTypeEnum reflectorType) {
        int resId;
        // REFLECTOR_LESS and REFLECTOR_SHEET each have their own command; every other reflector
        // type gets the default command.
        switch (reflectorType) {
            case REFLECTOR_LESS:
                resId = 642;
                break;
            case REFLECTOR_SHEET:
                resId = 643;
                break;
            default:
                resId = 641;
                break;
        }

        sendString2BT(BradeLioStringConstants.bradeLioString(resId));

        EventBus.getDefault().post(new TsChangeReflectorEvent());

        TsConfig.getInstance().setReflectorType(reflectorType);

        TsConfig.getInstance().save();
    }

    /**
     * Runs on the calling thread and blocks it for at least 600 ms. It sends station X, Y, Z and
     * instrument height, then a corrected horizontal angle, posts TsRalleMexDoneEvent, and finally
     * sends the init command.
     */
    @Override
    public final void ralleMex() {
        StringBuffer sb = new StringBuffer();
        sb.append(BradeLioStringConstants.bradeLioString(635));
        // Each coordinate gets four decimals and is followed by the same separator processSentence
        // uses to split replies; the height is followed by a different separator before the
        // suffix.
        sb.append(CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationX(), 4) + BradeLioStringConstants.bradeLioString(661));
        sb.append(CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationY(), 4) + BradeLioStringConstants.bradeLioString(661));
        sb.append(CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationZ(), 4) + BradeLioStringConstants.bradeLioString(661));
        sb.append(CoordinateUtils.formatDecimal(TsConfig.getInstance().getHi(), 4) + BradeLioStringConstants.bradeLioString(659));
        sb.append(BradeLioStringConstants.bradeLioString(656));
        sendString2BT(sb.toString());

        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The stored angle difference is removed from the instrument's original horizontal angle,
        // both in radians.
        double ha = getOriginalHa() - TsConfig.getInstance().getAngleDifference();

        // normalize to [0, 2π]
        if (ha < 0) {
            // Only one turn is added or removed, so the difference must lie within one turn of the
            // range; e.g. 0.5 − 1.0 = −0.5 rad becomes 5.7832 rad.
            ha = ha + 6.283185307179586;
        }

        if (ha > 6.283185307179586) {
            ha = ha - 6.283185307179586;
        }

        // Degrees are appended with Java's default double-to-string conversion rather than
        // formatDecimal, so full precision is sent: 5.7832 rad becomes about 331.35.
        sendString2BT(BradeLioStringConstants.bradeLioString(645)
                + Math.toDegrees(ha) + BradeLioStringConstants.bradeLioString(656));

        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        EventBus.getDefault().post(new TsRalleMexDoneEvent());

        sendString2BT(BradeLioStringConstants.bradeLioString(637));
    }

    @Override
    public final void requestInclineOn(boolean isTurnOn) {
        String str = isTurnOn ? BradeLioStringConstants.bradeLioString(639) :
                BradeLioStringConstants.bradeLioString(638);
        // The command goes out first; the setting is then stored in TsConfig and saved.
        sendString2BT(str);

        TsConfig.getInstance().setInclineOn(isTurnOn);
        TsConfig.getInstance().save();
    }

    @Override
    public final void requestLdpOn(boolean isTurnOn) {
        String str = isTurnOn ? BradeLioStringConstants.bradeLioString(629) :
                BradeLioStringConstants.bradeLioString(628);
        // This follows the same send-then-save order as requestInclineOn.
        sendString2BT(str);

        TsConfig.getInstance().setLdpOn(isTurnOn);
        TsConfig.getInstance().save();
    }

    @Override
    public final void requestChangeEdmMode(MeasureModeEnum orgEdmMode) {

    }

    @Override
    public final void test() {
        // Starts the same asynchronous coordinate measurement as requestMeasCoord.
        requestMeasCoord();
    }

    @Override
    public final void zeroHa() {
        sendString2BT(BradeLioStringConstants.bradeLioString(634));
    }

    @Override
    public final void queryBattery() {
        // The reply is parsed by the battery branch of processSentence, which then resends the
        // init command.
        sendString2BT(BradeLioStringConstants.bradeLioString(644));
    }

    @Override
    public final void requestAngles() {
    }

    @Override
    public final void queryAngles() {
    }

    /**
     * The tracking, target, angle and prism arguments are all ignored, and a plain coordinate
     * measurement is run.
     */
    @Override
    public final void requestMotorMeasCoord(boolean isTrack, Coordinate temCoord, double angleDiff,
    PrismTypeEnum prismType, String serialNumber, double prismConstant) {
        requestMeasCoord();
    }

    @Override
    public final void requestMotorMeasDist(boolean isTrack, boolean isSearch, boolean isExact,
                                           Coordinate targetCoord, double angleDiff, double distance,
                                           Coordinate stationCoord, double height, int count,
                                           PrismTypeEnum prismType, String serialNumber, double prismConstant) {
    }

    // 全部的Edm参数
    @Override
    public final void requestChangeAllEdm(ReflectorTypeEnum reflectorType,
                                       MeasureModeEnum edmMode,
                                       PrismTypeEnum prismType,
                                       double northingOrigin, double easting) {
    }

    @Override
    public final void requestAtrOn(boolean isTurnOn) {

    }
}
