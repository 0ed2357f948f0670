/*
 * Holds a tested component's metadata and its list of areas, and calc drives the whole strength
 * computation. calc loads the curve rule JSON by name and builds the calculation parameters from
 * it. It then computes one aging correction shared by all areas and normalizes carbonization
 * depths across the areas. Each area is computed with its own depth, then core correction and
 * component-level results follow. Area strengths are rounded last.
 */
package com.fenvotia.parser.ht.calc;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 构件数据
 */
public class ComponentData extends ComponentDataFile {
    /**
     * 测试日期
     */
    private String testData;
    /**
     * 浇筑日期
     */
    private String castingDate;
    private String projName;
    private String projAddr;

    private String name;

    /**
     * 设计强度值
     */
    private Integer designVal;

    /**
     * 仪器编号
     */
    private String deviceNo;
    /**
     * 最大校验值
     */
    private Integer maxCalib;
    /**
     * 最小校验值
     */
    private Integer minCalib;
    /**
     * 部位编号
     */
    private String code;
    /**
     * Integer value with getter and setter; not used in the shown calculation.
     */
    private Integer linQi;

    public Float getAvgCarbonizeLen() {
        return avgCarbonizeLen;
    }

    public void setAvgCarbonizeLen(Float avgCarbonizeLen) {
        this.avgCarbonizeLen = avgCarbonizeLen;
    }

    /**
     * 平均碳化深度
     */
    private Float avgCarbonizeLen;

    public String htdCurveRuleName;

    /**
     * Used only by calc, to load the curve rule JSON through the cache.
     */
    private Context context;

    /**
     * Stores only what calc needs. Metadata such as names, dates and calibration values are set
     * separately through setters.
     */
    public ComponentData(Context context, List<AreaData> areaDatas, boolean isPump, String testAngle,
                         String pouringSide, String curveRuleName,
                         ReboundCalcParamCreate reboundCalcParamCreate) {

        this.context = context;
        this.areaDatas = areaDatas;
        this.isPump = isPump;
        this.testAngle = testAngle;
        this.pouringSide = pouringSide;
        this.curveRuleName = curveRuleName;
        this.reboundCalcParamCreate = reboundCalcParamCreate;
    }

    /**
     * 计算
     * @throws ReboundCalcException
     * @throws IOException
     */
    public void calc() throws ReboundCalcException, IOException {
        // The rule name chosen in the constructor decides which curve and parameters apply to
        // every area.
        String curveRuleJsonStr = CurveRuleCache.getCache().getCurveRuleJsonStr(context, curveRuleName);
        ReboundCalcParam calcParam = this.reboundCalcParamCreate.create(curveRuleJsonStr);

        ReboundCalculator reboundCalculator = new ReboundCalculator(false, calcParam);

        // Computed once from the whole component, before the loop, and passed unchanged to each
        // area.
        float agingCorrectionVal = reboundCalculator.calcAgingCorrectionVal(this);

        // The rule number doubles as the strength grade for depth capping. The list matches
        // areaDatas index for index, which is why get(i) is safe in the loop.
        List<Float> carbLens = getCarbonizeLenOfDetectionAreas(calcParam.getRuleNo());
        for (int i = 0; i < this.areaDatas.size(); i++) {
            AreaData areaData = this.areaDatas.get(i);
            reboundCalculator.calcAreaData(areaData, this.testAngle, this.pouringSide, carbLens.get(i), agingCorrectionVal);
        }
        // Runs only after the loop, so it sees every area's computed values.
        reboundCalculator.calCoreCorrect(this);
        reboundCalculator.calcComponentData(this);
        // Rounding happens after calcComponentData, so that call sees the strengths before this
        // rounding.
        if (this.areaDatas != null) {
            for (AreaData areaData : this.areaDatas) {
                areaData.setStrength(ReboundCalcUtil.toFixed1(areaData.getStrength(), 1));
            }
        }
    }

    /**
     * Collects each area's raw carbonizeLen in list order, nulls included, and hands them all to
     * CarbonizeLens so that missing depths can be filled from the other areas.
     */
    public List<Float> getCarbonizeLenOfDetectionAreas(int ruleNo) {
        List<Float> srcCarbLens = new ArrayList<>();
        for (int i = 0; i < this.areaDatas.size(); i++) {
            AreaData areaData = this.areaDatas.get(i);
            srcCarbLens.add(areaData.getCarbonizeLen());
        }
        CarbonizeLens carbLens = new CarbonizeLens(srcCarbLens);
        List<Float> carbonizeLenList = carbLens.calcCarbonizeLens(ruleNo);
        return carbonizeLenList;
    }

    /**
     * Stores the component-level outcome of the calculation in one call.
     */
    public void setCalcResults(Float avgStrength, Float minStrength, Float standardDeviation, Float calcStrength) {
        this.avgStrength = avgStrength;
        this.minStrength = minStrength;
        this.standardDeviation = standardDeviation;
        this.calcStrength = calcStrength;
    }


    @Override
    public List<AreaData> getAreaDatas() {
        return areaDatas;
    }

    @Override
    public void setAreaDatas(List<AreaData> areaDatas) {
        this.areaDatas = areaDatas;
    }

    /**
     * Resolves a "curves" resource relative to this class and returns fileName plus ".json" inside
     * it. getResource returns null when the resource is absent, and the getFile call then throws.
     */
    private File getFile(String fileName) {
        URL systemResource = this.getClass().getResource("curves");
        File folderFile = new File(systemResource.getFile());
        return new File(folderFile, fileName + ".json");
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getProjAddr() {
        return projAddr;
    }

    public void setProjAddr(String projAddr) {
        this.projAddr = projAddr;
    }

    public Integer getDesignVal() {
        return designVal;
    }

    public void setDesignVal(Integer designVal) {
        this.designVal = designVal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTestData() {
        return testData;
    }

    public void setTestData(String testData) {
        this.testData = testData;
    }

    public String getCastingDate() {
        return castingDate;
    }

    public void setCastingDate(String castingDate) {
        this.castingDate = castingDate;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public Integer getMaxCalib() {
        return maxCalib;
    }

    public void setMaxCalib(Integer maxCalib) {
        this.maxCalib = maxCalib;
    }

    public Integer getMinCalib() {
        return minCalib;
    }

    public void setMinCalib(Integer minCalib) {
        this.minCalib = minCalib;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getLinQi() {
        return linQi;
    }

    public void setLinQi(Integer linQi) {
        this.linQi = linQi;
    }
}
