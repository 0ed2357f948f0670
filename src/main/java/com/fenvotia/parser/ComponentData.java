/*
 * Plain data holder pairing a component type and a data type from its two nested enums with a JSON
 * string; it has no behaviour of its own.
 */
package com.fenvotia.parser;

public class ComponentData {

    public ComponentType componentType;

    public DataType dataType;

    public String compoentJson;

    public enum ComponentType {
        COMPONENT_LOWSTRAIN, COMPONENT_SONICWAVE, COMPONENT_HT, COMPONENT_REBAR, COMPONENT_R82, COMPONENT_ZCW, COMPONENT_ZSW, COMPONENT_CRACKW_WIDTH, COMPONENT_T750
    }

    public enum DataType {
        LOWSTRAIN_INFO, LOWSTRAIN_DATA, LOWSTRAIN_END, SONICWAVE_INFO, SONICWAVE_FACE, SONICWAVE_DATA, SONICWAVE_END, HT_INFO, HT_DATA, HT_AREA_DATA, HT_END, REBAR_STRAIN, REBAR_DATA, REBAR_END
    }

}
