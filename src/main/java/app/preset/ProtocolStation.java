/*
 * Drives an instrument over a text command protocol. buildCommand frames every outgoing command
 * with an XOR checksum and a terminator, and sendString2BT writes it out. Incoming lines are
 * handed to processSentence, which advances an integer state machine kept in the inherited state
 * field. The request methods choose a command from the constructor flags and TsConfig, then set
 * the state that tells processSentence which reply to expect. Parsed coordinates or distance/angle
 * values, or a TsException on bad input, are handed to setTarget, setSdHaVa or setSdHaVaOnly, and
 * state 14 then holds until the next request. Many other operations are final empty overrides.
 */
package app.preset;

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
import text.TextBuilder;

/**
 * State values used here: 1 and 3 wait for the reply to a coordinate or distance/angle request
 * made through requestMeasCoord, and 4 waits for the reply to requestMeasDist. 5, 7 and 10 wait
 * for the matching data line, and 14 follows any reported result or error.
 */
public abstract class ProtocolStation extends BradeLio {

    /**
     * Stores the three protocol flags that the request methods branch on. isSupportPowerOff is
     * always false here, which matches the empty powerOff override.
     */
    public ProtocolStation(boolean isSupportCoordinate, boolean isAck, boolean isDistPrecise) {
        this.isSupportCoordinate = isSupportCoordinate;
        this.isAck = isAck;
        this.isSupportPowerOff = false;
        this.isDistPrecise = isDistPrecise;
    }

    /**
     * 构造命令：命令 + 异或校验和 + 结束符
     *
     * @param command
     * @return
     */
    public final String buildCommand(String command) {
        // The frame is the command text, then the checksum field, the terminator from constant 315
        // and a trailing string from constant 314, appended in that order. Every request path
        // passes the returned string to sendString2BT unchanged.
        String end = BradeLioStringConstants.bradeLioString(315);
        StringBuilder sb = TextBuilder.create(command);
        // The checksum is taken over the bytes from getBytes(), which uses the platform default
        // charset; for ASCII command text that is one byte per character.
        byte[] b = command.getBytes();
        // A one-element array holds the running XOR, starting at zero, so an empty command yields
        // checksum 0.
        byte[] checksum = new byte[1];
        // XOR 任意两个值异或时，同为0，异为1
        for (byte a : b) {
            checksum[0] ^= a;
        }

        // Masking with 0xFF turns the signed byte into 0..255, so the decimal text has one to
        // three digits. For example, command "AB" gives 65 XOR 66 = 3, so cs is "3".
        String cs = Integer.toString(checksum[0] & 0xFF);
        // One-digit values get the prefix from constant 325 and two-digit values the prefix from
        // constant 332. A three-digit value such as 200 reaches the middle branch, where
        // substring(length - 3) keeps all three digits.
        if (cs.length() == 1) {
            cs = BradeLioStringConstants.bradeLioString(325) + cs;
        } else if (cs.length() != 2) {
            cs = cs.substring(cs.length() - 3);
        } else {
            cs = BradeLioStringConstants.bradeLioString(332) + cs;
        }

        sb.append(cs);

        sb.append(end);

        String cmd = sb.append(BradeLioStringConstants.bradeLioString(314)).toString();
        return cmd;
    }

    /**
     * Nothing is set up here; no command goes out until a request method runs.
     */
    @Override
    public final void init() {

    }

    /**
     * Dispatches purely on the current state and the sentence text. A sentence that matches no
     * branch for the current state is dropped without changing state, so a handshake line arriving
     * in the wrong state is ignored.
     */
    @Override
    public final void processSentence(ReceivedSentence sentence) {

        // In reply mode, the line equal to constant 306 triggers the follow-up command 331 and
        // moves to state 5, where the coordinate line is parsed.
        if (state == 1 && sentence.getText().equals(BradeLioStringConstants.bradeLioString(306))) {
            sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(331)));

            state = 5;

        } else if (state == 3 && sentence.getText().equals(BradeLioStringConstants.bradeLioString(306))) {
            // Same handshake for a distance/angle request made by requestMeasCoord; the data line
            // is then read in state 7.
            sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(331)));

            state = 7;

        } else if (state == 4 && sentence.getText().equals(BradeLioStringConstants.bradeLioString(306))) {
            // Same handshake for requestMeasDist. State 10 parses like state 7 but reports through
            // setSdHaVaOnly.
            sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(331)));

            state = 10;
        } else if (state == 5) {

            // Only lines starting with one of the three coordinate prefixes are parsed. Anything
            // else returns early and leaves the state at 5, so unrelated lines before the data do
            // not end the measurement.
            if (!sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(330)) &&
                    !sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(329)) &&
                    !sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(328))
            ) {
                return;
            }

            double x;
            double y;
            // z starts at 0.0 and coordinate at null, so a prefix match with no usable payload
            // ends with nothing passed to setTarget.
            double z = 0.0;
            Coordinate coordinate = null;

            try {

                if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(330))) {

                    // Text matched by the regular expression in constant 318 is rewritten to
                    // constant 327, and the result is split on 311. The negative limit keeps
                    // trailing empty fields, and arr[1] is the part after the first separator.
                    String[] arr = sentence.getText().replaceAll(BradeLioStringConstants.bradeLioString(318), BradeLioStringConstants.bradeLioString(327)).split(BradeLioStringConstants.bradeLioString(311), -2);

                    // Without the separator, arr has one element, so no coordinate is built and
                    // nothing is reported, yet the state still moves to 14 below.
                    if (arr.length > 1) {

                        // 任一分量长度不小于12时按万分之一解析
                        String[] subArray = arr[1].split(BradeLioStringConstants.bradeLioString(309), -2);

                        // The slice offsets below assume subArray[0] is empty, that is, the
                        // payload opens with a one-character separator before each of the three
                        // fields.
                        if (subArray.length == 4) {


                            boolean isPrecise;

                            if (subArray[1].length() >= 12 || subArray[2].length() >= 12 || subArray[3].length() >= 12) {
                                isPrecise = true;
                            } else {
                                isPrecise = false;
                            }

                            // Each slice starts at the separator before its field and ends just
                            // before the next one, so parseDouble receives that character together
                            // with the digits. For field lengths 6, 6 and 5 the slices are [0,7),
                            // [7,14) and [14,20). With a 12-digit field, all three values divide
                            // by 10000.
                            x = Double.parseDouble(arr[1].substring(0, subArray[1].length() + 1)) / (isPrecise ? 10000.0 : 1000.0);
                            y = Double.parseDouble(arr[1].substring(subArray[1].length() + 1, subArray[1].length() + subArray[2].length() + 2)) / (isPrecise ? 10000.0 : 1000.0);
                            z = Double.parseDouble(arr[1].substring(subArray[1].length() + subArray[2].length() + 2, subArray[1].length() + subArray[2].length() + subArray[3].length() + 3)) / (isPrecise ? 10000.0 : 1000.0);
                            coordinate = new Coordinate(x, y, z);

                        } else {

                            // Without separators, the payload must hold three fields of equal
                            // width. A length not divisible by three reports a TsException with
                            // message 299 and leaves coordinate null.
                            if (arr[1].length() % 3 != 0) {
                                setTarget(new TsException(
                                        BradeLioStringConstants.bradeLioString(299),
                                        sentence.getText()));
                            } else {

                                // The width decides the scale. A 36-character payload gives len 12
                                // and divides by 1000, while a 39-character payload gives len 13
                                // and divides by 10000.
                                int len = arr[1].length() / 3;
                                x = Double.parseDouble(arr[1].substring(0, len)) / (len >= 13 ? 10000.0 : 1000.0);
                                y = Double.parseDouble(arr[1].substring(len, len * 2)) / (len >= 13 ? 10000.0 : 1000.0);
                                z = Double.parseDouble(arr[1].substring(len * 2, len * 3)) / (len >= 13 ? 10000.0 : 1000.0);

                                coordinate = new Coordinate(x, y, z);

                            }
                        }
                    }

                } else if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(329))) {

                    // The second prefix splits on 313 and uses the same two layouts, but it always
                    // scales by 10000 whatever the field width.
                    String[] arr = sentence.getText().replaceAll(BradeLioStringConstants.bradeLioString(318), BradeLioStringConstants.bradeLioString(327)).split(BradeLioStringConstants.bradeLioString(313), -2);

                    if (arr.length > 1) {

                        String[] subArray = arr[1].split(BradeLioStringConstants.bradeLioString(309), -2);

                        if (subArray.length == 4) {


                            x = Double.parseDouble(arr[1].substring(0, subArray[1].length() + 1)) / 10000.0;
                            y = Double.parseDouble(arr[1].substring(subArray[1].length() + 1, subArray[1].length() + subArray[2].length() + 2)) / 10000.0;
                            z = Double.parseDouble(arr[1].substring(subArray[1].length() + subArray[2].length() + 2, subArray[1].length() + subArray[2].length() + subArray[3].length() + 3)) / 10000.0;
                            coordinate = new Coordinate(x, y, z);

                        } else {

                            if (arr[1].length() % 3 != 0) {
                                setTarget(new TsException(
                                        BradeLioStringConstants.bradeLioString(299),
                                        sentence.getText()));
                            } else {

                                // Example: a 30-character payload gives len 10, and x is its first
                                // 10 characters divided by 10000.
                                int len = arr[1].length() / 3;
                                x = Double.parseDouble(arr[1].substring(0, len)) / 10000.0;
                                y = Double.parseDouble(arr[1].substring(len, len * 2)) / 10000.0;
                                z = Double.parseDouble(arr[1].substring(len * 2, len * 3)) / 10000.0;

                                coordinate = new Coordinate(x, y, z);

                            }
                        }
                    }

                } else if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(328))) {

                    // The third prefix splits on 312 and follows the second prefix's rules
                    // exactly. The same prefix 328 is parsed with a different separator in states
                    // 7 and 10.
                    String[] arr = sentence.getText().replaceAll(BradeLioStringConstants.bradeLioString(318), BradeLioStringConstants.bradeLioString(327)).split(BradeLioStringConstants.bradeLioString(312), -2);

                    if (arr.length > 1) {

                        String[] subArray = arr[1].split(BradeLioStringConstants.bradeLioString(309), -2);

                        if (subArray.length == 4) {


                            x = Double.parseDouble(arr[1].substring(0, subArray[1].length() + 1)) / 10000.0;
                            y = Double.parseDouble(arr[1].substring(subArray[1].length() + 1, subArray[1].length() + subArray[2].length() + 2)) / 10000.0;
                            z = Double.parseDouble(arr[1].substring(subArray[1].length() + subArray[2].length() + 2, subArray[1].length() + subArray[2].length() + subArray[3].length() + 3)) / 10000.0;
                            coordinate = new Coordinate(x, y, z);

                        } else {

                            if (arr[1].length() % 3 != 0) {
                                setTarget(new TsException(
                                        BradeLioStringConstants.bradeLioString(299),
                                        sentence.getText()));
                            } else {

                                int len = arr[1].length() / 3;
                                x = Double.parseDouble(arr[1].substring(0, len)) / 10000.0;
                                y = Double.parseDouble(arr[1].substring(len, len * 2)) / 10000.0;
                                z = Double.parseDouble(arr[1].substring(len * 2, len * 3)) / 10000.0;

                                coordinate = new Coordinate(x, y, z);

                            }
                        }
                    }

                }

                // 只有解析出坐标时才回调
                if (coordinate != null) {
                    setTarget(coordinate);
                }

            } catch (NumberFormatException e) {
                // A malformed number is reported as a TsException with message 308, handed to
                // setTarget in place of a Coordinate.
                e.printStackTrace();
                setTarget(new TsException(BradeLioStringConstants.bradeLioString(308), sentence.getText()));
            } catch (Exception e) {
                // Any other failure, such as a substring range past the end of the payload, is
                // reported with message 317.
                e.printStackTrace();
                setTarget(new TsException(BradeLioStringConstants.bradeLioString(317), sentence.getText()));
            }

            // State 14 is set whether parsing succeeded, failed or found nothing, so later data
            // lines are not parsed again for this request.
            state = 14;

        } else if (state == 7) {

            // State 7 accepts prefixes 334 and 333 plus 328, which state 5 also accepts. Other
            // lines are ignored and the state stays 7.
            if (!sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(334)) &&
                    !sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(333)) &&
                    !sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(328))
            ) {
                return;
            }

            double distance = 0.0;
            double ha = 0.0;
            double va = 0.0;
            try {

                if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(334))) {
                    // After the 318 to 327 rewrite, the line is split on 305. arr[1] is the
                    // distance and arr[2] holds the two angles separated by 309. Fewer than three
                    // parts throws ArrayIndexOutOfBoundsException, which is reported with message
                    // 317.
                    String[] arr = sentence.getText().replaceAll(BradeLioStringConstants.bradeLioString(318), BradeLioStringConstants.bradeLioString(327)).split(BradeLioStringConstants.bradeLioString(305), -2);
                    // The distance scale depends on the text length: 12345678 divides by 1000 to
                    // 12345.678, while the 10-character 0123456789 divides by 10000 to 12345.6789.
                    // Math.abs drops any sign.
                    distance = Math.abs(Double.parseDouble(arr[1]) / ((arr[1].length() > 9) ? 10000.0 : 1000.0));
                    String[] anglesArr = arr[2].split(BradeLioStringConstants.bradeLioString(309), -2);
                    // For this prefix the angles are divided by 10000 before roundTripDms; the
                    // other two prefixes divide by 100000.
                    ha = CoordinateUtils.roundTripDms(Double.parseDouble(anglesArr[0]) / 10000);
                    va = CoordinateUtils.roundTripDms(Double.parseDouble(anglesArr[1]) / 10000);
                    // The counterclockwise flag in the TsConfig singleton is overwritten on every
                    // parsed line. It is set when the angle part contains constant 327, and
                    // because matches of 318 were rewritten to 327 first, those count too.
                    TsConfig.getInstance().setCounterclockwise(arr[2].contains(BradeLioStringConstants.bradeLioString(327)));
                } else if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(333))) {
                    // Prefix 333 splits on 304 and uses a fixed distance scale of 10000 and an
                    // angle scale of 100000. For example, angle text 1234567 becomes 12.34567
                    // before roundTripDms.
                    String[] arr = sentence.getText().replaceAll(BradeLioStringConstants.bradeLioString(318), BradeLioStringConstants.bradeLioString(327)).split(BradeLioStringConstants.bradeLioString(304), -2);
                    distance = Math.abs(Double.parseDouble(arr[1]) / 10000.0);
                    String[] anglesArr = arr[2].split(BradeLioStringConstants.bradeLioString(309), -2);
                    ha = CoordinateUtils.roundTripDms(Double.parseDouble(anglesArr[0]) / 100000);
                    va = CoordinateUtils.roundTripDms(Double.parseDouble(anglesArr[1]) / 100000);
                    TsConfig.getInstance().setCounterclockwise(arr[2].contains(BradeLioStringConstants.bradeLioString(327)));
                } else if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(328))) {
                    // Prefix 328 splits on 301 and scales exactly like prefix 333.
                    String[] arr = sentence.getText().replaceAll(BradeLioStringConstants.bradeLioString(318), BradeLioStringConstants.bradeLioString(327)).split(BradeLioStringConstants.bradeLioString(301), -2);
                    distance = Math.abs(Double.parseDouble(arr[1]) / 10000.0);
                    String[] anglesArr = arr[2].split(BradeLioStringConstants.bradeLioString(309), -2);
                    ha = CoordinateUtils.roundTripDms(Double.parseDouble(anglesArr[0]) / 100000);
                    va = CoordinateUtils.roundTripDms(Double.parseDouble(anglesArr[1]) / 100000);
                    TsConfig.getInstance().setCounterclockwise(arr[2].contains(BradeLioStringConstants.bradeLioString(327)));
                }

                // This call is reached only when every parse above succeeded, so no partly parsed
                // set of values is reported.
                setSdHaVa(distance, va, ha);

            } catch (NumberFormatException e) {
                // Parse failures go to the exception overload of setSdHaVa instead, with message
                // 308 for bad numbers and 317 for anything else.
                e.printStackTrace();
                setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(308), sentence.getText()));
            } catch (Exception e) {
                e.printStackTrace();
                setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(317), sentence.getText()));
            }

            // As in state 5, the state moves to 14 on both success and failure.
            state = 14;

        } else if (state == 10) {
            // Parsing in state 10 matches state 7 line for line; only the reporting method
            // differs.
            if (!sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(334)) &&
                    !sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(333)) &&
                    !sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(328))
            ) {
                return;
            }

            double distance = 0.0;
            double ha = 0.0;
            double va = 0.0;
            try {

                if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(334))) {
                    String[] arr = sentence.getText().replaceAll(BradeLioStringConstants.bradeLioString(318), BradeLioStringConstants.bradeLioString(327)).split(BradeLioStringConstants.bradeLioString(305), -2);
                    distance = Math.abs(Double.parseDouble(arr[1]) / ((arr[1].length() > 9) ? 10000.0 : 1000.0));
                    String[] anglesArr = arr[2].split(BradeLioStringConstants.bradeLioString(309), -2);
                    ha = CoordinateUtils.roundTripDms(Double.parseDouble(anglesArr[0]) / 10000);
                    va = CoordinateUtils.roundTripDms(Double.parseDouble(anglesArr[1]) / 10000);
                    TsConfig.getInstance().setCounterclockwise(arr[2].contains(BradeLioStringConstants.bradeLioString(327)));
                } else if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(333))) {
                    String[] arr = sentence.getText().replaceAll(BradeLioStringConstants.bradeLioString(318), BradeLioStringConstants.bradeLioString(327)).split(BradeLioStringConstants.bradeLioString(304), -2);
                    distance = Math.abs(Double.parseDouble(arr[1]) / 10000.0);
                    String[] anglesArr = arr[2].split(BradeLioStringConstants.bradeLioString(309), -2);
                    ha = CoordinateUtils.roundTripDms(Double.parseDouble(anglesArr[0]) / 100000);
                    va = CoordinateUtils.roundTripDms(Double.parseDouble(anglesArr[1]) / 100000);
                    TsConfig.getInstance().setCounterclockwise(arr[2].contains(BradeLioStringConstants.bradeLioString(327)));
                } else if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(328))) {
                    String[] arr = sentence.getText().replaceAll(BradeLioStringConstants.bradeLioString(318), BradeLioStringConstants.bradeLioString(327)).split(BradeLioStringConstants.bradeLioString(301), -2);
                    distance = Math.abs(Double.parseDouble(arr[1]) / 10000.0);
                    String[] anglesArr = arr[2].split(BradeLioStringConstants.bradeLioString(309), -2);
                    ha = CoordinateUtils.roundTripDms(Double.parseDouble(anglesArr[0]) / 100000);
                    va = CoordinateUtils.roundTripDms(Double.parseDouble(anglesArr[1]) / 100000);
                    TsConfig.getInstance().setCounterclockwise(arr[2].contains(BradeLioStringConstants.bradeLioString(327)));
                }

                // setSdHaVaOnly is what separates a requestMeasDist result from a requestMeasCoord
                // result that arrives in the same line format.
                setSdHaVaOnly(distance, va, ha);

            } catch (NumberFormatException e) {
                e.printStackTrace();
                setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(308), sentence.getText()));
            } catch (Exception e) {
                e.printStackTrace();
                setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(317), sentence.getText()));
            }

            state = 14;

        } else if (state == 14) {

            // Once a result has been reported, each further line with any of the five data
            // prefixes makes the class send command 316. The state stays 14 until a new request,
            // so this repeats for every such line.
            if (sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(330)) ||
                    sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(329)) ||
                    sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(328)) ||
                    sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(334)) ||
                    sentence.getText().startsWith(BradeLioStringConstants.bradeLioString(333))
            ) {
                sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(316)));
            }
        }
    }

    /**
     * Coordinate commands 324 or 323 are sent only when TsConfig's ralleMex type is 0 and
     * isSupportCoordinate is set. Otherwise distance/angle command 322 or 321 is sent and the
     * result comes back through setSdHaVa. isDistPrecise picks the first constant of each pair.
     */
    @Override
    public final void requestMeasCoord() {

        if (TsConfig.getInstance().getRalleMexType() == 0 && isSupportCoordinate) {
            if (isDistPrecise) {
                if (isAck) {
                    // 有应答模式
                    sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(324)));
                    // In reply mode only the request goes out; processSentence sends command 331
                    // after the line from constant 306 arrives in state 1.
                    this.state = 1;
                } else {
                    // 无应答模式
                    this.state = 5;
                    // Without a reply step, the state is set before the write. The request and
                    // command 331 are concatenated so both frames go out in one sendString2BT
                    // call.
                    sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(324)) + buildCommand(BradeLioStringConstants.bradeLioString(331)));
                }
            } else {
                if (isAck) {
                    // 有应答模式
                    sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(323)));
                    this.state = 1;
                } else {
                    // 无应答模式
                    this.state = 5;
                    sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(323)) + buildCommand(BradeLioStringConstants.bradeLioString(331)));
                }
            }
        } else {
            if (isDistPrecise) {
                if (isAck) {
                    // 有应答模式
                    sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(322)));
                    // State 3 sends the handshake on to state 7, the distance/angle parser.
                    this.state = 3;
                } else {
                    // 无应答模式
                    this.state = 7;
                    sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(322)) + buildCommand(BradeLioStringConstants.bradeLioString(331)));
                }
            } else {
                if (isAck) {
                    // 有应答模式
                    sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(321)));
                    this.state = 3;
                } else {
                    // 无应答模式
                    this.state = 7;
                    sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(321)) + buildCommand(BradeLioStringConstants.bradeLioString(331)));
                }
            }
        }
    }

    /**
     * Prism type and both prism heights are ignored; this request is identical to the no-argument
     * version.
     */
    @Override
    public final void requestMeasCoord(PrismTypeEnum prismType, String strPrismHeight, double prismHeight) {
        requestMeasCoord();
    }

    /**
     * Always sends command 322, regardless of isDistPrecise or TsConfig. States 4 and 10 send the
     * reply on to setSdHaVaOnly.
     */
    @Override
    public final void requestMeasDist() {
        if (isAck) {
            sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(322)));
            this.state = 4;
        } else {
            this.state = 10;
            sendString2BT(buildCommand(BradeLioStringConstants.bradeLioString(322)) + buildCommand(BradeLioStringConstants.bradeLioString(331)));
        }
    }

    /**
     * The prism arguments are ignored.
     */
    @Override
    public final void requestMeasDistExact(PrismTypeEnum prismType, String strPrismHeight, double prismHeight) {
        requestMeasDist();
    }

    /**
     * Nothing is sent here, consistent with isSupportPowerOff being false from the constructor.
     */
    @Override
    public final void powerOff() {
    }

    /**
     * Nothing is sent to the instrument. A TsRalleMexDoneEvent is posted on the default EventBus
     * at once, so subscribers see the operation finish immediately.
     */
    @Override
    public final void ralleMex() {
        EventBus.getDefault().post(new TsRalleMexDoneEvent());
    }

    @Override
    public final void test() {
        // A test is a full coordinate request, so it changes state and writes commands just as
        // requestMeasCoord does.
        requestMeasCoord();
    }


    /**
     * The motor flag, station coordinate, instrument height and prism arguments are all ignored;
     * this is a plain coordinate request.
     */
    @Override
    public final void requestMotorMeasCoord(boolean isFirst, Coordinate coordinate, double ih, PrismTypeEnum prismType, String strPrismHeight, double prismHeight) {
        requestMeasCoord();
    }

    /**
     * This and the following toggle, query and change operations are final and empty: they send
     * nothing, leave the state unchanged and cannot be overridden by a subclass.
     */
    @Override
    public final void requestAtrOn(boolean isON) {

    }

    @Override
    public final void requestLdpOn(boolean isON) {

    }

    @Override
    public final void requestInclineOn(boolean isON) {

    }

    @Override
    public final void requestLaserOn(boolean isON) {

    }

    @Override
    public final void queryAngles() {

    }

    @Override
    public final void queryBattery() {

    }

    /**
     * 获取实时角度数据
     */
    @Override
    public final void requestAngles() {

    }

    @Override
    public final void requestChangeFace() {

    }

    @Override
    public final void requestChangeReflector(ReflectorTypeEnum newReflectorType) {

    }

    @Override
    public final void requestChangeEdmMode(MeasureModeEnum newMeasureMode) {

    }

    /**
     * The motorised distance request is a no-op here, unlike requestMotorMeasCoord, which does
     * start a measurement.
     */
    @Override
    public final void requestMotorMeasDist(boolean isFirst, boolean isNewStation, boolean isNewBackPoint, Coordinate backPointCoordinate, double backPointIh, double backPointPrismHeight, Coordinate sightPointCoordinate, double sightPointIh, int countOfTurn, PrismTypeEnum prismType, String strPrismHeight, double prismHeight) {

    }

    @Override
    public final void requestChangeAllEdm(ReflectorTypeEnum newReflectorType, MeasureModeEnum newMeasureMode, PrismTypeEnum prismType, double prismHeight, double newStationTemp) {

    }

    @Override
    public final void requestChangePrism(PrismTypeEnum newReflectorType) {

    }

    @Override
    public final void requestChangePrismConstant(double percentHeight) {

    }

    /**
     * zeroHa sends no command and changes no state.
     */
    @Override
    public final void zeroHa() {

    }

    @Override
    public final void requestChangHr() {

    }
}
