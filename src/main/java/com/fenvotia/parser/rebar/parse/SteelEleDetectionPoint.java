/*
 * Holds one measured point on a scan line: its generated name, its index, depth, diameter and
 * position, plus the signal value found at the same position, if any.
 */
package com.fenvotia.parser.rebar.parse;

/**
 * 钢筋扫描点
 *
 */
public class SteelEleDetectionPoint {
	/**
	 * Built from the line label, group number and optional repeat number, as in "A-2-2".
	 */
	private String name;

	/**
	 * Zero-based index within its line.
	 */
	private Integer no;

	private Integer thick;

	private Integer diameter;

	private Integer position;

	/**
	 * Null when no signal sample has the same position.
	 */
	private Integer signalNum;


    public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getNo() {
		return no;
	}

	public void setNo(Integer no) {
		this.no = no;
	}

	public Integer getThick() {
		return thick;
	}

	public void setThick(Integer thick) {
		this.thick = thick;
	}

	public Integer getDiameter() {
		return diameter;
	}

	public void setDiameter(Integer diameter) {
		this.diameter = diameter;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public Integer getSignalNum() {
		return signalNum;
	}

	public void setSignalNum(Integer signalNum) {
		this.signalNum = signalNum;
	}

}
