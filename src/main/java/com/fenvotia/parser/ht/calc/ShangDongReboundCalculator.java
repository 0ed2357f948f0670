/*
 * Removes outlying strength values and returns the statistics of those that remain. The values are
 * copied and sorted in ascending order. Each pass computes the min, max, mean and standard
 * deviation of the first newCount values. It measures how far the largest and smallest values lie
 * from the mean, in deviations, and compares the farther one with two limits looked up by the
 * current count. A value past the upper limit is always dropped, and one between the limits only
 * when needCorrect is set. Otherwise the loop ends and the last pass's figures are returned.
 */
package com.fenvotia.parser.ht.calc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 
 *<p>Description: [山东构件分区计算]</p>
 */
public class ShangDongReboundCalculator extends ReboundCalculator{

	public ShangDongReboundCalculator(Float maxCurveStrength,
			Float minCurveStrength,ReboundCalcParam reboundCalcParam) {
		this.maxCurveStrength = maxCurveStrength ;
		this.minCurveStrength = minCurveStrength ;
		this.reboundCalcParam = reboundCalcParam ;
	}

	/**
	 * 
	 *<p>Description： 依据《山东桥梁测试规程》计算 </p>
	 * @param strength
	 */
	public ReboundCalculator.AreaStrengthStatis1 calcShanDongCurveAreaAvgStrengthAndStandardDeviation(List<Float> strength ,Integer curveaAreaCount ,boolean needCorrect) {
		// Copying keeps the caller's list unchanged, since values are later sorted and shifted in
		// place.
		List<Float> newStrength = new ArrayList<Float>() ;
		for(int i = 0 ; i < strength.size() ; i++){
			newStrength.add(strength.get(i)) ;
		}
		Collections.sort(newStrength,new Comparator<Float>() {
			public int compare(Float paramT1, Float paramT2) {
				return paramT1.compareTo(paramT2) ;
			}
		}) ;
		// newCount is the length of the live prefix of newStrength; dropping the largest value
		// just shrinks it, while dropping the smallest also shifts the prefix left by one.
		Integer newCount = curveaAreaCount ;
		Integer i = 0 ;
		Float minStrength = null ;
		Float maxStrength = null ;
		Float avgStrength = null ;
		Float standard1 = null ;
		while(true){
			i++ ;
			// The counter limits the loop to curveaAreaCount passes, and the check below stops it
			// once fewer than three values remain; if curveaAreaCount is below 3, no pass runs and
			// all four statistics stay null.
			if(i > curveaAreaCount){
				break ;
			}else{
				if(newCount < 3){
					break ;
				}else{
					// Only the first newCount values are passed, copied so the later shifting
					// cannot touch the sublist.
					ReboundCalculator.AreaStrengthStatis areaStrengthStatis = calcAreaMaxMinAndAvgStrength(new ArrayList<Float>(newStrength.subList(0, newCount))) ;
					minStrength = areaStrengthStatis.minStrength ;
					maxStrength = areaStrengthStatis.maxStrength ;
					avgStrength = areaStrengthStatis.avgStrength ;
					standard1 = calcStandardDeviation(newStrength , avgStrength ,newCount) ;//标准偏差
					// Because the prefix is sorted, index newCount - 1 holds the largest value and
					// index 0 the smallest; for example, max 36, mean 30 and deviation 2 give a
					// maxDistance of 3.0.
					Float maxDistance = (newStrength.get(newCount - 1) - avgStrength) / standard1 ;
					Float minDistance = (avgStrength - newStrength.get(0)) / standard1 ;
					//如果大距离大，删除大的那个值;如果小距离大，删除小的那个值,
					//删除后校正，在统计一次
					GlabusConstValue glabusConstValue = getShanDongCurveGlabusConstValue(newCount) ;
					// For newCount 12 the table gives 2.412 and 2.636, so a maxDistance of 2.5
					// drops the largest value only when needCorrect is true.
					Float g975 = glabusConstValue.g0975Value ;
					Float g995 = glabusConstValue.g0995Value ;
					// Only the farther extreme is tested in a pass; the other is tested again on
					// the next pass with the new mean and deviation.
					if(maxDistance > minDistance){
						//大距离大，删除最大值
						if(maxDistance > g975){
							//这时超过G(0.975)
							if(maxDistance > g995){
								//超过G(0.995)
								//删除后，再来校正一次
								newCount -- ;
							}else{
								//没有超过G(0.995),不做校正
								if(needCorrect){
									//如果要校正
									newCount -- ;
									// Whether by continue or by falling through, every removal
									// leads to another pass over the smaller set.
									continue ;
								} else {
									break ;
								}
							}
						}else{
							//没超过Glabus的0.975值，退出
							break ;
						}
					}else if(maxDistance < minDistance){
						//小距离大，去掉最小值
						if(minDistance > g975){
							//超过Glabus的0.975值
							//这时超过G(0.975)
							if(minDistance > g995){
								//超过G(0.995)
								newCount -- ;
								// Shifting left overwrites index 0, which removes the smallest
								// value and keeps the prefix sorted; the tail beyond newCount is
								// left in place.
								for(int j = 0 ; j < newCount ; j++){
									newStrength.set(j, newStrength.get(j + 1)) ;
								}
							}else{
								//没有超过G(0.995),不做校正
								if(needCorrect){
									//如果要校正
									newCount -- ;
									for(int j = 0 ; j < newCount ; j++){
										newStrength.set(j, newStrength.get(j + 1)) ;
									}
									continue ;
								} else {
									break ;
								}
							}
						}else{
							//没超过Glabus的0.975值，退出
							break ;
						}
					}else{
						// Equal distances are treated as no outlier and end the search.
						break ;
					}
				}
			}
		}
		// The count returned is the number of values kept, and the deviation is passed to toFixed1
		// with 2 as its second argument.
		return new AreaStrengthStatis1(newCount , minStrength ,maxStrength ,avgStrength , 
				ReboundCalcUtil.toFixed1(standard1 , 2)) ;
	}
	
	/**
	 * 
	 *<p>Description： 获取山东桥梁规程计算中的Glabus常数 </p>
	 * @param realCount
	 */
	private GlabusConstValue getShanDongCurveGlabusConstValue(Integer realCount) {
		// Each row holds the 0.975 and 0.995 limits for one count, covering counts 9 to 100 in
		// order.
		Double g[][] = {
		/*9*/{2.215,2.387},/*10*/{2.290,2.482},/*11*/{2.355,2.564},/*12*/{2.412,2.636},/*13*/{2.462,2.699},
		/*14*/{2.507,2.755},/*15*/{2.549,2.806},/*16*/{2.585,2.852},/*17*/{2.620,2.894},/*18*/{2.651,2.932},
		/*19*/{2.681,2.968},/*20*/{2.709,3.001},/*21*/{2.733,3.031},/*22*/{2.758,3.060},/*23*/{2.781,3.087},
		/*24*/{2.802,3.112},/*25*/{2.822,3.135},/*26*/{2.841,3.157},/*27*/{2.859,3.178},/*28*/{2.876,3.199},
		/*29*/{2.893,3.218},/*30*/{2.908,3.236},/*31*/{2.924,3.253},/*32*/{2.938,3.270},/*33*/{2.952,3.286},
		/*34*/{2.965,3.301},/*35*/{2.979,3.316},/*36*/{2.991,3.330},/*37*/{3.003,3.343},/*38*/{3.014,3.356},
		/*39*/{3.025,3.369},/*40*/{3.036,3.381},/*41*/{3.046,3.393},/*42*/{3.057,3.404},/*43*/{3.067,3.415},
		/*44*/{3.075,3.425},/*45*/{3.085,3.435},/*46*/{3.094,3.445},/*47*/{3.103,3.455},/*48*/{3.111,3.464},
		/*49*/{3.120,3.474},/*50*/{3.128,3.483},/*51*/{3.136,3.491},/*52*/{3.143,3.500},/*53*/{3.151,3.507},
		/*54*/{3.158,3.516},/*55*/{3.166,3.524},/*56*/{3.172,3.531},/*57*/{3.180,3.539},/*58*/{3.186,3.546},
		/*59*/{3.193,3.553},/*60*/{3.199,3.560},/*61*/{3.205,3.566},/*62*/{3.212,3.573},/*63*/{3.218,3.579},
		/*64*/{3.224,3.586},/*65*/{3.230,3.592},/*66*/{3.235,3.598},/*67*/{3.241,3.605},/*68*/{3.246,3.610},
		/*69*/{3.252,3.617},/*70*/{3.257,3.622},/*71*/{3.262,3.627},/*72*/{3.267,3.633},/*73*/{3.272,3.638},
		/*74*/{3.278,3.643},/*75*/{3.282,3.648},/*76*/{3.287,3.654},/*77*/{3.291,3.658},/*78*/{3.297,3.663},
		/*79*/{3.301,3.669},/*80*/{3.305,3.673},/*81*/{3.309,3.677},/*82*/{3.315,3.682},/*83*/{3.319,3.687},
		/*84*/{3.323,3.691},/*85*/{3.327,3.695},/*86*/{3.331,3.699},/*87*/{3.335,3.704},/*88*/{3.339,3.708},
		/*89*/{3.343,3.712},/*90*/{3.347,3.716},/*91*/{3.350,3.720},/*92*/{3.355,3.725},/*93*/{3.358,3.728},
		/*94*/{3.362,3.732},/*95*/{3.365,3.736},/*96*/{3.369,3.739},/*97*/{3.372,3.744},/*98*/{3.377,3.747},
		/*99*/{3.380,3.750},/*100*/{3.383,3.754}
		} ;
		Integer n = 0 ;
		// Counts outside 9 to 100 are clamped, so any count below 9 uses the first row and any
		// count above 100 uses the last.
		if(realCount < 9){
			n = 9 ; 
		}else if(realCount > 100) {
			n = 100 ;
		}else {
			n =  realCount ;
		}
		// Subtracting 9 turns the count into a row index; for example, 12 maps to row 3.
		n = n - 9 ;
		return new GlabusConstValue(g[n][0].floatValue(),g[n][1].floatValue());
	}
	
	/**
	 * Holds the pair of limits from the table lookup, and the outer class reads its private fields
	 * directly.
	 */
	private final static class GlabusConstValue{
		private Float g0975Value ;
		private Float g0995Value ;
		public GlabusConstValue(Float g0975Value, Float g0995Value) {
			super();
			this.g0975Value = g0975Value;
			this.g0995Value = g0995Value;
		}
	}

}
