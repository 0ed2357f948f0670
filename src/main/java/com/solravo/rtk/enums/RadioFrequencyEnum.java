package com.solravo.rtk.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * Radio makers whose frequency tables a receiver may use. The makers' own tables are not in this
 * code base, so each starts from the same eight-channel plan (463.125 MHz up in 0.5 MHz steps;
 * channel 8 is the one the user may retune); drivers replace Radio.availableFreqList with the
 * table the receiver reports. The list is never empty, since Radio starts on its first entry.
 */
public enum RadioFrequencyEnum {
    Alpha,
    ComNav,
    FJD,
    FOIF,
    GEO,
    PENTAX,
    Qxwz_19200,
    Stonex,
    UFO,
    UniStrong;

    public List<Double> getFreqList() {
        List<Double> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            list.add(463.125 + 0.5 * i);
        }
        return list;
    }
}
