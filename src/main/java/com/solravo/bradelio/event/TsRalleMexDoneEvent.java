package com.solravo.bradelio.event;

/**
 * 设站完成事件
 */
public class TsRalleMexDoneEvent {
}
