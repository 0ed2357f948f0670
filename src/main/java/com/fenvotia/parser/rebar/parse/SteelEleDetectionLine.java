/*
 * Holds one scan line of a component. It has a line label, a direction, the measured points in
 * file order, and the raw signal samples taken along the line. Points and signals are linked only
 * by matching positions, not by references.
 */
package com.fenvotia.parser.rebar.parse;

import java.util.List;

/**
 * 钢筋扫描线
 *
 */
public class SteelEleDetectionLine {
	/**
	 * id and component are not set by the parser.
	 */
	private Integer id ;

	private SteelEleComponent component;

	/**
	 * "X" when the file's line ID is empty. It prefixes each point's name.
	 */
	private String lineNo;
	
	private ScanDirection scanDirection;

	private List<SteelEleDetectionPoint> detectionPnts;

	/**
	 * Holds every signal sample of the line, whichever point it matches. It stays null for a line
	 * with no points.
	 */
	private List<SteelEleSignalNum> signalNums;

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

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public ScanDirection getScanDirection() {
		return scanDirection;
	}

	public void setScanDirection(ScanDirection scanDirection) {
		this.scanDirection = scanDirection;
	}

	public List<SteelEleDetectionPoint> getDetectionPnts() {
		return detectionPnts;
	}

	public void setDetectionPnts(List<SteelEleDetectionPoint> detectionPnts) {
		this.detectionPnts = detectionPnts;
	}

	public List<SteelEleSignalNum> getSignalNums() {
		return signalNums;
	}

	public void setSignalNums(List<SteelEleSignalNum> signalNums) {
		this.signalNums = signalNums;
	}


}
