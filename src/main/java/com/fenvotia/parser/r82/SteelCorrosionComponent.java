/*
 * Data holder for one parsed group, filled by the parser through its setters: its number, its
 * horizontal and vertical node spacing, and the detail holding the voltage readings.
 */
package com.fenvotia.parser.r82;

import com.fenvotia.model.DataJson;

public class SteelCorrosionComponent extends DataJson{

	//组编号
	private String no ;
	//横向节点间距
	private Integer xgap ;
	//纵向节点间距
	private Integer ygap ;
	//数据体
	private SteelCorrosionComponentDetail detail ;
	
	public Integer getXgap() {
		return xgap;
	}
	public void setXgap(Integer xgap) {
		this.xgap = xgap;
	}
	public Integer getYgap() {
		return ygap;
	}
	public void setYgap(Integer ygap) {
		this.ygap = ygap;
	}
	public SteelCorrosionComponentDetail getDetail() {
		return detail;
	}
	public void setDetail(SteelCorrosionComponentDetail detail) {
		this.detail = detail;
	}
	public String getNo() {
		return no;
	}
	public void setNo(String no) {
		this.no = no;
	}
	
}
