/*
 * A serializable holder for one set of coordinate-system parameters: north, east and height
 * offsets, scale, rotation, offset, false easting and a name. The constructor sets all of these
 * once. Three residual values start at zero and have the only setters, although every field is
 * public and mutable.
 */
package app.model.position;

import java.io.Serializable;

/**
 * 坐标系参数
 */
public final class CoordParams implements Serializable {
    /**
     * X偏移
     */
    public double northing;

    /**
     * Y偏移
     */
    public double easting;

    /**
     * Z偏移
     */
    public double height;

    /**
     * 比例
     */
    public double scale;

    /**
     * 角度
     */
    public double rotation;

    public double offset;

    /**
     * 加常数
     */
    public double falseEasting;

    /**
     * 名字
     */
    public String name;

    /**
     * The residuals are not constructor arguments; they change only through their setters or
     * direct field access.
     */
    public double residualX;
    public double residualY;
    public double residualZ;

    /**
     * The argument order puts name first and offset before falseEasting, which differs from the
     * field order, so check positions when calling.
     */
    public CoordParams(String name, double northing, double easting, double height, double scale, double rotation, double offset, double falseEasting) {
        this.northing = northing;
        this.easting = easting;
        this.height = height;
        this.scale = scale;
        this.rotation = rotation;
        this.offset = offset;
        this.falseEasting = falseEasting;
        this.name = name;

        residualX = 0;
        residualY = 0;
        residualZ = 0;
    }

    public String getName() {
        return name;
    }

    public double getNorthing() {
        return northing;
    }

    public double getEasting() {
        return easting;
    }

    public double getHeight() {
        return height;
    }

    public double getScale() {
        return scale;
    }

    public double getRotation() {
        return rotation;
    }

    public double getOffset() {
        return offset;
    }

    public double getFalseEasting() {
        return falseEasting;
    }

    public void setResidualX(double residualX) {
        this.residualX = residualX;
    }

    public double getResidualX() {
        return residualX;
    }

    public void setResidualY(double residualY) {
        this.residualY = residualY;
    }

    public double getResidualY() {
        return residualY;
    }

    public void setResidualZ(double residualZ) {
        this.residualZ = residualZ;
    }

    public double getResidualZ() {
        return residualZ;
    }
}
