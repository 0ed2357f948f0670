package app.model.position;

import com.solravo.coordlib.model.Coordinate;

/**
 * 定位状态
 */
public final class PositionState {

    /**
     * 是否定位数据有效
     */
    public boolean valid;

    /**
     * 原始点大地坐标
     */
    public Coordinate coordinate;

    /**
     * 点基准面X偏移量
     */
    public double xOffset;

    /**
     * 点基准面Y偏移量
     */
    public double yOffset;

    /**
     * 点基准面Z偏移量
     */
    public double zOffset;
}
