/*
 * Holds the combined result of parsing a zsw file: the header data flag, rule curve, method flag,
 * speed correction, ultrasonic points, and the rebound record when it has valid values. It extends
 * DataJson and is filled by CompHtBinFileParser.loadZswFile through plain getters and setters.
 */
package com.fenvotia.parser.zsw;

import com.fenvotia.model.DataJson;
import com.fenvotia.parser.ht.HtComponent;

import java.util.Date;
import java.util.List;

public class CompHtCompnent extends DataJson{

	/*平均声速*/
	private Float aveVel;
	
	/*平均强度*/
	private Float avgStrength;
	/*试块中每个测区的强度值*/
	private List<Integer> areaStrengths;
	/*测试数据波形数据点*/
	private List<CompHtComponentPoint> points=null;

	/*最小强度*/
	private Float minStrength;
	/*标准偏差*/
	private Float standardDeviation;
	
	/*强度计算值*/
	private Float calcStrength;

	/**
	 * Set only when the first detection area has a positive rebound value; otherwise it stays
	 * null.
	 */
	private HtComponent htComponent;
	/*技术参考曲线中的曲线*/
	private String ruleCurve;

	/**
	 * Copied from the rebound record's method flag when that record was read.
	 */
	private Integer methodFlag;

	private Integer htComponentId;

	private Integer htDectFileId;
	/**
	 * Speed correction copied from the record's fSpeedCor.
	 */
	private Float speedCor;
	/*数据类型*/
	public Integer DataFlag;

	/*检测日期*/
	private Date detectionDate;

	public Float getAveVel() {
		return aveVel;
	}

	public void setAveVel(Float aveVel) {
		this.aveVel = aveVel;
	}

	public Integer getHtComponentId() {
		return htComponentId;
	}

	public void setHtComponentId(Integer htComponentId) {
		this.htComponentId = htComponentId;
	}

	public List<CompHtComponentPoint> getPoints() {
		return points;
	}

	/**
	 * Stores the list by reference; loadZswFile keeps adding to the list after passing it here.
	 */
	public void setPoints(List<CompHtComponentPoint> points) {
		this.points = points;
	}

	public HtComponent getHtComponent() {
		return htComponent;
	}

	public void setHtComponent(HtComponent htComponent) {
		this.htComponent = htComponent;
	}

	public Integer getHtDectFileId() {
		return htDectFileId;
	}

	public void setHtDectFileId(Integer htDectFileId) {
		this.htDectFileId = htDectFileId;
	}

	public Float getSpeedCor() {
		return speedCor;
	}

	public void setSpeedCor(Float speedCor) {
		this.speedCor = speedCor;
	}

	public Integer getMethodFlag() {
		return methodFlag;
	}

	public void setMethodFlag(Integer methodFlag) {
		this.methodFlag = methodFlag;
	}
	public String getRuleCurve() {
		return ruleCurve;
	}

	/**
	 * Holds an empty string when the record's method code is outside 0–12.
	 */
	public void setRuleCurve(String ruleCurve) {
		this.ruleCurve = ruleCurve;
	}
	public Integer getDataFlag() {
		return DataFlag;
	}

	/**
	 * Filled from the header's DataFlag, narrowed to int.
	 */
	public void setDataFlag(Integer dataFlag) {
		DataFlag = dataFlag;
	}

	public List<Integer> getAreaStrengths() {
		return areaStrengths;
	}

	public void setAreaStrengths(List<Integer> areaStrengths) {
		this.areaStrengths = areaStrengths;
	}

	/**
	 * 平均强度
	 * @return 平均强度
	 */
	public Float getAvgStrength() {
		return avgStrength;
	}

	public void setAvgStrength(Float avgStrength) {
		this.avgStrength = avgStrength;
	}

	/**
	 * 最小强度
	 * @return 最小强度
	 */
	public Float getMinStrength() {
		return minStrength;
	}

	public void setMinStrength(Float minStrength) {
		this.minStrength = minStrength;
	}	

	/**
	 * 标准偏差
	 * @return 标准偏差
	 */
	public Float getStandardDeviation() {
		return standardDeviation;
	}

	public void setStandardDeviation(Float standardDeviation) {
		this.standardDeviation = standardDeviation;
	}

	/**
	 * 强度计算值
	 * @return 强度计算值
	 */
	public Float getCalcStrength() {
		return calcStrength;
	}

	public void setCalcStrength(Float calcStrength) {
		this.calcStrength = calcStrength;
	}
	public Date getDetectionDate() {
		return detectionDate;
	}

	/**
	 * Taken from the rebound record, which substitutes a fixed fallback string when the stored
	 * date is empty.
	 */
	public void setDetectionDate(Date detectionDate) {
		this.detectionDate = detectionDate;
	}
}
