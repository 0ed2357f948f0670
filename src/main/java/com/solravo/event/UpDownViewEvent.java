/*
 * Lombok generates the getter and a constructor taking fillCutHeight.
 */
package com.solravo.event;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 填挖高度变化, 通知上下视图刷新
 */
@Getter
@AllArgsConstructor
public class UpDownViewEvent {
    private double fillCutHeight;
}
