/*
 * Converts a rebound index to a value through the inherited correction table, treating values
 * outside the table's rebound range separately. It also carries four CalcParam sets, each resolved
 * by pouring side, plus carbonization-index bounds. In this class those sets and bounds are only
 * stored and returned. minReboundIndex, maxReboundIndex and the convert bounds must be set before
 * getVal is called.
 */
package com.fenvotia.parser.ht.calc;

/**
 * 回弹仪计算的间接参数及相关方法（碳化深度相关）
 *
 */
public class CarbonizeCorrectParam extends BaseCorrectParam {

	public CalcParam paramA;
	public CalcParam paramB;
	public CalcParam paramC;
	public CalcParam paramD;
	public float maxConvertVal;
	public float minConvertVal;
	public Float maxCarbonIndex;
	public Float minCarbonIndex;
	
	@Override
	public Float getVal(float val, String postionType) {
		float intepVal = 0;
		// 超出回弹值边界时，返回比边界换算值略小/略大的值
		if (val < minReboundIndex) {
			intepVal = (float) (this.minConvertVal - 0.1);
		} else if (val > maxReboundIndex) {
			intepVal = (float) (this.maxConvertVal + 0.1);
		} else {
			intepVal = findValIntable(val, postionType);
		}
		return intepVal;
	}

	public float getMaxConvertVal() {
		return maxConvertVal;
	}

	public void setMaxConvertVal(float maxConvertVal) {
		this.maxConvertVal = maxConvertVal;
	}

	public float getMinConvertVal() {
		return minConvertVal;
	}

	public void setMinConvertVal(float minConvertVal) {
		this.minConvertVal = minConvertVal;
	}

	public CalcParam getParamA() {
		return paramA;
	}

	public void setParamA(CalcParam paramA) {
		this.paramA = paramA;
	}

	public CalcParam getParamB() {
		return paramB;
	}

	public void setParamB(CalcParam paramB) {
		this.paramB = paramB;
	}

	public CalcParam getParamC() {
		return paramC;
	}

	public void setParamC(CalcParam paramC) {
		this.paramC = paramC;
	}

	public CalcParam getParamD() {
		return paramD;
	}

	public void setParamD(CalcParam paramD) {
		this.paramD = paramD;
	}

	public Float getMaxCarbonIndex() {
		return maxCarbonIndex;
	}

	public void setMaxCarbonIndex(Float maxCarbonIndex) {
		this.maxCarbonIndex = maxCarbonIndex;
	}

	public Float getMinCarbonIndex() {
		return minCarbonIndex;
	}

	public void setMinCarbonIndex(Float minCarbonIndex) {
		this.minCarbonIndex = minCarbonIndex;
	}

	
}
