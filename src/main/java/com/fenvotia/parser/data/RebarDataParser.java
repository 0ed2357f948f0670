/*
 * Turns one scanned rebar element into JSON payloads wrapped in ComponentData: a REBAR_STRAIN
 * header from getParam, a REBAR_DATA record from getData and a REBAR_END marker from getEnd. Every
 * path reads the first component and the first unit info, so those lists must be non-empty. Most
 * paths also read the first statistics entry or the first detection line. getParam embeds the same
 * record that getData sends, built by getRebarData, and adds a qualified-point count. That count
 * is judged against per-type thickness limits from upDownLimitMap.
 */
package com.fenvotia.parser.data;

import com.fenvotia.parser.ComponentData;
import com.fenvotia.parser.rebar.CZrUnitInfo;
import com.fenvotia.parser.rebar.parse.ScanMode;
import com.fenvotia.parser.rebar.parse.SteelEle;
import com.fenvotia.parser.rebar.parse.SteelEleComponent;
import com.fenvotia.parser.rebar.parse.SteelEleComponentStatis;
import com.fenvotia.parser.rebar.parse.SteelEleDetectionLine;
import com.fenvotia.parser.rebar.parse.SteelEleDetectionPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钢筋扫描的数据解析类
 */
public class RebarDataParser extends BaseDataParser {
    // 每个检测点数据的来源
    private enum RebarData {
        /**
         * Selects which per-point field getData(RebarData) emits: cover thickness, signal value or
         * diameter.
         */
        THICKDATA, SINALADTA, DIAMETERDATA;
    }

    // 钢筋数据
    private SteelEle mSteelEle;
    // 表单编号
    private String inspectionFormId;

    public RebarDataParser(SteelEle steelEle, String inspectionFormId) {
        this.mSteelEle = steelEle;
        this.inspectionFormId = inspectionFormId;
    }

    /**
     * Maps a component type string to {upper offset, lower offset}. getQualifiedPntNum adds both
     * offsets to the X design depth to get the accepted thickness range, and types missing from
     * the map use the OTHER entry.
     */
    private static HashMap<String, Integer[]> upDownLimitMap = new HashMap<>();

    static {
        upDownLimitMap.put("CAST_PLATE", new Integer[]{8, -5});
        upDownLimitMap.put("CAST_WALL", new Integer[]{8, -5});
        // Example: a cast beam with design depth 25 accepts thicknesses from 25-7=18 to 25+10=35,
        // both ends inclusive.
        upDownLimitMap.put("CAST_BEAM", new Integer[]{10, -7});
        upDownLimitMap.put("CAST_PILLAR", new Integer[]{8, -5});
        upDownLimitMap.put("PRECAST_PLATE", new Integer[]{5, -5});
        upDownLimitMap.put("PRECAST_WALL", new Integer[]{5, -5});
        upDownLimitMap.put("PRECAST_BEAM", new Integer[]{10, -7});
        upDownLimitMap.put("PRECAST_PILLAR", new Integer[]{5, -5});
        upDownLimitMap.put("PRECAST_FRAME", new Integer[]{5, -5});
        upDownLimitMap.put("OTHER", new Integer[]{5, -5});
    }

    /**
     * Builds the REBAR_STRAIN header: component identity, a scan-mode code, design values from the
     * first unit info, the full data record from getRebarData and pass statistics.
     */
    public ComponentData getParam() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        ComponentData param = new ComponentData();
        // 设置数据类型
        param.componentType = ComponentData.ComponentType.COMPONENT_REBAR;
        param.dataType = ComponentData.DataType.REBAR_STRAIN;
        jsonObject.put("inspectionFormId", inspectionFormId);
        jsonObject.put("vendorId", "ZBL");
        jsonObject.put("componentId", mSteelEle.getId());
        jsonObject.put("compnentName", mSteelEle.getComponents().get(0).getName());
        // 测试模式 散点:0 剖面:1 网格:2 仔细:3 影像:4 JGJ:5
        switch (mSteelEle.getComponents().get(0).getScanMode()) {
            case JGJ:
                jsonObject.put("testType", 5);
                break;
            case GRID:
                jsonObject.put("testType", 2);
                break;
            case IMAGE:
                jsonObject.put("testType", 4);
                break;
            case NORMAL:
                jsonObject.put("testType", 0);
                break;
            case CAREFUL:
                jsonObject.put("testType", 3);
                break;
            case SECTION:
                jsonObject.put("testType", 1);
                break;
            // Scan modes not listed above leave testType out of the JSON instead of writing a
            // default code.
            default:
                break;
        }
        // 设计直径
        jsonObject.put("diameterX", mSteelEle.getZrUnitInfos().get(0).cUnitStatisticsX.nDesignDiameter);
        // 钢筋保护层厚度(设计)
        jsonObject.put("thicknessX", mSteelEle.getZrUnitInfos().get(0).cUnitStatisticsX.nDesignDepth);

        // 设计直径
        jsonObject.put("diameterY", mSteelEle.getZrUnitInfos().get(0).cUnitStatisticsY.nDesignDiameter);
        // 钢筋保护层厚度(设计)
        jsonObject.put("thicknessY", mSteelEle.getZrUnitInfos().get(0).cUnitStatisticsY.nDesignDepth);
        // 构件类型
        jsonObject.put("unitType", mSteelEle.getComponents().get(0).getCompType().getName());
        // 测试次数
        jsonObject.put("fixedPoint",mSteelEle.getComponents().get(0).getTestTimes());
        // 设计间距
        jsonObject.put("gap", mSteelEle.getZrUnitInfos().get(0).cStirrupSpacing);
        // 钢筋排序
        jsonObject.put("curveSeq", mSteelEle.getZrUnitInfos().get(0).cThickCurve);
        // 钢筋排布
        jsonObject.put("rebarTpye", mSteelEle.getZrUnitInfos().get(0).cRebarType);
        // 保存测试数据的json
        jsonObject.put("data", getRebarData());
        // The total comes from the stored statistics entry, while the qualified count is computed
        // from the detection points. passRate is an integer percentage: 7 qualified of 9 gives
        // 700/9 = 77. A zero total gives 0 rather than dividing by zero, and the total is narrowed
        // to short first.
        SteelEleComponentStatis steelEleComponentStatis = mSteelEle.getComponents().get(0).getStatises().get(0);
        // 总点数
        jsonObject.put("zoneCount", steelEleComponentStatis.getPntNum());
        // 合格点数
        jsonObject.put("qualifiedCount", getQualifiedPntNum());
        // 合格率
        jsonObject.put("passRate", steelEleComponentStatis.getPntNum().shortValue() == 0 ? 0 : getQualifiedPntNum() * 100 / steelEleComponentStatis.getPntNum().shortValue());
        // The nested data record was built by a fresh getRebarData call, so its uuid comes from a
        // new getUUID32 call.
        param.compoentJson = jsonObject.toString();
        return param;
    }

    /**
     * 获取合格点数
     *
     * @return
     */
    private int getQualifiedPntNum() {
        List<SteelEleComponent> components = mSteelEle.getComponents();
        int qualifiedPntNum = 0;
        // Limits are looked up by the type's toString() value, while getParam's unitType uses
        // getName(). Only the X design depth is used here, for both directions.
        Integer[] upDownLimit = getUpDownLimit(components.get(0).getCompType().toString());
        // 上下限
        short nDesignDepth = (short) mSteelEle.getZrUnitInfos().get(0).cUnitStatisticsX.nDesignDepth;
        int upLimit = upDownLimit[0] + nDesignDepth;
        int doLimit = upDownLimit[1] + nDesignDepth;
        // In JGJ mode the first line's points are cut into consecutive groups of testTimes, and
        // each group is judged as one position, as the comment below states.
        if (mSteelEle.getComponents().get(0).getScanMode().equals(ScanMode.JGJ)) {
            qualifiedPntNum = 0;
            List<List<SteelEleDetectionPoint>> detectionpoints = getSliceSublists(mSteelEle.getComponents().get(0).getDetectionLines().get(0).getDetectionPnts(), mSteelEle.getComponents().get(0).getTestTimes());
            for (List<SteelEleDetectionPoint> detectionpointList : detectionpoints
                    ) {
                int maxThick = Integer.MIN_VALUE;
                int minThick = Integer.MAX_VALUE;
                int pntTotalsThick = 0;
                for (SteelEleDetectionPoint detectionpoint : detectionpointList
                        ) {
                    pntTotalsThick += detectionpoint.getThick();
                    if (detectionpoint.getThick() < minThick) {
                        minThick = detectionpoint.getThick();
                    }
                    if (detectionpoint.getThick() > maxThick) {
                        maxThick = detectionpoint.getThick();
                    }
                }
                // 同一点位保护层厚度最大值与最小值的差值超过1mm时，不计入合格点数
                if (maxThick - minThick > 1) {
                    continue;
                }
                // The group average uses integer division. Readings 24, 25, 25 pass the spread
                // check (25-24=1, not over 1) and average 74/3=24, which must then lie in
                // doLimit..upLimit. A shorter last group is averaged over its own size.
                if (pntTotalsThick / detectionpointList.size() <= upLimit && pntTotalsThick / detectionpointList.size() >= doLimit) {
                    qualifiedPntNum++;
                }
            }
        } else {
            // Other modes judge each point of the first detection line alone; a null point list
            // gives 0.
            List<SteelEleDetectionPoint> detectionpoints = mSteelEle.getComponents().get(0).getDetectionLines().get(0).getDetectionPnts();
            if (detectionpoints != null) {
                for (SteelEleDetectionPoint detectionpoint : detectionpoints) {
                    if (detectionpoint.getThick() <= upLimit && detectionpoint.getThick() >= doLimit) {
                        qualifiedPntNum++;
                    }
                }
            }
        }
        return qualifiedPntNum;
    }

    /**
     * 根据构件类型获取合格阈值
     *
     * @param ComponentsType
     * @return
     */
    private static Integer[] getUpDownLimit(String ComponentsType) {
        // Keys must match the type's toString() exactly; any unknown type falls back to OTHER's
        // +5/-5 offsets.
        Integer[] limit = upDownLimitMap.get(ComponentsType);
        if (limit == null) {
            limit = upDownLimitMap.get("OTHER");
        }
        return limit;
    }

    /**
     * 分割数组
     *
     * @param targetList
     * @param step
     * @param <T>
     * @return
     */
    private static <T> List<List<T>> getSliceSublists(List<T> targetList, int step) {
        // Example: 7 items with step 3 give ranges [0,3), [3,6) and [6,7), so the last group holds
        // one item. A null or empty list gives an empty result.
        List<List<T>> sliceList = new ArrayList<>();
        if (targetList != null && !targetList.isEmpty()) {
            for (int i = 0; i < targetList.size(); i = i + step) {
                int end = i + step;
                // subList由from指定的索引（包括）和toIndex指定的索引（排除）之间的列表视图
                sliceList.add(targetList.subList(i, Math.min(end, targetList.size())));
            }
        }
        return sliceList;
    }

    /**
     * Wraps the same record getParam embeds as a standalone REBAR_DATA payload.
     */
    public ComponentData getData() throws JSONException {
        ComponentData componentData = new ComponentData();
        componentData.componentType = ComponentData.ComponentType.COMPONENT_REBAR;
        componentData.dataType = ComponentData.DataType.REBAR_DATA;
        componentData.compoentJson = getRebarData().toString();
        return componentData;
    }

    /**
     * Builds one data record with fixed seq, modelSeq and subSeq values and the first statistics
     * entry's scan direction. Its testType is the unit info's eDigraphFlag, not the scan-mode code
     * used in getParam.
     */
    public JSONObject getRebarData() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uuid", getUUID32());

        jsonObject.put("inspectionFormId", inspectionFormId);
        // 条目编号
        jsonObject.put("seq", 1);
        // 数据编号
        jsonObject.put("modelSeq", 0.0);
        // 方向
        switch (mSteelEle.getComponents().get(0).getStatises().get(0).getScanDirection()) {
            case X:
                jsonObject.put("direction", 0);
                break;
            case Y:
                jsonObject.put("direction", 1);
                break;
            // Directions other than X and Y leave direction out of the record.
            default:
                break;
        }
        // 数据节点
        jsonObject.put("subSeq", 0);

        jsonObject.put("testType", mSteelEle.getZrUnitInfos().get(0).eDigraphFlag);
        // 扫描数据
        jsonObject.put("data", getDataList());
        // 检测点保护层厚度信息
        jsonObject.put("thickData", getData(RebarData.THICKDATA));
        // 信号数据信息
        jsonObject.put("signalData", getData(RebarData.SINALADTA));
        // 钢筋直径数据
        jsonObject.put("diameterData", getData(RebarData.DIAMETERDATA));
        return jsonObject;
    }

    /**
     * Builds the REBAR_END payload, carrying only the form id and element id that the header also
     * sends.
     */
    public ComponentData getEnd() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        ComponentData param = new ComponentData();
        // 设置数据类型
        param.componentType = ComponentData.ComponentType.COMPONENT_REBAR;
        // 钢筋终止
        param.dataType = ComponentData.DataType.REBAR_END;
        jsonObject.put("inspectionFormId", inspectionFormId);
        jsonObject.put("componentId", mSteelEle.getId());
        param.compoentJson = jsonObject.toString();
        return param;
    }

    /**
     * 获取检测点数据
     *
     * @param rebarData
     * @return
     */
    private List<Map<String, Object>> getData(RebarData rebarData) {
        // Flattens every detection line into one list holding a single-entry map per point. Each
        // key is the point's position or, when that is null, its 1-based index within its line.
        // Indexes restart on each line, so keys can repeat. Null lines or point lists are skipped.
        List<Map<String, Object>> dataList = new ArrayList<>();
        List<SteelEleDetectionLine> detectionLines = mSteelEle.getComponents().get(0).getDetectionLines();
        if (detectionLines != null) {
            for (SteelEleDetectionLine detectionLine : detectionLines) {
                List<SteelEleDetectionPoint> detectionPoints = detectionLine.getDetectionPnts();
                if (detectionPoints != null) {
                    for (int i = 0; i < detectionPoints.size(); i++) {
                        SteelEleDetectionPoint detectionPointEntity = detectionPoints.get(i);
                        Map<String, Object> data = new HashMap<>();
                        // Example: a third point with no position gets key "3", because i + 1 is
                        // added before the string is joined.
                        String pointNum = detectionPointEntity.getPosition() != null ? detectionPointEntity.getPosition().toString() : i + 1 + "";
                        Integer value = 0;
                        switch (rebarData) {
                            case THICKDATA:
                                // 检测点保护层厚度信息
                                if (detectionPoints.size() == 1) {
                                } else if (i == 0) {
                                    Integer positiont = detectionPoints.get(i + 1).getPosition();
                                    Integer position1 = detectionPoints.get(i).getPosition();
                                } else if (i == detectionPoints.size() - 1) {
                                    Integer position = detectionPoints.get(i).getPosition();
                                    Integer position1 = detectionPoints.get(i - 1).getPosition();
                                } else {
                                    Integer position2 = detectionPoints.get(i + 1).getPosition();
                                    Integer position = detectionPoints.get(i).getPosition();
                                    Integer position1 = detectionPoints.get(i).getPosition();
                                    Integer position3 = detectionPoints.get(i - 1).getPosition();
                                }
                                // Thickness is stored as is, with no null default, unlike the
                                // signal and diameter cases below.
                                value = detectionPointEntity.getThick();
                                break;
                            // A null signal or diameter is written as 0, so a missing reading
                            // looks like a zero reading.
                            case SINALADTA:
                                // 信号数据信息
                                value = detectionPointEntity.getSignalNum() != null ? detectionPointEntity.getSignalNum().intValue() : 0;
                                break;
                            case DIAMETERDATA:
                                // 钢筋直径数据
                                value = detectionPointEntity.getDiameter() != null ? detectionPointEntity.getDiameter().intValue() : 0;
                                break;
                        }
                        data.put(pointNum, value);
                        dataList.add(data);
                    }
                }
            }
        }
        return dataList;

    }


    /**
     * Lists the first detection line's thicknesses as strings in point order; other lines are
     * ignored, and a null point list gives an empty list.
     */
    private List<String> getDataList() {
        List<String> dataList = new ArrayList<>();
        List<SteelEleDetectionPoint> detectionPoints = mSteelEle.getComponents().get(0).getDetectionLines().get(0).getDetectionPnts();
        if (detectionPoints != null) {
            for (SteelEleDetectionPoint detectionPoint : detectionPoints) {
                dataList.add(detectionPoint.getThick().toString());
            }
        }
        return dataList;
    }
}
