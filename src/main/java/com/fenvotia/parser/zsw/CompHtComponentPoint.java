package com.fenvotia.parser.zsw;

/**
 * One ultrasonic test point, built by CompHtBinFileParser.toCompHtComponentPoint from a single
 * ultrasonic record plus velocities copied from the detection area the point belongs to.
 */
public class CompHtComponentPoint {
	/*测区编号*/
	private Integer areaIndex;
	/*测点编号 X-Y: X=测区编号 Y=测点编号*/
	private String pntNo;
	/*深度*/
	private Float depath;
	
	/**
	 * Copied from the area's average sonic velocity, so every point in the same area shares it.
	 */
	private Float aveVel;
	
	/**
	 * Copied from the area's mdyVel and shared across the area in the same way as aveVel.
	 */
	private Float mdyVel;
	/*波幅*/
	private Float amplitude;
	/*声时*/
	private Float sonicTime;
	/*平均回弹值R*/
	private Float avgReboundVal;
	/*角度修正值*/
	private Float angleCorrectVal;
	/*碳化深度*/
	private Float carbonizeLen;
	/*强度*/
	private Float strength;
	/*芯样强度*/
	private Float coreStrength;
	
	/**
	 * toCompHtComponentPoint always sets this to 1.
	 */
	private Integer newDate;
	/**
	 * The 1-based area number, equal to the part of pntNo before "-".
	 */
	public Integer getAreaIndex() {
		return areaIndex;
	}

	public void setAreaIndex(Integer areaIndex) {
		this.areaIndex = areaIndex;
	}

	public String getPntNo() {
		return pntNo;
	}

	public void setPntNo(String pntNo) {
		this.pntNo = pntNo;
	}

	/**
	 * Depth taken from the record's H value.
	 */
	public Float getDepath() {
		return depath;
	}

	public void setDepath(Float depath) {
		this.depath = depath;
	}	

	public Float getAveVel() {
		return aveVel;
	}

	public void setAveVel(Float aveVel) {
		this.aveVel = aveVel;
	}

	public Float getMdyVel() {
		return mdyVel;
	}

	public void setMdyVel(Float mdyVel) {
		this.mdyVel = mdyVel;
	}

	public Float getAmplitude() {
		return amplitude;
	}

	public void setAmplitude(Float amplitude) {
		this.amplitude = amplitude;
	}

	public Float getSonicTime() {
		return sonicTime;
	}

	public void setSonicTime(Float sonicTime) {
		this.sonicTime = sonicTime;
	}

	/**
	 * Left null by toCompHtComponentPoint, as are the angle correction, carbonization depth,
	 * strength and core strength.
	 */
	public Float getAvgReboundVal() {
		return avgReboundVal;
	}

	public void setAvgReboundVal(Float avgReboundVal) {
		this.avgReboundVal = avgReboundVal;
	}

	public Float getAngleCorrectVal() {
		return angleCorrectVal;
	}

	public void setAngleCorrectVal(Float angleCorrectVal) {
		this.angleCorrectVal = angleCorrectVal;
	}

	public Float getCarbonizeLen() {
		return carbonizeLen;
	}

	public void setCarbonizeLen(Float carbonizeLen) {
		this.carbonizeLen = carbonizeLen;
	}

	public Float getStrength() {
		return strength;
	}

	public void setStrength(Float strength) {
		this.strength = strength;
	}


	public Float getCoreStrength() {
		return coreStrength;
	}

	public void setCoreStrength(Float coreStrength) {
		this.coreStrength = coreStrength;
	}

	public Integer getNewDate() {
		return newDate;
	}

	public void setNewDate(Integer newDate) {
		this.newDate = newDate;
	}
	
}
