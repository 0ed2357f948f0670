/*
 * Wraps a parsed CrackWidthComponent into a ComponentData of type COMPONENT_CRACKW_WIDTH. Its
 * compoentJson is a flat JSON object holding the inspection form id, name, width, factor and the
 * start and end coordinates.
 */
package com.fenvotia.parser.data;

import com.fenvotia.parser.ComponentData;
import com.fenvotia.parser.crackwidth.CrackWidthComponent;

import org.json.JSONException;
import org.json.JSONObject;

public class CrackWidthDataParser extends BaseDataParser {
    private CrackWidthComponent crackWidthComponent;
    private String inspectionFormId;

    public CrackWidthDataParser(CrackWidthComponent crackWidthComponent, String inspectionFormId) {
        this.crackWidthComponent = crackWidthComponent;
        this.inspectionFormId = inspectionFormId;
    }

    /**
     * Reads the component's getters at call time, so later changes to the same component show up
     * in the next result.
     */
    public ComponentData getComponentData() throws JSONException {
        ComponentData crackComponentData = new ComponentData();
        crackComponentData.componentType = ComponentData.ComponentType.COMPONENT_CRACKW_WIDTH;

        JSONObject obj = new JSONObject();
        obj.put("inspectionFormId", inspectionFormId);
        obj.put("name", crackWidthComponent.getName());
        obj.put("width", crackWidthComponent.getWidth());
        obj.put("factor", crackWidthComponent.getFactor());
        obj.put("startX", crackWidthComponent.getStartX());
        obj.put("startY", crackWidthComponent.getStartY());
        obj.put("endX", crackWidthComponent.getEndX());
        obj.put("endY", crackWidthComponent.getEndY());

        crackComponentData.compoentJson = obj.toString();
        return crackComponentData;
    }
}
