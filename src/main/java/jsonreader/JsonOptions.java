/*
 * Immutable holder for a fastjson ParserConfig; DEFAULT wraps the global shared instance.
 */
package jsonreader;

import com.alibaba.fastjson.parser.ParserConfig;

/**
 * 解析配置
 */
public final class JsonOptions {

    public static final JsonOptions DEFAULT = new JsonOptions(ParserConfig.getGlobalInstance());

    public final ParserConfig config;

    public JsonOptions(ParserConfig config) {
        this.config = config;
    }
}
