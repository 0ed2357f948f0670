package util;

/**
 * 字符串拼接
 */
public final class CommandStringUtil {

    private CommandStringUtil() {
    }

    /**
     * 把 second 接在 first 后面
     */
    public static String concat(String first, String second) {
        return first + second;
    }
}
