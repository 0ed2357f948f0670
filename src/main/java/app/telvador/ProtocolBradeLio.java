/*
 * Drives a motorized instrument over a line-based text protocol. Each request method sends a
 * command through sendString2BT and sets the inherited state field to say which reply it expects;
 * processSentence then branches on that state to parse the reply. Angle fields arrive in degrees
 * and are converted to radians before setSdHaVa, setHaVaOnly or setSdHaVaOnly, and parse failures
 * are passed on as TsException. Motorized requests work in two steps: a matching reply in state
 * 102 or 107 sends the measure command and switches to state 7 or 10, so the second reply is
 * parsed as a measurement. Because state is a single field, a new request replaces the pending
 * one, and each reply is read according to the most recent request.
 */
package app.telvador;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import app.codec2.CoordinateUtils;

import cn.fenralio.surveyor.constants.BradeLioStringConstants;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.event.TsMeasureAngleEvent;
import com.solravo.bradelio.event.TsPositioningDoneEvent;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;
import com.solravo.bradelio.event.TsUpdateBatteryEvent;

import messages.ToastMessages;

import org.greenrobot.eventbus.EventBus;

import sentence.ReceivedSentence;

public abstract class ProtocolBradeLio extends BradeLio {

    /**
     * Stored by requestMotorMeasDist; when false the aim is turned to the opposite face by adding
     * π to the azimuth and mirroring the zenith angle as 2π minus zenith.
     */
    public boolean clockwise = true;
    public boolean measureDistance = true;
    /**
     * startPoint and endPoint hold p1 and p2 with their heights added to Z; requestMotorMeasDist
     * aims along the direction from startPoint to endPoint.
     */
    public Coordinate startPoint = new Coordinate();
    public Coordinate endPoint = new Coordinate();
    /**
     * Added to the computed azimuth before the face change and normalization.
     */
    public double azimuthOffset;

    /**
     * These inherited flags enable motor and EDM features for every subclass, since the
     * constructor runs for all of them.
     */
    public ProtocolBradeLio() {
        isSupportMotor = true;
        isShowEdmSetting = true;
    }

    @Override
    public final void init() {
        // State 21 has no branch in processSentence, so replies are only logged until another
        // request changes state.
        sendString2BT(BradeLioStringConstants.bradeLioString(275));
        state = 21;
    }

    @Override
    public final void processSentence(ReceivedSentence sentence) {
        // Every reply is logged before the state check, including replies in states that have no
        // branch and are otherwise dropped.
        Log.d(BradeLioStringConstants.bradeLioString(283), sentence.getText());
        if (state == 7) {
            // A negative limit keeps trailing empty fields. Fields 3, 4 and 5 are horizontal
            // angle, vertical angle and slope distance; for example, 90.0 becomes π/2 radians.
            String[] segments = sentence.getText().split(BradeLioStringConstants.bradeLioString(295), -2);
            if (segments.length >= 6) {
                try {
                    double ha = Math.toRadians(Double.parseDouble(segments[3]));
                    double va = Math.toRadians(Double.parseDouble(segments[4]));
                    double sd = Double.parseDouble(segments[5]);
                    setSdHaVa(sd, ha, va);
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                    setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(292), sentence.getText()));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(291), sentence.getText()));
                }
            } else {
                setTarget(new TsException(BradeLioStringConstants.bradeLioString(285), sentence.getText()));
            }
        } else if (state == 13) {
            // In this reply layout the angles are the first two fields, and there is no distance.
            String[] segments = sentence.getText().split(BradeLioStringConstants.bradeLioString(295), -2);
            if (segments.length >= 2) {
                try {
                    double ha = Math.toRadians(Double.parseDouble(segments[0]));
                    double va = Math.toRadians(Double.parseDouble(segments[1]));
                    setHaVaOnly(ha, va);
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                    setHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(292), sentence.getText()));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    setHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(291), sentence.getText()));
                }
            } else {
                // A reply with too few fields is posted straight to the event bus as a
                // TsMeasureAngleEvent carrying an error, with no setter call.
                EventBus.getDefault().post(new TsMeasureAngleEvent(new TsException(BradeLioStringConstants.bradeLioString(285), sentence.getText())));
            }
        } else if (state == 10) {
            // Same field layout as state 7, but the result goes to setSdHaVaOnly.
            String[] segments = sentence.getText().split(BradeLioStringConstants.bradeLioString(295), -2);
            if (segments.length >= 6) {
                try {
                    double ha = Math.toRadians(Double.parseDouble(segments[3]));
                    double va = Math.toRadians(Double.parseDouble(segments[4]));
                    double sd = Double.parseDouble(segments[5]);
                    setSdHaVaOnly(sd, ha, va);
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                    setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(292), sentence.getText()));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(291), sentence.getText()));
                }
            } else {
                setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(285), sentence.getText()));
            }
        } else if (state == 102) {
            // positioning finished, measure the coordinate
            if (sentence.getText().equals(BradeLioStringConstants.bradeLioString(290))) {
                // Any other reply leaves state at 102, so the driver keeps waiting for the
                // matching text. After switching to 7, the next reply is parsed as a coordinate
                // measurement.
                sendString2BT(BradeLioStringConstants.bradeLioString(280));
                state = 7;
                updateStatus(BradeLioStringConstants.bradeLioString(287));
            }
        } else if (state == 107) {
            // Reads the measureDistance field, so the value stored by the last
            // requestMotorMeasDist or requestMeasDistExact (default true) decides whether a
            // distance follows.
            if (sentence.getText().equals(BradeLioStringConstants.bradeLioString(290))) {
                if (measureDistance) {
                    sendString2BT(BradeLioStringConstants.bradeLioString(280));
                    state = 10;
                    updateStatus(BradeLioStringConstants.bradeLioString(286));
                } else {
                    EventBus.getDefault().post(new TsPositioningDoneEvent());
                }
            }
        } else if (state == 17) {
            if (sentence.getText().equals(BradeLioStringConstants.bradeLioString(290))) {
                // The laser flag is stored and saved only after the instrument returns the
                // matching reply, so a failed command leaves TsConfig unchanged.
                TsConfig.getInstance().setLaserOn(true);
                TsConfig.getInstance().save();
            }
        } else if (state == 18) {
            if (sentence.getText().equals(BradeLioStringConstants.bradeLioString(290))) {
                TsConfig.getInstance().setLaserOn(false);
                TsConfig.getInstance().save();
            }
        } else if (state == 104) {
            // Uses startsWith rather than equals, so text after the matching prefix is tolerated.
            // The toasts below are shown only on a match.
            if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(290))) {
                ToastUtils.showShort(ToastMessages.faceChanged());
            }
        } else if (state == 53) {
            if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(290))) {
                ToastUtils.showShort(ToastMessages.haZeroed());
            }
        } else if (state == 49) {
            if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(290))) {
                ToastUtils.showShort(ToastMessages.inclineOn());
            }
        } else if (state == 50) {
            if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(290))) {
                ToastUtils.showShort(ToastMessages.inclineOff());
            }
        } else if (state == 45) {
            if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(290))) {
                ToastUtils.showShort(ToastMessages.prismConstantChanged());
            }
        } else if (state == 62) {
            // replaceAll treats constant 294 as a regular expression and replaces every match with
            // constant 296 before parsing. A reply that is not an integer is silently ignored and
            // leaves the power level unchanged.
            if (sentence.getText().endsWith(BradeLioStringConstants.bradeLioString(294))) {
                try {
                    int power = Integer.parseInt(sentence.getText().replaceAll(BradeLioStringConstants.bradeLioString(294), BradeLioStringConstants.bradeLioString(296)));
                    BradeLio.getInstance().setPowerLevel(power);
                    EventBus.getDefault().post(new TsUpdateBatteryEvent());
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    /**
     * Empty overrides such as this one send nothing and leave state as it was, so no reply or
     * event follows them.
     */
    @Override
    public final void powerOff() {
    }

    @Override
    public final void requestChangeFace() {
        sendString2BT(BradeLioStringConstants.bradeLioString(277));
        state = 104;
    }

    @Override
    public final void requestChangeReflector(ReflectorTypeEnum reflector) {
    }

    @Override
    public final void requestChangePrism(PrismTypeEnum prismTypeEnum) {
    }

    @Override
    public final void requestChangePrismConstant(double k) {
        // The prism constant is inserted into the command template with three decimal places using
        // CoordinateUtils.formatDecimal.
        sendString2BT(String.format(BradeLioStringConstants.bradeLioString(271), CoordinateUtils.formatDecimal(k, 3)));
        state = 45;
    }

    @Override
    public final void requestChangeEdmMode(MeasureModeEnum measureModeEnum) {
    }

    @Override
    public final void requestChangeAllEdm(ReflectorTypeEnum reflectorType, MeasureModeEnum measureModeEnum, PrismTypeEnum prismTypeEnum, double k, double temperature) {
    }

    @Override
    public final void requestMotorMeasCoord(boolean changeFace, Coordinate target, double hi, PrismTypeEnum prismTypeEnum, String s, double k) {
        // The target is raised by the prism height hi, and the station is raised by the instrument
        // height from TsConfig. The zenith angle is taken between the raised points, while the
        // azimuth uses the stored station.
        setPresetTarget(new Coordinate(target.getX(), target.getY(), target.getZ() + hi));
        Coordinate station = new Coordinate(TsConfig.getInstance().getStation().getX(), TsConfig.getInstance().getStation().getY(), TsConfig.getInstance().getStation().getZ() + TsConfig.getInstance().getHi());
        double azimuth = CoordinateUtils.azimuth(TsConfig.getInstance().getStation(), getPresetTarget());
        double zenithAngle = CoordinateUtils.zenithAngle(station, getPresetTarget());
        double angleDifference = TsConfig.getInstance().getAngleDifference();
        // Angles are sent in degrees. The azimuth is shifted by the configured angle difference
        // and, unlike in requestMotorMeasDist, is not normalized first.
        sendString2BT(String.format(BradeLioStringConstants.bradeLioString(267),
                Math.toDegrees(azimuth + angleDifference),
                Math.toDegrees(zenithAngle)));
        // The next matching reply moves to state 7, which sends the coordinate measurement.
        state = 102;
        updateStatus(BradeLioStringConstants.bradeLioString(289));
    }

    @Override
    public final void requestMeasCoord(PrismTypeEnum prismTypeEnum, String s, double k) {
        // The prism, string and constant arguments are ignored.
        requestMeasCoord();
    }

    @Override
    public final void requestMeasCoord() {
        sendString2BT(BradeLioStringConstants.bradeLioString(280));
        state = 7;
    }

    @Override
    public final void requestMeasDistExact(PrismTypeEnum prismTypeEnum, String s, double k) {
        // Two constants are joined into one command. measureDistance is forced to true, so the
        // state 107 reply always leads on to a distance measurement.
        sendString2BT(BradeLioStringConstants.bradeLioString(268) + BradeLioStringConstants.bradeLioString(270));
        this.measureDistance = true;
        state = 107;
    }

    @Override
    public final void requestMotorMeasDist(boolean clockwise, boolean measureDistance, boolean b, Coordinate p1, double h1, double azimuthOffset, Coordinate p2, double h2, int i, PrismTypeEnum prismTypeEnum, String s, double v) {
        this.clockwise = clockwise;
        this.measureDistance = measureDistance;
        this.startPoint = new Coordinate(p1.getX(), p1.getY(), p1.getZ() + h1);
        this.endPoint = new Coordinate(p2.getX(), p2.getY(), p2.getZ() + h2);
        this.azimuthOffset = azimuthOffset;

        if (i == 0) {
            double azimuth = CoordinateUtils.azimuth(startPoint, endPoint) + this.azimuthOffset;
            double zenithAngle = CoordinateUtils.zenithAngle(startPoint, endPoint);
            // aim in the second face
            if (!this.clockwise) {
                azimuth += Math.PI;
                // Example: azimuth 350° and zenith 80° become 530° and 280°. The loops below then
                // bring the azimuth back to 170°, and the zenith angle stays at 280°.
                zenithAngle = Math.PI * 2 - zenithAngle;
            }
            // normalize both angles to [0, 2π)
            while (zenithAngle < 0) {
                zenithAngle += Math.PI * 2;
            }
            while (zenithAngle >= Math.PI * 2) {
                zenithAngle -= Math.PI * 2;
            }
            while (azimuth < 0) {
                azimuth += Math.PI * 2;
            }
            while (azimuth >= Math.PI * 2) {
                azimuth -= Math.PI * 2;
            }

            // Both angles are formatted in degrees after normalization, so the command never
            // carries a negative value or one of 360 or more.
            sendString2BT(String.format(BradeLioStringConstants.bradeLioString(266) + BradeLioStringConstants.bradeLioString(269),
                    Math.toDegrees(azimuth),
                    Math.toDegrees(zenithAngle)));
            state = 107;
            updateStatus(BradeLioStringConstants.bradeLioString(289));
        } else {
            sendString2BT(BradeLioStringConstants.bradeLioString(281));
            state = 107;
            updateStatus(BradeLioStringConstants.bradeLioString(288));
        }
    }

    @Override
    public final void requestLdpOn(boolean on) {
    }

    @Override
    public final void requestAtrOn(boolean on) {
    }

    @Override
    public final void requestLaserOn(boolean on) {
        // Sets state 17 or 18 so that processSentence knows which laser value to store when the
        // matching reply arrives.
        if (on) {
            sendString2BT(BradeLioStringConstants.bradeLioString(274));
            state = 17;
        } else {
            sendString2BT(BradeLioStringConstants.bradeLioString(272));
            state = 18;
        }
    }

    @Override
    public final void requestInclineOn(boolean on) {
        if (on) {
            // States 49 and 50 only choose which toast confirms the reply; no setting is stored
            // here.
            sendString2BT(BradeLioStringConstants.bradeLioString(276));
            state = 49;
        } else {
            sendString2BT(BradeLioStringConstants.bradeLioString(273));
            state = 50;
        }
    }

    @Override
    public final void zeroHa() {
        sendString2BT(BradeLioStringConstants.bradeLioString(279));
        state = 53;
    }

    @Override
    public final void requestChangHr() {
    }

    @Override
    public final void ralleMex() {
        // Posts the completion event at once, without sending a command or changing state.
        EventBus.getDefault().post(new TsRalleMexDoneEvent());
    }

    @Override
    public final void requestMeasDist() {
        // Unlike requestMeasDistExact, this skips the positioning step and goes straight to state
        // 10, so the next reply is parsed as a distance.
        sendString2BT(BradeLioStringConstants.bradeLioString(280));
        state = 10;
    }

    @Override
    public final void test() {
        // Runs a plain coordinate measurement with the same command and state as requestMeasCoord.
        requestMeasCoord();
    }

    @Override
    public final void requestAngles() {
        // State 13 expects a reply with angles only.
        sendString2BT(BradeLioStringConstants.bradeLioString(278));
        state = 13;
    }

    @Override
    public final void queryAngles() {
    }

    @Override
    public final void queryBattery() {
    }
}
