/*
 * Declares the JNI entry points of the native library behind the RoadEditor, ScsEditor, TcsEditor
 * and PierTemplateEditor wrappers. Most entries take the native address of the editor first and
 * its Java wrapper second, and further native objects are passed the same way, as an address
 * followed by the wrapper. A long result is a native address that the caller wraps, as TcsEditor
 * does, and 0 stands for none. new_* and delete_* bracket each native object's life: a wrapper
 * keeps the address from new_* and must hand it to delete_* at most once. Nothing here loads the
 * library, so it must be loaded before the first call, or each call throws UnsatisfiedLinkError.
 */
package cn.fenralio.surveyor.controller;

import cn.fenralio.surveyor.model.base.PierTemplate;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCircleCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYLineElement;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.tcs.TCS;
import cn.fenralio.surveyor.model.tcs.TcsLineElement;

/**
 * Has no fields and only static declarations, so the wrappers call it through the class name and
 * share no Java state through it.
 */
public class controllerModule
{
    /**
     * Besides the editor, a second native object, the PointElement, travels as address plus
     * wrapper; passing the wrapper keeps it reachable while native code uses the address.
     */
    public static final native long PierTemplateEditor_calcPierPoint(long cPtr, PierTemplateEditor self, long pointPtr, PointElement point, int i, double d);

    /**
     * Returns an address rather than an object, so the calling wrapper decides how to wrap it and
     * whether it owns it.
     */
    public static final native long PierTemplateEditor_getPierTemplate(long cPtr, PierTemplateEditor self);

    /**
     * Each of these five getters returns the int value of a constant defined natively, so Java
     * compares against the same numbering the native side uses instead of hard-coding it; the
     * values are only known at run time.
     */
    public static final native int RoadEditor_DISTANCE_UNIT_CENTIMETER_get();

    public static final native int RoadEditor_DISTANCE_UNIT_INTERNATIONAL_FEET_get();

    public static final native int RoadEditor_DISTANCE_UNIT_METER_get();

    public static final native int RoadEditor_DISTANCE_UNIT_MILLIMETER_get();

    public static final native int RoadEditor_DISTANCE_UNIT_US_FEET_get();

    public static final native long RoadEditor_HK2SlopeKDH(long cPtr, RoadEditor self, double d1, double d2);

    /**
     * The two K2String entries differ only by a trailing int; the String arguments and results
     * cross the boundary as Java strings, converted by JNI.
     */
    public static final native String RoadEditor_K2String__SWIG_0(long cPtr, RoadEditor self, String str, boolean flag);

    public static final native String RoadEditor_K2String__SWIG_1(long cPtr, RoadEditor self, String str, boolean flag, int i);

    public static final native long RoadEditor_K2XY(long cPtr, RoadEditor self, double d1, double d2, double d3);

    public static final native long RoadEditor_XY2KByTangentMethod(long cPtr, RoadEditor self, double d1, double d2, double d3);

    /**
     * These three entries take a specific curve element as address plus wrapper, one entry for
     * each of the circle, curve and line element types.
     */
    public static final native long RoadEditor_XY2KInCircle(long cPtr, RoadEditor self, long elementPtr, XYCircleCurveElement element, double d1, double d2);

    public static final native long RoadEditor_XY2KInCurve(long cPtr, RoadEditor self, long elementPtr, XYCurveElement element, double d1, double d2);

    public static final native long RoadEditor_XY2KInLine(long cPtr, RoadEditor self, long elementPtr, XYLineElement element, double d1, double d2);

    /**
     * Three XY2K entries share the name and are told apart by the __SWIG_ suffix, one for each
     * argument shape: four doubles, a curve element with two doubles, or two doubles with a
     * String.
     */
    public static final native long RoadEditor_XY2K__SWIG_0(long cPtr, RoadEditor self, double d1, double d2, double d3, double d4);

    public static final native long RoadEditor_XY2K__SWIG_1(long cPtr, RoadEditor self, long elementPtr, XYCurveElement element, double d1, double d2);

    public static final native long RoadEditor_XY2K__SWIG_2(long cPtr, RoadEditor self, double d1, double d2, String str);

    public static final native void RoadEditor_addChuzhiTcs(long cPtr, RoadEditor self, String str, double d);

    /**
     * The Matching entries take a TCS as address plus wrapper, the same pairing TcsEditor uses
     * when it creates its native editor.
     */
    public static final native void RoadEditor_addChuzhiTcsMatching(long cPtr, RoadEditor self, double d, long tcsPtr, TCS tcs, boolean flag);

    /**
     * Scalar arguments such as these seven doubles are copied by value into native code; only the
     * editor address ties the call to existing native state.
     */
    public static final native void RoadEditor_addCurveElement(long cPtr, RoadEditor self, double d1, double d2, double d3, double d4, double d5, double d6, double d7, boolean flag);

    public static final native void RoadEditor_addCutScs(long cPtr, RoadEditor self, String str, double d1, double d2);

    public static final native void RoadEditor_addErchenTcs(long cPtr, RoadEditor self, String str, double d);

    public static final native void RoadEditor_addErchenTcsMatching(long cPtr, RoadEditor self, double d, long tcsPtr, TCS tcs, boolean flag);

    public static final native void RoadEditor_addFillScs(long cPtr, RoadEditor self, String str, double d1, double d2);

    public static final native void RoadEditor_addJDCurveElement__SWIG_0(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, double d4, double d5);

    public static final native void RoadEditor_addJDCurveElement__SWIG_1(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, double d4, double d5, double d6, double d7);

    public static final native void RoadEditor_addJDEndPoint(long cPtr, RoadEditor self, double d1, double d2);

    public static final native void RoadEditor_addJDFiveCurveElement(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, double d4, double d5, double d6, double d7, double d8, double d9, double d10, double d11);

    public static final native void RoadEditor_addKaiwaTcs(long cPtr, RoadEditor self, String str, double d);

    public static final native void RoadEditor_addKaiwaTcsMatching(long cPtr, RoadEditor self, double d, long tcsPtr, TCS tcs, boolean flag);

    public static final native void RoadEditor_addLeftPlate(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, boolean flag);

    public static final native void RoadEditor_addOldJDCurveElement(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, double d4, double d5, double d6, double d7);

    public static final native void RoadEditor_addRightPlate(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, boolean flag);

    public static final native void RoadEditor_addV_BeginPoint(long cPtr, RoadEditor self, double d1, double d2);

    public static final native void RoadEditor_addV_CurveElement(long cPtr, RoadEditor self, double d1, double d2, double d3);

    public static final native void RoadEditor_addV_EndPoint(long cPtr, RoadEditor self, double d1, double d2);

    public static final native void RoadEditor_addV_FoldPoint(long cPtr, RoadEditor self, double d1, double d2);

    public static final native void RoadEditor_addXJDCurveElement(long cPtr, RoadEditor self, String str, double d1, double d2, double d3, double d4, double d5, double d6, double d7, double d8, double d9, double d10);

    /**
     * Entries returning double or int hand back the value itself, so no wrapping or ownership
     * follows from them, unlike the long-returning entries.
     */
    public static final native double RoadEditor_calHeightDiff2Middle__SWIG_0(long cPtr, RoadEditor self, double d1, double d2);

    public static final native double RoadEditor_calHeightDiff2Middle__SWIG_1(long cPtr, RoadEditor self, double d);

    public static final native double RoadEditor_calHeightDiff2Ver__SWIG_0(long cPtr, RoadEditor self, double d);

    public static final native double RoadEditor_calHeightDiff2Ver__SWIG_1(long cPtr, RoadEditor self, double d1, double d2);

    public static final native double RoadEditor_calHeight__SWIG_0(long cPtr, RoadEditor self, double d1, double d2);

    public static final native double RoadEditor_calHeight__SWIG_1(long cPtr, RoadEditor self, double d1, double d2, double d3);

    public static final native double RoadEditor_calLongitudinalSlope(long cPtr, RoadEditor self, double d);

    public static final native double RoadEditor_calMainPlateHeight(long cPtr, RoadEditor self, double d1, double d2, double d3);

    public static final native double RoadEditor_calMiddleLineOffset__SWIG_0(long cPtr, RoadEditor self, double d, boolean flag, int i1, int i2);

    public static final native double RoadEditor_calMiddleLineOffset__SWIG_1(long cPtr, RoadEditor self, double d);

    public static final native double RoadEditor_calVerDesignH(long cPtr, RoadEditor self, double d);

    public static final native double RoadEditor_calVerOffset(long cPtr, RoadEditor self, double d1, double d2);

    public static final native int RoadEditor_checkCurveType(long cPtr, RoadEditor self, long elementPtr, XYCurveElement element, double d1, double d2);

    /**
     * Takes only the editor, so any effect it has lands in the native state reached through cPtr.
     */
    public static final native void RoadEditor_check_Cal4JD(long cPtr, RoadEditor self);

    public static final native void RoadEditor_check_Cal_V(long cPtr, RoadEditor self, boolean flag);

    /**
     * continueK2DisplayK turns a double into a String and displayK2ContinueK turns a String back
     * into a double; the first has a second form with an extra int.
     */
    public static final native String RoadEditor_continueK2DisplayK__SWIG_0(long cPtr, RoadEditor self, double d);

    public static final native String RoadEditor_continueK2DisplayK__SWIG_1(long cPtr, RoadEditor self, double d, int i);

    public static final native double RoadEditor_displayK2ContinueK(long cPtr, RoadEditor self, String str);

    /**
     * Each of these get entries returns a native address looked up by a single double; a 0 result
     * has to be checked by the caller, as TcsEditor.getTcs does for its own result.
     */
    public static final native long RoadEditor_getChuzhiTcsMatching(long cPtr, RoadEditor self, double d);

    public static final native long RoadEditor_getErchenTcsMatching(long cPtr, RoadEditor self, double d);

    public static final native long RoadEditor_getHundredK(long cPtr, RoadEditor self);

    public static final native long RoadEditor_getKaiwaTcsMatching(long cPtr, RoadEditor self, double d);

    public static final native long RoadEditor_getLeftCutScsMatching(long cPtr, RoadEditor self, double d);

    public static final native long RoadEditor_getLeftFillScsMatching(long cPtr, RoadEditor self, double d);

    /**
     * getMainPlate and getPlate take two doubles each and return an address, like the other get
     * entries.
     */
    public static final native long RoadEditor_getMainPlate(long cPtr, RoadEditor self, double d1, double d2);

    public static final native long RoadEditor_getMainPoints(long cPtr, RoadEditor self);

    public static final native long RoadEditor_getPlate(long cPtr, RoadEditor self, double d1, double d2);

    public static final native long RoadEditor_getPolyLinePoints(long cPtr, RoadEditor self, double d);

    public static final native long RoadEditor_getRightCutScsMatching(long cPtr, RoadEditor self, double d);

    public static final native long RoadEditor_getRightFillScsMatching(long cPtr, RoadEditor self, double d);

    public static final native long RoadEditor_getRoad(long cPtr, RoadEditor self);

    public static final native double RoadEditor_getTcsCenterDesignHd(long cPtr, RoadEditor self, double d);

    public static final native long RoadEditor_getTcsMatchingKSpacing(long cPtr, RoadEditor self, double d, int i);

    public static final native int RoadEditor_getTurnTO(long cPtr, RoadEditor self, double d);

    /**
     * Takes a leading index before the same seven doubles and flag that addCurveElement takes.
     */
    public static final native void RoadEditor_insertCurveElement(long cPtr, RoadEditor self, int index, double d1, double d2, double d3, double d4, double d5, double d6, double d7, boolean flag);

    /**
     * The set entries take an index ahead of the values; any range checking on it is left to
     * native code, since the Java side passes it straight through.
     */
    public static final native void RoadEditor_setChuzhiTcs(long cPtr, RoadEditor self, int index, String str, double d);

    public static final native void RoadEditor_setChuzhiTcsMatching(long cPtr, RoadEditor self, int index, double d, long tcsPtr, TCS tcs, boolean flag);

    public static final native void RoadEditor_setCurveElement(long cPtr, RoadEditor self, int index, double d1, double d2, double d3, double d4, double d5, double d6, double d7, boolean flag);

    public static final native void RoadEditor_setCutScs(long cPtr, RoadEditor self, int index, String str, double d1, double d2);

    public static final native void RoadEditor_setErchenTcs(long cPtr, RoadEditor self, int index, String str, double d);

    public static final native void RoadEditor_setErchenTcsMatching(long cPtr, RoadEditor self, int index, double d, long tcsPtr, TCS tcs, boolean flag);

    public static final native void RoadEditor_setFillScs(long cPtr, RoadEditor self, int index, String str, double d1, double d2);

    public static final native void RoadEditor_setJDEndPoint(long cPtr, RoadEditor self, int index, double d1, double d2);

    public static final native void RoadEditor_setKaiwaTcs(long cPtr, RoadEditor self, int index, String str, double d);

    public static final native void RoadEditor_setKaiwaTcsMatching(long cPtr, RoadEditor self, int index, double d, long tcsPtr, TCS tcs, boolean flag);

    public static final native void RoadEditor_setLeftPlate(long cPtr, RoadEditor self, int index, String str, double d1, double d2, double d3, boolean flag);

    public static final native void RoadEditor_setRightPlate(long cPtr, RoadEditor self, int index, String str, double d1, double d2, double d3, boolean flag);

    public static final native void RoadEditor_setV_BeginPoint(long cPtr, RoadEditor self, double d1, double d2);

    public static final native void RoadEditor_setV_CurveElement(long cPtr, RoadEditor self, int index, double d1, double d2, double d3);

    public static final native void RoadEditor_setV_EndPoint(long cPtr, RoadEditor self, int index, double d1, double d2);

    public static final native void RoadEditor_setV_FoldPoint(long cPtr, RoadEditor self, int index, double d1, double d2);

    /**
     * The ScsEditor entries follow the same address-then-wrapper convention as the others.
     */
    public static final native void ScsEditor_addDitch(long cPtr, ScsEditor self, String str, double d1, double d2, double d3);

    public static final native void ScsEditor_addHillslope(long cPtr, ScsEditor self, String str, double d1, double d2, boolean flag);

    public static final native void ScsEditor_addPlatform(long cPtr, ScsEditor self, String str, double d1, double d2);

    /**
     * As with the TcsEditor entries, the two calResult overloads get separate suffixed entry
     * points, here one with two doubles and a flag and one with four doubles.
     */
    public static final native long ScsEditor_calResult__SWIG_0(long cPtr, ScsEditor self, double d1, double d2, boolean flag);

    public static final native long ScsEditor_calResult__SWIG_1(long cPtr, ScsEditor self, double d1, double d2, double d3, double d4);

    public static final native long ScsEditor_getScs(long cPtr, ScsEditor self);

    public static final native void ScsEditor_setHillslope(long cPtr, ScsEditor self, int index, String str, double d1, double d2, boolean flag);

    public static final native void ScsEditor_setPlatform(long cPtr, ScsEditor self, int index, String str, double d1, double d2);

    /**
     * Takes no values besides the editor, so any change it makes is made to the native state
     * reached through cPtr.
     */
    public static final native void ScsEditor_updateList(long cPtr, ScsEditor self);

    /**
     * The TcsEditor wrapper maps its one-flag addArc to SWIG_2 and its two-flag addArc to SWIG_1,
     * so the numbering follows declaration on the native side, not argument count.
     */
    public static final native void TcsEditor_addArc__SWIG_0(long cPtr, TcsEditor self, double d1, double d2, double d3, double d4, double d5);

    public static final native void TcsEditor_addArc__SWIG_1(long cPtr, TcsEditor self, double d1, double d2, double d3, double d4, double d5, boolean flag1, boolean flag2);

    public static final native void TcsEditor_addArc__SWIG_2(long cPtr, TcsEditor self, double d1, double d2, double d3, double d4, double d5, boolean flag);

    public static final native void TcsEditor_addCircle(long cPtr, TcsEditor self, double d1, double d2, double d3);

    public static final native void TcsEditor_addLine(long cPtr, TcsEditor self, double d1, double d2, double d3, double d4);

    /**
     * Unlike the other TcsEditor entries, this takes no editor address, only a line element, which
     * is why TcsEditor exposes it as a static method.
     */
    public static final native long TcsEditor_calLength2Begin(long elementPtr, TcsLineElement element, double d1, double d2);

    public static final native double TcsEditor_calLength2Top(long cPtr, TcsEditor self, double d1, double d2, int i);

    /**
     * Returns the address of a new result object, which TcsEditor wraps with the flag true.
     */
    public static final native long TcsEditor_calResult__SWIG_0(long cPtr, TcsEditor self, double d1, double d2);

    public static final native long TcsEditor_calResult__SWIG_1(long cPtr, TcsEditor self, double d1, double d2, double d3, double d4);

    /**
     * May return 0; TcsEditor turns that into null and wraps any other value as a non-owning TCS.
     */
    public static final native long TcsEditor_getTcs(long cPtr, TcsEditor self);

    /**
     * The setArc suffixes follow the same mapping as addArc: SWIG_0 for five values, SWIG_2 for
     * one flag, SWIG_1 for two.
     */
    public static final native void TcsEditor_setArc__SWIG_0(long cPtr, TcsEditor self, int index, double d1, double d2, double d3, double d4, double d5);

    public static final native void TcsEditor_setArc__SWIG_1(long cPtr, TcsEditor self, int index, double d1, double d2, double d3, double d4, double d5, boolean flag1, boolean flag2);

    public static final native void TcsEditor_setArc__SWIG_2(long cPtr, TcsEditor self, int index, double d1, double d2, double d3, double d4, double d5, boolean flag);

    public static final native void TcsEditor_setCircle(long cPtr, TcsEditor self, int index, double d1, double d2, double d3);

    public static final native void TcsEditor_setLine(long cPtr, TcsEditor self, int index, double d1, double d2, double d3, double d4);

    /**
     * Each delete entry takes only the address and no wrapper; a wrapper must call it at most once
     * per address and zero its copy afterwards, as TcsEditor.delete does.
     */
    public static final native void delete_PierTemplateEditor(long cPtr);

    public static final native void delete_RoadEditor(long cPtr);

    public static final native void delete_ScsEditor(long cPtr);

    public static final native void delete_TcsEditor(long cPtr);

    /**
     * Each new entry receives the address and wrapper of the object to edit plus a flag, and
     * returns the address of the new native editor, which the calling wrapper then owns.
     */
    public static final native long new_PierTemplateEditor(long templatePtr, PierTemplate template, boolean flag);

    public static final native long new_RoadEditor(long roadPtr, Road road, boolean flag);

    public static final native long new_ScsEditor(long scsPtr, SCS scs, boolean flag);

    /**
     * TcsEditor passes true here from its one-argument constructor and the caller's flag from its
     * two-argument one.
     */
    public static final native long new_TcsEditor(long tcsPtr, TCS tcs, boolean flag);
}
