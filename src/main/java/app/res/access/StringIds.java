/*
 * Static getters that return string resource ids from the generated R class unchanged: three RTK
 * mode names and two RTK prompts. Each returns the int id, not the text.
 */
package app.res.access;

import com.solravo.sdk.R;

public final class StringIds {
    
    // RTK mode strings
    public static int getBaseModeString() { return R.string.base_mode; }
    public static int getRoverModeString() { return R.string.rover_mode; }
    public static int getStaticModeString() { return R.string.static_mode; }
    
    // RTK message strings
    public static int getPleaseChooseConfigFirstString() { return R.string.please_choose_config_first; }
    public static int getRtkNotConnectedString() { return R.string.rtk_not_connected; }
}
