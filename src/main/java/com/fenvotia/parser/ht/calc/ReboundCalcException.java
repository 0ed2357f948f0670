/*
 * A checked exception with a message, declared by the component strength calculation.
 */
package com.fenvotia.parser.ht.calc;

/**
 * 回弹计算（测强）异常
 */
public class ReboundCalcException extends Exception {

    public ReboundCalcException(String msg) {
        super(msg);
    }
}
