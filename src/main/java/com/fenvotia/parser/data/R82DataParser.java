/*
 * Packs a SteelCorrosionComponent into a COMPONENT_R82 ComponentData. Its compoentJson holds the
 * component number, inspection form id, x and y gaps and a detail array of voltages.
 */
package com.fenvotia.parser.data;

import com.fenvotia.parser.ComponentData;
import com.fenvotia.parser.r82.SteelCorrosionComponent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class R82DataParser extends BaseDataParser {

    private SteelCorrosionComponent component;

    private String inspectionFormId;

    public R82DataParser(SteelCorrosionComponent component, String inspectionFormId) {
        this.component = component;
        this.inspectionFormId = inspectionFormId;
    }

    /**
     * Reads the component at call time; unlike the HT messages, no dataType is set here.
     */
    public ComponentData getComponentData() throws JSONException {
        ComponentData componentData = new ComponentData();
        componentData.componentType = ComponentData.ComponentType.COMPONENT_R82;
        JSONObject obj = new JSONObject();
        obj.put("no",component.getNo());
        obj.put("inspectionFormId",inspectionFormId);
        obj.put("xgap", component.getXgap());
        obj.put("ygap", component.getYgap());

        JSONArray jsonArray = new JSONArray();
        obj.put("detail",jsonArray);

        // Voltages go into detail in the order the list returns them; an empty list gives
        // "detail":[].
        for (Integer voltage : component.getDetail().getVoltages()) {
            jsonArray.put(voltage);
        }

        componentData.compoentJson = obj.toString();
        return componentData;
    }
}
