/*
 * Drives a total station over a GeoCom text protocol. Each request method writes an ASCII line of
 * the form "%R1Q,<request>,<sequence>:<parameters>" and sets the inherited state field to the
 * reply it now expects. processSentence parses each "%R1P,0,..." reply, takes battery answers by
 * matching the sequence number, and otherwise dispatches on state: cases store results in the
 * TsConfig singleton or report them through setTarget, setSdHaVaOnly, setHaVaOnly, EventBus events
 * and toasts, and many send the next request and set the next state. Authentication, reading the
 * settings, station setup, prism switching, motorized aiming and face change therefore advance
 * only as replies arrive in order. Fields such as prismType, startCoord and isAtrMode carry the
 * starting call's parameters to those later states.
 */
package app.bt;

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
import com.solravo.bradelio.event.TsUpdateBatteryEvent;
import com.solravo.bradelio.util.TsUtil;
import com.leicageosystems.authenticationlibrary.AuthenticationLibrary;
import com.leicageosystems.authenticationlibrary.SequenceNumberGenerator;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import app.codec2.CoordinateUtils;
import sentence.ReceivedSentence;
import messages.ToastMessages;
import protocol.tables.IntTables;

/**
 * GeoCom协议全站仪
 */
public abstract class GeoComStation extends BradeLio {
    /**
     * isTca2003 is set from the model name in state 21 and picks the target-type value sent in
     * states 57 and 60. isAtrMode starts true and is cleared whenever an aiming or measuring reply
     * returns code 27; nothing in this class sets it back to true. It chooses absolute aiming with
     * 9027/9028 over reading angles and turning by a relative amount with 6007.
     */
    public boolean isTca2003 = false,isAtrMode = true;
    /**
     * Set in state 21 from the model-name prefix; used only to choose between target-type values
     * 13 and 14 in states 57 and 60.
     */
    public boolean isTs30Series = false;
    /**
     * Cleared when a relative turn (state 73 or 76) or the move in state 80 returns code 27. Once
     * both this and isAtrMode are false, requestMotorMeasCoord refuses to start and reports an
     * error.
     */
    public boolean isGeoComActive = true;//徕卡的GeoCom端口是否激活

    /**
     * Chooses the 17017 request (states 1 and 10) over the 2008 request (states 2 and 11). Code 27
     * on the 17017 path clears it, and nothing here sets it back to true, so later measurements
     * use 2008.
     */
    public boolean isCoarseMeasure = true;
    /**
     * Name of the custom prism. It is sent inside quotes by 17032 and 17030, so it is written into
     * the command line as it stands.
     */
    public String prismName = "";//记录内存中的棱镜
    /**
     * prismConstant is kept between calls so states 16, 72/73 and 75/76 can pass it on to the next
     * measuring call. angleOffset is added to the computed horizontal aim in startAngleMeasure and
     * state 74.
     */
    public double prismConstant,angleOffset;
    /**
     * edmMode, reflectorType and prismType hold the values asked for by the change requests, so
     * states 43, 44 and 46 can store them in TsConfig once the instrument answers.
     */
    public MeasureModeEnum edmMode;
    public ReflectorTypeEnum reflectorType;
    public PrismTypeEnum prismType;
    //是否盘左
    public boolean isNormalFace = true;
    //是否为棱镜
    public boolean isPrismTarget = true;
    public boolean isMotorLevel = false;//是否开始前先移出镜头中心
    /**
     * Both points already include their heights (Z plus oldHeight or newHeight, added in
     * requestMotorMeasDist). startAngleMeasure and state 74 aim along the line from startCoord to
     * endCoord.
     */
    public Coordinate startCoord = new Coordinate(),endCoord = new Coordinate();
    /**
     * Number of measurements already taken. requestMotorMeasDist uses 0 to mean aim first; any
     * other count measures straight away, or first moves off centre when isMotorLevel is set.
     */
    public int measureCount = 0;//记录测量次数

    /**
     * Declares which features the base class may offer for this instrument: coordinates, power
     * off, EDM settings and motor control. isAck is cleared.
     */
    public GeoComStation() {
        isSupportCoordinate = true;
        isAck = false;
        isSupportPowerOff = true;
        isShowEdmSetting = true;
        isSupportMotor = true;
    }

    /**
     * When true, state 8 starts a measurement as soon as the prism or reflectorless switch is
     * answered. requestMotorMeasCoord overwrites it with its argument.
     */
    public boolean isRepeat = true;
    /**
     * Starts a measurement whose reply ends in coordinates. The 17017 path goes to state 1, then
     * 2082 and state 5. The 2008 path goes to state 2, then 2082 and state 6. State 1 switches to
     * the 2008 path on code 27.
     */
    @Override
    public final void requestMeasCoord() {
        if(isCoarseMeasure){
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17017,"),":2\r\n");
            state = 1;
        }else {
            sendString2BT("\n%R1Q,2008,"+obtainSequence()+":"+1+","+1+"\r\n");
            state = 2;
        }
    }

    /**
     * Returns the next number from sequenceGenerator on the GeomaxZoom75BradeLio and BtChannel
     * channel types, the two types that authenticate in init. All other channels get 0. A result
     * of -1 shows a toast asking the user to reconnect and authenticate again, and -1 is still
     * returned and sent.
     */
    public final int obtainSequence() {
        if (BradeLio.getInstance() instanceof GeomaxZoom75BradeLio || BradeLio.getInstance() instanceof BtChannel) {
            int returnValue = sequenceGenerator.getNextSequenceNumber();
            if(returnValue == -1){
                ToastUtils.showShort("请重新连接仪器，重新认证");
            }
            return returnValue;
        }else {
            return 0;
        }
    }

    /**
     * Sends a test measurement that depends on the channel type. OtgChannel gets a plain
     * coordinate measurement. The three authenticated or motorized types get the three-argument
     * requestMotorMeasCoord with a new Coordinate and height 0. Any other type sends nothing.
     */
    @Override
    public final void test() {

        if(BradeLio.getInstance() instanceof OtgChannel){
            requestMeasCoord();
        }else if (BradeLio.getInstance() instanceof LeicaGeocomBradeLio) {
            requestMotorMeasCoord(true, new Coordinate(), 0);
        } else if (BradeLio.getInstance() instanceof GeomaxZoom75BradeLio){
            requestMotorMeasCoord(true,new Coordinate(),0);
        } else if (BradeLio.getInstance() instanceof BtChannel) {
            requestMotorMeasCoord(true,new Coordinate(),0);
        }

    }

    /**
     * Authenticated channel types first send 5105 with sequence 0 and wait in state 67. States 67,
     * 68 and 69 then run the handshake and join the common path at 5004 in state 21. Other
     * channels go straight to 5004 and state 21. From state 21 the replies read the model, EDM
     * mode, station, reflector, prism, prism constant, target height, incline and ATR, one request
     * per reply.
     */
    @Override
    public final void init() {
        if(BradeLio.getInstance() instanceof GeomaxZoom75BradeLio || BradeLio.getInstance() instanceof BtChannel){
            sendString2BT("\n%R1Q,5105,0:\r\n");
            state = 67;
        }else {
            BtMessageHelper.sendMessage(this, new StringBuilder("\n%R1Q,5004,"), ":\r\n");
            state = 21;
        }
    }
    /**
     * Sequence number of the last battery query; -2 means none is pending. processSentence
     * compares each reply's sequence field with it before looking at state.
     */
    public int lastSequence = -2;

    /**
     * Sends 5039 without changing state, so the reply must be recognised by lastSequence rather
     * than by state. Non-authenticated channels always use 1. A reply whose sequence field is 1,
     * whose code is 0 and that has three fields is then taken as the battery answer.
     */
    @Override
    public final void queryBattery() {
        int sequence;
        if(BradeLio.getInstance() instanceof GeomaxZoom75BradeLio || BradeLio.getInstance() instanceof BtChannel){
            sequence = sequenceGenerator.getNextSequenceNumber();
            if(sequence == -1){
                ToastUtils.showShort("请重新连接仪器，重新认证");
                sequence  = -1;
            }
        }else {
            sequence = 1;
        }
        lastSequence = sequence;
        sendString2BT("\n%R1Q,5039,"+lastSequence+":\r\n");
    }
    @Override
    public final void queryAngles() {

    }

    /**
     * Reads the current horizontal and vertical angles. State 13 passes the first two reply fields
     * to setHaVaOnly or reports the error code.
     */
    @Override
    public final void requestAngles() {
        BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,2107,"),":1\r\n");
        state = 13;
        updateStatus("读取角度");
    }

    /**
     * Does not set state, so the reply is handled by whichever case the last request left in
     * state.
     */
    @Override
    public final void powerOff() {
        BtMessageHelper.sendMessage(this, new StringBuilder("\n%R1Q,112,"), ":0\r\n");
    }

    /**
     * Counts replies with code 1285 in states 6 and 12. It is reset to 0 when the 2008 reply in
     * state 2 or 11 succeeds.
     */
    public int retryCount = 0;

    /**
     * Entry point for every received line. Anything other than a "%R1P,0," reply with at least
     * four fields is ignored. The line is split on commas and colons: field 2 is the sequence
     * number, field 3 the return code, and the rest are the results.
     */
    @Override
    public final void processSentence(ReceivedSentence sentence) {
        String text = sentence.getText();
        if (!text.startsWith("%R1P,0,")) {
            return;
        }
        // The negative limit keeps trailing empty fields, so a reply that ends in a comma still
        // counts that field in subArray.length. For example "%R1P,0,5:0,95" gives
        // ["%R1P","0","5","0","95"]: sequence 5, code 0, subArray ["95"].
        String[] array = text.split("[,:]", -2);
        if (array.length < 4) {
            return;
        }
        // Set only by the two catch blocks at the end. Any parsing or other runtime error in any
        // state is then reported once through setSdHaVaOnly, even in coordinate flows that
        // otherwise report through setTarget.
        TsException tsException = null;
        try {
            int firstNumber = Integer.parseInt(array[2]);
            int symbolNumber = Integer.parseInt(array[3]);
            String[] subArray = Arrays.copyOfRange(array, 4, array.length);

            // This runs before the state switch, so a battery answer that arrives during another
            // chain does not disturb that chain's state. lastSequence is reset so that a repeated
            // reply is not taken as a second battery answer. The first result field is used as the
            // power level.
            if(firstNumber == lastSequence && symbolNumber == 0 && subArray.length == 3){
                //返回的sequence为上次发送的sequence说明属于电池电量查询的相应
                lastSequence = -2;
                BradeLio.getInstance().setPowerLevel(Integer.parseInt(subArray[0]));
                EventBus.getDefault().post(new TsUpdateBatteryEvent());
                return;
            }
            // Each case is the reply to the request that set that state. A case that sends nothing
            // leaves state unchanged, so further replies with that sequence field keep landing in
            // the same case until the next request method runs.
            switch (state) {
                case 67:
                case 69://认证
                    // The first result is the value the instrument sends for the handshake. It is
                    // passed with sequenceGenerator to AuthenticationLibrary. GeomaxZoom75BradeLio
                    // uses IntTables.primaryTable and the other authenticated type uses
                    // secondaryTable. The value is also sent back after the quoted result, and
                    // state 68 waits for the verdict.
                    if(symbolNumber == 0 && subArray.length >= 1){
                        int globalSequence = Integer.parseInt(subArray[0]);
                        sendString2BT("\n%R1Q,5106,0:"+"\""+(
                                (BradeLio.getInstance() instanceof GeomaxZoom75BradeLio)?AuthenticationLibrary.getAuthenticationData(IntTables.primaryTable, globalSequence, sequenceGenerator):AuthenticationLibrary.getAuthenticationData(IntTables.secondaryTable, globalSequence, sequenceGenerator)
                        )+"\","+globalSequence+"\r\n");
                        state = 68;
                    }else if(state != 69){
                        //再尝试一次认证
                        sendString2BT("\n%R1Q,5105,0:\r\n");
                        state = 69;
                    }else{
                        // Reached only when the retried 5105 in state 69 also failed. The chain
                        // stops here and state stays 69.
                        ToastUtils.showShort("认证失败，请断开仪器从新连接");
                    }
                    break;
                // Code 0 means the instrument accepted the handshake, and the common read-out
                // starts with 5004. Any other code shows a toast and stops the chain.
                case 68:
                    if(symbolNumber == 0){
                        sendString2BT("\n%R1Q,5004,"+obtainSequence()+":\r\n");
                        state = 21;
                    }else{
                        ToastUtils.showShort("授权失败-2");
                    }
                    break;
                // The model string arrives in quotes, so each prefix is tested with a leading
                // quote character. The first prefix group sets isTs30Series, the second group and
                // unknown names clear both flags, and the single prefix in the third test sets
                // isTca2003. A non-zero code leaves state at 21 and the chain stops.
                case 21://仪器型号
                    if(symbolNumber == 0){
                        if(subArray.length >= 1){
                            String type = subArray[0];
                            if(type.startsWith("\"TS30") || type.startsWith("\"TM30") || type.startsWith("\"MS30") || type.startsWith("\"TS50") || type.startsWith("\"TM50") || type.startsWith("\"MS50") || type.startsWith("\"TS60") || type.startsWith("\"TM60") || type.startsWith("\"MS60")){
                                isTs30Series = true;
                                isTca2003 = false;
                            }else if(type.startsWith("\"TS15") || type.startsWith("\"TS16") || type.startsWith("\"TS13") || type.startsWith("\"TZ") || type.startsWith("\"TCRP") || type.startsWith("\"TCRA") || type.startsWith("\"ZOOM75") || type.startsWith("\"ZOOM95")){
                                isTs30Series = false;
                                isTca2003 = false;
                            }else if(type.startsWith("\"TCA2003")){
                                isTs30Series = false;
                                isTca2003 = true;
                            }else{
                                isTs30Series = false;
                                isTca2003 = false;
                            }
                            // Logs the model string and its bytes in hex, so hidden characters in
                            // the name can be seen when a prefix test does not match.
                            Log.d("instrumentName", type+","+ TsUtil.bytesToHexString(type.getBytes()));
                        }
                        sendString2BT("\n%R1Q,2021,"+obtainSequence()+":\r\n");
                        state = 22;
                    }
                    break;
                // Maps the first result to an EDM mode: 0 fine once, 1 fine loop, 2 coarse once,
                // and any other value coarse loop. State 26 later reads the mode again through
                // 17018 and overwrites it. Without a result field, subArray[0] throws and the
                // outer catch reports an error.
                case 22:
                    if(symbolNumber == 0){
                        switch (Integer.parseInt(subArray[0])){
                            case 0:
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.ONE_TIME_FINE_MEASURE);
                                break;
                            case 1:
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.LOOP_FINE_MEASURE);
                                break;
                            case 2:
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.ONE_TIME_COARSE_MEASURE);
                                break;
                            default:
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.LOOP_COARSE_MEASURE);
                                break;
                        }
                        sendString2BT("\n%R1Q,2009,"+obtainSequence()+":\r\n");
                        state = 23;
                    }
                    break;
                // Needs exactly four results. The first is stored as Y and the second as X, the
                // same order state 32 writes back with 2010. The angle difference is reset to 0.
                // If a field does not parse, the exception is swallowed here and the chain stops
                // at state 23 without any message.
                case 23://测站信息
                    if (symbolNumber == 0 && subArray.length == 4) {
                        try {
                            TsConfig.getInstance().setStationName(TsUtil.toFullWithoutSpace());
                            TsConfig.getInstance().setStationX(Double.parseDouble(subArray[1]));
                            TsConfig.getInstance().setStationY(Double.parseDouble(subArray[0]));
                            TsConfig.getInstance().setStationZ(Double.parseDouble(subArray[2]));
                            TsConfig.getInstance().setHi(Double.parseDouble(subArray[3]));
                            TsConfig.getInstance().setAngleDifference(0);
                            TsConfig.getInstance().save();
                            sendString2BT("\n%R1Q,17022,"+obtainSequence()+":\r\n");
                            state = 24;
                        } catch (NumberFormatException e) {
                            //测站数据无法解析时忽略
                        }
                    }
                    break;
                // Code 3081 is taken as a prism reflector. Result 0 means prism and any other
                // number reflectorless. Whatever the code, 17009 is sent next, so states 24, 25
                // and 26 never stop the chain.
                case 24:
                    if (symbolNumber == 3081) {
                        TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_PRISM);
                        TsConfig.getInstance().save();
                    } else if (symbolNumber == 0 && subArray.length == 1){
                        if (Long.parseLong(subArray[0]) == 0L) {
                            TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_PRISM);
                        } else {
                            TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_LESS);
                        }
                        TsConfig.getInstance().save();
                    }
                    sendString2BT("\n%R1Q,17009,"+obtainSequence()+":\r\n");
                    state = 25;
                    break;
                // Code 3081 stores the circle prism type, the same type the default branch gives
                // for unlisted values.
                case 25:
                    if(symbolNumber == 3081){
                        TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_CIRCLE);
                        TsConfig.getInstance().save();
                    }else if (symbolNumber == 0 && subArray.length == 1){
                        // Only 1, 2, 3, 7 and 9 have their own types; any other value becomes
                        // circle.
                        switch (Integer.parseInt(subArray[0])){
                            case 1:
                                TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_MINI);
                                break;
                            case 2:
                                TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_SHEET);
                                break;
                            case 3:
                                TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_360);
                                break;
                            case 7:
                                TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_360_MINI);
                                break;
                            case 9:
                                TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_CUSTOM);
                                break;
                            default:
                                TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_CIRCLE);
                                break;
                        }
                        TsConfig.getInstance().save();
                    }
                    sendString2BT("\n%R1Q,17018,"+obtainSequence()+":\r\n");
                    state = 26;
                    break;
                // Groups the result into four modes: 1–3 coarse once, 4–6 tracking loop, 7–9
                // average fine, and anything else, including 0, fine once. Code 3081 stores fine
                // once.
                case 26:
                    if(symbolNumber == 3081){
                        TsConfig.getInstance().setEdmMode(MeasureModeEnum.ONE_TIME_FINE_MEASURE);
                        TsConfig.getInstance().save();
                    }else if (symbolNumber == 0 && subArray.length == 1){
                        switch (Integer.parseInt(subArray[0])){
                            case 1:
                            case 2:
                            case 3:
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.ONE_TIME_COARSE_MEASURE);
                                break;
                            case 4:
                            case 5:
                            case 6:
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.LOOP_TRACKING_MEASURE);
                                break;
                            case 7:
                            case 8:
                            case 9:
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.AVERAGE_FINE_MEASURE);
                                break;
                            default:
                                TsConfig.getInstance().setEdmMode(MeasureModeEnum.ONE_TIME_FINE_MEASURE);
                                break;
                        }
                        TsConfig.getInstance().save();
                    }
                    sendString2BT("\n%R1Q,2023,"+obtainSequence()+":\r\n");
                    state = 27;
                    break;
                // Turns the reply into the stored constant as value×1000 − 34.4, the inverse of
                // the (k+34.4)/1000 sent by requestChangePrismConstant. A reply of 0.0344 gives 0.
                // The code is not checked, but without exactly one result the chain stops here.
                case 27:
                    if (subArray.length == 1){
                        TsConfig.getInstance().setPrismConstant(Double.parseDouble(subArray[0])*1000 - 34.4);
                        TsConfig.getInstance().save();
                        sendString2BT("\n%R1Q,2011,"+obtainSequence()+":\r\n");
                        state = 28;
                    }
                    break;
                // Stores the single result as the target height Hr. As in state 27 the code is not
                // checked, and any other result count stops the chain.
                case 28:
                    if(subArray.length == 1){
                        TsConfig.getInstance().setHr(Double.parseDouble(subArray[0]));
                        TsConfig.getInstance().save();
                        sendString2BT("\n%R1Q,2007,"+obtainSequence()+":\r\n");
                        state = 29;
                    }
                    break;
                // Result 1 means incline on and anything else off. A non-zero code stops the chain
                // here.
                case 29:
                    if (symbolNumber == 0 && subArray.length == 1) {
                        TsConfig.getInstance().setInclineOn(Integer.parseInt(subArray[0]) == 1);
                        TsConfig.getInstance().save();
                        sendString2BT("\n%R1Q,9019,"+obtainSequence()+":\r\n");
                        state = 30;
                    }
                    break;
                // Code 0 with one result stores whether ATR is on and ends the read-out with a
                // toast. Codes 5, 778 and 3081 retry with 18006 in state 31. Code 27 only shows
                // the toast. Any other code ends the chain silently.
                case 30:
                    if(symbolNumber == 0) {
                        if (subArray.length == 1) {
                            TsConfig.getInstance().setAtrOn(Integer.parseInt(subArray[0]) == 1);
                            TsConfig.getInstance().save();
                            ToastUtils.showShort(ToastMessages.atrMessage());
                        }
                    }else if (symbolNumber == 5 || symbolNumber == 778 || symbolNumber == 3081) {
                        sendString2BT("\n%R1Q,18006,"+obtainSequence()+":\r\n");
                        state = 31;
                    }else if(symbolNumber == 27){
                        ToastUtils.showShort(ToastMessages.atrMessage());
                    }
                    break;
                // Last step of the read-out through 18006. On a non-zero code nothing is stored
                // and no toast is shown.
                case 31:
                    if (symbolNumber == 0 && subArray.length == 1) {
                        TsConfig.getInstance().setAtrOn(Integer.parseInt(subArray[0]) == 1);
                        TsConfig.getInstance().save();
                        ToastUtils.showShort(ToastMessages.atrMessage());
                    }
                    break;
                // A non-zero code on the 2008 request sent by ralleMex stops the setup chain here.
                // The station is written Y, X, Z, Hi with four decimals.
                case 32://设站
                    if(symbolNumber == 0){
                        sendString2BT("\n%R1Q,2010,"+obtainSequence()+":"+CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationY(),4)+","+CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationX(), 4)+","+CoordinateUtils.formatDecimal(TsConfig.getInstance().getStationZ(),4)+","+CoordinateUtils.formatDecimal(TsConfig.getInstance().getHi(),4)+"\r\n");
                        state = 33;
                    }
                    break;
                case 33:
                    if(symbolNumber == 0){
                        sendString2BT("\n%R1Q,2107,"+obtainSequence()+":"+1+"\r\n");

                        state = 34;
                    }
                    break;
                // Converts the angles just read into the orientation to write back.
                // Counterclockwise mode mirrors hz to 2π−hz. When the vertical zero is not at the
                // zenith, vz is shifted by π/2. A vz over π counts as the other face and turns hz
                // by π. The stored angle difference is then subtracted and hz is wrapped into [0,
                // 2π). For example hz 6.0, vz 4.0, clockwise, zenith zero, difference 0: hz
                // becomes 6.0+π ≈ 9.142, wrapped to ≈ 2.858.
                case 34:
                    if(symbolNumber == 0){
                        double hz = Double.parseDouble(subArray[0]);//平角
                        double vz = Double.parseDouble(subArray[1]);//天顶距徕卡是天顶为0
                        if (TsConfig.getInstance().isCounterclockwise()) {
                            hz = 2*Math.PI - hz;
                        }
                        if(!TsConfig.getInstance().isVerTopZero()){
                            vz += Math.PI/2;
                        }
                        if(vz > Math.PI){
                            hz = hz + Math.PI;
                        }
                        hz = hz - TsConfig.getInstance().getAngleDifference();
                        while (hz < 0){
                            hz += (2*Math.PI);
                        }
                        while (hz >= 2*Math.PI){
                            hz -= (2*Math.PI);
                        }
                        // Sends the corrected value rounded to 12 decimals with 2113. zeroHa uses
                        // the same request with 0.
                        sendString2BT("\n%R1Q,2113,"+obtainSequence()+":"+ CoordinateUtils.roundDecimal(hz,12)+"\r\n");
                        state = 35;
                    }
                    break;
                // The difference was already taken into the orientation written in state 34, so it
                // is reset to 0 before the setup is reported done.
                case 35:
                    if (symbolNumber == 0){
                        TsConfig.getInstance().setAngleDifference(0);
                        TsConfig.getInstance().save();
                        EventBus.getDefault().post(new TsRalleMexDoneEvent());
                    }
                    break;
                // Codes 1283 and 1284 are accepted like 0. They ask 2082 for coordinates with the
                // parameter 200 and go to state 5. Code 27 clears both isAtrMode and
                // isCoarseMeasure and repeats on the 2008 path. The other codes end the
                // measurement with a message for setTarget.
                case 1://17017 测量结果
                    switch (symbolNumber){
                        case 0:
                        case 1283:
                        case 1284:
                            sendString2BT("%R1Q,2082,"+obtainSequence()+":"+200+",1\r\n");
                            state = 5;
                            break;
                        case 27:
                            isAtrMode = false;
                            isCoarseMeasure = false;
                            requestMeasCoord();
                            break;
                        case 8710:
                            setTarget(new TsException("找不到棱镜",text));
                            break;
                        case 8704:
                            setTarget(new TsException("瞄准超时",text));
                            break;
                        case 1285:
                            setTarget(new TsException("请瞄准棱镜",text));
                            break;
                        default:
                            setTarget(new TsException("测量异常",text));
                            break;
                    }
                    break;
                // A non-zero code here leaves state at 2 and reports nothing.
                case 2://2008 测量结果
                    if(symbolNumber == 0){
                        retryCount = 0;
                        // The 2008 path asks 2082 with 1000 instead of the 200 used after 17017.
                        // State 6 also retries on code 1283.
                        sendString2BT("%R1Q,2082,"+obtainSequence()+":"+1000+",1\r\n");
                        state = 6;
                    }
                    break;
                // Needs eight results and code 0, 1283 or 1284. The first result is Y, the second
                // X and the third Z. A "#INF" Z is reported as a missing control-point height
                // rather than parsed. Replies with any other field count or code are ignored and
                // the measurement never completes.
                case 5://2082 坐标
                    if (subArray.length == 8 && (symbolNumber == 0 || symbolNumber == 1283 || symbolNumber == 1284)) {
                        if (subArray[2].contains("#INF")) {
                            setTarget(new TsException("请把控制点高程补全，重新设站",text));
                            break;
                        }
                        try {
                            double x = Double.parseDouble(subArray[1]);
                            double y = Double.parseDouble(subArray[0]);
                            double z = Double.parseDouble(subArray[2]);
                            setTarget(new Coordinate(x, y, z));
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                            setTarget(new TsException("数字转换异常",text));
                        }
                    }
                    break;
                // Only code 0 yields a coordinate here. Other codes are told apart only when the
                // reply still has eight fields.
                case 6://2082 坐标
                    if (subArray.length == 8) {
                        if (symbolNumber == 0) {
                            if (subArray[2].contains("#INF")) {
                                setTarget(new TsException("请把控制点高程补全，重新设站",text));
                                break;
                            }
                            try {
                                double x = Double.parseDouble(subArray[1]);
                                double y = Double.parseDouble(subArray[0]);
                                double z = Double.parseDouble(subArray[2]);
                                setTarget(new Coordinate(x, y, z));
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                                setTarget(new TsException("数字转换异常",text));
                            }
                            break;
                        }
                        switch (symbolNumber){
                            case 1285:
                                // Up to seven new 2082 requests are sent for code 1285. The eighth
                                // 1285 reply raises retryCount to 8 and ends with an error. The
                                // early return skips the final error check, which is harmless
                                // because no exception is pending.
                                if(++retryCount < 8){
                                    sendString2BT("%R1Q,2082,"+obtainSequence()+":"+1000+",1\r\n");
                                    state = 6;
                                    return;
                                }
                                setTarget(new TsException("请瞄准棱镜",text));
                                break;
                            case 8710:
                                setTarget(new TsException("找不到棱镜",text));
                                break;
                            case 8704:
                                setTarget(new TsException("瞄准超时",text));
                                break;
                            default:
                                setTarget(new TsException("测量异常",text));
                                break;
                        }
                    }
                    break;
                // Reached after the prism or reflectorless switch in requestMeasCoord, and after
                // 18005 in state 61. The reply code is not checked.
                case 8:
                    if (isRepeat) {
                        requestMeasCoord();
                    }
                    break;
                // Reached after the reflectorless switch in requestMeasDistExact or after 18005 in
                // state 55. It measures distance regardless of the reply code.
                case 9:
                    requestMeasDist();
                    break;
                // Codes 0, 1283 and 1284 with at least three results pass result 3 as the distance
                // and results 1 and 2 as the angles. Code 27 switches to the 2008 path and repeats
                // the measurement.
                case 10://17017 测距结果
                    if ((symbolNumber == 0 || symbolNumber == 1283 || symbolNumber == 1284) && subArray.length >= 3) {
                        double ha = Double.parseDouble(subArray[0]);
                        double va = Double.parseDouble(subArray[1]);
                        setSdHaVaOnly(Double.parseDouble(subArray[2]), ha, va);
                    }else if(symbolNumber == 27){
                        isAtrMode = false;
                        isCoarseMeasure = false;
                        requestMeasDist();
                    }else if(symbolNumber == 8710){
                        updateStatus("找不到目标");
                        setSdHaVaOnly(new TsException("找不到目标"));
                    }else if(symbolNumber == 1285){
                        updateStatus("无法测距");
                        setSdHaVaOnly(new TsException("无法测距"));
                    }else{
                        updateStatus("测距异常："+symbolNumber);
                        setSdHaVaOnly(new TsException("测距异常："+symbolNumber));
                    }
                    break;
                // As in state 2, a non-zero code here ends the flow silently.
                case 11://2008 测距结果
                    if(symbolNumber == 0){
                        retryCount = 0;
                        sendString2BT("%R1Q,2108,"+obtainSequence()+":"+1000+",1\r\n");
                        state = 12;
                    }
                    break;
                // Same result order as state 10. Code 1285 gets up to seven new 2108 requests
                // before the error, counted in retryCount as in state 6.
                case 12://2108 测距结果
                    if ((symbolNumber == 0 || symbolNumber == 1283 || symbolNumber == 1284) && subArray.length >= 3) {
                        double ha = Double.parseDouble(subArray[0]);
                        double va = Double.parseDouble(subArray[1]);
                        setSdHaVaOnly(Double.parseDouble(subArray[2]), ha, va);
                    }else{
                        switch (symbolNumber){
                            case 1285:
                                if(++retryCount < 8){
                                    sendString2BT("%R1Q,2108,"+obtainSequence()+":"+1000+",1\r\n");
                                    state = 12;
                                    return;
                                }
                                updateStatus("无法测距");
                                setSdHaVaOnly(new TsException("无法测距"));
                                break;
                            case 8710:
                                updateStatus("找不到目标");
                                setSdHaVaOnly(new TsException("找不到目标"));
                                break;
                            default:
                                updateStatus("测距异常："+symbolNumber);
                                setSdHaVaOnly(new TsException("测距异常："+symbolNumber));
                                break;
                        }
                    }
                    break;
                // Reads the first two results without checking the count. A short reply throws,
                // and the outer catch reports it through setSdHaVaOnly.
                case 13://读取角度
                    if((symbolNumber == 0 || symbolNumber == 1283 || symbolNumber == 1284)){
                        setHaVaOnly(Double.parseDouble(subArray[0]), Double.parseDouble(subArray[1]));
                        updateStatus("读取角度完成");
                    }else {
                        updateStatus("读取角度失败:"+symbolNumber);
                        setHaVaOnly(new TsException("读取角度失败,"+obtainSequence()+":"+symbolNumber));
                    }
                    break;
                // Reply to the 9037 sent from state 75. On code 0 the prism is set and the
                // distance measured through requestMeasDistExact with the stored prism parameters.
                case 16:
                    if(symbolNumber == 0){
                        requestMeasDistExact(prismType, prismName,prismConstant);
                    }else{
                        switch (symbolNumber){
                            case 8710:
                                setSdHaVaOnly(new TsException("找不到棱镜",text));
                                break;
                            case 8704:
                                setSdHaVaOnly(new TsException("瞄准超时",text));
                                break;
                            default:
                                setSdHaVaOnly(new TsException("测量异常",text));
                                break;
                        }
                    }
                    break;
                // Codes 5, 778 and 3081 only show the laser toast and leave the stored laser state
                // unchanged. State 18 does the same when switching off.
                case 17:
                    if(symbolNumber == 0){
                        TsConfig.getInstance().setLaserOn(true);
                        TsConfig.getInstance().save();
                    }else if(symbolNumber == 5 || symbolNumber == 778 || symbolNumber == 3081){
                        ToastUtils.showShort(ToastMessages.laserMessage());
                    }
                    break;
                case 18:
                    if(symbolNumber == 0){
                        TsConfig.getInstance().setLaserOn(false);
                        TsConfig.getInstance().save();
                    }else if(symbolNumber == 5 || symbolNumber == 778 || symbolNumber == 3081) {
                        ToastUtils.showShort(ToastMessages.laserMessage());
                    }
                    break;
                // Moves to 42, which no case handles, so later replies are ignored until the next
                // request sets a new state.
                case 39:
                    if(symbolNumber == 0){
                        state = 42;
                        ToastUtils.showShort(ToastMessages.hrMessage());
                    }
                    break;
                // Code 3081 is accepted like success. The prism type follows the reflector asked
                // for: sheet reflector gives the sheet prism, reflectorless gives the prism-less
                // type, and everything else gives the circle prism. The reflector-changed event is
                // posted, and then the target height is written again through requestChangHr.
                case 43:
                    if(symbolNumber == 0 || symbolNumber == 3081){
                        TsConfig.getInstance().setReflectorType(reflectorType);
                        switch (reflectorType){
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
                        requestChangHr();
                    }
                    break;
                // Codes 0, 3081 and 2 store the prism type asked for in requestChangePrism. Other
                // codes leave TsConfig unchanged.
                case 44:
                    if(symbolNumber == 0 || symbolNumber == 3081 || symbolNumber == 2){
                        TsConfig.getInstance().setPrismType(prismType);
                        TsConfig.getInstance().save();
                    }
                    break;
                // States 45 and 46 store the value only on code 0 or 3081. Other codes leave
                // TsConfig unchanged.
                case 45:
                    if(symbolNumber == 0 || symbolNumber == 3081){
                        TsConfig.getInstance().setPrismConstant(prismConstant);
                        TsConfig.getInstance().save();
                    }
                    break;
                case 46:
                    if(symbolNumber == 0 || symbolNumber == 3081){
                        TsConfig.getInstance().setEdmMode(edmMode);
                        TsConfig.getInstance().save();
                    }
                    break;
                // Codes 5, 778 and 3081 retry the switch with 9018 and the same on/off value in
                // state 51. State 48 does the same with state 52 when switching off.
                case 47:
                    if(symbolNumber == 0){
                        TsConfig.getInstance().setAtrOn(true);
                        TsConfig.getInstance().save();
                    }else if(symbolNumber == 5 || symbolNumber == 778 || symbolNumber == 3081) {
                        sendString2BT("\n%R1Q,9018,"+obtainSequence()+":1\r\n");
                        state = 51;
                    }
                    break;
                case 48:
                    if(symbolNumber == 0){
                        TsConfig.getInstance().setAtrOn(false);
                        TsConfig.getInstance().save();
                    }else if(symbolNumber == 5 || symbolNumber == 778 || symbolNumber == 3081) {
                        sendString2BT("\n%R1Q,9018,"+obtainSequence()+":0\r\n");
                        state = 52;
                    }
                    break;
                case 49:
                    if(symbolNumber == 0){
                        TsConfig.getInstance().setInclineOn(true);
                        TsConfig.getInstance().save();
                    }
                    break;
                case 50:
                    if(symbolNumber == 0){
                        TsConfig.getInstance().setInclineOn(false);
                        TsConfig.getInstance().save();
                    }
                    break;
                case 51:
                    if(symbolNumber == 0){
                        TsConfig.getInstance().setAtrOn(true);
                        TsConfig.getInstance().save();
                    }
                    break;
                case 52:
                    if(symbolNumber == 0){
                        TsConfig.getInstance().setAtrOn(false);
                        TsConfig.getInstance().save();
                    }
                    break;
                // Reports the result of zeroHa as a toast only; nothing is stored.
                case 53:
                    if(symbolNumber == 0){
                        ToastUtils.showShort("置零成功");
                    } else {
                        ToastUtils.showShort("置零失败："+symbolNumber);
                    }
                    break;
                // Last step of the prism switch in requestMeasDistExact: 18005 with 1 is sent and
                // state 9 then measures the distance.
                case 55:
                    if(symbolNumber == 0){
                        sendString2BT("\n%R1Q,18005,"+obtainSequence()+":1\r\n");
                        updateStatus("开启ATR");
                        state = 9;
                    }else{
                        updateStatus("更改目标类型失败："+symbolNumber);
                        setSdHaVaOnly(new TsException("更改目标类型失败："+symbolNumber));
                    }
                    break;
                // The custom prism defined by 17032 is selected by name with 17030 and the value 9
                // (the same value requestChangePrism sends for the custom type).
                case 56:
                    if(symbolNumber == 0){
                        sendString2BT("\n%R1Q,17030,"+obtainSequence()+":9,\""+prismName+"\"\r\n");
                        state = 57;
                        updateStatus("切换到自定义棱镜");
                    }else{
                        updateStatus("自定义棱镜失败："+symbolNumber);
                        setSdHaVaOnly(new TsException("自定义棱镜失败："+symbolNumber));
                    }
                    break;
                // Reached after 17030 (custom prism) or directly after 17008 (standard prisms).
                // The 2020 value depends on the model flags from state 21 and on whether the sheet
                // prism is in use. isTca2003 takes precedence over isTs30Series.
                case 57:
                    if(symbolNumber == 0){
                        String message;
                        if(isTca2003){
                            message = "\n%R1Q,2020,"+obtainSequence()+":1\r\n";
                        }else {
                            if(isTs30Series){
                                if(prismType == PrismTypeEnum.PRISM_TYPE_SHEET){
                                    message = "\n%R1Q,2020,"+obtainSequence()+":"+14+"\r\n";
                                }else {
                                    message = "\n%R1Q,2020,"+obtainSequence()+":"+13+"\r\n";
                                }
                            }else{
                                if(prismType == PrismTypeEnum.PRISM_TYPE_SHEET){
                                    message = "\n%R1Q,2020,"+obtainSequence()+":1\r\n";
                                }else{
                                    message = "\n%R1Q,2020,"+obtainSequence()+":"+2+"\r\n";
                                }
                            }

                        }
                        sendString2BT(message);
                        state = 55;
                        updateStatus("修改目标类型");
                    }else{
                        updateStatus("棱镜"+prismName+"未定义");
                        setSdHaVaOnly(new TsException("棱镜"+prismName+"未定义:"+symbolNumber));
                    }
                    break;
                // Coordinate flow: after the target type, the stored Hr is written with 2012 at
                // four decimals, then state 61 sends 18005 and state 8 measures.
                case 58:
                    if(symbolNumber == 0){
                        sendString2BT("\n%R1Q,2012,"+obtainSequence()+":"+CoordinateUtils.formatDecimal(TsConfig.getInstance().getHr(),4)+"\r\n");
                        state = 61;
                        updateStatus("修改棱镜高:"+CoordinateUtils.formatDecimal(TsConfig.getInstance().getHr(),4));
                    }else{
                        updateStatus("修改棱镜类型失败:"+symbolNumber);
                        setSdHaVaOnly(new TsException("修改棱镜类型失败:"+symbolNumber));
                    }
                    break;
                // Same as state 56, but for the coordinate flow started by requestMeasCoord, so it
                // continues at 60 instead of 57.
                case 59:
                    if(symbolNumber == 0){
                        sendString2BT("\n%R1Q,17030,"+obtainSequence()+":9,\""+prismName+"\"\r\n");
                        state = 60;
                        updateStatus("切换到自定义棱镜");
                    }else{
                        updateStatus("自定义棱镜失败："+symbolNumber);
                        setSdHaVaOnly(new TsException("自定义棱镜失败："+symbolNumber));
                    }
                    break;
                // Same 2020 choice as state 57. It is also where the 17008 reply from
                // requestMeasCoord lands for standard prisms, and it leads to state 58 instead of
                // 55.
                case 60:
                    if(symbolNumber == 0){
                        String message;
                        if(isTca2003){
                            message = "\n%R1Q,2020,"+obtainSequence()+":1\r\n";
                        }else {
                            if(isTs30Series){
                                if(prismType == PrismTypeEnum.PRISM_TYPE_SHEET){
                                    message = "\n%R1Q,2020,"+obtainSequence()+":"+14+"\r\n";
                                }else {
                                    message = "\n%R1Q,2020,"+obtainSequence()+":"+13+"\r\n";
                                }
                            }else{
                                if(prismType == PrismTypeEnum.PRISM_TYPE_SHEET){
                                    message = "\n%R1Q,2020,"+obtainSequence()+":1\r\n";
                                }else{
                                    message = "\n%R1Q,2020,"+obtainSequence()+":"+2+"\r\n";
                                }
                            }

                        }
                        sendString2BT(message);
                        state = 58;
                        updateStatus("修改目标类型");
                    }else{
                        updateStatus("棱镜"+prismName+"未定义");
                        setSdHaVaOnly(new TsException("棱镜"+prismName+"未定义:"+symbolNumber));
                    }
                    break;
                // Code 0 switches ATR on with 18005 and leads to state 8, which measures only if
                // isRepeat is set.
                case 61:
                    if(symbolNumber == 0){
                        sendString2BT("\n%R1Q,18005,"+obtainSequence()+":1\r\n");
                        updateStatus("打开ATR");
                        state = 8;
                    }else{
                        updateStatus("修改棱镜高失败");
                        setSdHaVaOnly(new TsException("修改棱镜高失败："+symbolNumber));
                    }
                    break;
                // Parses the station as in state 23 (first result Y, second X) and raises the
                // station by Hi and the preset target by Hr. The azimuth is taken from the
                // station's ground point, since height does not change direction. In ATR mode the
                // instrument is aimed directly with 9027 at the azimuth and zenith angle and waits
                // in state 72. Otherwise the current angles are read first and state 71 turns
                // relative to them.
                case 70://马达测量前读取测站信息
                    if (symbolNumber == 0 && subArray.length == 4) {
                        try {
                            TsConfig.getInstance().setStationX(Double.parseDouble(subArray[1]));
                            TsConfig.getInstance().setStationY(Double.parseDouble(subArray[0]));
                            TsConfig.getInstance().setStationZ(Double.parseDouble(subArray[2]));
                            TsConfig.getInstance().setHi(Double.parseDouble(subArray[3]));
                            TsConfig.getInstance().setAngleDifference(0);
                            Coordinate stationPoint = new Coordinate(TsConfig.getInstance().getStation().getX(), TsConfig.getInstance().getStation().getY(), TsConfig.getInstance().getStation().getZ() + TsConfig.getInstance().getHi());
                            Coordinate targetPoint = new Coordinate(getPresetTarget().getX(), getPresetTarget().getY(), getPresetTarget().getZ() + TsConfig.getInstance().getHr());
                            String status;
                            if(isAtrMode){
                                double hz = CoordinateUtils.azimuth(TsConfig.getInstance().getStation(), targetPoint);
                                double vz = CoordinateUtils.zenithAngle(stationPoint, targetPoint);
                                sendString2BT("\n%R1Q,9027,"+obtainSequence()+":"+hz+","+vz+",0,0,0\r\n");
                                state = 72;
                                status = "开始瞄准";
                            }else{
                                sendString2BT("\n%R1Q,2107,"+obtainSequence()+":1\r\n");
                                state = 71;
                                status = "读取角度";
                            }
                            updateStatus(status);
                        }catch (NumberFormatException e){
                            setTarget(new TsException("获取测站信息失败："+symbolNumber));
                        }
                    }else{
                        updateStatus("获取测站信息失败："+symbolNumber);
                        setTarget(new TsException("获取测站信息失败："+symbolNumber));
                    }
                    break;
                // Turns from the current angles to the target. The preset target is checked here.
                // Any delta of π or more is shifted down by 2π, so 4.0 becomes about −2.283 and
                // the turn goes the other way.
                case 71://根据当前角度相对旋转
                    if(symbolNumber == 0 || symbolNumber == 1283 || symbolNumber == 1284){
                        double hz = Double.parseDouble(subArray[0]);
                        double vz = Double.parseDouble(subArray[1]);
                        updateStatus("读取角度完成");
                        if(getPresetTarget() == null){
                            updateStatus("待测点为空");
                            setTarget(new TsException("待测点为空"));
                            break;
                        }
                        Coordinate stationPoint = new Coordinate(TsConfig.getInstance().getStation().getX(), TsConfig.getInstance().getStation().getY(), TsConfig.getInstance().getStation().getZ() + TsConfig.getInstance().getHi());
                        Coordinate targetPoint = new Coordinate(getPresetTarget().getX(), getPresetTarget().getY(), getPresetTarget().getZ() + TsConfig.getInstance().getHr());
                        double azimuth = CoordinateUtils.azimuth(TsConfig.getInstance().getStation(), targetPoint);
                        double zenith = CoordinateUtils.zenithAngle(stationPoint, targetPoint);
                        double deltaHz = CoordinateUtils.angleDifference(hz, azimuth);
                        double deltaVz = CoordinateUtils.angleDifference(vz, zenith);
                        if(!(deltaHz < Math.PI)){
                            deltaHz -= 2*Math.PI;
                        }
                        if(!(deltaVz < Math.PI)){
                            deltaVz -= 2*Math.PI;
                        }
                        sendString2BT("\n%R1Q,6007,"+obtainSequence()+":"+deltaHz+","+deltaVz+",0,0,0\r\n");
                        state = 73;
                        updateStatus("开始瞄准");
                    }else{
                        updateStatus("读取角度失败:"+symbolNumber);
                        setTarget(new TsException("读取角度失败:"+symbolNumber));
                    }
                    break;
                // Code 0 means the instrument is aimed, and the prism-switching coordinate
                // measurement starts with the stored prism parameters. Code 27 after the absolute
                // aim (72) drops ATR and restarts requestMotorMeasCoord, which then takes the
                // relative path through 71. Code 27 after the relative turn (73) marks GeoCom as
                // inactive. After that, with isAtrMode already false, requestMotorMeasCoord
                // refuses further attempts.
                case 72:
                case 73://验证旋转之后开始测量
                    if(symbolNumber == 0){
                        updateStatus("瞄准结束");
                        requestMeasCoord(prismType, prismName,prismConstant);
                        updateStatus("开始测量");
                    }else if(symbolNumber == 27){
                        if(state == 72){
                            isAtrMode = false;
                            requestMotorMeasCoord(isRepeat, getPresetTarget(), TsConfig.getInstance().getHr(), prismType, prismName, prismConstant);
                        }else{
                            isGeoComActive = false;
                            updateStatus("GeoCom端口未激活，请联系客服");
                            setTarget(new TsException("GeoCom端口未激活，请联系客服"));
                        }
                    }else if(symbolNumber == 8704){
                        updateStatus("未旋转到指定位置");
                        setTarget(new TsException("未旋转到指定位置"));
                    }else{
                        updateStatus("瞄准异常："+symbolNumber);
                        setTarget(new TsException("瞄准异常："+symbolNumber));
                    }
                    break;
                // Same relative aiming as state 71, but along the startCoord→endCoord line plus
                // angleOffset. On the other face, vz becomes 2π−vz and hz is turned by π, and both
                // are wrapped into [0, 2π) before the delta. The third to fifth values of 6007 are
                // 1,1,0 for a prism target and 1,0,0 otherwise, matching startAngleMeasure.
                case 74://根据当前角度相对旋转
                    if(symbolNumber == 0 || symbolNumber == 1283 || symbolNumber == 1284){
                        double hz = Double.parseDouble(subArray[0]);
                        double vz = Double.parseDouble(subArray[1]);
                        updateStatus("读取角度完成");
                        double targetHz = CoordinateUtils.azimuth(startCoord,endCoord) + angleOffset;
                        double targetVz = CoordinateUtils.zenithAngle(startCoord,endCoord);
                        if(!isNormalFace){
                            targetVz = 2*Math.PI - targetVz;
                            targetHz += Math.PI;
                        }
                        while (targetVz < 0){
                            targetVz += (2*Math.PI);
                        }
                        while (targetVz >= 2*Math.PI){
                            targetVz -= (2*Math.PI);
                        }
                        while (targetHz < 0){
                            targetHz += (2*Math.PI);
                        }
                        while (targetHz >= 2*Math.PI){
                            targetHz -= (2*Math.PI);
                        }
                        double deltaHz = CoordinateUtils.angleDifference(hz, targetHz);
                        double deltaVz = CoordinateUtils.angleDifference(vz, targetVz);
                        if(!(deltaHz < Math.PI)){
                            deltaHz -= 2*Math.PI;
                        }
                        if(!(deltaVz < Math.PI)){
                            deltaVz -= 2*Math.PI;
                        }
                        if(isPrismTarget){
                            sendString2BT("\n%R1Q,6007,"+obtainSequence()+":"+deltaHz+","+deltaVz+","+1+","+1+","+0+"\r\n");
                        }else{
                            sendString2BT("\n%R1Q,6007,"+obtainSequence()+":"+deltaHz+","+deltaVz+","+1+","+0+","+0+"\r\n");
                        }
                        state = 76;
                        updateStatus("开始瞄准");
                    }else{
                        updateStatus("读取角度失败:"+symbolNumber);
                        setSdHaVaOnly(new TsException("读取角度失败:"+symbolNumber));
                    }
                    break;
                // On code 0 with a prism target, the absolute aim (75) sends 9037 with 10° for
                // both values and measures in state 16. The relative turn (76) measures the
                // distance at once. Without a prism only TsPositioningDoneEvent is posted. Code 27
                // on the absolute aim drops ATR and restarts with heights 0, because startCoord
                // and endCoord already include them.
                case 75:
                case 76://马达瞄准结束
                    if(symbolNumber == 0){
                        updateStatus("瞄准结束");
                        if(isPrismTarget){
                            if(state == 75){
                                sendString2BT("\n%R1Q,9037,"+obtainSequence()+":"+Math.toRadians(10)+","+Math.toRadians(10)+",0\r\n");
                                state = 16;
                            }else{
                                requestMeasDistExact(prismType, prismName,prismConstant);
                            }
                        }else{
                            EventBus.getDefault().post(new TsPositioningDoneEvent());
                        }
                    }else if(symbolNumber == 27){
                        if(state == 75){
                            isAtrMode = false;
                            requestMotorMeasDist(isNormalFace, isPrismTarget, isMotorLevel, startCoord, 0, angleOffset, endCoord, 0, measureCount, prismType, prismName, prismConstant);
                        }else{
                            isGeoComActive = false;
                            updateStatus("GeoCom端口未激活，请联系客服");
                            setSdHaVaOnly(new TsException("GeoCom端口未激活，请联系客服"));
                        }
                    }else if(symbolNumber == 8704){
                        updateStatus("未旋转到指定位置");
                        setSdHaVaOnly(new TsException("未旋转到指定位置"));
                    }else{
                        updateStatus("瞄准异常："+symbolNumber);
                        setSdHaVaOnly(new TsException("瞄准异常："+symbolNumber));
                    }
                    break;
                // Reply to the ATR face change. Code 27 clears isAtrMode and repeats through
                // requestChangeFace, which then reads angles and turns in state 78. Codes 8714 and
                // 8710 are reported separately from other failures.
                case 77://9028 换面
                    if(symbolNumber == 0){
                        updateStatus("换面成功");
                    }else if(symbolNumber == 27){
                        isAtrMode = false;
                        requestChangeFace();
                    }else if(symbolNumber == 8714){
                        updateStatus("ATR未打开");
                        setSdHaVaOnly(new TsException("ATR未打开"));
                    }else if(symbolNumber == 8710){
                        updateStatus("找不到目标");
                        setSdHaVaOnly(new TsException("找不到目标"));
                    }else{
                        updateStatus("瞄准异常："+symbolNumber);
                        setSdHaVaOnly(new TsException("瞄准异常："+symbolNumber));
                    }
                    break;
                // Reads the current angles; the turn values follow the comment below. A reply with
                // fewer than two results throws and is reported by the outer catch.
                case 78://读取角度后旋转180度换面
                    if(symbolNumber == 0 || symbolNumber == 1283 || symbolNumber == 1284){
                        double hz = Double.parseDouble(subArray[0]);
                        double vz = Double.parseDouble(subArray[1]);
                        updateStatus("读取角度完成");
                        // Aims at the opposite face by requesting hz+π and 2π−vz relative to the
                        // current reading. The wrap below keeps each turn no larger than π.
                        double deltaHz = CoordinateUtils.angleDifference(hz, hz + Math.PI);
                        double deltaVz = CoordinateUtils.angleDifference(vz, 2*Math.PI - vz);
                        if(!(deltaHz < Math.PI)){
                            deltaHz -= 2*Math.PI;
                        }
                        if(!(deltaVz < Math.PI)){
                            deltaVz -= 2*Math.PI;
                        }
                        sendString2BT("\n%R1Q,6007,"+obtainSequence()+":"+deltaHz+","+deltaVz+",0,0,0\r\n");
                        state = 79;
                        updateStatus("开始瞄准");
                    }else{
                        updateStatus("读取角度失败:"+symbolNumber);
                        setTarget(new TsException("读取角度失败:"+symbolNumber));
                    }
                    break;
                // End of the non-ATR face change. Only success updates the status; failure is
                // reported through setTarget.
                case 79:
                    if(symbolNumber == 0){
                        updateStatus("换面成功");
                    }else{
                        updateStatus("瞄准异常："+symbolNumber);
                        setTarget(new TsException("瞄准异常："+symbolNumber));
                    }
                    break;
                // Reply to the 2° move that requestMotorMeasDist sends when isMotorLevel is set.
                // Code 0 then aims as for a first measurement. Code 27 marks both ATR and GeoCom
                // as unavailable.
                case 80://移出镜头中心
                    if(symbolNumber == 0){
                        updateStatus("移出镜头中心成功");
                        startAngleMeasure();
                    }else if(symbolNumber == 27){
                        isAtrMode = false;
                        isGeoComActive = false;
                        ToastUtils.showShort("未开通GeoCom端口，请联系客服");
                        setSdHaVaOnly(new TsException("GeoCom端口未激活，请联系客服"));
                    }else{
                        updateStatus("瞄准异常："+symbolNumber);
                        setTarget(new TsException("瞄准异常："+symbolNumber));
                    }
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e){
            // NumberFormatException is caught first so that bad numbers get their own message.
            // Everything else, including index errors from states that read result fields without
            // checking their count, falls to the second catch.
            e.printStackTrace();
            tsException = new TsException("转换错误",text);
        } catch (Exception e) {
            e.printStackTrace();
            tsException = new TsException("未知错误",text);
        }
        // Only the catch blocks set tsException, so ordinary replies never reach this call.
        if(tsException != null){
            setSdHaVaOnly(tsException);
        }
    }

    /**
     * Switches the incline on with 1 or off with 0. States 49 and 50 store the new value only on
     * code 0.
     */
    @Override
    public final void requestInclineOn(boolean on) {
        if(on){
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,2006,"),":1\r\n");
            state = 49;
        }else{
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,2006,"),":0\r\n");
            state = 50;
        }
    }

    /**
     * Sets the horizontal angle to 0 with the same request that state 34 uses for the corrected
     * orientation. State 53 only shows a toast.
     */
    @Override
    public final void zeroHa() {
        BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,2113,"),":0\r\n");
        state = 53;
    }

    /**
     * Stores the prism parameters for the later states, then switches the target. Custom prisms
     * are first defined with 17032, holding the name and (constant+34.4)/1000 at five decimals (0
     * gives 0.03440), then run through states 59→60→58→61→8. Reflectorless sets Hr to 0 in
     * TsConfig without saving and measures from state 8. Other types send 17008 with their number
     * and continue from state 60. The measurement itself starts only from state 8.
     */
    @Override
    public final void requestMeasCoord(final PrismTypeEnum prismType, final String prismName, final double prismConstant) {
        this.prismType = prismType;
        this.prismName = prismName;
        this.prismConstant = prismConstant;
        if(prismType == PrismTypeEnum.PRISM_TYPE_CUSTOM){
            //自定义棱镜
            String hex = CoordinateUtils.formatDecimal((prismConstant+34.4)/1000, 5);
            sendString2BT("\n%R1Q,17032,"+obtainSequence()+":"+"\""+this.prismName+"\","+hex+","+ 1 +","+ "\"northwind"+"\""+"\r\n");
            state = 59;
            updateStatus("自定义棱镜："+this.prismName);
        }else if(prismType == PrismTypeEnum.PRISM_TYPE_LESS){
            TsConfig.getInstance().setHr(0);
            sendString2BT("\n%R1Q,17021,"+obtainSequence()+":1\r\n");
            updateStatus("切换到免棱镜");
            state = 8;
        }else{
            switch (prismType){
                case PRISM_TYPE_MINI:
                    BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":1\r\n");
                    break;
                case PRISM_TYPE_SHEET:
                    BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":2\r\n");
                    break;
                case PRISM_TYPE_360:
                    BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":3\r\n");
                    break;
                case PRISM_TYPE_360_MINI:
                    BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":7\r\n");
                    break;
                default:
                    BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":0\r\n");
                    break;
            }
            state = 60;//17008
            updateStatus("切换到棱镜");
        }
    }

    /**
     * Distance-only counterpart of requestMeasCoord: the 17017 path uses state 10 and the 2008
     * path uses states 11 and 12. Both end in setSdHaVaOnly.
     */
    @Override
    public final void requestMeasDist() {
        if(isCoarseMeasure){
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17017,"),":2\r\n");
            state = 10;
        }else {
            sendString2BT("\n%R1Q,2008,"+obtainSequence()+":"+1+","+1+"\r\n");
            state = 11;
        }
    }

    /**
     * Same prism switching as requestMeasCoord, but it ends in a distance measurement. The custom
     * prism goes 56→57→55→9, reflectorless goes to 9 directly, and standard prisms go from 17008
     * to state 57. Hr is not changed here.
     */
    @Override
    public final void requestMeasDistExact(final PrismTypeEnum prismType, final String prismName, final double prismConstant) {
        this.prismType = prismType;
        this.prismName = prismName;
        this.prismConstant = prismConstant;
        if(prismType == PrismTypeEnum.PRISM_TYPE_CUSTOM){
            //自定义棱镜
            String hex = CoordinateUtils.formatDecimal((prismConstant+34.4)/1000, 5);
            sendString2BT("\n%R1Q,17032,"+obtainSequence()+":"+"\""+this.prismName+"\","+hex+","+ 1 +","+ "\"northwind"+"\""+"\r\n");
            state = 56;
            updateStatus("自定义棱镜："+this.prismName);
        }else if(prismType == PrismTypeEnum.PRISM_TYPE_LESS){
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17021,"),":1\r\n");
            state = 9;//17021
            updateStatus("切换到免棱镜");
        }else{
            switch (prismType){
                case PRISM_TYPE_MINI:
                    BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":1\r\n");
                    break;
                case PRISM_TYPE_SHEET:
                    BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":2\r\n");
                    break;
                case PRISM_TYPE_360:
                    BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":3\r\n");
                    break;
                case PRISM_TYPE_360_MINI:
                    BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":7\r\n");
                    break;
                default:
                    BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":0\r\n");
                    break;
            }
            state = 57;//17008
            updateStatus("切换到棱镜");
        }
    }

    /**
     * Maps the mode to a 17019 value: fine once 0, coarse once 1, tracking loop 6, and any other
     * mode 7. State 46 stores edmMode only on code 0 or 3081.
     */
    @Override
    public final void requestChangeEdmMode(final MeasureModeEnum mode) {
        this.edmMode = mode;
        switch (mode){
            case ONE_TIME_FINE_MEASURE:
                BtMessageHelper.sendMessage(GeoComStation.this,new StringBuilder("\n%R1Q,17019,"),":0\r\n");
                break;
            case ONE_TIME_COARSE_MEASURE:
                BtMessageHelper.sendMessage(GeoComStation.this,new StringBuilder("\n%R1Q,17019,"),":1\r\n");
                break;
            case LOOP_TRACKING_MEASURE:
                BtMessageHelper.sendMessage(GeoComStation.this,new StringBuilder("\n%R1Q,17019,"),":6\r\n");
                break;
            default:
                BtMessageHelper.sendMessage(GeoComStation.this,new StringBuilder("\n%R1Q,17019,"),":7\r\n");
                break;
        }

        state = 46;
    }

    /**
     * The ATR request sends 1,0,0, and the relative turn in state 79 reports failure through
     * setTarget, while state 77 uses setSdHaVaOnly.
     */
    @Override
    public final void requestChangeFace() {
        // The ATR path sends 9028 and is handled in state 77. Otherwise angles are read and state
        // 78 turns hz by π and vz to 2π−vz. Code 27 in state 77 clears isAtrMode and retries
        // through 78.
        if(isAtrMode){
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,9028,"),":1,0,0\r\n");
            state = 77;
        }else{
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,2107,"),":1\r\n");
            state = 78;
            updateStatus("读取角度");
        }
    }

    @Override
    public final void requestChangeAllEdm(final ReflectorTypeEnum reflector, final MeasureModeEnum mode, final PrismTypeEnum prism, double height, double constant) {

    }

    /**
     * The 2008 request here uses the parameters 3,1. Measuring requests use 1,1.
     */
    @Override
    public final void ralleMex() {
        // Setup chain: 32 writes the station, 33 reads angles, 34 writes the corrected
        // orientation, and 35 posts TsRalleMexDoneEvent. A non-zero code stops the chain
        // silently at that step.
        sendString2BT("\n%R1Q,2008,"+obtainSequence()+":"+3+","+1+"\r\n");
        state = 32;
    }

    /**
     * 17021 with 1 for reflectorless and 0 for any other reflector. State 43 then also sets the
     * prism type and rewrites Hr.
     */
    @Override
    public final void requestChangeReflector(final ReflectorTypeEnum reflector) {
        this.reflectorType = reflector;
        if(reflector == ReflectorTypeEnum.REFLECTOR_LESS){
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17021,"),":1\r\n");
        }else{
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17021,"),":0\r\n");
        }

        state = 43;
    }

    /**
     * Reflectorless is switched with 17021 and all other types with 17008. The custom type is
     * selected with 9, without defining it first as requestMeasCoord does with 17032.
     */
    @Override
    public final void requestChangePrism(final PrismTypeEnum prism) {
        this.prismType = prism;
        switch (prism){
            case PRISM_TYPE_MINI:
                BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":1\r\n");
                break;
            case PRISM_TYPE_SHEET:
                BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":2\r\n");
                break;
            case PRISM_TYPE_360:
                BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":3\r\n");
                break;
            case PRISM_TYPE_360_MINI:
                BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":7\r\n");
                break;
            case PRISM_TYPE_LESS:
                BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17021,"),":1\r\n");
                break;
            case PRISM_TYPE_CUSTOM:
                BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":9\r\n");
                break;
            default:
                BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,17008,"),":0\r\n");
                break;
        }

        state = 44;
    }

    /**
     * Sends (k+34.4)/1000 with five decimals, the encoding state 27 reverses. For example k = −30
     * is sent as 0.00440.
     */
    @Override
    public final void requestChangePrismConstant(final double k) {
        this.prismConstant = k;
        String hex = CoordinateUtils.formatDecimal((k+34.4)/1000, 5);
        sendString2BT("\n%R1Q,2024,"+obtainSequence()+":"+hex+"\r\n");
        state = 45;
    }

    /**
     * Writes the Hr from TsConfig, so callers must set it there first. State 39 only toasts and
     * moves to the unhandled state 42.
     */
    @Override
    public final void requestChangHr() {
        sendString2BT("\n%R1Q,2012,"+obtainSequence()+":"+CoordinateUtils.formatDecimal(TsConfig.getInstance().getHr(),4)+"\r\n");
        state = 39;
    }

    /**
     * 1004 with 1 or 0. States 17 and 18 store the result only on code 0.
     */
    @Override
    public final void requestLaserOn(boolean on) {
        if(on){
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,1004,"),":1\r\n");
            state = 17;
        }else{
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,1004,"),":0\r\n");
            state = 18;
        }
    }

    /**
     * 18005 with 1 or 0. If codes 5, 778 or 3081 come back, states 47 and 48 retry with 9018.
     */
    @Override
    public final void requestAtrOn(boolean on) {
        if(on){
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,18005,"),":1\r\n");
            state = 47;
        }else{
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,18005,"),":0\r\n");
            state = 48;
        }
    }

    @Override
    public final void requestLdpOn(boolean on) {

    }

    /**
     * Stores every parameter for the later aiming states. Heights are added to both points here,
     * so later recursive calls pass 0 to avoid adding them twice. A count of 0 aims first through
     * startAngleMeasure. Any other count either moves both axes by 2° with 6007 (state 80) when
     * isMotorLevel is set, or measures the distance at once.
     */
    @Override
    public final void requestMotorMeasDist(boolean isNormalFace,final boolean isPrismTarget,boolean isMotorLevel,Coordinate oldStation,double oldHeight,double angleOffset, Coordinate newStation,double newHeight,int measureCount,final PrismTypeEnum prismType, final String prismName, double prismConstant) {
        this.isNormalFace = isNormalFace;
        this.isPrismTarget = isPrismTarget;
        this.isMotorLevel = isMotorLevel;
        this.startCoord = new Coordinate(oldStation.getX(),oldStation.getY(),oldStation.getZ() + oldHeight);
        this.endCoord = new Coordinate(newStation.getX(),newStation.getY(),newStation.getZ() + newHeight);
        this.angleOffset = angleOffset;
        this.measureCount = measureCount;
        this.prismType = prismType;
        this.prismName = prismName;
        this.prismConstant = prismConstant;
        if(measureCount == 0){
            startAngleMeasure();
        } else {
            if(isMotorLevel){
                sendString2BT("\n%R1Q,6007,"+obtainSequence()+":"+Math.toRadians(2)+","+Math.toRadians(2)+","+0+","+0+","+0+"\r\n");
                state = 80;
            }else {
                updateStatus("开始第"+(measureCount+1)+"次测量");
                requestMeasDist();
            }
        }
    }

    /**
     * Refused only when ATR was dropped and GeoCom was marked inactive. Otherwise the target is
     * copied, Hr is set in TsConfig without saving, and the station is read with 2009 so that
     * state 70 can compute the aim from current station values.
     */
    @Override
    public final void requestMotorMeasCoord(boolean isRepeat,final Coordinate station, final double hr, final PrismTypeEnum prismType, final String prismName,double prismConstant) {
        if((isAtrMode || isGeoComActive)){
            this.isRepeat = isRepeat;
            this.prismType = prismType;
            this.prismName = prismName;
            this.prismConstant = prismConstant;
            setPresetTarget(new Coordinate(station.getX(),station.getY(),station.getZ()));
            TsConfig.getInstance().setHr(hr);
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,2009,"),":\r\n");
            state = 70;
        }else {
            updateStatus("GeoCom端口未激活，请联系客服");
            setTarget(new TsException("GeoCom端口未激活，请联系客服"));
        }
    }

    /**
     * Shared by obtainSequence, queryBattery and the authentication data in state 67, so every
     * call advances one common sequence that the instrument checks on authenticated channels.
     */
    public final SequenceNumberGenerator sequenceGenerator = new SequenceNumberGenerator();

    /**
     * Aims along the startCoord→endCoord line. In ATR mode it sends absolute angles with 9027 and
     * waits in state 75; otherwise it reads the angles and turns relative to them in state 74. On
     * the other face, vz becomes 2π−vz and hz is turned by π. For example hz 0.5 and vz 1.5 become
     * ≈3.642 and ≈4.783. Both are wrapped into [0, 2π) before sending.
     */
    public final void startAngleMeasure() {
        if(isAtrMode){
            double hz = CoordinateUtils.azimuth(startCoord,endCoord);
            double vz = CoordinateUtils.zenithAngle(startCoord,endCoord);
            hz += angleOffset;
            if(!isNormalFace){
                vz = 2*Math.PI - vz;
                hz += Math.PI;
            }
            while (vz < 0){
                vz += (2*Math.PI);
            }
            while (vz >= 2*Math.PI){
                vz -= (2*Math.PI);
            }
            while (hz < 0){
                hz += (2*Math.PI);
            }
            while (hz >= 2*Math.PI){
                hz -= (2*Math.PI);
            }
            // The fourth 9027 value is 1 for a prism target and 0 otherwise. The other values stay
            // the same.
            if(isPrismTarget){
                sendString2BT("\n%R1Q,9027,"+obtainSequence()+":"+hz+","+vz+","+1+","+1+","+0+"\r\n");
            }else{
                sendString2BT("\n%R1Q,9027,"+obtainSequence()+":"+hz+","+vz+","+1+","+0+","+0+"\r\n");
            }
            state = 75;
            updateStatus("开始瞄准");
        }else{
            BtMessageHelper.sendMessage(this,new StringBuilder("\n%R1Q,2107,"),":1\r\n");
            state = 74;
            updateStatus("读取角度");
        }
    }


}
