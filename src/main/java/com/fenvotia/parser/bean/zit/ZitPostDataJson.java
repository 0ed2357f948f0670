/*
 * Holds one blow's settings and its samples in data. data2Str renders those samples as one
 * comma-separated string.
 */
package com.fenvotia.parser.bean.zit;

import java.util.List;

/**
 * 一次锤击的参数与采样数据
 */
public class ZitPostDataJson {
    public short SaveLen;
    public float CursorOfPileHead;
    public short CursorX;
    public short Snap;
    public float PileToe;
    public short DelFlag;
    public short Amplify;
    public float DispNap;
    public float Base;
    public short ChnGain;
    public float MaxDataPercent;
    public short DataFlag;
    public List<Float> data;

    /**
     * 采样数据以逗号分隔；没有数据时为空串
     */
    public String data2Str() {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // append receives a boxed Float, so values print through Float.toString: [1.5, -0.25]
        // gives "1.5,-0.25", an empty list gives "", and a null element prints as null.
        for (int i = 0; i < data.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(data.get(i));
        }
        return sb.toString();
    }
}
