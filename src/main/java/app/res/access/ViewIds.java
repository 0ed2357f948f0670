package app.res.access;

import com.solravo.sdk.R;

/**
 * Static getters for view ids in com.solravo.sdk.R. Each returns the generated int id unchanged. A
 * renamed or removed id fails the build, not a run.
 */
public final class ViewIds {
    
    // RTK settings activities
    public static int getBaseSettingSave() { return R.id.activity_base_setting_btn_save; }
    public static int getBaseSettingSaveApply() { return R.id.activity_base_setting_btn_save_apply; }
    public static int getStaticSettingSave() { return R.id.activity_static_setting_btn_save; }
    public static int getStaticSettingSaveApply() { return R.id.activity_static_setting_btn_save_apply; }
    public static int getRoverSettingSave() { return R.id.activity_rover_setting_btn_save; }
    public static int getRoverSettingSaveApply() { return R.id.activity_rover_setting_btn_save_apply; }
    
    // Toolbar
    public static int getToolbar() { return R.id.toolbar; }
    
    // RecyclerView
    public static int getRecyclerView() { return R.id.recyclerView; }
    
    // GNSS config activity
    public static int getGnssConfigSetCreate() { return R.id.activity_gnss_config_set_create; }
    public static int getGnssConfigSetApply() { return R.id.activity_gnss_config_set_apply; }
    public static int getGnssConfigSetStopStatic() { return R.id.activity_gnss_config_set_stop_static; }
    
    // RTK fragments
    public static int getRalreToSettingFragment() { return R.id.activity_rtk_base_setting_fragment; }
    public static int getRtkRoverSettingFragment() { return R.id.activity_rtk_rover_setting_fragment; }
    public static int getRtkStaticSettingFragment() { return R.id.activity_rtk_static_setting_fragment; }
}
