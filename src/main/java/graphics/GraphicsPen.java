/*
 * Process-wide pen state kept in static fields. setWidth, setColor and apply just overwrite the
 * current width, color and pen number, with no checks or synchronization.
 */
package graphics;

/**
 * 全局画笔状态: 线宽、颜色和当前画笔
 */
public final class GraphicsPen {

    public static int defaultPen = 1;
    public static int defaultWidth = 1;

    private static int width = defaultPen;
    private static int color = 0;
    private static int pen = defaultPen;

    private GraphicsPen() {
    }

    public static void setWidth(int w) {
        width = w;
    }

    public static void setColor(int c) {
        color = c;
    }

    /**
     * 换用给定画笔(颜色为 0 时调用方传入线宽)
     */
    public static void apply(int p) {
        pen = p;
    }
}
