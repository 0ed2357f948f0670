/*
 * Holds one parameter value for each pouring side and picks one of them by a side name.
 */
package com.fenvotia.parser.ht.calc;

public class CalcParam {
	
	private Float topP;
	private Float sideP;
	private Float bottomP;
	
	/**
	 * TOP and SIDE match case-insensitively; any other string, including null, falls through to
	 * bottomP.
	 */
	public Float getByPouringSide(String pouringSide) {
		if ("TOP".equalsIgnoreCase(pouringSide)) {
			return this.topP;
		} else if ("SIDE".equalsIgnoreCase(pouringSide)) {
			return this.sideP;
		}

		return this.bottomP;
	}
	
	public Float getTopP() {
		return topP;
	}
	public void setTopP(Float topP) {
		this.topP = topP;
	}
	public Float getSideP() {
		return sideP;
	}
	public void setSideP(Float sideP) {
		this.sideP = sideP;
	}
	public Float getBottomP() {
		return bottomP;
	}
	public void setBottomP(Float bottomP) {
		this.bottomP = bottomP;
	}
}
