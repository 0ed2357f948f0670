/*
 * Holds one test area's inputs and the results computed for it. The inputs are the rebound
 * readings, an optional carbonization depth, an optional core strength and a raw depth list. The
 * results are the average rebound, the angle, pouring-side and aging corrections, and the
 * strength. ComponentData.calc reads carbonizeLen from every area in list order, and once the
 * component is computed it rounds each area's strength in place.
 */
package com.fenvotia.parser.ht.calc;

import java.util.List;

public class AreaData {

	/**
	 * May be null or -1; CarbonizeLens treats both as a missing reading and fills it from the
	 * other areas.
	 */
	private Float carbonizeLen;
	public Float coreStrength;
	private Integer[] reboundData;
	public float avgReboundVal;
	public float angleCorrectVal;
	public float pouringSideCorrectVal;
	public float strength;
	public float agingCorrectionVal;

	public Integer[] getReboundData() {
		return reboundData;
	}

	public void setCarbonizeLen(Float carbonizeLen) {
		this.carbonizeLen = carbonizeLen;
	}

	public void setCoreStrength(Float coreStrength) {
		this.coreStrength = coreStrength;
	}

	public void setReboundData(Integer[] reboundData) {
		this.reboundData = reboundData;
	}

	public float getAvgReboundVal() {
		return avgReboundVal;
	}

	public void setAvgReboundVal(float avgReboundVal) {
		this.avgReboundVal = avgReboundVal;
	}

	public float getAngleCorrectVal() {
		return angleCorrectVal;
	}

	public void setAngleCorrectVal(float angleCorrectVal) {
		this.angleCorrectVal = angleCorrectVal;
	}

	public float getPouringSideCorrectVal() {
		return pouringSideCorrectVal;
	}

	public void setPouringSideCorrectVal(float pouringSideCorrectVal) {
		this.pouringSideCorrectVal = pouringSideCorrectVal;
	}

	public float getStrength() {
		return strength;
	}

	public void setStrength(float strength) {
		this.strength = strength;
	}

	public Float getCoreStrength() {
		return coreStrength;
	}

	public Float getCarbonizeLen() {
		return carbonizeLen;
	}

	/**
	 * Writes all five computed values in one call, so they always come from the same calculation
	 * pass.
	 */
	public void setCalcResults(float avgReboundVal, float angleCorrectVal, float pouringSideCorrectVal, float strength, float agingCorrectionVal) {
		this.avgReboundVal = avgReboundVal;
		this.angleCorrectVal = angleCorrectVal;
		this.pouringSideCorrectVal = pouringSideCorrectVal;
		this.strength = strength;
		this.agingCorrectionVal = agingCorrectionVal;
	}

	/**
	 * Takes a boxed Float and unboxes it into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setCalcStrength(Float calcStrength){
		this.strength = calcStrength;
	}

	private List<Float> srcCarbonizeLens;


	public List<Float> getSrcCarbonizeLens() {
		return srcCarbonizeLens;
	}

	public void setSrcCarbonizeLens(List<Float> srcCarbonizeLens) {
		this.srcCarbonizeLens = srcCarbonizeLens;
	}
}
