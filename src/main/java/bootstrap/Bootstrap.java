/*
 * Records, under the class lock, that init has run; later calls return at once.
 */
package bootstrap;

/**
 * 绘图模块的一次性初始化
 */
public final class Bootstrap {

    private static boolean initialized = false;

    private Bootstrap() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
