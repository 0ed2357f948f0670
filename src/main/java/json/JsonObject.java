/*
 * Wraps a string-keyed map, by default a LinkedHashMap so keys keep insertion order, and prints it
 * as JSON through JsonCodec.
 */
package json;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * json 对象: 键值表, 嵌套的对象也是 JsonObject
 */
public class JsonObject {

    public final Map<String, Object> map;

    public JsonObject() {
        this(new LinkedHashMap<>());
    }

    public JsonObject(Map<String, Object> map) {
        this.map = map;
    }

    @Override
    public String toString() {
        return JsonCodec.toJson(map);
    }
}
