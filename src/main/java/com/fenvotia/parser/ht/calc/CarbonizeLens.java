/*
 * Normalizes one carbonization-depth reading per area so that every area gets a usable value. Each
 * reading is rounded to the nearest 0.5. Missing readings (null or -1) are then filled from the
 * valid ones, and every result is capped by the strength grade. The returned list has the same
 * length and order as the input.
 */
package com.fenvotia.parser.ht.calc;

import java.util.ArrayList;
import java.util.List;

public class CarbonizeLens {

	private List<Float> srcCarbonizeLens;

	public CarbonizeLens(List<Float> srcCarbonizeLens) {
		this.srcCarbonizeLens = srcCarbonizeLens;
	}

	/**
	 * With no inputs the list comes back empty. With two or more valid readings and none missing,
	 * the rounded values are kept as they are. Example: 2.3 becomes 4.6, rounds to 5, and halves
	 * to 2.5.
	 */
	public List<Float> calcCarbonizeLens(Integer strengthGrade) {
		List<Float> carbonizeLens = new ArrayList<>();
		Float maxCarbonizeLen = null;
		Float minCarbonizeLen = null;
		Float totalCarbonizeLen = null;
		boolean hasNull = false;
		int validTimes = 0;
		// 四舍五入到0.5mm
		for (int i = 0; i < srcCarbonizeLens.size(); i++) {
			Float carbonizeLen = srcCarbonizeLens.get(i);
			if (carbonizeLen != null && carbonizeLen != -1f) {
				carbonizeLen = ReboundCalcUtil.toFixed1(carbonizeLen * 2, 0) / 2;
			}
			carbonizeLens.add(carbonizeLen);
			if (carbonizeLen == null || carbonizeLen == -1f) {
				hasNull = true;
			} else {
				validTimes++;
				if (maxCarbonizeLen == null) {
					maxCarbonizeLen = carbonizeLen;
					minCarbonizeLen = carbonizeLen;
					totalCarbonizeLen = carbonizeLen;
				} else {
					if (carbonizeLen > maxCarbonizeLen) {
						maxCarbonizeLen = carbonizeLen;
					}
					if (carbonizeLen < minCarbonizeLen) {
						minCarbonizeLen = carbonizeLen;
					}
					totalCarbonizeLen = totalCarbonizeLen + carbonizeLen;
				}
			}
		}

		// A single valid reading replaces every entry, the valid one included.
		if (validTimes == 1) {
			carbonizeLens.clear();
			for (int i = 0; i < srcCarbonizeLens.size(); i++) {
				carbonizeLens.add(maxCarbonizeLen);
			}
		} else if (hasNull == true) {
			// 如果Max与Min差距>2mm，则缺失值取均值，否则全部取均值
			if (validTimes == 0) {
				carbonizeLens.clear();
				for (int i = 0; i < srcCarbonizeLens.size(); i++) {
					carbonizeLens.add(0.0f);
				}
			} else {
				// For readings 1.0, 4.0 and null, the deviation is 3 and the average is 2.5,
				// giving [1.0, 4.0, 2.5]. For readings 1.0, 2.0 and null, the deviation is 1, so
				// every entry becomes 1.5.
				float deviation = maxCarbonizeLen - minCarbonizeLen;
				float avgCarbonizeLen = ReboundCalcUtil.toFixed1((totalCarbonizeLen / validTimes) * 2, 0) / 2;
				if (deviation > 2) {
					for (int i = 0; i < srcCarbonizeLens.size(); i++) {
						Float item = srcCarbonizeLens.get(i);
						if (item == null || item == -1f) {
							carbonizeLens.set(i, avgCarbonizeLen);
						}
					}
				} else {
					for (int i = 0; i < srcCarbonizeLens.size(); i++) {
						carbonizeLens.set(i, avgCarbonizeLen);
					}
				}
			}
		}
		// 针对13,16，8不同等级的碳化边界值处理
		for (int i = 0; i < carbonizeLens.size(); i++) {
			Float carbonizeLen = carbonizeLens.get(i);
			carbonizeLen = this.getCarbonizeByBorder(strengthGrade, carbonizeLen);
			carbonizeLens.set(i, carbonizeLen);
		}

		return carbonizeLens;
	}

	/**
	 * Only an upper bound is applied, so 5.5 under grade 13 stays 5.5. strengthGrade is unboxed
	 * for the comparisons, so it must not be null.
	 */
	private float getCarbonizeByBorder(Integer strengthGrade, float carbonizeLen) {
		if (strengthGrade == 13) { // 13等级以6为上限，大于等于6取6
			if (carbonizeLen >= 6) {
				carbonizeLen = 6;
			}
		} else if (strengthGrade == 16) { // 16等级以10为上限，大于等于10取10
			if (carbonizeLen >= 10) {
				carbonizeLen = 10;
			}
		} else if (strengthGrade == 8) { // 8等级以8为上限，大于等于8取8
			if (carbonizeLen >= 8) {
				carbonizeLen = 8;
			}
		} else {
			// 默认13
			if (carbonizeLen >= 6) {
				carbonizeLen = 6;
			}
		}

		return carbonizeLen;

	}
}
