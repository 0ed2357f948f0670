/*
 * Maps a rebound reading to a table value, first pinning it to the configured rebound range so
 * out-of-range readings use the nearest edge.
 */
package com.fenvotia.parser.ht.calc;

public class CurveCorrectParam extends BaseCorrectParam{
	@Override
	public Float getVal(float rebound,String rebundC) {
		float param = rebound;
		// With a range of 20 to 60, a reading of 15 is looked up as 20 and a reading of 72 as 60.
		if(rebound < this.minReboundIndex){
			param = this.minReboundIndex;
		}else if(rebound > this.maxReboundIndex){
			param = this.maxReboundIndex;
		}
		return this.findValIntable(param,rebundC);
	}

	@Override
	public Float getMinReboundIndex() {
		return minReboundIndex;
	}
	@Override
	public void setMinReboundIndex(Float minReboundIndex) {
		this.minReboundIndex = minReboundIndex;
	}

	@Override
	public Float getMaxReboundIndex() {
		return maxReboundIndex;
	}
	@Override
	public void setMaxReboundIndex(Float maxReboundIndex) {
		this.maxReboundIndex = maxReboundIndex;
	}
}
