package com.solravo.bradelio.event;

/**
 * 电量更新事件
 */
public class TsUpdateBatteryEvent {
}
