/*
 * Numeric helpers for the rebound calculation: a sorted copy of the rebound readings, decimal
 * rounding with ties to even, and linear interpolation.
 */
package com.fenvotia.parser.ht.calc;

import java.util.Arrays;

public class ReboundCalcUtil {
    /**
     * 回弹值排序(从小到大)
     *
     * @param backReboundData 原始回弹值
     * @return 排序后的回弹值
     */
    public static Integer[] sortReboundVals(Integer[] backReboundData) {
        // The values are copied first so the caller's array keeps its original order.
        Integer[] reboundData = new Integer[backReboundData.length];
        for (int i = 0; i < backReboundData.length; i++) {
            reboundData[i] = backReboundData[i];
        }
        Arrays.sort(reboundData);
        return reboundData;
    }

    /**
     * 保留fixed位小数，四舍六入五成双
     */
    public static float toFixed1(float data,int fixed) {
        boolean isNegative = false;
        if (data < 0) {
            isNegative = true;
            data = -1 * data;
        }
        data  = (float) (Math.floor(data * Math.pow(10, fixed + 7)) / Math.pow(10, fixed + 7));
        double p = Math.pow(10, fixed);
        double result1 = data * p;

        // A fraction more than 0.0001 away from .5 rounds to the nearer integer. Within that band
        // it counts as a tie and goes to the even neighbour, so toFixed1(2.5f, 0) gives 2 and
        // toFixed1(3.5f, 0) gives 4.
        if (result1 % 1 - 0.5 > 0.0001) {
            result1 = Math.ceil(result1);

        } else if (0.5 - result1 % 1 > 0.0001) {
            result1 = Math.floor(result1);

        } else {
            if (Math.floor(result1) % 2 == 0){
                result1 = Math.floor(result1);

            } else {
                result1 = Math.ceil(result1);

            }
        }

        return (float) (result1 / p) * (isNegative ? -1 : 1);
    }

    /**
     * 数据插值
     *
     * @param leftX     左侧x轴
     * @param leftY     左侧y轴
     * @param centerX   中间x轴
     * @param rightX    右侧x轴
     * @param rightY    右侧y轴
     * @return 插值之后的数据
     */
    public static float _interpolate(float leftX, float leftY, float centerX, float rightX, float rightY) {
        // Gives the straight-line value at centerX between the two points; for example, points
        // (0,10) and (10,20) give 15 at 5.
        return (leftY * (rightX - centerX) + rightY * (centerX - leftX)) / (rightX - leftX);
    }
}
