/*
 * A StationInfoBase screen whose onFieldsReady hook does nothing.
 */
package com.solravo.surveyor.activity.rallemex;

import app.rallemex.StationInfoBase;

public class RalleMexCurrentActivity extends StationInfoBase {
    @Override public final void onFieldsReady() {}
}
