/*
 * Passes a setting item's new checked state straight to requestLaserOn on the BradeLio singleton,
 * keeping no state.
 */
package app.station.settings;

import com.solravo.bradelio.BradeLio;
import com.leon.lib.settingview.LSettingItem;

public final class LaserOnItemClick implements LSettingItem.f_2 {
    @Override
    public void click(boolean isChecked) {
        BradeLio.getInstance().requestLaserOn(isChecked);
    }
}
