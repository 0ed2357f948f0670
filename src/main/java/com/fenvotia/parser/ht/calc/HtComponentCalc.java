/*
 * Computes the strength results for one rebound-tested component and writes them back onto it.
 * calc turns each detection area into an AreaData and averages the areas' carbonation depths to
 * the nearest 0.5. It then passes the areas, pump flag, angle, pouring side and rule name to
 * ComponentData, along with a factory that turns JSON parameter text into a ReboundCalcParam.
 * After ComponentData.calc(), per-area results are copied back by position and the component-level
 * strength figures are stored. The class holds no fields and is reached as a single instance
 * through getInstance.
 */
package com.fenvotia.parser.ht.calc;

import android.content.Context;
import android.text.TextUtils;

import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.ht.HtDetectionArea;
import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回弹构件计算
 */
public class HtComponentCalc {

    private HtComponentCalc() {
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the single instance, on
     * the first getInstance call, and class initialization makes that thread-safe.
     */
    private static class HtComponentCalcHolder {
        private final static HtComponentCalc holder = new HtComponentCalc();
    }

    public static HtComponentCalc getInstance() {
        return HtComponentCalcHolder.holder;
    }

    /**
     * 构件计算
     *
     * @param context   Context
     * @param component 回弹构件
     * @param rule      标准规程
     * @throws ReboundCalcException ReboundCalcException
     * @throws IOException          IOException
     */
    public void calc(Context context, HtComponent component, String rule) throws ReboundCalcException, IOException {
        // Areas are built first because getAvgCarbonize reads the per-area depths that
        // getAreaDatas fills through getCarBonizeAvg.
        List<AreaData> childrenAreaDataList = getAreaDatas(component);

        // 获取构件碳化
        Float componentCarbonLen = getAvgCarbonize(childrenAreaDataList);
        // Stored on the component before ComponentData runs; areas without usable readings do not
        // enter this average.
        component.setAvgCarbonizeLen(componentCarbonLen);

        // 构件计算
        String pouringSide = component.getPouringSide().toString();
        // TextUtils.isEmpty is true for both null and "", so either falls back to the default rule
        // name.
        rule = TextUtils.isEmpty(rule) ? "全国规程" : rule;
        // String concatenation passes the detection angle as text; the last argument supplies how
        // parameter JSON text becomes a ReboundCalcParam.
        ComponentData componentData = new ComponentData(context, childrenAreaDataList, component.getIsPump(), component.getDetectionAngle() + "", pouringSide, rule,
                new ReboundCalcParamCreate() {
                    // Builds the parameters from JSON text in order: base fields, then the angle
                    // and pouring-side curve tables, then the carbonation table. Invalid JSON or a
                    // missing strengthConvertParam object throws JSONException, which is printed,
                    // and create then returns null.
                    @Override
                    public ReboundCalcParam create(String text) {
                        try {
                            JSONObject json = new JSONObject(text);
                            ReboundCalcParam param = new ReboundCalcParam();

                            setBasePties(param, json);
                            // Each correction object is attached before it is filled, since the
                            // setters write into that instance in place; a missing curve key
                            // leaves it as constructed.
                            param.setAngleCorrectParam(new CurveCorrectParam());
                            setCurveCorrectParam(param.getAngleCorrectParam(), json, "angleCorrectParam");

                            param.setPouringSideCorrectParam(new CurveCorrectParam());
                            setCurveCorrectParam(param.getPouringSideCorrectParam(), json, "pouringSideCorrectParam");

                            // The pump variants are attached as newly constructed objects and are
                            // not filled from the JSON here.
                            param.setPouringSidePumpCorrectParam(new CurveCorrectParam());
                            param.setStrengthConvertParam(new CarbonizeCorrectParam());
                            setCabonizeCorrectParam(param.getStrengthConvertParam(), json, "strengthConvertParam");

                            param.setStrengthPumpConvertParam(new CarbonizeCorrectParam());
                            return param;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
        componentData.setDesignVal(component.getStrengthGrade());
        componentData.calc();

        // 计算完成，更新数据
        for (int i = 0; i < componentData.getAreaDatas().size(); i++) {
            AreaData newAreaData = componentData.getAreaDatas().get(i);
            HtDetectionArea detectionArea = component.getDetectionAreas().get(i);
            int minRebound = Integer.MAX_VALUE, maxRebound = Integer.MIN_VALUE;  // 最小、最大回弹值
            // Core strength and carbonation depth become null when absent or NaN, while the other
            // per-area values fall back to 0 on NaN.
            detectionArea.setCoreStrength(newAreaData.coreStrength != null && !Float.isNaN(newAreaData.coreStrength) ? newAreaData.coreStrength : null);
            detectionArea.setCarbonizeLen(newAreaData.getCarbonizeLen() != null && !Float.isNaN(newAreaData.getCarbonizeLen()) ? newAreaData.getCarbonizeLen() : null);
            detectionArea.setAvgReboundVal(Float.isNaN(newAreaData.avgReboundVal) ? 0 : newAreaData.avgReboundVal);
            detectionArea.setAngleCorrectVal(Float.isNaN(newAreaData.angleCorrectVal) ? 0 : newAreaData.angleCorrectVal);
            detectionArea.setPouringSideCorrectVal(Float.isNaN(newAreaData.pouringSideCorrectVal) ? 0 : newAreaData.pouringSideCorrectVal);
            detectionArea.setStrength(Float.isNaN(newAreaData.strength) ? 0 : newAreaData.strength);

            for (Integer val : newAreaData.getReboundData()) {
                if (minRebound > val) {
                    minRebound = val;
                }
                if (maxRebound < val) {
                    maxRebound = val;
                }
            }
        }

        // Component-level figures are read from ComponentData after calc().
        component.setMinStrength(componentData.minStrength);
        component.setAvgStrength(componentData.avgStrength);
        component.setStandardDeviation(componentData.standardDeviation);
        component.setCalcStrength(componentData.calcStrength);
    }

    private void setBasePties(ReboundCalcParam param, JSONObject json) {
        // The org.json opt getters return defaults for absent keys: 0 for optInt, "" for optString
        // and false for optBoolean.
        param.setRuleNo(json.optInt("ruleNo"));
        param.setRuleName(json.optString("ruleName"));
        param.setComponentStrengthCalculateMethod(json.optInt("componentStrengthCalculateMethod"));
        param.setStandardDiversionMethod(json.optInt("standardDiversionMethod"));
        param.setAreaStrengthCalculateMethod(json.optInt("areaStrengthCalculateMethod"));
        param.setAreaStrengthPumpCalculateMethod(json.optInt("areaStrengthPumpCalculateMethod"));
        param.setBatchProcessValidJudgeMethod(json.optInt("batchProcessValidJudgeMethod"));
        param.setCoreCorrectMethod(json.optInt("coreCorrectMethod"));
        param.setAngleCorrectEnable(json.optBoolean("angleCorrectEnable"));
        param.setPouringSideCorrectEnable(json.optBoolean("pouringSideCorrectEnable"));
    }

    private void setCurveCorrectParam(CurveCorrectParam param, JSONObject json, String key) {
        try {
            // getJSONObject throws when the key is absent or does not hold an object; that is
            // caught below, so the curve param keeps whatever was set before the failure.
            JSONObject data = json.getJSONObject(key);
            Iterator<String> iterator = data.keys();
            while (iterator.hasNext()) {
                String _key = iterator.next();
                // Only the two bound keys are scalars; every other key is taken as a numeric table
                // key whose value is an object of corrections.
                if ("maxReboundIndex".equals(_key)) {
                    param.maxReboundIndex = new BigDecimal(data.optDouble("maxReboundIndex")).floatValue();
                } else if ("minReboundIndex".equals(_key)) {
                    param.minReboundIndex = new BigDecimal(data.optDouble("minReboundIndex")).floatValue();
                } else {
                    setCorrectVal(_key, param, data);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the curve variant, this lets JSONException escape, so a missing or malformed
     * carbonation object makes the factory's create return null.
     */
    private void setCabonizeCorrectParam(CarbonizeCorrectParam param, JSONObject json, String key) throws JSONException {
        JSONObject data = json.getJSONObject(key);
        Iterator<String> iterator = data.keys();
        while (iterator.hasNext()) {
            String _key = iterator.next();
            if ("maxReboundIndex".equals(_key)) {
                param.maxReboundIndex = new BigDecimal(data.optDouble("maxReboundIndex")).floatValue();

            } else if ("minReboundIndex".equals(_key)) {
                param.minReboundIndex = new BigDecimal(data.optDouble("minReboundIndex")).floatValue();

            } else if ("maxConvertVal".equals(_key)) {
                param.setMaxConvertVal(new BigDecimal(data.optDouble("maxConvertVal")).floatValue());

            } else if ("minConvertVal".equals(_key)) {
                param.setMinConvertVal(new BigDecimal(data.optDouble("minConvertVal")).floatValue());

            } else if ("maxCarbonIndex".equals(_key)) {
                param.setMaxCarbonIndex(new BigDecimal(data.optDouble("maxCarbonIndex")).floatValue());

            } else if ("minCarbonIndex".equals(_key)) {
                param.setMinCarbonIndex(new BigDecimal(data.optDouble("minCarbonIndex")).floatValue());

            } else if ("paramA".equals(_key)) {
                // paramA and paramB are set even when getCalcParam returns null, whereas paramC
                // and paramD below keep their previous value unless the key holds an object.
                param.setParamA(getCalcParam(data, "paramA"));

            } else if ("paramB".equals(_key)) {
                param.setParamB(getCalcParam(data, "paramB"));

            } else if ("paramC".equals(_key)) {
                if (getCalcParam(data, "paramC") != null)
                    param.setParamC(getCalcParam(data, "paramC"));

            } else if ("paramD".equals(_key)) {
                if (getCalcParam(data, "paramD") != null)
                    param.setParamD(getCalcParam(data, "paramD"));
            } else {
                setCorrectVal(_key, param, data);
            }
        }
    }

    private void setCorrectVal(String key, BaseCorrectParam param, JSONObject data) {
        try {
            Map<Float, Map<String, Float>> correctVals = param.getCorrectVals();
            // The table key is parsed as a number, so "-30" and "-30.0" both become -30.0f and
            // share one entry.
            Float knownKey = new BigDecimal(key).floatValue();
            Map<String, Float> correctVal = correctVals.get(knownKey);
            // An existing row is reused, so repeated keys merge their corrections into one map.
            if (correctVal == null) {
                correctVal = new HashMap<>();
                correctVals.put(knownKey, correctVal);
            }
            JSONObject value = data.getJSONObject(key);
            Iterator<String> _iterator = value.keys();
            while (_iterator.hasNext()) {
                String _key = _iterator.next();
                correctVal.put(_key, new BigDecimal(value.optDouble(_key)).floatValue());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private CalcParam getCalcParam(JSONObject data, String key) throws JSONException {
        CalcParam calcParam = null;
        // optJSONObject returns null for a missing key or a non-object value, which gives null
        // here instead of an exception.
        if (data.optJSONObject(key) == null)
            return null;
        JSONObject param1 = data.getJSONObject(key);
        Gson gson = new Gson();
        // Gson fills the CalcParam fields by matching JSON property names.
        calcParam = gson
                .fromJson(param1.toString(), CalcParam.class);
        return calcParam;
    }

    /**
     * 获取区域数据
     *
     * @param component 回弹构件数据
     * @return List<AreaData>
     */
    private List<AreaData> getAreaDatas(HtComponent component) {
        List<AreaData> areaDataList = new ArrayList<>();
        for (HtDetectionArea detectionArea : component.getDetectionAreas()) {
            AreaData areaData = new AreaData();
            // toArray allocates a new Integer array sized to the list.
            areaData.setReboundData(detectionArea.getReboundVals().toArray(new Integer[0]));
            // Absent values are mapped to 0 so that numbers reach ComponentData; coreStrength is
            // the exception and stays null when absent.
            areaData.angleCorrectVal = detectionArea.getAngleCorrectVal() == null ? 0 : detectionArea.getAngleCorrectVal();
            areaData.coreStrength = detectionArea.getCoreStrength();
            areaData.avgReboundVal = detectionArea.getAvgReboundVal() == null ? 0 : detectionArea.getAvgReboundVal();
            areaData.pouringSideCorrectVal = detectionArea.getPouringSideCorrectVal() == null ? 0 : detectionArea.getPouringSideCorrectVal();
            areaData.strength = detectionArea.getStrength() == null ? 0 : detectionArea.getStrength();
            // This is null when the area has no usable carbonation readings.
            areaData.setCarbonizeLen(getCarBonizeAvg(detectionArea));
            areaData.setSrcCarbonizeLens(detectionArea.getSrcCarbonizeLens());
            areaDataList.add(areaData);
        }
        return areaDataList;
    }

    private Float getAvgCarbonize(List<AreaData> areaDataList) {
        int carbonize = 0;
        float carbonizeLen = 0;
        for (AreaData areaData : areaDataList) {
            Float cLen = areaData.getCarbonizeLen();
            // Skipping null and 0 keeps areas without readings out of both the sum and the count.
            if (cLen != null && cLen != 0) {
                carbonizeLen += cLen;
                ++carbonize;
            }
        }
        // When no area is usable, this returns 0f instead of dividing by zero.
        if (carbonize == 0) {
            return 0f;
        }
        // Doubling, rounding to an integer and halving gives the nearest 0.5, with ties going to
        // even. For example, areas of 1.5 and 2.0 average 1.75; doubled that is 3.5, which rounds
        // to 4, for a result of 2.0.
        return ReboundCalcUtil.toFixed1((carbonizeLen / carbonize) * 2, 0) / 2;
    }

    /**
     * 获取分区的碳化深度，精度为0.5
     */
    private Float getCarBonizeAvg(HtDetectionArea detectionArea) {
        // The list must be non-null; only indexes 0 to 2 contribute, and later entries are
        // ignored.
        List<Float> carbonizeList = detectionArea.getSrcCarbonizeLens();
        int carbonize = 0;
        float carbonizeLen1 = 0;
        float carbonizeLen2 = 0;
        float carbonizeLen3 = 0;
        for (int i = 0; i < carbonizeList.size(); i++) {
            // Null readings are skipped and not counted.
            if (carbonizeList.get(i) == null) continue;
            float cLen = carbonizeList.get(i);
            // The reading is cut to two decimals only for this test. Values of 100 or more, or
            // values that truncate to 0.00, count as no reading, while the summed value keeps full
            // precision.
            float tt = new BigDecimal(cLen).setScale(2, BigDecimal.ROUND_DOWN).floatValue();
            if (tt >= 100 || tt == 0) {
                if (i == 0) {
                    carbonizeLen1 = 0;
                } else if (i == 1) {
                    carbonizeLen2 = 0;
                } else if (i == 2) {
                    carbonizeLen3 = 0;
                }
            } else {
                // The count grows only for the first three indexes, matching the three sums.
                if (i < 3) ++carbonize;
                if (i == 0) {
                    carbonizeLen1 = cLen;
                } else if (i == 1) {
                    carbonizeLen2 = cLen;
                } else if (i == 2) {
                    carbonizeLen3 = cLen;
                }
            }
        }
        // With no valid reading this is 0/0, which gives NaN, so null is returned below.
        float len = (carbonizeLen1 + carbonizeLen2 + carbonizeLen3) / carbonize;
        len = 2 * len;
        if (Float.isNaN(len) || len == 0) {
            return null;
        }
        // Example: readings 1.0 and 1.25 give a mean of 1.125; doubled that is 2.25, which rounds
        // to 2, and halved the result is 1.0.
        return ReboundCalcUtil.toFixed1(len, 0) / 2;
    }

}
