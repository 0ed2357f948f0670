/*
 * Base class for every instrument driver, with one process-wide driver picked by getInstance from
 * the configured instrument type. Outgoing commands go through the send methods, which reset the
 * receive buffer and post EventBus events for the Bluetooth layer to transmit. Incoming bytes go
 * to offerBuffer, which joins them with leftover bytes, splits them into sentences by terminator
 * and passes each non-empty sentence to the subclass's processSentence. Subclasses report parsed
 * readings back through the setSdHaVa, setHaVaOnly, setBattery and update methods. Those methods
 * store the values, normalize angles, compute target coordinates from the station settings in
 * TsConfig and post events for listeners. runnableStart polls battery and angles on the main
 * looper until stopAll removes the callbacks.
 */
package com.solravo.bradelio;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.event.TsMeasureAngleEvent;
import com.solravo.bradelio.event.TsMeasureCoordEvent;
import com.solravo.bradelio.event.TsMeasureSdAngleEvent;
import com.solravo.bradelio.event.TsSendBytes2BtEvent;
import com.solravo.bradelio.event.TsSendString2BtEvent;
import com.solravo.bradelio.event.TsUpdateBatteryEvent;
import com.solravo.bradelio.event.TsUpdateHaVaEvent;
import com.solravo.bradelio.event.TsUpdateInclineXYEvent;
import com.solravo.bradelio.event.TsUpdateStatusEvent;
import com.solravo.bradelio.util.TsUtil;
import com.solravo.utils.BytesUtil;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.bradelio.solravo.SolravoStationLegacy;
import app.bradelio.solravo.SolravoStationAlt;
import app.bradelio.solravo.Foif3BradeLio;
import app.bradelio.solravo.TsDriver;

import app.gallano.FourParaApplyListener;
import app.gallano.BradeLioDevice;
import app.gallano.GeomaxZt10Zt16BradeLio;

import app.bt.OtgChannel;
import app.bt.BtChannel;
import app.bt.GeomaxZoom75BradeLio;
import app.bt.LeicaGeocomBradeLio;

import bradelio.protocol.Leica4BradeLio;
import bradelio.protocol.Geomax2BradeLio;
import bradelio.protocol.GeomaxBradeLio;
import bradelio.protocol.GenericBradeLio;
import bradelio.protocol.SandingBradeLio;

import app.sysanex.BaseBradeLio;
import app.sysanex.NikonSetBradeLio;
import app.sysanex.SokkiaBradeLio;
import app.sysanex.SokkiaMotorBradeLio;

import bradelio.protocol2.BjBoifBradeLio;
import bradelio.protocol2.Foif2SdBradeLio;
import bradelio.protocol2.FoifBradeLio;
import bradelio.protocol2.JohannaBradeLio;
import bradelio.protocol2.KolidaBradeLio;
import bradelio.protocol2.MatoBradeLio;
import bradelio.protocol2.Ruide2BradeLio;
import bradelio.protocol2.TjopBradeLio;

import app.zalraria.South5xxAndroidBtBradeLio;

import app.telvador.TrimbleS8BradeLio;
import app.telvador.DefaultBradeLioDriver;

import app.surveyor.solravo.FocusBradeLio;

import bradelio.setup.BradeLioSetupController;

import app.preset.PresetB;
import app.preset.PresetA;
import app.preset.PresetC;
import app.preset.PresetD;
import app.preset.PresetE;
import app.preset.PresetF;
import app.preset.PresetG;
import app.preset.PresetH;
import app.preset.PresetI;
import app.preset.PresetJ;
import app.preset.PresetK;
import app.preset.PresetM;
import app.preset.PresetN;
import app.preset.PresetO;
import app.preset.PresetP;
import app.preset.PresetL;
import app.preset.PresetR;
import app.preset.PresetQ;
import app.preset.ProtocolStation;

import app.bradelio.AlphaTBradeLio;
import app.bradelio.SituoliR3BradeLio;
import app.bradelio.UfoT5BradeLio;

import bradelio.NikonBradeLio;
import bradelio.RuideBradeLio;
import bradelio.TrimbleCBradeLio;

import gallano.PentaxX100BradeLio;
import gallano.PentaxBradeLio;
import gallano.BradeLioWithoutCoordinate;
import gallano.BradeLioWithCoordinate;

import app.drawing.ForwardXCalc;
import app.drawing.ForwardYCalc;

import app.codec2.CoordinateUtils;

import org.greenrobot.eventbus.EventBus;

import sentence.ReceivedSentence;
import sentence.SentenceBuffer;

/**
 * 全站仪父类
 */

public abstract class BradeLio {

    /**
     * Shared driver for the whole process. getInstance replaces it only when the configured type
     * maps to another class. It does not call stopAll on the driver it drops, so any polling
     * runnables that driver posted stay on its handler.
     */
    private static BradeLio bradeLioInstance;
    /**
     * The base class only stores this value through setState and getState and gives its numbers no
     * meaning of its own.
     */
    public int state = 0;//当前状态
    private String status = "";//状态文本
    /**
     * Angles are in radians, since the normalization code compares them with Math.PI. The original
     * values keep the instrument's raw readings, and clockwiseHa and topVa are derived from them
     * by setSdHaVaOnly and setHaVaOnly.
     */
    private double originalHa;//原始度盘方位角
    private double clockwiseHa;//顺时针方位角
    private double originalVa;//原始度盘竖直角
    private double topVa;//天顶竖直角
    private double sd;//改正后斜距
    /**
     * Both hold 9999 until the first updateInclineXY call stores a reading.
     */
    private double inclineX = 9999;//仪器X倾角
    private double inclineY = 9999;//仪器Y倾角
    /**
     * The capability flags are public with these defaults. Subclasses or callers may overwrite
     * them directly or through the setters below.
     */
    public boolean isSupportCoordinate = true;//是否支持坐标测量
    public boolean isAck = true;
    public boolean isSupportPowerOff = false;//是否支持远程关机
    public boolean isDistPrecise = true;//是否精测
    public boolean isSupportMotor = false;//是否支持自动照准
    public boolean isShowEdmSetting = false;//是否显示EDM设置
    /**
     * Stays at -1 until setBattery or setPowerLevel stores a reading.
     */
    private int powerLevel = -1;
    private int powerLevel2 = -1;
    /**
     * Holds the unprefixed coordinate given to setTarget, or null after a failed measurement.
     * presetTarget is only stored and returned here.
     */
    private Coordinate target;//测量坐标
    private Coordinate presetTarget;//程序中的预设变量
    /**
     * Bound to the main looper, so the polling runnables from runnableStart run on the UI thread
     * whichever thread started them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable queryBatteryRunnable;//全站仪电池
    private Runnable queryAnglesRunnable;//全站仪角度（度盘）
    /**
     * Sentences split out by offerBuffer wait here until its drain loop hands them to
     * processSentence. clearBuffer empties the queue together with the byte remainder.
     */
    private final ConcurrentLinkedQueue<ReceivedSentence> sentenceQueue = new ConcurrentLinkedQueue<>();

    /**
     * Returns the shared driver for TsConfig's lastTsType. A new instance is built only when the
     * current one is not an instance of the class mapped to that type, so repeated calls keep the
     * same driver and its state, and switching type discards it. An existing instance of a
     * subclass of the mapped class is kept as is. Several types share one class, e.g. ZT30 and
     * ZT30 PRO. Types not listed get GenericBradeLio. The method is not synchronized.
     */
    public static BradeLio getInstance() {
        //仅在仪器类型变化时重新创建实例
        switch (TsConfig.getInstance().lastTsType) {
            // instanceof is false for a null reference, so the first call for any type builds a
            // driver. A null lastTsType would make the switch throw NullPointerException before
            // any case is tried.
            case TOTAL_STATION_FOIF:
                if (!(bradeLioInstance instanceof FoifBradeLio)) {
                    bradeLioInstance = new FoifBradeLio();
                }
                break;
            case TOTAL_STATION_FOIF_GEOCOM:
                if (!(bradeLioInstance instanceof SolravoStationLegacy)) {
                    bradeLioInstance = new SolravoStationLegacy();
                }
                break;
            case TOTAL_STATION_FOIF_MOTOR:
                if (!(bradeLioInstance instanceof SolravoStationAlt)) {
                    bradeLioInstance = new SolravoStationAlt();
                }
                break;
            case TOTAL_STATION_FOIF2_SD:
                if (!(bradeLioInstance instanceof Foif2SdBradeLio)) {
                    bradeLioInstance = new Foif2SdBradeLio();
                }
                break;
            case TOTAL_STATION_FOIF3:
                if (!(bradeLioInstance instanceof Foif3BradeLio)) {
                    bradeLioInstance = new Foif3BradeLio();
                }
                break;
            case TOTAL_STATION_FOIF4_SD:
                if (!(bradeLioInstance instanceof TsDriver)) {
                    bradeLioInstance = new TsDriver();
                }
                break;
            case TOTAL_STATION_PENTAX:
                if (!(bradeLioInstance instanceof PentaxBradeLio)) {
                    bradeLioInstance = new PentaxBradeLio();
                }
                break;
            case TOTAL_STATION_PENTAX_X100:
                if (!(bradeLioInstance instanceof PentaxX100BradeLio)) {
                    bradeLioInstance = new PentaxX100BradeLio();
                }
                break;
            case TOTAL_STATION_PENTAX2:
                if (!(bradeLioInstance instanceof BradeLioWithoutCoordinate)) {
                    bradeLioInstance = new BradeLioWithoutCoordinate();
                }
                break;
            case TOTAL_STATION_PENTAX_ATX:
                if (!(bradeLioInstance instanceof BradeLioWithCoordinate)) {
                    bradeLioInstance = new BradeLioWithCoordinate();
                }
                break;
            case TOTAL_STATION_GEOMAX:
                if (!(bradeLioInstance instanceof GeomaxBradeLio)) {
                    bradeLioInstance = new GeomaxBradeLio();
                }
                break;
            case TOTAL_STATION_GEOMAX2:
                if (!(bradeLioInstance instanceof Geomax2BradeLio)) {
                    bradeLioInstance = new Geomax2BradeLio();
                }
                break;
            case TOTAL_STATION_GEOMAX_ZOOM75:
                if (!(bradeLioInstance instanceof GeomaxZoom75BradeLio)) {
                    bradeLioInstance = new GeomaxZoom75BradeLio();
                }
                break;
            case TOTAL_STATION_GEOMAX_ZOOM95:
                if (!(bradeLioInstance instanceof BtChannel)) {
                    bradeLioInstance = new BtChannel();
                }
                break;
            case TOTAL_STATION_GEOMAX_ZT30:
            case TOTAL_STATION_GEOMAX_ZT30_PRO:
                if (!(bradeLioInstance instanceof BradeLioDevice)) {
                    bradeLioInstance = new BradeLioDevice();
                }
                break;
            case TOTAL_STATION_GEOMAX_ZT10_ZT16:
                if (!(bradeLioInstance instanceof GeomaxZt10Zt16BradeLio)) {
                    bradeLioInstance = new GeomaxZt10Zt16BradeLio();
                }
                break;
            case TOTAL_STATION_MOXING_MT20:
                if (!(bradeLioInstance instanceof FourParaApplyListener)) {
                    bradeLioInstance = new FourParaApplyListener();
                }
                break;
            case TOTAL_STATION_LEICA4:
                if (!(bradeLioInstance instanceof Leica4BradeLio)) {
                    bradeLioInstance = new Leica4BradeLio();
                }
                break;
            case TOTAL_STATION_LEICA_TPS:
                if (!(bradeLioInstance instanceof OtgChannel)) {
                    bradeLioInstance = new OtgChannel();
                }
                break;
            case TOTAL_STATION_SOUTH:
                if (!(bradeLioInstance instanceof PresetL)) {
                    bradeLioInstance = new PresetL();
                }
                break;
            case TOTAL_STATION_SOUTH2:
                if (!(bradeLioInstance instanceof PresetM)) {
                    bradeLioInstance = new PresetM();
                }
                break;
            case TOTAL_STATION_SOUTH3:
                if (!(bradeLioInstance instanceof PresetN)) {
                    bradeLioInstance = new PresetN();
                }
                break;
            case TOTAL_STATION_SOUTH4:
                if (!(bradeLioInstance instanceof PresetO)) {
                    bradeLioInstance = new PresetO();
                }
                break;
            case TOTAL_STATION_SOUTH5:
                if (!(bradeLioInstance instanceof PresetP)) {
                    bradeLioInstance = new PresetP();
                }
                break;
            case TOTAL_STATION_SOKKIA:
                if (!(bradeLioInstance instanceof SokkiaBradeLio)) {
                    bradeLioInstance = new SokkiaBradeLio();
                }
                break;
            case TOTAL_STATION_SOKKIA_MOTOR:
                if (!(bradeLioInstance instanceof SokkiaMotorBradeLio)) {
                    bradeLioInstance = new SokkiaMotorBradeLio();
                }
                break;
            case TOTAL_STATION_SANDING:
                if (!(bradeLioInstance instanceof SandingBradeLio)) {
                    bradeLioInstance = new SandingBradeLio();
                }
                break;
            case TOTAL_STATION_SANDING2:
                if (!(bradeLioInstance instanceof PresetJ)) {
                    bradeLioInstance = new PresetJ();
                }
                break;
            case TOTAL_STATION_KOLIDA:
                if (!(bradeLioInstance instanceof KolidaBradeLio)) {
                    bradeLioInstance = new KolidaBradeLio();
                }
                break;
            case TOTAL_STATION_KOLIDA2:
                if (!(bradeLioInstance instanceof PresetG)) {
                    bradeLioInstance = new PresetG();
                }
                break;
            case TOTAL_STATION_NIKON:
                if (!(bradeLioInstance instanceof NikonBradeLio)) {
                    bradeLioInstance = new NikonBradeLio();
                }
                break;
            case TOTAL_STATION_GOWIN:
                if (!(bradeLioInstance instanceof PresetD)) {
                    bradeLioInstance = new PresetD();
                }
                break;
            case TOTAL_STATION_BOIF:
                if (!(bradeLioInstance instanceof PresetA)) {
                    bradeLioInstance = new PresetA();
                }
                break;
            case TOTAL_STATION_RUIDE:
                if (!(bradeLioInstance instanceof RuideBradeLio)) {
                    bradeLioInstance = new RuideBradeLio();
                }
                break;
            case TOTAL_STATION_RUIDE2:
                if (!(bradeLioInstance instanceof Ruide2BradeLio)) {
                    bradeLioInstance = new Ruide2BradeLio();
                }
                break;
            case TOTAL_STATION_HITARGET:
                if (!(bradeLioInstance instanceof PresetE)) {
                    bradeLioInstance = new PresetE();
                }
                break;
            case TOTAL_STATION_TOPCON:
                if (!(bradeLioInstance instanceof PresetQ)) {
                    bradeLioInstance = new PresetQ();
                }
                break;
            case TOTAL_STATION_TOPCON2:
                if (!(bradeLioInstance instanceof PresetR)) {
                    bradeLioInstance = new PresetR();
                }
                break;
            case TOTAL_STATION_LEICA_GEOCOM:
                if (!(bradeLioInstance instanceof LeicaGeocomBradeLio)) {
                    bradeLioInstance = new LeicaGeocomBradeLio();
                }
                break;
            case TOTAL_STATION_JOHANNA:
                if (!(bradeLioInstance instanceof JohannaBradeLio)) {
                    bradeLioInstance = new JohannaBradeLio();
                }
                break;
            case TOTAL_STATION_UFO_T5:
                if (!(bradeLioInstance instanceof UfoT5BradeLio)) {
                    bradeLioInstance = new UfoT5BradeLio();
                }
                break;
            case TOTAL_STATION_NIKON_SET:
                if (!(bradeLioInstance instanceof NikonSetBradeLio)) {
                    bradeLioInstance = new NikonSetBradeLio();
                }
                break;
            case TOTAL_STATION_GEOTRONICS:
                if (!(bradeLioInstance instanceof PresetC)) {
                    bradeLioInstance = new PresetC();
                }
                break;
            case TOTAL_STATION_SITUOLI:
                if (!(bradeLioInstance instanceof PresetK)) {
                    bradeLioInstance = new PresetK();
                }
                break;
            case TOTAL_STATION_SITUOLI_R3:
                if (!(bradeLioInstance instanceof SituoliR3BradeLio)) {
                    bradeLioInstance = new SituoliR3BradeLio();
                }
                break;
            case TOTAL_STATION_MATO:
            case TOTAL_STATION_BOIF_TONGLI:
            case TOTAL_STATION_BEIYI_SURVEY:
                if (!(bradeLioInstance instanceof MatoBradeLio)) {
                    bradeLioInstance = new MatoBradeLio();
                }
                break;
            case TOTAL_STATION_MATO_2:
                if (!(bradeLioInstance instanceof PresetH)) {
                    bradeLioInstance = new PresetH();
                }
                break;
            case TOTAL_STATION_TJOP:
                if (!(bradeLioInstance instanceof TjopBradeLio)) {
                    bradeLioInstance = new TjopBradeLio();
                }
                break;
            case TOTAL_STATION_TRIMBLE_C:
                if (!(bradeLioInstance instanceof TrimbleCBradeLio)) {
                    bradeLioInstance = new TrimbleCBradeLio();
                }
                break;
            case TOTAL_STATION_NEWMAP:
                if (!(bradeLioInstance instanceof PresetI)) {
                    bradeLioInstance = new PresetI();
                }
                break;
            case TOTAL_STATION_HUACE:
                if (!(bradeLioInstance instanceof PresetF)) {
                    bradeLioInstance = new PresetF();
                }
                break;
            case TOTAL_STATION_BJ_BOIF:
                if (!(bradeLioInstance instanceof BjBoifBradeLio)) {
                    bradeLioInstance = new BjBoifBradeLio();
                }
                break;
            case TOTAL_STATION_HAIYUN_BOIF:
                if (!(bradeLioInstance instanceof BradeLioSetupController)) {
                    bradeLioInstance = new BradeLioSetupController();
                }
                break;
            case TOTAL_STATION_BOXIN:
                if (!(bradeLioInstance instanceof PresetB)) {
                    bradeLioInstance = new PresetB();
                }
                break;
            case TOTAL_STATION_FOCUS:
                if (!(bradeLioInstance instanceof FocusBradeLio)) {
                    bradeLioInstance = new FocusBradeLio();
                }
                break;
            case TOTAL_STATION_ALPHA_T:
                if (!(bradeLioInstance instanceof AlphaTBradeLio)) {
                    bradeLioInstance = new AlphaTBradeLio();
                }
                break;
            case TOTAL_STATION_SOUTH_5XX_ANDROID_BT:
                if (!(bradeLioInstance instanceof South5xxAndroidBtBradeLio)) {
                    bradeLioInstance = new South5xxAndroidBtBradeLio();
                }
                break;
            case TOTAL_STATION_TRIMBLE_S8:
                if (!(bradeLioInstance instanceof TrimbleS8BradeLio)) {
                    bradeLioInstance = new TrimbleS8BradeLio();
                }
                break;
            case TOTAL_STATION_TRIMBLE_TPCOM:
                if (!(bradeLioInstance instanceof DefaultBradeLioDriver)) {
                    bradeLioInstance = new DefaultBradeLioDriver();
                }
                break;
            default:
                if (!(bradeLioInstance instanceof GenericBradeLio)) {
                    bradeLioInstance = new GenericBradeLio();
                }
                break;
        }
        // Every branch, default included, assigns a new driver when the current one does not
        // match, so the value returned is never null.
        return bradeLioInstance;
    }

    public boolean isSupportCoordinate() {
        return isSupportCoordinate;
    }

    public boolean isAck() {
        return isAck;
    }

    public boolean isSupportPowerOff() {
        return isSupportPowerOff;
    }

    public boolean isDistPrecise() {
        return isDistPrecise;
    }

    public boolean isSupportMotor() {
        return isSupportMotor;
    }

    public boolean isShowEdmSetting() {
        return isShowEdmSetting;
    }

    public double getOriginalHa() {
        return originalHa;
    }

    public double getClockwiseHa() {
        return clockwiseHa;
    }

    public double getOriginalVa() {
        return originalVa;
    }

    public double getTopVa() {
        return topVa;
    }

    public double getSd() {
        return sd;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the raw coordinate. The prefixed values built in setTarget exist only inside the
     * posted event.
     */
    public Coordinate getTarget() {
        return target;
    }

    public Coordinate getPresetTarget() {
        return presetTarget;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public int getPowerLevel2() {
        return powerLevel2;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return this.state;
    }

    /**
     * Like the other plain setters, this stores the raw value only; it neither recomputes
     * clockwiseHa or topVa nor posts an event.
     */
    public void setOriginalHa(double originalHa) {
        this.originalHa = originalHa;
    }

    public void setClockwiseHa(double clockwiseHa) {
        this.clockwiseHa = clockwiseHa;
    }

    public void setOriginalVa(double originalVa) {
        this.originalVa = originalVa;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public void setPowerLevel2(int powerLevel2) {
        this.powerLevel2 = powerLevel2;
    }

    public void setTopVa(double topVa) {
        this.topVa = topVa;
    }

    public void setSd(double sd) {
        this.sd = sd;
    }

    public void setDistPrecise(boolean distPrecise) {
        isDistPrecise = distPrecise;
    }

    public void setShowEdmSetting(boolean showEdmSetting) {
        isShowEdmSetting = showEdmSetting;
    }

    public void setSupportPowerOff(boolean supportPowerOff) {
        isSupportPowerOff = supportPowerOff;
    }

    public void setSupportCoordinate(boolean supportCoordinate) {
        isSupportCoordinate = supportCoordinate;
    }

    public void setAck(boolean ack) {
        isAck = ack;
    }

    public void setTarget(Coordinate target) {
        this.target = target;
        // A null target is stored but posts nothing, so listeners hear only of non-null results
        // and errors.
        if (target != null) {
            Coordinate xywh = new Coordinate();
            try {
                // Non-negative values get the configured prefix string placed before their
                // four-decimal text; negative values do not. For example, with prefix "39",
                // x=512.5 becomes "39512.5000" and parses to 39512.5, while x=-12.5 stays -12.5.
                String xStr = target.getX() >= 0 ? (TsConfig.getInstance().getPrefixX() + CoordinateUtils.formatDecimal(target.getX(), 4)) : CoordinateUtils.formatDecimal(target.getX(), 4);
                String yStr = target.getY() >= 0 ? (TsConfig.getInstance().getPrefixY() + CoordinateUtils.formatDecimal(target.getY(), 4)) : CoordinateUtils.formatDecimal(target.getY(), 4);
                String zStr = target.getZ() >= 0 ? (TsConfig.getInstance().getPrefixZ() + CoordinateUtils.formatDecimal(target.getZ(), 4)) : CoordinateUtils.formatDecimal(target.getZ(), 4);

                // If a prefix makes the text unparseable, parseDouble throws
                // NumberFormatException. The catch below then posts an error event instead of a
                // coordinate, while this.target still keeps the raw value.
                xywh.setX(Double.parseDouble(xStr));
                xywh.setY(Double.parseDouble(yStr));
                xywh.setZ(Double.parseDouble(zStr));

                EventBus.getDefault().post(new TsMeasureCoordEvent(xywh));
            } catch (Exception e) {
                EventBus.getDefault().post(new TsMeasureCoordEvent(new TsException(e.getMessage())));
            }
        }
    }

    /**
     * Clears the stored target so getTarget returns null after a failure, then reports the error
     * through the same event type used for success.
     */
    public void setTarget(TsException e) {
        this.target = null;
        EventBus.getDefault().post(new TsMeasureCoordEvent(e));
    }

    public void setPresetTarget(Coordinate presetTarget) {
        this.presetTarget = presetTarget;
    }

    /**
     * Reuses the raw angles kept from the last angle reading. A distance-only reply can then still
     * produce a full coordinate.
     */
    public void setSdForCoord(double sd) {
        setSdHaVa(sd, originalHa, originalVa);
    }

    public void setSdHaVa(double sd, double ha, double va) {
        // This must run first, because it refreshes clockwiseHa and topVa, and the lines below
        // read those fields rather than the ha and va arguments.
        setSdHaVaOnly(sd, ha, va);

        // The configured angle difference is subtracted from the normalized azimuth. The slope
        // distance is reduced to its horizontal part, e.g. sd=100 gives 100 at topVa=π/2 and about
        // 86.603 at topVa=π/3.
        double haReset = clockwiseHa - TsConfig.getInstance().getAngleDifference();
        double sdReset = Math.abs(sd * Math.sin(topVa));
        double sx = TsConfig.getInstance().getStationX();

        double x = ForwardXCalc.calculate(haReset, sdReset, sx);
        double sy = TsConfig.getInstance().getStationY();
        double y = ForwardYCalc.calculate(haReset, sdReset, sy);

        // The height base passed on is station elevation plus instrument height minus target
        // height, e.g. sz=10, hi=1.5, hr=2 gives 9.5.
        double sz = TsConfig.getInstance().getStationZ();
        double hi = TsConfig.getInstance().getHi();
        double hr = TsConfig.getInstance().getHr();
        double z = ForwardXCalc.calculate(topVa, sd, sz + hi - hr);

        Coordinate xywh = new Coordinate(x, y, z);
        // setTarget posts the coordinate event after the angle event already posted by
        // setSdHaVaOnly, so listeners receive the two in that order.
        setTarget(xywh);
    }

    /**
     * Stores the raw reading, derives the clockwise azimuth and zenith angle, and posts them with
     * sd and its horizontal and vertical components. setHaVaOnly repeats the same normalization,
     * so a change to the angle rules must be made in both.
     */
    public void setSdHaVaOnly(double sd, double ha, double va) {
        originalHa = ha;
        originalVa = va;
        // Counterclockwise readings are mirrored, e.g. ha=0.5 becomes 2π−0.5 ≈ 5.7832.
        if (TsConfig.getInstance().isCounterclockwise()) {
            clockwiseHa = 2 * Math.PI - originalHa;
        } else {
            clockwiseHa = ha;
        }
        // Without the zenith-zero setting, va counts from the horizon and is shifted by π/2, e.g.
        // va=0.2 gives topVa ≈ 1.7708.
        if (TsConfig.getInstance().isVerTopZero()) {
            topVa = originalVa;
        } else {
            topVa = Math.PI / 2 + va;
        }
        this.sd = sd;
        // A zenith angle past π is folded back and the azimuth turned half a circle. For example,
        // topVa=4.0 becomes 2π−4.0 ≈ 2.2832, and clockwiseHa=1.0 becomes ≈ 4.1416.
        if (topVa > Math.PI) {
            clockwiseHa += Math.PI;
            topVa = 2 * Math.PI - topVa;
        }
        // Repeated subtraction brings values at or above 2π back into range, e.g. 5.0+π ≈ 8.1416
        // becomes ≈ 1.8584. Values below 2π are left as they are.
        while (clockwiseHa >= 2 * Math.PI) {
            clockwiseHa -= 2 * Math.PI;
        }

        // x is the horizontal distance and y the height difference along the line of sight, e.g.
        // sd=10 at topVa=π/3 gives x≈8.660 and y=5.0.
        double x = Math.abs(sd * Math.sin(topVa));
        double y = sd * Math.cos(topVa);
        EventBus.getDefault().post(new TsMeasureSdAngleEvent(originalHa, originalVa, sd, clockwiseHa, topVa, x, y));
    }

    public void setSdHaVaOnly(TsException e) {
        EventBus.getDefault().post(new TsMeasureSdAngleEvent(e));
    }

    public void setSdOnly(double sd) {
        // Passes the stored raw angles, not the derived ones. The mirror and half-circle steps are
        // therefore applied once to the raw reading and never stacked on an earlier result.
        setSdHaVaOnly(sd, originalHa, originalVa);
    }

    public void setSdHaVa(TsException e) {
        // Posts the angle error first and then clears the target with a coordinate error, so both
        // kinds of listener learn of the failure.
        EventBus.getDefault().post(new TsMeasureSdAngleEvent(e));
        setTarget(e);
    }

    /**
     * Same normalization as setSdHaVaOnly but leaves sd untouched and posts only the angle event,
     * without distance components.
     */
    public void setHaVaOnly(double ha, double va) {
        originalHa = ha;
        originalVa = va;
        if (TsConfig.getInstance().isCounterclockwise()) {
            clockwiseHa = 2 * Math.PI - originalHa;
        } else {
            clockwiseHa = ha;
        }
        if (TsConfig.getInstance().isVerTopZero()) {
            topVa = originalVa;
        } else {
            topVa = Math.PI / 2 + va;
        }
        if (topVa > Math.PI) {
            clockwiseHa += Math.PI;
            topVa = 2 * Math.PI - topVa;
        }
        while (clockwiseHa >= 2 * Math.PI) {
            clockwiseHa -= 2 * Math.PI;
        }
        EventBus.getDefault().post(new TsMeasureAngleEvent(originalHa, originalVa, clockwiseHa, topVa));
    }

    public void setHaVaOnly(TsException e) {
        EventBus.getDefault().post(new TsMeasureAngleEvent(e));
    }

    /**
     * Stores only the raw angles. clockwiseHa and topVa keep their earlier values, and the event
     * carries no data, so listeners read the values back through the getters.
     */
    public void updateHaVa(double ha, double va) {
        originalHa = ha;
        originalVa = va;
        EventBus.getDefault().post(new TsUpdateHaVaEvent());
    }

    public void updateStatus(String status) {
        this.status = status;
        EventBus.getDefault().post(new TsUpdateStatusEvent(status));
    }

    /**
     * The event carries no values either; the new tilt is only kept in the fields.
     */
    public void updateInclineXY(double x, double y) {
        inclineX = x;
        inclineY = y;
        EventBus.getDefault().post(new TsUpdateInclineXYEvent());
    }

    public void runnableStart() {
        // Removes any loops from an earlier call first; without this, each call would add another
        // pair of self-reposting runnables.
        stopAll();
        //全站仪电池信息
        queryBatteryRunnable = new Runnable() {
            @Override
            public void run() {
                queryBattery();
                // Each run posts itself again, so the loop continues until stopAll removes it.
                handler.postDelayed(this, 180000);
            }
        };
        // The battery is first queried after 10 s and then every 180 s. The angles are first
        // queried after 1 s and then every 300 ms.
        handler.postDelayed(queryBatteryRunnable, 10000);
        //全站仪竖直角、水平角
        queryAnglesRunnable = new Runnable() {
            @Override
            public void run() {
                queryAngles();
                handler.postDelayed(this, 300);
            }
        };
        handler.postDelayed(queryAnglesRunnable, 1000);
    }

    /**
     * Only removes the pending callbacks; the runnable fields stay set, and runnableStart can
     * start the loops again.
     */
    public void stopAll() {
        if (queryBatteryRunnable != null) {
            handler.removeCallbacks(queryBatteryRunnable);
        }
        if (queryAnglesRunnable != null) {
            handler.removeCallbacks(queryAnglesRunnable);
        }
    }

    public abstract void init();//初始化

    /**
     * Called by offerBuffer with one non-empty sentence at a time, on the thread that delivered
     * the bytes, in the order the sentences were split.
     */
    public abstract void processSentence(ReceivedSentence receivedSentence);

    public abstract void powerOff();

    public abstract void requestAtrOn(boolean on);//自动照准打开关闭

    public abstract void requestLdpOn(boolean on);//自动对点器打开关闭

    public abstract void requestLaserOn(boolean on);//激光打开关闭

    public abstract void requestInclineOn(boolean on);//倾斜补偿打开关闭

    /**
     * runnableStart calls this every 300 ms on the main thread, so an implementation that blocks
     * would delay the UI.
     */
    public abstract void queryAngles();//查询度盘角度值

    public abstract void requestAngles();//请求水平角竖直角

    public abstract void queryBattery();//查询电池

    public abstract void requestMeasCoord();//测量坐标

    public void requestMotorMeasCoord(boolean showDialog, Coordinate target, double targetHeight) {
        // Convenience overload that measures without a prism: PRISM_TYPE_LESS, label "Prism Less"
        // and constant 0.0.
        requestMotorMeasCoord(showDialog, target, targetHeight, PrismTypeEnum.PRISM_TYPE_LESS, "Prism Less", 0.0);
    }

    public abstract void requestMotorMeasCoord(boolean showDialog, Coordinate target, double targetHeight, PrismTypeEnum prismTypeEnum, String prismType, double prism);//测量坐标

    public abstract void requestMeasCoord(PrismTypeEnum prismTypeEnum, String prism, double prismValue);//测量坐标

    public abstract void requestMeasDist();//测量距离

    public abstract void requestMeasDistExact(PrismTypeEnum prismTypeEnum, String prism, double prismValue);//测量精测坐标/距离

    public abstract void requestMotorMeasDist(boolean showDialog, boolean isfl, boolean auto, Coordinate ori, double ha, double va, Coordinate target, double sd, int count, PrismTypeEnum prismTypeEnum, String prismType, double prism);//测量精测坐标/距离

    public abstract void requestChangeEdmMode(MeasureModeEnum pageLayoutEnum);//切换测距模式

    public abstract void requestChangeAllEdm(ReflectorTypeEnum reflectorTypeEnum, MeasureModeEnum pageLayoutEnum, PrismTypeEnum prismTypeEnum, double prism, double ppm);//设置测距模式

    public abstract void requestChangePrism(PrismTypeEnum prism);//根据棱镜编号设置棱镜类型

    public abstract void requestChangePrismConstant(double constant);//设置棱镜常数

    public abstract void requestChangeReflector(ReflectorTypeEnum reflectorTypeEnum);//设置目标类型

    public abstract void requestChangeFace();//倒镜测量

    public abstract void requestChangHr();//设置棱镜高

    public abstract void zeroHa();//设置水平角为0

    public void sendBytes2BT(byte[] bytes) {
        // Clearing first discards any partial or queued reply from an earlier command, so bytes
        // that arrive next are parsed from a clean state.
        clearBuffer();
        EventBus.getDefault().post(new TsSendBytes2BtEvent(bytes));
    }

    public void sendBytes2BT(byte[] bytes, long timeout) {
        // The delay runs on a new thread, so the caller is not blocked. The buffer is cleared at
        // send time, after the delay, not when this method is called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(timeout);
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace; the data is still cleared and sent.
                    e.printStackTrace();
                }
                clearBuffer();
                EventBus.getDefault().post(new TsSendBytes2BtEvent(bytes));
            }
        }).start();
    }

    public void sendString2BT(String data) {
        // Logs the text and its bytes in hex, using the platform default charset from getBytes.
        Log.d("sendString2BT", data + "\n" + BytesUtil.bytesToHexString(data.getBytes()));
        clearBuffer();
        EventBus.getDefault().post(new TsSendString2BtEvent(data));
    }

    public void sendString2BT(String data, long timeout) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(timeout);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.d("sendString2BT", data + "\n" + BytesUtil.bytesToHexString(data.getBytes()));
                clearBuffer();
                EventBus.getDefault().post(new TsSendString2BtEvent(data));
            }
        }).start();
    }

    public abstract void ralleMex();//全站仪初始化设置

    public abstract void test();

    /**
     * Stores both levels before posting, so listeners that read the getters see the new pair.
     */
    public void setBattery(int powerLevel, int powerLevel2) {
        this.powerLevel = powerLevel;
        this.powerLevel2 = powerLevel2;
        EventBus.getDefault().post(new TsUpdateBatteryEvent());
    }

    /**
     * Creates the shared SentenceBuffer on first use. The buffer is static on SentenceBuffer, so
     * it is shared across driver instances.
     */
    public void clearBuffer() {
        if (SentenceBuffer.instance == null) {
            SentenceBuffer.instance = new SentenceBuffer();
        }
        SentenceBuffer.instance.remainder = new byte[0];
        sentenceQueue.clear();
    }

    /**
     * Splits received bytes into sentences and dispatches them. Bytes with no terminator yet are
     * kept in the shared remainder and joined to the next call's bytes.
     */
    public void offerBuffer(byte[] bytes) {
        // An empty array does nothing at all; the remainder is kept and the queue is not drained.
        if (bytes.length != 0) {
            if (SentenceBuffer.instance == null) {
                SentenceBuffer.instance = new SentenceBuffer();
            }
            SentenceBuffer buffer = SentenceBuffer.instance;
            Log.d("new_buffer", "length:" + bytes.length);
            //残留数据过长时丢弃
            if (buffer.remainder.length > 2048) {
                buffer.remainder = new byte[0];
            }
            byte[] remainder = buffer.remainder;
            int total = remainder.length + bytes.length;
            byte[] data = new byte[total];
            if (remainder.length != 0) {
                System.arraycopy(remainder, 0, data, 0, remainder.length);
            }
            if (bytes.length != 0) {
                System.arraycopy(bytes, 0, data, remainder.length, bytes.length);
            }
            // The remainder is reset here and set again only when an unterminated tail is left. If
            // the data ends exactly on a terminator, nothing carries over.
            buffer.remainder = new byte[0];
            //按结束符拆分语句，未结束的部分留待下次拼接
            int start = 0;
            // For example, in 7 joined bytes with a two-byte terminator at index 3, bytes 0–2
            // become a sentence and start moves to 5. No further terminator is found from 5, so
            // bytes 5–6 become the remainder.
            while (start != -1 && start < total) {
                int protocolIndex = TsUtil.getByteIndexOf(data, buffer.protocolStationTerminator, start);
                int doubleIndex;
                int terminatorIndex;
                int altIndex;
                // The protocol terminator counts only when the driver returned by getInstance,
                // which may differ from this object, is a ProtocolStation.
                if (protocolIndex != -1 && getInstance() instanceof ProtocolStation) {
                    doubleIndex = -1;
                    terminatorIndex = -1;
                    altIndex = -1;
                } else {
                    // Terminator kinds are tried in a fixed order, not by position: a double
                    // terminator found anywhere ahead wins over an earlier single one, and the
                    // alternate terminator is searched only when neither of the other two is
                    // found.
                    doubleIndex = TsUtil.getByteIndexOf(data, buffer.doubleTerminator, start);
                    if (doubleIndex == -1) {
                        terminatorIndex = TsUtil.getByteIndexOf(data, buffer.terminator, start);
                        if (terminatorIndex == -1) {
                            altIndex = TsUtil.getByteIndexOf(data, buffer.altTerminator, start);
                        } else {
                            altIndex = -1;
                        }
                    } else {
                        terminatorIndex = -1;
                        altIndex = -1;
                    }
                }
                if (protocolIndex != -1 && getInstance() instanceof ProtocolStation) {
                    String sentence = new String(TsUtil.subBytes(data, start, protocolIndex - start));
                    // For protocol sentences, CR and LF bytes are stripped from the text, and
                    // start then skips one byte past the terminator.
                    sentenceQueue.offer(new ReceivedSentence(sentence.replaceAll("[\r\n]", "")));
                    start = protocolIndex + 1;
                    continue;
                }
                if (doubleIndex != -1) {
                    String sentence = new String(TsUtil.subBytes(data, start, doubleIndex - start));
                    sentenceQueue.offer(new ReceivedSentence(sentence));
                    // Skips both bytes of the double terminator.
                    start = doubleIndex + 2;
                    continue;
                }
                if (terminatorIndex != -1) {
                    // Only a terminator at index 0 of the joined data yields no sentence. Any
                    // other empty slice is queued and later dropped by the empty-text check in the
                    // drain loop.
                    if (terminatorIndex != 0) {
                        String sentence = new String(TsUtil.subBytes(data, start, terminatorIndex - start));
                        sentenceQueue.offer(new ReceivedSentence(sentence));
                    }
                    start = terminatorIndex + 1;
                    continue;
                }
                if (altIndex == -1) {
                    // With no terminator of any kind left, the tail from start is saved for the
                    // next call and splitting stops.
                    buffer.remainder = TsUtil.subBytes(data, start, total - start);
                    break;
                }
                String sentence = new String(TsUtil.subBytes(data, start, altIndex - start));
                sentenceQueue.offer(new ReceivedSentence(sentence));
                start = altIndex + 1;
            }
            //单字节应答：ACK(6) / NAK(21)
            if (buffer.remainder.length == 1) {
                // Only BaseBradeLio drivers treat a lone leftover byte of 6 or 21 as a complete
                // reply. It is queued and the remainder cleared; any other single byte stays for
                // the next call.
                if (!(getInstance() instanceof BaseBradeLio)) {
                    getInstance();
                } else {
                    byte[] single = buffer.remainder;
                    byte first = single[0];
                    if (first == 6 || first == 21) {
                        sentenceQueue.offer(new ReceivedSentence(new String(single)));
                        buffer.remainder = new byte[0];
                    }
                }
            }
            // The lock lets only one thread drain at a time. Sentences are passed to
            // processSentence in queue order on the calling thread.
            synchronized (sentenceQueue) {
                while (!sentenceQueue.isEmpty()) {
                    ReceivedSentence receivedSentence = sentenceQueue.poll();
                    if (receivedSentence != null) {
                        Log.d("sentence_original", receivedSentence.text);
                        // Empty sentences from back-to-back terminators are skipped here rather
                        // than passed to processSentence.
                        if (!"".equals(receivedSentence.text)) {
                            processSentence(receivedSentence);
                        }
                    }
                }
            }
        }
    }
}
