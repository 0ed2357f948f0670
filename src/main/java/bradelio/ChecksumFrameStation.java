/*
 * Sends checksum-framed text commands through sendString2BT and turns the text replies into
 * readings or coordinates for the BradeLio base class. A measurement request sets the inherited
 * state field (5 for coordinates, 10 for distance and angles) and sends a command built by
 * frameCommand. processSentence then uses that state to pick a parser, and it tells reply kinds
 * apart by marker strings from BradeLioStringConstants. Parsed values go to setSdHaVaOnly,
 * setSdHaVa or setTarget, and parse failures go to the same methods as a TsException. Angle
 * replies also set the counterclockwise flag on the shared TsConfig singleton, and every override
 * here is final.
 */
package bradelio;

import cn.fenralio.surveyor.constants.BradeLioStringConstants;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;

import org.greenrobot.eventbus.EventBus;

import app.codec2.CoordinateUtils;
import sentence.ReceivedSentence;

public abstract class ChecksumFrameStation extends BradeLio {
    // Appends a three-digit XOR checksum of the command bytes and the packet tail.
    public final String frameCommand (String cmd) {
        // The tail constant goes after the checksum, and a further constant (611) closes the
        // frame, so the result is cmd, then checksum, then tail, then 611.
        String pktTail = BradeLioStringConstants.bradeLioString(612);
        StringBuilder cmdSb = new StringBuilder(cmd);
        // getBytes() uses the platform default charset, so for non-ASCII commands the checksum
        // depends on that charset.
        byte[] bytes = cmd.getBytes();
        // A one-element byte array holds the running XOR. It starts at zero, so an empty command
        // gets checksum 0.
        byte[] xorBytes = new byte[1];
        for (byte element: bytes) {
            // Compound ^= narrows back to byte implicitly, and XOR order does not matter; for "AB"
            // the result is 0x41 ^ 0x42 = 0x03.
            xorBytes[0] ^= element;
        }
        // Masking with 0xFF turns the signed byte into 0..255, so byte -56 becomes 200 and the
        // decimal string has one to three digits.
        String format = Integer.toString(xorBytes[0] & 0xFF);
        // One- and two-digit values get a constant prefix (617 or 623 respectively); with "AB" the
        // value 3 takes the 617 prefix.
        if (format.length() == 1) {
            format = BradeLioStringConstants.bradeLioString(617) + format;
        }else if (format.length() == 2) {
            format = BradeLioStringConstants.bradeLioString(623) + format;
        }else format = format.substring(format.length()-3);
        cmdSb.append(format).append(pktTail).append(BradeLioStringConstants.bradeLioString(611));
        return cmdSb.toString();
    }

    /**
     * This and the other empty overrides in the class send nothing and leave state unchanged;
     * being final, subclasses cannot give them behaviour.
     */
    @Override
    public final void init() {

    }

    @Override
    public final void powerOff() {

    }

    @Override
    public final void requestInclineOn(boolean on) {

    }

    @Override
    public final void requestLaserOn(boolean on) {

    }

    @Override
    public final void requestAtrOn(boolean on) {

    }

    @Override
    public final void requestLdpOn(boolean on) {

    }

    @Override
    public final void requestChangHr() {

    }

    @Override
    public final void requestChangeEdmMode(MeasureModeEnum mode) {

    }

    @Override
    public final void requestChangePrism(PrismTypeEnum index) {

    }

    @Override
    public final void requestMeasCoord(PrismTypeEnum prt, String customPrismName, double customPrismConstant) {
        // The prism type, name and constant are ignored, and the same command as the plain
        // overload is sent.
        requestMeasCoord();
    }

    @Override
    public final void requestMeasCoord() {
        // 5: waiting for a coordinate reply
        state = 5;
        // This is the same framed command that requestMeasDist sends; only the state value decides
        // how processSentence reads the reply.
        sendString2BT(frameCommand(BradeLioStringConstants.bradeLioString(622)));
    }

    @Override
    public final void requestMeasDistExact(PrismTypeEnum prt, String customPrismName, double customPrismConstant) {
        // The prism arguments are ignored, so this reduces to a plain distance request.
        requestMeasDist();
    }

    @Override
    public final void requestMeasDist() {
        // 10: waiting for a distance/angle reply
        state = 10;
        sendString2BT(frameCommand(BradeLioStringConstants.bradeLioString(622)));
    }

    @Override
    public final void processSentence(ReceivedSentence incoming) {
        // processSentence reads state but never changes it, so matching replies keep being handled
        // until another request sets a new state. Replies that arrive in any other state are
        // dropped.
        if (state == 10) {
            // Texts of 10 characters or fewer are ignored without any error report.
            if (incoming.getText().length()>10) {
                // A reply is accepted when it contains one of four markers or starts with a fifth.
                // The branches below test them in this same order, so a text carrying several
                // markers is parsed by the first that matches.
                if (incoming.getText().contains(BradeLioStringConstants.bradeLioString(627))
                        || incoming.getText().contains(BradeLioStringConstants.bradeLioString(626))
                        || incoming.getText().contains(BradeLioStringConstants.bradeLioString(619))
                        || incoming.getText().contains(BradeLioStringConstants.bradeLioString(625))
                        || incoming.getText().startsWith(BradeLioStringConstants.bradeLioString(624))) {
                    try {
                        double sd, va, ha;
                        if (incoming.getText().contains(BradeLioStringConstants.bradeLioString(627))) {
                            // The 614 marker is replaced by 618 before splitting, so the field
                            // lookups and the direction check below see only 618.
                            String text = incoming.getText()
                                    .replaceAll(BradeLioStringConstants.bradeLioString(614), BradeLioStringConstants.bradeLioString(618));
                            // The negative limit keeps trailing empty fields. Too few fields raise
                            // ArrayIndexOutOfBoundsException, which the generic handler below
                            // catches.
                            String[] strings = text.split(BradeLioStringConstants.bradeLioString(603), -2);
                            // Field 1 is divided by 1000 and made non-negative; 123456 becomes
                            // 123.456.
                            sd = Math.abs(Double.parseDouble(strings[1]) / 1000);
                            String pos = strings[2];
                            // Field 2 holds both angles split by the 606 separator, first va and
                            // then ha.
                            String[] posSplit = pos.split(BradeLioStringConstants.bradeLioString(606), -2);
                            // This reply kind uses four decimal places for angles, so 901234
                            // becomes 90.1234 before roundTripDms.
                            va = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[0]) / 10000.0);
                            ha = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[1]) / 10000.0);
                            // The flag follows whether the angle field contains 618. It is set
                            // only after both angles have parsed, so a failed parse leaves the old
                            // flag in place.
                            TsConfig.getInstance().setCounterclockwise(pos.contains(BradeLioStringConstants.bradeLioString(618)));
                        } else if (incoming.getText().contains(BradeLioStringConstants.bradeLioString(626))) {
                            String text = incoming.getText()
                                    .replaceAll(BradeLioStringConstants.bradeLioString(614), BradeLioStringConstants.bradeLioString(618));
                            String[] strings = text.split(BradeLioStringConstants.bradeLioString(602), -2);
                            // This kind scales one place further than the first: the distance by
                            // 10000 and the angles by 100000.0. So 1234567 becomes 123.4567 and
                            // 9012345 becomes 90.12345.
                            sd = Math.abs(Double.parseDouble(strings[1]) / 10000);
                            String pos = strings[2];
                            String[] posSplit = pos.split(BradeLioStringConstants.bradeLioString(606), -2);
                            va = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[0]) / 100000.0);
                            ha = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[1]) / 100000.0);
                            TsConfig.getInstance().setCounterclockwise(pos.contains(BradeLioStringConstants.bradeLioString(618)));
                        } else if (incoming.getText().contains(BradeLioStringConstants.bradeLioString(619))) {
                            String text = incoming.getText()
                                    .replaceAll(BradeLioStringConstants.bradeLioString(614), BradeLioStringConstants.bradeLioString(618));
                            // The scaling is the same as in the previous branch; only the split
                            // separator (599) differs.
                            String[] strings = text.split(BradeLioStringConstants.bradeLioString(599), -2);
                            sd = Math.abs(Double.parseDouble(strings[1]) / 10000);
                            String pos = strings[2];
                            String[] posSplit = pos.split(BradeLioStringConstants.bradeLioString(606), -2);
                            va = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[0]) / 100000.0);
                            ha = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[1]) / 100000.0);
                            TsConfig.getInstance().setCounterclockwise(pos.contains(BradeLioStringConstants.bradeLioString(618)));
                        } else if (incoming.getText().contains(BradeLioStringConstants.bradeLioString(625))) {
                            String text = incoming.getText()
                                    .replaceAll(BradeLioStringConstants.bradeLioString(614), BradeLioStringConstants.bradeLioString(618));
                            String[] strings = text.split(BradeLioStringConstants.bradeLioString(598), -2);
                            // Fields 1 and 3 each hold a component, with the angle field between
                            // them at index 2, so the text needs at least four fields.
                            double sdh = Math.abs(Double.parseDouble(strings[1]) / 1000);
                            double sdv = Math.abs(Double.parseDouble(strings[3]) / 1000);
                            String pos = strings[2];
                            String[] posSplit = pos.split(BradeLioStringConstants.bradeLioString(606), -2);
                            va = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[0]) / 10000.0);
                            ha = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[1]) / 10000.0);
                            TsConfig.getInstance().setCounterclockwise(pos.contains(BradeLioStringConstants.bradeLioString(618)));
                            // The reported value is the hypotenuse of the two components, so 3 and
                            // 4 give 5; because of Math.abs their signs do not matter.
                            sd = Math.sqrt(Math.pow(sdh, 2) + Math.pow(sdv, 2));
                        } else if (incoming.getText().startsWith(BradeLioStringConstants.bradeLioString(624))){
                            String text = incoming.getText()
                                    .replaceAll(BradeLioStringConstants.bradeLioString(614), BradeLioStringConstants.bradeLioString(618));
                            String[] strings = text.split(BradeLioStringConstants.bradeLioString(598), -2);
                            // The layout is the same as the previous branch, but distances are
                            // scaled by 10000 and angles by 100000.0.
                            double sdh = Math.abs(Double.parseDouble(strings[1]) / 10000);
                            double sdv = Math.abs(Double.parseDouble(strings[3]) / 10000);
                            String pos = strings[2];
                            String[] posSplit = pos.split(BradeLioStringConstants.bradeLioString(606), -2);
                            va = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[0]) / 100000.0);
                            ha = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[1]) / 100000.0);
                            TsConfig.getInstance().setCounterclockwise(pos.contains(BradeLioStringConstants.bradeLioString(618)));
                            sd = Math.sqrt(Math.pow(sdh, 2) + Math.pow(sdv, 2));
                        }else return;
                        // Only a fully parsed reading reaches this call. In the distance state it
                        // goes to setSdHaVaOnly, while the coordinate-state fallback below calls
                        // setSdHaVa.
                        setSdHaVaOnly(sd, ha, va);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // A number-format failure is reported with the 605 message and the raw
                        // text, so listeners get an error rather than silence.
                        setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(605), incoming.getText()));
                    }catch (Exception e) {
                        e.printStackTrace();
                        // Any other failure, such as a missing field index, is reported with the
                        // 613 message.
                        setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(613), incoming.getText()));
                    }
                }
            }
        }else if (state == 5) {
            if (incoming.getText().length()>10) {
                // In the coordinate state, 619 is treated as a coordinate marker. It is absent
                // from the fallback list below, so such replies are never read as distance and
                // angles here.
                if (incoming.getText().contains(BradeLioStringConstants.bradeLioString(621))
                        || incoming.getText().contains(BradeLioStringConstants.bradeLioString(620))
                        || incoming.getText().contains(BradeLioStringConstants.bradeLioString(619))) {
                    try {
                        if (incoming.getText().contains(BradeLioStringConstants.bradeLioString(621))) {
                            // The text is split on the 610 separator, and field 1 holds all three
                            // coordinates. With one field or fewer, nothing at all is reported.
                            String[] strings = incoming.getText().replaceAll(BradeLioStringConstants.bradeLioString(614), BradeLioStringConstants.bradeLioString(618)).split(BradeLioStringConstants.bradeLioString(610), -2);
                            if (strings.length > 1) {
                                String[] pos = strings[1].split(BradeLioStringConstants.bradeLioString(606), -2);
                                // With four parts, part 0 is ignored and the slices below are
                                // measured from the lengths of parts 1 to 3, not taken from the
                                // parts themselves.
                                if (pos.length == 4) {
                                    // Each slice is one character longer than its part. Part
                                    // lengths 5, 5 and 4 give x from 0 to 6, y from 6 to 12 and z
                                    // from 12 to 17. Coordinates in this reply kind are divided by
                                    // 1000.
                                    double x = Double.parseDouble(strings[1].substring(0, pos[1].length() + 1)) / 1000;
                                    double y = Double.parseDouble(strings[1].substring(pos[1].length() + 1, pos[1].length() + pos[2].length() + 2)) / 1000;
                                    double z = Double.parseDouble(strings[1].substring(pos[1].length() + pos[2].length() + 2, pos[1].length() + pos[2].length() + pos[3].length() + 3)) / 1000;
                                    setTarget(new Coordinate(x, y, z));
                                } else if (strings[1].length() % 3 == 0) {
                                    int unit = strings[1].length() / 3;
                                    double x = Double.parseDouble(strings[1].substring(0, unit)) / 1000.0;
                                    double y = Double.parseDouble(strings[1].substring(unit, unit * 2)) / 1000.0;
                                    double z = Double.parseDouble(strings[1].substring(unit * 2, unit * 3)) / 1000.0;
                                    setTarget(new Coordinate(x, y, z));
                                } else setTarget(new TsException(BradeLioStringConstants.bradeLioString(597), incoming.getText()));
                            }
                        } else if (incoming.getText().contains(BradeLioStringConstants.bradeLioString(620))) {
                            String[] strings = incoming.getText()
                                    .replaceAll(BradeLioStringConstants.bradeLioString(614), BradeLioStringConstants.bradeLioString(618)).split(BradeLioStringConstants.bradeLioString(609), -2);
                            if (strings.length > 1) {
                                String[] pos = strings[1].split(BradeLioStringConstants.bradeLioString(606), -2);
                                if (pos.length == 4) {
                                    // The slicing is the same as the first coordinate kind, but
                                    // values are divided by 10000, so 1234567 gives 123.4567.
                                    double x = Double.parseDouble(strings[1].substring(0, pos[1].length() + 1)) / 10000;
                                    double y = Double.parseDouble(strings[1].substring(pos[1].length() + 1, pos[1].length() + pos[2].length() + 2)) / 10000;
                                    double z = Double.parseDouble(strings[1].substring(pos[1].length() + pos[2].length() + 2, pos[1].length() + pos[2].length() + pos[3].length() + 3)) / 10000;
                                    setTarget(new Coordinate(x, y, z));
                                } else if (strings[1].length() % 3 == 0) {
                                    int unit = strings[1].length() / 3;
                                    double x = Double.parseDouble(strings[1].substring(0, unit)) / 10000.0;
                                    double y = Double.parseDouble(strings[1].substring(unit, unit * 2)) / 10000.0;
                                    double z = Double.parseDouble(strings[1].substring(unit * 2, unit * 3)) / 10000.0;
                                    setTarget(new Coordinate(x, y, z));
                                } else setTarget(new TsException(BradeLioStringConstants.bradeLioString(597), incoming.getText()));
                            }
                        } else if (incoming.getText().contains(BradeLioStringConstants.bradeLioString(619))) {
                            // This is the same as the previous branch except that it splits on
                            // 608.
                            String[] strings = incoming.getText()
                                    .replaceAll(BradeLioStringConstants.bradeLioString(614), BradeLioStringConstants.bradeLioString(618)).split(BradeLioStringConstants.bradeLioString(608), -2);
                            if (strings.length > 1) {
                                String[] pos = strings[1].split(BradeLioStringConstants.bradeLioString(606), -2);
                                if (pos.length == 4) {
                                    double x = Double.parseDouble(strings[1].substring(0, pos[1].length() + 1)) / 10000;
                                    double y = Double.parseDouble(strings[1].substring(pos[1].length() + 1, pos[1].length() + pos[2].length() + 2)) / 10000;
                                    double z = Double.parseDouble(strings[1].substring(pos[1].length() + pos[2].length() + 2, pos[1].length() + pos[2].length() + pos[3].length() + 3)) / 10000;
                                    setTarget(new Coordinate(x, y, z));
                                } else if (strings[1].length() % 3 == 0) {
                                    int unit = strings[1].length() / 3;
                                    double x = Double.parseDouble(strings[1].substring(0, unit)) / 10000.0;
                                    double y = Double.parseDouble(strings[1].substring(unit, unit * 2)) / 10000.0;
                                    double z = Double.parseDouble(strings[1].substring(unit * 2, unit * 3)) / 10000.0;
                                    setTarget(new Coordinate(x, y, z));
                                } else setTarget(new TsException(BradeLioStringConstants.bradeLioString(597), incoming.getText()));
                            }
                        }
                    }  catch (NumberFormatException e) {
                        e.printStackTrace();
                        // Coordinate failures go to setTarget, the same method that receives
                        // successful coordinates.
                        setTarget(new TsException(BradeLioStringConstants.bradeLioString(605), incoming.getText()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        setTarget(new TsException(BradeLioStringConstants.bradeLioString(613), incoming.getText()));
                    }
                } else if (incoming.getText().contains(BradeLioStringConstants.bradeLioString(627))
                        || incoming.getText().contains(BradeLioStringConstants.bradeLioString(626))
                        || incoming.getText().contains(BradeLioStringConstants.bradeLioString(625))
                        || incoming.getText().startsWith(BradeLioStringConstants.bradeLioString(624))) {
                    // a distance/angle reply while waiting for coordinates
                    try {
                        // The parsing repeats the distance state, without the 619 kind, and
                        // results go to setSdHaVa rather than setSdHaVaOnly.
                        double sd, va, ha;
                        if (incoming.getText().contains(BradeLioStringConstants.bradeLioString(627))) {
                            String text = incoming.getText()
                                    .replaceAll(BradeLioStringConstants.bradeLioString(614), BradeLioStringConstants.bradeLioString(618));
                            String[] strings = text.split(BradeLioStringConstants.bradeLioString(603), -2);
                            sd = Math.abs(Double.parseDouble(strings[1]) / 1000);
                            String pos = strings[2];
                            String[] posSplit = pos.split(BradeLioStringConstants.bradeLioString(606), -2);
                            va = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[0]) / 10000.0);
                            ha = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[1]) / 10000.0);
                            TsConfig.getInstance().setCounterclockwise(pos.contains(BradeLioStringConstants.bradeLioString(618)));
                        } else if (incoming.getText().contains(BradeLioStringConstants.bradeLioString(626))) {
                            String text = incoming.getText()
                                    .replaceAll(BradeLioStringConstants.bradeLioString(614), BradeLioStringConstants.bradeLioString(618));
                            String[] strings = text.split(BradeLioStringConstants.bradeLioString(602), -2);
                            sd = Math.abs(Double.parseDouble(strings[1]) / 10000);
                            String pos = strings[2];
                            String[] posSplit = pos.split(BradeLioStringConstants.bradeLioString(606), -2);
                            va = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[0]) / 100000.0);
                            ha = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[1]) / 100000.0);
                            TsConfig.getInstance().setCounterclockwise(pos.contains(BradeLioStringConstants.bradeLioString(618)));
                        } else if (incoming.getText().contains(BradeLioStringConstants.bradeLioString(625))) {
                            String text = incoming.getText()
                                    .replaceAll(BradeLioStringConstants.bradeLioString(614), BradeLioStringConstants.bradeLioString(618));
                            String[] strings = text.split(BradeLioStringConstants.bradeLioString(598), -2);
                            double sdh = Math.abs(Double.parseDouble(strings[1]) / 1000);
                            double sdv = Math.abs(Double.parseDouble(strings[3]) / 1000);
                            String pos = strings[2];
                            String[] posSplit = pos.split(BradeLioStringConstants.bradeLioString(606), -2);
                            va = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[0]) / 10000.0);
                            ha = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[1]) / 10000.0);
                            TsConfig.getInstance().setCounterclockwise(pos.contains(BradeLioStringConstants.bradeLioString(618)));
                            sd = Math.sqrt(Math.pow(sdh, 2) + Math.pow(sdv, 2));
                        } else if (incoming.getText().startsWith(BradeLioStringConstants.bradeLioString(624))){
                            String text = incoming.getText()
                                    .replaceAll(BradeLioStringConstants.bradeLioString(614), BradeLioStringConstants.bradeLioString(618));
                            String[] strings = text.split(BradeLioStringConstants.bradeLioString(598), -2);
                            double sdh = Math.abs(Double.parseDouble(strings[1]) / 10000);
                            double sdv = Math.abs(Double.parseDouble(strings[3]) / 10000);
                            String pos = strings[2];
                            String[] posSplit = pos.split(BradeLioStringConstants.bradeLioString(606), -2);
                            va = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[0]) / 100000.0);
                            ha = CoordinateUtils.roundTripDms(Double.parseDouble(posSplit[1]) / 100000.0);
                            TsConfig.getInstance().setCounterclockwise(pos.contains(BradeLioStringConstants.bradeLioString(618)));
                            sd = Math.sqrt(Math.pow(sdh, 2) + Math.pow(sdv, 2));
                        }else return;
                        setSdHaVa(sd, ha, va);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(605), incoming.getText()));
                    }catch (Exception e) {
                        e.printStackTrace();
                        setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(613), incoming.getText()));
                    }
                }
            }else return;
        }
    }

    /**
     * Battery, angle, prism-constant and face requests below are empty too, so no reply is ever
     * produced for them.
     */
    @Override
    public final void queryBattery() {

    }

    @Override
    public final void ralleMex() {
        // The completion event is posted at once without sending any command, so listeners hear it
        // has finished straight away.
        EventBus.getDefault().post(new TsRalleMexDoneEvent());
    }

    @Override
    public final void queryAngles() {

    }

    @Override
    public final void requestChangePrismConstant(double prismConstant) {

    }

    @Override
    public final void requestAngles() {

    }

    @Override
    public final void requestChangeFace() {

    }

    @Override
    public final void requestChangeAllEdm(ReflectorTypeEnum reflectorType, MeasureModeEnum mode, PrismTypeEnum prismType, double prismConstant, double additionalConstant) {

    }

    @Override
    public final void requestChangeReflector(ReflectorTypeEnum typeEnum) {

    }

    @Override
    public final void requestMotorMeasCoord(boolean face, Coordinate coord, double passError, PrismTypeEnum prismType, String customPrismName, double customPrismConstant) {
        // All motor, target and prism arguments are ignored, and a plain coordinate measurement is
        // started.
        requestMeasCoord();
    }

    /**
     * The body is empty: unlike requestMotorMeasCoord, this starts no measurement and leaves state
     * unchanged.
     */
    @Override
    public final void requestMotorMeasDist(boolean face, boolean saveFormerPoint, boolean tsMesureFlag, Coordinate tar, double azimuth, double pass_error, Coordinate formerPoint, double prismHigh, int pointId, PrismTypeEnum prismType, String customPrismName, double customPrismConstant) {
    }

    @Override
    public final void zeroHa() {
    }

    @Override
    public final void test() {
        // test() sends a real coordinate request, so it sets state to 5 and the next long reply is
        // parsed as coordinates.
        requestMeasCoord();
    }
}
