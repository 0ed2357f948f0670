/*
 * Fits a circle to 2D points by linear least squares. It shifts the points to their mean, solves
 * for the coefficients of x² + y² + D·x + E·y + F = 0 with a QR decomposition, then completes the
 * square. The center is moved back by the mean before returning.
 */
package fitting;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.QRDecomposition;
import org.apache.commons.math3.linear.RealVector;

/**
 * 平面圆拟合(代数最小二乘): x² + y² + D·x + E·y + F = 0, 只用第 0、1 列
 */
public final class CircleFitter {

    /**
     * Static-only utility; not meant to be instantiated.
     */
    private CircleFitter() {
    }

    /**
     * @param points 每行 {x, y, ...}, 至少 3 点
     * @return {圆心x, 圆心y, 半径}
     */
    public static double[] fit(double[][] points) {
        // With n = 0 the means below divide by zero and become NaN.
        int n = points.length;
        // 先移到均值处再解, 避免大坐标使方程病态
        double mx = 0, my = 0;
        for (double[] p : points) {
            mx += p[0];
            my += p[1];
        }
        mx /= n;
        my /= n;
        double[][] a = new double[n][3];
        double[] b = new double[n];
        for (int i = 0; i < n; i++) {
            double x = points[i][0] - mx;
            double y = points[i][1] - my;
            a[i][0] = x;
            a[i][1] = y;
            a[i][2] = 1;
            // Moving x² + y² to the right side makes the equation linear in D, E and F, so each
            // point contributes the row [x, y, 1].
            b[i] = -(x * x + y * y);
        }
        // QR gives the least-squares solution when n > 3. Fewer than three distinct points or
        // collinear points make the matrix rank-deficient, and the solver throws.
        RealVector s = new QRDecomposition(new Array2DRowRealMatrix(a, false)).getSolver()
                .solve(new ArrayRealVector(b, false));
        // Completing the square gives (x + D/2)² + (y + E/2)² = D²/4 + E²/4 − F, so the center is
        // (−D/2, −E/2).
        double cx = -s.getEntry(0) / 2;
        double cy = -s.getEntry(1) / 2;
        // r² = cx² + cy² − F. For (1,0), (−1,0), (0,1), (0,−1): D = E = 0 and F = −1, so r = 1.
        double r = Math.sqrt(cx * cx + cy * cy - s.getEntry(2));
        // Undoes the mean shift. The same four points moved by (100, 200) return {100, 200, 1}.
        return new double[]{cx + mx, cy + my, r};
    }
}
