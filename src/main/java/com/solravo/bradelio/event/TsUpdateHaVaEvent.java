package com.solravo.bradelio.event;

/**
 * 水平角/竖直角更新事件
 */
public class TsUpdateHaVaEvent {
}
