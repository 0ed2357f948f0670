/*
 * Parses JSON text with fastjson and rebuilds the top-level object as a JsonObject backed by an
 * insertion-ordered map, recursing into nested objects.
 */
package app.gnss.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import json.JsonObject;

/**
 * json 文本解析为 JsonObject
 */
public final class JsonParser {

    private JsonParser() {
    }

    /**
     * 非 json 对象文本返回 null
     */
    public static JsonObject parseObject(String text) {
        Object parsed = JSON.parse(text);
        // Arrays, scalars and other non-object roots give null.
        return parsed instanceof JSONObject ? toJsonObject((JSONObject) parsed) : null;
    }

    private static JsonObject toJsonObject(JSONObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            Object value = entry.getValue();
            // Only nested objects are converted; other values, arrays included, keep the parser's
            // own types.
            map.put(entry.getKey(), value instanceof JSONObject ? toJsonObject((JSONObject) value) : value);
        }
        return new JsonObject(map);
    }
}
