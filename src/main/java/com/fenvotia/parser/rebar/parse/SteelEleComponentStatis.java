/*
 * Holds the summary for one scan direction of a component. It has design targets for bar spacing,
 * depth and diameter, point and passing-point counts, and measured depth and spacing figures. The
 * parser creates two per component, one for X and one for Y. Their point counts feed the
 * component's qualified ratios.
 */
package com.fenvotia.parser.rebar.parse;

/**
 * 钢筋扫描线统计
 *
 */
public class SteelEleComponentStatis {
	/**
	 * Neither id nor component is set by the parser, so both are null after parsing.
	 */
	private Integer id ;

	private SteelEleComponent component;

	/**
	 * X or Y. It tells the two entries in a component's statises list apart.
	 */
	private ScanDirection scanDirection;

	/**
	 * Copied from the unit's bar count for this direction.
	 */
	private Short steelBarNum;

	private Short designBarSpacing;

	/**
	 * Stores the design depth. maxThick, minThick and avgThick likewise come from the measured
	 * depth fields.
	 */
	private Short designThick;

	private Short designDiameter;

	/**
	 * The denominator of the component's qualified ratio. qualifiedPntNum is the numerator.
	 */
	private Short pntNum;

	private Short qualifiedPntNum;

	private Short maxThick;

	private Short minThick;

	private Float avgThick;

	/**
	 * The parser never fills the three diameter figures, so they stay null after parsing.
	 */
	private Short maxDiameter;

	private Short minDiameter;

	private Float avgDiameter;

	private Float avgBarSpacing;



	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public SteelEleComponent getComponent() {
		return component;
	}

	public void setComponent(SteelEleComponent component) {
		this.component = component;
	}

    public ScanDirection getScanDirection() {
        return scanDirection;
    }

    /**
     * Returns this so calls can be chained. The parser ignores the return value.
     */
    public SteelEleComponentStatis setScanDirection(ScanDirection scanDirection) {
        this.scanDirection = scanDirection;
        return this;
    }

    public Short getDesignBarSpacing() {
		return designBarSpacing;
	}

	public void setDesignBarSpacing(Short designBarSpacing) {
		this.designBarSpacing = designBarSpacing;
	}

	public Short getDesignThick() {
		return designThick;
	}

	public void setDesignThick(Short designThick) {
		this.designThick = designThick;
	}

	public Short getDesignDiameter() {
		return designDiameter;
	}

	public void setDesignDiameter(Short designDiameter) {
		this.designDiameter = designDiameter;
	}

	public Short getPntNum() {
		return pntNum;
	}

	public void setPntNum(Short pntNum) {
		this.pntNum = pntNum;
	}

	public Short getQualifiedPntNum() {
		return qualifiedPntNum;
	}

	public void setQualifiedPntNum(Short qualifiedPntNum) {
		this.qualifiedPntNum = qualifiedPntNum;
	}

	public Short getMaxThick() {
		return maxThick;
	}

	public void setMaxThick(Short maxThick) {
		this.maxThick = maxThick;
	}

	public Short getMinThick() {
		return minThick;
	}

	public void setMinThick(Short minThick) {
		this.minThick = minThick;
	}

	public Float getAvgThick() {
		return avgThick;
	}

	public void setAvgThick(Float avgThick) {
		this.avgThick = avgThick;
	}

	public Short getMaxDiameter() {
		return maxDiameter;
	}

	public void setMaxDiameter(Short maxDiameter) {
		this.maxDiameter = maxDiameter;
	}

	public Short getMinDiameter() {
		return minDiameter;
	}

	public void setMinDiameter(Short minDiameter) {
		this.minDiameter = minDiameter;
	}

	public Float getAvgDiameter() {
		return avgDiameter;
	}

	public void setAvgDiameter(Float avgDiameter) {
		this.avgDiameter = avgDiameter;
	}

	public Float getAvgBarSpacing() {
		return avgBarSpacing;
	}

	public void setAvgBarSpacing(Float avgBarSpacing) {
		this.avgBarSpacing = avgBarSpacing;
	}

	public Short getSteelBarNum() {
		return steelBarNum;
	}

	public void setSteelBarNum(Short steelBarNum) {
		this.steelBarNum = steelBarNum;
	}


}
