/*
 * Names the distance measuring modes, each holding a localized label read from string resources
 * once at class initialization, and supplies those labels as a list for selection.
 */
package com.solravo.bradelio.enums;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.sdk.R;

import java.util.ArrayList;
import java.util.List;

public enum MeasureModeEnum {


    ONE_TIME_COARSE_MEASURE(StringUtils.getString(R.string.edm_one_time_coarse_measure)),
    ONE_TIME_FINE_MEASURE(StringUtils.getString(R.string.edm_one_time_fine_measure)),
    LOOP_FINE_MEASURE(StringUtils.getString(R.string.edm_loop_fine_measure)),
    LOOP_TRACKING_MEASURE(StringUtils.getString(R.string.edm_loop_tracking_measure)),
    LOOP_COARSE_MEASURE(StringUtils.getString(R.string.edm_loop_coarse_measure)),
    AVERAGE_FINE_MEASURE(StringUtils.getString(R.string.edm_average_fine_measure)),

    ;
    private final String name;

    MeasureModeEnum(String name) {
        this.name = name;
    }

    /**
     * Builds a new list on each call in declaration order, so list index i matches ordinal i;
     * index 2, for instance, is the label of LOOP_FINE_MEASURE.
     */
    public static List<String> getNameList() {
        List<String> list = new ArrayList<>();
        MeasureModeEnum[] mmes = MeasureModeEnum.values();
        for (MeasureModeEnum mme : mmes) {
            list.add(mme.getName());
        }
        return list;
    }


    public String getName() {
        return name;
    }

}
