/*
 * Drives a motorized total station over a text command link: each request method sends one command
 * through sendString2BT and records the reply it awaits in the inherited state field.
 * processSentence later dispatches on that state and on the reply's leading prefix. Several flows
 * chain through replies: init reads the station and then the prism constant, ralleMex reads an
 * angle and writes the station setup back, and the motor measurements aim first and measure
 * afterwards. Results return through setTarget, setSdHaVaOnly and setHaVaOnly, settings persist in
 * the TsConfig singleton, and completions are posted on the default EventBus.
 */
package station;

import static cn.fenralio.surveyor.constants.BradeLioStringConstants.bradeLioString;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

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

import org.greenrobot.eventbus.EventBus;

import app.codec2.CoordinateUtils;
import messages.ToastMessages;
import sentence.ReceivedSentence;

/**
 * Every protocol method here is final, so subclasses cannot change the command sequence or the
 * reply handling.
 */
public abstract class MotorizedBradeLio extends BradeLio {
    /**
     * Holds the value from the last requestChangePrismConstant call. It is written to TsConfig
     * only when the state-45 reply arrives, so TsConfig keeps the old constant until then.
     */
    public double prismConstant;
    /**
     * Holds the reflector from the last requestChangeReflector call until the state-43 reply
     * copies it into TsConfig and derives the prism type from it.
     */
    public ReflectorTypeEnum reflectorType;
    /**
     * requestMotorMeasDist overwrites this with its side flag, but the aiming math there reads the
     * parameter, not this field.
     */
    public boolean reverseDirection = true;

    /**
     * In state 106, decides whether a finished aim is followed by a distance measurement (true) or
     * only announced with TsPositioningDoneEvent (false).
     */
    public boolean autoMeasure = true;
    /**
     * Front and back points of the last requestMotorMeasDist call, each already raised by its
     * pattern height.
     */
    public Coordinate startPoint = new Coordinate();
    public Coordinate targetPoint = new Coordinate();
    /**
     * Added to the start-to-target azimuth, in the same angle unit that azimuth returns.
     */
    public double angleOffset;

    /**
     * Sets the inherited flags that mark the instrument as motorized and show the EDM settings.
     */
    public MotorizedBradeLio() {
        isSupportMotor = true;
        isShowEdmSetting = true;
    }

    @Override
    public final void init() {
        // Starts the setup read. The reply handled in state 21 carries the station coordinates and
        // instrument height, and handling it triggers the prism-constant query of state 22.
        sendString2BT(bradeLioString(458));
        state = 21;
    }

    @Override
    public final void requestChangeReflector(ReflectorTypeEnum reflector) {
        // The choice is kept so the state-43 reply can apply it. reflector must not be null,
        // because a switch on a null enum throws NullPointerException.
        reflectorType = reflector;
        state = 43;
        switch (reflector) {
            case REFLECTOR_LESS:
                sendString2BT(bradeLioString(448));
                break;
            case REFLECTOR_SHEET:
                sendString2BT(bradeLioString(449));
                break;
            // Every reflector type other than these two gets the same command, matching the
            // PRISM_TYPE_CIRCLE mapping applied when the reply arrives.
            default:
                sendString2BT(bradeLioString(450));
                break;
        }
    }

    @Override
    public final void requestChangePrism(PrismTypeEnum type) {
        //empty
    }

    @Override
    public final void requestChangePrismConstant(double constant) {
        prismConstant = constant;
        // The constant is divided by 1000 before being sent with four decimals, so 30 goes out as
        // 0.03. The state-22 reply is multiplied by 1000 to undo this scaling.
        sendString2BT(bradeLioString(459) + CoordinateUtils.formatDecimal(constant / 1000, 4) + bradeLioString(489));
        state = 45;
    }

    @Override
    public final void requestChangeFace() {
        // The face change takes two replies: the reply in state 103 is compared against two values
        // and one of two turn commands follows, then state 104 waits for the next reply.
        sendString2BT(bradeLioString(451));
        state = 103;
    }

    @Override
    public final void requestMotorMeasCoord(boolean reverseDirection, Coordinate presetPoint, double presetPatternHeight, PrismTypeEnum prismType, String reflectorHeight, double prismConstant) {
        // The preset target is lifted by the pattern height before aiming, e.g. Z 12.0 plus height
        // 1.5 aims at 13.5.
        this.setPresetTarget(new Coordinate(presetPoint.getX(), presetPoint.getY(), presetPoint.getZ() + presetPatternHeight));
        // The sighting origin is the station raised by instrument height Hi. The azimuth below
        // uses the station as stored, while the zenith angle uses this raised point.
        Coordinate src = new Coordinate(TsConfig.getInstance().getStation().getX(), TsConfig.getInstance().getStation().getY(), TsConfig.getInstance().getStation().getZ() + TsConfig.getInstance().getHi());
        double angle = CoordinateUtils.azimuth(TsConfig.getInstance().getStation(), this.getPresetTarget());
        double vertical = CoordinateUtils.zenithAngle(src, this.getPresetTarget());
        // After this aim command, a prefix-462 reply in state 102 sends the coordinate measurement
        // command, so the result arrives in state 5 through setTarget.
        sendString2BT(String.format(bradeLioString(455), angle, vertical));
        state = 102;
        updateStatus(bradeLioString(482));
    }

    @Override
    public final void requestMotorMeasDist(boolean isInstrumentIsOnLeftSideOfDirection, boolean checked, boolean disableSlope, Coordinate frontPoint, double frontPatternHeight, double obliqueAngle, Coordinate behindPoint, double behindPatternHeight, int delayTime, PrismTypeEnum prismType, String heightText, double prismConstant) {
        // The side flag, the autoMeasure flag and the raised points are stored here; of these,
        // only autoMeasure is read again while handling replies.
        this.reverseDirection = isInstrumentIsOnLeftSideOfDirection;
        this.autoMeasure = checked;
        startPoint = new Coordinate(frontPoint.getX(), frontPoint.getY(), frontPoint.getZ() + frontPatternHeight);
        targetPoint = new Coordinate(behindPoint.getX(), behindPoint.getY(), behindPoint.getZ() + behindPatternHeight);
        angleOffset = obliqueAngle;

        int msg;
        // A zero delay aims the instrument first and measures after the aim finishes. Any other
        // delay skips aiming and starts measuring at once; the delay value itself is not used
        // further.
        if (delayTime == 0) {
            double angle = CoordinateUtils.azimuth(startPoint, targetPoint) + angleOffset;
            double vertical = CoordinateUtils.zenithAngle(startPoint, targetPoint);
            // On the other side, the azimuth turns by half a turn and the zenith angle is
            // mirrored. For example, azimuth 1.0 becomes 4.1416 and zenith 1.5 becomes 4.7832
            // before normalizing.
            if (!isInstrumentIsOnLeftSideOfDirection) {
                angle += Math.PI;
                vertical = Math.PI * 2 - vertical;
            }
            // Both angles are brought into [0, 2π) by whole turns, so an angle of -0.5 becomes
            // 5.7832 and 7.0 becomes 0.7168.
            while (vertical < 0) {
                vertical += Math.PI * 2;
            }
            while (vertical >= Math.PI * 2) {
                vertical -= Math.PI * 2;
            }
            while (angle < 0) {
                angle += Math.PI * 2;
            }
            while (angle >= Math.PI * 2) {
                angle -= Math.PI * 2;
            }
            // The prefix-462 reply to this aim command is handled in state 106.
            sendString2BT(String.format(bradeLioString(455), angle, vertical));
            msg = 482;
            state = 106;
        } else {
            // Goes straight to the step that the state-106 reply reaches when autoMeasure is on.
            // Its prefix-462 reply in state 107 then sends the distance measurement.
            sendString2BT(bradeLioString(453));
            msg = 481;
            state = 107;
        }

        updateStatus(bradeLioString(msg));
    }

    @Override
    public final void requestMeasDistExact(PrismTypeEnum type, String heightText, double prismConstant) {
        // Enters the same step as the nonzero-delay path of requestMotorMeasDist; the arguments
        // are not used.
        sendString2BT(bradeLioString(453));
        state = 107;
    }

    @Override
    public final void requestMeasDist() {
        // The reply is parsed in state 10 into slope distance and angles for setSdHaVaOnly.
        sendString2BT(bradeLioString(444));
        state = 10;
    }

    @Override
    public final void requestMeasCoord(PrismTypeEnum type, String name, double constant) {
        // Type, name and constant are ignored, so this behaves exactly like the no-argument form.
        requestMeasCoord();
    }

    @Override
    public final void requestMeasCoord() {
        // The reply is parsed in state 5 into a Coordinate for setTarget. The motor coordinate
        // flow and test reuse this same command.
        sendString2BT(bradeLioString(445));
        state = 5;

    }

    @Override
    public final void ralleMex() {
        // Reads the horizontal angle first, in state 32. That reply is turned into the station
        // setup command, and the reply to it in state 33 posts TsRalleMexDoneEvent.
        sendString2BT(bradeLioString(452));
        state = 32;
    }

    @Override
    public final void requestLaserOn(boolean on) {
        int msg;
        if (on) {
            sendString2BT(bradeLioString(457));
            msg = 17;
        } else {
            sendString2BT(bradeLioString(456));
            msg = 18;
        }
        // The state is 17 for on and 18 for off, so the reply sets the matching laser flag in
        // TsConfig.
        state = msg;
    }

    @Override
    public final void requestChangHr() {
        //empty
    }

    @Override
    public final void processSentence(ReceivedSentence sentence) {
        // Every line is logged before dispatch. Branches are tried in order and the first one
        // matching both state and prefix handles the line. Any other line is dropped, except for
        // those reaching the prefix-464 branch at the end.
        Log.d(bradeLioString(468), sentence.text());

        if (state == 5 && sentence.text().startsWith(bradeLioString(465))) {
            // A negative split limit keeps trailing empty fields. The reply needs at least three
            // fields, and the second one holds the values, which are themselves separated by
            // bradeLioString(505).
            String[] result = sentence.text().split(bradeLioString(493), -2);
            if (result.length < 3) {
                setTarget(new TsException(bradeLioString(463)));
            } else {
                String[] s9 = result[1].split(bradeLioString(505), -2);
                // If there are fewer than three inner values, indexing throws
                // ArrayIndexOutOfBoundsException, which the general catch turns into a
                // TsException. Parse errors get their own message.
                try {
                    double distance = Double.parseDouble(s9[0]);
                    double vAngle = Double.parseDouble(s9[1]);
                    double hAngle = Double.parseDouble(s9[2]);

                    // Distance, vertical angle and horizontal angle are passed as read, in that
                    // order, into the Coordinate's three slots.
                    setTarget(new Coordinate(distance, vAngle, hAngle));
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                    setTarget(new TsException(bradeLioString(480), sentence.text()));
                } catch (Exception e) {
                    e.printStackTrace();
                    setTarget(new TsException(bradeLioString(492), sentence.text()));
                }
            }
        } else if (state == 10 && sentence.text().startsWith(bradeLioString(465))) {
            String[] result = sentence.text().split(bradeLioString(493), -2);
            if (result.length < 3) {
                setTarget(new TsException(bradeLioString(463), sentence.text()));
            } else {
                String[] s9 = result[1].split(bradeLioString(505), -2);
                try {
                    double distance = Double.parseDouble(s9[0]);
                    double vAngle = Double.parseDouble(s9[1]);
                    double hAngle = Double.parseDouble(s9[2]);
                    // setSdHaVaOnly takes the horizontal angle first, then the distance, then the
                    // vertical angle.
                    setSdHaVaOnly(hAngle, distance, vAngle);
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                    setSdHaVaOnly(new TsException(bradeLioString(491), sentence.text()));
                } catch (Exception e) {
                    e.printStackTrace();
                    setSdHaVaOnly(new TsException(bradeLioString(492), sentence.text()));
                }
            }
        } else if (state == 13 && sentence.text().startsWith(bradeLioString(465))) {
            String[] result = sentence.text().split(bradeLioString(493), -2);
            if (result.length < 3) {
                setHaVaOnly(new TsException(bradeLioString(463), sentence.text()));
            } else {
                String[] s9 = result[1].split(bradeLioString(505), -2);
                try {
                    // In state 13 the first two inner values are read as horizontal and vertical
                    // angle. In state 10 the first two are distance and vertical angle instead.
                    double ha = Double.parseDouble(s9[0]);
                    double va = Double.parseDouble(s9[1]);
                    setHaVaOnly(ha, va);
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                    setHaVaOnly(new TsException(bradeLioString(491), sentence.text()));
                } catch (Exception e) {
                    e.printStackTrace();
                    setHaVaOnly(new TsException(bradeLioString(492), sentence.text()));
                }
            }
        } else if (state == 106 && sentence.text().startsWith(bradeLioString(462))) {
            // The state stays 106 when only positioning was requested, so a further prefix-462
            // reply posts the event again.
            if (!autoMeasure) {
                EventBus.getDefault().post(new TsPositioningDoneEvent());
            } else {
                sendString2BT(bradeLioString(453));
                state = 107;
                updateStatus(bradeLioString(481));
            }
        } else if (state == 102 && sentence.text().startsWith(bradeLioString(462))) {
            // The aim for requestMotorMeasCoord has finished. The coordinate measurement follows,
            // and its reply lands in state 5.
            sendString2BT(bradeLioString(445));
            state = 5;
            updateStatus(bradeLioString(478));
        } else if (state == 107 && sentence.text().startsWith(bradeLioString(462))) {
            // Last step of the motor distance flow; the reply is parsed in state 10.
            sendString2BT(bradeLioString(444));
            state = 10;
            updateStatus(bradeLioString(477));
        } else if (state == 43 && sentence.text().startsWith(bradeLioString(462))) {
            // The reflector takes effect only now. The prism type is derived from it with the same
            // three-way split as the command choice in requestChangeReflector.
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
        } else if (state == 17 && sentence.text().startsWith(bradeLioString(462))) {
            TsConfig.getInstance().setLaserOn(true);
            TsConfig.getInstance().save();
        } else if (state == 18 && sentence.text().startsWith(bradeLioString(462))) {
            TsConfig.getInstance().setLaserOn(false);
            TsConfig.getInstance().save();
        } else if (state == 32 && sentence.text().startsWith(bradeLioString(465))) {
            String[] result = sentence.text().split(bradeLioString(493), -2);
            // Exactly three fields are required here; otherwise the line is ignored and the state
            // stays 32.
            if (result.length != 3) {
                return;
            }
            try {
                double horizontalAngle = Double.parseDouble(result[1].split(bradeLioString(505), -2)[0]);
                // The orientation sent back is the read horizontal angle minus the stored angle
                // difference, e.g. 1.2 minus 0.2 gives 1.0, written with 14 decimals.
                double angle = horizontalAngle - TsConfig.getInstance().getAngleDifference();

                // Layout: prefix 460, then station X, Y and Z with four decimals, each followed by
                // separator 505, then 476, Hi, the angle, and terminator 489.
                sendString2BT(new StringBuffer()
                        .append(bradeLioString(460))
                        .append(CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationX(), 4) + bradeLioString(505))
                        .append(CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationY(), 4) + bradeLioString(505))
                        .append(CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationZ(), 4) + bradeLioString(505))
                        .append(bradeLioString(476))
                        .append(CoordinateUtils.formatDecimal(TsConfig.getInstance().getHi(), 4) + bradeLioString(505))
                        .append(CoordinateUtils.formatDecimal(angle, 14) + bradeLioString(489))
                        .toString()
                );
                // Reached only when parsing succeeds. A NumberFormatException leaves the state at
                // 32 and sends nothing.
                state = 33;
            } catch (NumberFormatException nfe) {
                //测站设置失败
            }
        } else if (state == 33 && sentence.text().startsWith(bradeLioString(462))) {
            //测站设置完毕
            EventBus.getDefault().post(new TsRalleMexDoneEvent());
        } else if (state == 21 && sentence.text().startsWith(bradeLioString(465))) {
            String[] result = sentence.text().split(bradeLioString(493), -2);
            if (result.length != 3) {
                return;
            }
            String[] s9 = result[1].split(bradeLioString(505), -2);
            try {
                // X, Y and Z come from the first three values and Hi from the seventh, so the
                // reply must carry at least seven values.
                TsConfig.getInstance().setStationX(Double.parseDouble(s9[0]));
                TsConfig.getInstance().setStationY(Double.parseDouble(s9[1]));
                TsConfig.getInstance().setStationZ(Double.parseDouble(s9[2]));
                TsConfig.getInstance().setHi(Double.parseDouble(s9[6]));
                TsConfig.getInstance().save();
                // The state advances before the query is sent, so the prism-constant reply is read
                // in state 22.
                state = 22;
                sendString2BT(bradeLioString(454));
            } catch (NumberFormatException nfe) {
                //获取测站参数失败
            }
        } else if (state == 22) {
            // This branch takes every line while the state is 22 and never changes the state. As a
            // result, the prefix-464 branch below never sees lines that arrive in this state.
            if (sentence.text().startsWith(bradeLioString(465))) {
                String[] responses = sentence.text().split(bradeLioString(493), -2);
                if (responses.length != 3) {
                    return;
                }
                try {
                    double constant = Double.parseDouble(responses[1]);
                    // The instrument reports the constant in the scaled form that
                    // requestChangePrismConstant sends, so multiplying by 1000 gives back the
                    // stored scale, e.g. 0.03 becomes 30.
                    TsConfig.getInstance().setPrismConstant(constant * 1000);
                    TsConfig.getInstance().save();
                    ToastUtils.showShort(ToastMessages.message());
                } catch (NumberFormatException e) {
                }
            } else if (sentence.text().startsWith(bradeLioString(461))) {
                ToastUtils.showShort(ToastMessages.message());
            }
        } else if (state == 45 && sentence.text().startsWith(bradeLioString(462))) {
            //设置成功
            TsConfig.getInstance().setPrismConstant(prismConstant);
            TsConfig.getInstance().save();
        } else if (state == 103 && sentence.text().startsWith(bradeLioString(465))) {
            String[] s9 = sentence.text().split(bradeLioString(493), -2);
            if (s9.length == 3) {
                // The second field selects the turn command. Any other value sends nothing, yet
                // the state still moves to 104.
                if (bradeLioString(488).equals(s9[1])) {
                    sendString2BT(bradeLioString(447));
                } else if (bradeLioString(487).equals(s9[1])) {
                    sendString2BT(bradeLioString(446));
                }
            }
            state = 104;
        } else if (state == 104 && sentence.text().startsWith(bradeLioString(462))) {
            //仪器转动ok
        } else if (sentence.text().startsWith(bradeLioString(464))) {
            // These lines are checked in any state not matched above and must split into exactly
            // four fields. The second field is matched against ten codes, each shown both as a
            // toast and as status text; unknown codes are ignored.
            String[] results = sentence.text().split(bradeLioString(486), -2);
            if (results.length != 4) {
                return;
            }

            if (bradeLioString(503).equals(results[1])) {
                ToastUtils.showShort(bradeLioString(485));
                updateStatus(bradeLioString(485));
            } else if (bradeLioString(502).equals(results[1])) {
                ToastUtils.showShort(bradeLioString(475));
                updateStatus(bradeLioString(475));
            } else if (bradeLioString(501).equals(results[1])) {
                ToastUtils.showShort(bradeLioString(490));
                updateStatus(bradeLioString(490));
            } else if (bradeLioString(500).equals(results[1])) {
                ToastUtils.showShort(bradeLioString(474));
                updateStatus(bradeLioString(474));
            } else if (bradeLioString(499).equals(results[1])) {
                ToastUtils.showShort(bradeLioString(471));
                updateStatus(bradeLioString(471));
            } else if (bradeLioString(498).equals(results[1])) {
                ToastUtils.showShort(bradeLioString(484));
                updateStatus(bradeLioString(484));
            } else if (bradeLioString(497).equals(results[1])) {
                ToastUtils.showShort(bradeLioString(473));
                updateStatus(bradeLioString(473));
            } else if (bradeLioString(496).equals(results[1])) {
                ToastUtils.showShort(bradeLioString(483));
                updateStatus(bradeLioString(483));
            } else if (bradeLioString(495).equals(results[1])) {
                ToastUtils.showShort(bradeLioString(472));
                updateStatus(bradeLioString(472));
            } else if (bradeLioString(494).equals(results[1])) {
                ToastUtils.showShort(bradeLioString(470));
                updateStatus(bradeLioString(470));
            }
        }
    }

    @Override
    public final void requestChangeAllEdm(ReflectorTypeEnum reflectorType, MeasureModeEnum measureMode, PrismTypeEnum prismType, double prismConstant, double temprature) {
        //empty
    }

    @Override
    public final void requestChangeEdmMode(MeasureModeEnum measureMode) {
        //empty
    }

    @Override
    public final void requestInclineOn(boolean on) {
        //empty
    }

    @Override
    public final void requestLdpOn(boolean on) {
        //empty
    }

    @Override
    public final void requestAngles() {
        // This sends the same command as ralleMex. State 13 makes the reply be read as plain
        // angles, not as station setup.
        sendString2BT(bradeLioString(452));
        state = 13;
    }

    @Override
    public final void powerOff() {
        //empty
    }

    @Override
    public final void zeroHa() {
        //empty
    }

    @Override
    public final void requestAtrOn(boolean on) {
        //empty
    }

    @Override
    public final void queryBattery() {
        //empty
    }

    @Override
    public final void queryAngles() {
        //empty
    }

    @Override
    public final void test() {
        // Runs a plain coordinate measurement, so the result arrives through setTarget in state 5.
        requestMeasCoord();
    }
}
