package com.solravo.device.ui.coordinatesystem.event;

/**
 * 坐标系参数已更新, 通知坐标系界面刷新
 */

public class UpdateCoordinateSystemEvent {
}
