package fitting;

/**
 * 点集形心
 */
public final class CentroidCalculator {

    private CentroidCalculator() {
    }

    /**
     * @param points 每行 {x, y, z}
     * @return {x, y, z} 各列平均值
     */
    public static double[] compute(double[][] points) {
        double[] centroid = new double[3];
        for (double[] p : points) {
            for (int j = 0; j < 3; j++) {
                centroid[j] += p[j];
            }
        }
        for (int j = 0; j < 3; j++) {
            centroid[j] /= points.length;
        }
        return centroid;
    }
}
