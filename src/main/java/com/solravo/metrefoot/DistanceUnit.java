/*
 * The five distance units the app converts between, with metres as the base for every conversion.
 */
package com.solravo.metrefoot;

/**
 * 距离单位列表
 */
public enum DistanceUnit {

    inMetres, inInternationalFeet, inUsFeet, inCentimeter, inMillimeter
}
