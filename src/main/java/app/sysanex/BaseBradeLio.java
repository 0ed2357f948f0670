/*
 * Drives a total station over a text link as one state machine. Each request method sends a
 * command through sendString2BT and sets state. processSentence reads state to choose how to parse
 * the next reply and passes results or TsException errors to setTarget, setSdHaVa, setSdHaVaOnly,
 * setHaVaOnly or the EventBus. It then resets state to 0 or sends the next command of a chain.
 * init runs a read chain (states 21 to 25) that copies station, height and setting values into the
 * TsConfig singleton, and ralleMex runs a write chain (32 to 35) that sends them back. Because one
 * field tracks the pending request, a new request replaces whichever reply the previous one
 * awaited.
 */
package app.sysanex;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import cn.fenralio.surveyor.constants.BradeLioStringConstants;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.event.TsHrChangedEvent;
import com.solravo.bradelio.event.TsMeasureAngleEvent;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;
import com.solravo.bradelio.util.TsUtil;

import messages.ToastMessages;

import org.greenrobot.eventbus.EventBus;

import sentence.ReceivedSentence;

import text.TextBuilder;

import app.codec2.CoordinateUtils;

public abstract class BaseBradeLio extends BradeLio {
    /**
     * Compared with equals against the whole sentence text, so an ACK is recognised only when it
     * arrives as a sentence of its own; the chain steps at states 24, 32, 33, 35 and 39 wait for
     * it.
     */
    public String ackString;
    /**
     * Matched by equals only in states 10 and 13, where a lone NAK becomes a TsException with code
     * 1 instead of being parsed as data.
     */
    public String nakString;

    // Last two hex digits of the byte sum, appended to outgoing commands.
    public static String checksum(String str) {
        // getBytes uses the platform default charset, and Java bytes are signed, so characters
        // above 0x7F subtract from the sum.
        byte[] bytes = str.getBytes();
        int sum = 0;
        for (byte b : bytes) {
            sum += b;
        }
        // Worked example: "AB" sums 65 + 66 = 131, hex "83", which is returned as is. A sum of 300
        // gives "12C", trimmed to "2C". A negative sum prints as eight two's-complement digits,
        // whose last two are still the low byte.
        String hex = Integer.toHexString(sum).toUpperCase();
        // Sums below 16, including 0 for an empty string, give a single digit and get the constant
        // prefix put in front.
        if (hex.length() < 2) {
            hex = BradeLioStringConstants.bradeLioString(439) + hex;
        } else if (hex.length() > 2) {
            hex = hex.substring(hex.length() - 2);
        }
        return hex;
    }

    public BaseBradeLio(boolean isSupportCoordinate) {
        // ACK (0x06) and NAK (0x15) control characters
        this.ackString = new String(new byte[]{6});
        this.nakString = new String(new byte[]{21});
        // Decides in requestMeasCoord whether the instrument is asked for coordinates directly or
        // only for distance and angles.
        this.isSupportCoordinate = isSupportCoordinate;
        this.isAck = false;
        this.isShowEdmSetting = true;
    }

    @Override
    public void processSentence(ReceivedSentence sentence) {
        // replaceAll takes a regular expression. The parsers below read this cleaned reply, while
        // the error-string and ACK/NAK checks look at the raw sentence text.
        String reply = sentence.getText().replaceAll(BradeLioStringConstants.bradeLioString(441),
                BradeLioStringConstants.bradeLioString(443));
        // State 5 is the direct-coordinate reply set by requestMeasCoord. Command 409 is sent and
        // state cleared before any check, so every outcome, error or not, ends the request and
        // later sentences no longer match this branch.
        if (this.state == 5) {
            sendString2BT(BradeLioStringConstants.bradeLioString(409));
            this.state = 0;
            // Any of strings 427 to 430 in the raw text reports error 404. This check runs before
            // the one for 426, so a text containing both yields 404.
            if (sentence.getText().contains(BradeLioStringConstants.bradeLioString(430))
                    || sentence.getText().contains(BradeLioStringConstants.bradeLioString(429))
                    || sentence.getText().contains(BradeLioStringConstants.bradeLioString(428))
                    || sentence.getText().contains(BradeLioStringConstants.bradeLioString(427))) {
                setTarget(new TsException(BradeLioStringConstants.bradeLioString(404), sentence.getText()));
                return;
            }
            if (sentence.getText().contains(BradeLioStringConstants.bradeLioString(426))) {
                setTarget(new TsException(BradeLioStringConstants.bradeLioString(400), sentence.getText()));
                return;
            }
            try {
                // The first match of 436 is removed and the rest is split on regex 434; the
                // negative limit keeps trailing empty fields instead of dropping them.
                String[] fields = reply.replaceFirst(BradeLioStringConstants.bradeLioString(436),
                        BradeLioStringConstants.bradeLioString(443))
                        .split(BradeLioStringConstants.bradeLioString(434), -2);
                double d = Double.parseDouble(fields[2]);
                // Hr is stored and TsHrChangedEvent posted before the coordinates are parsed, so a
                // bad value in fields 4 to 6 still leaves the new Hr in TsConfig.
                TsConfig.getInstance().setHr(d);
                EventBus.getDefault().post(new TsHrChangedEvent());
                setTarget(new Coordinate(Double.parseDouble(fields[4]), Double.parseDouble(fields[5]), Double.parseDouble(fields[6])));
                return;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                setTarget(new TsException(BradeLioStringConstants.bradeLioString(414), sentence.getText()));
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                setTarget(new TsException(BradeLioStringConstants.bradeLioString(425), sentence.getText()));
                return;
            }
        }
        // State 7 is the fallback of requestMeasCoord when coordinates are not requested directly.
        // It parses the same reply as state 10 but delivers the result through setSdHaVa.
        if (this.state == 7) {
            sendString2BT(BradeLioStringConstants.bradeLioString(409));
            this.state = 0;
            if (sentence.getText().contains(BradeLioStringConstants.bradeLioString(430))
                    || sentence.getText().contains(BradeLioStringConstants.bradeLioString(429))
                    || sentence.getText().contains(BradeLioStringConstants.bradeLioString(428))
                    || sentence.getText().contains(BradeLioStringConstants.bradeLioString(427))) {
                setTarget(new TsException(BradeLioStringConstants.bradeLioString(404), sentence.getText()));
                return;
            }
            if (sentence.getText().contains(BradeLioStringConstants.bradeLioString(426))) {
                setTarget(new TsException(BradeLioStringConstants.bradeLioString(400), sentence.getText()));
                return;
            }
            try {
                // Fixed-width reply: slope distance at 0..7, VA at 7..14, HA at 14..21
                if (reply.length() >= 21) {
                    // Angles are divided by 10000 before roundTripDms, so a field of "1234500"
                    // reaches it as 123.45. The distance is divided by 1000, so "0012345" gives
                    // 12.345.
                    double horizontalAngle = CoordinateUtils.roundTripDms(Double.parseDouble(reply.substring(14, 21)) / 10000.0d);
                    double verticalAngle = CoordinateUtils.roundTripDms(Double.parseDouble(reply.substring(7, 14)) / 10000.0d);
                    double slopeDistance = Double.parseDouble(reply.substring(0, 7)) / 1000.0d;
                    setSdHaVa(slopeDistance, horizontalAngle, verticalAngle);
                } else {
                    // A reply shorter than 21 characters reports 408 here instead of letting
                    // substring throw.
                    setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(408), sentence.getText()));
                }
                return;
            } catch (NumberFormatException e2) {
                e2.printStackTrace();
                setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(407), sentence.getText()));
                return;
            } catch (Exception e3) {
                e3.printStackTrace();
                setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(424), sentence.getText()));
                return;
            }
        }
        // State 10 comes from requestMeasDist. Unlike state 7, it also turns a lone NAK into an
        // error, and it reports through setSdHaVaOnly.
        if (this.state == 10) {
            sendString2BT(BradeLioStringConstants.bradeLioString(409));
            this.state = 0;
            if (sentence.getText().equals(this.nakString)) {
                setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(423), 1));
                return;
            }
            if (sentence.getText().contains(BradeLioStringConstants.bradeLioString(430))
                    || sentence.getText().contains(BradeLioStringConstants.bradeLioString(429))
                    || sentence.getText().contains(BradeLioStringConstants.bradeLioString(428))
                    || sentence.getText().contains(BradeLioStringConstants.bradeLioString(427))) {
                setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(404), sentence.getText()));
                return;
            }
            if (sentence.getText().contains(BradeLioStringConstants.bradeLioString(426))) {
                setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(400), sentence.getText()));
                return;
            }
            try {
                if (reply.length() >= 21) {
                    double horizontalAngle = CoordinateUtils.roundTripDms(Double.parseDouble(reply.substring(14, 21)) / 10000.0d);
                    double verticalAngle = CoordinateUtils.roundTripDms(Double.parseDouble(reply.substring(7, 14)) / 10000.0d);
                    double slopeDistance = Double.parseDouble(reply.substring(0, 7)) / 1000.0d;
                    setSdHaVaOnly(slopeDistance, horizontalAngle, verticalAngle);
                } else {
                    setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(408), sentence.getText()));
                }
                return;
            } catch (NumberFormatException e4) {
                e4.printStackTrace();
                setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(407), sentence.getText()));
                return;
            } catch (Exception e5) {
                e5.printStackTrace();
                setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(424), sentence.getText()));
                return;
            }
        }
        // State 13 comes from requestAngles, which sends the same command 410 as the distance
        // requests, so only this state makes the reply be read as angles. No 409 is sent here, and
        // NAK, error-string and parse failures go out as TsMeasureAngleEvent posts rather than
        // through setHaVaOnly.
        if (this.state == 13) {
            this.state = 0;
            if (sentence.getText().equals(this.nakString)) {
                EventBus.getDefault().post(new TsMeasureAngleEvent(new TsException(BradeLioStringConstants.bradeLioString(423), 1)));
                return;
            }
            if (sentence.getText().contains(BradeLioStringConstants.bradeLioString(430))
                    || sentence.getText().contains(BradeLioStringConstants.bradeLioString(429))
                    || sentence.getText().contains(BradeLioStringConstants.bradeLioString(428))
                    || sentence.getText().contains(BradeLioStringConstants.bradeLioString(427))) {
                EventBus.getDefault().post(new TsMeasureAngleEvent(new TsException(BradeLioStringConstants.bradeLioString(404), sentence.getText())));
                return;
            }
            if (sentence.getText().contains(BradeLioStringConstants.bradeLioString(426))) {
                EventBus.getDefault().post(new TsMeasureAngleEvent(new TsException(BradeLioStringConstants.bradeLioString(400), sentence.getText())));
                return;
            }
            try {
                if (reply.length() >= 21) {
                    // The distance in characters 0 to 7 is ignored; only HA and VA are passed on.
                    setHaVaOnly(CoordinateUtils.roundTripDms(Double.parseDouble(reply.substring(14, 21)) / 10000.0d),
                            CoordinateUtils.roundTripDms(Double.parseDouble(reply.substring(7, 14)) / 10000.0d));
                } else {
                    // A short reply is the one failure reported through setHaVaOnly, with code
                    // 412.
                    setHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(412), sentence.getText()));
                }
                return;
            } catch (NumberFormatException e6) {
                e6.printStackTrace();
                EventBus.getDefault().post(new TsMeasureAngleEvent(new TsException(BradeLioStringConstants.bradeLioString(407), sentence.getText())));
                return;
            } catch (Exception e7) {
                e7.printStackTrace();
                EventBus.getDefault().post(new TsMeasureAngleEvent(new TsException(BradeLioStringConstants.bradeLioString(424), sentence.getText())));
                return;
            }
        }
        // First step of the read chain after init. A reply that does not start with 438 falls
        // through every branch, leaving state 21 to wait for the next sentence.
        if (this.state == 21 && reply.startsWith(BradeLioStringConstants.bradeLioString(438))) {
            try {
                String[] fields = reply.replaceFirst(BradeLioStringConstants.bradeLioString(438),
                        BradeLioStringConstants.bradeLioString(443))
                        .split(BradeLioStringConstants.bradeLioString(434), -2);
                // The station name comes from TsUtil.toFullWithoutSpace, not from the reply; only
                // X, Y and Z are read, from fields 0 to 2.
                TsConfig.getInstance().setStationName(TsUtil.toFullWithoutSpace());
                TsConfig.getInstance().setStationX(Double.parseDouble(fields[0]));
                TsConfig.getInstance().setStationY(Double.parseDouble(fields[1]));
                TsConfig.getInstance().setStationZ(Double.parseDouble(fields[2]));
                // Zeroing angleDifference here means a later ralleMex subtracts nothing in state
                // 34 unless the value is set again.
                TsConfig.getInstance().setAngleDifference(0.0d);
                TsConfig.getInstance().save();
                // Command 416 leads to state 22, which accepts only a reply starting with 437.
                sendString2BT(BradeLioStringConstants.bradeLioString(416));
                this.state = 22;
                return;
            } catch (NumberFormatException e8) {
                // Malformed reply: ignored, state unchanged
                return;
            }
        }
        if (this.state == 22 && reply.startsWith(BradeLioStringConstants.bradeLioString(437))) {
            try {
                String[] fields = reply.replaceFirst(BradeLioStringConstants.bradeLioString(437),
                        BradeLioStringConstants.bradeLioString(443))
                        .split(BradeLioStringConstants.bradeLioString(434), -2);
                // Fields 0 to 3 are read in the same order that requestChangHr writes them: Hi,
                // Hr, temperature, pressure.
                TsConfig.getInstance().setHi(Double.parseDouble(fields[0]));
                TsConfig.getInstance().setHr(Double.parseDouble(fields[1]));
                TsConfig.getInstance().setTemperature(Double.parseDouble(fields[2]));
                TsConfig.getInstance().setPressure(Double.parseDouble(fields[3]));
                TsConfig.getInstance().save();
                // Command 421 leads to state 23, which accepts only a reply starting with 440.
                sendString2BT(BradeLioStringConstants.bradeLioString(421));
                this.state = 23;
                return;
            } catch (NumberFormatException e9) {
                // Malformed reply: ignored, state unchanged
                return;
            }
        }
        if (this.state == 23 && reply.startsWith(BradeLioStringConstants.bradeLioString(440))) {
            try {
                String[] fields = reply.replaceFirst(BradeLioStringConstants.bradeLioString(440),
                        BradeLioStringConstants.bradeLioString(443))
                        .split(BradeLioStringConstants.bradeLioString(434), -2);
                // If a parse fails partway, setters already called keep their values in the
                // TsConfig instance, but save is skipped and state stays 23; states 21 and 22
                // behave the same way.
                TsConfig.getInstance().setPrismConstant(Double.parseDouble(fields[3]));
                // verTopZero is true only when field 6 is 0. When it is false, state 34 adds π/2
                // to the vertical angle.
                TsConfig.getInstance().setVerTopZero(Integer.parseInt(fields[6]) == 0);
                // Tilt mode 0 maps to type 2, 2 to type 1, and any other value, such as 1, to type
                // 0.
                int tiltMode = Integer.parseInt(fields[8]);
                if (tiltMode == 0) {
                    TsConfig.getInstance().setTiltType(2);
                } else if (tiltMode == 2) {
                    TsConfig.getInstance().setTiltType(1);
                } else {
                    TsConfig.getInstance().setTiltType(0);
                }
                TsConfig.getInstance().setNEZ(Integer.parseInt(fields[10]) == 0);
                TsConfig.getInstance().save();
                // Command 415 leads to state 24, which waits for a lone ACK.
                sendString2BT(BradeLioStringConstants.bradeLioString(415));
                this.state = 24;
                return;
            } catch (NumberFormatException e10) {
                // Malformed reply: ignored, state unchanged
                return;
            }
        }
        // Final ACK of the read chain. Counterclockwise is forced off, and state 25 has no branch,
        // so later sentences are ignored until the next request.
        if (this.state == 24 && sentence.getText().equals(this.ackString)) {
            TsConfig.getInstance().setCounterclockwise(false);
            TsConfig.getInstance().save();
            ToastUtils.showShort(ToastMessages.syncDone());
            this.state = 25;
            return;
        }
        // ACK for requestChangHr. State 42 has no branch, so later sentences are ignored until the
        // next request.
        if (this.state == 39 && sentence.getText().equals(this.ackString)) {
            this.state = 42;
            ToastUtils.showShort(ToastMessages.hrChanged());
            return;
        }
        // Station setup chain: ralleMex sends X, Y and Z (state 32). Each ACK then sends Hi,
        // Hr, temperature and pressure (33), then command 405 (34). The angle reply sends a
        // corrected angle (35), and the final ACK posts TsRalleMexDoneEvent.
        if (this.state == 32 && sentence.getText().equals(this.ackString)) {
            // Same message as requestChangHr: prefix 433, Hi and Hr to 4 decimals, temperature and
            // pressure with 0 decimals, each followed by separator 442. The checksum covers the
            // prefix and the last separator but not the terminator 432 appended after it.
            String str = BradeLioStringConstants.bradeLioString(433)
                    + CoordinateUtils.formatDecimal(TsConfig.getInstance().getHi(), 4)
                    + BradeLioStringConstants.bradeLioString(442)
                    + CoordinateUtils.formatDecimal(TsConfig.getInstance().getHr(), 4)
                    + BradeLioStringConstants.bradeLioString(442)
                    + CoordinateUtils.formatDecimal(TsConfig.getInstance().getTemperature(), 0)
                    + BradeLioStringConstants.bradeLioString(442)
                    + CoordinateUtils.formatDecimal(TsConfig.getInstance().getPressure(), 0)
                    + BradeLioStringConstants.bradeLioString(442);
            sendString2BT(TextBuilder.of(str).append(checksum(str))
                    .append(BradeLioStringConstants.bradeLioString(432)).toString());
            this.state = 33;
            return;
        }
        if (this.state == 33 && sentence.getText().equals(this.ackString)) {
            // After the second ACK, command 405 is sent, and its reply is parsed as angles in
            // state 34.
            sendString2BT(BradeLioStringConstants.bradeLioString(405));
            this.state = 34;
            return;
        }
        // There is no ACK check here: any sentence in state 34 is parsed as a fixed-width angle
        // reply.
        if (this.state == 34) {
            try {
                if (reply.length() >= 21) {
                    double horizontalAngle = CoordinateUtils.roundTripDms(Double.parseDouble(reply.substring(14, 21)) / 10000.0d);
                    double verticalAngle = CoordinateUtils.roundTripDms(Double.parseDouble(reply.substring(7, 14)) / 10000.0d);
                    if (TsConfig.getInstance().isCounterclockwise()) {
                        // Counterclockwise readings are mirrored by 2π − HA, so 1.0 rad becomes
                        // 5.283.
                        horizontalAngle = 6.283185307179586d - horizontalAngle;
                    }
                    if (!TsConfig.getInstance().isVerTopZero()) {
                        verticalAngle += 1.5707963267948966d;
                    }
                    // Face right: bring the horizontal angle back to face left
                    if (verticalAngle > 3.141592653589793d) {
                        horizontalAngle += 3.141592653589793d;
                    }
                    // Worked example: HA 0.5 with a stored difference of 1.0 gives −0.5, which the
                    // first loop raises by 2π to 5.783. HA 7.0 after the face-right π with
                    // difference 0 is lowered to 0.717. Together the loops keep the result in [0,
                    // 2π).
                    double angleDifference = horizontalAngle - TsConfig.getInstance().getAngleDifference();
                    while (angleDifference < 0.0d) {
                        angleDifference += 6.283185307179586d;
                    }
                    while (angleDifference >= 6.283185307179586d) {
                        angleDifference -= 6.283185307179586d;
                    }
                    // The corrected angle is sent as compact DMS between prefix 422 and separator
                    // 442, then checksummed and terminated like the other outgoing commands.
                    String str3 = BradeLioStringConstants.bradeLioString(422)
                            + CoordinateUtils.toCompactDms(angleDifference, 0, true)
                            + BradeLioStringConstants.bradeLioString(442);
                    sendString2BT(str3 + checksum(str3) + BradeLioStringConstants.bradeLioString(432));
                    this.state = 35;
                    return;
                }
                // A short reply only shows a toast with the sentence appended and keeps state 34,
                // so the next sentence is tried again.
                ToastUtils.showShort(Utils.getApp().getString(ToastMessages.communicationError())
                        + BradeLioStringConstants.bradeLioString(435) + sentence);
                return;
            } catch (NumberFormatException e11) {
                // Malformed reply: ignored, state unchanged
                return;
            }
        }
        // The difference has now been applied, so it is reset. State returns to 0, so further
        // replies are dropped.
        if (this.state == 35 && sentence.getText().equals(this.ackString)) {
            this.state = 0;
            TsConfig.getInstance().setAngleDifference(0.0d);
            TsConfig.getInstance().save();
            EventBus.getDefault().post(new TsRalleMexDoneEvent());
        }
    }

    @Override
    public void init() {
        // Starts the read chain: the reply to command 420 is handled in state 21 if it starts with
        // 438.
        sendString2BT(BradeLioStringConstants.bradeLioString(420));
        this.state = 21;
    }

    @Override
    public void ralleMex() {
        // X, Y and Z are each formatted to 4 decimals and followed by separator 442, then
        // checksummed. The instrument's ACK is handled in state 32.
        String str = BradeLioStringConstants.bradeLioString(431)
                + CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationX(), 4)
                + BradeLioStringConstants.bradeLioString(442)
                + CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationY(), 4)
                + BradeLioStringConstants.bradeLioString(442)
                + CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationZ(), 4)
                + BradeLioStringConstants.bradeLioString(442);
        sendString2BT(TextBuilder.of(str).append(checksum(str))
                .append(BradeLioStringConstants.bradeLioString(432)).toString());
        this.state = 32;
    }

    @Override
    public void requestChangHr() {
        // Builds the same message that state 32 sends. In state 39, however, the ACK ends the
        // exchange at 42 instead of continuing the chain.
        String str = BradeLioStringConstants.bradeLioString(433)
                + CoordinateUtils.formatDecimal(TsConfig.getInstance().getHi(), 4)
                + BradeLioStringConstants.bradeLioString(442)
                + CoordinateUtils.formatDecimal(TsConfig.getInstance().getHr(), 4)
                + BradeLioStringConstants.bradeLioString(442)
                + CoordinateUtils.formatDecimal(TsConfig.getInstance().getTemperature(), 0)
                + BradeLioStringConstants.bradeLioString(442)
                + CoordinateUtils.formatDecimal(TsConfig.getInstance().getPressure(), 0)
                + BradeLioStringConstants.bradeLioString(442);
        sendString2BT(TextBuilder.of(str).append(checksum(str))
                .append(BradeLioStringConstants.bradeLioString(432)).toString());
        this.state = 39;
    }

    @Override
    public final void requestMeasDist() {
        // Requests distance and angles; state 10 routes the reply to setSdHaVaOnly.
        sendString2BT(BradeLioStringConstants.bradeLioString(410));
        this.state = 10;
    }

    @Override
    public final void requestMeasCoord() {
        // Coordinates are asked for directly (command 419, state 5) only when ralleMexType is 0
        // and coordinates are supported. Otherwise command 410 is sent, and distance and angles
        // come back through setSdHaVa in state 7.
        if (TsConfig.getInstance().getRalleMexType() != 0 || !this.isSupportCoordinate) {
            sendString2BT(BradeLioStringConstants.bradeLioString(410));
            this.state = 7;
            return;
        }
        sendString2BT(BradeLioStringConstants.bradeLioString(419));
        this.state = 5;
    }

    @Override
    public final void requestAngles() {
        // Sends the same command as requestMeasDist; state 13 alone makes the reply be read as
        // angles only.
        sendString2BT(BradeLioStringConstants.bradeLioString(410));
        this.state = 13;
    }

    @Override
    public void requestChangeFace() {
    }

    @Override
    public void requestMotorMeasCoord(boolean useTarget, Coordinate target, double targetHeight, PrismTypeEnum prismTypeEnum, String prismName, double prismConstant) {
        // All target and prism arguments are ignored, so this is a plain coordinate request.
        requestMeasCoord();
    }

    @Override
    public void requestMotorMeasDist(boolean useTarget, boolean searchPrism, boolean lockPrism, Coordinate target, double targetHeight, double distance, Coordinate reference, double referenceHeight, int mode, PrismTypeEnum prismTypeEnum, String prismName, double prismConstant) {
    }

    @Override
    public final void powerOff() {
    }

    @Override
    public final void requestAtrOn(boolean on) {
    }

    @Override
    public final void requestInclineOn(boolean on) {
    }

    @Override
    public final void requestLaserOn(boolean on) {
    }

    @Override
    public final void requestLdpOn(boolean on) {
    }

    @Override
    public final void requestMeasCoord(PrismTypeEnum prismTypeEnum, String prismName, double prismConstant) {
        // The prism arguments are ignored, so this follows the same path as the no-argument
        // request.
        requestMeasCoord();
    }

    @Override
    public final void requestMeasDistExact(PrismTypeEnum prismTypeEnum, String prismName, double prismConstant) {
        // Delegates to requestMeasDist and ignores the prism arguments.
        requestMeasDist();
    }

    @Override
    public final void requestChangeEdmMode(MeasureModeEnum measureModeEnum) {
    }

    @Override
    public final void requestChangePrism(PrismTypeEnum prismTypeEnum) {
    }

    @Override
    public final void requestChangePrismConstant(double prismConstant) {
    }

    @Override
    public final void requestChangeReflector(ReflectorTypeEnum reflectorTypeEnum) {
    }

    @Override
    public final void requestChangeAllEdm(ReflectorTypeEnum reflectorTypeEnum, MeasureModeEnum measureModeEnum, PrismTypeEnum prismTypeEnum, double prismConstant, double offset) {
    }

    @Override
    public void test() {
        // Runs a coordinate measurement through requestMeasCoord.
        requestMeasCoord();
    }

    @Override
    public void zeroHa() {
    }

    @Override
    public void queryBattery() {
    }

    @Override
    public void queryAngles() {
    }
}
