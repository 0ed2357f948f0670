package app.res.access;

import com.solravo.sdk.R;

/**
 * Layout resource ids from com.solravo.sdk.R, returned unchanged as plain ints.
 */
public final class LayoutIds {
    
    // GNSS config layouts
    public static int getGnssConfigSetLayout() { return R.layout.activity_gnss_config_set; }
    
    // RTK settings layouts
    public static int getRalreToSettingLayout() { return R.layout.activity_rtk_base_setting; }
    public static int getRtkRoverSettingLayout() { return R.layout.activity_rtk_rover_setting; }
    public static int getRtkStaticSettingLayout() { return R.layout.activity_rtk_static_setting; }
}
