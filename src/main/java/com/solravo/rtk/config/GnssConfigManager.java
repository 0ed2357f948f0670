/*
 * Keeps one shared instance holding three lists of GnssConfig entries (rover, base and static) and
 * stores each list as a UTF-8 JSON file whose name depends on the receiver type detected from
 * Gnss's lastRtkType. The first getInstance call builds the instance. With external storage
 * mounted it loads each file, or uses a receiver-specific preset list when the file is missing or
 * its first entry has a version below Gnss.VERSION. It then gives an ID to any entry without one
 * and writes back only what it changed. Without storage it shows a toast and keeps three empty
 * lists. The save methods and the preset selectors work out the receiver type again on every call.
 * reset drops the instance, so the next getInstance reloads from disk.
 */
package com.solravo.rtk.config;

import android.os.Environment;

import app.gnss.config.GnssConfigApplier;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.sdk.R;
import com.solravo.utils.IdUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import json.JsonCodec;
import app.codec2.CoordinateUtils;

import static com.solravo.rtk.enums.BaseSnCorsProviderEnum.ALPHA;
import static com.solravo.rtk.enums.BaseSnCorsProviderEnum.ZHD;
import static com.solravo.rtk.enums.CoordinateFrameEnum.CGCS2000;
import static com.solravo.rtk.enums.DataLinkModeEnum.EXTEND;
import static com.solravo.rtk.enums.DataLinkModeEnum.NETWORK;
import static com.solravo.rtk.enums.DataLinkModeEnum.PHONE;
import static com.solravo.rtk.enums.DataLinkModeEnum.UHF;
import static com.solravo.rtk.enums.EleMaskEnum.ELE_MASK_5;
import static com.solravo.rtk.enums.ExtRadioBaudEnum.EXT_RADIO_BAUD_115200;
import static com.solravo.rtk.enums.ExtRadioBaudEnum.EXT_RADIO_BAUD_38400;
import static com.solravo.rtk.enums.NetworkModeEnum.BASE_SN;
import static com.solravo.rtk.enums.NetworkModeEnum.CMCC_SDK;
import static com.solravo.rtk.enums.NetworkModeEnum.NTRIP;
import static com.solravo.rtk.enums.NetworkModeEnum.QXWZ_INTERNAL;
import static com.solravo.rtk.enums.NtripCorsProviderEnum.CMCC;
import static com.solravo.rtk.enums.NtripCorsProviderEnum.QIANXUN;
import static com.solravo.rtk.enums.NtripCorsProviderEnum.SIXENTS;
import static com.solravo.rtk.enums.PdopThresholdEnum.PDOP_THRESHOLD_35;
import static com.solravo.rtk.enums.ProtocolModeEnum.ALPHA5;
import static com.solravo.rtk.enums.ProtocolModeEnum.TRANSPARENT;
import static com.solravo.rtk.enums.ProtocolModeEnum.TRIMMARK_III;
import static com.solravo.rtk.enums.ProtocolModeEnum.TRIMTALK_450S;
import static com.solravo.rtk.enums.RecordIntervalEnum.RECORD_INTERVAL_1HZ;
import static com.solravo.rtk.enums.WorkModeEnum.BASE;
import static com.solravo.rtk.enums.WorkModeEnum.ROVER;
import static com.solravo.rtk.enums.WorkModeEnum.STATIC;

/**
 * Callers reach the lists only through getInstance. Preset builders and path selectors are static,
 * because getInstance needs them while it is still filling the new instance.
 */
public class GnssConfigManager {
    /**
     * Null until the first getInstance call and again after reset. The save methods read the lists
     * through this field, not through this, so they act on whichever instance is current.
     */
    private static GnssConfigManager gnssConfigManagerInstance;

    /**
     * Each list starts empty and stays empty if its file fails to parse. Loading replaces the list
     * object as a whole instead of adding to it, so a reference a caller holds from before a
     * reload does not follow the new contents.
     */
    private List<GnssConfig> roverConfigList = new ArrayList<>();
    private List<GnssConfig> baseConfigList = new ArrayList<>();
    private List<GnssConfig> staticConfigList = new ArrayList<>();

    /**
     * The null check runs once per instance, so the storage check, file reads and ID backfill
     * happen only on the first call after startup or after reset. If storage was missing on that
     * first call, later calls keep returning the empty lists until reset is called. The three
     * blocks run in the fixed order rover, base, static, and each one computes its own path and
     * presets from the current receiver type.
     */
    public static GnssConfigManager getInstance() {
        if (gnssConfigManagerInstance == null) {
            gnssConfigManagerInstance = new GnssConfigManager();
            // Every path below is under PathUtils.getExternalAppDocumentsPath(), so no file is
            // read or written unless external storage reports MEDIA_MOUNTED.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // rover
                {
                    // The file name depends on the receiver type at this moment. For example, an
                    // RTK_QXWZ_V3 receiver loads qxwz_rover_gnss_config_set.json, while one that
                    // matches no case loads default_rover_gnss_config_set.json.
                    File userFile = new File(getRoverGnssConfigPath());
                    // A directory at the path is treated like a missing file: the else branch
                    // writes presets to that same path.
                    if (userFile.exists() && !userFile.isDirectory()) {
                        try {
                            // On any read or parse failure roverConfigList keeps its empty initial
                            // list, the checks below find nothing to do, and the unreadable file
                            // is kept aside with a .bak suffix so a later save cannot overwrite it.
                            gnssConfigManagerInstance.roverConfigList = JsonCodec.fromJson(RtkUtil.readString(userFile, "UTF-8"));
                        } catch (Exception e) {
                            userFile.renameTo(new File(userFile.getPath() + ".bak"));
                        }

                        // configs saved by an older version are replaced by the presets
                        if (!gnssConfigManagerInstance.roverConfigList.isEmpty()) {
                            // Only the first entry's version is checked, and the outcome applies
                            // to the whole list. For example, if the stored first entry has
                            // version 2 and Gnss.VERSION is 3, every saved rover entry is dropped
                            // in favour of fresh presets. The new list is only in memory at this
                            // point; it reaches disk only if the ID loop below sets an ID, or when
                            // a later save runs.
                            if (gnssConfigManagerInstance.roverConfigList.get(0).getVersion() < Gnss.VERSION) {
                                gnssConfigManagerInstance.roverConfigList = getPresetRoverConfigList();
                            }
                        }

                        // Becomes true only if at least one entry needed an ID. This way a file
                        // that loaded cleanly with all IDs set is not rewritten on every startup.
                        boolean isChanged = false;
                        for (int i = 0; i < gnssConfigManagerInstance.roverConfigList.size(); i++) {
                            // StringUtils.isEmpty treats both null and a zero-length ID as
                            // missing. Each such entry gets its own new UUID, so entries saved
                            // without IDs can still be told apart afterwards.
                            if (StringUtils.isEmpty(gnssConfigManagerInstance.roverConfigList.get(i).getId())) {
                                gnssConfigManagerInstance.roverConfigList.get(i).setId(IdUtils.getUUID());
                                isChanged = true;
                            }
                        }
                        if (isChanged) {
                            // Writes the whole rover list back to the path computed during this
                            // save. The backfilled IDs therefore stay the same on the next load
                            // instead of being generated again.
                            gnssConfigManagerInstance.saveRover();
                        }
                    } else {
                        // No usable file: take the presets for the current receiver type and save
                        // them right away, so the next start reads this file instead of building
                        // presets again.
                        gnssConfigManagerInstance.roverConfigList = getPresetRoverConfigList();
                        gnssConfigManagerInstance.saveRover();
                    }
                }

                // base
                {
                    // Same load, version and ID steps as the rover block, but using the base path
                    // and getPresetBaseConfigList, so a failure here does not affect the rover
                    // list loaded above.
                    File userFile = new File(getBaseGnssConfigPath());
                    if (userFile.exists() && !userFile.isDirectory()) {
                        try {
                            // A failed parse leaves baseConfigList empty and keeps the base file
                            // aside with a .bak suffix.
                            gnssConfigManagerInstance.baseConfigList = JsonCodec.fromJson(RtkUtil.readString(userFile, "UTF-8"));
                        } catch (Exception e) {
                            userFile.renameTo(new File(userFile.getPath() + ".bak"));
                        }

                        // The first entry's version decides the whole base list. An outdated file
                        // is replaced in memory by the base presets, which are only written if an
                        // ID is set below or a save runs later.
                        if (!gnssConfigManagerInstance.baseConfigList.isEmpty()) {
                            if (gnssConfigManagerInstance.baseConfigList.get(0).getVersion() < Gnss.VERSION) {
                                gnssConfigManagerInstance.baseConfigList = getPresetBaseConfigList();
                            }
                        }

                        // Gives a new UUID to each base entry whose ID is null or empty, and saves
                        // once at the end if any were set.
                        boolean isChanged = false;
                        for (int i = 0; i < gnssConfigManagerInstance.baseConfigList.size(); i++) {
                            if (StringUtils.isEmpty(gnssConfigManagerInstance.baseConfigList.get(i).getId())) {
                                gnssConfigManagerInstance.baseConfigList.get(i).setId(IdUtils.getUUID());
                                isChanged = true;
                            }
                        }
                        if (isChanged) {
                            gnssConfigManagerInstance.saveBase();
                        }
                    } else {
                        // Missing or directory base file: presets are built and written at once,
                        // creating the base file for this receiver type.
                        gnssConfigManagerInstance.baseConfigList = getPresetBaseConfigList();
                        gnssConfigManagerInstance.saveBase();
                    }
                }

                // static
                {
                    // The static path has no QXWZ or FJD case, so those receivers read and write
                    // default_static_gnss_config_set.json, just as an unmatched type does.
                    File userFile = new File(getStaticGnssConfigPath());
                    if (userFile.exists() && !userFile.isDirectory()) {
                        try {
                            // A failed parse leaves staticConfigList empty and keeps the static
                            // file aside with a .bak suffix.
                            gnssConfigManagerInstance.staticConfigList = JsonCodec.fromJson(RtkUtil.readString(userFile, "UTF-8"));
                        } catch (Exception e) {
                            userFile.renameTo(new File(userFile.getPath() + ".bak"));
                        }

                        // As in the other blocks, only the first static entry's version is
                        // compared with Gnss.VERSION to decide whether the whole list becomes the
                        // static presets.
                        if (!gnssConfigManagerInstance.staticConfigList.isEmpty()) {
                            if (gnssConfigManagerInstance.staticConfigList.get(0).getVersion() < Gnss.VERSION) {
                                gnssConfigManagerInstance.staticConfigList = getPresetStaticConfigList();
                            }
                        }

                        // Backfills missing static IDs. If at least one was set, the list is saved
                        // once after the loop rather than once per entry.
                        boolean isChanged = false;
                        for (int i = 0; i < gnssConfigManagerInstance.staticConfigList.size(); i++) {
                            if (StringUtils.isEmpty(gnssConfigManagerInstance.staticConfigList.get(i).getId())) {
                                gnssConfigManagerInstance.staticConfigList.get(i).setId(IdUtils.getUUID());
                                isChanged = true;
                            }
                        }
                        if (isChanged) {
                            gnssConfigManagerInstance.saveStatic();
                        }
                    } else {
                        // Without a usable static file the single static preset for this receiver
                        // type is saved, creating the file.
                        gnssConfigManagerInstance.staticConfigList = getPresetStaticConfigList();
                        gnssConfigManagerInstance.saveStatic();
                    }
                }
            } else {
                // The message comes from the not_found_storage resource. Nothing is read or
                // written, and the instance is still cached, so storage mounted later is not
                // picked up until reset.
                ToastUtils.showShort(StringUtils.getString(R.string.not_found_storage));
                // These replace the initial empty lists with new empty ones, so callers get empty,
                // non-null lists in the no-storage case.
                gnssConfigManagerInstance.roverConfigList = new ArrayList<>();
                gnssConfigManagerInstance.baseConfigList = new ArrayList<>();
                gnssConfigManagerInstance.staticConfigList = new ArrayList<>();
            }
        }
        return gnssConfigManagerInstance;
    }

    /**
     * The receiver type comes from GnssConfigApplier.detectRtkType applied to Gnss's lastRtkType.
     * The rover path and the rover preset selector group the types the same way, so the presets
     * saved for a group go to that group's file. The four QXWZ types share one file, and the six
     * types from RTK_ZHD_OLD to RTK_SURVEY_SPACE share another.
     */
    public static String getRoverGnssConfigPath() {
        switch (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType, null)) {
            case RTK_ALPHA5:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha5_rover_gnss_config_set.json";
            case RTK_ALPHA6:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha6_rover_gnss_config_set.json";
            case RTK_QXWZ_X_MINI:
            case RTK_QXWZ_SR6_PLUS:
            case RTK_QXWZ_SRMINI:
            case RTK_QXWZ_V3:
                return PathUtils.getExternalAppDocumentsPath() + "/qxwz_rover_gnss_config_set.json";
            case RTK_ZHD_OLD:
            case RTK_ZHD_NEW:
            case RTK_HUAXING:
            case RTK_HAIXINGDA:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
                return PathUtils.getExternalAppDocumentsPath() + "/zhd_rover_gnss_config_set.json";
            case RTK_FJD:
                return PathUtils.getExternalAppDocumentsPath() + "/fjd_rover_gnss_config_set.json";
            // Any type not listed, including whatever detectRtkType returns for an unrecognised
            // lastRtkType, shares default_rover_gnss_config_set.json.
            default:
                return PathUtils.getExternalAppDocumentsPath() + "/default_rover_gnss_config_set.json";
        }
    }

    /**
     * Uses the same grouping as the rover path, with base in the file name. For example, RTK_FJD
     * gives fjd_base_gnss_config_set.json and RTK_HAIXINGDA gives zhd_base_gnss_config_set.json. A
     * change in lastRtkType between load and save points the write at a different file.
     */
    public static String getBaseGnssConfigPath() {
        switch (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType, null)) {
            case RTK_ALPHA5:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha5_base_gnss_config_set.json";
            case RTK_ALPHA6:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha6_base_gnss_config_set.json";
            case RTK_QXWZ_X_MINI:
            case RTK_QXWZ_SR6_PLUS:
            case RTK_QXWZ_SRMINI:
            case RTK_QXWZ_V3:
                return PathUtils.getExternalAppDocumentsPath() + "/qxwz_base_gnss_config_set.json";
            case RTK_ZHD_OLD:
            case RTK_ZHD_NEW:
            case RTK_HUAXING:
            case RTK_HAIXINGDA:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
                return PathUtils.getExternalAppDocumentsPath() + "/zhd_base_gnss_config_set.json";
            case RTK_FJD:
                return PathUtils.getExternalAppDocumentsPath() + "/fjd_base_gnss_config_set.json";
            default:
                return PathUtils.getExternalAppDocumentsPath() + "/default_base_gnss_config_set.json";
        }
    }

    /**
     * Has only the ALPHA5, ALPHA6 and ZHD groups. For example, RTK_QXWZ_SRMINI and RTK_FJD both
     * fall to default_static_gnss_config_set.json, which matches getPresetStaticConfigList giving
     * them defaultStaticConfig.
     */
    public static String getStaticGnssConfigPath() {
        switch (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType, null)) {
            case RTK_ALPHA5:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha5_static_gnss_config_set.json";
            case RTK_ALPHA6:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha6_static_gnss_config_set.json";
            case RTK_ZHD_OLD:
            case RTK_ZHD_NEW:
            case RTK_HUAXING:
            case RTK_HAIXINGDA:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
                return PathUtils.getExternalAppDocumentsPath() + "/zhd_static_gnss_config_set.json";
            default:
                return PathUtils.getExternalAppDocumentsPath() + "/default_static_gnss_config_set.json";
        }
    }

    /**
     * Every call builds new GnssConfig objects with new UUIDs, so two calls never return shared
     * entries. The cases match getRoverGnssConfigPath one for one.
     */
    public static List<GnssConfig> getPresetRoverConfigList() {
        switch (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType, null)) {
            case RTK_ALPHA5:
                return alpha5RoverConfig();
            case RTK_ALPHA6:
                return alpha6RoverConfig();
            case RTK_QXWZ_X_MINI:
            case RTK_QXWZ_SR6_PLUS:
            case RTK_QXWZ_SRMINI:
            case RTK_QXWZ_V3:
                return qxwzRoverConfig();
            case RTK_ZHD_OLD:
            case RTK_ZHD_NEW:
            case RTK_HUAXING:
            case RTK_HAIXINGDA:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
                return zhdRoverConfig();
            case RTK_FJD:
                return fjdRoverConfig();
            default:
                return defaultRoverConfig();
        }
    }

    /**
     * The base preset for each receiver group. It repeats the rover grouping, so QXWZ types get
     * qxwzBaseConfig and FJD gets fjdBaseConfig. Some builders below read the device serial from
     * Gnss while they run.
     */
    public static List<GnssConfig> getPresetBaseConfigList() {
        switch (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType, null)) {
            case RTK_ALPHA5:
                return alpha5BaseConfig();
            case RTK_ALPHA6:
                return alpha6BaseConfig();
            case RTK_QXWZ_X_MINI:
            case RTK_QXWZ_SR6_PLUS:
            case RTK_QXWZ_SRMINI:
            case RTK_QXWZ_V3:
                return qxwzBaseConfig();
            case RTK_ZHD_OLD:
            case RTK_ZHD_NEW:
            case RTK_HUAXING:
            case RTK_HAIXINGDA:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
                return zhdBaseConfig();
            case RTK_FJD:
                return fjdBaseConfig();
            default:
                return defaultBaseConfig();
        }
    }

    /**
     * Only three receiver groups have their own static builder. QXWZ, FJD and unmatched types all
     * get defaultStaticConfig, whose settings match the alpha and zhd static builders entry for
     * entry.
     */
    public static List<GnssConfig> getPresetStaticConfigList() {
        switch (GnssConfigApplier.detectRtkType(Gnss.getInstance().lastRtkType, null)) {
            case RTK_ALPHA5:
                return alpha5StaticConfig();
            case RTK_ALPHA6:
                return alpha6StaticConfig();
            case RTK_ZHD_OLD:
            case RTK_ZHD_NEW:
            case RTK_HUAXING:
            case RTK_HAIXINGDA:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
                return zhdStaticConfig();
            default:
                return defaultStaticConfig();
        }
    }

    /**
     * Four rover presets, in this order: a UHF radio link using TRIMMARK_III on channel 1, then
     * three NTRIP links over PHONE with CGCS2000, for the CMCC, QIANXUN and SIXENTS providers.
     * List order is kept in the saved JSON, and getInstance checks the first entry's version.
     */
    private static List<GnssConfig> defaultRoverConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            // Each preset gets its own UUID, so the ID backfill in getInstance finds nothing to do
            // for a non-empty generated ID.
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_uhf_1));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(UHF);
            gnssConfig.getRadio().setProtocolMode(TRIMMARK_III);
            gnssConfig.getRadio().setChannel(1);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_cmcc));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(CMCC);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            // The address comes from the provider enum, while the port is a literal: 8001 for CMCC
            // here, and 8003 in the QIANXUN and SIXENTS presets below.
            gnssConfig.getNetwork().setAddr(CMCC.getIp());
            gnssConfig.getNetwork().setPort(8001);
            gnssConfig.getNetwork().setMountPoint("RTCM33_GRCEJ");
            // User and password are left as empty strings, not null, so serialized presets carry
            // empty credential fields for the user to fill in.
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_qxwz));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(QIANXUN);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(QIANXUN.getIp());
            gnssConfig.getNetwork().setPort(8003);
            // QIANXUN uses mount point AUTO on port 8003; the other providers use fixed mount
            // point names.
            gnssConfig.getNetwork().setMountPoint("AUTO");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_sixents));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(SIXENTS);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(SIXENTS.getIp());
            gnssConfig.getNetwork().setPort(8003);
            gnssConfig.getNetwork().setMountPoint("RTCM32_GRECJ2");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Two base presets: a UHF base with TRIMMARK_III on channel 1, and an EXTEND link at 38400
     * baud.
     */
    private static List<GnssConfig> defaultBaseConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_base_uhf_1));
            gnssConfig.getDevice().setWorkMode(BASE);
            gnssConfig.getDevice().setCurDataLink(UHF);
            gnssConfig.getRadio().setProtocolMode(TRIMMARK_III);
            gnssConfig.getRadio().setChannel(1);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_base_extend_38400));
            gnssConfig.getDevice().setWorkMode(BASE);
            gnssConfig.getDevice().setCurDataLink(EXTEND);
            gnssConfig.getExternal().setBaud(EXT_RADIO_BAUD_38400);
            // Of the default base presets, only the EXTEND one sets a site ID, and it is the
            // string "1", not a number.
            gnssConfig.getGps().getBase().setSiteId("1");
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * A single static preset: point name "1234", PDOP_THRESHOLD_35, ELE_MASK_5 cut angle,
     * RECORD_INTERVAL_1HZ, file interval 60 and auto recording off. The alpha5, alpha6 and zhd
     * static builders set the same values.
     */
    private static List<GnssConfig> defaultStaticConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_static_1s));
            gnssConfig.getDevice().setWorkMode(STATIC);
            gnssConfig.getDevice().getRecord().setPointName("1234");
            gnssConfig.getDevice().getRecord().setPdopThreshold(PDOP_THRESHOLD_35);
            gnssConfig.getDevice().getRecord().setCutAngle(ELE_MASK_5);
            gnssConfig.getDevice().getRecord().setInterval(RECORD_INTERVAL_1HZ);
            gnssConfig.getDevice().getRecord().setFileInterval(60);
            gnssConfig.getDevice().getRecord().setAutoRec(false);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Six rover presets for ALPHA5. First is a BASE_SN link over PHONE to the ALPHA provider, with
     * both address and port taken from its enum. Next come a UHF preset with ALPHA5 protocol, a
     * CMCC_SDK preset and the same three NTRIP presets used by the default builder.
     */
    private static List<GnssConfig> alpha5RoverConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_alpha));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(BASE_SN);
            gnssConfig.getNetwork().setBaseSnCorsProvider(ALPHA);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(ALPHA.getIp());
            gnssConfig.getNetwork().setPort(ALPHA.getPort());
            // The mount point is the localized text of R.string.swipe_left_edit, so its value
            // changes with the app language. The user and password are both set to "test".
            gnssConfig.getNetwork().setMountPoint(StringUtils.getString(R.string.swipe_left_edit));
            gnssConfig.getNetwork().setMountPointUser("test");
            gnssConfig.getNetwork().setMountPointUserPass("test");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_uhf_1));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(UHF);
            gnssConfig.getRadio().setProtocolMode(ALPHA5);
            gnssConfig.getRadio().setChannel(1);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_cmcc_sdk));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            // CMCC_SDK mode sets only the mode and frame here. Address, port, mount point and APN
            // are left at whatever the GnssConfig constructor gives.
            gnssConfig.getNetwork().setMode(CMCC_SDK);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_cmcc));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(CMCC);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(CMCC.getIp());
            gnssConfig.getNetwork().setPort(8001);
            gnssConfig.getNetwork().setMountPoint("RTCM33_GRCEJ");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_qxwz));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(QIANXUN);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(QIANXUN.getIp());
            gnssConfig.getNetwork().setPort(8003);
            gnssConfig.getNetwork().setMountPoint("AUTO");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_sixents));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(SIXENTS);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(SIXENTS.getIp());
            gnssConfig.getNetwork().setPort(8003);
            gnssConfig.getNetwork().setMountPoint("RTCM32_GRECJ2");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Two ALPHA5 base presets: a UHF base using ALPHA5 protocol on channel 1, and a NETWORK
     * BASE_SN link to the ALPHA provider. Unlike the rover presets, no coordinate frame is set.
     */
    private static List<GnssConfig> alpha5BaseConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_base_uhf_1));
            gnssConfig.getDevice().setWorkMode(BASE);
            gnssConfig.getDevice().setCurDataLink(UHF);
            gnssConfig.getRadio().setProtocolMode(ALPHA5);
            gnssConfig.getRadio().setChannel(1);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_base_network_alpha));
            gnssConfig.getDevice().setWorkMode(BASE);
            gnssConfig.getDevice().setCurDataLink(NETWORK);
            gnssConfig.getNetwork().setMode(BASE_SN);
            gnssConfig.getNetwork().setBaseSnCorsProvider(ALPHA);
            gnssConfig.getNetwork().setAddr(ALPHA.getIp());
            gnssConfig.getNetwork().setPort(ALPHA.getPort());
            // The mount point is the connected device's serial, read from Gnss when the preset is
            // built. Presets made before the device info is filled in store whatever getSerial
            // returned then.
            gnssConfig.getNetwork().setMountPoint(Gnss.getInstance().getDevice().getInfo().getSerial());
            gnssConfig.getNetwork().setMountPointUser("test");
            gnssConfig.getNetwork().setMountPointUserPass("test");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Static presets for ALPHA5 receivers. Every setting equals defaultStaticConfig, and only the
     * list is separate.
     */
    private static List<GnssConfig> alpha5StaticConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_static_1s));
            gnssConfig.getDevice().setWorkMode(STATIC);
            gnssConfig.getDevice().getRecord().setPointName("1234");
            gnssConfig.getDevice().getRecord().setPdopThreshold(PDOP_THRESHOLD_35);
            gnssConfig.getDevice().getRecord().setCutAngle(ELE_MASK_5);
            gnssConfig.getDevice().getRecord().setInterval(RECORD_INTERVAL_1HZ);
            gnssConfig.getDevice().getRecord().setFileInterval(60);
            gnssConfig.getDevice().getRecord().setAutoRec(false);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Six ALPHA6 rover presets. Each network preset uses the NETWORK data link instead of PHONE.
     * The list opens with a CMCC_SDK preset that sets APN auto but no frame, and the UHF preset
     * uses TRIMMARK_III instead of the ALPHA5 protocol.
     */
    private static List<GnssConfig> alpha6RoverConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_cmcc_one_key_fix));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(NETWORK);
            gnssConfig.getNetwork().setMode(CMCC_SDK);
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_uhf_1));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(UHF);
            gnssConfig.getRadio().setProtocolMode(TRIMMARK_III);
            gnssConfig.getRadio().setChannel(1);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            // Same ALPHA BASE_SN settings as the ALPHA5 phone preset, including the
            // swipe_left_edit mount point and "test" credentials, but carried over the NETWORK
            // link.
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_network_alpha));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(NETWORK);
            gnssConfig.getNetwork().setMode(BASE_SN);
            gnssConfig.getNetwork().setBaseSnCorsProvider(ALPHA);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(ALPHA.getIp());
            gnssConfig.getNetwork().setPort(ALPHA.getPort());
            gnssConfig.getNetwork().setMountPoint(StringUtils.getString(R.string.swipe_left_edit));
            gnssConfig.getNetwork().setMountPointUser("test");
            gnssConfig.getNetwork().setMountPointUserPass("test");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_cmcc));
            gnssConfig.getDevice().setWorkMode(ROVER);
            // The three NTRIP presets keep the provider, port and mount point values of the other
            // builders. Only the data link differs, set here to NETWORK.
            gnssConfig.getDevice().setCurDataLink(NETWORK);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(CMCC);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(CMCC.getIp());
            gnssConfig.getNetwork().setPort(8001);
            gnssConfig.getNetwork().setMountPoint("RTCM33_GRCEJ");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_qxwz));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(NETWORK);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(QIANXUN);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(QIANXUN.getIp());
            gnssConfig.getNetwork().setPort(8003);
            gnssConfig.getNetwork().setMountPoint("AUTO");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_sixents));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(NETWORK);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(SIXENTS);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(SIXENTS.getIp());
            gnssConfig.getNetwork().setPort(8003);
            gnssConfig.getNetwork().setMountPoint("RTCM32_GRECJ2");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Three ALPHA6 base presets: UHF with TRIMMARK_III, EXTEND at 38400 baud with site ID "1", and
     * a NETWORK BASE_SN link to ALPHA using the device serial as mount point.
     */
    private static List<GnssConfig> alpha6BaseConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_base_uhf_1));
            gnssConfig.getDevice().setWorkMode(BASE);
            gnssConfig.getDevice().setCurDataLink(UHF);
            gnssConfig.getRadio().setProtocolMode(TRIMMARK_III);
            gnssConfig.getRadio().setChannel(1);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_base_extend_38400));
            gnssConfig.getDevice().setWorkMode(BASE);
            gnssConfig.getDevice().setCurDataLink(EXTEND);
            gnssConfig.getExternal().setBaud(EXT_RADIO_BAUD_38400);
            gnssConfig.getGps().getBase().setSiteId("1");
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_base_network_alpha));
            gnssConfig.getDevice().setWorkMode(BASE);
            gnssConfig.getDevice().setCurDataLink(NETWORK);
            gnssConfig.getNetwork().setMode(BASE_SN);
            gnssConfig.getNetwork().setBaseSnCorsProvider(ALPHA);
            gnssConfig.getNetwork().setAddr(ALPHA.getIp());
            gnssConfig.getNetwork().setPort(ALPHA.getPort());
            // The serial is read from Gnss every time this builder runs, so presets rebuilt after
            // a different device connects get that device's serial.
            gnssConfig.getNetwork().setMountPoint(Gnss.getInstance().getDevice().getInfo().getSerial());
            gnssConfig.getNetwork().setMountPointUser("test");
            gnssConfig.getNetwork().setMountPointUserPass("test");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Static presets for ALPHA6 receivers. The values match the other static builders.
     */
    private static List<GnssConfig> alpha6StaticConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_static_1s));
            gnssConfig.getDevice().setWorkMode(STATIC);
            gnssConfig.getDevice().getRecord().setPointName("1234");
            gnssConfig.getDevice().getRecord().setPdopThreshold(PDOP_THRESHOLD_35);
            gnssConfig.getDevice().getRecord().setCutAngle(ELE_MASK_5);
            gnssConfig.getDevice().getRecord().setInterval(RECORD_INTERVAL_1HZ);
            gnssConfig.getDevice().getRecord().setFileInterval(60);
            gnssConfig.getDevice().getRecord().setAutoRec(false);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Five rover presets for the QXWZ group. First is QXWZ_INTERNAL over NETWORK, which sets only
     * mode and frame; its name comes from the network_mode_qxwz_internal resource, not a preset_
     * resource. Next are a UHF preset with TRANSPARENT protocol and three NTRIP presets named with
     * the network_ntrip resources.
     */
    private static List<GnssConfig> qxwzRoverConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.network_mode_qxwz_internal));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(NETWORK);
            gnssConfig.getNetwork().setMode(QXWZ_INTERNAL);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_uhf_1));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(UHF);
            gnssConfig.getRadio().setProtocolMode(TRANSPARENT);
            gnssConfig.getRadio().setChannel(1);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_network_ntrip_cmcc));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(NETWORK);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(CMCC);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(CMCC.getIp());
            gnssConfig.getNetwork().setPort(8001);
            gnssConfig.getNetwork().setMountPoint("RTCM33_GRCEJ");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_network_ntrip_qxwz));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(NETWORK);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(QIANXUN);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(QIANXUN.getIp());
            gnssConfig.getNetwork().setPort(8003);
            gnssConfig.getNetwork().setMountPoint("AUTO");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_network_ntrip_sixents));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(NETWORK);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(SIXENTS);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(SIXENTS.getIp());
            gnssConfig.getNetwork().setPort(8003);
            gnssConfig.getNetwork().setMountPoint("RTCM32_GRECJ2");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * The QXWZ base list holds one entry, a UHF base with TRANSPARENT protocol on channel 1, with
     * no network or external-radio preset.
     */
    private static List<GnssConfig> qxwzBaseConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_base_uhf_1));
            gnssConfig.getDevice().setWorkMode(BASE);
            gnssConfig.getDevice().setCurDataLink(UHF);
            gnssConfig.getRadio().setProtocolMode(TRANSPARENT);
            gnssConfig.getRadio().setChannel(1);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Five rover presets for the ZHD group. First is BASE_SN over PHONE to the ZHD provider, with
     * address and port from its enum, the swipe_left_edit mount point and "test" credentials. Then
     * come UHF with TRIMTALK_450S and the three PHONE NTRIP presets.
     */
    private static List<GnssConfig> zhdRoverConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(BASE_SN);
            gnssConfig.getNetwork().setBaseSnCorsProvider(ZHD);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(ZHD.getIp());
            gnssConfig.getNetwork().setPort(ZHD.getPort());
            gnssConfig.getNetwork().setMountPoint(StringUtils.getString(R.string.swipe_left_edit));
            gnssConfig.getNetwork().setMountPointUser("test");
            gnssConfig.getNetwork().setMountPointUserPass("test");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_uhf_1));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(UHF);
            gnssConfig.getRadio().setProtocolMode(TRIMTALK_450S);
            gnssConfig.getRadio().setChannel(1);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_cmcc));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(CMCC);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(CMCC.getIp());
            gnssConfig.getNetwork().setPort(8001);
            gnssConfig.getNetwork().setMountPoint("RTCM33_GRCEJ");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_qxwz));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(QIANXUN);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(QIANXUN.getIp());
            gnssConfig.getNetwork().setPort(8003);
            gnssConfig.getNetwork().setMountPoint("AUTO");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_sixents));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(SIXENTS);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(SIXENTS.getIp());
            gnssConfig.getNetwork().setPort(8003);
            gnssConfig.getNetwork().setMountPoint("RTCM32_GRECJ2");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Two ZHD-group base presets: a UHF base with TRIMTALK_450S on channel 1, and a NETWORK
     * BASE_SN link to the ZHD provider with "test" credentials and APN auto.
     */
    private static List<GnssConfig> zhdBaseConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_base_uhf_1));
            gnssConfig.getDevice().setWorkMode(BASE);
            gnssConfig.getDevice().setCurDataLink(UHF);
            gnssConfig.getRadio().setProtocolMode(TRIMTALK_450S);
            gnssConfig.getRadio().setChannel(1);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_base_network));
            gnssConfig.getDevice().setWorkMode(BASE);
            gnssConfig.getDevice().setCurDataLink(NETWORK);
            gnssConfig.getNetwork().setMode(BASE_SN);
            gnssConfig.getNetwork().setBaseSnCorsProvider(ZHD);
            gnssConfig.getNetwork().setAddr(ZHD.getIp());
            gnssConfig.getNetwork().setPort(ZHD.getPort());
            // Unlike the alpha builders, this one passes the serial through
            // CoordinateUtils.digitSuffix before using it as the mount point.
            gnssConfig.getNetwork().setMountPoint(CoordinateUtils.digitSuffix(Gnss.getInstance().getDevice().getInfo().getSerial()));
            gnssConfig.getNetwork().setMountPointUser("test");
            gnssConfig.getNetwork().setMountPointUserPass("test");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Static presets for the ZHD group. The values match defaultStaticConfig.
     */
    private static List<GnssConfig> zhdStaticConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_static_1s));
            gnssConfig.getDevice().setWorkMode(STATIC);
            gnssConfig.getDevice().getRecord().setPointName("1234");
            gnssConfig.getDevice().getRecord().setPdopThreshold(PDOP_THRESHOLD_35);
            gnssConfig.getDevice().getRecord().setCutAngle(ELE_MASK_5);
            gnssConfig.getDevice().getRecord().setInterval(RECORD_INTERVAL_1HZ);
            gnssConfig.getDevice().getRecord().setFileInterval(60);
            gnssConfig.getDevice().getRecord().setAutoRec(false);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Four FJD rover presets. The contents match defaultRoverConfig: UHF with TRIMMARK_III, then
     * PHONE NTRIP for CMCC, QIANXUN and SIXENTS.
     */
    private static List<GnssConfig> fjdRoverConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_uhf_1));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(UHF);
            gnssConfig.getRadio().setProtocolMode(TRIMMARK_III);
            gnssConfig.getRadio().setChannel(1);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_cmcc));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(CMCC);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(CMCC.getIp());
            gnssConfig.getNetwork().setPort(8001);
            gnssConfig.getNetwork().setMountPoint("RTCM33_GRCEJ");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_qxwz));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(QIANXUN);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(QIANXUN.getIp());
            gnssConfig.getNetwork().setPort(8003);
            gnssConfig.getNetwork().setMountPoint("AUTO");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_rover_phone_ntrip_sixents));
            gnssConfig.getDevice().setWorkMode(ROVER);
            gnssConfig.getDevice().setCurDataLink(PHONE);
            gnssConfig.getNetwork().setMode(NTRIP);
            gnssConfig.getNetwork().setNtripCorsProvider(SIXENTS);
            gnssConfig.getNetwork().setCoordinateFrame(CGCS2000);
            gnssConfig.getNetwork().setAddr(SIXENTS.getIp());
            gnssConfig.getNetwork().setPort(8003);
            gnssConfig.getNetwork().setMountPoint("RTCM32_GRECJ2");
            gnssConfig.getNetwork().setMountPointUser("");
            gnssConfig.getNetwork().setMountPointUserPass("");
            gnssConfig.getNetwork().setApnAuto(true);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Two FJD base presets: UHF with TRIMMARK_III, and an EXTEND link at 115200 baud. Unlike the
     * 38400-baud default and ALPHA6 EXTEND presets, the FJD one uses its own name resource and
     * sets no site ID.
     */
    private static List<GnssConfig> fjdBaseConfig() {
        List<GnssConfig> presetConfigList = new ArrayList<>();
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_base_uhf_1));
            gnssConfig.getDevice().setWorkMode(BASE);
            gnssConfig.getDevice().setCurDataLink(UHF);
            gnssConfig.getRadio().setProtocolMode(TRIMMARK_III);
            gnssConfig.getRadio().setChannel(1);
            presetConfigList.add(gnssConfig);
        }
        {
            GnssConfig gnssConfig = new GnssConfig(true, IdUtils.getUUID());
            gnssConfig.setName(StringUtils.getString(R.string.preset_gnss_config_base_extend));
            gnssConfig.getDevice().setWorkMode(BASE);
            gnssConfig.getDevice().setCurDataLink(EXTEND);
            // 115200 is the only EXTEND baud among the presets that differs from 38400.
            gnssConfig.getExternal().setBaud(EXT_RADIO_BAUD_115200);
            presetConfigList.add(gnssConfig);
        }
        return presetConfigList;
    }

    /**
     * Turns the whole base list into JSON and overwrites the file at the base path computed during
     * this call. After a change in lastRtkType, the list loaded for one receiver group is written
     * into another group's file.
     */
    public void saveBase() {
        RtkUtil.writeString(JsonCodec.toJson(gnssConfigManagerInstance.baseConfigList), new File(getBaseGnssConfigPath()), "UTF-8");
    }

    /**
     * Overwrites the rover file for the current receiver type with the whole current rover list,
     * so edits made to the live list from getRoverConfigList are saved only when this is called.
     */
    public void saveRover() {
        RtkUtil.writeString(JsonCodec.toJson(gnssConfigManagerInstance.roverConfigList), new File(getRoverGnssConfigPath()), "UTF-8");
    }

    /**
     * Writes the static list the same way. Under a QXWZ or FJD receiver this goes to the default
     * static file.
     */
    public void saveStatic() {
        RtkUtil.writeString(JsonCodec.toJson(gnssConfigManagerInstance.staticConfigList), new File(getStaticGnssConfigPath()), "UTF-8");
    }

    /**
     * Only clears the cached instance and writes nothing. Changes not yet saved are not carried
     * over, because the next getInstance builds its lists again from the files for the receiver
     * type current at that time.
     */
    public static void reset() {
        gnssConfigManagerInstance = null;
    }

    /**
     * Returns the live list, not a copy. Adding, removing or editing entries changes what saveBase
     * writes.
     */
    public List<GnssConfig> getBaseConfigList() {
        return baseConfigList;
    }

    /**
     * Replaces the base list reference without writing it. The file keeps its old contents until
     * saveBase runs, and a null passed here would reach saveBase unchanged.
     */
    public void setBaseConfigList(List<GnssConfig> baseConfigList) {
        this.baseConfigList = baseConfigList;
    }

    /**
     * Returns the live rover list. Callers edit it in place and call saveRover to keep the change.
     */
    public List<GnssConfig> getRoverConfigList() {
        return roverConfigList;
    }

    /**
     * Swaps in a new rover list for this instance only. Nothing reaches disk until saveRover, and
     * reset discards the swap.
     */
    public void setRoverConfigList(List<GnssConfig> roverConfigList) {
        this.roverConfigList = roverConfigList;
    }

    /**
     * Returns the live static list that saveStatic serializes.
     */
    public List<GnssConfig> getStaticConfigList() {
        return staticConfigList;
    }

    /**
     * Replaces the static list in memory only; saveStatic must follow for the change to reach the
     * static file.
     */
    public void setStaticConfigList(List<GnssConfig> staticConfigList) {
        this.staticConfigList = staticConfigList;
    }
}
