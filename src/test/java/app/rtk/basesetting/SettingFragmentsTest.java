/*
 * Exercises the rover, base and static settings fragments inside a Robolectric activity. Each test
 * fills their LSettingItem fields, calls saveConfig, and reads the saved GnssConfig back from
 * GnssConfigManager by name. setUp sets the receiver type to universal and resets the RTK and
 * GnssConfigManager singletons, so every test starts from the same state. It also registers the
 * test with EventBus to count RtkStartNtripServiceEvent posts. saveConfig returns false on missing
 * or invalid input, and each test checks this before it supplies a valid value.
 */
package app.rtk.basesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.leon.lib.settingview.LSettingItem;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.config.GnssConfig;
import com.solravo.rtk.config.GnssConfigManager;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.CoordinateTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.event.RtkStartNtripServiceEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.sdk.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentsTest {
    /**
     * Counts the NTRIP start events seen since this test instance registered.
     */
    int ntripStarts;

    @Subscribe
    public void onMessageEvent(RtkStartNtripServiceEvent event) {
        ntripStarts++;
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_UNIVERSAL;
        // the driver of the connected receiver sets what the screens offer
        RTK.getInstance().reset();
        RTK.getInstance();
        // GnssConfigManager is reset as well, so tests start from its initial config lists.
        GnssConfigManager.reset();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops the default EventBus from delivering events to finished test
        // instances.
        EventBus.getDefault().unregister(this);
    }

    static <T extends Fragment> T show(T fragment) {
        // setup() takes the activity through create, start and resume, and commitNow attaches the
        // fragment at once, so getView() is ready when this returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * A linear search by name that returns the first match, or null when nothing matches.
     */
    static GnssConfig named(List<GnssConfig> list, String name) {
        for (GnssConfig c : list) {
            if (name.equals(c.getName())) {
                return c;
            }
        }
        return null;
    }

    // a new rover config is edited, saved to the rover list and applied to the receiver state,
    // which asks for the NTRIP service
    @Test
    public void roverEditSaveApply() {
        RoverSettingFragment rover = show(new RoverSettingFragment());
        LSettingItem name = rover.getView().findViewById(R.id.activity_rover_setting_item_config_name);
        // A blank name makes the save fail.
        name.setRightText("");
        assertFalse(rover.saveConfig());
        name.setRightText("field rover");
        // an NTRIP account is required
        assertFalse(rover.saveConfig());
        ((LSettingItem) rover.getView().findViewById(R.id.layout_rtk_rover_setting_item_network_ntrip_cors_user)).setRightText("user");
        ((LSettingItem) rover.getView().findViewById(R.id.layout_rtk_rover_setting_item_network_ntrip_cors_password)).setRightText("secret");
        // With the name and the account filled in, the save succeeds, and the stored config keeps
        // the PHONE data link and the user typed in.
        assertTrue(rover.saveConfig());
        GnssConfig saved = named(GnssConfigManager.getInstance().getRoverConfigList(), "field rover");
        assertEquals(DataLinkModeEnum.PHONE, saved.getDevice().getCurDataLink());
        assertEquals("user", saved.getNetwork().getMountPointUser());

        // Applying the config sets the data link and NTRIP mode on the Gnss singleton and posts
        // exactly one NTRIP start event.
        rover.applyConfig();
        assertEquals(DataLinkModeEnum.PHONE, Gnss.getInstance().getDevice().getCurDataLink());
        assertEquals(NetworkModeEnum.NTRIP, Gnss.getInstance().getNetwork().getMode());
        assertEquals(1, ntripStarts);
    }

    // a receiver that lists no radio frequencies still opens the rover and base screens, and a UHF rover saves
    @Test
    public void roverWithoutFrequencies() {
        // The receiver's frequency list is saved here and restored in finally, so the empty list
        // does not carry into later tests.
        List<Double> freqs = Gnss.getInstance().getRadio().getAvailableFreqList();
        Gnss.getInstance().getRadio().setAvailableFreqList(new ArrayList<>());
        try {
            RoverSettingFragment rover = show(new RoverSettingFragment());
            ((LSettingItem) rover.getView().findViewById(R.id.activity_rover_setting_item_config_name)).setRightText("uhf rover");
            // The data link is set directly on the field rather than through the screen.
            rover.dataLinkMode = DataLinkModeEnum.UHF;
            assertTrue(rover.saveConfig());
            // With no frequencies listed, the saved radio channel is 1.
            assertEquals(1, named(GnssConfigManager.getInstance().getRoverConfigList(), "uhf rover").getRadio().getChannel());
            assertNotNull(show(new BaseSettingFragment()).getView());
        } finally {
            Gnss.getInstance().getRadio().setAvailableFreqList(freqs);
        }
    }

    // the static screen refuses a bad file interval and stores a valid config
    @Test
    public void staticEditSave() {
        GnssStaticSettingFragment screen = show(new GnssStaticSettingFragment());
        LSettingItem name = screen.getView().findViewById(R.id.activity_static_setting_item_config_name);
        LSettingItem file = screen.getView().findViewById(R.id.layout_rtk_setting_item_record_file_interval);
        LSettingItem height = screen.getView().findViewById(R.id.activity_static_setting_item_antenna_height);
        LSettingItem point = screen.getView().findViewById(R.id.activity_static_setting_item_record_point_name);
        name.setRightText("static 1");
        height.setRightText("1.5");
        point.setRightText("P1");
        // A file interval of 0 is refused; 60 is accepted and stored as 60, together with an
        // antenna height of 1.5.
        file.setRightText("0");
        assertFalse(screen.saveConfig());
        file.setRightText("60");
        assertTrue(screen.saveConfig());
        GnssConfig saved = named(GnssConfigManager.getInstance().getStaticConfigList(), "static 1");
        assertEquals(60, saved.getDevice().getRecord().getFileInterval());
        assertEquals(1.5, saved.getDevice().getRecord().getAntMeasureHeight(), 1e-9);
    }

    // a base with a typed-in position (D.MMSS) is saved with that position
    @Test
    public void baseTypedPositionSave() {
        BaseSettingFragment base = show(new BaseSettingFragment());
        // These fields are set directly to make a fixed base entered as geodetic coordinates.
        base.basePositionType = BasePositionTypeEnum.FIX;
        base.coordinateTypeValue = CoordinateTypeEnum.GEODETIC;
        ((LSettingItem) base.getView().findViewById(R.id.activity_base_setting_item_config_name)).setRightText("base 1");
        ((LSettingItem) base.getView().findViewById(R.id.activity_base_setting_item_base_lat_or_north)).setRightText("39.3000");
        ((LSettingItem) base.getView().findViewById(R.id.activity_base_setting_item_base_lon_or_east)).setRightText("114.1530");
        ((LSettingItem) base.getView().findViewById(R.id.activity_base_setting_item_base_alt_or_height)).setRightText("50");
        LSettingItem antenna = base.getView().findViewById(R.id.activity_base_setting_item_base_antenna_height);
        // A non-numeric antenna height makes the save fail.
        antenna.setRightText("x");
        assertFalse(base.saveConfig());
        antenna.setRightText("1.8");
        assertTrue(base.saveConfig());
        GnssConfig saved = named(GnssConfigManager.getInstance().getBaseConfigList(), "base 1");
        // A latitude of 39.3000 means 39 degrees 30 minutes, stored as 39.5; a longitude of
        // 114.1530 means 114 degrees 15 minutes 30 seconds, that is 114 + 15/60 + 30/3600 =
        // 114.2583333.
        assertEquals(39.5, saved.getGps().getBase().getLat(), 1e-9);
        assertEquals(114.2583333333, saved.getGps().getBase().getLon(), 1e-8);
        assertEquals(1.8, saved.getGps().getBase().getAntennaHeight(), 1e-9);
    }
}
