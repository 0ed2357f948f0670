/*
 * Holds one raw signal sample along a scan line: its point ID from the file, its position and its
 * signal value.
 */
package com.fenvotia.parser.rebar.parse;

/**
 * 钢筋扫描信号序号
 *
 */
public class SteelEleSignalNum {
	/**
	 * Copied from the sample's point ID, not from its index in the list.
	 */
	private Integer no;

	private Integer position;

	private Integer signalNum;

	public Integer getNo() {
		return no;
	}

	public void setNo(Integer no) {
		this.no = no;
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
