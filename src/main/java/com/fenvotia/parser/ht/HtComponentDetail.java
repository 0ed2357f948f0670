/*
 * Pairs one HtComponent with its detection areas. The list starts as an empty ArrayList. The
 * getter returns that live list, so callers can add to it directly, and the setter stores the
 * caller's list as given, null included.
 */
package com.fenvotia.parser.ht;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 回弹构件的测区明细
 */
public class HtComponentDetail implements Serializable {
    private HtComponent component;
    private List<HtDetectionArea> detectionAreas = new ArrayList<>();

    public HtComponent getComponent() {
        return component;
    }

    public void setComponent(HtComponent component) {
        this.component = component;
    }

    public List<HtDetectionArea> getDetectionAreas() {
        return detectionAreas;
    }

    public void setDetectionAreas(List<HtDetectionArea> detectionAreas) {
        this.detectionAreas = detectionAreas;
    }
}
