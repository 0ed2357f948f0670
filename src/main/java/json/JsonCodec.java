/*
 * Static helpers over fastjson. toJson serializes any object, and fromJson parses a JSON array
 * into a list of GnssConfig. finishParse ends a DefaultJSONParser run by resolving its pending
 * $ref references.
 */
package json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.solravo.rtk.config.GnssConfig;

import java.util.List;

/**
 * json 读写 (fastjson)
 */
public final class JsonCodec {

    /**
     * 解析特性
     */
    public static final int DEFAULT_FLAGS = JSON.DEFAULT_PARSER_FEATURE;
    public static final int DEFAULT_FEATURES = JSON.DEFAULT_PARSER_FEATURE;

    private JsonCodec() {
    }

    /**
     * 解析结束: 处理 $ref 引用
     */
    public static void finishParse(DefaultJSONParser parser) {
        parser.handleResovleTask(null);
    }

    /**
     * Same as finishParse; either name may be called once parsing is done.
     */
    public static void afterParse(DefaultJSONParser parser) {
        finishParse(parser);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * 配置列表
     */
    public static List<GnssConfig> fromJson(String text) {
        return JSON.parseArray(text, GnssConfig.class);
    }
}
