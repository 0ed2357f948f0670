/*
 * Carries the Location object it was built with; the getter returns that same reference.
 */
package com.solravo.event;

import android.location.Location;

/**
 * 获取到最后已知位置事件
 */

public class GetLastKnownLocationEvent {
    private Location location;

    public GetLastKnownLocationEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
