/*
 * SUPER maps each wrapper class to its superclass; NativeHeap.isA climbs it for dynamic_cast, the
 * is...() checks, copy constructors and array adds. CODES holds the constant codes, which
 * NativeHeap's get...Type() picks by a "Class_" prefix and a "_C"+type suffix, so a
 * VerticalFoldPoint asked through VerticalElement answers 2.
 */
package shadows.bccore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in data for libbc-core: the wrapper class hierarchy (subclass to superclass), read off the
 * wrappers' "extends" clauses, for dynamic_cast and the is...() type checks, and the codes of the
 * constant getters.
 */
final class NativeTypes {
  static final Map<String, String> SUPER = new HashMap<>();

  static {
    SUPER.put("JDBeginPoint", "JDElement");
    SUPER.put("JDCurveElement", "JDElement");
    SUPER.put("JDElement", "BasePoint");
    SUPER.put("JDEndPoint", "JDElement");
    SUPER.put("JDFiveCurveElement", "JDElement");
    SUPER.put("JDFoldPoint", "JDElement");
    SUPER.put("Point", "BasePoint");
    SUPER.put("PointElement", "BasePoint");
    SUPER.put("TcsArcElement", "TcsElement");
    SUPER.put("TcsCircleElement", "TcsArcElement");
    SUPER.put("TcsLineElement", "TcsElement");
    SUPER.put("VerticalBeginPoint", "VerticalElement");
    SUPER.put("VerticalCircleElement", "VerticalElement");
    SUPER.put("VerticalEndPoint", "VerticalElement");
    SUPER.put("VerticalFoldPoint", "VerticalElement");
    SUPER.put("XJDCurveElement", "JDElement");
    SUPER.put("XYCircleCurveElement", "XYCurveElement");
    SUPER.put("XYInTransCurveElement", "XYCurveElement");
    SUPER.put("XYLineElement", "XYCurveElement");
    SUPER.put("XYOutTransCurveElement", "XYCurveElement");
    SUPER.put("XYOvateCurveElement", "XYCurveElement");
  }

  /** The type and kind codes that the constant getters (Class_NAME_get) answer. */
  static final Map<String, Integer> CODES = new HashMap<>();

  static {
    CODES.put("JDElement_JD_TYPE_CJDBeginPoint", 0);
    CODES.put("JDElement_JD_TYPE_CJDCurveElement", 1);
    CODES.put("JDElement_JD_TYPE_CJDEndPoint", 2);
    CODES.put("JDElement_JD_TYPE_CJDFiveCurveElement", 3);
    CODES.put("JDElement_JD_TYPE_CJDFoldPoint", 4);
    CODES.put("JDElement_JD_TYPE_CXJDCurveElement", 5);
    CODES.put("PierLayout_CALC_METHOD_OFFSET_FIRST", 0);
    CODES.put("PierLayout_CALC_METHOD_ROTATE_FIRST", 1);
    CODES.put("PierPoint_TYPE_POINT_BENT_CAP", 8);
    CODES.put("PierPoint_TYPE_POINT_COLUMN", 2);
    CODES.put("PierPoint_TYPE_POINT_CORNER", 4);
    CODES.put("PierPoint_TYPE_POINT_CUSHION", 5);
    CODES.put("PierPoint_TYPE_POINT_PIER_BODY", 0);
    CODES.put("PierPoint_TYPE_POINT_PIER_STUD", 6);
    CODES.put("PierPoint_TYPE_POINT_SUPPORT", 1);
    CODES.put("PierPoint_TYPE_POINT_TIE_BEAM", 3);
    CODES.put("PierPoint_TYPE_POINT_TRAY", 7);
    CODES.put("PierTemplate_LAYOUT_XIEJIAO_CHUIJU", 2);
    CODES.put("PierTemplate_LAYOUT_XIEJIAO_XIEJU", 1);
    CODES.put("PierTemplate_LAYOUT_ZHENGZUO", 0);
    CODES.put("Point_CONTROL", 0);
    CODES.put("Point_RECORD", 1);
    CODES.put("Point_STAKEOUT", 2);
    CODES.put("RoadEditor_DISTANCE_UNIT_CENTIMETER", 0);
    CODES.put("RoadEditor_DISTANCE_UNIT_INTERNATIONAL_FEET", 1);
    CODES.put("RoadEditor_DISTANCE_UNIT_METER", 2);
    CODES.put("RoadEditor_DISTANCE_UNIT_MILLIMETER", 3);
    CODES.put("RoadEditor_DISTANCE_UNIT_US_FEET", 4);
    CODES.put("Road_ROAD_TYPE_COORDINATOR", 0);
    CODES.put("Road_ROAD_TYPE_JD", 1);
    CODES.put("Road_ROAD_TYPE_XY", 2);
    CODES.put("SubwayCenterUpDown_CHANGE_LINEAR", 0);
    CODES.put("VerticalElement_TYPE_CVerticalBeginPoint", 0);
    CODES.put("VerticalElement_TYPE_CVerticalCircleElement", 3);
    CODES.put("VerticalElement_TYPE_CVerticalEndPoint", 1);
    CODES.put("VerticalElement_TYPE_CVerticalFoldPoint", 2);
  }

  private NativeTypes() {
  }
}
