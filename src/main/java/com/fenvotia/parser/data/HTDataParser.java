/*
 * Turns one HtComponent into ComponentData messages of type COMPONENT_HT, each carrying a JSON
 * string. getParam gives an HT_INFO message that embeds the summary from data() and the per-area
 * arrays from getAreaDataJson. getData, getAreaData and getAreaEnd give the HT_DATA, HT_AREA_DATA
 * and HT_END messages on their own. Each reads the component and form id from the constructor at
 * call time. Missing or NaN numbers are written as zero rather than left out.
 */
package com.fenvotia.parser.data;

import com.fenvotia.parser.ComponentData;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.ht.HtDetectionArea;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTDataParser extends BaseDataParser {
	private HtComponent htComponent;
	private String inspectionFormId;
	
	public HTDataParser(HtComponent htComponent,String inspectionFormId) {
	    this.htComponent=htComponent;
	    this.inspectionFormId=inspectionFormId;
    }
	
	//此处要传实例化的HtComponent实体属性
	public ComponentData getParam() throws JSONException {
		JSONObject mobj = new JSONObject();
		ComponentData componentData = new ComponentData();
		componentData.componentType = ComponentData.ComponentType.COMPONENT_HT;
		componentData.dataType = ComponentData.DataType.HT_INFO;
		mobj.put("inspectionFormId", inspectionFormId);
		mobj.put("vendorId", "ZBL|智博联");
		mobj.put("componentId", htComponent.getId());
		mobj.put("componentCode",htComponent.getNo());
		// totalArea here and areaNum inside data() are both the count of detection areas.
		mobj.put("totalArea", htComponent.getDetail().getDetectionAreas().size());
		mobj.put("curRealName", htComponent.getRuleCurve());
		// data() draws a new UUID on each call, so this embedded summary and one from a separate
		// getData call carry different uuid values.
		mobj.put("data", data());
		mobj.put("areaData", getAreaDataJson());
		
		componentData.compoentJson = mobj.toString();
		return componentData;
	}

	public ComponentData getData() throws JSONException {
		ComponentData componentData = new ComponentData();
		componentData.componentType = ComponentData.ComponentType.COMPONENT_HT;
		componentData.dataType = ComponentData.DataType.HT_DATA;
		componentData.compoentJson = data().toString();
		return componentData;
	}
	/**
	 * Builds the component summary; boxed readings that are null or NaN become 0.0, and the rest
	 * are narrowed to float.
	 */
	private JSONObject data() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("uuid", getUUID32());
		obj.put("inspectionFormId", inspectionFormId);
		// seq is always 0 here.
		obj.put("seq", 0);
		obj.put("detectingTime",  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(htComponent.getDetectionDate()));
		obj.put("areaNum", htComponent.getDetail().getDetectionAreas().size());
		obj.put("testAngle", htComponent.getDetectionAngle());
		obj.put("strengthGrade", htComponent.getStrengthGrade());
		
		// Uses the enum constant's name: TOP maps to 1, BOTTOM to 2, and any other side to 0.
		String surfaceName = htComponent.getPouringSide().name();
		if("TOP".equals(surfaceName)) {
			// 上表面
			obj.put("testSurfaceType", 1);
		} else if ("BOTTOM".equals(surfaceName)) {
			// 下表面
			obj.put("testSurfaceType", 2);
		} else {
			// 未知表面
			obj.put("testSurfaceType", 0);
		}
		
		// Pumped concrete is 1, otherwise 0.
		obj.put("concreteType", htComponent.getIsPump() ? 1 : 0);
		obj.put("aveCarbon", htComponent.getAvgCarbonizeLen()==null?0.0:(htComponent.getAvgCarbonizeLen().isNaN() ? 0.0 :htComponent.getAvgCarbonizeLen().floatValue()));
		obj.put("aveStrength",  htComponent.getAvgStrength()==null?0.0:(htComponent.getAvgStrength().isNaN() ? 0.0 : htComponent.getAvgStrength().floatValue()));
		obj.put("stdStrength", htComponent.getStandardDeviation()==null?0.0:(htComponent.getStandardDeviation().isNaN() ? 0.0 : htComponent.getStandardDeviation().floatValue()));
		obj.put("minStrengt",htComponent.getMinStrength()==null?0.0:(htComponent.getMinStrength().isNaN() ? 0.0 : htComponent.getMinStrength().floatValue()));
		obj.put("strength", htComponent.getCalcStrength()==null?0.0:(htComponent.getCalcStrength().isNaN() ? 0.0 : htComponent.getCalcStrength().floatValue()));
		return obj;
	}

	/**
	 * Sends only the area arrays, without the inspection form id that getParam puts around them.
	 */
	public ComponentData getAreaData() throws JSONException {
		ComponentData componentData = new ComponentData();
		componentData.componentType = ComponentData.ComponentType.COMPONENT_HT;
		componentData.dataType = ComponentData.DataType.HT_AREA_DATA;
		componentData.compoentJson = getAreaDataJson().toString();
		return componentData;
	}
	/**
	 * Builds parallel arrays with one entry per detection area, in list order. Each array is
	 * stored under its key as JSON text via toString, so the values are strings, not nested
	 * arrays.
	 */
	private JSONObject getAreaDataJson() throws JSONException {
		JSONObject myObj= new JSONObject();
        JSONArray areaIDArr = new JSONArray();   //1-代表区域1以此类推
        JSONArray reboundDataArr = new JSONArray();
        JSONArray carbonDataArr = new JSONArray();
        JSONArray aveRebArr = new JSONArray();
        JSONArray angleModRebArr = new JSONArray();
        JSONArray faceModRebArr = new JSONArray();
        JSONArray strengthArr = new JSONArray();
        JSONArray modStrengthArr = new JSONArray();
        JSONArray pumpArr = new JSONArray();
        JSONArray pumpStrengthArr = new JSONArray();
        JSONArray carbonArr = new JSONArray();
        
		int areaSize = htComponent.getDetail().getDetectionAreas().size();
        for (int i = 0; i < areaSize; i++) {
        	
            HtDetectionArea area =  htComponent.getDetail().getDetectionAreas().get(i);
            // Area IDs are 1-based: the first area gets 1.
            areaIDArr.put(i+1);
            try {
        		// Null or NaN readings become 0, so each array keeps one entry per area.
        		aveRebArr.put(area.getAvgReboundVal()==null ? 0 : (area.getAvgReboundVal().isNaN()? 0 : area.getAvgReboundVal().floatValue()));
        		carbonArr.put(area.getCarbonizeLen()==null ? 0 : (area.getCarbonizeLen().isNaN()? 0 : area.getCarbonizeLen().floatValue()));
        		angleModRebArr.put(area.getAngleCorrectVal()==null ? 0 : (area.getAngleCorrectVal().isNaN()? 0 : area.getAngleCorrectVal().floatValue()));
        		faceModRebArr.put(area.getPouringSideCorrectVal()==null ? 0 : (area.getPouringSideCorrectVal().isNaN()? 0 : area.getPouringSideCorrectVal().floatValue()));
        		strengthArr.put(area.getStrength()==null?0:(area.getStrength().isNaN()? 0 : area.getStrength().floatValue()));
        		modStrengthArr.put(area.getCoreStrength()==null?0:(area.getCoreStrength().isNaN()? 0 : area.getCoreStrength().floatValue()));
        		pumpArr.put(area.getPump()!=0?area.getPump():0);
        		pumpStrengthArr.put(area.getPumpCorrectVal()!=0?area.getPumpCorrectVal():0);
        		List<String> strList = new ArrayList<String>();
        		for (int j = 0; j < area.getSrcCarbonizeLens().size(); j++) {
        			 // A raw carbonation length that is null or equal to 654.36f is written as
        			 // "0"; 1.5, null, 2.0 therefore joins to "1.5,0,2.0".
        			 if(area.getSrcCarbonizeLens().get(j)==null||((area.getSrcCarbonizeLens().get(j)).equals(654.36f))){
            	  		strList.add("0");
        			 }else{
        				strList.add(area.getSrcCarbonizeLens().get(j).toString());
        			 }
                } 
        		carbonDataArr.put(listToString(strList));
        		
        		// 每个区域的多个回弹值
        		List<String> reboundValsList = new ArrayList<String>();
        		// Raw rebound values are joined the same way, with null as "0", so data holds one
        		// comma string per area, such as ["33,35,0"].
        		for (int k = 0; k < area.getReboundVals().size(); k++) {
            	  reboundValsList.add(area.getReboundVals().get(k)==null?"0":""+area.getReboundVals().get(k));
            	  
                }                	                	
        		reboundDataArr.put(listToString(reboundValsList));
            } catch (JSONException e) {
                // A JSONException in one area is printed and the loop goes on with the next area.
                e.printStackTrace();
            }
        }
        myObj.put("areaID", areaIDArr.toString());
        myObj.put("data", reboundDataArr.toString());  //二维数组

        myObj.put("carbon", carbonDataArr.toString()); // 二维数组
        myObj.put("aveReb", aveRebArr.toString());// 一维数组只存储一次结果
        myObj.put("angleModReb", angleModRebArr.toString());// 一维数组只存储一次结果
        myObj.put("faceModReb", faceModRebArr.toString());// 一维数组只存储一次结果
        
        myObj.put("strength", strengthArr.toString());
        myObj.put("modStrength", modStrengthArr.toString());
        myObj.put("pump", pumpArr.toString());
        myObj.put("pumpStrength", pumpStrengthArr.toString());
        
        myObj.put("avgCarbon", carbonArr.toString());
        return myObj;
	}
	
	//结束区域
	public ComponentData getAreaEnd() throws JSONException {
		// The end message carries only the ids of the component, with no readings.
		JSONObject myObj= new JSONObject();
		
		myObj.put("inspectionFormId", inspectionFormId);
		myObj.put("componentCode", htComponent.getNo());
		myObj.put("componentId", htComponent.getId());
		ComponentData componentData = new ComponentData();
		componentData.componentType = ComponentData.ComponentType.COMPONENT_HT;
		componentData.dataType = ComponentData.DataType.HT_END;
		componentData.compoentJson = myObj.toString();
		return componentData;
	}
}
