/*
 * Fits an ellipse to 2D points by linear least squares on the mean-shifted conic A·x² + B·xy +
 * C·y² + D·x + E·y = 1. The center comes from the zero-gradient condition. The rotation angle and
 * axis lengths come from the quadratic part after moving to the center. The result is shifted back
 * by the mean.
 */
package fitting;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.QRDecomposition;
import org.apache.commons.math3.linear.RealVector;

/**
 * 平面椭圆拟合(代数最小二乘): A·x² + B·xy + C·y² + D·x + E·y = 1, 只用第 0、1 列
 */
public final class EllipseFitter {

    /**
     * Static-only utility; not meant to be instantiated.
     */
    private EllipseFitter() {
    }

    /**
     * @param points 每行 {x, y, ...}, 至少 5 点
     * @return {中心x, 中心y, 半轴a, 半轴b, 半轴a 与 x 轴的夹角(弧度)}
     */
    public static double[] fit(double[][] points) {
        int n = points.length;
        // 以均值为原点, 椭圆不经过原点, 右边可取 1
        double mx = 0, my = 0;
        for (double[] p : points) {
            mx += p[0];
            my += p[1];
        }
        mx /= n;
        my /= n;
        // Each point gives the row [x², xy, y², x, y] of the unknowns A..E.
        double[][] m = new double[n][5];
        double[] ones = new double[n];
        for (int i = 0; i < n; i++) {
            double x = points[i][0] - mx;
            double y = points[i][1] - my;
            m[i][0] = x * x;
            m[i][1] = x * y;
            m[i][2] = y * y;
            m[i][3] = x;
            m[i][4] = y;
            ones[i] = 1;
        }
        // QR least squares over the five coefficients; too few or degenerate points make the
        // matrix rank-deficient and the solver throws.
        RealVector s = new QRDecomposition(new Array2DRowRealMatrix(m, false)).getSolver()
                .solve(new ArrayRealVector(ones, false));
        double a = s.getEntry(0), b = s.getEntry(1), c = s.getEntry(2), d = s.getEntry(3), e = s.getEntry(4);
        // 中心: 梯度为零
        double det = 4 * a * c - b * b;
        // Cramer's rule on 2A·x + B·y + D = 0 and B·x + 2C·y + E = 0. det is positive for an
        // ellipse; det = 0 gives an infinite or NaN center.
        double x0 = (b * e - 2 * c * d) / det;
        // Second unknown of the same 2×2 system, sharing det.
        double y0 = (b * d - 2 * a * e) / det;
        // 移到中心后: A·u² + B·uv + C·v² = k
        double k = 1 - (a * x0 * x0 + b * x0 * y0 + c * y0 * y0 + d * x0 + e * y0);
        // This angle removes the cross term. atan2 keeps it defined when A = C, and the result
        // lies in (−π/2, π/2].
        double theta = 0.5 * Math.atan2(b, a - c);
        double cos = Math.cos(theta), sin = Math.sin(theta);
        // l1 and l2 are the quadratic form's coefficients along the rotated axes, so each
        // semi-axis is sqrt(k / l). A negative ratio gives NaN.
        double l1 = a * cos * cos + b * sin * cos + c * sin * sin;
        double l2 = a * sin * sin - b * sin * cos + c * cos * cos;
        // For x²/4 + y² = 1 (A = 0.25, B = 0, C = 1): the center is 0, k = 1 and theta = π/2. Then
        // l1 = 1 and l2 = 0.25, so the result is {mx, my, 1, 2, π/2}. The first semi-axis lies
        // along theta and is not necessarily the longer one.
        return new double[]{x0 + mx, y0 + my, Math.sqrt(k / l1), Math.sqrt(k / l2), theta};
    }
}
