/*
 * Drives a serially connected instrument as a small state machine held in the inherited state
 * field. Each request method sends one command string through sendString2BT and sets state to the
 * reply it expects. processSentence then accepts only sentences that match that state, splits
 * their text into fields, and passes results or a TsException to the inherited setters or the
 * EventBus. Distance measurement takes two replies and keeps its values in the public sd, ha and
 * va fields between them. Most finished exchanges set state to 14, which no branch matches, so
 * later sentences are ignored until the next request.
 */
package app.bradelio;

import static cn.fenralio.surveyor.constants.BradeLioStringConstants.bradeLioString;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.event.TsMeasureAngleEvent;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;

import sentence.ReceivedSentence;

import org.greenrobot.eventbus.EventBus;

public abstract class SerialBradeLio extends BradeLio {

    /**
     * Does nothing, and because the override is final, subclasses cannot add setup here.
     */
    @Override
    public final void init() {

    }

    @Override
    public final void powerOff() {

    }

    @Override
    public final void processSentence(ReceivedSentence sentence) {
        // State 7 is set by requestMeasCoord; any of four reply prefixes counts as the measurement
        // reply.
        if (state == 7 && (sentence.getText().startsWith(bradeLioString(691))
                || sentence.getText().startsWith(bradeLioString(679))
                || sentence.getText().startsWith(bradeLioString(685))
                || sentence.getText().startsWith(bradeLioString(674)))) {
            // With RalleMex type 0, this reply is only answered with another command, and state 5
            // then waits for a coordinate sentence; any other type reads slope distance and angles
            // directly from this reply.
            if (TsConfig.getInstance().getRalleMexType() == 0) {
                sendString2BT(bradeLioString(684));
                state = 5;
            } else {
                sendString2BT(bradeLioString(673));
                state = 14;
                try {
                    // These locals shadow the sd, ha and va fields, so this path never changes the
                    // stored distance.
                    double sd, ha, va;
                    // A negative limit keeps trailing empty fields, so an empty last value still
                    // counts toward the length and then fails in parseDouble instead of shrinking
                    // the field count.
                    String[] strs = sentence.getText().split(bradeLioString(701), -2);
                    // Five fields hold the values at indexes 2 to 4; six fields shift them to 3 to
                    // 5, so in both layouts the values are the last three fields.
                    if (strs.length == 5) {
                        sd = Double.parseDouble(strs[2]);
                        ha = Double.parseDouble(strs[3]);
                        va = Double.parseDouble(strs[4]);
                    } else if (strs.length == 6) {
                        sd = Double.parseDouble(strs[3]);
                        ha = Double.parseDouble(strs[4]);
                        va = Double.parseDouble(strs[5]);
                    } else {
                        setSdHaVa(new TsException(bradeLioString(694), sentence.getText()));
                        return;
                    }
                    // A zero slope distance is reported as a failure rather than as a measurement.
                    if (sd != 0) {
                        setSdHaVa(sd, ha, va);
                    } else {
                        setSdHaVa(new TsException(bradeLioString(670), sentence.getText()));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    setSdHaVa(new TsException(bradeLioString(699), sentence.getText()));
                } catch (Exception e) {
                    setSdHaVa(new TsException(bradeLioString(700), sentence.getText()));
                    e.printStackTrace();
                }
            }
        } else if (state == 5 && (sentence.getText().startsWith(bradeLioString(689))
                || sentence.getText().startsWith(bradeLioString(678))
                || sentence.getText().startsWith(bradeLioString(683))
                || sentence.getText().startsWith(bradeLioString(672)))) {
            // State 14 is set before parsing, so a malformed sentence still ends the wait for
            // coordinates.
            state = 14;
            try {
                double x, y, z;
                String[] strs = sentence.getText().split(bradeLioString(701), -2);
                // The third and fourth fields are swapped into y and x; for example, fields [a, b,
                // 10.0, 20.0, 3.0] give x=20.0, y=10.0, z=3.0. A six-field reply shifts each index
                // by one.
                if (strs.length == 5) {
                    x = Double.parseDouble(strs[3]);
                    y = Double.parseDouble(strs[2]);
                    z = Double.parseDouble(strs[4]);
                    setTarget(new Coordinate(x, y, z));
                } else if (strs.length == 6) {
                    x = Double.parseDouble(strs[4]);
                    y = Double.parseDouble(strs[3]);
                    z = Double.parseDouble(strs[5]);
                    setTarget(new Coordinate(x, y, z));
                } else {
                    setTarget(new TsException(bradeLioString(694), sentence.getText()));
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                setTarget(new TsException(bradeLioString(699), sentence.getText()));
            } catch (Exception e) {
                setTarget(new TsException(bradeLioString(700), sentence.getText()));
                e.printStackTrace();
            }
        } else if (state == 10 && (sentence.getText().startsWith(bradeLioString(691))
                || sentence.getText().startsWith(bradeLioString(679))
                || sentence.getText().startsWith(bradeLioString(685))
                || sentence.getText().startsWith(bradeLioString(674)))) {
            // Unlike the coordinate path, the parsed values go into the fields and nothing is
            // reported yet; state 15 waits for a confirmation sentence.
            sendString2BT(bradeLioString(673));
            state = 15;
            try {
                String[] strs = sentence.getText().split(bradeLioString(701), -2);
                if (strs.length == 5) {
                    sd = Double.parseDouble(strs[2]);
                    ha = Double.parseDouble(strs[3]);
                    va = Double.parseDouble(strs[4]);
                } else if (strs.length == 6) {
                    sd = Double.parseDouble(strs[3]);
                    ha = Double.parseDouble(strs[4]);
                    va = Double.parseDouble(strs[5]);
                } else {
                    // Each failure path resets state to 14 itself, because state 15 is already set
                    // above and would otherwise keep waiting for a confirmation that carries no
                    // usable values.
                    state = 14;
                    setSdHaVaOnly(new TsException(bradeLioString(694), sentence.getText()));
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                state = 14;
                setSdHaVaOnly(new TsException(bradeLioString(699), sentence.getText()));
                return;
            } catch (Exception e) {
                state = 14;
                setSdHaVaOnly(new TsException(bradeLioString(700), sentence.getText()));
                e.printStackTrace();
                return;
            }
        } else if (state == 15 && (sentence.getText().equals(bradeLioString(693))
                || sentence.getText().equals(bradeLioString(687)))) {
            // Only an exact match of one of two confirmation texts reaches here; the values stored
            // from the state 10 reply are then delivered, and a zero distance again counts as a
            // failure.
            state = 14;
            if (sd != 0) {
                setSdHaVaOnly(sd, ha, va);
            } else {
                setSdHaVaOnly(new TsException(bradeLioString(670), sentence.getText()));
            }
        } else if (state == 13 && (sentence.getText().startsWith(bradeLioString(688))
                || sentence.getText().startsWith(bradeLioString(677))
                || sentence.getText().startsWith(bradeLioString(682))
                || sentence.getText().startsWith(bradeLioString(671)))) {
            state = 14;
            try {
                double ha, va;
                String[] strs = sentence.getText().split(bradeLioString(701), -2);
                // Angle replies have one field fewer than distance replies: four fields give ha
                // and va at indexes 2 and 3, five fields at 3 and 4.
                if (strs.length == 4) {
                    ha = Double.parseDouble(strs[2]);
                    va = Double.parseDouble(strs[3]);
                } else if (strs.length == 5) {
                    ha = Double.parseDouble(strs[3]);
                    va = Double.parseDouble(strs[4]);
                } else {
                    setHaVaOnly(new TsException(bradeLioString(694), sentence.getText()));
                    return;
                }
                setHaVaOnly(ha, va);
            } catch (NumberFormatException e) {
                // Errors here post a TsMeasureAngleEvent carrying the TsException directly on the
                // default EventBus.
                e.printStackTrace();
                EventBus.getDefault().post(new TsMeasureAngleEvent(new TsException(bradeLioString(699), sentence.getText())));
            } catch (Exception e) {
                EventBus.getDefault().post(new TsMeasureAngleEvent(new TsException(bradeLioString(700), sentence.getText())));
                e.printStackTrace();
            }
        } else if (state == 17 && (sentence.getText().equals(bradeLioString(692)) ||
                sentence.getText().equals(bradeLioString(686)))) {
            // An exact acknowledgement in state 17 records the laser as on and persists the
            // config; state stays 17, so a repeated acknowledgement saves again.
            TsConfig.getInstance().setLaserOn(true);
            TsConfig.getInstance().save();
        } else if (state == 18 && (sentence.getText().equals(bradeLioString(692)) ||
                sentence.getText().equals(bradeLioString(686)))) {
            // Mirrors the state 17 branch for the off request.
            TsConfig.getInstance().setLaserOn(false);
            TsConfig.getInstance().save();
        }
    }

    // distance measurement kept until the instrument confirms it
    public double sd, ha, va;

    @Override
    public final void queryAngles() {

    }

    @Override
    public final void queryBattery() {

    }

    @Override
    public final void requestAngles() {
        // State 13 makes processSentence accept only angle replies next.
        sendString2BT(bradeLioString(675));
        state = 13;
    }

    @Override
    public final void requestAtrOn(boolean checkCenter) {

    }

    @Override
    public final void requestChangHr() {

    }

    @Override
    public final void requestChangeAllEdm(ReflectorTypeEnum reflectorType, MeasureModeEnum mode, PrismTypeEnum prismType, double prismConstant, double wlPpm) {

    }

    @Override
    public final void requestChangeEdmMode(MeasureModeEnum mode) {

    }

    @Override
    public final void requestChangeFace() {

    }

    @Override
    public final void requestChangePrism(PrismTypeEnum prismType) {

    }

    @Override
    public final void requestChangePrismConstant(double prismConstantSet) {

    }

    @Override
    public final void requestChangeReflector(ReflectorTypeEnum reflectorType) {

    }

    @Override
    public final void requestInclineOn(boolean checkCenter) {

    }

    @Override
    public final void requestLaserOn(boolean on) {
        if (on) {
            // The two commands differ, and states 17 and 18 let the shared acknowledgement be
            // mapped back to the requested setting.
            sendString2BT(bradeLioString(681));
            state = 17;
        } else {
            sendString2BT(bradeLioString(680));
            state = 18;
        }
    }

    @Override
    public final void requestLdpOn(boolean on) {

    }

    @Override
    public final void requestMeasCoord() {
        // The same command as requestMeasDist; only the state, 7 versus 10, decides how the reply
        // is handled.
        sendString2BT(bradeLioString(676));
        state = 7;
    }

    @Override
    public final void requestMeasCoord(PrismTypeEnum prismType, String prismName, double prismConstant) {
        // Prism type, name and constant are ignored; no prism setting is sent.
        requestMeasCoord();
    }

    @Override
    public final void requestMeasDist() {
        sendString2BT(bradeLioString(676));
        state = 10;
    }

    @Override
    public final void requestMeasDistExact(PrismTypeEnum prismType, String prismName, double prismConstant) {
        requestMeasDist();
    }

    @Override
    public final void requestMotorMeasCoord(boolean inRalleMex, Coordinate knownSurveyPoint, double targetHeight, PrismTypeEnum prismType, String prismName, double prismConstant) {
        // All arguments are ignored, so this is a plain coordinate measurement.
        requestMeasCoord();
    }

    /**
     * Sends nothing and leaves state unchanged, so no reply is expected.
     */
    @Override
    public final void requestMotorMeasDist(boolean enableCompensator, boolean startMotor, boolean isMotorRunWhileMeasuring, Coordinate standPoint, double instrumentHeight, double angleHt, Coordinate knownSurveyPoint, double targetHeight, int targetNo, PrismTypeEnum prismType, String prismName, double prismConstant) {

    }

    @Override
    public final void ralleMex() {
        // Posts the done event at once without sending any command.
        EventBus.getDefault().post(new TsRalleMexDoneEvent());
    }

    @Override
    public final void test() {
        // Starts a coordinate measurement, so the result arrives through the state 7 path.
        requestMeasCoord();
    }

    @Override
    public final void zeroHa() {

    }
}
