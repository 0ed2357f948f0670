/*
 * Holds one crack-width reading from an image as a DataJson, so it also carries the file type and
 * source file. It stores a name, a float width, an int factor and the crack's start and end
 * coordinates. The setters store values without checks; unset fields stay null or 0.
 */
package com.fenvotia.parser.crackwidth;

import com.fenvotia.model.DataJson;

/**
 * 裂缝宽度：图片中记录的宽度、系数与裂缝起止位置
 */
public class CrackWidthComponent extends DataJson {
    private String name;
    private float width;
    /**
     * The factor is kept apart from width; nothing here applies it to the width.
     */
    private int factor;
    private int startX;
    private int startY;
    private int endX;
    private int endY;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getFactor() {
        return factor;
    }

    public void setFactor(int factor) {
        this.factor = factor;
    }

    public int getStartX() {
        return startX;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public int getStartY() {
        return startY;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public int getEndX() {
        return endX;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public int getEndY() {
        return endY;
    }

    public void setEndY(int endY) {
        this.endY = endY;
    }
}
