/*
 * Wraps one blow's ZitPostDataJson. ZitJson keeps lists of these.
 */
package com.fenvotia.parser.bean.zit;

/**
 * 一次锤击的记录
 */
public class ZitBlowDataJson {
    public ZitPostDataJson postdata;
}
