package com.solravo.bradelio.event;

/**
 * 激光开关切换事件
 */
public class TsLaserSwitchEvent {
}
