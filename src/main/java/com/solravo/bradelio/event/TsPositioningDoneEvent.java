package com.solravo.bradelio.event;

/**
 * 定位完成事件
 */
public class TsPositioningDoneEvent {
}
