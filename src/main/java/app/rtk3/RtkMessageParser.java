/*
 * Decodes binary frames from an RTK GNSS receiver into the public fields of one shared parser
 * object, then copies the results into the Gnss device model, GnssPosition and SharedStore and
 * posts EventBus events so listeners can refresh. Each parse method takes a Frame, returns early
 * when the data is shorter than the offsets it reads, reads fixed offsets through RtkUtil, and
 * catches every exception by printing its stack trace. Satellite data depends on call order:
 * parseSatelliteEphemeris fills satelliteList, and the next parseSatelliteSignals moves that list
 * into SharedStore before marking signals on it. parsePositionData fills positionData and calls
 * updatePosition, which also uses the IMU offsets from the latest parseImuAttitude and the sign
 * byte from the latest parseStatus.
 */
package app.rtk3;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCheckBaseMoveEvent;
import com.solravo.rtk.event.RtkDismissTiltCalibrationEvent;
import com.solravo.rtk.event.RtkFirmwareVersionEvent;
import com.solravo.rtk.event.RtkRegisterCodeValidEvent;
import com.solravo.rtk.event.RtkSendString2BtEvent;
import com.solravo.rtk.event.RtkShowTiltCalibrationEvent;
import com.solravo.rtk.event.RtkUpdatePositionEvent;
import com.solravo.rtk.event.RtkUpdateSatelliteEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.util.RtkUtil;

import java.util.Date;

import app.frame.Frame;
import app.frame.FrameHeader;
import app.gnss.config.GnssConfigApplier;
import app.geo2.ProjCoordinate;
import app.codec2.CoordinateConverter;
import app.rtk.basecommands.BaseRtkController;
import app.rtk.command3.RtkDeviceController;
import app.rtk.model.NamedPosition;
import app.rtk.model.SatelliteChannel;
import app.rtk.model.SharedStore;
import app.rtk.model.Solution;
import app.rtk.model.Stats;
import app.rtk.model.TimeOfDay;
import app.statusres.StatusStringRes;
import geo.Ellipsoid;
import geo.projection.CoordTransform;
import measurement.ByteRecord;
import measurement.Coordinate3D;
import measurement.DeviceInfo;
import measurement.EntryList;
import measurement.FlagPair;
import measurement.PointBuffer;
import measurement.StatusFlags;
import measurement.SurveyBuffer;
import measurement.VersionEntry;

import org.greenrobot.eventbus.EventBus;

/**
 * All decoded state lives in public final holder objects that are reused and overwritten by each
 * frame, so readers see values from the most recent frame of each kind.
 */
public final class RtkMessageParser {
    /**
     * Set by getInstance on first use; it can also be assigned directly because it is public.
     */
    public static RtkMessageParser instance;
    /**
     * Filled by parseStatus; its sign byte later becomes GnssPosition.pdop in updatePosition.
     */
    public final ByteRecord statusInfo = new ByteRecord();
    /**
     * Rebuilt from scratch by every parseSatellites call that passes its length check.
     */
    public final EntryList satelliteData = new EntryList();
    public final FlagPair registerInfo = new FlagPair();
    /**
     * Written by parsePositionData and read only by updatePosition, which runs right after each
     * position frame.
     */
    public final Solution positionData = new Solution();
    public final NamedPosition baseStation = new NamedPosition();
    public final DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * Cleared and refilled by parseCompVersion, with one entry per version record in the frame.
     */
    public final SurveyBuffer versionList = new SurveyBuffer();
    /**
     * Accumulates channels from parseSatelliteEphemeris until parseSatelliteSignals moves them
     * into SharedStore and clears it.
     */
    public final PointBuffer satelliteList = new PointBuffer();
    public final StatusFlags insStatus = new StatusFlags();
    /**
     * x, y and z come from parseImuAttitude and are added to the position in updatePosition only
     * when tilt mode is active.
     */
    public final Coordinate3D imuData = new Coordinate3D();
    /**
     * Cached projection, rebuilt in updatePosition when it is null or when the longitude moves
     * more than 1 away from its central meridian, so most position frames reuse it.
     */
    public CoordTransform transform;

    /**
     * Milliseconds; written in parseInsRtkStatus and from its reset thread.
     */
    public long lastInsResetTime = 0;

    /**
     * Needs at least 64 bytes. Only major, minor (byte 10), sign (byte 13) and checksum are kept;
     * major and minor drive battery level and work mode.
     */
    public final void parseStatus(Frame frame) {
        try {
            byte[] fromDevice = frame.data;

            // A short frame leaves statusInfo, the battery levels and the work mode exactly as the
            // previous frame set them.
            if (fromDevice.length < 64) {
                return;
            }
            statusInfo.major = fromDevice[4];
            statusInfo.minor = fromDevice[10];
            statusInfo.sign = fromDevice[13];
            RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 16, 8));
            RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 24, 8));
            RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 32, 8));
            RtkUtil.getFloat(RtkUtil.subBytes(fromDevice, 40, 4));
            RtkUtil.getFloat(RtkUtil.subBytes(fromDevice, 44, 4));
            RtkUtil.getFloat(RtkUtil.subBytes(fromDevice, 48, 4));
            RtkUtil.getFloat(RtkUtil.subBytes(fromDevice, 52, 4));
            statusInfo.checksum = fromDevice[60];
            // The top two characters of the bit string select which battery is updated, and the
            // remaining six bits are scaled to a level with integer math: major 0x60 gives
            // 01100000, prefix 01, low bits 100000 = 32, and 32 * 101 / 64 = 50 goes to
            // setPowerLevel; a low value of 63 gives 99. A prefix of 00 or 11 changes no level.
            String majorInfo = RtkUtil.getBit(statusInfo.major);
            int powerCapacity = RtkUtil.bitToByte("00" + majorInfo.substring(2)) * 101 / 64;
            if (majorInfo.startsWith("01")) {
                Gnss.getInstance().getDevice().setPowerLevel(powerCapacity);
            } else if (majorInfo.startsWith("10")) {
                Gnss.getInstance().getDevice().setPowerLevel2(powerCapacity);
            }
            // Any minor value other than 1, including 0, means rover.
            if (statusInfo.minor == 1) {
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
            } else {
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
            }
            RtkUtil.getBit(statusInfo.checksum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a channel list that begins at byte 6, with a field mask that sets the record stride,
     * then updates the battery level from the kind byte and posts a satellite update.
     */
    public final void parseSatellites(Frame frame) {
        try {
            byte[] fromDevice = frame.data;
            // Under 10 bytes the method returns before clearing entries, so the previous list
            // stays in place.
            if (fromDevice.length < 10) {
                return;
            }
            satelliteData.kind = fromDevice[4];
            satelliteData.count = fromDevice[5];
            satelliteData.entries.clear();
            String satelliteInfo = RtkUtil.getBit(satelliteData.count);

            // The count byte is treated as a bit mask; tract counts its set bits and sets how many
            // 4-byte blocks follow each 4-byte record header.
            int tract = 0;
            for (int i = 0; i < satelliteInfo.length(); i++) {
                if (satelliteInfo.charAt(i) == '1') {
                    tract++;
                }
            }
            // The stride is 4 + 4 * tract, so mask 01001000 gives tract 2 and records at 6, 18, 30
            // and so on. The reads at i + 5, i + 9 and i + 13 do not depend on tract, so a read
            // past the end throws and the outer catch drops the whole frame, including the event
            // post.
            for (int i = 6; i < fromDevice.length; i += 4 + (tract * 4)) {
                SatelliteChannel node = new SatelliteChannel();
                // Masking with 0xFF reads the byte as unsigned, so prn falls between 0 and 255.
                node.prn = (char) (fromDevice[i] & 0xFF);
                // The ranges are tested in the order written, and the first one that matches sets
                // the system, so overlapping bounds go to the earlier branch.
                if (node.prn >= 1 && node.prn <= 32) {
                    node.system = SateSystemEnum.GPS;
                } else if (node.prn >= 38 && node.prn <= 61) {
                    node.system = SateSystemEnum.GLONASS;
                } else if (node.prn >= 120 && node.prn <= 138) {
                    node.system = SateSystemEnum.SBAS;
                } else if (node.prn >= 141 && node.prn <= 203) {
                    node.system = SateSystemEnum.BEIDOU;
                } else if (node.prn >= 131 && node.prn <= 140) {
                    node.system = SateSystemEnum.QZSS;
                } else {
                    node.system = SateSystemEnum.OTHER;
                }
                node.lockCount = RtkUtil.getShort(RtkUtil.subBytes(fromDevice, i + 1, 2));
                node.slipCount = fromDevice[i + 3];
                // Locked comes from the first character of the bit string of byte i + 4.
                node.locked = RtkUtil.getBit(fromDevice[i + 4]).charAt(0) == '1';
                // Each of the three values is read only when one of its mask positions is set;
                // otherwise the field keeps the default of the new SatelliteChannel.
                if (satelliteInfo.charAt(1) == '1' || satelliteInfo.charAt(4) == '1' || satelliteInfo.charAt(7) == '1') {
                    node.azimuth = fromDevice[i + 5];
                }
                if (satelliteInfo.charAt(0) == '1' || satelliteInfo.charAt(3) == '1' || satelliteInfo.charAt(6) == '1') {
                    node.elevation = fromDevice[i + 9];
                }
                if (satelliteInfo.charAt(2) == '1' || satelliteInfo.charAt(5) == '1') {
                    node.snr = fromDevice[i + 13];
                }
                satelliteData.entries.add(node);
            }
            String kindInfo = RtkUtil.getBit(satelliteData.kind);
            // Same battery decoding as parseStatus, here taken from the kind byte.
            int powerCapacity = RtkUtil.bitToByte("00" + kindInfo.substring(2)) * 101 / 64;
            if (kindInfo.startsWith("01")) {
                Gnss.getInstance().getDevice().setPowerLevel(powerCapacity);
            } else if (kindInfo.startsWith("10")) {
                Gnss.getInstance().getDevice().setPowerLevel2(powerCapacity);
            }
            // Only for an RtkDeviceController does this frame's list replace SharedStore. For
            // other controllers SharedStore is left as it is, but the event below is still posted.
            if (RTK.getInstance() instanceof RtkDeviceController) {
                SharedStore.getInstance().getItems().clear();
                SharedStore.getInstance().getItems().addAll(satelliteData.getEntries());
            }
            EventBus.getDefault().post(new RtkUpdateSatelliteEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks satellites in SharedStore as locked and writes per-signal values into them.
     * SharedStore is first replaced with the channels gathered by parseSatelliteEphemeris since
     * the previous call, so ephemeris frames must come first for any match to occur.
     */
    public final void parseSatelliteSignals(Frame frame) {
        try {
            if (frame.data.length < 4) {
                return;
            }
            // Moving satelliteList in and then clearing it means each ephemeris batch is used by
            // exactly one signals frame. A second signals frame with no ephemeris in between
            // leaves SharedStore empty, so nothing gets marked.
            SharedStore.getInstance().items.clear();
            SharedStore.getInstance().items.addAll(satelliteList.points);
            satelliteList.points.clear();
            byte[] fromDevice = frame.data;
            int sigFlag;
            int prn;
            float snr;

            // numSv is not checked against the frame length. Record i starts at 4 + 24 * i, and a
            // count that runs past the data throws, leaving SharedStore already replaced but
            // posting no event.
            int numSv = RtkUtil.getInt(RtkUtil.subBytes(fromDevice, 0, 4));
            for (int i = 0; i < numSv; i++) {
                int base = 24 * i;
                sigFlag = RtkUtil.getInt(RtkUtil.subBytes(fromDevice, 4 + base, 4));
                // prn is byte 17 of the 24-byte record, read unsigned.
                prn = (short) (fromDevice[21 + base] & 0xFF);
                // Keeps the low 10 bits of the short at record offset 20, drops the lowest 5 and
                // adds 20, giving 20 to 51. For example, raw 0x0140 = 320 becomes 320 >> 5 = 10,
                // plus 20 = 30.
                snr = ((RtkUtil.getShort(RtkUtil.subBytes(fromDevice, 24 + base, 2)) & 0x03ff) >> 5) + 20;

                // 信号类型决定信噪比写入的位置：0 方位角，1 高度角，2 信噪比
                long systemId = (sigFlag >> 16) & 0x7;
                // systemId above takes bits 16 to 18 of sigFlag and signalId takes bits 21 to 25.
                // For example, sigFlag 0x00A40000 gives systemId 4 and signalId 5, which is the
                // BeiDou branch, signalPart 1, so the value goes to elevation. Masking after the
                // shift removes any sign bits.
                long signalId = (sigFlag >> 21) & 0x1F;
                int signalPart;
                // A systemId of 6 or 7 matches no branch, so that record changes nothing.
                if (systemId == 0) {
                    //GPS
                    switch ((int) signalId) {
                        case 0:
                            signalPart = 0;
                            break;
                        case 5:
                        case 9:
                            signalPart = 1;
                            break;
                        case 17:
                            signalPart = 1;
                            break;
                        case 14:
                            signalPart = 2;
                            break;
                        default:
                            // With -1 a matched satellite is still marked locked, but none of its
                            // three value fields is written.
                            signalPart = -1;
                    }

                    // Linear search by system and prn, which stops at the first match, so only one
                    // SharedStore entry is updated per record.
                    for (int m = 0; m < SharedStore.getInstance().items.size(); m++) {
                        if (SharedStore.getInstance().items.get(m).system == SateSystemEnum.GPS && prn == SharedStore.getInstance().items.get(m).prn) {
                            SharedStore.getInstance().items.get(m).locked = true;
                            if (signalPart == 0) {
                                SharedStore.getInstance().items.get(m).azimuth = snr;
                            } else if (signalPart == 1) {
                                SharedStore.getInstance().items.get(m).elevation = snr;
                            } else if (signalPart == 2) {
                                SharedStore.getInstance().items.get(m).snr = snr;
                            }
                            break;
                        }
                    }
                } else if (systemId == 1) {
                    //GLONASS
                    switch ((int) signalId){
                        case 0:
                            signalPart = 0;
                            break;
                        case 1:
                        case 5:
                            signalPart = 1;
                            break;
                        default:
                            signalPart = -1;
                    }

                    // Applies the same +37 shift that parseSatelliteEphemeris applies to GLONASS
                    // channels when the controller's statusCode is not 1, so both sides use
                    // matching keys. For any other controller type, no shift is applied here.
                    if (RTK.getInstance() instanceof BaseRtkController) {
                        BaseRtkController baseRtkController = (BaseRtkController) RTK.getInstance();
                        if (baseRtkController.statusCode != 1) {
                            prn += 37;
                        }
                    }
                    for (int m = 0; m < SharedStore.getInstance().items.size(); m++) {
                        if (SharedStore.getInstance().items.get(m).system == SateSystemEnum.GLONASS && prn == SharedStore.getInstance().items.get(m).prn) {
                            SharedStore.getInstance().items.get(m).locked = true;
                            if (signalPart == 0) {
                                SharedStore.getInstance().items.get(m).azimuth = snr;
                            } else if (signalPart == 1) {
                                SharedStore.getInstance().items.get(m).elevation = snr;
                            }
                            break;
                        }
                    }
                } else if (systemId == 2) {
                    //SBAS
                    switch ((int) signalId){
                        case 0:
                            signalPart = 0;
                            break;
                        case 6:
                            signalPart = 2;
                            break;
                        default:
                            signalPart = -1;
                    }

                    for (int m = 0; m < SharedStore.getInstance().items.size(); m++) {
                        if (SharedStore.getInstance().items.get(m).system == SateSystemEnum.SBAS && prn == SharedStore.getInstance().items.get(m).prn) {
                            SharedStore.getInstance().items.get(m).locked = true;
                            if (signalPart == 0) {
                                SharedStore.getInstance().items.get(m).azimuth = snr;
                            } else if (signalPart == 1) {
                                SharedStore.getInstance().items.get(m).elevation = snr;
                            } else if (signalPart == 2) {
                                SharedStore.getInstance().items.get(m).snr = snr;
                            }
                            break;
                        }
                    }
                } else if (systemId == 3) {
                    //galileo
                    switch ((int) signalId){
                        case 1:
                        case 2:
                            signalPart = 0;
                            break;
                        case 6:
                        case 12:
                        case 17:
                            signalPart = 1;
                            break;
                        default:
                            signalPart = -1;
                    }

                    for (int m = 0; m < SharedStore.getInstance().items.size(); m++) {
                        if (SharedStore.getInstance().items.get(m).system == SateSystemEnum.GALILEO && prn == SharedStore.getInstance().items.get(m).prn) {
                            SharedStore.getInstance().items.get(m).locked = true;
                            if (signalPart == 0) {
                                SharedStore.getInstance().items.get(m).azimuth = snr;
                            } else if (signalPart == 1) {
                                SharedStore.getInstance().items.get(m).elevation = snr;
                            }
                            break;
                        }
                    }
                } else if (systemId == 4) {
                    //BD
                    switch ((int) signalId){
                        case 0:
                        case 4:
                            signalPart = 0;
                            break;
                        case 1:
                        case 5:
                        case 9:
                        case 17:
                            signalPart = 1;
                            break;
                        case 2:
                        case 6:
                        case 21:
                            signalPart = 2;
                            break;
                        default:
                            signalPart = -1;
                    }

                    // Mirrors the +160 shift in parseSatelliteEphemeris: a raw BeiDou prn of 5 is
                    // looked up as 165, while 170 is used unchanged.
                    if (prn < 160) {
                        prn = (short) (prn + 160);
                    }
                    for (int m = 0; m < SharedStore.getInstance().items.size(); m++) {
                        if (SharedStore.getInstance().items.get(m).system == SateSystemEnum.BEIDOU && prn == SharedStore.getInstance().items.get(m).prn) {
                            SharedStore.getInstance().items.get(m).locked = true;
                            if (signalPart == 0) {
                                SharedStore.getInstance().items.get(m).azimuth = snr;
                            } else if (signalPart == 1) {
                                SharedStore.getInstance().items.get(m).elevation = snr;
                            } else if (signalPart == 2) {
                                SharedStore.getInstance().items.get(m).snr = snr;
                            }
                            break;
                        }
                    }
                } else if (systemId == 5) {
                    //QZSS
                    switch ((int) signalId){
                        case 0:
                            signalPart = 0;
                            break;
                        case 17:
                            signalPart = 1;
                            break;
                        case 14:
                            signalPart = 2;
                            break;
                        default:
                            signalPart = -1;
                    }

                    for (int m = 0; m < SharedStore.getInstance().items.size(); m++) {
                        if(SharedStore.getInstance().items.get(m).system == SateSystemEnum.QZSS && prn == SharedStore.getInstance().items.get(m).prn){
                            SharedStore.getInstance().items.get(m).locked = true;
                            if (signalPart == 0) {
                                SharedStore.getInstance().items.get(m).azimuth = snr;
                            } else if (signalPart == 1) {
                                SharedStore.getInstance().items.get(m).elevation = snr;
                            }else if(signalPart == 2){
                                SharedStore.getInstance().items.get(m).snr = snr;
                            }
                            break;
                        }
                    }
                }
            }
            // For an RtkDeviceController, SharedStore is then overwritten with satelliteData
            // entries from the last parseSatellites, so the list marked above is replaced before
            // the event is posted.
            if (RTK.getInstance() instanceof RtkDeviceController) {
                SharedStore.getInstance().getItems().clear();
                SharedStore.getInstance().getItems().addAll(satelliteData.getEntries());
            }
            EventBus.getDefault().post(new RtkUpdateSatelliteEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one SatelliteChannel per record to satelliteList and posts no event; the channels
     * become visible only when the next parseSatelliteSignals moves them into SharedStore.
     */
    public final void parseSatelliteEphemeris(Frame frame) {
        try {
            byte[] fromDevice = frame.data;
            if (fromDevice.length < 16) {
                return;
            }
            // Bytes 0 to 3 give the constellation code and bytes 12 to 15 the record count.
            // Records are 40 bytes starting at byte 16, and a count that exceeds the data throws
            // after the earlier records were already appended.
            int constellation = RtkUtil.getInt(new byte[]{fromDevice[0], fromDevice[1], fromDevice[2], fromDevice[3]});
            double snr;
            double lock;
            int numSv = RtkUtil.getInt(new byte[]{fromDevice[12], fromDevice[13], fromDevice[14], fromDevice[15]});
            for (int i = 0; i < numSv; i++) {
                int prn;
                // statusCode stays 1 unless the current controller is a BaseRtkController, and it
                // decides both where prn is read and whether GLONASS numbers get +37.
                int statusCode = 1;
                if (RTK.getInstance() instanceof BaseRtkController) {
                    BaseRtkController baseRtkController = (BaseRtkController) RTK.getInstance();
                    statusCode = baseRtkController.statusCode;
                }
                // Only statusCode 0 with a constellation other than 1 reads prn from record offset
                // 0; every other combination reads it from offset 2.
                if (statusCode == 0) {
                    if (constellation == 1) {
                        prn = RtkUtil.getShort(new byte[]{fromDevice[18 + (i * 40)], fromDevice[19 + (i * 40)]});
                    }else {
                        prn = RtkUtil.getShort(new byte[]{fromDevice[16 + (i * 40)], fromDevice[17 + (i * 40)]});
                    }
                } else {
                    if (constellation == 1) {
                        prn = RtkUtil.getShort(new byte[]{fromDevice[18 + (i * 40)], fromDevice[19 + (i * 40)]});
                        RtkUtil.getShort(new byte[]{fromDevice[16 + (i * 40)], fromDevice[17 + (i * 40)]});
                    } else {
                        prn = RtkUtil.getShort(new byte[]{fromDevice[18 + (i * 40)], fromDevice[19 + (i * 40)]});
                    }
                }
                // The double at record offset 8 is truncated into slipCount and the one at offset
                // 16 into lockCount.
                snr = RtkUtil.getDouble(fromDevice, 24 + (i * 40));
                lock = RtkUtil.getDouble(fromDevice, 32 + (i * 40));
                SatelliteChannel node;
                // Codes 0, 1, 2, 5, 6 and 7 map to GPS, GLONASS, SBAS, Galileo, BeiDou and QZSS.
                // Any other code is skipped, and each channel starts unlocked until a signals
                // frame marks it.
                if (constellation == 0) {
                    node = new SatelliteChannel();
                    node.system = SateSystemEnum.GPS;
                    node.prn = prn;
                    node.lockCount = (int) lock;
                    node.slipCount = (int) snr;
                    node.locked = false;
                    satelliteList.points.add(node);
                } else if (constellation == 1) {
                    // With statusCode 1 the raw number is kept; otherwise raw 1 becomes 38.
                    if (statusCode != 1) {
                        prn += 37;
                    }
                    node = new SatelliteChannel();
                    node.system = SateSystemEnum.GLONASS;
                    node.prn = prn;
                    node.lockCount = (int) lock;
                    node.slipCount = (int) snr;
                    node.locked = false;
                    satelliteList.points.add(node);
                } else if (constellation == 6) {
                    if (prn < 160) {
                        prn += 160;
                    }
                    node = new SatelliteChannel();
                    node.system = SateSystemEnum.BEIDOU;
                    node.prn = prn;
                    node.lockCount = (int) lock;
                    node.slipCount = (int) snr;
                    node.locked = false;
                    satelliteList.points.add(node);
                } else if (constellation == 2) {
                    node = new SatelliteChannel();
                    node.system = SateSystemEnum.SBAS;
                    node.prn = prn;
                    node.lockCount = (int) lock;
                    node.slipCount = (int) snr;
                    node.locked = false;
                    satelliteList.points.add(node);
                } else if (constellation == 5) {
                    node = new SatelliteChannel();
                    node.system = SateSystemEnum.GALILEO;
                    node.prn = prn;
                    node.lockCount = (int) lock;
                    node.slipCount = (int) snr;
                    node.locked = false;
                    satelliteList.points.add(node);
                } else if (constellation == 7) {
                    node = new SatelliteChannel();
                    node.system = SateSystemEnum.QZSS;
                    node.prn = prn;
                    node.lockCount = (int) lock;
                    node.slipCount = (int) snr;
                    node.locked = false;
                    satelliteList.points.add(node);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores only the three doubles at 8, 16 and 24 as the IMU offsets. It posts nothing, so the
     * offsets take effect on the next position frame.
     */
    public final void parseImuAttitude(Frame frame) {
        try {
            byte[] fromDevice = frame.data;
            if (fromDevice.length < 80) {
                return;
            }
            imuData.x = RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 8, 8));
            imuData.y = RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 16, 8));
            imuData.z = RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 24, 8));
            RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 32, 8));
            RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 40, 8));
            RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 48, 8));
            RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 56, 8));
            RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 64, 8));
            RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 72, 8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void parseVersion(Frame frame) {
        try {
            byte[] fromDevice = frame.data;
            // 112 bytes is the end of the last field, which sits at offset 100 and is 12 bytes
            // long.
            if (fromDevice.length < 112) {
                return;
            }
            // Each text field has a fixed width and is trimmed, so padding does not reach the
            // device model or the serial prefix check.
            deviceInfo.model = RtkUtil.getString(RtkUtil.subBytes(fromDevice, 8, 16)).trim();
            deviceInfo.serial = RtkUtil.getString(RtkUtil.subBytes(fromDevice, 24, 16)).trim();
            deviceInfo.hardwareVer = RtkUtil.getString(RtkUtil.subBytes(fromDevice, 40, 16)).trim();
            deviceInfo.osVer = RtkUtil.getString(RtkUtil.subBytes(fromDevice, 56, 16)).trim();
            deviceInfo.biosVer = RtkUtil.getString(RtkUtil.subBytes(fromDevice, 72, 16)).trim();
            deviceInfo.compileDate = RtkUtil.getString(RtkUtil.subBytes(fromDevice, 88, 12)).trim();
            deviceInfo.compileTime = RtkUtil.getString(RtkUtil.subBytes(fromDevice, 100, 12)).trim();
            Gnss.getInstance().getDevice().getInfo().setSerial(deviceInfo.serial);
            Gnss.getInstance().getDevice().getInfo().setModel(deviceInfo.model);
            Gnss.getInstance().getDevice().getInfo().setHardwareVer(deviceInfo.hardwareVer);
            Gnss.getInstance().getDevice().getInfo().setOsVer(deviceInfo.osVer);
            Gnss.getInstance().getDevice().getInfo().setBiosVer(deviceInfo.biosVer);
            // Only serials with these prefixes overwrite the antenna geometry and type; other
            // serials keep whatever antenna was configured before.
            if (deviceInfo.serial.startsWith("A51") || deviceInfo.serial.startsWith("PHA")) {
                Gnss.getInstance().getAntenna().setH(0.0425);
                Gnss.getInstance().getAntenna().setR(0.069);
                Gnss.getInstance().getAntenna().setHL1(0.018480000000000003);
                Gnss.getInstance().getAntenna().setHL2(0.028480000000000002);
                Gnss.getInstance().getAntenna().setType("ALPHA5");
            }
            // Saves the version fields and any antenna change together.
            Gnss.getInstance().save();

            Log.d("parseVersion", "Model:" + deviceInfo.model + ",PSN:" + deviceInfo.serial + ",HardwareVer:" +
                    deviceInfo.hardwareVer + ",SoftwareVer:" + deviceInfo.osVer + ",BootVer:" + deviceInfo.biosVer +
                    ",CompileDate:" + deviceInfo.compileDate + ",CompileTime:" + deviceInfo.compileTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a position solution into positionData and immediately refreshes GnssPosition through
     * updatePosition.
     */
    public final void parsePositionData(Frame frame) {
        try {
            byte[] fromDevice = frame.data;
            if (fromDevice.length < 72) {
                return;
            }
            FrameHeader header = frame.header;
            // The header's depth field is passed as the GPS week and its length field as
            // milliseconds of the week; convertWeekTime writes the date into positionData.time and
            // the hour, minute and second into positionData.stats.
            convertWeekTime(header.depth, header.length, positionData.time, positionData.stats);
            // updatePosition treats this integer as the solution code for its switch, not as a
            // count.
            positionData.satelliteCount = RtkUtil.getInt(RtkUtil.subBytes(fromDevice, 4, 4));
            positionData.position.setLatitude(RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 8, 8)));
            positionData.position.setLongitude(RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 16, 8)));
            positionData.position.setAltitude(RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 24, 8)));
            // updatePosition adds this value to the altitude in both of its branches.
            positionData.sdHeight = RtkUtil.getFloat(RtkUtil.subBytes(fromDevice, 32, 4));
            RtkUtil.getInt(RtkUtil.subBytes(fromDevice, 36, 4));
            positionData.sdEast = RtkUtil.getFloat(RtkUtil.subBytes(fromDevice, 40, 4));
            positionData.sdUp = RtkUtil.getFloat(RtkUtil.subBytes(fromDevice, 44, 4));
            positionData.sdNorth = RtkUtil.getFloat(RtkUtil.subBytes(fromDevice, 48, 4));
            RtkUtil.getString(RtkUtil.subBytes(fromDevice, 52, 4));
            positionData.speed = RtkUtil.getFloat(RtkUtil.subBytes(fromDevice, 56, 4));
            RtkUtil.getFloat(RtkUtil.subBytes(fromDevice, 60, 4));
            // Byte 64 becomes satTrackNum and byte 65 becomes satSolutionNum in updatePosition.
            positionData.ageOfDiff = fromDevice[64];
            positionData.fixType = fromDevice[65];
            positionData.valid = true;
            updatePosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds versionList from a frame of variable-length version records and stores two of the
     * codes in the device info.
     */
    public final void parseCompVersion(Frame frame) {
        try {
            // There is no length check: empty data throws on the next line after the list is
            // cleared, so the list stays empty and no event is posted.
            versionList.getItems().clear();
            byte versionType = frame.getData()[0];

            // Each record has a 2-byte id, a 4-byte code, a 2-byte text length and then the text,
            // so the cursor advances 8 + length; a length of 5 moves from i to i + 13.
            int i = 1;
            while (i < frame.getData().length) {
                short mode = RtkUtil.getShort(RtkUtil.subBytes(frame.getData(), i, 2));
                int code = RtkUtil.getInt(RtkUtil.subBytes(frame.getData(), i + 2, 4));
                short versionLength = RtkUtil.getShort(RtkUtil.subBytes(frame.getData(), i + 6, 2));
                String verName = RtkUtil.getString(RtkUtil.subBytes(frame.getData(), i + 8, versionLength));
                Log.d("parseCompVersion", "pid:" + mode + ",code:" + code + ",length:" + versionLength + ",verName:" + verName);
                // Only ids 2003 and 0x410 update the device info; all records still add an entry.
                if (mode == 2003) {
                    Gnss.getInstance().getDevice().getInfo().setOsVerCode(code);
                }
                if (mode == 0x410){
                    Gnss.getInstance().getDevice().getInfo().setGnssVerCode(code);
                }
                VersionEntry node = new VersionEntry();
                versionList.getItems().add(node);
                i += 8 + versionLength;
            }
            EventBus.getDefault().post(new RtkFirmwareVersionEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the INS state from bytes 1 to 6, updates tilt mode in GnssPosition, shows or dismisses
     * the calibration prompt, and on some status values asks the receiver to reset and
     * re-initialise the INS.
     */
    public final void parseInsRtkStatus(Frame frame) {
        try {
            if (frame.getData().length < 8) {
                return;
            }
            byte[] fromDevice = frame.getData();
            // Only byte value 0x01 counts as enabled; all other INS handling below runs only in
            // that case.
            insStatus.setEnabled(fromDevice[1] == (byte) 0x01);
            insStatus.setMode(fromDevice[2]);
            insStatus.setFlags(fromDevice[3]);
            insStatus.setStatus(RtkUtil.getShort(RtkUtil.subBytes(fromDevice, 4, 2)));
            insStatus.setCode(fromDevice[6]);
            Log.d("parseInsRtkStatus", "IMUEnable:" + insStatus.isEnabled() + ",ColibState:" + insStatus.getMode() + ",Stepprocess:" + insStatus.getFlags() + ",ErrorCode:" + insStatus.getStatus() + ",AngleColibState:" + insStatus.getCode());
            if (insStatus.isEnabled()) {
                // Mode 4 is the only mode that turns tilt on. The change time is stamped only when
                // the flag actually flips, so the 500 ms wait below counts from the switch and not
                // from each frame.
                boolean imuTilt = insStatus.getMode() == 4;
                if (GnssPosition.getInstance().isTiltEnable() != imuTilt) {
                    GnssPosition.getInstance().setTiltEnable(imuTilt);
                    GnssPosition.getInstance().setLastTiltStateChangeTime(System.currentTimeMillis());
                }
                if (imuTilt) {
                    // 等待INS状态转为imu状态时移除校准弹窗
                    if (System.currentTimeMillis() - GnssPosition.getInstance().getLastTiltStateChangeTime() > 500) {
                        EventBus.getDefault().post(new RtkDismissTiltCalibrationEvent());
                    }
                } else {
                    // Modes -1, 0 and 3 show a prompt, and mode 0 appends the flags byte as a
                    // percentage. Mode 3 shows a prompt only for code 1 or 2, and any other mode
                    // posts nothing.
                    switch (insStatus.getMode()) {
                        case -1:
                            EventBus.getDefault().post(new RtkShowTiltCalibrationEvent(StringUtils.getString(StatusStringRes.waitingForInitializationResId())));
                            break;
                        case 0:
                            EventBus.getDefault().post(new RtkShowTiltCalibrationEvent(StringUtils.getString(StatusStringRes.keepReceiverStationaryResId()) + ":" + insStatus.getFlags() + "%"));
                            break;
                        case 3:
                            switch (insStatus.getCode()) {
                                case 1:
                                    EventBus.getDefault().post(new RtkShowTiltCalibrationEvent(StringUtils.getString(StatusStringRes.rockingReceiverResId())));
                                    break;
                                case 2:
                                    EventBus.getDefault().post(new RtkShowTiltCalibrationEvent(StringUtils.getString(StatusStringRes.rotate90DegreesResId())));
                                    break;
                            }
                            break;
                        case 4:
                            EventBus.getDefault().post(new RtkDismissTiltCalibrationEvent());
                            break;
                    }
                }

                // Only the listed single-bit status values trigger a reset, and a value with two
                // of these bits set matches no case.
                switch (insStatus.getStatus()) {
                    case 0x0001:
                    case 0x0002:
                    case 0x0004:
                    case 0x0010:
                    case 0x0100:
                    case 0x0200:
                    case 0x0400:
                        // Allows at most one reset per 3000 ms. The stamp is written when the reset
                        // is sent and again after the 1 s wait and the init command, so the window
                        // counts from init.
                        if (System.currentTimeMillis() - lastInsResetTime > 3000) {
                            lastInsResetTime = System.currentTimeMillis();
                            EventBus.getDefault().post(new RtkSendString2BtEvent("insrtk reset\r\n"));
                            // The init command is sent from a background thread after a 1 second
                            // sleep, so the parsing thread is not blocked; an interrupt during the
                            // sleep skips both the init and the second time stamp.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(1000);
                                        EventBus.getDefault().post(new RtkSendString2BtEvent("insrtk init\r\n"));
                                        setLastInsResetTime(RtkMessageParser.this, System.currentTimeMillis());
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                        break;
                }
            } else {
                // When the INS is disabled, any open calibration prompt is dismissed and the tilt
                // flag is left as it was.
                EventBus.getDefault().post(new RtkDismissTiltCalibrationEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks 8-byte registration records that start at byte 4 and sets the expiry state of the two
     * registrations identified by ids 0x08 and 0x10.
     */
    public final void parseRegisterCode(Frame frame) {
        try {
            if (frame.getData().length < 12) {
                return;
            }
            byte[] fromDevice = frame.getData();
            for (int i = 4; i < fromDevice.length; i += 8) {
                byte cmpId = fromDevice[i];
                // The short at i + 4 holds the year despite its name, followed by the month at i +
                // 6 and the day at i + 7. The deprecated Date constructor expects year - 1900 and
                // a 0-based month, which explains the two subtractions.
                short length = RtkUtil.getShort(RtkUtil.subBytes(fromDevice, 4 + i, 2));
                byte month = fromDevice[i + 6];
                byte day = fromDevice[i + 7];
                Date date = new Date(length - 1900, month - 1, day);
                Log.d("929", "id:" + cmpId + "," + length + "-" + month + "-" + day);
                // Ids other than 0x08 and 0x10 are logged and ignored. Only 0x08 posts a validity
                // event, and 0x10 updates the global expiry silently.
                switch (cmpId) {
                    case 0x08:
                        registerInfo.setFlagOne(fromDevice[i + 1] == (byte) 0x01);
                        if (registerInfo.getFlagOne()) {
                            Gnss.getInstance().getDevice().getExpireDate().setExpired(false);
                            // A year of 0 while registered stores a fixed date instead of the
                            // decoded one; when not registered, the decoded date is stored as is.
                            if (length == 0) {
                                Gnss.getInstance().getDevice().getExpireDate().setDate(new Date(199, 0, 1));
                            } else {
                                Gnss.getInstance().getDevice().getExpireDate().setDate(date);
                            }
                            EventBus.getDefault().post(new RtkRegisterCodeValidEvent(true));
                        } else {
                            Gnss.getInstance().getDevice().getExpireDate().setExpired(true);
                            Gnss.getInstance().getDevice().getExpireDate().setDate(date);
                            EventBus.getDefault().post(new RtkRegisterCodeValidEvent(false));
                        }
                        break;
                    case 0x10:
                        registerInfo.setFlagTwo(fromDevice[i + 1] == (byte) 0x01);
                        if (registerInfo.getFlagTwo()) {
                            Gnss.getInstance().getDevice().getGlobalExpireDate().setExpired(false);
                            if (length == 0) {
                                Gnss.getInstance().getDevice().getGlobalExpireDate().setDate(new Date(199, 0, 1));
                            } else {
                                Gnss.getInstance().getDevice().getGlobalExpireDate().setDate(date);
                            }
                        } else {
                            Gnss.getInstance().getDevice().getGlobalExpireDate().setExpired(true);
                            Gnss.getInstance().getDevice().getGlobalExpireDate().setDate(date);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the reference station coordinates and id, converts the coordinates to geodetic
     * degrees, and publishes them as the base info in GnssPosition.
     */
    public final void parseRefStation(Frame frame) {
        try {
            if (frame.getData().length < 44) {
                return;
            }
            byte[] fromDevice = frame.getData();
            // The three doubles at 4, 12 and 20 are passed to toGeodetic on the default ellipsoid;
            // its northing and easting come back in radians and are converted with toDegrees.
            double latitude = RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 4, 8));
            double longitude = RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 12, 8));
            double altitude = RtkUtil.getDouble(RtkUtil.subBytes(fromDevice, 20, 8));
            // The station id is built from the 5 bytes starting at offset 39 through
            // RtkUtil.getChar.
            String baseId = String.valueOf(RtkUtil.getChar(RtkUtil.subBytes(fromDevice,39,5)));
            //将基准站坐标换算成经纬度和高程
            ProjCoordinate converted = CoordinateConverter.toGeodetic(Ellipsoid.DEFAULT, new ProjCoordinate(latitude, longitude, altitude));
            baseStation.getPosition().setLatitude(Math.toDegrees(converted.northing));
            baseStation.getPosition().setLongitude(Math.toDegrees(converted.easting));
            baseStation.getPosition().setAltitude(converted.height);
            baseStation.setName(baseId);
            // The base info keeps the raw values as its Coordinate and the converted degrees as
            // its position, so the two hold different forms of the same point.
            GnssPosition.getInstance().getBaseInfo().setCoordinate(new Coordinate(latitude, longitude, altitude));
            GnssPosition.getInstance().getBaseInfo().setPosition(baseStation.getPosition());
            GnssPosition.getInstance().getBaseInfo().setLabel(baseStation.getName());
            // Posted with false after every reference station frame, whether or not the values
            // changed.
            EventBus.getDefault().post(new RtkCheckBaseMoveEvent(false));
            Log.d("parseRefStation", baseStation.getName() + "," + baseStation.getPosition().getLatitude() + "," + baseStation.getPosition().getLongitude() + "," + baseStation.getPosition().getAltitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // GPS周和周内毫秒换算为日期和时间
    public static void convertWeekTime(int weekNumber, int timeOfWeekMillis, TimeOfDay time, Stats stats) {
        // d is seconds of the week minus 18, and it can be negative for the first 18000 ms of a
        // week. In that case the int casts truncate toward zero, so hour and minute become 0 and
        // second stays negative, for example -5.
        double d = (timeOfWeekMillis / 1000.0) - 18.0;
        int[][] days = {{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31}, {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31}};
        // Despite its name, gpsweek holds a day count from week 0 here: whole days of d plus 7 per
        // week. weekdays is then the day within the week, used later to remove whole days from d.
        int gpsweek = (int) (d / 86400.0) + (weekNumber * 7);
        int weekdays = gpsweek % 7;
        // A first year guess that can be one year too high. The + 6 then makes the count a 1-based
        // day number within 1980, and the loop subtracts each full year up to the guess.
        time.year = 1980 + ((gpsweek + 1) / 365);
        gpsweek += 6;
        int leap = 0;
        for (int i = 1980; i < time.year; i++) {
            if ((i % 4 == 0 && i % 100 != 0) || i % 400 == 0) {
                leap = 1;
            } else {
                leap = 0;
            }
            gpsweek -= leap + 365;
        }
        // If the subtraction went to zero or below, the guess overshot; the last year subtracted
        // is added back using its leap flag and the year drops by one.
        if (gpsweek <= 0) {
            gpsweek += leap + 365;
            time.year = time.year - 1;
        }
        time.day = gpsweek;
        // This condition reduces to: divisible by 4 or by 100 selects the 29-day February table.
        if ((time.year % 4 != 0 || time.year % 100 == 0) && time.year % 100 != 0) {
            leap = 0;
        } else {
            leap = 1;
        }
        // Subtracts month lengths until the count reaches zero or below, then adds the last month
        // back, leaving the day of the month. Week 0 with d under one day gives year 1980, count
        // 6, month 1 and day 6.
        for (int i = 1; i <= 12; i++) {
            gpsweek -= days[leap][i - 1];
            if (gpsweek <= 0) {
                time.month = i;
                gpsweek += days[leap][i - 1];
                break;
            }
        }
        time.day = gpsweek;
        // Names as written: count holds the hour, total the minute and mean the seconds with
        // fraction. For d = 200000: weekdays 2, hour 55 - 48 = 7, minute (int) (3333.3 - 2880 -
        // 420) = 33, second 200000 - 1980 - 25200 - 172800 = 20.
        stats.count = (int) (d / 3600.0) - (weekdays * 24);
        stats.total = (int) ((d / 60.0) - ((weekdays * 24.0) * 60.0) - (stats.count * 60.0));
        stats.mean = d - (stats.total * 60.0) - ((stats.count * 60.0) * 60.0) - ((weekdays * 24) * 60.0 * 60.0);
    }

    /**
     * Creates the instance lazily on the first call and returns the same object afterwards.
     */
    public static RtkMessageParser getInstance() {
        if (instance == null) {
            instance = new RtkMessageParser();
        }
        return instance;
    }

    /**
     * Converts positionData into GnssPosition fields and posts a position update. Values come from
     * the latest position, status and IMU frames, each of which may be from a different moment.
     */
    public final void updatePosition() {
        GnssPosition gp = GnssPosition.getInstance();
        gp.validate = true;
        //倾斜计算坐标
        if (Gnss.getInstance().getDevice().isTiltOpen() && insStatus.isEnabled()) {
            // Keeps the projection until the longitude moves more than 1 away from
            // transform.getCentralMeridian(), then centres a new one on the current longitude.
            if (transform == null || Math.abs(positionData.getPosition().getLongitude() - transform.getCentralMeridian()) > 1) {
                double centralMeridian = positionData.getPosition().getLongitude();
                transform = new CoordTransform(Ellipsoid.DEFAULT, Math.toRadians(centralMeridian), 0, 1.0D, 0.0D, 0.0D);
            }
            //经纬度转平面坐标
            ProjCoordinate geoCoord = new ProjCoordinate(
                    Math.toRadians(positionData.getPosition().getLongitude()),
                    Math.toRadians(positionData.getPosition().getLatitude()),
                    positionData.getPosition().getAltitude()
            );
            // Projects the position to plane coordinates; the ProjCoordinate is built with
            // longitude first and latitude second, both in radians.
            ProjCoordinate pc = CoordinateConverter.project(transform, geoCoord);

            //应用移动
            pc.northing += imuData.getX();
            // The IMU x is added to northing and y to easting in projected units, then the result
            // is unprojected back to latitude and longitude in radians.
            pc.easting += imuData.getY();

            //平面坐标转经纬度
            pc = CoordinateConverter.unproject(transform, pc);
            gp.originalBlh.setLatitude(Math.toDegrees(pc.northing));
            gp.originalBlh.setLongitude(Math.toDegrees(pc.easting));
            // In tilt mode, height is the antenna altitude plus sdHeight plus the IMU z, and the
            // pole antenna height is not subtracted as it is in the other branch.
            gp.originalBlh.setAltitude(positionData.getPosition().getAltitude() + positionData.getSdHeight() + imuData.getZ());
        } else {
            gp.originalBlh.setLatitude(positionData.getPosition().getLatitude());
            gp.originalBlh.setLongitude(positionData.getPosition().getLongitude());
            gp.originalBlh.setAltitude(positionData.getPosition().getAltitude() + positionData.getSdHeight() - GnssConfigApplier.getPoleAntennaHeight());
        }
        // Runs after originalBlh is fully set in either branch, since it derives the WGS84 values
        // from it.
        gp.calcWgs84Blh();
        // The count, total and mean of stats hold the hour, minute and second computed by
        // convertWeekTime.
        gp.utcTime.setHour(positionData.getStats().getCount());
        gp.utcTime.setMinute(positionData.getStats().getTotal());
        gp.utcTime.setSecond(positionData.getStats().getMean());
        gp.utcDate.setYear(positionData.getTime().getYear());
        gp.utcDate.setMonth(positionData.getTime().getMonth());
        gp.utcDate.setDay(positionData.getTime().getDay());
        // hrms combines sdEast and sdUp as a root sum of squares, for example 0.03 and 0.04 give
        // 0.05, while vrms takes sdNorth alone.
        gp.hrms = Math.sqrt(Math.pow(positionData.getSdEast(), 2) + Math.pow(positionData.getSdUp(), 2));
        gp.vrms = positionData.getSdNorth();

        // Any code not listed, including negative values, is reported as a single solution with
        // posType 1. Code 48 differs from 49 and 50 only by the L1 prefix on the text.
        switch (positionData.getSatelliteCount()) {
            case 0:
                gp.setPosType(0);
                gp.solutionState = StringUtils.getString(StatusStringRes.rtkStateNoneResId());
                break;
            case 1:
            case 2:
                gp.setPosType(7);
                gp.solutionState = StringUtils.getString(StatusStringRes.rtkStateBaseResId());
                break;
            case 17:
                gp.setPosType(2);
                gp.solutionState = StringUtils.getString(StatusStringRes.rtkStateDiff3DResId());
                break;
            case 18:
                gp.setPosType(2);
                gp.solutionState = StringUtils.getString(StatusStringRes.rtkStateDiffResId());
                break;
            case 32:
            case 33:
            case 34:
                gp.setPosType(5);
                gp.solutionState = StringUtils.getString(StatusStringRes.rtkStateFloatResId());
                break;
            case 48:
                gp.setPosType(4);
                gp.solutionState = "L1" + StringUtils.getString(StatusStringRes.rtkStateFixedResId());
                break;
            case 49:
            case 50:
                gp.setPosType(4);
                gp.solutionState = StringUtils.getString(StatusStringRes.rtkStateFixedResId());
                break;
            default:
                gp.setPosType(1);
                gp.solutionState = StringUtils.getString(StatusStringRes.rtkStateSingleResId());
                break;
        }

        // Mapped field by field as stored: speed truncated to int becomes diffAge, ageOfDiff
        // becomes the tracked count, fixType the used count, and the status sign byte the pdop.
        gp.diffAge = (int) positionData.getSpeed();
        gp.satTrackNum = positionData.getAgeOfDiff();
        gp.satSolutionNum = positionData.getFixType();
        gp.pdop = statusInfo.sign;
        // The tracked count is raised so it is never below the used count, for example 5 tracked
        // with 8 used reports 8 tracked.
        if (gp.satTrackNum < gp.satSolutionNum) {
            gp.satTrackNum = gp.satSolutionNum;
        }
        EventBus.getDefault().post(new RtkUpdatePositionEvent());
    }

    /**
     * Static so the anonymous reset thread in parseInsRtkStatus can set the time stamp on the
     * outer instance it received.
     */
    public static void setLastInsResetTime(RtkMessageParser instance, long lastInsResetTime) {
        instance.lastInsResetTime = lastInsResetTime;
    }
}
