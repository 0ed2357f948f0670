/*
 * Series helpers for ellipsoidal projections, all on a unit semi-major axis. buildCoefficients
 * turns es into five terms that meridianDistance evaluates, and inverseSeries inverts that
 * distance by iteration. tsfn and phi2 are the forward and inverse of the conformal-latitude
 * function. Callers build the coefficient array once per ellipsoid and pass it to the other calls.
 */
package geo.math;

/**
 * 子午线弧长的级数计算（单位椭球）。
 */
public final class ProjectionMath {
    private static final double C00 = 1.0;
    private static final double C02 = .25;
    private static final double C04 = .046875;
    private static final double C06 = .01953125;
    private static final double C08 = .01068115234375;
    private static final double C22 = .75;
    private static final double C44 = .46875;
    private static final double C46 = .01302083333333333333;
    private static final double C48 = .00712076822916666666;
    private static final double C66 = .36458333333333333333;
    private static final double C68 = .00569661458333333333;
    private static final double C88 = .3076171875;
    private static final int MAX_ITER = 10;

    private ProjectionMath() {
    }

    // 子午线弧长级数的系数
    public static double[] buildCoefficients(double es) {
        double t;
        double[] en = new double[5];
        // With es = 0 the array is {1, 0, 0, 0, 0}, so meridianDistance reduces to phi.
        en[0] = C00 - es * (C02 + es * (C04 + es * (C06 + es * C08)));
        en[1] = es * (C22 - es * (C04 + es * (C06 + es * C08)));
        en[2] = (t = es * es) * (C44 - es * (C46 + es * C48));
        en[3] = (t *= es) * (C66 - es * C68);
        en[4] = t * es * C88;
        return en;
    }

    // 赤道到纬度 phi 的子午线弧长
    public static double meridianDistance(double phi, double sinPhi, double cosPhi, double[] en) {
        // The parameters are reused as scratch: cosPhi becomes sin·cos and sinPhi becomes sin²,
        // which is the form the nested polynomial needs.
        cosPhi *= sinPhi;
        sinPhi *= sinPhi;
        return en[0] * phi - cosPhi * (en[1] + sinPhi * (en[2] + sinPhi * (en[3] + sinPhi * en[4])));
    }

    // 由子午线弧长反求纬度（迭代）
    public static double inverseSeries(double[] en, double arg, double es) {
        double k = 1.0 / (1.0 - es);
        double phi = arg;
        for (int i = MAX_ITER; i != 0; i--) {
            double s = Math.sin(phi);
            double t = 1.0 - es * s * s;
            // Newton step: the derivative of the meridian distance is (1 − es)/(1 − es·sin²φ)^1.5,
            // so the residual is multiplied by t·√t·k. The loop stops once a step is below 1e-11
            // or after ten passes, and returns the last estimate either way.
            phi -= t = (meridianDistance(phi, s, Math.cos(phi), en) - arg) * (t * Math.sqrt(t)) * k;
            if (Math.abs(t) < 1e-11) {
                return phi;
            }
        }
        return phi;
    }

    // 等角纬度函数 t
    public static double tsfn(double phi, double sinPhi, double e) {
        sinPhi *= e;
        return Math.tan(.5 * (Math.PI / 2 - phi)) / Math.pow((1. - sinPhi) / (1. + sinPhi), .5 * e);
    }

    // 由 t 反求纬度（迭代）
    public static double phi2(double ts, double e) {
        double eccnth = .5 * e;
        // Starts from the spherical solution and refines it for at most 15 passes, or until a
        // correction drops to 1e-10.
        double phi = Math.PI / 2 - 2. * Math.atan(ts);
        int i = 15;
        double dphi;
        do {
            double con = e * Math.sin(phi);
            dphi = Math.PI / 2 - 2. * Math.atan(ts * Math.pow((1. - con) / (1. + con), eccnth)) - phi;
            phi += dphi;
        } while (Math.abs(dphi) > 1e-10 && --i != 0);
        return phi;
    }
}
