/*
 * Drives a measurement over a Bluetooth text link as a small state machine built on the shared
 * state field. Each request sends string 214, then starts a thread that sleeps for the configured
 * communication delay, sends a follow-up command and sets state to the value processSentence
 * checks. State 5 means a coordinate reply is expected, 7 a distance-and-angle reply inside a
 * coordinate request, and 10 a distance-only reply. processSentence parses the reply for that
 * state and passes either the values or a TsException to setTarget, setSdHaVa or setSdHaVaOnly.
 * The state field is written by the calling thread and by the delay thread, and is read by
 * whichever thread calls processSentence.
 */
package bradelio;

import cn.fenralio.surveyor.constants.BradeLioStringConstants;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;
import sentence.ReceivedSentence;
import app.codec2.CoordinateUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class AbstractBradeLio extends BradeLioProtocol {

    /**
     * With isSupportCoordinate false, requestMeasCoord takes the distance branch until a subclass
     * sets it to true.
     */
    public AbstractBradeLio() {
        super();
        isShowEdmSetting = true; //EDM设置默认选中
        isSupportCoordinate = false; //默认不支持坐标测量
    }

    @Override
    public final void test() {
        requestMeasCoord();
    }

    @Override
    public final void requestMeasCoord() {
        sendString2BT(frameCommand(BradeLioStringConstants.bradeLioString(214)));

        Thread thread;
        // Coordinates are asked for only when getRalleMexType() returns 0 and coordinate support
        // is on; otherwise distance and angles are asked for. States 1 and 3 mark the wait, and
        // processSentence ignores sentences in either.
        if (TsConfig.getInstance().getRalleMexType() == 0 && isSupportCoordinate) {
            state = 1;
            /**按通讯延时等待后再请求坐标*/
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Thread.sleep takes milliseconds, so the delay value is read as
                        // milliseconds; the caller's thread never blocks here.
                        Thread.sleep(TsConfig.getInstance().getCommDelay().getValue());
                        sendString2BT(frameCommand(BradeLioStringConstants.bradeLioString(211)));
                        // Set after the follow-up send so that the next data sentence is parsed as
                        // a coordinate reply.
                        state = 5;
                    } catch (InterruptedException e) {
                        // If interrupted, nothing is sent and state stays at 1, so later sentences
                        // get no callback.
                        e.printStackTrace();
                    }
                }
            });
        } else {
            state = 3;
            /**按通讯延时等待后再请求距离数据*/
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        /**默认通讯延时*/
                        Thread.sleep(TsConfig.getInstance().getCommDelay().getValue());
                        sendString2BT(frameCommand(BradeLioStringConstants.bradeLioString(213)));
                        // From here replies are parsed as distance and angles and go to setSdHaVa.
                        state = 7;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        thread.start();
    }

    @Override
    public final void requestMeasCoord(PrismTypeEnum prismTypeEnum, String prismTypeNo, double prismHeight) {
        requestMeasCoord();
    }

    @Override
    public final void requestMeasDist() {
        sendString2BT(frameCommand(BradeLioStringConstants.bradeLioString(214)));

        // State 4 covers the delay; processSentence ignores sentences until the thread sets 10,
        // and an interrupt leaves it at 4.
        state = 4;
        /**按通讯延时等待后再获取距离数据*/
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    /**默认通讯延时*/
                    Thread.sleep(TsConfig.getInstance().getCommDelay().getValue());
                    sendString2BT(frameCommand(BradeLioStringConstants.bradeLioString(213)));
                    state = 10;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    @Override
    public final void processSentence(ReceivedSentence rs) {

        if (state == 5) {

            // Coordinate replies must start with dataPrefix, whereas the distance states accept it
            // anywhere in the text.
            if (rs.text.length() > 6 && rs.text.startsWith(dataPrefix)) {
                try {
                    // After the first 4 characters are dropped, X, Y and Z are 12-character fields
                    // at offsets 4, 20 and 36, in units of 1/10000; for example 000012345678 gives
                    // 1234.5678.
                    String subStr = rs.text.substring(4);
                    double x = Double.parseDouble(subStr.substring(4, 16)) / 10000;
                    double y = Double.parseDouble(subStr.substring(20, 32)) / 10000;
                    double z = Double.parseDouble(subStr.substring(36, 48)) / 10000;
                    setTarget(new Coordinate(x, y, z));

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // A non-numeric field is reported with string 210; any other failure, such as
                    // text too short for the fields, is reported with string 212.
                    setTarget(new TsException(BradeLioStringConstants.bradeLioString(210), rs.text));
                } catch (Exception e) {
                    e.printStackTrace();
                    setTarget(new TsException(BradeLioStringConstants.bradeLioString(212), rs.text));
                }
            }

        } else if (state == 7) {

            if (rs.text.length() > 6 && rs.text.contains(dataPrefix)) {

                try {
                    // Each regex match of string 215 is replaced with string 216, then the text is
                    // split on string 203 as a regex; the negative limit keeps trailing empty
                    // fields. Fewer than four fields throws an index exception, which is reported
                    // with string 212.
                    String[] splits = rs.text.replaceAll(BradeLioStringConstants.bradeLioString(215), BradeLioStringConstants.bradeLioString(216)).split(BradeLioStringConstants.bradeLioString(203), -2);

                    // Distance is in units of 1/10000 and raw angles in 1/100000 before
                    // CoordinateUtils.roundTripDms. For example, 1234567 gives 123.45670 as an angle.
                    double sd = Double.parseDouble(splits[1]) / 10000;//斜距
                    // For example, a raw field of 9000000 becomes 90.0 before roundTripDms is
                    // applied.
                    double haRaw = Double.parseDouble(splits[2]) / 100000;
                    double va = CoordinateUtils.roundTripDms(Double.parseDouble(splits[3]) / 100000); //天顶角
                    double ha = CoordinateUtils.roundTripDms(haRaw); //方向

                    // A slope distance of exactly zero is reported as a TsException with string
                    // 205 instead of a measurement.
                    if (sd == 0) {
                        setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(205), rs.text));
                    } else {
                        setSdHaVa(sd, ha, va);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(210), rs.text));
                } catch (Exception e) {
                    setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(212), rs.text));
                    e.printStackTrace();
                }

            }


        } else if (state == 10) {

            if (rs.text.length() > 6 && rs.text.contains(dataPrefix)) {

                try {

                    // Parses exactly as in state 7; only the result callback differs.
                    String[] splits = rs.text.replaceAll(BradeLioStringConstants.bradeLioString(215), BradeLioStringConstants.bradeLioString(216)).split(BradeLioStringConstants.bradeLioString(203), -2);

                    double sd = Double.parseDouble(splits[1]) / 10000;//斜距
                    double haRaw = Double.parseDouble(splits[2]) / 100000;
                    double va = CoordinateUtils.roundTripDms(Double.parseDouble(splits[3]) / 100000); //天顶角
                    double ha = CoordinateUtils.roundTripDms(haRaw); //方向

                    if (sd == 0) {
                        setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(205), rs.text));
                    } else {
                        setSdHaVaOnly(sd, ha, va);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(210), rs.text));
                } catch (Exception e) {
                    setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(212), rs.text));
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public final void ralleMex() {
        // Posts the completion event at once without sending anything to the instrument.
        EventBus.getDefault().post(new TsRalleMexDoneEvent());
    }

    @Override
    public final void zeroHa() {
    }
}
