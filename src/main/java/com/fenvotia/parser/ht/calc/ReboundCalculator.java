/*
 * Computes concrete strength from rebound readings, first per test area and then per component.
 * For each area, calcAreaData trims and averages the sorted readings, applies angle and
 * pouring-side corrections, and converts the result to a strength with a lookup table or a formula
 * that uses the carbonize length. For the component, calcComponentData collects area strengths,
 * computes min, max, mean and standard deviation, and picks an estimated strength by the
 * configured method, such as mean minus 1.645 times the deviation. The curve and carbonize-length
 * bounds are shared fields that init fills from the pumped or normal convert parameters. Values
 * outside the curve range are marked with negative codes.
 */
package com.fenvotia.parser.ht.calc;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ReboundCalculator {
    /**
     * Curve strength bounds. They stay null until init finds both convert parameter sets, and they
     * are later unboxed without a null check by the boundary marking and by the later values in
     * the min/max scan.
     */
    protected Float maxCurveStrength = null;
    protected Float minCurveStrength = null;

    /**
     * Carbonize length clamp range, used only by table methods 0 and 4.
     */
    private Float maxCarbonizeLen = null;
    private Float minCarbonizeLen = null;

    protected ReboundCalcParam reboundCalcParam;
    /**
     * Unboxed in every pump/normal choice. The no-arg constructor leaves this and reboundCalcParam
     * null, so any calculation needs the two-argument constructor or values set by a subclass.
     */
    private Boolean isPump;

    public ReboundCalculator() { }

    public ReboundCalculator(Boolean isPump, ReboundCalcParam reboundCalcParam) {
        this.reboundCalcParam = reboundCalcParam;
        this.isPump = isPump;
    }

    /**
     * Copies bounds only when both the normal and pumped convert parameters exist. The set it
     * copies from is picked by isPump. Otherwise the fields keep their earlier values, which are
     * null on a fresh instance.
     */
    private void init() {
        if (reboundCalcParam.getStrengthConvertParam() != null) {
            if (reboundCalcParam.getStrengthPumpConvertParam() != null) {
                maxCurveStrength = (isPump ?  reboundCalcParam.strengthPumpConvertParam: reboundCalcParam.strengthConvertParam).maxConvertVal;
                minCurveStrength = (isPump ?  reboundCalcParam.strengthPumpConvertParam: reboundCalcParam.strengthConvertParam).minConvertVal;

                maxCarbonizeLen = (isPump ?  reboundCalcParam.strengthPumpConvertParam: reboundCalcParam.strengthConvertParam).maxCarbonIndex;
                minCarbonizeLen = (isPump ?  reboundCalcParam.strengthPumpConvertParam: reboundCalcParam.strengthConvertParam).minCarbonIndex;
            }
        }
    }

    private Integer getCoreCorrectMethod(){
        return reboundCalcParam.coreCorrectMethod;
    }

    /**
     * Decides both whether readings are cut to the first 10 and which count the length check
     * expects.
     */
    private boolean isOnlyTenTestPnts() {
        // 规则23和27只取10个测点
        return reboundCalcParam.getRuleNo() == 23 || reboundCalcParam.getRuleNo() == 27;
    }

    /**
     * Fills one AreaData with its average rebound, angle correction, pouring-side correction and
     * converted strength. Each correction builds on the value left by the one before. Worked
     * example: 16 sorted readings whose middle ten sum to 360 give an average of 36.0, which then
     * feeds the corrections. The caller's carbonizeStrength is passed through to setCalcResults
     * unchanged.
     */
    public void calcAreaData(AreaData areaData, String angle, String pouringSide, Float carbonizeLen,
                             Float carbonizeStrength){
        Integer[] reboundVals = areaData.getReboundData();
        //只取前10个测点
        if (isOnlyTenTestPnts() && reboundVals.length >= 10){
            Integer[] validVals = new Integer[10];
            for(int i = 0; i < 10; i++) {
                validVals[i] = reboundVals[i];
            }
            reboundVals = validVals;
        }
        // Any count other than 16, or 10 after trimming for rules 23 and 27, stores all-zero
        // results and skips the rest.
        if (reboundVals.length != (isOnlyTenTestPnts() ? 10 : 16)){
            areaData.setCalcResults(0F,0F,0F,0F,0F);
            return;
        }

        // The index ranges below drop the same number of readings from each end, which removes the
        // extremes only because the values are sorted first.
        reboundVals = ReboundCalcUtil.sortReboundVals(reboundVals);
        Float strength = Float.valueOf(0);
        Integer sumInt = 0;
        float areaAvgStrength;
        if (!isOnlyTenTestPnts()) {// 10个点位
            // Indexes 3 to 12 are the middle ten of sixteen, so three readings are dropped at each
            // end.
            for (Integer i = 3; i <= 12; i++) {
                sumInt += reboundVals[i];
            }
            areaAvgStrength = ReboundCalcUtil.toFixed1( ((float) (sumInt/10.0)),1);
        } else {//8个点位
            // Indexes 1 to 8 are the middle eight of ten, so one reading is dropped at each end.
            for (Integer i = 1; i <= 8; i++) {
                sumInt += reboundVals[i];
            }
            areaAvgStrength = ReboundCalcUtil.toFixed1( ((float) (sumInt/8.0)),1);
        }
        strength = areaAvgStrength;
        Float angleCorrectVal = 0F;
        // The angle string "null" disables the correction. A null reference would throw here when
        // angle correction is enabled. The table is read with the uncorrected average, but the sum
        // is taken on strength.
        if (reboundCalcParam.angleCorrectEnable && !angle.equals("null")) {
            angleCorrectVal = reboundCalcParam.angleCorrectParam.getVal(areaAvgStrength, angle);
            strength = ReboundCalcUtil.toFixed1(( ( strength + angleCorrectVal)),1);
        }

        Float pouringSideCorrectVal = 0F;
        if (reboundCalcParam.pouringSideCorrectEnable) {
            // Rule 27 with a bottom pour at 90 degrees uses a linear formula instead of the table.
            // Example: 40.0 becomes 40.0 × 1.1643 − 12.497 = 34.075, which toFixed1 rounds to one
            // decimal. The stored correction is the difference from 40.0.
            if (reboundCalcParam.getRuleNo() == 27 && "BOTTOM".equals(pouringSide)&& "90".equals(angle)) {
                float correctedStrength = ReboundCalcUtil.toFixed1((( (float) (strength * 1.1643 -12.497))),1);
                pouringSideCorrectVal = (correctedStrength - strength);
                strength = correctedStrength;
            }
            else {
                // The table is read with the angle-corrected strength, not the raw average.
                pouringSideCorrectVal = calcAreaPouringCorrectVal(strength, pouringSide);
                strength = ReboundCalcUtil.toFixed1(( ( strength + pouringSideCorrectVal)),1);
            }
        }

        Float carbonizeStrengthVal = 0F;
        // Without a carbonize length no conversion runs, and the stored converted strength is 0.
        if (carbonizeLen != null) {
            carbonizeStrengthVal = calcAreaStrength(strength, carbonizeLen, pouringSide);
        }
        areaData.setCalcResults(areaAvgStrength, angleCorrectVal, pouringSideCorrectVal,carbonizeStrengthVal,carbonizeStrength);
    }

    // Rules 6 and 15 use the pumped table when pumped, all others the normal one
    private float calcAreaPouringCorrectVal(float areaAvgStrength, String  pouringSide){
        // Rules 6 and 15 with isPump true read the pumped table. Every other case reads the normal
        // table.
        return (reboundCalcParam.ruleNo == 6 || reboundCalcParam.ruleNo == 15 ?
                (isPump?reboundCalcParam.pouringSidePumpCorrectParam: reboundCalcParam.pouringSideCorrectParam):
                reboundCalcParam.pouringSideCorrectParam).getVal(areaAvgStrength, pouringSide);
    }

    // Converts the corrected rebound value and carbonize length to an area strength
    private float calcAreaStrength(float areaAvgStrength, float carbonizeLen, String pouringSide) {
        // Both the convert table and the method number follow isPump, so pumped and normal
        // concrete can use different methods.
        CarbonizeCorrectParam strengthConvertParam = isPump?reboundCalcParam.strengthPumpConvertParam : reboundCalcParam.strengthConvertParam;//修正强度换算参数
        Integer areaStrengthCalculateMethod = isPump?
                reboundCalcParam.areaStrengthPumpCalculateMethod : reboundCalcParam.areaStrengthCalculateMethod;//修正强度换算方法

        Float A = 0F;
        Float B = 0F;
        Float C = 0F;

        Float carbonizeStrength1 = null;

        // Sets the carbonize clamp bounds that methods 0 and 4 unbox. If either convert parameter
        // set is missing they stay null and clamping would throw.
        init();

        // A, B and C stay 0 for the table methods 0 and 4. The other listed methods read them for
        // the given pouring side.
        if (areaStrengthCalculateMethod == 1 ||areaStrengthCalculateMethod == 2||areaStrengthCalculateMethod == 3
                ||areaStrengthCalculateMethod == 5 || areaStrengthCalculateMethod == 6
                ) {
            A = strengthConvertParam.getParamA().getByPouringSide(pouringSide);
            B = strengthConvertParam.getParamB().getByPouringSide(pouringSide);
            C = strengthConvertParam.getParamC().getByPouringSide(pouringSide);
        }
        // Table key for the rebound value, truncated rather than rounded. Example: 36.47 becomes
        // 364.7, which becomes 364.
        int areaStrengthInt = (int) (areaAvgStrength * 10);
        Float areaStrength = null;
        // method 3 already yields its final value and is not rounded again
        boolean roundResult = true;
        switch (areaStrengthCalculateMethod) {
            default:
                areaStrength = null;
                break;
            case 0://查表换算
                // Clamps into the table's range, then keys the column by the whole tenths of the
                // length. Example: 2.5 gives "25".
                if (carbonizeLen > maxCarbonizeLen) carbonizeLen = maxCarbonizeLen;
                if (carbonizeLen < minCarbonizeLen) carbonizeLen = minCarbonizeLen;
                areaStrength = strengthConvertParam.getVal(areaStrengthInt, String.valueOf((int) (carbonizeLen * 10)));
                break;
            case 1://A * R^B * 10^(C * d)
                // Example: A = 0.5, B = 2, C = −0.1, R = 10, d = 1 gives 0.5 × 100 × 0.7943 =
                // 39.72, which rounds to 39.7 below.
                carbonizeStrength1 = (float) (A * Math.pow(areaAvgStrength, B) * Math.pow(10, (C * carbonizeLen)));
                areaStrength = carbonizeStrength1;
                break;
            case 3://A * R^B * 10^(C * d), 再按分段系数修正
                carbonizeStrength1 = (float) (A * Math.pow(areaAvgStrength, B) * Math.pow(10, C * carbonizeLen));
                if (carbonizeStrength1 != null) {
                    Float carbonizeStrength2 = ReboundCalcUtil.toFixed1(carbonizeStrength1, 1);
                    float ratio1=0;

                    // Inclusive band 10 to 15. Example: 12.0 × (1.5357 − 0.4284) = 13.2876, which
                    // is stored without further rounding.
                    if ((carbonizeStrength2 >= 10)&&(carbonizeStrength2 <= 15)) {
                        ratio1 = (float) 1.5357 - (float) 0.0357 * carbonizeStrength2;
                    } else if ((carbonizeStrength2 >= 50)&&(carbonizeStrength2 < 60)) {
                        ratio1 = (float) 1.3571 - (float) 0.0071 * carbonizeStrength2;
                    } else {
                        ratio1 = 1;
                    }
                    carbonizeStrength1 = carbonizeStrength2 * ratio1;
                    areaStrength = carbonizeStrength1;
                    roundResult = false;
                }
                break;
            case 4://查表换算后再加上泵送表的修正值
                if (carbonizeLen > maxCarbonizeLen) carbonizeLen = maxCarbonizeLen;
                if (carbonizeLen < minCarbonizeLen) carbonizeLen = minCarbonizeLen;
                Float strength1 = 0F;
                Float strength2 = 0F;

                // Reads the normal or pumped table, as chosen by isPump, with a key made from the
                // float string of the length × 10.
                strength1 = strengthConvertParam.getVal(areaStrengthInt, String.valueOf(carbonizeLen * 10));
                if (strength1 != null) {
                    Float calculateValue = ReboundCalcUtil.toFixed1(strength1, 1);//计算一个值，作为后面一个表的值
                    // The rounded first result, floored to tenths, becomes the row of the pumped
                    // table. A missing entry adds 0.
                    strength2 = reboundCalcParam.strengthPumpConvertParam.getVal((float) Math.floor(calculateValue * 10), String.valueOf(carbonizeLen * 10));
                    if (strength2 == null) strength2 = 0F;
                    strength1 = calculateValue + strength2;
                    areaStrength = strength1;
                }
                break;
            case 5://A + B * R + C * R^2
                // Quadratic in the corrected rebound only. The carbonize length is not used.
                // Example: A = 1, B = 0.5, C = 0.01, R = 30 gives 1 + 15 + 9 = 25.0.
                carbonizeStrength1 = A + B * areaAvgStrength + C * areaAvgStrength * areaAvgStrength;
                areaStrength = carbonizeStrength1;
                break;
            case 2://A * R^B, 碳化深度不小于1时乘以泵送表的系数
                carbonizeStrength1 = ReboundCalcUtil.toFixed1((float) (A * Math.pow(areaAvgStrength, B)), 1);
                // Lengths below 1 keep the plain power result. At 1 or more, the pumped table
                // gives a factor keyed by strength × 10 and length × 10. A missing factor leaves
                // the value unchanged.
                if (carbonizeLen >= 1) {
                    Float carbonizeConvertStrength = reboundCalcParam.strengthPumpConvertParam.getVal(carbonizeStrength1 * 10,String.valueOf(carbonizeLen * 10));
                    if (carbonizeConvertStrength != null) carbonizeStrength1 *= carbonizeConvertStrength;
                }
                areaStrength = carbonizeStrength1;
                break;
            case 6://A * R^B
                // Power formula without any carbonize term.
                areaStrength = (float) (A * Math.pow(areaAvgStrength, B));
                break;
        }

        // Every method except 3 ends rounded to one decimal. An unknown method gives 0.
        if (areaStrength != null && roundResult) {
            areaStrength = ReboundCalcUtil.toFixed1(areaStrength, 1);
        }

        return areaStrength == null ? 0F : areaStrength;
    }

    /**
     * Both bounds are inclusive here, unlike the strict checks in calcAreaMaxMinAndAvgStrength.
     * Example with a curve from 10 to 60: 8.2 becomes −10, exactly 60.0 becomes −60000, and 35
     * stays 35. Needs init to have set both bounds.
     */
    private float _getCalcStrengthBoundaryVal(float strength) {
        // out-of-range values are marked negative: -min below the curve, -1000 * max above it
        if (strength <= minCurveStrength) {
            strength = minCurveStrength * -1;
        } else if (strength >= maxCurveStrength)
            strength = maxCurveStrength * -1000;
        return strength;
    }

    // Corrects area strengths by core samples: method 0 by the mean difference, method 1 by the mean ratio
    public void calCoreCorrect(ComponentData componentData) {
        List<AreaData> componentDataAreaDatas = componentData.getAreaDatas();
        Float coreCorrectFactor=0f;

        switch (reboundCalcParam.coreCorrectMethod) {
            case 0:
                float sumStrength=0;
                float sumCoreAreaVal=0;
                int validCoreCount=0;
                for(int i=0;i<componentDataAreaDatas.size();i++){
                    AreaData areaData = componentDataAreaDatas.get(i);
                    Float coreAreaVal=areaData.getCoreStrength();
                    // Only areas that have a core value and a non-negative strength count. Areas
                    // already marked with a negative boundary code are skipped.
                    if(coreAreaVal !=null){
                        Float strength = areaData.getStrength();
                        if (strength < 0)
                            continue;
                        sumStrength+=strength;
                        sumCoreAreaVal+=coreAreaVal;
                        validCoreCount++;
                    }
                }
                // With no qualifying area, nothing is written to any area.
                if(validCoreCount==0){
                    return;
                }
                float averageStrength=sumStrength/validCoreCount;
                float averageCoreStrength=sumCoreAreaVal/validCoreCount;
                float coreCorrectVal=averageCoreStrength-averageStrength;
                coreCorrectFactor=ReboundCalcUtil.toFixed1(coreCorrectVal,1);
                // The shift is applied to every area, including areas without cores. Example:
                // strengths 30 and 34 with cores 33 and 35 give means 32 and 34, a shift of +2.0,
                // so an area at 28.0 gets 30.0 before boundary marking.
                for(int j=0;j<componentDataAreaDatas.size();j++){
                    AreaData areaData = componentDataAreaDatas.get(j);
                    Float areaCalcVal = areaData.getStrength();
                    Float areaCaValChange = ReboundCalcUtil.toFixed1(areaCalcVal + coreCorrectFactor, 1);
                    areaCaValChange = _getCalcStrengthBoundaryVal(areaCaValChange);
                    areaData.setCalcStrength(areaCaValChange);
                }
                break;
            case 1:
                float sumProportion=0;
                int validProportionCount=0;
                for(int i=0;i<componentDataAreaDatas.size();i++){
                    AreaData areaData = componentDataAreaDatas.get(i);
                    Float coreAreaVal=areaData.getCoreStrength();
                    if(coreAreaVal !=null){
                        Float strength = areaData.getStrength();
                        if (strength < 0)
                            continue;
                        sumProportion+=coreAreaVal/strength;
                        validProportionCount++;
                    }
                }
                if(validProportionCount==0){
                    return;
                }
                // The mean ratio is not rounded. Example: cores 33 and 36 over strengths 30 and 30
                // give ratios 1.1 and 1.2, a mean of 1.15, so an area at 28.0 gets 32.2.
                Float averageProportion=sumProportion/validProportionCount;
                coreCorrectFactor=averageProportion;
                for(int j=0;j<componentDataAreaDatas.size();j++){
                    AreaData areaData = componentDataAreaDatas.get(j);
                    Float areaCalcVal = areaData.getStrength();
                    Float areaCalcValChange = ReboundCalcUtil.toFixed1(areaCalcVal*averageProportion, 1);
                    areaCalcValChange = _getCalcStrengthBoundaryVal(areaCalcValChange);
                    areaData.setCalcStrength(areaCalcValChange);
                }
                break;
            default:
                //不要芯样修正,保持原值
                break;
        }
    }

    /**
     * Runs init, summarises the area strengths, applies the component method's rules on
     * out-of-range data, stores the results and then boundary-marks each area. An empty area list
     * returns before anything is stored.
     */
    public void calcComponentData(ComponentData data) {
        List<AreaData> areaDatas = data.getAreaDatas();
        List<Float> areaDataStrengths = new ArrayList<>();
        this.init();
        if (areaDatas.size()==0) return;
        for (int i = 0; i < areaDatas.size(); i++) {
            AreaData areaData = areaDatas.get(i);
            Float strength = areaData.getStrength();
            // Null strengths are left out of the statistics, but the at-least-10 checks below
            // count every area in the list.
            if (strength != null) areaDataStrengths.add(strength);

        }

        AreaStrengthStatis statis =
                calcAreaMaxMinAndAvgStrength(areaDataStrengths);
        //计算最大最小平均值
        // 推定强度默认取最小强度
        Float componentPouringStrength = statis.minStrength;
        Float componentMinStrength = statis.minStrength;
        Float componentMaxStrength = statis.maxStrength;
        Float componentAvgStrength = statis.avgStrength;

        boolean hasLessThanMinData = statis.lessThanMinStrengthFlag;
        boolean hasBiggerThanMaxData = statis.bigThanMaxStrengthFlag;
        boolean allBiggerThanMaxData = statis.allBigThanMaxStrengthFlag;

        // Uses the mean rounded to two decimals. The one-decimal rounding comes only after this
        // call.
        Float standardDiversionVal = calcStandardDeviation(areaDataStrengths,
                componentAvgStrength, areaDataStrengths.size());
        if (componentAvgStrength != null) {
            componentAvgStrength = ReboundCalcUtil.toFixed1(componentAvgStrength, 1);
        }
        switch (reboundCalcParam.componentStrengthCalculateMethod) {
            // A value below the curve marks the minimum and the estimate as −min. All values above
            // the curve mark them −1000 × max. Some values above the curve keep the minimum as the
            // estimate and drop the mean and deviation. With no values out of range and 10 or more
            // areas, the estimate is mean − 1.645 × sd.
            case 1:
                if (hasLessThanMinData) {
                    componentPouringStrength = minCurveStrength * -1;
                    componentMinStrength = minCurveStrength * -1;
                    componentAvgStrength = null;
                    standardDiversionVal = null;
                } else if (allBiggerThanMaxData) {
                    componentPouringStrength = maxCurveStrength * -1000;
                    componentMinStrength = maxCurveStrength * -1000;
                    componentAvgStrength = null;
                    standardDiversionVal = null;
                } else {
                    if (!hasBiggerThanMaxData) {
                        if (areaDatas.size()>=10) {
                            componentPouringStrength = _getCalcStrength(componentAvgStrength,
                                    standardDiversionVal);
                        }
                    } else {
                        componentAvgStrength = null;
                        standardDiversionVal = null;
                    }

                }
                break;
            case 2://最小强度
                break;
            // Unlike method 1, this keeps the mean and deviation. When some values are above the
            // curve, only the estimate is marked −1000 × max and the minimum stays.
            case 3:
                if (hasLessThanMinData) {
                    componentMinStrength = minCurveStrength * -1;
                    componentPouringStrength = minCurveStrength * -1;
                } else if (!hasBiggerThanMaxData) {
                    if (areaDatas.size()>=10) {
                        componentPouringStrength = _getCalcStrength
                                (componentAvgStrength, standardDiversionVal);
                    }
                } else {
                    componentPouringStrength = Float.valueOf(maxCurveStrength * -1000);
                }
                break;
            // The branches are reordered, but the results are the same as method 1.
            case 4:
                if (hasLessThanMinData) {
                    componentPouringStrength = minCurveStrength * -1;
                    componentMinStrength = minCurveStrength * -1;
                    componentAvgStrength = null;
                    standardDiversionVal = null;
                } else if (allBiggerThanMaxData) {
                    componentPouringStrength = maxCurveStrength * -1000;
                    componentMinStrength = maxCurveStrength * -1000;
                    componentAvgStrength = null;
                    standardDiversionVal = null;
                } else {
                    if (hasBiggerThanMaxData) {
                        componentAvgStrength = null;
                        standardDiversionVal = null;
                    } else {
                        if (areaDatas.size()>=10) {
                            componentPouringStrength = _getCalcStrength(componentAvgStrength,
                                    standardDiversionVal);
                        }
                    }
                }
                break;
            // Checks the component maximum against fixed limits, 60 for pumped and 50 otherwise,
            // instead of the curve maximum.
            case 5:
                if (hasLessThanMinData) {
                    componentPouringStrength = minCurveStrength * -1;
                    componentMinStrength = minCurveStrength * -1;
                    componentAvgStrength = null;
                    standardDiversionVal = null;
                } else if ( (isPump && componentMaxStrength > 60) ||
                        (!isPump && componentMaxStrength > 50) ) {
                    componentAvgStrength = null;
                    standardDiversionVal = null;
                } else {
                    if (areaDatas.size()>=10) {
                        componentPouringStrength = _getCalcStrength(componentAvgStrength,
                                standardDiversionVal);
                    }
                }
                break;
            // Same rules as method 4, except that with 10 or more areas it takes min, max, mean
            // and deviation from ShangDongReboundCalculator and computes the estimate from them.
            case 6:
                if (hasLessThanMinData) {
                    componentPouringStrength = minCurveStrength * -1;
                    componentMinStrength = minCurveStrength * -1;
                    componentAvgStrength = null;
                    standardDiversionVal = null;
                } else if (allBiggerThanMaxData) {
                    componentPouringStrength = maxCurveStrength * -1000;
                    componentMinStrength = maxCurveStrength * -1000;
                    componentAvgStrength = null;
                    standardDiversionVal = null;
                } else {
                    if (hasBiggerThanMaxData) {
                        componentAvgStrength = null;
                        standardDiversionVal = null;
                    } else {
                        if (areaDatas.size()>=10) {
                            //重新计算平均强度和标准差
                            ShangDongReboundCalculator shangDongReboundCalculator = new ShangDongReboundCalculator(maxCurveStrength, minCurveStrength, reboundCalcParam);
                            AreaStrengthStatis1 statis1 = shangDongReboundCalculator.calcShanDongCurveAreaAvgStrengthAndStandardDeviation(areaDataStrengths,areaDataStrengths.size(), true);
                            componentMinStrength = statis1.minStrength;
                            componentMaxStrength = statis1.maxStrength;
                            componentAvgStrength = statis1.avgStrength;
                            standardDiversionVal = statis1.standardDeviation;
                            componentAvgStrength = ReboundCalcUtil.toFixed1(componentAvgStrength, 1);
                            componentPouringStrength = _getCalcStrength(componentAvgStrength, standardDiversionVal);
                        }
                    }
                }
                break;
            default:
                // An unknown method leaves the estimate null while the other results are still
                // stored.
                componentPouringStrength = null;
                break;
        }
        if (componentPouringStrength != null) {
            componentPouringStrength = ReboundCalcUtil.toFixed1(componentPouringStrength, 1);
        }
        if (componentAvgStrength != null)
            componentAvgStrength = ReboundCalcUtil.toFixed1(componentAvgStrength, 1);
        data.setCalcResults(componentAvgStrength,componentMinStrength, standardDiversionVal, componentPouringStrength);

        // Runs after the statistics, so they see raw strengths, while later calls such as
        // calCoreCorrect see the negative codes.
        refactorAreaStrength(data);
    }

    public float calcAgingCorrectionVal(ComponentData data) {
        // 龄期修正系数恒为1
        if (data.getDesignVal().intValue() < 20) {
            data.getDesignVal().intValue();
        }
        return 1F;
    }

    /**
     * Unboxes every area strength, so each must be non-null. Example with a curve from 10 to 60:
     * an area at 9.0 becomes −10 and is then skipped by calCoreCorrect.
     */
    private void refactorAreaStrength(ComponentData componentData) {
        List<AreaData> areaDataList = componentData.getAreaDatas();
        for (AreaData ar : areaDataList) {
            float strength = _getCalcStrengthBoundaryVal(ar.getStrength());
            ar.setStrength(strength);
        }
    }

    /**
     * Returns null if either input is null. Example: mean 35.0 and sd 2.5 give 35 − 4.1125 =
     * 30.8875, which the caller rounds to 30.9.
     */
    private Float _getCalcStrength(Float stardardVal,
                                   Float standardDiversionVal) {
        if (stardardVal == null || standardDiversionVal == null) {
            return null;
        }
        return (float) (stardardVal - 1.645 * standardDiversionVal);
    }

    /**
     * Holds the figures method 6 reads back from ShangDongReboundCalculator.
     */
    protected static final class AreaStrengthStatis1{
        private Integer validAreaNum;
        protected float minStrength;
        protected float maxStrength ;
        protected float avgStrength;
        protected float standardDeviation;

        public AreaStrengthStatis1(Integer validAreaNum,
                                   float minStrength,
                                   float maxStrength ,
                                   float avgStrength,
                                   float standardDeviation
        ){
            this.validAreaNum = validAreaNum ;
            this.minStrength = minStrength ;
            this.maxStrength = maxStrength ;
            this.avgStrength = avgStrength ;
            this.standardDeviation = standardDeviation;
        }

    }

    //统计静态类
    protected static final class AreaStrengthStatis {
        protected float minStrength;

        protected float maxStrength;

        protected float avgStrength;

        /**
         * True only when the count above the curve equals the list size.
         */
        protected boolean allBigThanMaxStrengthFlag;

        protected boolean bigThanMaxStrengthFlag;

        protected boolean lessThanMinStrengthFlag;

        protected float sumAreaStrength;
    }

    /**
     * The first value seeds both min and max, even if it is out of range. A later value replaces
     * the min only when it is strictly above the curve minimum and below the current min, and the
     * max follows the same rule in reverse. The mean counts every value. Example with a curve from
     * 10 to 60 and values 30, 8, 25, 70: min is 25, max is 30, the mean is 33.25, some values are
     * below and some above, and not all are above.
     */
    protected AreaStrengthStatis calcAreaMaxMinAndAvgStrength(List<Float>
                                                                      list) {
        Float sumStrency = 0.0f;
        Float biggerMaxValNum = 0.0f;
        float maxStrength = 0.0f;
        float avgStrency = 0.0f;
        float minStrength = 0.0f;
        boolean hasLessThanMinData = false;
        boolean hasBiggerThanMaxData = false;
        boolean allBiggerThanMaxData = false;
        Float minStrengthTmp = null;
        Float maxStrengthTmp = null;
        for (int i = 0; i < list.size(); i++) {
            float number = list.get(i);
            // A value above the curve is not also tested against the minimum. The null checks
            // guard only these flag tests.
            if (maxCurveStrength!=null && number > maxCurveStrength) {
                biggerMaxValNum++;
                hasBiggerThanMaxData = true;
            } else if (minCurveStrength!=null && number < minCurveStrength) {
                hasLessThanMinData = true;
            }
            sumStrency += number;
            if (minStrengthTmp == null) {
                minStrengthTmp = number;//值更新
                minStrength = minStrengthTmp;
            } else {
                if (number > minCurveStrength && number < minStrengthTmp) {
                    minStrengthTmp = number;
                    minStrength = minStrengthTmp;
                }
            }
            if (maxStrengthTmp == null){
                maxStrengthTmp = number;//值更新
                maxStrength = maxStrengthTmp;
            } else {
                if (number < maxCurveStrength && number > maxStrengthTmp) {
                    maxStrengthTmp = number;
                    maxStrength = maxStrengthTmp;
                }
            }
        }
        // The mean is rounded to two decimals here, and the caller rounds it to one later.
        avgStrency = ReboundCalcUtil.toFixed1(sumStrency/list.size(), 2);
        if (minStrengthTmp != null) {
            minStrength = ReboundCalcUtil.toFixed1(minStrengthTmp, 1);
        }
        if (maxStrengthTmp != null){
            maxStrength = ReboundCalcUtil.toFixed1(maxStrengthTmp, 1);
        }
        if (biggerMaxValNum == list.size()) allBiggerThanMaxData = true;
        AreaStrengthStatis statis = new AreaStrengthStatis();
        statis.minStrength = minStrength;
        statis.maxStrength = maxStrength;
        statis.avgStrength = avgStrency;
        statis.lessThanMinStrengthFlag = hasLessThanMinData;
        statis.bigThanMaxStrengthFlag = hasBiggerThanMaxData;
        statis.allBigThanMaxStrengthFlag = allBiggerThanMaxData;
        statis.sumAreaStrength = sumStrency;
        return statis;
    }

    /**
     * Uses the first validMum entries of the list. Fewer than two values give null. A method
     * number other than 1 or 2 also gives null.
     */
    protected Float calcStandardDeviation(List<Float> list, float averageStrength, int validMum) {
        Float standardDeviation = null;
        if (reboundCalcParam.standardDiversionMethod == 1) {//如果标准偏差公式为1
            float sumVal = 0.0f;
            for (int i = 0; i < validMum; i++) {
                sumVal += (list.get(i) * list.get(i));
            }
            if (validMum > 1) {
                // Uses the shortcut (Σx² − n·avg²)/(n − 1). Example: 30 and 34 with mean 32 give
                // 2056 − 2048 = 8, and √8 rounds to 2.83. Because the mean is already rounded,
                // this can go negative, and then the direct formula below is used instead.
                sumVal = sumVal - validMum * averageStrength * averageStrength;
                double InterDeviation = sumVal / (validMum - 1);
                if (InterDeviation >= 0) standardDeviation = (float) Math.sqrt(InterDeviation);
            }

        }
        if (reboundCalcParam.standardDiversionMethod == 2 || (reboundCalcParam.standardDiversionMethod == 1
                && standardDeviation == null)) {
            float sumVal = 0.0f;
            float diversionVal;
            for (int i = 0; i < validMum; i++) {
                diversionVal = (list.get(i) - averageStrength);
                sumVal += (diversionVal * diversionVal);
            }
            if (validMum > 1) {
                float InterDeviation = sumVal / (validMum - 1);
                standardDeviation = (float) Math.sqrt(InterDeviation);
            }
        }
        if (standardDeviation != null) {
            standardDeviation = ReboundCalcUtil.toFixed1(standardDeviation, 2);
        }
        return standardDeviation;
    }


}
