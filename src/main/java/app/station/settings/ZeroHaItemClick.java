/*
 * Ignores the checked flag and calls zeroHa on the BradeLio singleton for every click.
 */
package app.station.settings;

import com.solravo.bradelio.BradeLio;
import com.leon.lib.settingview.LSettingItem;

public final class ZeroHaItemClick implements LSettingItem.f_2 {
    @Override
    public void click(boolean isChecked) {
        BradeLio.getInstance().zeroHa();
    }
}
