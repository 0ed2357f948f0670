/*
 * Drives the instrument by sending command strings through sendString2BT and reading replies in
 * processSentence. Replies that start with string 781 (angles) or 788 (battery) are handled first
 * and never change state. Every other reply goes to a switch on the inherited state field that the
 * last request set. Results leave through setSdHaVa, setSdHaVaOnly or setTarget, through TsConfig
 * setters followed by save, and through EventBus events. Requests must not overlap, because a new
 * request overwrites state and any reply still pending is then read against the new state.
 */
package app.gallano;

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
import com.solravo.bradelio.event.TsRalleMexDoneEvent;
import com.solravo.bradelio.event.TsUpdateBatteryEvent;
import com.solravo.bradelio.util.TsUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import app.codec2.CoordinateUtils;
import sentence.ReceivedSentence;
import messages.ToastMessages;

/**
 * Every request sends one command and sets state, and processSentence reads the next unprefixed
 * reply according to that state. init starts a chain through states 21 to 29 that loads the
 * instrument's settings into TsConfig. ralleMex starts a chain through states 32 to 35 that
 * writes the station and orients it. A reply that does not match what the current state expects
 * leaves state unchanged, so the chain waits for a later reply.
 */
public abstract class BradeLioSetupProtocol extends BradeLio {

    // EDM settings requested by requestChangeAllEdm, stored in TsConfig once the instrument acknowledges them
    public ReflectorTypeEnum reflectorType;
    public MeasureModeEnum edmMode;
    public PrismTypeEnum prismType;
    /**
     * The prismConstant value is later sent rounded to 4 decimals and reflectorHeight formatted to
     * 4 decimals, and both are copied into TsConfig only when state 38 is acknowledged.
     */
    public double prismConstant;
    public double reflectorHeight;

    {
        // The instance initializer runs for every instance of a subclass and turns on two
        // inherited flags. powerOff and requestChangeAllEdm below send real commands to match.
        isSupportPowerOff = true;
        isShowEdmSetting = true;
    }

    /**
     * Sends nothing here, because battery level arrives through replies with prefix 788 or through
     * states 28 and 62.
     */
    @Override
    public final void queryBattery() {
    }

    /**
     * Sends nothing here, because horizontal and vertical angles arrive unrequested through
     * replies with prefix 781.
     */
    @Override
    public final void queryAngles() {
    }

    /**
     * Sends string 777 and enters state 21. From there each step of the settings chain sends its
     * next query only after its own reply parses, so a malformed reply leaves the chain stuck at
     * that state until a later valid reply arrives.
     */
    @Override
    public final void init() {
        sendString2BT(bradeLioString(777));
        state = 21;
    }

    /**
     * Runs the same two-step measurement as requestMeasCoord, so the result comes through state 5
     * and setSdHaVa.
     */
    @Override
    public final void test() {
        requestMeasCoord();
    }

    /**
     * Sends string 776 without touching state, so any later reply is still read against the
     * previous request.
     */
    @Override
    public final void powerOff() {
        sendString2BT(bradeLioString(776));
    }

    /**
     * Sends nothing. In this class only requestChangeAllEdm sends EDM settings, and the
     * single-setting requests below are empty as well.
     */
    @Override
    public final void zeroHa() {
    }

    @Override
    public final void requestChangeEdmMode(MeasureModeEnum mode) {
    }

    @Override
    public final void requestChangeReflector(ReflectorTypeEnum reflectorType) {
    }

    @Override
    public final void requestChangePrism(PrismTypeEnum prismType) {
    }

    @Override
    public final void requestChangePrismConstant(double prismConstant) {
    }

    /**
     * Sends nothing for ATR. requestAngles below is also empty, since angles come through the 781
     * branch.
     */
    @Override
    public final void requestAtrOn(boolean on) {
    }

    @Override
    public final void requestAngles() {
    }

    /**
     * The branch order matters. A reply carrying prefix 781 or 788 is consumed before the state
     * switch, so it can never advance a chain, even while a chain is waiting.
     */
    @Override
    public final void processSentence(final ReceivedSentence sentence) {
        // split with a negative limit keeps trailing empty strings, so the count of exactly 6
        // includes empty trailing fields. Fields 2 and 3 become ha and va, and a reply that fails
        // to parse is dropped silently.
        if (sentence.getContent().startsWith(bradeLioString(781))) {
            String[] dataArray = sentence.getContent().split(bradeLioString(796), -2);
            if (dataArray.length == 6) {
                try {
                    final double ha = Double.parseDouble(dataArray[2]);
                    final double va = Double.parseDouble(dataArray[3]);
                    updateHaVa(ha, va);
                } catch (NumberFormatException ignore) {
                }
            }
        } else if (sentence.getContent().startsWith(bradeLioString(788))) {
            try {
                // replaceAll treats string 788 as a regular expression and replaces every match
                // with string 800. The remaining text is parsed as an integer, and the battery
                // event is posted only if that parse succeeds.
                BradeLio.getInstance().setPowerLevel(Integer.parseInt(
                        sentence.getContent().replaceAll(bradeLioString(788), bradeLioString(800))));
                EventBus.getDefault().post(new TsUpdateBatteryEvent());
            } catch (NumberFormatException ignore) {
            }
        } else {
            // Every unprefixed reply is logged before the switch, including replies that the
            // current state ignores.
            Log.d(bradeLioString(786), sentence.getContent());
            String[] dataArray;
            // the reply is interpreted according to the request last sent to the instrument
            switch (state) {
                // States 1 and 3 strip string 783 from the reply and read the remainder as a
                // result code. Codes 0, 1283 and 1284 send the same follow-up command 775 and move
                // on to 5 (coordinate measurement) or 10 (distance only). Any other code reports a
                // TsException through setTarget and leaves state unchanged. For example, code 6
                // while in state 3 reports message 795 and state stays 3.
                case 1:
                case 3:
                    try {
                        int result = Integer.parseInt(sentence.getContent()
                                .replaceAll(bradeLioString(783), bradeLioString(800)));
                        switch (result) {
                            case 0:
                            case 1283:
                            case 1284:
                                if (state == 1) {
                                    sendString2BT(bradeLioString(775));
                                    state = 5;
                                } else {
                                    sendString2BT(bradeLioString(775));
                                    state = 10;
                                }
                                break;
                            // Codes 6 and 1294 carry their own messages. Every other unexpected
                            // code passes only the raw reply text.
                            case 6:
                                setTarget(new TsException(bradeLioString(795), sentence.getContent()));
                                break;
                            case 1294:
                                setTarget(new TsException(bradeLioString(758), sentence.getContent()));
                                break;
                            default:
                                setTarget(new TsException(sentence.getContent()));
                                break;
                        }
                    } catch (NumberFormatException ignore) {
                    }
                    break;
                // Fields 3, 4 and 5 are ha, va and sd, and they are passed in sd, ha, va order. A
                // reply with fewer than six fields reports message 778 without the reply text.
                // State stays 5 in every path, so a further unprefixed reply is parsed again as a
                // measurement.
                case 5:
                    dataArray = sentence.getContent().split(bradeLioString(799), -2);
                    if (dataArray.length >= 6) {
                        try {
                            final double ha = Double.parseDouble(dataArray[3]);
                            final double va = Double.parseDouble(dataArray[4]);
                            final double sd = Double.parseDouble(dataArray[5]);
                            setSdHaVa(sd, ha, va);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            setTarget(new TsException(bradeLioString(790), sentence.getContent()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            setTarget(new TsException(bradeLioString(794), sentence.getContent()));
                        }
                    } else {
                        setTarget(new TsException(bradeLioString(778)));
                    }
                    break;
                // Uses the same field layout as state 5 but reports through setSdHaVaOnly, parse
                // failures included. Only a short reply goes through setTarget, and that one
                // carries the reply text.
                case 10:
                    dataArray = sentence.getContent().split(bradeLioString(799), -2);
                    if (dataArray.length >= 6) {
                        try {
                            final double ha = Double.parseDouble(dataArray[3]);
                            final double va = Double.parseDouble(dataArray[4]);
                            final double sd = Double.parseDouble(dataArray[5]);
                            setSdHaVaOnly(sd, ha, va);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            setSdHaVaOnly(new TsException(bradeLioString(793), sentence.getContent()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            setSdHaVaOnly(new TsException(bradeLioString(794), sentence.getContent()));
                        }
                    } else {
                        setTarget(new TsException(bradeLioString(778), sentence.getContent()));
                    }
                    break;
                // States 17 to 20 change the laser or LDP flag only when the reply equals string
                // 782 exactly. Any other reply leaves both TsConfig and state as they were.
                case 17:
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        TsConfig.getInstance().setLaserOn(true);
                        TsConfig.getInstance().save();
                    }
                    break;
                case 18:
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        TsConfig.getInstance().setLaserOn(false);
                        TsConfig.getInstance().save();
                    }
                    break;
                case 19:
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        TsConfig.getInstance().setLdpOn(true);
                        TsConfig.getInstance().save();
                    }
                    break;
                case 20:
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        TsConfig.getInstance().setLdpOn(false);
                        TsConfig.getInstance().save();
                    }
                    break;
                case 21:
                    // Exactly 6 fields are needed. Field 4 is X and field 3 is Y, the same swapped
                    // order that ralleMex writes. The angle difference is reset to 0 here, and
                    // state advances only after save.
                    if (sentence.getContent().startsWith(bradeLioString(782))) {
                        dataArray = sentence.getContent().split(bradeLioString(799), -2);
                        if (dataArray.length != 6) return;
                        try {
                            TsConfig.getInstance().setStationName(TsUtil.toFullWithoutSpace());
                            TsConfig.getInstance().setStationX(Double.parseDouble(dataArray[4]));
                            TsConfig.getInstance().setStationY(Double.parseDouble(dataArray[3]));
                            TsConfig.getInstance().setStationZ(Double.parseDouble(dataArray[5]));
                            TsConfig.getInstance().setAngleDifference(0.0);
                            TsConfig.getInstance().save();
                            // The reply in state 22 must have exactly 4 fields, and its field 3
                            // becomes the value stored by setHi.
                            sendString2BT(bradeLioString(773));
                            state = 22;
                        } catch (NumberFormatException ignore) {
                        }
                    }
                    break;
                case 22:
                    if (sentence.getContent().startsWith(bradeLioString(782))) {
                        dataArray = sentence.getContent().split(bradeLioString(799), -2);
                        if (dataArray.length != 4) return;
                        try {
                            TsConfig.getInstance().setHi(Double.parseDouble(dataArray[3]));
                            TsConfig.getInstance().save();
                            sendString2BT(bradeLioString(764));
                            state = 23;
                        } catch (NumberFormatException ignore) {
                        }
                    }
                    break;
                case 23:
                    // States 23 and 24 read no value. The acknowledgement alone records vertical
                    // zero at top as true and counterclockwise as false, and state 34 later
                    // depends on both.
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        TsConfig.getInstance().setVerTopZero(true);
                        TsConfig.getInstance().save();
                        sendString2BT(bradeLioString(763));
                        state = 24;
                    }
                    break;
                case 24:
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        TsConfig.getInstance().setCounterclockwise(false);
                        TsConfig.getInstance().save();
                        sendString2BT(bradeLioString(772));
                        state = 25;
                    }
                    break;
                case 25:
                    if (sentence.getContent().startsWith(bradeLioString(782))) {
                        dataArray = sentence.getContent().split(bradeLioString(799), -2);
                        if (dataArray.length != 8) return;
                        try {
                            // Fields 3, 4 and 5 hold reflector, EDM mode and prism codes. A code
                            // outside the listed cases leaves the earlier TsConfig value in place.
                            // Nothing is saved in this state, so these values reach storage
                            // through the save in state 26.
                            switch (Integer.parseInt(dataArray[3])) {
                                case 0:
                                    TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_PRISM);
                                    break;
                                case 1:
                                    TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_SHEET);
                                    break;
                                case 2:
                                    TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_LESS);
                                    break;
                            }
                            // Code 3 reads back as LOOP_FINE_MEASURE. requestChangeAllEdm sends 3
                            // for LOOP_COARSE_MEASURE as well, so a coarse loop setting comes back
                            // as fine loop here.
                            switch (Integer.parseInt(dataArray[4])) {
                                case 0:
                                    TsConfig.getInstance().setEdmMode(MeasureModeEnum.ONE_TIME_FINE_MEASURE);
                                    break;
                                case 1:
                                    TsConfig.getInstance().setEdmMode(MeasureModeEnum.ONE_TIME_COARSE_MEASURE);
                                    break;
                                case 2:
                                    TsConfig.getInstance().setEdmMode(MeasureModeEnum.LOOP_TRACKING_MEASURE);
                                    break;
                                case 3:
                                    TsConfig.getInstance().setEdmMode(MeasureModeEnum.LOOP_FINE_MEASURE);
                                    break;
                                case 4:
                                    TsConfig.getInstance().setEdmMode(MeasureModeEnum.AVERAGE_FINE_MEASURE);
                                    break;
                            }
                            switch (Integer.parseInt(dataArray[5])) {
                                case 0:
                                    TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_CUSTOM);
                                    break;
                                case 1:
                                    TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_CIRCLE);
                                    break;
                                case 2:
                                    TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_MINI);
                                    break;
                                case 3:
                                    TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_JP_MINI);
                                    break;
                                case 4:
                                    TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_360);
                                    break;
                                case 5:
                                    TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_360_MINI);
                                    break;
                                case 6:
                                    TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_SHEET);
                                    break;
                                case 7:
                                    TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_LESS);
                                    break;
                            }
                            // If either of these two parses fails, the earlier setters have
                            // already changed TsConfig in memory, but state stays 25 and no next
                            // query is sent.
                            TsConfig.getInstance().setPrismConstant(Double.parseDouble(dataArray[6]));
                            TsConfig.getInstance().setHr(Double.parseDouble(dataArray[7]));
                            sendString2BT(bradeLioString(771));
                            state = 26;
                        } catch (NumberFormatException ignore) {
                        }
                    }
                    break;
                case 26:
                    if (sentence.getContent().startsWith(bradeLioString(782))) {
                        dataArray = sentence.getContent().split(bradeLioString(799), -2);
                        if (dataArray.length != 4) return;
                        try {
                            // The laser is considered on only when field 3 equals 1. For example,
                            // a field value of 2 records it as off.
                            TsConfig.getInstance().setLaserOn(Integer.parseInt(dataArray[3]) == 1);
                            TsConfig.getInstance().save();
                            sendString2BT(bradeLioString(770));
                            state = 27;
                        } catch (NumberFormatException ignore) {
                        }
                    }
                    break;
                case 27:
                    if (sentence.getContent().startsWith(bradeLioString(782))) {
                        dataArray = sentence.getContent().split(bradeLioString(799), -2);
                        if (dataArray.length != 4) return;
                        try {
                            // Incline is considered on only when field 3 equals 2. A value of 1
                            // records it as off.
                            TsConfig.getInstance().setInclineOn(Integer.parseInt(dataArray[3]) == 2);
                            TsConfig.getInstance().save();
                            sendString2BT(bradeLioString(769));
                            state = 28;
                        } catch (NumberFormatException ignore) {
                        }
                    }
                    break;
                case 28:
                    // The battery reply expected here carries prefix 780, not 788, so it passes
                    // the branch at the top and arrives in this state.
                    if (sentence.getContent().startsWith(bradeLioString(780))) {
                        try {
                            BradeLio.getInstance().setPowerLevel(Integer.parseInt(
                                    sentence.getContent().replaceAll(bradeLioString(780), bradeLioString(800))));
                            EventBus.getDefault().post(new TsUpdateBatteryEvent());
                            sendString2BT(bradeLioString(757));
                            state = 29;
                        } catch (NumberFormatException ignore) {
                        }
                    }
                    break;
                case 29:
                    // The init chain ends here. State stays 29, so every later acknowledgement in
                    // this state shows the toast again.
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        ToastUtils.showShort(ToastMessages.initDone());
                    }
                    break;
                case 32:
                    // State 32 follows the station write made by ralleMex. Its acknowledgement
                    // sends the TsConfig height formatted to four decimals through format string
                    // 762.
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        sendString2BT(String.format(bradeLioString(762),
                                CoordinateUtils.formatDecimal(TsConfig.getInstance().getHi(), 4)));
                        state = 33;
                    }
                    break;
                case 33:
                    // Requests the current angles. The reply handled in state 34 must have exactly
                    // 5 fields, with ha and va in fields 3 and 4.
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        sendString2BT(bradeLioString(774));
                        state = 34;
                    }
                    break;
                case 34:
                    if (sentence.getContent().startsWith(bradeLioString(782))) {
                        dataArray = sentence.getContent().split(bradeLioString(799), -2);
                        if (dataArray.length != 5) return;
                        try {
                            double ha = Double.parseDouble(dataArray[3]);
                            double va = Double.parseDouble(dataArray[4]);
                            // This converts the raw angles to the orientation that is sent back.
                            // Example: ha 6.0 and va 4.0, with clockwise and top-zero settings,
                            // make va greater than π, so ha becomes 9.1416. With an angle
                            // difference of 0, normalizing gives 2.8584.
                            if (TsConfig.getInstance().isCounterclockwise()) {
                                ha = 2 * Math.PI - ha;
                            }
                            if (!TsConfig.getInstance().isVerTopZero()) {
                                va += Math.PI / 2;
                            }
                            if (va > Math.PI) {
                                ha += Math.PI;
                            }
                            // The angle difference is whatever TsConfig holds at this moment, and
                            // both state 21 and state 35 set it to 0.
                            double diff = TsConfig.getInstance().getAngleDifference();
                            ha = ha - diff;
                            // normalize into [0, 2π)
                            while (ha < 0) ha = ha + 2 * Math.PI;
                            while (ha >= 2 * Math.PI) ha = ha - 2 * Math.PI;
                            // The orientation is sent rounded to 6 decimals. State 35 then waits
                            // for its acknowledgement.
                            sendString2BT(String.format(bradeLioString(761),
                                    CoordinateUtils.roundDecimal(ha, 6)));
                            state = 35;
                        } catch (NumberFormatException ignore) {
                        }
                    }
                    break;
                case 35:
                    // Once the instrument acknowledges the orientation, the angle difference is
                    // cleared and saved and TsRalleMexDoneEvent is posted. State stays 35.
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        TsConfig.getInstance().setAngleDifference(0);
                        TsConfig.getInstance().save();
                        EventBus.getDefault().post(new TsRalleMexDoneEvent());
                    }
                    break;
                case 38:
                    // The pending fields are copied into TsConfig only on acknowledgement. Any
                    // other reply leaves TsConfig with its old values while the fields keep the
                    // requested ones.
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        TsConfig.getInstance().setReflectorType(reflectorType);
                        TsConfig.getInstance().setEdmMode(edmMode);
                        TsConfig.getInstance().setPrismType(prismType);
                        TsConfig.getInstance().setPrismConstant(prismConstant);
                        TsConfig.getInstance().setHr(reflectorHeight);
                        TsConfig.getInstance().save();
                        EventBus.getDefault().post(new TsChangeReflectorEvent());
                        ToastUtils.showShort(ToastMessages.edmChanged());
                    }
                    break;
                case 39:
                    // State 39 comes from requestChangHr. It moves to state 42, which no case in
                    // this switch handles, so later unprefixed replies are only logged.
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        state = 42;
                        ToastUtils.showShort(ToastMessages.hrChanged());
                    }
                    break;
                case 49:
                    // The incline flag changes only on an exact acknowledgement. Otherwise
                    // TsConfig keeps its previous value.
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        TsConfig.getInstance().setInclineOn(true);
                        TsConfig.getInstance().save();
                    }
                    break;
                case 50:
                    if (bradeLioString(782).equals(sentence.getContent())) {
                        TsConfig.getInstance().setInclineOn(false);
                        TsConfig.getInstance().save();
                    }
                    break;
                case 62:
                    // Updates the battery level from a reply with prefix 780 without moving to any
                    // other state.
                    if (sentence.getContent().startsWith(bradeLioString(780))) {
                        try {
                            BradeLio.getInstance().setPowerLevel(Integer.parseInt(
                                    sentence.getContent().replaceAll(bradeLioString(780), bradeLioString(800))));
                            EventBus.getDefault().post(new TsUpdateBatteryEvent());
                        } catch (NumberFormatException ignore) {
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public final void requestMeasCoord() {
        // Sends the same command 755 as requestMeasDist. The state set here (1 here, 3 there)
        // decides which follow-up the result code leads to.
        sendString2BT(bradeLioString(755));
        state = 1;
    }

    /**
     * The prism arguments are ignored. The measurement always uses the instrument's current EDM
     * settings.
     */
    @Override
    public final void requestMeasCoord(PrismTypeEnum prismTypeEnum, String prismCode, double prismOffsetX) {
        requestMeasCoord();
    }

    @Override
    public final void requestMeasDist() {
        sendString2BT(bradeLioString(755));
        state = 3;
    }

    @Override
    public final void requestMeasDistExact(PrismTypeEnum prismTypeEnum, String prismCode, double prismOffsetX) {
        // The prism arguments are ignored here too, and the call runs as a plain distance
        // measurement.
        requestMeasDist();
    }

    @Override
    public final void requestChangeAllEdm(final ReflectorTypeEnum reflectorType,
                                          final MeasureModeEnum edmMode,
                                          final PrismTypeEnum prismType,
                                          double prismConstant, double reflectorHeight) {
        // The fields are stored before the mappings below run. For REFLECTOR_SHEET the method
        // returns early with the fields already updated, but it sends nothing and leaves state
        // unchanged.
        this.reflectorType = reflectorType;
        this.edmMode = edmMode;
        this.prismType = prismType;
        this.prismConstant = prismConstant;
        this.reflectorHeight = reflectorHeight;
        int reflectorValue, edmModeValue, prismTypeValue;
        // REFLECTOR_PRISM maps to 0 and REFLECTOR_SHEET returns before sending. Every other
        // reflector type, including REFLECTOR_LESS, maps to 2, which state 25 reads back as
        // REFLECTOR_LESS.
        switch (reflectorType) {
            case REFLECTOR_PRISM:
                reflectorValue = 0;
                break;
            case REFLECTOR_SHEET:
                return;
            default:
                reflectorValue = 2;
                break;
        }
        // The default value 0 covers ONE_TIME_FINE_MEASURE and any mode not listed.
        switch (edmMode) {
            case ONE_TIME_COARSE_MEASURE:
                edmModeValue = 1;
                break;
            case LOOP_COARSE_MEASURE:
            case LOOP_FINE_MEASURE:
                edmModeValue = 3;
                break;
            case LOOP_TRACKING_MEASURE:
                edmModeValue = 2;
                break;
            case AVERAGE_FINE_MEASURE:
                edmModeValue = 4;
                break;
            default:
                edmModeValue = 0;
                break;
        }
        switch (prismType) {
            case PRISM_TYPE_CIRCLE:
                prismTypeValue = 1;
                break;
            case PRISM_TYPE_MINI:
                prismTypeValue = 2;
                break;
            case PRISM_TYPE_JP_MINI:
                prismTypeValue = 3;
                break;
            case PRISM_TYPE_360:
                prismTypeValue = 4;
                break;
            case PRISM_TYPE_360_MINI:
                prismTypeValue = 5;
                break;
            case PRISM_TYPE_SHEET:
                prismTypeValue = 6;
                break;
            case PRISM_TYPE_CUSTOM:
                prismTypeValue = 0;
                break;
            // The default value 7 covers PRISM_TYPE_LESS and any other type, matching how state 25
            // reads code 7 back.
            default:
                prismTypeValue = 7;
                break;
        }
        // Locale.US keeps locale-sensitive number formatting independent of the device locale. For
        // example, REFLECTOR_PRISM, AVERAGE_FINE_MEASURE and PRISM_TYPE_MINI are sent as codes 0,
        // 4 and 2.
        sendString2BT(String.format(Locale.US, bradeLioString(754), reflectorValue, edmModeValue,
                prismTypeValue, CoordinateUtils.roundDecimal(prismConstant, 4),
                CoordinateUtils.formatDecimal(reflectorHeight, 4)));
        state = 38;
    }

    @Override
    public final void requestInclineOn(boolean on) {
        // Switching incline on uses command 766 and state 49, and switching it off uses 765 and
        // state 50. TsConfig changes only when state 49 or 50 receives its acknowledgement.
        if (on) {
            sendString2BT(bradeLioString(766));
            state = 49;
        } else {
            sendString2BT(bradeLioString(765));
            state = 50;
        }
    }

    /**
     * Every motor-related argument is ignored, and the call runs a plain coordinate measurement.
     */
    @Override
    public final void requestMotorMeasCoord(boolean isBackSightStationCalc, final Coordinate backSightStationCoord,
                                            double backRefOrientation, final PrismTypeEnum prismType,
                                            String prismCode, double prismOffsetX) {
        requestMeasCoord();
    }

    /**
     * Sends nothing and leaves state unchanged, whatever the arguments.
     */
    @Override
    public final void requestMotorMeasDist(boolean isFront, boolean isPolar, boolean isVerTopZero,
                                           final Coordinate coord, double hi,
                                           double customHR, final Coordinate backSightStationCoord,
                                           double backRefOrientation, int distance,
                                           final PrismTypeEnum prismType, String prismCode,
                                           double prismOffsetX) {
    }

    @Override
    public final void ralleMex() {
        // Writes the TsConfig station values, each formatted to four decimals, in Y, X, Z order.
        // They are separated by string 799 and closed by string 797. The acknowledgement is
        // handled in state 32.
        sendString2BT(bradeLioString(779)
                + CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationY(), 4)
                + bradeLioString(799)
                + CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationX(), 4)
                + bradeLioString(799)
                + CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationZ(), 4)
                + bradeLioString(797));
        state = 32;
    }

    /**
     * LDP on sends command 760 with state 19, and off sends 759 with state 20. TsConfig records
     * the change only on an exact acknowledgement.
     */
    @Override
    public final void requestLdpOn(boolean on) {
        if (on) {
            sendString2BT(bradeLioString(760));
            state = 19;
        } else {
            sendString2BT(bradeLioString(759));
            state = 20;
        }
    }

    /**
     * Sends nothing, so no face change reaches the instrument.
     */
    @Override
    public final void requestChangeFace() {
    }

    @Override
    public final void requestChangHr() {
        // Resends all current TsConfig EDM values, including hr, through requestChangeAllEdm. It
        // then replaces state 38 with 39, so the acknowledgement only shows a toast and does not
        // copy the values again. If the stored reflector type is REFLECTOR_SHEET, nothing is sent,
        // yet state still becomes 39.
        requestChangeAllEdm(TsConfig.getInstance().getReflectorType(),
                TsConfig.getInstance().getEdmMode(), TsConfig.getInstance().getPrismType(),
                TsConfig.getInstance().getPrismConstant(), TsConfig.getInstance().getHr());
        state = 39;
    }

    @Override
    public final void requestLaserOn(boolean on) {
        // Laser on sends command 768 with state 17, and off sends 767 with state 18. The laser
        // flag in TsConfig changes only when that state receives its acknowledgement.
        if (on) {
            sendString2BT(bradeLioString(768));
            state = 17;
        } else {
            sendString2BT(bradeLioString(767));
            state = 18;
        }
    }
}
