/*
 * Drives a motorised total station over Bluetooth through a numbered state machine held in
 * `state`. Each request method sends a command and sets the state that the matching reply is
 * handled in. `requestMotorMeasCoord` starts at 100 and passes through 102 and 103, ending with a
 * coordinate or a `TsException` passed to `setTarget`. `requestMotorMeasDist` starts at 104 and
 * either posts `TsPositioningDoneEvent` or passes through 106, 105 and 107, ending with slope
 * distance and angles or an exception passed to `setSdHaVaOnly`. Every command is framed as body,
 * then `checksum(body)`, then the `bradeLioString(387)` terminator.
 */
package app.sysanex;

import static cn.fenralio.surveyor.constants.BradeLioStringConstants.bradeLioString;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.event.TsPositioningDoneEvent;

import org.greenrobot.eventbus.EventBus;

import sentence.ReceivedSentence;

import app.codec2.CoordinateUtils;

import text.TextBuilder;

public abstract class BradeLioMeasurer extends BaseBradeLio {

    /**
     * Set by every requestMotorMeasDist call and read in state 104. True goes on to state 106;
     * false posts TsPositioningDoneEvent and returns state to 0.
     */
    public boolean measureDistance = true;

    /**
     * Passes true to the base constructor and marks the driver as supporting motor control.
     */
    public BradeLioMeasurer() {
        super(true);
        isSupportMotor = true;
    }

    /**
     * 处理仪器的指令
     */
    @Override
    public final void processSentence(ReceivedSentence sentence) {
        // The base class handles every sentence first. After that, at most one branch below runs,
        // chosen by the current `state` and the sentence's prefix or suffix.
        super.processSentence(sentence);
        // State 100 is set by `requestMotorMeasCoord` once the aim command is sent. A reply ending
        // with `bradeLioString(390)` sends the next command and moves to 102.
        if (state == 100 && sentence.getText().endsWith(bradeLioString(390))) {
            updateStatus(bradeLioString(366));
            sendString2BT(bradeLioString(370));
            state = 102;
            updateStatus(bradeLioString(352));
        } else if (state == 102 && sentence.getText().startsWith(bradeLioString(395))) {
            updateStatus(bradeLioString(366));
            // The negative limit keeps trailing empty fields, so the length counts them too.
            String[] strings = sentence.getText().split(bradeLioString(384), -2);
            // With fewer than two fields there is no second field to check. The error goes to
            // `setTarget`, and this branch leaves `state` at 102.
            if (strings.length < 2) {
                updateStatus(bradeLioString(359) + sentence.getText());
                TsException exception = new TsException(bradeLioString(358) + sentence.getText());
                setTarget(exception);
                return;
            }
            if (!bradeLioString(394).equals(strings[1])) {
                updateStatus(bradeLioString(347) + sentence.getText());
                TsException exception = new TsException(bradeLioString(346) + sentence.getText());
                setTarget(exception);
                ToastUtils.showShort(bradeLioString(351));
                return;
            }
            sendString2BT(bradeLioString(365));
            state = 103;
            updateStatus(bradeLioString(364));
        } else if (state == 103 && sentence.getText().startsWith(bradeLioString(389))) {
            // The follow-up string is sent and `state` returns to 0 before parsing, so the
            // sequence ends whether the parse succeeds or fails.
            sendString2BT(bradeLioString(345));
            state = 0;
            String[] strings = sentence.getText().split(bradeLioString(396), -2);
            // At least seven fields are needed because indices 4, 5 and 6 are read below.
            if (strings.length < 7) {
                updateStatus(bradeLioString(369) + sentence.getText());
                TsException exception = new TsException(bradeLioString(383), sentence.getText());
                setTarget(exception);
            } else {
                if (sentence.getText().contains(bradeLioString(382))
                        || sentence.getText().contains(bradeLioString(380))) {
                    updateStatus(bradeLioString(336) + sentence.getText());
                    TsException exception = new TsException(bradeLioString(340));
                    setTarget(exception);
                    return;
                }
                try {
                    double station0x = Double.parseDouble(strings[4]);
                    double station0y = Double.parseDouble(strings[5]);
                    // A z field that trims to `bradeLioString(398)` is parsed as "0", so the
                    // target gets z = 0 instead of a parse failure.
                    double station0z = Double.parseDouble(strings[6].trim().equals(bradeLioString(398))?"0":strings[6]);
                    setTarget(new Coordinate(station0x, station0y, station0z));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    TsException exception = new TsException(bradeLioString(357), sentence.getText());
                    setTarget(exception);
                } catch (Exception e) {
                    e.printStackTrace();
                    TsException exception = new TsException(bradeLioString(381), sentence.getText());
                    setTarget(exception);
                }
            }
        } else if (state == 104 && sentence.getText().endsWith(bradeLioString(390))) {
            updateStatus(bradeLioString(356));
            // `measureDistance` holds the flag from the most recent `requestMotorMeasDist` call.
            if (measureDistance) {
                sendString2BT(bradeLioString(370));
                state = 106;
                updateStatus(bradeLioString(363));
            } else {
                state = 0;
                EventBus.getDefault().post(new TsPositioningDoneEvent());
            }
        } else if (state == 106 && sentence.getText().startsWith(bradeLioString(395))) {
            // Same split and checks as state 102, but here failures are reported through
            // `setSdHaVaOnly`.
            String[] strings = sentence.getText().split(bradeLioString(384), -2);
            if (strings.length < 2) {
                updateStatus(bradeLioString(359) + sentence.getText());
                TsException exception = new TsException(bradeLioString(358) + sentence.getText());
                setSdHaVaOnly(exception);
                return;
            }
            if (!bradeLioString(392).equals(strings[1])) {
                updateStatus(bradeLioString(349) + sentence.getText());
                TsException exception = new TsException(bradeLioString(348) + sentence.getText());
                setSdHaVaOnly(exception);
                ToastUtils.showShort(bradeLioString(355));
                return;
            }
            String str = bradeLioString(344);
            String requestString = getMeasDistRequestString(str);
            sendString2BT(requestString);
            state = 105;
            updateStatus(bradeLioString(362));
        } else if (state == 105 && sentence.getText().endsWith(bradeLioString(390))) {
            // State 105 is reached after the distance request built by `getMeasDistRequestString`.
            // The next command is sent and the following reply is handled in 107.
            sendString2BT(bradeLioString(343));
            state = 107;
            updateStatus(bradeLioString(379));
        } else if (state == 107) {
            sendString2BT(bradeLioString(345));
            state = 0;
            // An exact match with `nakString` is checked before the substring tests and uses
            // exception code 1.
            if (sentence.getText().equals(nakString)) {
                TsException exception = new TsException(bradeLioString(378), 1);
                setSdHaVaOnly(exception);
            } else if (sentence.getText().contains(bradeLioString(377))
                    || sentence.getText().contains(bradeLioString(382))
                    || sentence.getText().contains(bradeLioString(376))
                    || sentence.getText().contains(bradeLioString(375))) {
                TsException exception = new TsException(bradeLioString(339), sentence.getText());
                setSdHaVaOnly(exception);
            } else if (sentence.getText().contains(bradeLioString(380))) {
                TsException exception = new TsException(bradeLioString(374), sentence.getText());
                setSdHaVaOnly(exception);
            } else if (sentence.getText().contains(bradeLioString(373))) {
                TsException exception = new TsException(bradeLioString(367), sentence.getText());
                setSdHaVaOnly(exception);
            } else {
                try {
                    // `replaceAll` treats `bradeLioString(393)` as a regular expression, and every
                    // match is replaced before the fixed-width fields are cut.
                    String sentenceText = sentence.getText().replaceAll(bradeLioString(393), bradeLioString(398));
                    // Three 7-character fields need at least 21 characters: distance at 0–6,
                    // vertical angle at 7–13, horizontal angle at 14–20.
                    if (sentenceText.length() >= 21) {
                        // Example: the substring "1234560" parses to 1234560, which divided by
                        // 10000 gives 123.456. That value is then passed through `roundTripDms`.
                        double angleH = CoordinateUtils.roundTripDms(Double.parseDouble(sentenceText.substring(14, 21)) / 10000d);

                        double angleV = CoordinateUtils.roundTripDms(Double.parseDouble(sentenceText.substring(7, 14)) / 10000d);

                        // Example: "0012345" parses to 12345, and dividing by 1000 gives 12.345.
                        double slopeDistanceRaw = Double.parseDouble(sentenceText.substring(0, 7)) / 1000d;

                        setSdHaVaOnly(slopeDistanceRaw, angleH, angleV);
                    } else {
                        TsException exception = new TsException(bradeLioString(342), sentence.getText());
                        setSdHaVaOnly(exception);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    TsException exception = new TsException(bradeLioString(341), sentence.getText());
                    setSdHaVaOnly(exception);
                } catch (Exception e) {
                    e.printStackTrace();
                    TsException exception = new TsException(bradeLioString(372), sentence.getText());
                    setSdHaVaOnly(exception);
                }
            }
        }
    }

    /**
     * Frames a distance-measure tag as tag + `checksum(tag)` + terminator, the same framing the
     * other commands build inline.
     */
    private String getMeasDistRequestString(String measTag) {
        return TextBuilder.wrap(measTag)
                .append(checksum(measTag))
                .append(bradeLioString(387))
                .toString();
    }


    /**
     * Sends nothing and changes no state.
     */
    @Override
    public final void queryBattery() {

    }

    /**
     * Sends nothing and changes no state.
     */
    @Override
    public final void queryAngles() {

    }

    @Override
    public final void test() {
        // Runs the base class's `requestMeasCoord`.
        requestMeasCoord();
    }

    /**
     * Sends a framed command but leaves `state` unchanged, so any reply is handled by whatever
     * state is current.
     */
    @Override
    public final void requestChangeFace() {
        String str = bradeLioString(371);
        String s = TextBuilder.wrap(str)
                .append(checksum(str))
                .append(bradeLioString(387))
                .toString();
        sendString2BT(s);
    }

    @Override
    public final void requestMotorMeasCoord(boolean leftSide, Coordinate station0, double prismHeight, PrismTypeEnum prismTypeDetermined, String nowPrismName, double sdValue) {
        // The preset target is `station0` raised by the prism height. It is stored for the azimuth
        // and zenith calculations below.
        setPresetTarget(new Coordinate(station0.getX(), station0.getY(), station0.getZ() + prismHeight));
        // The instrument position is the configured station with z raised by the instrument height
        // from `TsConfig`.
        Coordinate station = new Coordinate(TsConfig.getInstance().getStation().getX(), TsConfig.getInstance().getStation().getY(), TsConfig.getInstance().getStation().getZ() + TsConfig.getInstance().getHi());
        // The azimuth uses the station without its height, while the zenith angle below uses the
        // height-adjusted station.
        double station0ha = CoordinateUtils.azimuth(TsConfig.getInstance().getStation(), getPresetTarget());
        double station0va = CoordinateUtils.zenithAngle(station, getPresetTarget());
        double roundedH = CoordinateUtils.encodeDms(station0ha);
        double roundedV = CoordinateUtils.encodeDms(station0va);
        // The angle is scaled by 10000, truncated by the int cast, and padded to 7 characters. For
        // example, 123.4567 becomes 1234567.
        String haStr = CoordinateUtils.formatPadded((int) (roundedH * 10000), 0, 7).replace(bradeLioString(397), bradeLioString(398));
        String vaStr = CoordinateUtils.formatPadded((int) (roundedV * 10000), 0, 7).replace(bradeLioString(397), bradeLioString(398));
        String command = bradeLioString(386) + haStr + bradeLioString(391) + vaStr + bradeLioString(396);
        String text = TextBuilder.wrap(command)
                .append(checksum(command))
                .append(bradeLioString(387))
                .toString();
        sendString2BT(text);
        // `state` is set after sending, so the reply is handled by the state-100 branch of
        // `processSentence`.
        state = 100;
        updateStatus(bradeLioString(385));
    }

    @Override
    public final void requestMotorMeasDist(boolean leftSide, boolean measureDistance, boolean needTrack, Coordinate station0, double ihd, double hz0, Coordinate targetC, double prismHeight, int prismStatus, PrismTypeEnum prismTypeDetermined, String nowPrismName, double sdValue) {
        // Stored for state 104, which decides from it whether a distance is measured.
        this.measureDistance = measureDistance;

        // `hz0` is added as an offset to the computed azimuth.
        double station0ha = CoordinateUtils.azimuth(station0, targetC) + hz0;
        double station0va = CoordinateUtils.zenithAngle(station0, targetC);
        // For the other face the vertical angle becomes 2π − va and the horizontal angle gains π.
        // For example, ha = 1.0 becomes about 4.1416.
        if (!leftSide) {
            //正镜照准换为倒镜照准
            station0va = Math.PI * 2 - station0va;
            station0ha += Math.PI;
        }
        //角度归一化到 [0, 2π)
        while (station0va < 0)
            station0va += Math.PI * 2;
        while (station0va >= Math.PI * 2)
            station0va -= Math.PI * 2;
        while (station0ha < 0)
            station0ha += Math.PI * 2;
        // For example, ha = 7.0 is reduced once, by 2π, to about 0.7168.
        while (station0ha >= Math.PI * 2)
            station0ha -= Math.PI * 2;
        double roundedH = CoordinateUtils.encodeDms(station0ha);
        double roundedV = CoordinateUtils.encodeDms(station0va);
        String haStr = CoordinateUtils.formatPadded((int) (roundedH * 10000), 0, 7).replace(bradeLioString(397), bradeLioString(398));
        String vaStr = CoordinateUtils.formatPadded((int) (roundedV * 10000), 0, 7).replace(bradeLioString(397), bradeLioString(398));
        String command = bradeLioString(386) + haStr + bradeLioString(391) + vaStr + bradeLioString(396);
        String text = TextBuilder.wrap(command)
                .append(checksum(command))
                .append(bradeLioString(387))
                .toString();
        sendString2BT(text);
        // `processSentence` waits in state 104 for the reply to this aim command.
        state = 104;
        updateStatus(bradeLioString(385));
    }

}
