package com.solravo.rtk.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * Radio makers whose frequency tables a receiver may use. The tables are not known here, so each
 * list starts empty; the drivers fill Radio.availableFreqList when the receiver reports them.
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
        return new ArrayList<>();
    }
}
