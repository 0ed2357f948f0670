/*
 * Runs a request/reply exchange with the instrument through the inherited sendBytes2BT and
 * sendString2BT, using the inherited state code as the record of which request is pending. Each
 * request method writes a command and sets state, and processSentence reads each incoming sentence
 * against that code. Sentences matched by text alone (the angle report and the one ending in the
 * 831 constant) are handled in any state, while all other sentences are interpreted by the pending
 * state. Some requests span several replies: init runs 21, 22, 23; requestChangHr runs 39, 40, 41,
 * 42; requestInclineOn runs 54, then 49 or 50. Results go to the inherited setters, settings are
 * written to the TsConfig singleton and saved, and completion events are posted on the default
 * EventBus.
 */
package gallano;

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

import messages.ToastMessages;

import org.greenrobot.eventbus.EventBus;

import sentence.ReceivedSentence;

import text.TextBuilder;

import app.codec2.CoordinateUtils;

/**
 * 全站仪协议
 */

public abstract class BradeLioProtocol extends BradeLio {

    /**
     * Reflector asked for by the last requestChangeReflector; the state 43 reply copies it into
     * TsConfig, so it must stay set until that reply arrives.
     */
    public ReflectorTypeEnum reflectorType;
    /**
     * Incline setting asked for by the last requestInclineOn; the state 54 reply reads it to
     * choose the follow-up command, and the 49/50 reply saves it.
     */
    public boolean inclineOn = false;

    public BradeLioProtocol() {

        // Only these two inherited flags are changed; every other capability flag keeps the base
        // class value.
        isSupportPowerOff = true;
        isShowEdmSetting = true;
    }

    @Override
    public final void init() {
        if (TsConfig.getInstance().isLaserOn()) {
            sendBytes2BT(new byte[]{}, 200L);
        } else {
            sendBytes2BT(new byte[]{}, 200L);
        }
        // State 21 starts the start-up chain in processSentence: a reply of 829 or 830 moves it to
        // 22, a further 829 moves it to 23, and a sentence starting with 819 then supplies the
        // station coordinates.
        state = 21;
    }

    @Override
    public final void queryAngles() {
    }

    @Override
    public final void requestChangeEdmMode(MeasureModeEnum measMode) {
    }

    @Override
    public final void requestChangePrism(PrismTypeEnum prismType) {
    }

    @Override
    public final void requestChangeReflector(final ReflectorTypeEnum reflectorType) {
        // Stored before the command is sent, because processSentence reads this field when the
        // confirmation arrives in state 43.
        this.reflectorType = reflectorType;
        state = 43;
        // A null argument throws NullPointerException at this switch, after the field and state
        // have already been changed.
        switch (reflectorType) {
            case REFLECTOR_SHEET:
                sendBytes2BT(new byte[]{});
                break;
            case REFLECTOR_LESS:
                sendBytes2BT(new byte[]{});
                break;

            default:
                sendBytes2BT(new byte[]{});
                break;
        }
    }

    @Override
    public final void requestChangePrismConstant(double PrismValue) {
    }

    @Override
    public final void requestChangeFace() {
    }

    @Override
    public final void requestMeasCoord(PrismTypeEnum prismType, String TeamName, double prismValue) {
        requestMeasCoord();
    }

    @Override
    public final void requestMeasCoord() {
        // The coordinate command (state 5) is used only when the configured type is 0 and the base
        // class reports coordinate support; otherwise the 814 command is sent and the reply is
        // handled in state 7.
        if (TsConfig.getInstance().getRalleMexType() == 0 && isSupportCoordinate) {
            sendString2BT(BradeLioStringConstants.bradeLioString(815));
            state = 5;
        } else {
            sendString2BT(BradeLioStringConstants.bradeLioString(814));
            state = 7;
        }
    }

    @Override
    public final void requestMeasDist() {
        // Sends the same command as the non-coordinate branch of requestMeasCoord, but state 10
        // routes the reply to setSdHaVaOnly instead of setSdHaVa.
        sendString2BT(BradeLioStringConstants.bradeLioString(814));
        state = 10;
    }

    @Override
    public void ralleMex() {
        // Reports completion at once without exchanging anything with the instrument;
        // BradeLioSetup fixes this behaviour as final.
        EventBus.getDefault().post(new TsRalleMexDoneEvent());
    }

    @Override
    public final void requestChangeAllEdm(ReflectorTypeEnum reflectorType, MeasureModeEnum measModeEnum,
                                          PrismTypeEnum prismType, final double PrismValue, double Offset) {

    }

    @Override
    public final void powerOff() {
        sendBytes2BT(new byte[]{});
    }

    @Override
    public final void requestAtrOn(boolean atrOn) {
    }

    @Override
    public final void zeroHa() {
        sendBytes2BT(new byte[]{});
        // Success is shown only when an exact 829 reply arrives while state is still 53.
        state = 53;
    }

    @Override
    public final void requestAngles() {
    }

    @Override
    public final void queryBattery() {
        sendBytes2BT(new byte[]{});
    }

    @Override
    public final void requestLaserOn(boolean laserOn) {
        // Both outcomes are confirmed in processSentence: state 17 needs reply 830, state 18 needs
        // reply 829, and only then is the laser flag saved.
        if (laserOn) {
            sendBytes2BT(new byte[]{});
            state = 17;
        } else {
            sendBytes2BT(new byte[]{});
            state = 18;
        }
    }

    @Override
    public final void requestLdpOn(boolean ldpOn) {
        // State 19 and state 20 are both confirmed by reply 829, which then saves the matching LDP
        // flag.
        if (ldpOn) {
            sendBytes2BT(new byte[]{});
            state = 19;
        } else {
            sendBytes2BT(new byte[]{});
            state = 20;
        }
    }

    @Override
    public final void test() {
        requestMeasCoord();
    }

    @Override
    public final void requestMotorMeasCoord(boolean isIt, Coordinate baseCoordinate, double trgtHi, PrismTypeEnum prismType, String TeamName, double prismValue) {
        requestMeasCoord();
    }

    @Override
    public final void requestMotorMeasDist(boolean isIt, boolean isTime, boolean ishIntTm, Coordinate tp, double disk,
                                           double timeOffset, Coordinate LastPt, double LastTime, int ikind,
                                           PrismTypeEnum prismType, String TeamName, double PrismValue) {
    }

    @Override
    public final void requestInclineOn(boolean inclineOn) {
        // The command is the same whichever value is requested; the value is applied only in the
        // second step, when state 54 sees reply 828.
        this.inclineOn = inclineOn;
        sendString2BT(BradeLioStringConstants.bradeLioString(813));
        state = 54;
    }

    @Override
    public final void requestChangHr() {
        // Sends the same opening command as requestInclineOn, but state 39 leads processSentence
        // to send the heights afterwards instead of the incline setting.
        sendString2BT(BradeLioStringConstants.bradeLioString(813));
        state = 39;
    }

    @Override
    public final void requestMeasDistExact(final PrismTypeEnum prismType, final String TeamName,
                                           double PrismValue) {
        requestMeasDist();
    }

    // Sentences that are not battery or angle reports are handled according to the pending request state.
    @Override
    public final void processSentence(ReceivedSentence sentence) {
        // These text matches are checked before any state test, so a sentence equal to one of the
        // three constants is dropped even while a measurement is pending.
        if (BradeLioStringConstants.bradeLioString(834).equals(sentence.getText())) {
            // ignored
        } else if (BradeLioStringConstants.bradeLioString(833).equals(sentence.getText())) {
            // ignored
        } else if (BradeLioStringConstants.bradeLioString(832).equals(sentence.getText())) {
            // ignored
        } else if (sentence.getText().endsWith(BradeLioStringConstants.bradeLioString(831))) {
            // The separator is a regular expression, and the negative limit keeps trailing empty
            // fields, so a trailing separator still counts toward the four fields required here.
            String[] strings = sentence.getText().split(BradeLioStringConstants.bradeLioString(817), -2);
            if (strings.length == 4) {
                try {
                    // The integer fields are scaled and truncated, e.g. 3 gives (int) 100.002 =
                    // 100 and 2 gives (int) 66.668 = 66; a non-numeric field skips the update
                    // silently.
                    int seniorBatteryValue = (int) (Integer.parseInt(strings[1]) * 33.334);
                    int juniorBatteryValue = (int) (Integer.parseInt(strings[2]) * 33.334);
                    setBattery(seniorBatteryValue, juniorBatteryValue);
                } catch (NumberFormatException ignore) {
                }
            }
        } else if (sentence.getText().length() == 30 && sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(822))) {//角度信号
            // Accepted only when the whole sentence is exactly 30 characters long and splits into
            // exactly three fields.
            String[] strings = sentence.getText().split(BradeLioStringConstants.bradeLioString(810), -2);
            if (strings.length == 3) {
                try {
                    double ha;
                    // The field is cleaned with the 821-to-835 regex replacement and divided by
                    // 10000, e.g. -1234567 becomes -123.4567; a negative sign marks the angle
                    // counterclockwise and the absolute value 123.4567 goes to roundTripDms.
                    double rHa = Double.parseDouble(strings[1].replaceAll(BradeLioStringConstants.bradeLioString(821), BradeLioStringConstants.bradeLioString(835))) / 10000;
                    if (rHa < 0) {
                        ha = CoordinateUtils.roundTripDms(rHa * -1);
                        TsConfig.getInstance().setCounterclockwise(true);
                    } else {
                        ha = CoordinateUtils.roundTripDms(rHa);
                        TsConfig.getInstance().setCounterclockwise(false);
                    }
                    double va = Double.parseDouble(strings[2].replaceAll(BradeLioStringConstants.bradeLioString(821), BradeLioStringConstants.bradeLioString(835))) / 10000;
                    updateHaVa(ha, CoordinateUtils.roundTripDms(va));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (state == 5) {
            // A reply with fewer than four fields returns without changing state, so the
            // coordinate request stays pending for the next sentence.
            String[] values = sentence.getText().split(BradeLioStringConstants.bradeLioString(804), -2);
            if (values.length < 4) {
                return;
            }
            try {
                double x = Double.parseDouble(values[1]);
                double y = Double.parseDouble(values[2]);
                double z = Double.parseDouble(values[3]);
                // The height is adjusted by the configured instrument and target heights, e.g. z
                // 10.000 with hi 1.500 and hr 1.800 gives 9.700.
                z += TsConfig.getInstance().getHi();
                z -= TsConfig.getInstance().getHr();

                // State is not reset after a result, so later sentences reaching this branch are
                // parsed as coordinates in the same way.
                setTarget(new Coordinate(x, y, z));
            } catch (NumberFormatException e) {
                // NumberFormatException is caught first, giving the 805 message; any other
                // exception falls through to the general catch and gets the 818 message.
                e.printStackTrace();
                setTarget(new TsException(BradeLioStringConstants.bradeLioString(805), sentence.getText()));
            } catch (Exception e) {
                e.printStackTrace();
                setTarget(new TsException(BradeLioStringConstants.bradeLioString(818), sentence.getText()));
            }
        } else if (state == 7) {
            // Fields are read by position: 1 is the horizontal angle, 2 the vertical angle, 3 the
            // slope distance; the horizontal sign sets the counterclockwise flag as in the angle
            // report.
            String[] values = sentence.getText().split(BradeLioStringConstants.bradeLioString(801), -2);
            if (values.length < 4) {
                return;
            }
            try {
                double ha;
                double rHa = Double.parseDouble(values[1].replaceAll(BradeLioStringConstants.bradeLioString(821), BradeLioStringConstants.bradeLioString(835))) / 10000;
                double va = Double.parseDouble(values[2].replaceAll(BradeLioStringConstants.bradeLioString(821), BradeLioStringConstants.bradeLioString(835))) / 10000;
                double sd = Double.parseDouble(values[3]);
                if (rHa < 0) {
                    ha = CoordinateUtils.roundTripDms(rHa * -1);
                    TsConfig.getInstance().setCounterclockwise(true);
                } else {
                    ha = CoordinateUtils.roundTripDms(rHa);
                    TsConfig.getInstance().setCounterclockwise(false);
                }
                setSdHaVa(sd, ha, CoordinateUtils.roundTripDms(va));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(805), sentence.getText()));
            } catch (Exception e) {
                e.printStackTrace();
                setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(818), sentence.getText()));
            }
        } else if (state == 10) {
            // Parsing matches state 7; only the result setter differs, keeping distance-only
            // requests apart from coordinate requests.
            String[] values = sentence.getText().split(BradeLioStringConstants.bradeLioString(801), -2);
            if (values.length < 4) {
                return;
            }
            try {

                double ha;
                double rHa = Double.parseDouble(values[1].replaceAll(BradeLioStringConstants.bradeLioString(821), BradeLioStringConstants.bradeLioString(835))) / 10000;
                if (rHa < 0) {
                    ha = CoordinateUtils.roundTripDms(rHa * -1);
                    TsConfig.getInstance().setCounterclockwise(true);
                } else {
                    ha = CoordinateUtils.roundTripDms(rHa);
                    TsConfig.getInstance().setCounterclockwise(false);
                }
                double va = Double.parseDouble(values[2].replaceAll(BradeLioStringConstants.bradeLioString(821), BradeLioStringConstants.bradeLioString(835))) / 10000;
                double sd = Double.parseDouble(values[3]);
                setSdHaVaOnly(sd, ha, CoordinateUtils.roundTripDms(va));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(805), sentence.getText()));
            } catch (Exception e) {
                e.printStackTrace();
                setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(818), sentence.getText()));
            }
        } else if (state == 17) {
            // Only an exact 830 reply confirms laser-on; any other sentence in this state is
            // ignored and the flag is left unsaved.
            if (BradeLioStringConstants.bradeLioString(830).equals(sentence.getText())) {
                TsConfig.getInstance().setLaserOn(true);
                TsConfig.getInstance().save();
            }
        } else if (state == 18) {
            if (BradeLioStringConstants.bradeLioString(829).equals(sentence.getText())) {
                TsConfig.getInstance().setLaserOn(false);
                TsConfig.getInstance().save();
            }
        } else if (state == 19) {
            if (BradeLioStringConstants.bradeLioString(829).equals(sentence.getText())) {
                TsConfig.getInstance().setLdpOn(true);
                TsConfig.getInstance().save();
            }
        } else if (state == 20) {
            if (BradeLioStringConstants.bradeLioString(829).equals(sentence.getText())) {
                TsConfig.getInstance().setLdpOn(false);
                TsConfig.getInstance().save();
            }
        } else if (state == 54 && BradeLioStringConstants.bradeLioString(828).equals(sentence.getText())) {
            // Second step of requestInclineOn: after reply 828, the remembered inclineOn field
            // picks command 809 (state 49) or 808 (state 50).
            if (inclineOn) {
                sendString2BT(BradeLioStringConstants.bradeLioString(809));
                state = 49;
            } else {
                sendString2BT(BradeLioStringConstants.bradeLioString(808));
                state = 50;
            }
        } else if ((state == 49 || state == 50) && BradeLioStringConstants.bradeLioString(827).equals(sentence.getText())) {
            // Saves the requested value only after the instrument confirms with 827.
            TsConfig.getInstance().setInclineOn(inclineOn);
            TsConfig.getInstance().save();
        } else if (state == 53 && BradeLioStringConstants.bradeLioString(829).equals(sentence.getText())) {
            ToastUtils.showShort(ToastMessages.zeroHaDone());
        } else if (state == 43 && BradeLioStringConstants.bradeLioString(829).equals(sentence.getText())) {
            // Prism type follows the reflector: sheet maps to sheet, reflectorless to
            // reflectorless, and any other reflector to the circle prism.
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
        } else if (state == 21 && (BradeLioStringConstants.bradeLioString(829).equals(sentence.getText())
                || BradeLioStringConstants.bradeLioString(830).equals(sentence.getText()))) {
            // The start-up command is chosen from the reflector type saved in TsConfig, not from
            // the reflectorType field.
            switch (TsConfig.getInstance().getReflectorType()) {
                case REFLECTOR_SHEET:
                    sendBytes2BT(new byte[]{}, 200L);
                    break;
                case REFLECTOR_LESS:
                    sendBytes2BT(new byte[]{}, 200L);
                    break;
                default:
                    sendBytes2BT(new byte[]{}, 200L);
                    break;
            }
            state = 22;
        } else if (state == 22 && BradeLioStringConstants.bradeLioString(829).equals(sentence.getText())) {
            // The event is posted before the next command goes out, and state 23 then waits for
            // the station coordinate sentence.
            EventBus.getDefault().post(new TsChangeReflectorEvent());
            sendBytes2BT(new byte[]{}, 200L);
            state = 23;
        } else if (state == 23 && sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(819))) {
            // Requires the 819 prefix and at least four fields; the three coordinates are saved
            // only if all parse, otherwise nothing is stored and no message is shown.
            String[] values = sentence.getText().split(BradeLioStringConstants.bradeLioString(803), -2);
            if (values.length < 4) {
                return;
            }
            try {
                double x = Double.parseDouble(values[1]);
                double y = Double.parseDouble(values[2]);
                double z = Double.parseDouble(values[3]);
                TsConfig.getInstance().setStationX(x);
                TsConfig.getInstance().setStationY(y);
                TsConfig.getInstance().setStationZ(z);
                TsConfig.getInstance().save();
                ToastUtils.showShort(ToastMessages.stationReadDone());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (state == 39 && BradeLioStringConstants.bradeLioString(828).equals(sentence.getText())) {
            // Second step of requestChangHr: once the opening command is acknowledged with 828,
            // command 807 is sent and the heights follow on the next 827 reply.
            sendString2BT(BradeLioStringConstants.bradeLioString(807));
            state = 40;
        } else if (state == 40 && BradeLioStringConstants.bradeLioString(827).equals(sentence.getText())) {
            // Each height is sent as a sign symbol (826 for zero or more, 825 for negative)
            // followed by its padded absolute value, with 824 between the two heights and 812 at
            // the end.
            String hiSymbol = TsConfig.getInstance().getHi() >= 0 ? BradeLioStringConstants.bradeLioString(826) : BradeLioStringConstants.bradeLioString(825);
            String hrSymbol = TsConfig.getInstance().getHr() >= 0 ? BradeLioStringConstants.bradeLioString(826) : BradeLioStringConstants.bradeLioString(825);
            sendString2BT(TextBuilder.create(hiSymbol).append(CoordinateUtils.formatPadded(Math.abs(TsConfig.getInstance().getHi()), 4, 9)).append(BradeLioStringConstants.bradeLioString(824))
                    .append(hrSymbol).append(CoordinateUtils.formatPadded(Math.abs(TsConfig.getInstance().getHr()), 4, 9)).append(BradeLioStringConstants.bradeLioString(812)).toString());
            state = 41;
        } else if (state == 41 && BradeLioStringConstants.bradeLioString(827).equals(sentence.getText())) {
            // Moving to state 42 ends the height exchange, so a repeated 827 reply does not show
            // the message again.
            state = 42;
            ToastUtils.showShort(ToastMessages.heightsSetDone());
        }
    }
}
