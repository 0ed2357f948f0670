/*
 * Reads typed values from a Gson JsonObject with a fallback. Every getter returns the caller's
 * default when the object is null, the key is absent, or the value is JSON null. Otherwise it
 * converts the element with Gson's getAs methods. The overloads that take no default delegate with
 * 0 or the empty string.
 */
package com.solravo.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class GsonUtils {

    /**
     * A value that is present but of the wrong type does not fall back to the default: Gson's
     * conversion throws, for example when the element is a JSON object rather than a primitive.
     */
    public static boolean getBoolean(JsonObject json, String key, boolean defVal) {
        if (json == null) {
            return defVal;
        }
        if (!json.has(key)) {
            return defVal;
        }
        JsonElement ele = json.get(key);
        if (ele == null || ele instanceof JsonNull) {
            return defVal;
        }
        return ele.getAsBoolean();
    }

    public static double getDouble(JsonObject json, String key, double defVal) {
        if (json == null) {
            return defVal;
        }
        if (!json.has(key)) {
            return defVal;
        }
        JsonElement ele = json.get(key);
        if (ele == null || ele instanceof JsonNull) {
            return defVal;
        }
        return ele.getAsDouble();
    }

    public static double getDouble(JsonObject json, String key) {
        return getDouble(json, key, 0);
    }

    public static int getInt(JsonObject json, String key, int defVal) {
        if (json == null) {
            return defVal;
        }
        if (!json.has(key)) {
            return defVal;
        }
        JsonElement ele = json.get(key);
        if (ele == null || ele instanceof JsonNull) {
            return defVal;
        }
        // A numeric 2.7 goes through Gson's int conversion and narrows to 2 rather than falling
        // back, while the string "abc" throws NumberFormatException.
        return ele.getAsInt();
    }

    public static int getInt(JsonObject json, String key) {
        return getInt(json, key, 0);
    }

    public static long getLong(JsonObject json, String key, long defVal) {
        if (json == null) {
            return defVal;
        }
        if (!json.has(key)) {
            return defVal;
        }
        JsonElement ele = json.get(key);
        if (ele == null || ele instanceof JsonNull) {
            return defVal;
        }
        return ele.getAsLong();
    }

    public static String getString(JsonObject json, String key, String defVal) {
        if (json == null) {
            return defVal;
        }
        if (!json.has(key)) {
            return defVal;
        }
        JsonElement ele = json.get(key);
        if (ele == null || ele instanceof JsonNull) {
            return defVal;
        }
        // Non-string primitives come back as their text, so a numeric 5 is returned as "5".
        return ele.getAsString();
    }

    public static String getString(JsonObject json, String key) {
        return getString(json, key, "");
    }
}
