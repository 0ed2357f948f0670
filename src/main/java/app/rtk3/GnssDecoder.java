/*
 * Turns raw receiver text into shared position, base, satellite and tilt state. decodeNmeaData
 * feeds bytes into the GarnoVexDecoder singleton, and decoded records come back through the static
 * listener, which getInstance registers on first use. The location callback switches on the
 * record's data type, copies values into the GnssPosition singleton or the SharedStore channel
 * list, and posts an EventBus event so other components can read the updated state. Every callback
 * deletes the native record it receives once it has read it. The position record and the tilt
 * record both look at GnssPosition's tilt flag, which decides which of the two writes the
 * coordinate.
 */
package app.rtk3;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.coordlib.model.Blh;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.event.RtkCheckBaseMoveEvent;
import com.solravo.rtk.event.RtkDismissTiltCalibrationEvent;
import com.solravo.rtk.event.RtkShowTiltCalibrationEvent;
import com.solravo.rtk.event.RtkUpdatePositionEvent;
import com.solravo.rtk.event.RtkUpdateSatelliteEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.sdk.garnovex.GarnoVexDecoder;
import com.garnovex.southdecodegnss.GnssOutputListener;
import com.garnovex.southdecodegnss._EnhancedSolPosition;
import com.garnovex.southdecodegnss._GnssDiffData;
import com.garnovex.southdecodegnss._NMEA0183Data;
import com.garnovex.southdecodegnss._RegisterNetCode;
import com.garnovex.southdecodegnss._Rtcm30Antenna;
import com.garnovex.southdecodegnss._Rtcm30Station;
import com.garnovex.southdecodegnss._Rtcm_Projection;
import com.garnovex.southdecodegnss._SatelliteSV;
import com.garnovex.southdecodegnss.zGPST;

import app.rtk.model.SatelliteChannel;
import app.rtk.model.SharedStore;
import app.statusres.StatusStringRes;
import app.gnss.config.GnssConfigApplier;

import org.greenrobot.eventbus.EventBus;

/**
 * 解码接收机 nmea 原生数据，更新到 GnssPosition / 发 event
 */
public final class GnssDecoder {

    /**
     * Creates the singleton lazily. Only this first call registers the listener and runs the
     * SetDecoderNmea0183(1, 98) setup, so decodeNmeaData produces updates only after this method
     * has been called once.
     */
    public static GnssDecoder getInstance() {
        if (null == instance) {
            instance = new GnssDecoder();
            GarnoVexDecoder.getInstance().setGnssOutputListener(getListener());
            GarnoVexDecoder.getInstance().SetDecoderNmea0183(1, 98);
        }
        return instance;
    }

    // 将接收机的解状态映射为定位类型
    public static int mapSolutionType(int nSolution) {
        // The tens digit picks the category. For example, 63 gives 6, which maps to 2; 52 stays 5;
        // 45 gives 4, but exactly 44 becomes 8.
        int solutionType = nSolution / 10;
        if (solutionType == 2 || solutionType == 6) {
            solutionType = 2;
        } else if (solutionType == 5) {
            solutionType = 5;
        } else if (solutionType == 4) {
            if (nSolution == 44) {
                solutionType = 8;
            } else {
                solutionType = 4;
            }
        } else if (nSolution == 7 || (nSolution >= 70 && nSolution < 80)) {
            solutionType = 7;
        } else if (nSolution > 0) {
            solutionType = 1;
        }
        return solutionType;
    }

    /**
     * One static instance is shared by every registration: getInstance and the reset path in case
     * 123/124 both pass this same object to the decoder.
     */
    public final static GnssOutputListener listener = new GnssOutputListener() {
        @Override
        public void OnGnssEnhancedSolCallBack(zGPST zgt, _EnhancedSolPosition sol) {
            zgt.delete();
            sol.delete();
        }

        @Override
        public void OnGnssLocationCallBack(_NMEA0183Data nmea0183Data) {
            switch (nmea0183Data.getNDataType()) {
                case 123:
                case 124:
                    // 定位结果；精度异常时重置解码器
                    if (nmea0183Data.getM_PST().getDHRms() > 99) {
                        // After the reset, the decoder is set up again exactly as in getInstance
                        // so it keeps calling this listener. The break skips the position update
                        // for this record, which is still deleted after the switch. The threshold
                        // is strictly greater than 99, so an HRMS of exactly 99 is still accepted.
                        GarnoVexDecoder.reset();
                        GarnoVexDecoder.getInstance().setGnssOutputListener(getListener());
                        GarnoVexDecoder.getInstance().SetDecoderNmea0183(1, 98);
                        break;
                    }
                    // 弧度转角度
                    double lat = Math.toDegrees(nmea0183Data.getM_PST().getDLat());
                    double lon = Math.toDegrees(nmea0183Data.getM_PST().getDLon());
                    double hgt = nmea0183Data.getM_PST().getDAlt();

                    //水平和垂直精度
                    double hrms = nmea0183Data.getM_PST().getDHRms();
                    double vrms = nmea0183Data.getM_PST().getDVRms();

                    double undulation = nmea0183Data.getM_PST().getDUndulation();
                    double diff_age = nmea0183Data.getM_PST().getDAge();
                    // Undulation is added here and the pole antenna height is subtracted below. A
                    // reported altitude of 50 with undulation 10 and antenna height 2 is therefore
                    // stored as 58.
                    hgt += undulation;
                    // 定位类型
                    int mSolution = nmea0183Data.getM_PST().getNSolution();
                    mSolution = mapSolutionType(mSolution);
                    // UTC 日期
                    int nYear = nmea0183Data.getM_PST().getUTCDate().getNYear();
                    int nMonth = nmea0183Data.getM_PST().getUTCDate().getNMonth();
                    int nDay = nmea0183Data.getM_PST().getUTCDate().getNDay();
                    // UTC 时间
                    int nHour = nmea0183Data.getM_PST().getUTCTime().getNHour();
                    int nMinute = nmea0183Data.getM_PST().getUTCTime().getNMinute();
                    double dSecond = nmea0183Data.getM_PST().getUTCTime().getDSecond();

                    // Time, accuracy, solution type and age are written for every accepted record,
                    // even when the coordinate itself is left to the tilt record.
                    GnssPosition gnssPosition = GnssPosition.getInstance();
                    gnssPosition.validate = true;

                    gnssPosition.utcTime.setHour(nHour);
                    gnssPosition.utcTime.setMinute(nMinute);
                    gnssPosition.utcTime.setSecond(dSecond);
                    gnssPosition.utcDate.setYear(nYear);
                    gnssPosition.utcDate.setMonth(nMonth);
                    gnssPosition.utcDate.setDay(nDay);
                    gnssPosition.hrms = hrms;
                    gnssPosition.vrms = vrms;
                    gnssPosition.setPosType(mSolution);
                    // The cast truncates the age toward zero, so 3.9 becomes 3.
                    gnssPosition.diffAge = (int) diff_age;

                    // The coordinate and the position event come from this record only while tilt
                    // is off on the device or GnssPosition's tilt flag is false. Case 127 writes
                    // originalBlh under exactly the opposite condition, so the two conditions are
                    // complementary for the same flag values.
                    if (!Gnss.getInstance().getDevice().isTiltOpen() || !gnssPosition.isTiltEnable()) {
                        gnssPosition.originalBlh.setLatitude(lat);
                        gnssPosition.originalBlh.setLongitude(lon);
                        gnssPosition.originalBlh.setAltitude(hgt - GnssConfigApplier.getPoleAntennaHeight());

                        // 计算 WGS84 坐标系下坐标
                        gnssPosition.calcWgs84Blh();

                        // 发布事件
                        EventBus.getDefault().post(new RtkUpdatePositionEvent());
                    }
                    break;
                case 125:
                    // 更新基站信息
                    double base_lat = nmea0183Data.getM_BSI().getDLat();
                    double base_lon = nmea0183Data.getM_BSI().getDLon();
                    double base_hgt = nmea0183Data.getM_BSI().getDAlt();
                    String baseID = nmea0183Data.getM_BSI().getStrBaseID();
                    GnssPosition.getInstance().getBaseInfo().setPosition(new Blh(base_lat, base_lon, base_hgt));
                    GnssPosition.getInstance().getBaseInfo().setLabel(baseID == null ? "" : baseID);

                    EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
                    break;
                case 121:
                case 122:
                    // 更新卫星状态
                    SharedStore.getInstance().getItems().clear();
                    for (int i = 0; i < nmea0183Data.getM_GSV().getM_SatInfoArray().size(); i++) {
                        _SatelliteSV satsv = new _SatelliteSV();
                        GarnoVexDecoder.getInstance().SVConvertTOm_SV(nmea0183Data.getM_GSV().getM_SatInfoArray().get(i).getNPRN(), satsv);
                        short system = satsv.getM_SatelliteSystem();
                        int prn = nmea0183Data.getM_GSV().getM_SatInfoArray().get(i).getNPRN();
                        int lockCount = nmea0183Data.getM_GSV().getM_SatInfoArray().get(i).getNAzimuth();
                        int slipCount = nmea0183Data.getM_GSV().getM_SatInfoArray().get(i).getNElev();
                        // Bit value 2 of the status word marks a locked channel. For example,
                        // status 3 is locked and status 5 is not.
                        boolean locked = (nmea0183Data.getM_GSV().getM_SatInfoArray().get(i).getNStatus() & 2) == 2;
                        // All five SNR slots are read for every satellite. The switch below picks
                        // which of them fill azimuth, elevation and snr for each system.
                        double snrG1 = nmea0183Data.getM_GSV().getM_SatInfoArray().get(i).getDSNR()[0];
                        double snrG2 = nmea0183Data.getM_GSV().getM_SatInfoArray().get(i).getDSNR()[1];
                        double snrB1 = nmea0183Data.getM_GSV().getM_SatInfoArray().get(i).getDSNR()[2];
                        double snrL1 = nmea0183Data.getM_GSV().getM_SatInfoArray().get(i).getDSNR()[3];
                        double snrL2 = nmea0183Data.getM_GSV().getM_SatInfoArray().get(i).getDSNR()[4];
                        SatelliteChannel channel = new SatelliteChannel();
                        channel.lockCount = lockCount;
                        channel.slipCount = slipCount;
                        channel.prn = prn;
                        channel.locked = locked;
                        // A system code outside the listed cases still adds the channel. In that
                        // case system, azimuth, elevation and snr stay as the new SatelliteChannel
                        // holds them.
                        switch (system) {
                            case 1:
                                channel.system = SateSystemEnum.GPS;
                                channel.azimuth = snrG1;
                                channel.elevation = snrG2;
                                channel.snr = snrL2;
                                break;
                            case 2:
                                channel.system = SateSystemEnum.GLONASS;
                                channel.azimuth = snrG1;
                                channel.elevation = snrG2;
                                channel.snr = snrB1;
                                break;
                            case 3:
                                channel.system = SateSystemEnum.GALILEO;
                                channel.azimuth = snrG1;
                                channel.elevation = snrG2;
                                channel.snr = snrB1;
                                break;
                            case 4:
                                channel.system = SateSystemEnum.BEIDOU;
                                channel.azimuth = snrG1;
                                channel.elevation = snrG2;
                                channel.snr = snrB1;
                                break;
                            case 7:
                                channel.system = SateSystemEnum.QZSS;
                                channel.azimuth = snrG1;
                                channel.elevation = snrG2;
                                channel.snr = 0;
                                break;
                            case 13:
                                channel.system = SateSystemEnum.SBAS;
                                channel.azimuth = snrG1;
                                channel.elevation = 0;
                                channel.snr = snrL2;
                                break;
                        }
                        SharedStore.getInstance().getItems().add(channel);
                    }
                    // Track and solution counts come from the record's own totals, not from the
                    // size of the rebuilt list.
                    GnssPosition.getInstance().setSatTrackNum(nmea0183Data.getM_GSV().getNViewSatNum());
                    GnssPosition.getInstance().setSatSolutionNum(nmea0183Data.getM_GSV().getNLockSatNum());

                    EventBus.getDefault().post(new RtkUpdateSatelliteEvent());
                    break;
                case 127:
                    // 倾斜测量
                    double latTcm = Math.toDegrees(nmea0183Data.getM_TCM().getDLat());
                    double lonTcm = Math.toDegrees(nmea0183Data.getM_TCM().getDLon());
                    double hgtTcm = nmea0183Data.getM_TCM().getDAlt();
                    double antennaHeight = nmea0183Data.getM_TCM().getDAntennaHeight();
                    short tiltMeasureFlag = nmea0183Data.getM_TCM().getCTiltMeasureFlag();
                    short caliProgress = nmea0183Data.getM_TCM().getCACALIProgress();
                    short initFlag = nmea0183Data.getM_TCM().getCAttitudeInitFlag();
                    // With tilt off on the device, the flag is forced false and any calibration
                    // prompt is dismissed, so the next position record writes the coordinate
                    // again.
                    if (!Gnss.getInstance().getDevice().isTiltOpen()) {
                        GnssPosition.getInstance().setTiltEnable(false);

                        EventBus.getDefault().post(new RtkDismissTiltCalibrationEvent());
                        break;
                    }

                    boolean tiltEnable = tiltMeasureFlag == 1;
                    // The change time is stamped only when the flag actually flips. Repeated
                    // records with the same flag keep the earlier timestamp.
                    if (GnssPosition.getInstance().isTiltEnable() != tiltEnable) {
                        GnssPosition.getInstance().setTiltEnable(tiltEnable);
                        GnssPosition.getInstance().setLastTiltStateChangeTime(System.currentTimeMillis());
                    }

                    if (tiltEnable) {
                        // The prompt is dismissed only once tilt has stayed enabled for more than
                        // 500 ms since the last flip. For example, a record arriving 300 ms after
                        // enabling leaves the prompt shown.
                        if (System.currentTimeMillis() - GnssPosition.getInstance().getLastTiltStateChangeTime() > 500) {
                            EventBus.getDefault().post(new RtkDismissTiltCalibrationEvent());
                        }
                    } else {
                        // While tilt is not enabled, an init flag of 0 selects the stationary
                        // prompt and any other value selects the shake prompt. The event is posted
                        // again for every such record.
                        EventBus.getDefault().post(initFlag == 0 ? new RtkShowTiltCalibrationEvent(StringUtils.getString(StatusStringRes.keepReceiverStationaryResId()))
                                : new RtkShowTiltCalibrationEvent(StringUtils.getString(StatusStringRes.tiltNeedToShakePoleResId())));
                    }

                    if (tiltEnable) {
                        // Latitude and longitude were converted from radians above. The altitude
                        // is used as reported, without the undulation and antenna-height
                        // adjustment applied to the position record.
                        GnssPosition.getInstance().originalBlh.setLatitude(latTcm);
                        GnssPosition.getInstance().originalBlh.setLongitude(lonTcm);
                        GnssPosition.getInstance().originalBlh.setAltitude(hgtTcm);

                        GnssPosition.getInstance().calcWgs84Blh();

                        EventBus.getDefault().post(new RtkUpdatePositionEvent());
                    }
                    break;
            }

            // 解码器重复使用，这里手动清理内存
            nmea0183Data.delete();
        }

        // This and the remaining callbacks only free the native objects they receive; their
        // content is not used.
        @Override
        public void OnGnssStationCallBack(_Rtcm30Station rtcm30Station) {
            rtcm30Station.delete();
        }

        @Override
        public void OnGnssAntennaCallBack(_Rtcm30Antenna rtcm30Antenna) {
            rtcm30Antenna.delete();
        }

        @Override
        public void OnGnssRtcmProjectionCallBack(int i, _Rtcm_Projection rtcmProjection) {
            rtcmProjection.delete();
        }

        @Override
        public void OnGnssDiffCallBack(_GnssDiffData gnssDiffData) {
            gnssDiffData.delete();
        }

        @Override
        public void OnRegisterCallBack(_RegisterNetCode registerNetCode) {
            registerNetCode.delete();
        }
    };

    /**
     * Returns the shared listener, which is the same object on every call.
     */
    public static GnssOutputListener getListener() {
        return listener;
    }

    /**
     * Appends the text's bytes, encoded with the platform default charset, to the decoder buffer
     * and then runs decoding. This method does not call getInstance, so results reach the listener
     * only if getInstance has already registered it.
     */
    public static void decodeNmeaData(String nmeaData) {
        if (null == nmeaData) return;

        byte[] data = nmeaData.getBytes();
        GarnoVexDecoder.getInstance().JavaAppendData(data, data.length);
        GarnoVexDecoder.getInstance().JavaDeGpsData();
    }

    /**
     * Set by the first getInstance call. The field is public and non-final, so setting it back to
     * null would make the next getInstance register the listener and run the setup again.
     */
    public static GnssDecoder instance = null;
}
