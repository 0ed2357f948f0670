/*
 * Builds the low strain packets for one test file from a parsed ZitJson: an info packet with the
 * test header, one data packet per blow, and an end packet. Every packet is a ComponentData tagged
 * COMPONENT_LOWSTRAIN, and dataType tells them apart. A uuid generated once per parser is written
 * into the info packet and into every wave object, so they share one identifier. getLowStrain()
 * also embeds every blow's wave object in its testData array, built by the same private method
 * that getLowStrainData uses for a single blow.
 */
package com.fenvotia.parser.data;

import com.fenvotia.parser.ComponentData;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.protocol.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 低应变数据解析类
 */
public class ZitDataParser extends BaseDataParser {
    private ZitJson zitJson;
    private String fileName;
    private String inspectionFormId;

    public ZitDataParser(ZitJson zitJson, String fileName,String inspectionFormId) throws JSONException {
        this.inspectionFormId=inspectionFormId;
        this.zitJson = zitJson;
        this.fileName = fileName;
    }

    /**
     * The field initializer runs when the instance is created, so the id is fixed for the parser's
     * lifetime and repeated calls reuse it.
     */
    private String uuid = getUUID32();

    public ComponentData getLowStrain() throws JSONException {
        JSONObject jlowStrain = new JSONObject();
        ComponentData componentData = new ComponentData();
        componentData.dataType = ComponentData.DataType.LOWSTRAIN_INFO;
        componentData.componentType = ComponentData.ComponentType.COMPONENT_LOWSTRAIN;
        jlowStrain.put("uuid", uuid);
        jlowStrain.put("inspectionFormId", inspectionFormId);

        // vendorId, fileType and the fixed strings further down are constants and are not read
        // from the file.
        jlowStrain.put("vendorId", "ZBL");
        jlowStrain.put("pileNo", zitJson.PileNo);
        jlowStrain.put("totalCount", zitJson.BlowTimes);
        jlowStrain.put("fileName", fileName);
        jlowStrain.put("gpsValid", zitJson.ValidGpsFlag);
        // Coordinates are concatenated with an empty string so they go out as text, while most
        // other header values keep their field's type.
        jlowStrain.put("gpsLongitude", zitJson.Longitude + "");
        jlowStrain.put("gpsLatitude", zitJson.Latitude + "");
        jlowStrain.put("projectName", zitJson.ProjectName);
        jlowStrain.put("fileType", "1");
        // TestDate is converted by the inherited getStringToDateStr with the
        // DATA_FORMAT_YEAR_SECOND pattern, and each wave's SampleTime uses the same conversion.
        jlowStrain.put("startTime", getStringToDateStr(zitJson.TestDate, DATA_FORMAT_YEAR_SECOND));
        jlowStrain.put("pileDiameter", zitJson.PileDia);

        jlowStrain.put("pileLength", zitJson.EstimatedPileLength);
        jlowStrain.put("pileVelocity", zitJson.EstimatedWaveVelocity);
        jlowStrain.put("highFilter", zitJson.HighPassF);
        jlowStrain.put("lowFilter", zitJson.LowPassF);
        jlowStrain.put("integralFlag", zitJson.IntegralFlag);
        jlowStrain.put("sensorType", zitJson.SensorType);
        jlowStrain.put("eindex", zitJson.MagFactor);
        jlowStrain.put("eindexPosition", zitJson.MagStart);
        jlowStrain.put("pileHead", zitJson.PileTop);
        jlowStrain.put("pileEnd", zitJson.PileBottom);


        jlowStrain.put("defectPosition", zitJson.FlawNum);
        jlowStrain.put("sampleAutoCal", "1");
        jlowStrain.put("sampleInterval", zitJson.SamplingInterval);
        jlowStrain.put("sensorSensitive", zitJson.Sensitivity);
        // SamplingLength is written twice, under simpleCount and samplePoints.
        jlowStrain.put("simpleCount", zitJson.SamplingLength);
        jlowStrain.put("samplePoints", zitJson.SamplingLength);
        jlowStrain.put("remarks", "");
        jlowStrain.put("pointDistance","0");
        jlowStrain.put("workNo", "00001");
        jlowStrain.put("stacking", "0");
        jlowStrain.put("stakeStyle", zitJson.PileType);
        // PileDia also fills sideLength, so sideLength and pileDiameter always hold the same
        // value.
        jlowStrain.put("sideLength", zitJson.PileDia);
        jlowStrain.put("concreteStrength", zitJson.ConGrad);
        jlowStrain.put("saveType", "0");

        // 上推波形
        JSONArray jwaves = new JSONArray();
        // Adds one wave object per BlowData entry, with CurNumber set to the zero-based index;
        // this loop reads BlowData without the null check that getData makes.
        for (int i = 0; i < zitJson.BlowData.size(); i++) {
            jwaves.put(getLowStrain(i));

        }
        jlowStrain.put("testData", jwaves);

        componentData.compoentJson = jlowStrain.toString();
        return componentData;
    }

    /**
     * Wraps a single blow as a LOWSTRAIN_DATA packet. An index past BlowData still yields a
     * packet, but its WaveData is an empty string.
     */
    public ComponentData getLowStrainData(int i) throws JSONException {
        ComponentData componentData = new ComponentData();
        componentData.componentType = ComponentData.ComponentType.COMPONENT_LOWSTRAIN;
        componentData.dataType = ComponentData.DataType.LOWSTRAIN_DATA;
        componentData.compoentJson = getLowStrain(i).toString();
        return componentData;
    }

    private JSONObject getLowStrain(int i) throws JSONException {
        JSONObject jLowStrain = new JSONObject();
        jLowStrain.put("uuid", uuid);

        jLowStrain.put("inspectionFormId", inspectionFormId);

        jLowStrain.put("CurNumber", i);
        jLowStrain.put("SampleTime", getStringToDateStr(zitJson.TestDate, DATA_FORMAT_YEAR_SECOND));
        jLowStrain.put("nChnGain", zitJson.Gain);
        // Low Pass zeroes HighPass, High Pass zeroes LowPass, and Band Pass sends both cutoffs. An
        // unrecognised non-null type writes neither key, while a null type writes both as 0.
        if (zitJson.FilterType != null) {
            switch (zitJson.FilterType) {
                case "Low Pass":
                    jLowStrain.put("HighPass", 0);
                    jLowStrain.put("LowPass", zitJson.LowPassF);
                    break;
                case "High Pass":
                    jLowStrain.put("HighPass", zitJson.HighPassF);
                    jLowStrain.put("LowPass", 0);
                    break;
                case "Band Pass":
                    jLowStrain.put("HighPass", zitJson.HighPassF);
                    jLowStrain.put("LowPass", zitJson.LowPassF);
                    break;

                default:
                    break;
            }
        }else{
            jLowStrain.put("HighPass", 0);
            jLowStrain.put("LowPass", 0);
        }

        if (zitJson.IntegralFlag != null) {
            // The text "是" maps to 0, any other text maps to 1, and a missing flag maps to 0.
            if (zitJson.IntegralFlag.equalsIgnoreCase("是")) {
                jLowStrain.put("IntegralFlag", 0);
            } else {
                jLowStrain.put("IntegralFlag", 1);
            }
        }else{
            jLowStrain.put("IntegralFlag",0);
        }


        // ICP and Acceleration both map to 0 and Speed maps to 1; any other string writes no
        // SensorType key.
        if (zitJson.SensorType.equals("ICP")) {
            jLowStrain.put("SensorType", 0);
        } else if (zitJson.SensorType.equals("Speed")) {
            jLowStrain.put("SensorType", 1);
        } else if (zitJson.SensorType.equals("Acceleration")) {
            jLowStrain.put("SensorType", 0);
        }
        jLowStrain.put("SamplingInterval", zitJson.SamplingInterval);
        // Sensitivity here comes from AccCal1, not from the Sensitivity field that the info packet
        // sends as sensorSensitive.
        jLowStrain.put("Sensitivity", zitJson.AccCal1);

        jLowStrain.put("PileTop", zitJson.PileTop);
        jLowStrain.put("PileBot", zitJson.BottomType);
        jLowStrain.put("DelayPoints", zitJson.DelayPoints);
        jLowStrain.put("SamplePoints", zitJson.SamplingLength);
        // Type 0 selects the processed BlowData list rather than srcBlowData.
        jLowStrain.put("WaveData", getData(0, i));

        return jLowStrain;
    }

    /**
     * 低应变结束包
     */
    public ComponentData getLowEnd() throws JSONException {
        // Carries only the pile number, under key pileNO, and the form id, and logs the resulting
        // JSON before returning.
        JSONObject jlowStrain = new JSONObject();
        ComponentData componentData = new ComponentData();
        componentData.componentType = ComponentData.ComponentType.COMPONENT_LOWSTRAIN;
        componentData.dataType = ComponentData.DataType.LOWSTRAIN_END;

        jlowStrain.put("pileNO", zitJson.PileNo);
        jlowStrain.put("inspectionFormId", inspectionFormId);
        componentData.compoentJson = jlowStrain.toString();
        LogUtil.e("ZBL", "ZPW-END-JSON" + componentData.compoentJson);
        return componentData;
    }


    /**
     * Type 0 reads BlowData and any other type reads srcBlowData. A null list or an index outside
     * the chosen list returns an empty string instead of throwing.
     */
    private String getData(int type, int jFlag) {
        if (type == 0) {
            if (zitJson.BlowData != null && zitJson.BlowData.size() > jFlag) {
                return zitJson.BlowData.get(jFlag).postdata.data2Str();
            }
        } else {
            if (zitJson.srcBlowData != null && zitJson.srcBlowData.size() > jFlag) {
                return zitJson.srcBlowData.get(jFlag).postdata.data2Str();
            }
        }
        return "";
    }
}
