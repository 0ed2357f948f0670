/*
 * Describes where a staking point sits across the road and turns that into a signed offset,
 * negative to the left and positive to the right. The offset is either typed by hand, picked as a
 * number of plates on one side, or the centre line itself. getD resolves it against a road at
 * position current by adding up plate widths.
 */
package com.solravo.logic.bean;

import com.solravo.road.IRoad;
import com.solravo.utils.StringUtil;

/**
 * 中桩偏移距类
 */
public class MiddleStakingOffset {
    public static final int TYPE_LEFT = 0;
    public static final int TYPE_MIDDLE = 1;
    public static final int TYPE_RIGHT = 2;
    public static final int MIDDLE_STAKING_OFFSET_INDEX_MANUAL = 0;
    public static final int MIDDLE_STAKING_OFFSET_INDEX_MIDDLE = 1;
    public String customOffset = null;
    public final int type;
    public final boolean isManual;
    public final int plateIndex;

    /**
     * The sign is moved into type and the text stores only the magnitude. For example, -2.5 gives
     * TYPE_LEFT with "2.5", and 0 counts as right.
     */
    public static MiddleStakingOffset manualInput(double in) {
        int type;
        if (in < 0) {
            type = TYPE_LEFT;
            in = Math.abs(in);
        } else {
            type = TYPE_RIGHT;
        }
        String string = String.valueOf(in);
        // plateIndex is -1 because manual offsets never read plates.
        MiddleStakingOffset middleStakingOffset = new MiddleStakingOffset(type, true, -1);
        middleStakingOffset.customOffset = string;
        return middleStakingOffset;
    }

    /**
     * selectIndex is inclusive: getD adds up plates 0 through selectIndex on the chosen side, so 1
     * covers the first two plates in that side's list.
     */
    public static MiddleStakingOffset selectPlateIndex(boolean isLeft, int selectIndex) {
        int type = isLeft ? TYPE_LEFT : TYPE_RIGHT;
        MiddleStakingOffset middleStakingOffset = new MiddleStakingOffset(type, false, selectIndex);
        middleStakingOffset.customOffset = null;
        return middleStakingOffset;
    }

    public static MiddleStakingOffset useMiddleOffset() {
        MiddleStakingOffset middleStakingOffset = new MiddleStakingOffset(TYPE_MIDDLE, false, -1);
        middleStakingOffset.customOffset = null;
        return middleStakingOffset;
    }

    private MiddleStakingOffset(int type, boolean isManual, int plateIndex) {
        this.type = type;
        this.isManual = isManual;
        this.plateIndex = plateIndex;
    }

    /**
     * Manual values take their sign from type, plate choices add up calWiden(current) for each
     * plate up to plateIndex, and the centre line stays 0. Example: right side, plateIndex 1,
     * widths 3.5 and 0.75 gives 4.25; the same on the left gives -4.25.
     */
    public double getD(IRoad ir, double current) {
        int type = this.type;
        double d = 0;
        boolean isManual = this.isManual;
        if (isManual) {
            // An empty manual string is written back as "0", so this call also changes the object
            // and the result is 0.
            if (StringUtil.isEmpty(customOffset)) {
                customOffset = "0";
            }
            // The absolute value ignores any sign in the stored text, so only type sets the
            // direction; text that is not a number throws NumberFormatException.
            double offsetAbsD = Math.abs(Double.parseDouble(this.customOffset));
            if (type == TYPE_LEFT) {
                d = offsetAbsD * -1;
            } else if (TYPE_RIGHT == type) {
                d = offsetAbsD;
            }
        } else {
            // Centre line: d keeps its initial 0.
            if (TYPE_MIDDLE == type) {//使用中线
            } else if (type == TYPE_LEFT) {// 左侧
                // Index 0 through plateIndex must exist in the left plate list for this position.
                for (int i = 0; i <= this.plateIndex; i++) {
                    double wide = ir.getLeftPlateList().get(i).calWiden(current);
                    //↑根据中线长度求宽度
                    d -= wide;
                }
            } else if (TYPE_RIGHT == type) {// 右侧
                for (int i = 0; i <= this.plateIndex; i++) {
                    double wide = ir.getRightPlateList().get(i).calWiden(current);
                    //↑根据中线长度求宽度
                    d += wide;
                }
            }
        }
        return d;
    }
}
