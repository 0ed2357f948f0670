/*
 * Uses RtkStaticSettingActivity unchanged, so its fragment gets no argument bundle.
 */
package com.solravo.surveyor.activity.rtk.staticc;

public class GeoRtkStaticSettingActivity extends RtkStaticSettingActivity {
}
