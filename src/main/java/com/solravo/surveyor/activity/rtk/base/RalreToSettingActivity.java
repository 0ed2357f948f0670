/*
 * Concrete base-setting screen whose base-position hook leaves the fragment unchanged; subclasses
 * add only their support flags.
 */
package com.solravo.surveyor.activity.rtk.base;

import app.rtk.basesetting.BaseSettingFragment;

public class RalreToSettingActivity extends AbstractRalreToSettingActivity {
    @Override
    public void setBasePositionClickListener(BaseSettingFragment fragment) {

    }
}
