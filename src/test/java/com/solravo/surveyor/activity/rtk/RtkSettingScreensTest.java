/*
 * Robolectric tests that build the RTK setting activities and the configuration list screen, then
 * check the arguments each screen gives its settings fragment and what Save, Create, Apply and
 * Delete do to GnssConfigManager's rover list and the stored current-rover preference. Gnss, RTK,
 * GnssConfigManager and Device are process-wide singletons, so setUp puts the first three into a
 * known state before every test. The tests that change Device's connection flags set them back
 * before they end. The args helper runs a screen through its full start-up and returns the
 * arguments of the fragment in a given container, which is what the flag test reads.
 */
package com.solravo.surveyor.activity.rtk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.leon.lib.settingview.LSettingItem;
import com.solravo.device.Device;
import com.solravo.device.enums.ConnectTypeEnum;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.config.GnssConfig;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.config.GnssConfigManager;
import com.solravo.rtk.config.GnssConfigTest;
import com.solravo.utils.Util;
import com.solravo.sdk.R;
import com.solravo.surveyor.activity.rtk.base.ComnavRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.base.GeoRalreToSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.FJDRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.GeoRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.rover.ZhdRtkRoverSettingActivity;
import com.solravo.surveyor.activity.rtk.staticc.FjdRtkStaticSettingActivity;
import com.solravo.surveyor.activity.rtk.staticc.ZhdRtkStaticSettingActivity;

import org.junit.Before;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.rtk.basesetting.RoverSettingFragment;

@RunWith(RobolectricTestRunner.class)
public class RtkSettingScreensTest {

    @Before
    public void setUp() throws Exception {
        // Utils is given the Robolectric application before any screen is built, so library
        // helpers that read its context find one.
        Utils.init(RuntimeEnvironment.getApplication());
        // an FJD receiver, whatever state another class left: its driver sets what the screens offer
        GnssConfigTest.dropGnss();
        // The type is written before RTK is reset and fetched again, so the fresh RTK instance is
        // made while RTK_FJD is the last type.
        Gnss.getInstance().lastRtkType = RTKEnum.RTK_FJD;
        RTK.getInstance().reset();
        RTK.getInstance();
        // The manager is started over as well, so list sizes and positions that one test edits
        // don't carry into the next.
        GnssConfigManager.reset();
    }

    /**
     * The setup() call takes the activity through create, start and resume, so its fragment is
     * attached by the time it is looked up by container id. The non-null assert makes a screen
     * that puts its fragment elsewhere fail here, not later with a NullPointerException.
     */
    static Bundle args(Class<? extends FragmentActivity> screen, int container) {
        FragmentActivity a = Robolectric.buildActivity(screen).setup().get();
        Fragment f = a.getSupportFragmentManager().findFragmentById(container);
        assertNotNull(f);
        return f.getArguments();
    }

    // each brand screen hands its capability flags to the settings fragment
    @Test
    public void brandScreensPassTheirFlags() {
        // The Geo rover screen must set both radio flags to true; an absent key reads as false and
        // fails.
        Bundle geo = args(GeoRtkRoverSettingActivity.class, R.id.activity_rtk_rover_setting_fragment);
        assertTrue(geo.getBoolean("supportRadioFrequency"));
        assertTrue(geo.getBoolean("supportRadioInterval"));
        Bundle zhd = args(ZhdRtkRoverSettingActivity.class, R.id.activity_rtk_rover_setting_fragment);
        // Passing true as the default means a missing key reads as true, so this only passes when
        // the ZHD screen writes the flag explicitly as false.
        assertFalse(zhd.getBoolean("supportRadioFrequency", true));

        // The Comnav base screen offers frequency but must write the interval flag as false; the
        // Geo base screen writes it as true.
        Bundle comnav = args(ComnavRalreToSettingActivity.class, R.id.activity_rtk_base_setting_fragment);
        assertTrue(comnav.getBoolean("supportRadioFrequency"));
        assertFalse(comnav.getBoolean("supportRadioInterval", true));
        assertTrue(args(GeoRalreToSettingActivity.class, R.id.activity_rtk_base_setting_fragment).getBoolean("supportRadioInterval"));

        // Static screens: FJD turns on point name and elevation mask, while ZHD writes point name
        // as false.
        Bundle fjd = args(FjdRtkStaticSettingActivity.class, R.id.activity_rtk_static_setting_fragment);
        assertTrue(fjd.getBoolean("supportPointName"));
        assertTrue(fjd.getBoolean("supportEleMask"));
        Bundle zhdStatic = args(ZhdRtkStaticSettingActivity.class, R.id.activity_rtk_static_setting_fragment);
        assertFalse(zhdStatic.getBoolean("supportPointName", true));
        // ZHD's static screen must leave out the file-interval key altogether, not just set it
        // false.
        assertFalse(zhdStatic.containsKey("supportFileInterval"));
    }

    // an FJD rover config made in the editor keeps GPS and BeiDou, shown checked, on after save
    @Test
    public void fjdEditorKeepsSatelliteSystems() {
        // The FJD rover editor is built fresh, so its fragment holds a new configuration that Save
        // adds to the manager's rover list.
        FJDRtkRoverSettingActivity a = Robolectric.buildActivity(FJDRtkRoverSettingActivity.class).setup().get();
        View v = a.getRoverFragment().getView();
        ((LSettingItem) v.findViewById(R.id.activity_rover_setting_item_config_name)).setRightText("fjd");
        a.btn_save.performClick();
        // The fragment's gnssConfig field is read after the click, and that object must be found
        // in the list; contains compares with equals.
        GnssConfig saved = a.getRoverFragment().gnssConfig;
        assertTrue(GnssConfigManager.getInstance().getRoverConfigList().contains(saved));
        assertTrue(saved.getGps().isGpsEnable());
        assertTrue(saved.getGps().isBeidouEnable());
    }

    // a name typed into the rover's name row is the name Save gives the new configuration
    @Test
    public void roverNameRowTakesTypedName() {
        FJDRtkRoverSettingActivity a = Robolectric.buildActivity(FJDRtkRoverSettingActivity.class).setup().get();
        RoverSettingFragment f = a.getRoverFragment();
        LSettingItem row = f.getView().findViewById(R.id.activity_rover_setting_item_config_name);
        // The row's direct children are scanned for an EditText, and the last one found wins. If
        // none is found, the assert below fails with its message rather than a
        // NullPointerException.
        EditText name = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText) {
                name = (EditText) row.getChildAt(i);
            }
        }
        assertNotNull("the name row takes no input", name);
        // Text is typed into the field, unlike the previous test, which set the row's right text
        // directly.
        name.setText("typed rover");
        a.btn_save.performClick();
        assertEquals("typed rover", f.gnssConfig.getName());
        assertTrue(GnssConfigManager.getInstance().getRoverConfigList().contains(f.gnssConfig));
    }

    // roverMode/baseMode/staticMode open the config list in its mode; Create opens a setting screen
    @Test
    public void configListOpensInItsMode() {
        // The sysMode extra selects the list's mode: 0 is used here for rover and 2 further down
        // for static. The stop-static button must be hidden in rover mode.
        GnssConfigSetActivity rover = Robolectric.buildActivity(GnssConfigSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GnssConfigSetActivity.class).putExtra("sysMode", 0)).setup().get();
        assertEquals(View.GONE, rover.mBtnStopStatic.getVisibility());
        assertNotNull(rover.adapter);
        // no receiver connected: Create opens nothing
        Device.getInstance().isDeviceConnected = false;
        rover.mBtnCreate.performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so null here means
        // Create started nothing. The next call only sees starts made after this one.
        assertNull(shadowOf(rover).getNextStartedActivity());
        Device.getInstance().isDeviceConnected = true;
        rover.mBtnCreate.performClick();
        Intent next = shadowOf(rover).getNextStartedActivity();
        // Only the package prefix is checked, so any rover setting screen the current driver picks
        // passes.
        assertTrue(next.getComponent().getClassName().startsWith("com.solravo.surveyor.activity.rtk.rover."));

        // Apply: the selected (first) configuration becomes the current one; Delete drops it
        List<GnssConfig> list = GnssConfigManager.getInstance().getRoverConfigList();
        // The new configuration goes in at index 0, the row the comment above calls selected.
        // Apply must store this same string as the current rover id.
        list.add(0, new GnssConfig(false, "rover-test"));
        String id = "rover-test";
        // The size is taken before Apply so the delete can be checked as exactly one row fewer.
        int size = list.size();
        rover.mBtnApply.performClick();
        assertEquals(id, Util.getStringPreference("current_rover_config_id", ""));
        // The delete handler is called directly with the mode and row, without a click on the
        // list.
        rover.onDeleteBtnClick(WorkModeEnum.ROVER, 0);
        assertEquals(size - 1, GnssConfigManager.getInstance().getRoverConfigList().size());
        // The connection flag is set back so the static screen below and later tests see no
        // device.
        Device.getInstance().isDeviceConnected = false;

        GnssConfigSetActivity stat = Robolectric.buildActivity(GnssConfigSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GnssConfigSetActivity.class).putExtra("sysMode", 2)).setup().get();
        // In static mode the stop-static button is shown.
        assertEquals(View.VISIBLE, stat.mBtnStopStatic.getVisibility());
    }

    // deleting a row above the chosen one leaves Apply on the chosen configuration
    @Test
    public void deleteAboveChoiceKeepsApplyOnIt() {
        // Both rows are in place before the screen is built, so its adapter starts with "first" at
        // row 0 and "chosen" at row 1.
        List<GnssConfig> list = GnssConfigManager.getInstance().getRoverConfigList();
        list.add(0, new GnssConfig(false, "first"));
        list.add(1, new GnssConfig(false, "chosen"));
        GnssConfigSetActivity rover = Robolectric.buildActivity(GnssConfigSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GnssConfigSetActivity.class).putExtra("sysMode", 0)).setup().get();
        // Row 1 ("chosen") is selected, and then row 0 is deleted, which moves "chosen" to index
        // 0. Apply must still pick "chosen", not whatever now sits at the old index 1.
        rover.onItemClick(WorkModeEnum.ROVER, 1);
        rover.onDeleteBtnClick(WorkModeEnum.ROVER, 0);
        // a link that takes no commands: no progress dialog outlives this test
        ConnectTypeEnum type = Device.getInstance().connectType;
        Device.getInstance().connectType = ConnectTypeEnum.CONNECT_TYPE_PHONE_LOCATION;
        Device.getInstance().isDeviceConnected = true;
        rover.mBtnApply.performClick();
        // The flags are put back right after the click and before the assert, so a failing assert
        // doesn't leave Device connected for other tests.
        Device.getInstance().isDeviceConnected = false;
        Device.getInstance().connectType = type;
        assertEquals("chosen", Util.getStringPreference("current_rover_config_id", ""));
    }

    // keys other than Back, such as volume, are left to the default handling on the setting screens
    @Test
    public void settingScreensPassOtherKeysOn() {
        // onKeyDown returning false means the screen did not consume the key. One rover, one
        // static and one base screen are each checked with the same volume event.
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(Robolectric.buildActivity(FJDRtkRoverSettingActivity.class).setup().get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        assertFalse(Robolectric.buildActivity(FjdRtkStaticSettingActivity.class).setup().get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        assertFalse(Robolectric.buildActivity(GeoRalreToSettingActivity.class).setup().get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
    }
}
