/*
 * Converts a parsed ZpwJson sonic-wave test into COMPONENT_SONICWAVE payloads: SONICWAVE_INFO from
 * getSonicWave, SONICWAVE_DATA from getSonicWaveFace and SONICWAVE_END from getgetSonicWaveEnd.
 * The first two both embed getSectionInfo, which walks the result sections by index. For each
 * index it nests the per-sample curve from getSonicWaveFaceData. Result_Sections_Data and
 * Test_Sections_Data are read as parallel lists, and each section's data list as parallel to its
 * test section's UltraData.
 */
package com.fenvotia.parser.data;

import com.fenvotia.parser.ComponentData;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.bean.zpw.ZpwSectionJson;
import com.fenvotia.parser.bean.zpw.ZpwTestDataSectionDataJson;
import com.fenvotia.parser.utils.ZPWPubUtil;
import com.fenvotia.protocol.util.LogUtil;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 声波检测的数据转换
 */
public class ZPWDataParser extends BaseDataParser {

  private ZpwJson zpwJson;
  private String inspectionFormId;
  private String fileName;

  /**
   * Nothing is converted here; JSON is built only when a payload method runs.
   */
  public ZPWDataParser(ZpwJson zpwJson, String inspectionFormId, String fileName) throws JSONException {
    this.zpwJson = zpwJson;
    this.inspectionFormId = inspectionFormId;
    this.fileName = fileName;
  }

  // 头部信息
  public ComponentData getSonicWave() throws JSONException {
    JSONObject jsonObject = new JSONObject();
    ComponentData param = new ComponentData();
    // 设置数据类型
    param.componentType = ComponentData.ComponentType.COMPONENT_SONICWAVE;
    // 声波检测信息
    param.dataType = ComponentData.DataType.SONICWAVE_INFO;
    jsonObject.put("inspectionFormId", inspectionFormId);
    jsonObject.put("vendorId", "ZBL");
    jsonObject.put("serialNo", zpwJson.SerialNo);
    jsonObject.put("testNorm", zpwJson.TechnicalCode);
    // Casting and detection dates are reformatted with the base helper getStringToDateStr.
    jsonObject.put("pourTime", getStringToDateStr(zpwJson.CastingDate, DATA_FORMAT_YEAR_SECOND));
    jsonObject.put("startTime", getStringToDateStr(zpwJson.DetectingDate, DATA_FORMAT_YEAR_SECOND));
    jsonObject.put("fileName", fileName);
    jsonObject.put("pileDiameter", zpwJson.Diameter);
    jsonObject.put("pileLength", zpwJson.PileLength);
    // step comes from the first result section, so Result_Sections_Data must not be empty, while
    // the sampling fields below are just omitted when there are no test sections.
    jsonObject.put("step", zpwJson.Result_Sections_Data.get(0).Interval);
    jsonObject.put("totalPipe", zpwJson.TotalPipe);
    jsonObject.put("sectionCount", zpwJson.Sections);
    if (zpwJson.Test_Sections_Data.size() > 0) {
      jsonObject.put("sampleInterval", zpwJson.Test_Sections_Data.get(0).SamplingInterval);
      jsonObject.put("samplePoints", zpwJson.Test_Sections_Data.get(0).SamplingLength);
      jsonObject.put("savedLength", zpwJson.Test_Sections_Data.get(0).SavedLength);
    }
    jsonObject.put("pileSpeed", zpwJson.VelCritic);
    jsonObject.put("workNo", zpwJson.QualificationNo);
    // The header already carries every section with its full curve, the same array
    // getSonicWaveFace sends.
    jsonObject.put("sonicwaveData", getSectionInfo());
    param.compoentJson = jsonObject.toString();
    return param;
  }

  // 波形数据信息
  public JSONObject getSonicWaveFaceData(int i) throws JSONException {
    // Builds the curve for section i with one object per UltraData sample j. Each object combines
    // that sample's readings with entry j of the result section's data and the section's
    // TestedLength, so i must be valid in both section lists.
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("inspectionFormId", inspectionFormId);
    jsonObject.put("serialNo", zpwJson.SerialNo);
    // The top-level depth is an empty string; real depths are written per sample.
    jsonObject.put("depth", "");
    JSONArray jsonArray = new JSONArray();
    ZpwTestDataSectionDataJson zpwTestDataSectionDataJson = zpwJson.Test_Sections_Data.get(i);
    ZpwSectionJson zpwSectionJson = zpwJson.Result_Sections_Data.get(i);
    for (int j = 0; j < zpwTestDataSectionDataJson.UltraData.size(); j++) {
      JSONObject jsonObject1 = new JSONObject();
      float distance = ZPWPubUtil.GetDist(zpwJson, j, zpwJson.Test_Sections_Data);
      // Truncates to three decimals instead of rounding: 1.2378 becomes 1.237. BigDecimal takes
      // the float's exact binary value, so a float 0.7, stored just below 0.7, comes out as 0.699.
      jsonObject1.put("depth", new BigDecimal(distance).setScale(3, BigDecimal.ROUND_DOWN).floatValue());
      jsonObject1.put("acceptHeight", zpwSectionJson.TestedLength);
      jsonObject1.put("gain", zpwTestDataSectionDataJson.UltraData.get(j).Amplification);
      jsonObject1.put("delayTime", zpwTestDataSectionDataJson.UltraData.get(j).Delay);
      jsonObject1.put("dbIndex", zpwTestDataSectionDataJson.UltraData.get(j).FirstPeak);
      jsonObject1.put("t", zpwTestDataSectionDataJson.UltraData.get(j).T);
      jsonObject1.put("a", zpwTestDataSectionDataJson.UltraData.get(j).A);
      jsonObject1.put("p", zpwTestDataSectionDataJson.UltraData.get(j).F);
      // psd and v read the result section's data at the same j, so that list must be at least as
      // long as UltraData.
      jsonObject1.put("psd", zpwSectionJson.data.get(j).P);
      jsonObject1.put("v", zpwSectionJson.data.get(j).V);
      jsonObject1.put("waveData", zpwTestDataSectionDataJson.UltraData.get(j).WaveData);
      jsonArray.put(jsonObject1);
    }
    jsonObject.put("sectionInfo", jsonArray);
    return jsonObject;

  }

  // 上传波形数据
  public ComponentData getSonicWaveFace() throws JSONException {
    // Builds the SONICWAVE_DATA payload holding only the serial number and section array, without
    // the form id the other payloads carry.
    ComponentData param = new ComponentData();
    param.componentType = ComponentData.ComponentType.COMPONENT_SONICWAVE;
    // 声波检测上传数据
    param.dataType = ComponentData.DataType.SONICWAVE_DATA;
    // 构造Json对象
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("serialNo", zpwJson.SerialNo);
    jsonObject.put("sectionInfo", getSectionInfo());
    param.compoentJson = jsonObject.toString();
    return param;
  }

  // 检测曲线和检测数据信息
  private JSONArray getSectionInfo() throws JSONException {
    // Produces one object per result section in list order; zeroTime reads Test_Sections_Data at
    // the same index i.
    JSONArray jsonArray1 = new JSONArray();
    // 剖面信息
    for (int i = 0; i < zpwJson.Result_Sections_Data.size(); i++) {
      ZpwSectionJson zpwSectionJson = zpwJson.Result_Sections_Data.get(i);
      JSONObject jsonObject1 = new JSONObject();
      // 测试剖面
      jsonObject1.put("testType", zpwSectionJson.TestMethod);
      // 剖面名称
      jsonObject1.put("sectionNo", zpwSectionJson.SectionName);
      // 测管距离
      jsonObject1.put("tubeDistance", zpwSectionJson.PipeDist);
      // 传感器高差
      jsonObject1.put("sensorDe", zpwSectionJson.DeltaH);
      // 零时差修正
      jsonObject1.put("zeroTime", zpwJson.Test_Sections_Data.get(i).InitialTime);
      // 测试深度
      jsonObject1.put("testDepth", zpwSectionJson.InitialDepth);
      // 测试点数
      jsonObject1.put("nodesCount", zpwSectionJson.TotalPoints);
      // 平均平整波速
      jsonObject1.put("avgVel", zpwSectionJson.Vm);
      // 平均波平整幅值
      jsonObject1.put("avgAmp", zpwSectionJson.Am);
      // 平均主频
      jsonObject1.put("avgFre", zpwSectionJson.Fm);
      // 最小波速
      jsonObject1.put("minVel", ZPWPubUtil.GetMinData(zpwJson, i, 3));
      // 最小幅值
      jsonObject1.put("minAmp", ZPWPubUtil.GetMinData(zpwJson, i, 1));
      // 判定波速角限
      jsonObject1.put("vc", zpwSectionJson.Vc1);
      // 判定幅值角限
      jsonObject1.put("ac", zpwSectionJson.Ac1);
      // 判定主频角限
      jsonObject1.put("fc", zpwSectionJson.Fc1);
      // KS波速
      jsonObject1.put("sv", zpwSectionJson.Sv);
      // KS幅值
      jsonObject1.put("sa", zpwSectionJson.Sa);
      // KS频率
      jsonObject1.put("af", zpwSectionJson.Sf);
      // 波速曲线名称
      jsonObject1.put("cveVel", zpwSectionJson.CveSpeed);
      // 幅值曲线名称
      jsonObject1.put("cveAmp", zpwSectionJson.CveAmp);
      // 主频曲线名称
      jsonObject1.put("cveFre", zpwSectionJson.CveFreq);
      // 均质性（1,Ⅰ；2,Ⅱ；3,Ⅲ；4,Ⅳa；5,Ⅳb,6,N；）
      jsonObject1.put("homogeneity", 1);
      // 缺陷顶部深度
      jsonObject1.put("depth", ZPWPubUtil.GetMaxData(zpwJson, i, 5));
      // 曲线数据
      jsonObject1.put("curve", getSonicWaveFaceData(i));
      // homogeneity is always 1, and curve nests the whole getSonicWaveFaceData result for this
      // section.
      jsonArray1.put(jsonObject1);
    }
    return jsonArray1;
  }


  /**
   * Builds the SONICWAVE_END payload from the form id and serial number and logs its JSON through
   * LogUtil.e before returning it.
   */
  public ComponentData getgetSonicWaveEnd() throws JSONException {
    ComponentData param = new ComponentData();
    param.componentType = ComponentData.ComponentType.COMPONENT_SONICWAVE;
    // 声波检测结束
    param.dataType = ComponentData.DataType.SONICWAVE_END;
    // 构造Json对象
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("inspectionFormId", inspectionFormId);
    jsonObject.put("serialNo", zpwJson.SerialNo);
    param.compoentJson = jsonObject.toString();
    LogUtil.e("ZBL", "ZPW-END-JSON" + param.compoentJson);
    return param;
  }

}
