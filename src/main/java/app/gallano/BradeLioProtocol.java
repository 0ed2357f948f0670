/*
 * Drives the instrument as a state machine: each request method sends one command string through
 * sendString2BT and sets state, and processSentence reads the next reply according to that state.
 * Some exchanges chain inside processSentence without further calls: init reads station
 * coordinates, then Hi, then Hr (21 → 22 → 23), and ralleMex runs 32 → 35. Parsed results go to
 * setTarget, to setSdHaVaOnly, or to the shared TsConfig singleton, which is saved after each
 * change. A reply that does not match what the current state expects usually leaves state
 * unchanged, so the machine waits for the next reply.
 */
package app.gallano;

import static cn.fenralio.surveyor.constants.BradeLioStringConstants.bradeLioString;

import com.blankj.utilcode.util.ToastUtils;

import app.codec2.CoordinateUtils;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.event.TsHrChangedEvent;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;
import com.solravo.bradelio.util.TsUtil;

import messages.ToastMessages;
import sentence.ReceivedSentence;

import org.greenrobot.eventbus.EventBus;

/**
 * 实现状态机
 */
public abstract class BradeLioProtocol extends BradeLio {

    /**
     * Does nothing: no command is sent and state is kept as it is.
     */
    @Override
    public final void powerOff() {
    }

    @Override
    public final void init() {
        // 回复的测站坐标在 processSentence 的状态 21 中处理
        sendString2BT(bradeLioString(730));
        // State 21 makes the next reply be read as three coordinate fields. On success the chain
        // moves on to 22 and 23 by itself.
        state = 21;
    }

    /**
     * 测距测角
     */
    @Override
    public final void requestMeasDist() {

        sendString2BT(bradeLioString(738));
        // State 10 makes processSentence read the reply as distance, Ha and Va and report them
        // through setSdHaVaOnly.
        state = 10;
    }

    /**
     * 精测距
     */
    @Override
    public final void requestMeasDistExact(PrismTypeEnum reflectorType, String prismName, double prismHeight) {
        // The prism type, name and height are not used; the same command as requestMeasDist is
        // sent.
        requestMeasDist();
    }

    /**
     * 测量坐标
     */
    @Override
    public final void requestMeasCoord(PrismTypeEnum prismType, String prismName, double prismHeight) {
        requestMeasCoord();
    }

    @Override
    public final void requestMeasCoord() {
        sendString2BT(bradeLioString(733));
        // State 5 routes the reply to setTarget, either as a Coordinate or as a TsException.
        state = 5;
    }

    @Override
    public final void requestAngles() {
    }

    @Override
    public final void requestMotorMeasDist(boolean lockAngle, boolean searchTarget, boolean autoLock, Coordinate targetCoord, double targetCoordRange, double increment, Coordinate careRadius, double targetHa, int healInterval, PrismTypeEnum prismType, String prismName, double prismOffset) {
    }

    @Override
    public final void requestMotorMeasCoord(boolean searchTarget, Coordinate targetCoord, double targetCoordRange, PrismTypeEnum prismType, String prismName, double prismOffset) {
        // All arguments are ignored, and the call behaves like requestMeasCoord().
        requestMeasCoord();
    }

    @Override
    public final void test() {
        requestMeasCoord();
    }

    @Override
    public final void ralleMex() {
        // 发送测站坐标（Y、X、Z），回复在状态 32 中处理
        String y = CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationY(), 4);
        String x = CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationX(), 4);
        String z = CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationZ(), 4);
        // The fields go out as Y, X, Z, the same order in which case 21 reads them back.
        sendString2BT(bradeLioString(734) + y + bradeLioString(753) + x + bradeLioString(753) + z + bradeLioString(748));
        // This starts the chain 32 → 33 → 34 → 35. It sends Hi, queries angles, sends the
        // corrected Ha, and posts TsRalleMexDoneEvent on the last acknowledgement.
        state = 32;
    }

    @Override
    public final void zeroHa() {
    }

    @Override
    public final void queryAngles() {
    }

    @Override
    public final void queryBattery() {

    }

    @Override
    public final void requestAtrOn(boolean atrOn) {
    }

    @Override
    public final void requestLaserOn(boolean laserOn) {
    }

    @Override
    public final void requestLdpOn(boolean ldpOn) {
    }

    @Override
    public final void requestChangHr() {
        sendString2BT(String.format(bradeLioString(732), CoordinateUtils.formatDecimal(TsConfig.getInstance().getHr(), 4)));
        // State 39 waits for the acknowledgement and then moves to 42. State 42 has no case, so
        // later replies are ignored until another request is made.
        state = 39;
    }

    @Override
    public final void requestInclineOn(boolean inclineOn) {

        if (inclineOn) {
            sendString2BT(bradeLioString(726));
            // States 49 and 50 record which value to store in TsConfig when the acknowledgement
            // arrives.
            state = 49;
        } else {
            sendString2BT(bradeLioString(725));
            state = 50;
        }
    }

    @Override
    public final void requestChangeFace() {
    }

    @Override
    public final void requestChangePrism(PrismTypeEnum prismType) {
    }

    @Override
    public final void requestChangeAllEdm(ReflectorTypeEnum reflectorType, MeasureModeEnum runMode, PrismTypeEnum prismType, double prismHeight, double prismMiniProject) {
    }

    @Override
    public final void requestChangePrismConstant(double prismConstant) {
    }

    @Override
    public final void requestChangeReflector(ReflectorTypeEnum prismType) {
    }

    @Override
    public final void requestChangeEdmMode(MeasureModeEnum edmMode) {
    }

    @Override
    public final void processSentence(ReceivedSentence sentence) {

        // These checks run before the switch in every state and return without touching state, so
        // a pending request keeps waiting for its real reply.
        if (sentence.getContent().equals(bradeLioString(745))) {
            ToastUtils.showShort(ToastMessages.replyMessage745());
            return;
        }
        if (sentence.getContent().equals(bradeLioString(744))) {
            ToastUtils.showShort(ToastMessages.replyMessage744());
            return;
        }
        if (sentence.getContent().startsWith(bradeLioString(751))) {
            ToastUtils.showShort(bradeLioString(749) + sentence.getContent());
            return;
        }

        TsException e;

        switch (state) {
            case 5: {
                // A negative limit keeps trailing empty fields. A reply that ends in the separator
                // therefore still passes the length check, and its empty last part fails
                // parseDouble, which gives the 743 exception rather than the 737 one.
                String[] parts = sentence.getContent().split(bradeLioString(753), -2);
                if (parts.length < 3) {
                    e = new TsException(bradeLioString(737), sentence.getContent());

                    break;
                }
                try {
                    // The first field is Y and the second is X, so they are swapped into
                    // Coordinate(x, y, z). Any fields after the third are ignored.
                    double x = Double.parseDouble(parts[1]);
                    double y = Double.parseDouble(parts[0]);
                    double z = Double.parseDouble(parts[2]);
                    setTarget(new Coordinate(x, y, z));
                    return;
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                    e = new TsException(bradeLioString(743), sentence.getContent());

                    break;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    e = new TsException(bradeLioString(747), sentence.getContent());

                    break;
                }
            }
            case 10: {
                String[] parts = sentence.getContent().split(bradeLioString(753), -2);
                if (parts.length < 3) {
                    setSdHaVaOnly(new TsException(bradeLioString(737), sentence.getContent()));

                    return;
                }
                try {
                    // Both angles are scaled by 0.9 before conversion: a reading of 100 becomes 90
                    // degrees, which is π/2 radians. The distance in parts[0] is passed on
                    // unscaled.
                    double ha = Math.toRadians(Double.parseDouble(parts[1]) * 0.9);
                    double va = Math.toRadians(Double.parseDouble(parts[2]) * 0.9);
                    setSdHaVaOnly(Double.parseDouble(parts[0]), ha, va);
                    return;
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                    // Parse failures here go to setSdHaVaOnly, as does a reply with too few
                    // fields.
                    setSdHaVaOnly(new TsException(bradeLioString(746), sentence.getContent()));
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    setSdHaVaOnly(new TsException(bradeLioString(747), sentence.getContent()));
                    return;
                }
            }
            case 49:
                // Only the exact acknowledgement stores the setting, and state is not changed
                // afterwards.
                if (bradeLioString(752).equals(sentence.getContent())) {
                    TsConfig.getInstance().setInclineOn(true);
                    TsConfig.getInstance().save();
                }
                return;
            case 50:
                if (bradeLioString(752).equals(sentence.getContent())) {
                    TsConfig.getInstance().setInclineOn(false);
                    TsConfig.getInstance().save();
                }
                return;
            // Each step of this chain advances only on the exact acknowledgement. Any other reply
            // leaves state as it is, so the chain waits until a matching reply arrives.
            case 32:
                // 设置deviceHi
                if (bradeLioString(752).equals(sentence.getContent())) {
                    sendString2BT(String.format(bradeLioString(727), CoordinateUtils.formatDecimal(TsConfig.getInstance().getHi(), 4)));
                    state = 33;
                }
                return;
            case 33:
                if (bradeLioString(752).equals(sentence.getContent())) {
                    sendString2BT(bradeLioString(728));
                    state = 34;
                }
                return;
            case 34: {
                String[] parts = sentence.getContent().split(bradeLioString(753), -2);
                // Exactly two fields, Ha and V, are required. Otherwise the reply is dropped and
                // state stays at 34.
                if (parts.length != 2) {
                    return;
                }

                try {
                    double ha = CoordinateUtils.parseDms(parts[0]);
                    double v = CoordinateUtils.parseDms(parts[1]);
                    if (TsConfig.getInstance().isCounterclockwise()) {
                        ha = 2 * Math.PI - ha;
                    }
                    // 非天顶为零时
                    if (!TsConfig.getInstance().isVerTopZero()) {
                        v += Math.PI / 2;
                    }
                    // The code treats the parsed values as radians. When v exceeds π, Ha is turned
                    // by π.
                    if (v > Math.PI) {
                        ha += Math.PI;
                    }
                    // Example: a counterclockwise Ha of 1.0 becomes 5.2832. A v of 1.8 without
                    // zenith-zero becomes 3.3708, which is more than π, so Ha becomes 8.4248.
                    // Subtracting an angle difference of 0.5 gives 7.9248, and the loop below
                    // brings it to 1.6416.
                    ha = ha - TsConfig.getInstance().getAngleDifference();
                    // The two loops normalise Ha into [0, 2π) whatever the sign or size of the
                    // subtracted difference.
                    while (ha < 0) {
                        ha += 2 * Math.PI;
                    }
                    while (ha >= 2 * Math.PI) {
                        ha -= 2 * Math.PI;
                    }
                    // The Ha that is sent already includes the stored angle difference, which is
                    // why case 35 resets that difference to 0 once the device acknowledges.
                    sendString2BT(String.format(bradeLioString(731), CoordinateUtils.roundDecimal(ha, 6)));
                    state = 35;
                    return;
                } catch (NumberFormatException ex) {
                    // An unparsable angle leaves state at 34, so a later reply can still be read.
                    return;
                }
            }
            case 35:
                if (bradeLioString(752).equals(sentence.getContent())) {
                    TsConfig.getInstance().setAngleDifference(0);
                    TsConfig.getInstance().save();
                    EventBus.getDefault().post(new TsRalleMexDoneEvent());
                } else {
                    return;
                }
                return;
            case 39:
                if (bradeLioString(752).equals(sentence.getContent())) {
                    state = 42;
                    ToastUtils.showShort(ToastMessages.hrChangedMessage());
                }
                return;

            case 21:
                String[] parts = sentence.getContent().split(bradeLioString(753), -2);
                if (parts.length != 3) {
                    return;
                }

                try {
                    // A NumberFormatException from any field skips the save, the next command and
                    // the move to 22. The setters that ran before the failing parse stay applied
                    // to the in-memory TsConfig.
                    TsConfig.getInstance().setStationName(TsUtil.toFullWithoutSpace());
                    TsConfig.getInstance().setStationX(Double.parseDouble(parts[1]));
                    TsConfig.getInstance().setStationY(Double.parseDouble(parts[0]));
                    TsConfig.getInstance().setStationZ(Double.parseDouble(parts[2]));
                    // The angle difference is cleared each time a station is read.
                    TsConfig.getInstance().setAngleDifference(0);
                    TsConfig.getInstance().save();
                    sendString2BT(bradeLioString(729));
                    state = 22;
                } catch (NumberFormatException ex) {
                    // 无效回复忽略
                }
                return;
            case 22:
                // 设置Hi
                try {
                    // The whole reply must be a single number; any other text leaves state at 22.
                    TsConfig.getInstance().setHi(Double.parseDouble(sentence.getContent()));
                    TsConfig.getInstance().save();
                    sendString2BT(bradeLioString(735));
                    state = 23;
                } catch (NumberFormatException ex) {
                    // 无效回复忽略
                }
                return;
            case 23:
                // 设置Hr
                try {
                    TsConfig.getInstance().setHr(Double.parseDouble(sentence.getContent()));
                    TsConfig.getInstance().save();
                    // This is the last step of the init chain. State stays at 23, so a later
                    // numeric reply would update Hr again.
                    EventBus.getDefault().post(new TsHrChangedEvent());
                    ToastUtils.showShort(ToastMessages.hrReadMessage());
                } catch (NumberFormatException ex) {
                    // 无效回复忽略
                }
                return;
            default:
                return;
        }
        // This is reached only from case 5 failures.
        setTarget(e);
    }
}
