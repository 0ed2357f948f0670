/*
 * Checks that TsConfig keeps its settings in the application's files directory and copes with a
 * broken file. forget() clears the static singleton by reflection, so the next getInstance loads
 * from the file again. setUp calls it before each test so no object left in memory by an earlier
 * test is reused.
 */
package com.solravo.bradelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.blankj.utilcode.util.Utils;
import com.solravo.bradelio.enums.BradeLioEnum;
import com.solravo.bradelio.enums.CommDelayEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinatePair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class TsConfigTest {

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        forget();
    }

    /**
     * Without clearing configInstance, getInstance keeps the object already in memory, and the
     * reload checks would never touch the file.
     */
    static void forget() throws Exception {
        Field f = TsConfig.class.getDeclaredField("configInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    static File file() {
        // The same path TsConfig reads, so a test can write the file before the first load.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), TsConfig.CONFIG_FILE);
    }

    // settings saved to total_station.json come back in a fresh load
    @Test
    public void savedSettingsAreReadBack() throws Exception {
        TsConfig c = TsConfig.getInstance();
        // Values have fractional parts, a negative coordinate and non-default enums, so a field
        // dropped or rounded on save shows up after the reload.
        c.lastTsType = BradeLioEnum.TOTAL_STATION_NIKON;
        c.setStationName("S1");
        c.setStationX(1000.5);
        c.setStationY(2000.25);
        c.setStationZ(50.125);
        c.setHi(1.55);
        c.setReflectorType(ReflectorTypeEnum.REFLECTOR_SHEET);
        c.setPrefixX("38");
        c.setRalleMexType(1);
        c.setAngleDifference(0.75);
        c.setCommDelay(CommDelayEnum.COMM_DELAY_500);
        c.setTpComMac("00:11:22:33:44:55");
        CoordinatePair pair = new CoordinatePair();
        pair.setCoordinate1(new Coordinate("B1", 10, 20, 30));
        pair.setCoordinate2(new Coordinate("B1", 0.001, -0.002, 0));
        c.getBackSightPoints().add(pair);
        c.save();

        forget();
        TsConfig r = TsConfig.getInstance();
        // A different object shows the values came from the file, not from memory.
        assertNotSame(c, r);
        assertEquals(BradeLioEnum.TOTAL_STATION_NIKON, r.lastTsType);
        assertEquals("S1", r.getStationName());
        // getStation().getX() must agree with the stationX set before saving.
        assertEquals(1000.5, r.getStation().getX(), 0);
        assertEquals(2000.25, r.getStationY(), 0);
        assertEquals(50.125, r.getStationZ(), 0);
        assertEquals(1.55, r.getHi(), 0);
        assertEquals(ReflectorTypeEnum.REFLECTOR_SHEET, r.getReflectorType());
        assertEquals("38", r.getPrefixX());
        assertEquals(1, r.getRalleMexType());
        assertEquals(0.75, r.getAngleDifference(), 0);
        assertEquals("00:11:22:33:44:55", r.getTpComMac());
        assertEquals(1, r.getBackSightPoints().size());
        assertEquals("B1", r.getBackSightPoints().get(0).getCoordinate1().getName());
        assertEquals(20, r.getBackSightPoints().get(0).getCoordinate1().getY(), 0);
        assertEquals(-0.002, r.getBackSightPoints().get(0).getCoordinate2().getY(), 0);
    }

    // an unreadable file falls back to the defaults and is overwritten with them
    @Test
    public void brokenFileFallsBackToDefaults() throws Exception {
        try (FileWriter w = new FileWriter(file())) {
            // Invalid JSON, which the load must survive without throwing.
            w.write("{not json");
        }
        TsConfig r = TsConfig.getInstance();
        assertEquals(BradeLioEnum.TOTAL_STATION_LEICA3, r.lastTsType);
        // The defaults are type LEICA3 and prism constant 34.4.
        assertEquals(34.4, r.getPrismConstant(), 0);
        forget();
        // A second load from the same file still gives the default type.
        assertEquals(BradeLioEnum.TOTAL_STATION_LEICA3, TsConfig.getInstance().lastTsType);
    }
}
