/*
 * Copies one crack-depth component into a COMPONENT_ZCW payload. The payload holds top-level count
 * and dates plus a cracks array from getCracks and a points array from getPoints. Each getter maps
 * one to one to a key, and no dataType is set on the ComponentData.
 */
package com.fenvotia.parser.data;

import com.fenvotia.parser.ComponentData;
import com.fenvotia.parser.zcw.CrackDepthArea;
import com.fenvotia.parser.zcw.CrackDepthComponet;
import com.fenvotia.parser.zcw.CrackDepthComponetPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZCWDataParser extends BaseDataParser {

  private CrackDepthComponet depthComponet;
  private String inspctionFormId;
  public ZCWDataParser(CrackDepthComponet depthComponet,String inspctionFormId) {
    this.depthComponet = depthComponet;
    this.inspctionFormId=inspctionFormId;
  }

  public ComponentData getComponentData() throws JSONException {
    ComponentData param = new ComponentData();
    param.componentType = ComponentData.ComponentType.COMPONENT_ZCW;
    JSONObject object = new JSONObject();
    object.put("inspectionFormId",inspctionFormId);
    // cracksCount is written as stored on the component, not derived from the size of the cracks
    // array written below.
    object.put("cracksCount", depthComponet.getCracksCount());
    object.put("detectionDate", depthComponet.getDetectionDate());
    object.put("castingDate", depthComponet.getCastingDate());
    object.put("cracks", getCracks());
    object.put("points", getPoints());
    param.compoentJson = object.toString();
    return param;

  }

  private JSONArray getCracks() throws JSONException {
    JSONArray cracks = new JSONArray();
    // Entries keep the order of getCracks(), one JSON object per crack area.
    for (CrackDepthArea cracksinfo: depthComponet.getCracks()) {
      JSONObject object = new JSONObject();
      object.put("index", cracksinfo.getIndex());
      object.put("cracksName", cracksinfo.getCracksName());
      object.put("pumpCrackslength", cracksinfo.getPumpCrackslength());
      object.put("acrossCrack", cracksinfo.isAcrossCrack());
      object.put("newDate", cracksinfo.getNewDate());
      cracks.put(object);
    }
    return cracks;
  }

  private JSONArray getPoints() throws JSONException {
    JSONArray points = new JSONArray();
    // Every point is copied, including ones with deleteFlag set; the flag is passed through
    // unchanged rather than used for filtering.
    for (CrackDepthComponetPoint componetPoint: depthComponet.getPoints()) {
      JSONObject object = new JSONObject();
      object.put("cracksName", componetPoint.getCracksName());
      object.put("areaIndex", componetPoint.getAreaIndex());
      object.put("pntNo", componetPoint.getPntNo());
      object.put("depath", componetPoint.getDepath());
      object.put("sonicTime", componetPoint.getSonicTime());
      object.put("deleteFlag", componetPoint.getDeleteFlag());
      object.put("seamDepth", componetPoint.getSeamDepth());
      object.put("fAmp", componetPoint.getfAmp());
      object.put("newDate", componetPoint.getNewDate());
      points.put(object);
    }
    return points;
  }
}
