/*
 * Abstract base for receiver protocol handlers, with a static factory that keeps one shared
 * handler and replaces it only when the detected receiver type maps to another subclass. Bytes
 * from the link enter through offerBuffer, which either reposts them raw as an event while
 * isUpdating is set or parses them into messages and hands each one to the subclass's
 * processSentence. Outgoing data is posted as events on the default EventBus; the normal send
 * methods drop data while isUpdating is set, but the update variants always post. Byte arrays
 * queued with addSendDiffBytes are sent one per tick by a daemon timer that startSend2DeviceTimer
 * starts and cancelAllTimer stops.
 */
package com.solravo.rtk.command;

import android.util.Log;

import com.solravo.ICoordinatorSystemNotifier;
import com.solravo.rtk.event.RtkReceiveBytesFromBtEvent;
import com.solravo.rtk.event.RtkSendBytes2BtEvent;
import com.solravo.rtk.event.RtkSendString2BtEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.util.RtkUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.parser.MessageParser;
import app.parser.RtkMessage;

import app.rtk.command.RtkConfigHandler;
import app.command.RtkSentenceHandler;
import app.rtk.commands.BluetoothRtk;
import app.rtk.command3.RtkDeviceController;
import fentelio.RtkCommands;
import app.rtk2.SicRtkController;
import rtk.device.ZhdRtk;
import app.rtk.sentence.RtkSentenceProcessor;
import rtk.impl.ChcRtk;
import app.ralreto.BaseRtk;
import app.rtk4.BasicRtk;
import app.rtk.basecommands.BaseRtkController;
import app.rtk.emulator.EmulatorRtk;
import app.rtk.basecommand.BaseStationRtk;
import rtk.device.RtkDevice;
import app.gnss.command.FjdRtk;
import app.rtk.command2.DefaultRtkDevice;

import app.gnss.config.GnssConfigApplier;

import org.greenrobot.eventbus.EventBus;

public abstract class RTK {
    /**
     * The parser fills this queue and offerBuffer drains it while holding its monitor, so only one
     * thread runs the processing loop at a time and messages are handled in queue order.
     */
    private final ConcurrentLinkedQueue<RtkMessage> sentenceQueue = new ConcurrentLinkedQueue<>();
    /**
     * Pending outgoing byte arrays; the send timer polls one per tick, so a burst added at once
     * goes out spread over the timer period.
     */
    public final ConcurrentLinkedQueue<byte[]> send2DeviceQueue = new ConcurrentLinkedQueue<>();
    private Timer tmSend2Device;

    /**
     * Static shared handler returned by getInstance, so calling reset on any instance clears it
     * for every caller.
     */
    private static RTK rtkInstance;
    public int parserType = 0;
    public boolean isSupportPowerOff = true;
    public boolean positionHasHuaceBinary = false;
    public boolean positionHasNovatelBinary = false;
    public boolean satelliteHasHuaceBinary = false;
    public boolean satelliteHasNovatelBinary = false;
    public boolean isSupportRoverSetting = true;
    public boolean isSupportBaseSetting = true;
    public boolean isSupportStaticSetting = true;
    /**
     * While true, incoming bytes skip the parser and go out as RtkReceiveBytesFromBtEvent, and
     * sendBytes2BT and sendString2BT silently drop their data; only sendUpdateBytes2BT and
     * sendUpdateString2BT still post.
     */
    public boolean isUpdating = false;

    /**
     * Only forwards the notifier to GnssPosition and touches no RTK state, so it can run before
     * any handler exists.
     */
    public static void init(ICoordinatorSystemNotifier notifier) {
        GnssPosition.init(notifier);
    }

    /**
     * Reads the last recorded receiver type from Gnss on every call; instanceof is false for null,
     * so the first call or the first call after reset builds a handler. Moving between two types
     * in the same group, e.g. two types that both map to ChcRtk, keeps the existing object and its
     * state.
     */
    public static RTK getInstance() {
        // One implementation per protocol family; a new one is created only when the family changes
        switch (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType, null)) {
            case RTK_ZHD_OLD:
                if (!(rtkInstance instanceof ZhdRtk)) {
                    rtkInstance = new ZhdRtk();
                }
                break;
            case RTK_ZHD_NEW:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
            case RTK_HAIXINGDA:
            case RTK_HUAXING:
                if (!(rtkInstance instanceof RtkSentenceProcessor)) {
                    rtkInstance = new RtkSentenceProcessor();
                }
                break;
            case RTK_ALPHA5:
            case RTK_COMNAV:
            case RTK_QXWZ_SR2:
                if (!(rtkInstance instanceof RtkDeviceController)) {
                    rtkInstance = new RtkDeviceController();
                }
                break;
            case RTK_ALPHA3:
                if (!(rtkInstance instanceof RtkConfigHandler)) {
                    rtkInstance = new RtkConfigHandler();
                }
                break;
            case RTK_QXWZ_X_MINI:
            case RTK_QXWZ_SR6_PLUS:
            case RTK_QXWZ_SRMINI:
            case RTK_QXWZ_V3:
                if (!(rtkInstance instanceof RtkCommands)) {
                    rtkInstance = new RtkCommands();
                }
                break;
            case RTK_ALPHA6:
            case RTK_UFO:
            case RTK_STONEX:
            case RTK_UNISTRONG:
            case RTK_FOIF:
            case RTK_PENTAX:
            case RTK_QXWZ_SR1:
            case RTK_QXWZ_SR3:
            case RTK_QXWZ_SE:
                if (!(rtkInstance instanceof RtkSentenceHandler)) {
                    rtkInstance = new RtkSentenceHandler();
                }
                break;
            case RTK_HUAYI:
            case RTK_SHUANGWEI:
            case RTK_HUACE_T:
            case RTK_HUACE_X:
            case RTK_ZHONGHUI:
            case RTK_HUACE_OLD:
            case RTK_BEIDOUZHONGYI:
                if (!(rtkInstance instanceof ChcRtk)) {
                    rtkInstance = new ChcRtk();
                }
                break;

            case RTK_RUIDE:
            case RTK_TIANYU:
            case RTK_KOLIDA:
            case RTK_SOUTH:
            case RTK_SANDING:
                if (!(rtkInstance instanceof SicRtkController)) {
                    rtkInstance = new SicRtkController();
                }
                break;


            case RTK_GEOMAX:
            case RTK_MOXING:
                if (!(rtkInstance instanceof BluetoothRtk)) {
                    rtkInstance = new BluetoothRtk();
                }
                break;
            case RTK_SOKKIA:
                // The qualified name is needed because this BluetoothRtk is a different class from
                // the imported one used in the case above.
                if (!(rtkInstance instanceof app.rtk.BluetoothRtk)) {
                    rtkInstance = new app.rtk.BluetoothRtk();
                }
                break;
            case RTK_ICEGPS:
                if (!(rtkInstance instanceof BaseRtk)) {
                    rtkInstance = new BaseRtk();
                }
                break;
            case RTK_QUANFANG:
                if (!(rtkInstance instanceof BasicRtk)) {
                    rtkInstance = new BasicRtk();
                }
                break;
            case RTK_TERSUS:
                if (!(rtkInstance instanceof BaseRtkController)) {
                    rtkInstance = new BaseRtkController();
                }
                break;
            case RTK_SPECTRA:
                // Qualified because the imported BaseRtk is a different class of the same simple
                // name.
                if (!(rtkInstance instanceof app.rtk.base.BaseRtk)) {
                    rtkInstance = new app.rtk.base.BaseRtk();
                }
                break;
            case RTK_QXWZ_LITE:
                if (!(rtkInstance instanceof EmulatorRtk)) {
                    rtkInstance = new EmulatorRtk();
                }
                break;
            case RTK_DEVECENT:
                if (!(rtkInstance instanceof BaseStationRtk)) {
                    rtkInstance = new BaseStationRtk();
                }
                break;
            case RTK_DASPATIAL_MINI:
                if (!(rtkInstance instanceof RtkDevice)) {
                    rtkInstance = new RtkDevice();
                }
                break;
            case RTK_XINYUE:
                // Qualified because the imported BaseStationRtk is a different class of the same
                // simple name.
                if (!(rtkInstance instanceof app.rtk.base2.BaseStationRtk)) {
                    rtkInstance = new app.rtk.base2.BaseStationRtk();
                }
                break;
            case RTK_FJD:
                if (!(rtkInstance instanceof FjdRtk)) {
                    rtkInstance = new FjdRtk();
                }
                break;
            // Any type not listed above, including ones added to the detector later, gets
            // DefaultRtkDevice.
            default:
                if (!(rtkInstance instanceof DefaultRtkDevice)) {
                    rtkInstance = new DefaultRtkDevice();
                }
                break;
        }
        return rtkInstance;
    }

    /**
     * Clears only the shared reference, so the next getInstance builds a fresh handler even if the
     * type has not changed; this object's fields and timer are left as they are.
     */
    public void reset() {
        rtkInstance = null;
    }

    /**
     * Called once per parsed message from offerBuffer, on the caller's thread while sentenceQueue
     * is locked. Exceptions are caught there and printed, so one bad message does not stop the
     * rest of the batch.
     */
    public abstract void processSentence(RtkMessage sentence);

    public int getParserType() {
        return parserType;
    }

    /**
     * A null buffer throws on the length check; an empty one is ignored before any logging or
     * parsing.
     */
    public void offerBuffer(byte[] buffer) {

        if (buffer.length == 0) {
            return;
        }
        Log.d("new_buffer", RtkUtil.bytesToHexString(buffer));

        // Reads the flag once, so the whole buffer goes down one path even if the flag changes
        // during processing.
        boolean isInUpdateMode = isUpdating;
        if (isInUpdateMode) {
            EventBus.getDefault().post(new RtkReceiveBytesFromBtEvent(buffer));
        } else {
            // Parsing runs outside the lock; the parser may add zero or more messages to the
            // shared queue for this buffer.
            MessageParser.getInstance().parse(buffer, sentenceQueue);

            synchronized (sentenceQueue) {
                while (!sentenceQueue.isEmpty()) {
                    RtkMessage sentence = sentenceQueue.poll();
                    // A null result is skipped rather than ending the loop; the isEmpty check
                    // decides when draining stops.
                    if (sentence == null) {
                        continue;
                    }

                    try {
                        processSentence(sentence);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public abstract void sendOpenTiltCmd();

    public abstract void sendCloseTiltCmd();

    public abstract void sendStopStaticCmd();

    public abstract void sendPowerOffCmd();

    public abstract void sendQueryBatteryCmd();

    public abstract void sendResetCmd();

    public abstract void sendSetPoleHeightCmd();

    public abstract void sendSetAvailableRadioFrequencyCmd(List<Double> available);

    /**
     * Only enqueues. Nothing is sent until startSend2DeviceTimer has a timer running, and the data
     * then goes through sendBytes2BT, so an array polled while isUpdating is set is dropped.
     */
    public void addSendDiffBytes(byte[] bytes) {
        send2DeviceQueue.offer(bytes);
    }

    public void sendBytes2BT(byte[] bytes) {
        if (isUpdating) {
            return;
        }

        Log.d("sendBytes2BT", RtkUtil.bytesToHexString(bytes));
        EventBus.getDefault().post(new RtkSendBytes2BtEvent(bytes));
    }

    public void sendString2BT(String msg) {
        if (isUpdating) {
            return;
        }

        Log.d("sendString2BT", msg);
        EventBus.getDefault().post(new RtkSendString2BtEvent(msg));
    }

    /**
     * Unlike sendBytes2BT, this ignores isUpdating, so it is the path that still reaches the link
     * during an update.
     */
    public void sendUpdateBytes2BT(byte[] bytes) {
        Log.d("sendUpdateBytes2BT", RtkUtil.bytesToHexString(bytes));
        EventBus.getDefault().post(new RtkSendBytes2BtEvent(bytes));
    }

    public void sendUpdateString2BT(String msg) {
        Log.d("sendUpdateString2BT", msg);
        EventBus.getDefault().post(new RtkSendString2BtEvent(msg));
    }

    /**
     * Stops only the send timer; arrays still in send2DeviceQueue stay queued for the next timer.
     */
    public void cancelAllTimer() {
        if (null != tmSend2Device) {
            tmSend2Device.cancel();
            tmSend2Device = null;
        }
    }

    /**
     * Cancels any running timer first, so a second call does not double the send rate. The first
     * run is immediate, then one run every timeout milliseconds; e.g. with timeout 100 and five
     * queued arrays, the last is sent about 400 ms after the first. Timer.schedule throws if
     * timeout is zero or negative.
     */
    public void startSend2DeviceTimer(int timeout) {
        if (null != tmSend2Device) {
            tmSend2Device.cancel();
            tmSend2Device = null;
        }
        // Daemon thread, so the timer does not keep the process alive on its own.
        tmSend2Device = new Timer("--The timing to send data to bluetooth！--", true);
        tmSend2Device.schedule(new TimerTask() {
            @Override
            public void run() {

                byte[] buffer;
                synchronized (send2DeviceQueue) {
                    buffer = send2DeviceQueue.poll();
                }
                if (null != buffer) {
                    sendBytes2BT(buffer);
                }
            }
        }, 0, timeout);
    }
}
