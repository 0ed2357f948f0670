package com.solravo.utils;

import java.util.Random;

public class RandomUtils {

    private static final Random random = new Random();

    /**
     * 在中心数附近随机取值（在 d - e 到 d + e 之间分布）
     *
     * @param d 中心数
     * @param e 偏离中心数的最大幅度
     * @return
     */
    public static double randomDouble(double d, double e) {
        Random rand = random;
        // The sign is 50/50. The magnitude is k·e/100 with k in 0..99, so d ± e itself is never
        // returned.
        boolean isNeg = rand.nextInt(10) % 2 == 0;
        return (d + (rand.nextInt(100) * e / 100.0 * (isNeg ? -1 : 1)));
    }
}
