package app.drawing;

/**
 * 坐标正算: Y 分量
 * Y = 起点Y + 距离 * sin(方位角)
 */
public final class ForwardYCalc {

    private ForwardYCalc() {
    }

    /**
     * @param angle 方位角(弧度)
     * @param dist  距离
     * @param base  起点Y
     */
    public static double calc(double angle, double dist, double base) {
        return base + dist * Math.sin(angle);
    }

    public static double calcY(double angle, double dist, double base) {
        return calc(angle, dist, base);
    }

    public static double calculate(double angle, double dist, double base) {
        return calc(angle, dist, base);
    }

    public static double compute(double angle, double dist, double base) {
        return calc(angle, dist, base);
    }

    public static double forwardY(double angle, double dist, double base) {
        return calc(angle, dist, base);
    }
}
