/*
 * Generic pair joining a move of any type T with the display text that describes it, both fixed at
 * construction.
 */
package com.solravo.logic.bean;

import com.solravo.metrefoot.IText;

/**
 * 字符串和平移结构
 */
public class MoveValue<T> {
    public final T move;
    public final IText value;

    public MoveValue(T move, IText string) {
        this.move = move;
        this.value = string;
    }
}
