package fitting;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.QRDecomposition;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.linear.SingularMatrixException;

/**
 * 平面拟合 z = a·x + b·y + c, 以及把该平面转到 z = 0 的七参数
 */
public final class PlaneFitter {

    /**
     * 1 弧度对应的秒数
     */
    private static final double SECONDS_PER_RADIAN = 648000 / Math.PI;

    private PlaneFitter() {
    }

    /**
     * @param points 每行 {x, y, z}
     * @return {a, b, c}; 少于 3 点或各点共线时为 null
     */
    public static double[] fit(double[][] points) {
        if (points == null || points.length < 3) {
            return null;
        }
        double[][] m = new double[points.length][3];
        double[] z = new double[points.length];
        for (int i = 0; i < points.length; i++) {
            m[i][0] = points[i][0];
            m[i][1] = points[i][1];
            m[i][2] = 1;
            z[i] = points[i][2];
        }
        try {
            RealVector s = new QRDecomposition(new Array2DRowRealMatrix(m, false)).getSolver()
                    .solve(new ArrayRealVector(z, false));
            return s.toArray();
        } catch (SingularMatrixException e) {
            return null;
        }
    }

    /**
     * 七参数 {dx, dy, dz, rx, ry, rz(秒), 尺度(ppm)}, 按 Rz·Ry·Rx 旋转后平面 z = a·x + b·y + c 的法向
     * 转到 Z 轴, 且平面落在 z = 0 上, 变换后的 Z 即点到平面的距离
     *
     * @return 参数非有限数时为 null
     */
    public static double[] buildRotation(double a, double b, double c) {
        double len = Math.sqrt(a * a + b * b + 1);
        double nx = -a / len, ny = -b / len, nz = 1 / len;
        // 先绕 X 轴消去法向的 y 分量, 再绕 Y 轴消去 x 分量
        double rx = Math.atan2(ny, nz);
        double ry = Math.atan2(-nx, Math.sqrt(ny * ny + nz * nz));
        double dz = -c * Math.cos(rx) * Math.cos(ry);
        double[] params = {0, 0, dz, rx * SECONDS_PER_RADIAN, ry * SECONDS_PER_RADIAN, 0, 0};
        for (double p : params) {
            if (!Double.isFinite(p)) {
                return null;
            }
        }
        return params;
    }
}
