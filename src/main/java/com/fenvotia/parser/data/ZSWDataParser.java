/*
 * Turns one combined rebound-and-ultrasonic component record, given at construction, into a
 * ComponentData tagged COMPONENT_ZSW whose compoentJson is serialized JSON. getComponentData
 * copies the record's scalar results and calls getPionts for the per-point curve. Only when a
 * rebound component is attached does it also call getHtComponent, which calls getHtAreaData for
 * the per-area arrays. The record and the inspection form id are kept in fields and read on every
 * call, so calling getComponentData again rebuilds the JSON from the record's current state.
 */
package com.fenvotia.parser.data;

import com.fenvotia.parser.ComponentData;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.ht.HtDetectionArea;
import com.fenvotia.parser.zsw.CompHtCompnent;
import com.fenvotia.parser.zsw.CompHtComponentPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZSWDataParser extends BaseDataParser {
    private CompHtCompnent compHtCompnent;
    private String inspctionFormId;
    public ZSWDataParser(CompHtCompnent compHtCompnent,String inspectionFormId){
        this.compHtCompnent = compHtCompnent;
        this.inspctionFormId = inspectionFormId;
    }

    /**
     * compoentJson= {
     *     inspectionFormId:"",//检测表id
     *     aveVel: ,//平均波速
     *     points:[],//声速曲线数据
     *     htComponent:{},//回弹数据
     *     speedCor:,//回弹超声综合法计算方式
     *     methodFlag: ,//回弹超声综合法计算方式
     *     ruleCurve: ,//回弹超声综合法计算方式
     *     dataFlag: ,//回弹超声综合法计算方式
     *     avgStrength: ,//回弹超声综合法强度值
     *     minStrength: ,//回弹超声综合法强度值
     *     standardDeviation: ,//回弹超声综合法强度值
     *     calcStrength: ,//回弹超声综合法强度值
     *     detectionDate:
     * }
     */
    public ComponentData getComponentData()throws JSONException {
        // Only componentType is set on the result here; dataType is not assigned by this parser.
        ComponentData componentData = new ComponentData();
        componentData.componentType = ComponentData.ComponentType.COMPONENT_ZSW;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("inspectionFormId",inspctionFormId);
        jsonObject.put("aveVel",compHtCompnent.getAveVel());
        jsonObject.put("points",getPionts());
        // getHtComponent reads the rebound component without a null check of its own, so this
        // guard is what lets records with no rebound data serialize without that key.
        if(compHtCompnent.getHtComponent()!=null){
            jsonObject.put("htComponent",getHtComponent());
        }
        jsonObject.put("speedCor",compHtCompnent.getSpeedCor());
        jsonObject.put("methodFlag",compHtCompnent.getMethodFlag());
        jsonObject.put("ruleCurve",compHtCompnent.getRuleCurve());
        jsonObject.put("dataFlag",compHtCompnent.getDataFlag());
        jsonObject.put("avgStrength",compHtCompnent.getAvgStrength());
        jsonObject.put("minStrength",compHtCompnent.getMinStrength());
        jsonObject.put("standardDeviation",compHtCompnent.getStandardDeviation());
        jsonObject.put("calcStrength",compHtCompnent.getCalcStrength());
        // The top-level date goes through the inherited dateToString helper, while the nested
        // rebound time in getHtComponent uses its own fixed pattern, so the two are formatted
        // independently.
        jsonObject.put("detectionDate",dateToString(compHtCompnent.getDetectionDate()));

        // The object is stored as text, so the payload carries serialized JSON rather than a
        // JSONObject.
        componentData.compoentJson = jsonObject.toString();
        return componentData;
    }

    /**
     * Builds one object per point in list order, copying each measurement under its own key; an
     * empty point list gives an empty array.
     */
    private JSONArray getPionts()throws JSONException{
        JSONArray jsonArray = new JSONArray();
        List<CompHtComponentPoint> points = compHtCompnent.getPoints();
        for(int i=0;i<points.size();i++){
            JSONObject jsonObject = new JSONObject();
            CompHtComponentPoint point = points.get(i);
            jsonObject.put("areaIndex",point.getAreaIndex());//测区号
            jsonObject.put("pntNo",point.getPntNo());//测点号
            jsonObject.put("depath",point.getDepath());
            jsonObject.put("aveVel",point.getAveVel());
            jsonObject.put("mdyVel",point.getMdyVel());
            jsonObject.put("amplitude",point.getAmplitude());
            jsonObject.put("sonicTime",point.getSonicTime());
            jsonObject.put("avgReboundVal",point.getAvgReboundVal());
            jsonObject.put("angleCorrectVal",point.getAngleCorrectVal());
            jsonObject.put("carbonizeLen",point.getCarbonizeLen());
            jsonObject.put("strength",point.getStrength());
            jsonObject.put("coreStrength",point.getCoreStrength());
            jsonObject.put("newDate",point.getNewDate());
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    private JSONObject getHtComponent ()throws JSONException{
        JSONObject jsonObject = new JSONObject();
        HtComponent htComponent = compHtCompnent.getHtComponent();
        jsonObject.put("componentCode",htComponent.getNo());
        // A new formatter is built on each call, with a 24-hour year-month-day hour:minute:second
        // pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        jsonObject.put("detectingTime",format.format(htComponent.getDetectionDate()));//检测时间
        // The area count is the size of the detection area list, the same list getHtAreaData
        // walks, so areaNum matches the length of each areaData array when no area fails.
        jsonObject.put("areaNum",htComponent.getDetail().getDetectionAreas().size());//测区数
        jsonObject.put("testAngle",htComponent.getDetectionAngle());//检测角度
        // The pouring side is mapped by its enum name: TOP gives 1, BOTTOM gives 2, and any other
        // side gives 0.
        String pouringSide = htComponent.getPouringSide().name();
        if("TOP".equals(pouringSide)){//测试面类型
            jsonObject.put("testSurfaceType",1);
        }else if("BOTTOM".equals(pouringSide)){//测试面类型
            jsonObject.put("testSurfaceType",2);
        }else{
            jsonObject.put("testSurfaceType",0);
        }
        jsonObject.put("concreteType",htComponent.getIsPump()?1:0);//混凝土类型（1 泵送,0 非泵送）
        // Each nullable aggregate falls back to 0.0 when absent, so a component whose strengths
        // were never calculated still gets numeric fields; present values are narrowed to float.
        jsonObject.put("aveCarbon",htComponent.getAvgCarbonizeLen()!=null?htComponent.getAvgCarbonizeLen().floatValue():0.0);//平均碳化深度
        jsonObject.put("aveStrength",htComponent.getAvgStrength()!=null?htComponent.getAvgStrength().floatValue():0.0);//平均强度
        jsonObject.put("stdStrength",htComponent.getStandardDeviation()!=null?htComponent.getStandardDeviation().floatValue():0.0);//标准差
        jsonObject.put("minStrengt",htComponent.getMinStrength()!=null?htComponent.getMinStrength().floatValue():0.0);//最小强度
        jsonObject.put("strength",htComponent.getCalcStrength()!=null?htComponent.getCalcStrength().floatValue():0.0);//强度
        jsonObject.put("areaData",getHtAreaData(htComponent));
        return jsonObject;
    }

    /**
     * Flattens the detection areas into parallel arrays where entry k of each array describes the
     * area at position k. Each array is then stored as its JSON text rather than as a nested
     * array, so three areas give areaID the string "[1,2,3]".
     */
    private JSONObject getHtAreaData(HtComponent htComponent)throws JSONException{

        JSONObject areaData = new JSONObject();

        JSONArray areaID = new JSONArray();//测区ID
        JSONArray datas = new JSONArray();//数据
        JSONArray aveReb = new JSONArray();//平均反弹值
        JSONArray angleModReb = new JSONArray();//角度修正值
        JSONArray faceModReb = new JSONArray();//测试面修正值
        JSONArray strength = new JSONArray();//强度
        JSONArray modStrength = new JSONArray();//修正强度
        JSONArray pump = new JSONArray();//泵送
        JSONArray pumpStrength = new JSONArray();//泵送修正

        // The size is read once, while the area list is fetched again on every pass.
        int size = htComponent.getDetail().getDetectionAreas().size();
        for(int i=0;i<size;i++){
            HtDetectionArea htDetectionArea = htComponent.getDetail().getDetectionAreas().get(i);
            // Area numbers are one-based positions in the list, not ids read from the area.
            areaID.put(i+1);//测区号
            // A JSONException from any put is printed and the loop moves on to the next area.
            // Arrays already appended for that area keep their entry, while the later ones skip
            // it.
            try {
                // A null or NaN reading is written as 0.0, because JSONArray rejects NaN and the
                // put would otherwise throw.
                aveReb.put(htDetectionArea.getAvgReboundVal()!=null&&!htDetectionArea.getAvgReboundVal().isNaN()?htDetectionArea.getAvgReboundVal().floatValue():0.0);//回弹值
                angleModReb.put(htDetectionArea.getAngleCorrectVal()!=null&&!htDetectionArea.getAngleCorrectVal().isNaN()?htDetectionArea.getAngleCorrectVal().floatValue():0.0);//角度
                faceModReb.put(htDetectionArea.getPouringSideCorrectVal()!=null&&!htDetectionArea.getPouringSideCorrectVal().isNaN()?htDetectionArea.getPouringSideCorrectVal().floatValue():0.0);//测试面
                strength.put(htDetectionArea.getStrength()!=null&&!htDetectionArea.getStrength().isNaN()?htDetectionArea.getStrength().floatValue():0.0);
                modStrength.put(htDetectionArea.getCoreStrength()!=null&&!htDetectionArea.getCoreStrength().isNaN()?htDetectionArea.getCoreStrength().floatValue():0.0);
                pump.put(htDetectionArea.getPump()!=0?htDetectionArea.getPump():0);//泵送
                // A NaN pump correction is written as 0, for the same reason as the readings
                // above.
                pumpStrength.put(htDetectionArea.getPumpCorrectVal()!=0&&!Double.isNaN(htDetectionArea.getPumpCorrectVal())?htDetectionArea.getPumpCorrectVal():0);

                // Each rebound reading becomes a string, with null readings replaced by "0". The
                // inherited listToString helper then joins them into one element of datas per
                // area.
                List<String> strings = new ArrayList<>();
                for (int j=0;j<htDetectionArea.getReboundVals().size();j++){
                    strings.add(htDetectionArea.getReboundVals().get(j)!=null?String.valueOf(htDetectionArea.getReboundVals().get(j)):"0");
                }
                datas.put(listToString(strings));//回弹数组
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

        areaData.put("areaID",areaID.toString());
        areaData.put("data",datas.toString());
        areaData.put("aveReb",aveReb.toString());
        areaData.put("angleModReb",angleModReb.toString());
        areaData.put("faceModReb",faceModReb.toString());
        areaData.put("strength",strength.toString());
        areaData.put("modStrength",modStrength.toString());
        areaData.put("pump",pump.toString());
        areaData.put("pumpStrength",pumpStrength.toString());
        return areaData;
    }
}
