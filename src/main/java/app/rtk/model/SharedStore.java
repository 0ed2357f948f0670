package app.rtk.model;

import java.util.ArrayList;

public final class SharedStore {

    public static SharedStore instance;
    public ArrayList<SatelliteChannel> items = new ArrayList<>();

    /**
     * Created on the first call. Every caller then gets the same instance and the same list.
     */
    public static SharedStore getInstance() {
        if (instance == null) {
            instance = new SharedStore();
        }
        return instance;
    }

    public ArrayList<SatelliteChannel> getItems() {
        return items;
    }

    // The same satellite table under the name some services use.
    public ArrayList<SatelliteChannel> getSatellites() {
        return items;
    }
}
