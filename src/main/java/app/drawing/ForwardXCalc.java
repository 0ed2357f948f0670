package app.drawing;

/**
 * 坐标正算: X 分量
 * X = 起点X + 距离 * cos(方位角)
 */
public final class ForwardXCalc {

    private ForwardXCalc() {
    }

    /**
     * @param angle 方位角(弧度)
     * @param dist  距离
     * @param base  起点X
     */
    public static double calc(double angle, double dist, double base) {
        return base + dist * Math.cos(angle);
    }

    public static double calcX(double angle, double dist, double base) {
        return calc(angle, dist, base);
    }

    public static double calculate(double angle, double dist, double base) {
        return calc(angle, dist, base);
    }

    public static double compute(double angle, double dist, double base) {
        return calc(angle, dist, base);
    }
}
