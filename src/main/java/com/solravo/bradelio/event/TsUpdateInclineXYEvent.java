package com.solravo.bradelio.event;

/**
 * 仪器倾斜X/Y更新事件
 */
public class TsUpdateInclineXYEvent {
}
