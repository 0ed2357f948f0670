/*
 * Divides boxed ints as floats: 7 and 2 give 3.5, and a zero divisor gives null rather than
 * Infinity.
 */
package com.fenvotia.parser.utils;

public class MathUtil {

    /**
     * a / b；任一为空或除数为 0 时返回 null
     */
    public static Float division(Integer a, Integer b) {
        if (a == null || b == null || b == 0) {
            return null;
        }
        return a.floatValue() / b.floatValue();
    }
}
