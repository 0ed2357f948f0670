package app.rtk.model;

import java.util.ArrayList;

public final class SharedStore {

    public static SharedStore instance;
    public ArrayList items = new ArrayList<>();

    /**
     * Created on the first call. Every caller then gets the same instance and the same raw list.
     */
    public static SharedStore getInstance() {
        if (instance == null) {
            instance = new SharedStore();
        }
        return instance;
    }

    public ArrayList getItems() {
        return items;
    }
}
