/*
 * Checks how receiver settings persist under Robolectric. Gnss.save writes the Gnss singleton to
 * rtk_gnss_info.json, and a rebuilt singleton reads it back. GnssConfigManager keeps one preset
 * file per receiver family, chosen from Gnss.lastRtkType. GnssConfigApplier copies a preset into
 * Gnss and resolves the receiver type. dropGnss clears the Gnss singleton and
 * GnssConfigManager.reset drops the manager, so the next getInstance reloads from disk; the
 * manager picks its file from the type current when it is rebuilt, so the type must be set first.
 */
package com.solravo.rtk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.GsmBandEnum;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.Gnss;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.gnss.config.GnssConfigApplier;

@RunWith(RobolectricTestRunner.class)
public class GnssConfigTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    public static void dropGnss() throws Exception {
        // Sets the private static gnssInstance to null through reflection, so the next
        // Gnss.getInstance() builds a new object instead of returning the cached one.
        Field f = Gnss.class.getDeclaredField("gnssInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    // Gnss.save writes the receiver state to its JSON file and a fresh getInstance reads it back
    @Test
    public void gnssSavesAndReads() throws Exception {
        Gnss gnss = Gnss.getInstance();
        gnss.lastRtkType = RTKEnum.RTK_FJD;
        gnss.getNetwork().setMountPoint("MP01");
        gnss.getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_CDMA1x);
        gnss.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        gnss.save();
        File file = new File(PathUtils.getExternalAppDocumentsPath(), "rtk_gnss_info.json");
        // Polls up to 100 × 50 ms = 5 s for a non-empty file, because the test treats save as
        // possibly finishing after it returns. The extra 200 ms lets a write already under way
        // complete before the file is reread.
        for (int i = 0; i < 100 && !(file.exists() && file.length() > 0); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        dropGnss();
        Gnss read = Gnss.getInstance();
        // assertNotSame proves the values checked below came from the newly built object, not the
        // cached one.
        assertNotSame(gnss, read);
        assertEquals(RTKEnum.RTK_FJD, read.lastRtkType);
        assertEquals("MP01", read.getNetwork().getMountPoint());
        assertEquals(GsmBandEnum.GSM_BAND_CDMA1x, read.getNetwork().getGsmBand());
        assertEquals(DataLinkModeEnum.UHF, read.getDevice().getCurDataLink());
    }

    // presets per receiver family: seeded to a file, added to, applied, and dropped again by reset
    @Test
    public void presetListsAddApplyReset() throws Exception {
        // Starting from a fresh Gnss and a reset manager makes the manager resolve its path from
        // RTK_FJD rather than a type left by another test.
        dropGnss();
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_FJD;
        GnssConfigManager.reset();
        GnssConfigManager manager = GnssConfigManager.getInstance();
        List<GnssConfig> rover = manager.getRoverConfigList();
        // The list is not empty even though nothing was added yet, and the file exists on disk, as
        // the next two assertions check.
        assertFalse(rover.isEmpty());
        assertTrue(GnssConfigManager.getRoverGnssConfigPath().endsWith("/fjd_rover_gnss_config_set.json"));
        assertTrue(new File(GnssConfigManager.getRoverGnssConfigPath()).exists());

        GnssConfig mine = new GnssConfig(false, "my-id");
        mine.setName("my rover");
        mine.getDevice().setWorkMode(WorkModeEnum.ROVER);
        mine.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        mine.getNetwork().setMountPoint("RTCM32");
        mine.getNetwork().setAddr("127.0.0.1");
        mine.getNetwork().setPort(2101);
        // The new entry is appended, so after the reload it sits at the old list size as its
        // index.
        int before = rover.size();
        rover.add(mine);
        manager.saveRover();
        // reset forces the list to be read back from the file, not taken from the in-memory copy
        // just edited.
        GnssConfigManager.reset();
        List<GnssConfig> reread = GnssConfigManager.getInstance().getRoverConfigList();
        assertEquals(before + 1, reread.size());
        GnssConfig back = reread.get(before);
        assertEquals("my rover", back.getName());

        // applyConfig writes the preset's data link, mount point and port into the Gnss singleton.
        GnssConfigApplier.applyConfig(back);
        assertEquals(DataLinkModeEnum.NETWORK, Gnss.getInstance().getDevice().getCurDataLink());
        assertEquals("RTCM32", Gnss.getInstance().getNetwork().getMountPoint());
        assertEquals(2101, Gnss.getInstance().getNetwork().getPort());

        // another family keeps its own file; reset makes the manager follow the new type
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_ALPHA6;
        GnssConfigManager.reset();
        assertTrue(GnssConfigManager.getRoverGnssConfigPath().endsWith("/alpha6_rover_gnss_config_set.json"));
        // No ALPHA6 entry carries the name saved into the FJD file, so the two families do not
        // share a list.
        for (GnssConfig c : GnssConfigManager.getInstance().getRoverConfigList()) {
            assertFalse("my rover".equals(c.getName()));
        }
    }

    // RTK_AUTO is resolved from the Bluetooth name; a chosen type is kept
    @Test
    public void detectTypeByBluetoothName() {
        // Each RTK_AUTO case maps one sample Bluetooth name to a type. The last case passes an
        // explicit type, which is returned unchanged even with an FJD-style name.
        assertEquals(RTKEnum.RTK_FJD, GnssConfigApplier.detectRtkType(RTKEnum.RTK_AUTO, "FJD-0815"));
        assertEquals(RTKEnum.RTK_TERSUS, GnssConfigApplier.detectRtkType(RTKEnum.RTK_AUTO, "TersusGNSS-77"));
        assertEquals(RTKEnum.RTK_HUACE_X, GnssConfigApplier.detectRtkType(RTKEnum.RTK_AUTO, "GNSS-123"));
        // These two numeric names differ only in their first two digits yet resolve to different
        // types.
        assertEquals(RTKEnum.RTK_COMNAV, GnssConfigApplier.detectRtkType(RTKEnum.RTK_AUTO, "3112345"));
        assertEquals(RTKEnum.RTK_UNIVERSAL, GnssConfigApplier.detectRtkType(RTKEnum.RTK_AUTO, "9912345"));
        assertEquals(RTKEnum.RTK_SOUTH, GnssConfigApplier.detectRtkType(RTKEnum.RTK_SOUTH, "FJD-0815"));
    }

    // a rover file that does not parse is kept aside, so the next save cannot overwrite it
    @Test
    public void unreadableRoverFileIsKept() throws Exception {
        dropGnss();
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_FJD;
        File file = new File(GnssConfigManager.getRoverGnssConfigPath());
        File bak = new File(file.getPath() + ".bak");
        // A truncated JSON array, so parsing the rover file fails.
        String broken = "[{\"name\":\"my rover\",";
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), broken.getBytes(StandardCharsets.UTF_8));
            // reset makes the manager load the broken file. saveRover must then keep its original
            // bytes in the .bak file before writing a new list.
            GnssConfigManager.reset();
            GnssConfigManager.getInstance().saveRover();
            // The .bak content must match the broken text byte for byte.
            assertEquals(broken, new String(Files.readAllBytes(bak.toPath()), StandardCharsets.UTF_8));
        } finally {
            // Cleanup runs even when an assertion fails, so later tests never load the broken
            // file; reset drops any manager state built from it.
            file.delete();
            bak.delete();
            GnssConfigManager.reset();
        }
    }
}
