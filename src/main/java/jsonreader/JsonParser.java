/*
 * fastjson parser built from text, a JsonOptions config and feature flags; parse(clazz) reads one
 * object of that type.
 */
package jsonreader;

import com.alibaba.fastjson.parser.DefaultJSONParser;

/**
 * json 文本解析为对象
 */
public class JsonParser extends DefaultJSONParser {

    public JsonParser(String input, JsonOptions options, int features) {
        super(input, options.config, features);
    }

    public <T> T parse(Class<T> clazz) {
        return parseObject(clazz);
    }
}
