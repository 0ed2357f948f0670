/*
 * Holds one tested structural component as converted from a unit record. It carries identity,
 * type, dates, validity, scan mode and repeat count. It also carries the X and Y qualified ratios,
 * two direction statistics, and the detection lines with their points. Fields are set individually
 * through accessors, with no checks.
 */
package com.fenvotia.parser.rebar.parse;

import com.fenvotia.parser.StructureCompStatus;
import com.fenvotia.parser.StructureCompType;

import java.util.Date;
import java.util.List;

/**
 * 钢筋构件
 *
 */
public class SteelEleComponent {
	private String name;

	/**
	 * Kept as a String, copied unchanged from cComponentNum.
	 */
	private String no;

	private StructureCompType compType;

	/**
	 * Taken from the unit's create date. detectionDate comes from its test date. Both become the
	 * current time when the text cannot be parsed.
	 */
	private Date castingDate;

	private Date detectionDate;

	/**
	 * VALID only when the unit's valid flag is 1, otherwise INVALID.
	 */
	private StructureCompStatus status;

	/**
	 * May be JGJ even when the file recorded normal mode, because repeated tests reclassify it.
	 */
	private ScanMode scanMode;

	private Integer strengthGrade;

	/**
	 * readComponent does not set upDev or downDev, so both stay null after parsing.
	 */
	private Integer upDev;
	
	private Integer downDev;
	

	/**
	 * At least 1 after parsing. It sets how point indexes are split into groups when naming
	 * points.
	 */
	private Integer testTimes;

	/**
	 * Not set by the parser. Per-direction bar counts are in the statistics' steelBarNum.
	 */
	private Short xbarNum;

	private Short ybarNum;

	/**
	 * Qualified point count over total point count for the X statistics. yqualifiedPercent does
	 * the same for Y.
	 */
	private Float xqualifiedPercent;

	private Float yqualifiedPercent;

	// 两个方向统计信息
	private List<SteelEleComponentStatis> statises;

	/**
	 * One entry per line record of the unit, in file order.
	 */
	private List<SteelEleDetectionLine> detectionLines;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public StructureCompType getCompType() {
		return compType;
	}

	public void setCompType(StructureCompType compType) {
		this.compType = compType;
	}

	public Date getCastingDate() {
		return castingDate;
	}

	public void setCastingDate(Date castingDate) {
		this.castingDate = castingDate;
	}

	public Date getDetectionDate() {
		return detectionDate;
	}

	public void setDetectionDate(Date detectionDate) {
		this.detectionDate = detectionDate;
	}

	public StructureCompStatus getStatus() {
		return status;
	}

	public void setStatus(StructureCompStatus status) {
		this.status = status;
	}

	public ScanMode getScanMode() {
		return scanMode;
	}

	public void setScanMode(ScanMode scanMode) {
		this.scanMode = scanMode;
	}

	public Integer getStrengthGrade() {
		return strengthGrade;
	}

	public void setStrengthGrade(Integer strengthGrade) {
		this.strengthGrade = strengthGrade;
	}

	public Integer getTestTimes() {
		return testTimes;
	}

	public void setTestTimes(Integer testTimes) {
		this.testTimes = testTimes;
	}

	public List<SteelEleComponentStatis> getStatises() {
		return statises;
	}

	public void setStatises(List<SteelEleComponentStatis> statises) {
		this.statises = statises;
	}

	public List<SteelEleDetectionLine> getDetectionLines() {
		return detectionLines;
	}

	public void setDetectionLines(List<SteelEleDetectionLine> detectionLines) {
		this.detectionLines = detectionLines;
	}

	public Short getXbarNum() {
		return xbarNum;
	}

	public void setXbarNum(Short xbarNum) {
		this.xbarNum = xbarNum;
	}

	public Short getYbarNum() {
		return ybarNum;
	}

	public void setYbarNum(Short ybarNum) {
		this.ybarNum = ybarNum;
	}

	public Float getXqualifiedPercent() {
		return xqualifiedPercent;
	}

	public void setXqualifiedPercent(Float xqualifiedPercent) {
		this.xqualifiedPercent = xqualifiedPercent;
	}

	public Float getYqualifiedPercent() {
		return yqualifiedPercent;
	}

	public void setYqualifiedPercent(Float yqualifiedPercent) {
		this.yqualifiedPercent = yqualifiedPercent;
	}

    public Integer getUpDev() {
        return upDev;
    }

    public void setUpDev(Integer upDev) {
        this.upDev = upDev;
    }

    public Integer getDownDev() {
        return downDev;
    }

    public void setDownDev(Integer downDev) {
        this.downDev = downDev;
    }

}
