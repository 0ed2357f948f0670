/*
 * Enumerates structural component types, each with a numeric code and a name, and resolves a
 * constant from a code or a name. A static map built at class load indexes the constants by code
 * for valueOf; getEnumVal delegates to it, and getPersistVal returns the same code as getNo.
 */
package com.fenvotia.parser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 建筑-构件类型
 */
public enum  StructureCompType {

    CAST_PLATE(0, ""),
    CAST_WALL(1, ""),
    CAST_BEAM(2, ""),
    CAST_PILLAR(3, ""),
    PRECAST_PLATE(4, ""),
    PRECAST_WALL(5, ""),
    PRECAST_BEAM(6, ""),
    PRECAST_PILLAR(7, ""),
    PRECAST_FRAME(8, ""),
    OTHER(9, ""),
    STEEL_PLATE(100, ""),
    STEEL_BEAM(101, ""),
    STEEL_PILLAR(102, ""),
    STEEL_WALL(103, "");

    /**
     * Keyed by code in declaration order and filled once by the static block below.
     */
    private static Map<Integer, StructureCompType> allTypes = new LinkedHashMap<Integer, StructureCompType>();

    static {
        StructureCompType[] values = StructureCompType.values();
        for (StructureCompType type : values) {
            allTypes.put(type.no, type);
        }
    }

    private Integer no;
    private String name;

    private StructureCompType(int no, String name) {
        this.no = no;
        this.name = name;
    }

    /**
     * Overloads the built-in valueOf(String) by taking a code: valueOf(101) gives STEEL_BEAM,
     * while an unlisted code such as 42, or null, gives OTHER. The map is refilled if it is found
     * empty.
     */
    public static StructureCompType valueOf(Integer code) {
        if (allTypes.isEmpty()) {
            StructureCompType[] types = StructureCompType.values();
            for (StructureCompType type : types) {
                allTypes.put(type.no, type);
            }
        }
        return (allTypes.containsKey(code)) ? allTypes.get(code) : OTHER;
    }

    public Integer getNo() {
        return no;
    }

    /**
     * The map keys are fixed at class load, so changing no here does not change what valueOf
     * finds.
     */
    public void setNo(Integer no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StructureCompType getEnumVal(Integer persistVal) {
        return StructureCompType.valueOf(persistVal);
    }

    /**
     * Only the nine cast and precast constants are compared, in declaration order, and the first
     * whose name equals the argument is returned; the steel types are never matched, and a null or
     * unmatched name gives OTHER.
     */
    public static StructureCompType getEnumByName(String name) {
        if (StructureCompType.CAST_PLATE.getName().equals(name)) {
            return StructureCompType.CAST_PLATE;
        }
        if (StructureCompType.CAST_WALL.getName().equals(name)) {
            return StructureCompType.CAST_WALL;
        }
        if (StructureCompType.CAST_BEAM.getName().equals(name)) {
            return StructureCompType.CAST_BEAM;
        }
        if (StructureCompType.CAST_PILLAR.getName().equals(name)) {
            return StructureCompType.CAST_PILLAR;
        }
        if (StructureCompType.PRECAST_PLATE.getName().equals(name)) {
            return StructureCompType.PRECAST_PLATE;
        }
        if (StructureCompType.PRECAST_WALL.getName().equals(name)) {
            return StructureCompType.PRECAST_WALL;
        }
        if (StructureCompType.PRECAST_BEAM.getName().equals(name)) {
            return StructureCompType.PRECAST_BEAM;
        }
        if (StructureCompType.PRECAST_PILLAR.getName().equals(name)) {
            return StructureCompType.PRECAST_PILLAR;
        }
        if (StructureCompType.PRECAST_FRAME.getName().equals(name)) {
            return StructureCompType.PRECAST_FRAME;
        }
        return StructureCompType.OTHER;
    }

    public Integer getPersistVal() {
        return this.no;
    }
}
