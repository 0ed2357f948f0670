/*
 * Holds the rule parameters for one rebound strength calculation. These are the rule number and
 * name, integer codes that choose the calculation methods, flags that enable angle and
 * pouring-side correction, and the correction tables. HtComponentCalc's factory fills it from
 * JSON, so absent numeric codes arrive as 0, an absent name as an empty string and absent flags as
 * false. The fields are public and also have getters and setters, so code can write them either
 * way. The setters store the given table objects by reference.
 */
package com.fenvotia.parser.ht.calc;

/**
 * 回弹计算（测强）所需参数
 */
public class ReboundCalcParam {
    /**
     * 规程号
     */
    public Integer ruleNo;
    /**
     * 规程名称
     */
    public String ruleName;
    /**
     * 构件强度计算方法
     */
    public Integer componentStrengthCalculateMethod;
    /**
     * 标准差换算方法
     */
    public Integer standardDiversionMethod;
    /**
     * 测区强度计算方法
     */
    public Integer areaStrengthCalculateMethod;
    /**
     * 测区强度计算方法（泵送）
     */
    public Integer areaStrengthPumpCalculateMethod;
    /**
     * 分批异常判断方法
     */
    public Integer batchProcessValidJudgeMethod;

    /**
     * 芯样修正计算方法
     */
    public Integer coreCorrectMethod;
    /**
     * 角度修正: [true-启用] [false-禁用]
     */
    public Boolean angleCorrectEnable;
    /**
     * 浇筑面修正: [true-启用] [false-禁用]
     */
    public Boolean pouringSideCorrectEnable;

    /**
     * 角度修正参数
     */
    public CurveCorrectParam angleCorrectParam;
    /**
     * 侧面浇筑方向修正
     */
    public CurveCorrectParam pouringSideCorrectParam;
    /**
     * 侧面浇筑方向-泵送修正
     */
    public CurveCorrectParam pouringSidePumpCorrectParam;
    /**
     * 测区碳化深度对测区强度的修正
     */
    public CarbonizeCorrectParam strengthConvertParam;
    /**
     * 测区碳化深度对测区强度的修正-泵送
     */
    public CarbonizeCorrectParam strengthPumpConvertParam;

    /**
     * Numeric and flag fields use wrapper types, so their getters return null until something is
     * set.
     */
    public Integer getRuleNo() {
        return ruleNo;
    }

    /**
     * The factory passes optInt of "ruleNo", which is 0 when the key is absent.
     */
    public void setRuleNo(Integer ruleNo) {
        this.ruleNo = ruleNo;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public Integer getComponentStrengthCalculateMethod() {
        return componentStrengthCalculateMethod;
    }

    public void setComponentStrengthCalculateMethod(Integer componentStrengthCalculateMethod) {
        this.componentStrengthCalculateMethod = componentStrengthCalculateMethod;
    }

    public Integer getStandardDiversionMethod() {
        return standardDiversionMethod;
    }

    public void setStandardDiversionMethod(Integer standardDiversionMethod) {
        this.standardDiversionMethod = standardDiversionMethod;
    }

    public Integer getAreaStrengthCalculateMethod() {
        return areaStrengthCalculateMethod;
    }

    public void setAreaStrengthCalculateMethod(Integer areaStrengthCalculateMethod) {
        this.areaStrengthCalculateMethod = areaStrengthCalculateMethod;
    }

    public Integer getAreaStrengthPumpCalculateMethod() {
        return areaStrengthPumpCalculateMethod;
    }

    public void setAreaStrengthPumpCalculateMethod(Integer areaStrengthPumpCalculateMethod) {
        this.areaStrengthPumpCalculateMethod = areaStrengthPumpCalculateMethod;
    }

    public Integer getBatchProcessValidJudgeMethod() {
        return batchProcessValidJudgeMethod;
    }

    public void setBatchProcessValidJudgeMethod(Integer batchProcessValidJudgeMethod) {
        this.batchProcessValidJudgeMethod = batchProcessValidJudgeMethod;
    }

    public Integer getCoreCorrectMethod() {
        return coreCorrectMethod;
    }

    public void setCoreCorrectMethod(Integer coreCorrectMethod) {
        this.coreCorrectMethod = coreCorrectMethod;
    }

    public Boolean getAngleCorrectEnable() {
        return angleCorrectEnable;
    }

    /**
     * The factory passes optBoolean, so a missing flag arrives as false, which disables angle
     * correction.
     */
    public void setAngleCorrectEnable(Boolean angleCorrectEnable) {
        this.angleCorrectEnable = angleCorrectEnable;
    }

    public Boolean getPouringSideCorrectEnable() {
        return pouringSideCorrectEnable;
    }

    /**
     * As with the angle flag, a missing key leaves pouring-side correction disabled.
     */
    public void setPouringSideCorrectEnable(Boolean pouringSideCorrectEnable) {
        this.pouringSideCorrectEnable = pouringSideCorrectEnable;
    }

    public CurveCorrectParam getAngleCorrectParam() {
        return angleCorrectParam;
    }

    /**
     * The factory attaches this object before filling it from "angleCorrectParam", so the getter
     * returns the same instance that is filled.
     */
    public void setAngleCorrectParam(CurveCorrectParam angleCorrectParam) {
        this.angleCorrectParam = angleCorrectParam;
    }

    public CurveCorrectParam getPouringSideCorrectParam() {
        return pouringSideCorrectParam;
    }

    public void setPouringSideCorrectParam(CurveCorrectParam pouringSideCorrectParam) {
        this.pouringSideCorrectParam = pouringSideCorrectParam;
    }

    public CurveCorrectParam getPouringSidePumpCorrectParam() {
        return pouringSidePumpCorrectParam;
    }

    /**
     * The factory sets a newly constructed CurveCorrectParam here and fills nothing into it from
     * the JSON.
     */
    public void setPouringSidePumpCorrectParam(CurveCorrectParam pouringSidePumpCorrectParam) {
        this.pouringSidePumpCorrectParam = pouringSidePumpCorrectParam;
    }

    public CarbonizeCorrectParam getStrengthConvertParam() {
        return strengthConvertParam;
    }

    /**
     * This is filled from "strengthConvertParam"; if that object is missing, the factory returns
     * no ReboundCalcParam at all.
     */
    public void setStrengthConvertParam(CarbonizeCorrectParam strengthConvertParam) {
        this.strengthConvertParam = strengthConvertParam;
    }

    public CarbonizeCorrectParam getStrengthPumpConvertParam() {
        return strengthPumpConvertParam;
    }

    /**
     * The factory sets a new instance here and leaves it unfilled.
     */
    public void setStrengthPumpConvertParam(CarbonizeCorrectParam strengthPumpConvertParam) {
        this.strengthPumpConvertParam = strengthPumpConvertParam;
    }
}
