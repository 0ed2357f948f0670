package com.solravo.bradelio.event;

/**
 * 切换反射器事件
 */
public class TsChangeReflectorEvent {
}
