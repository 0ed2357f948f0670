/*
 * Wraps one road model held as a native object: the Java instance stores only a pointer and an
 * ownership flag, and each method passes that pointer, together with itself, to a static
 * baseModule function and returns the result. Collections and points come back as new wrapper
 * objects built around pointers from baseModule, all created as non-owning. This Road frees the
 * native road only when its own flag is set, as the two allocating constructors do. A road can be
 * loaded from a JSON file path or string, or built field by field through the setters, and written
 * out with save or toJson.
 */
package cn.fenralio.surveyor.model.base;

import cn.fenralio.surveyor.model.horizontalcurve.JDElementArray;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElementArray;
import cn.fenralio.surveyor.model.side.SCSArray;
import cn.fenralio.surveyor.model.side.ScsMatchingArray;
import cn.fenralio.surveyor.model.tcs.MiddleLineOffsetArray;
import cn.fenralio.surveyor.model.tcs.SubwayCenterUpDownArray;
import cn.fenralio.surveyor.model.tcs.TCSArray;
import cn.fenralio.surveyor.model.tcs.TbmReferencePointArray;
import cn.fenralio.surveyor.model.tcs.TcsFeaturePointArray;
import cn.fenralio.surveyor.model.tcs.TcsMatchingArray;
import cn.fenralio.surveyor.model.tcs.TunnelEmbeddedPartArray;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElementArray;

import java.io.Serializable;

/**
 * Declared Serializable, but both instance fields are transient, so serializing writes no road
 * data and a deserialized Road starts with swigCPtr 0 and swigCMemOwn false.
 */
public class Road implements Serializable {
	private static final long serialVersionUID = 912262223L;

	/**
	 * The three ROAD_TYPE_* values are fetched from baseModule when the class initializes, so
	 * their numbers are not fixed here; the rest are literals. Groups reuse the same numbers
	 * (VERPOSITION_DESIGN_LINE, TCS_ROTATE_UPDOWN_TYPE_NONE and STRAIGHT are all 0), so an int
	 * alone does not tell which group it belongs to. VERPOSITION_OUTSIDE sits among the TCS values
	 * but still continues the 0 to 5 VERPOSITION sequence, and TURN_TO_RIGHT is 1 while
	 * TURN_TO_LEFT is 2.
	 */
	public static final int ROAD_TYPE_JD=baseModule.Road_ROAD_TYPE_JD_get(),
	ROAD_TYPE_XY=baseModule.Road_ROAD_TYPE_XY_get(),
	ROAD_TYPE_COORDINATOR=baseModule.Road_ROAD_TYPE_COORDINATOR_get(),
	VERPOSITION_DESIGN_LINE=0,
	VERPOSITION_MIDDLE_EDGE=1,
	VERPOSITION_INSIDE=2,
	TCS_ROTATE_UPDOWN_TYPE_NONE=0,
	TCS_ROTATE_UPDOWN_TYPE_ALL=1,
	TCS_ROTATE_UPDOWN_TYPE_SOME=2,
	TCS_ROTATE_UPDOWN_TYPE_ONLY_UPDOWN=3,
	VERPOSITION_OUTSIDE=3,
	VERPOSITION_LEFT=4,
	VERPOSITION_RIGHT=5,
	STRAIGHT=0,
	TURN_TO_LEFT=2,
	TURN_TO_RIGHT=1;
	/**
	 * Address of the native road. 0 means none, which is also what getCPtr returns for a null Road
	 * and what delete() leaves behind.
	 */
	private transient long swigCPtr;
	/**
	 * True only while this wrapper is responsible for freeing the native road. It is public, so
	 * outside code can clear it to stop delete() from freeing the road.
	 */
	public transient boolean swigCMemOwn;
	
	/**
	 * Allocates a new native road through baseModule and owns it; the VERPOSITION_* constants are
	 * the position values this class declares for verPosition.
	 */
	public Road(int type,String id,String name,String prefix,int verPosition,double verOffset) {
		this(baseModule.new_Road__SWIG_1(type, id, name, prefix, verPosition, verOffset), true);
	}
	
	/**
	 * Wraps an existing pointer without allocating; pass cMemoryOwn true only if this Road should
	 * free that pointer in delete().
	 */
	public Road(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}
	
	/**
	 * Builds the native road from the JSON file at jsonPath and owns it; unlike read, nothing here
	 * reports success back to Java.
	 */
	public Road(String jsonPath) {
		this(baseModule.new_Road__SWIG_0(jsonPath), true);
	}

	/**
	 * Gives the raw pointer so a Road can be passed to other baseModule calls; a null Road yields
	 * 0 instead of throwing.
	 */
	public static long getCPtr(Road obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	public String customData(String key) {
		return baseModule.Road_customData(swigCPtr, this,key);
	}
	
	/**
	 * Frees the native road at most once. The flag is cleared before delete_Road, so a second
	 * call, or finalize after an explicit delete, cannot free it again. The pointer is zeroed
	 * whether or not this wrapper owned it, and synchronized stops two threads from both passing
	 * the checks. Any later method call passes 0 to baseModule.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				baseModule.delete_Road(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	/**
	 * Runs delete() when the wrapper is finalized, so an owned road that was never deleted
	 * explicitly is freed then; a non-owning wrapper only drops its pointer.
	 */
	@Override
	public void finalize() {
		delete();
	}
	/**
	 * Like every collection getter here, this wraps the pointer with cMemoryOwn false, so deleting
	 * the returned array never frees native storage. Unlike the BasePoint getters there is no 0
	 * check, so a non-null array object always comes back. Each call builds a new wrapper, so two
	 * calls give distinct Java objects even when their pointers are equal.
	 */
	public BreakChainArray getBreakChainList() {
		return new BreakChainArray(baseModule.Road_getBreakChainList(swigCPtr, this),false);
	}
	public BridgeArray getBridges() {
		return new BridgeArray(baseModule.Road_getBridges(swigCPtr, this),false);
	}
	/**
	 * Chuzhi, Erchen and Kaiwa each have the same three getters: a TcsMatchingArray, a
	 * TcsFeaturePointArray and a TCSArray.
	 */
	public TcsMatchingArray getChuzhiMatchingList() {
		return new TcsMatchingArray(baseModule.Road_getChuzhiMatchingList(swigCPtr, this),false);
	}
	public TcsFeaturePointArray getChuzhiTcsFeaturePointList() {
		return new TcsFeaturePointArray(baseModule.Road_getChuzhiTcsFeaturePointList(swigCPtr, this),false);
	}
	public TCSArray getChuzhiTcsList() {
		return new TCSArray(baseModule.Road_getChuzhiTcsList(swigCPtr, this),false);
	}
	public PointArray getControlPointList() {
		return new PointArray(baseModule.Road_getControlPointList(swigCPtr, this),false);
	}
	/**
	 * Cut and fill each have a plain SCS list plus left and right ScsMatchingArray lists, fetched
	 * by separate getters.
	 */
	public SCSArray getCutScsList() {
		return new SCSArray(baseModule.Road_getCutScsList(swigCPtr, this),false);
	}
	public TcsMatchingArray getErchenMatchingList() {
		return new TcsMatchingArray(baseModule.Road_getErchenMatchingList(swigCPtr, this),false);
	}
	public TcsFeaturePointArray getErchenTcsFeaturePointList() {
		return new TcsFeaturePointArray(baseModule.Road_getErchenTcsFeaturePointList(swigCPtr, this),false);
	}
	public TCSArray getErchenTcsList() {
		return new TCSArray(baseModule.Road_getErchenTcsList(swigCPtr, this),false);
	}
	public SCSArray getFillScsList() {
		return new SCSArray(baseModule.Road_getFillScsList(swigCPtr, this),false);
	}
	/**
	 * getHorList yields XY curve elements and getJdHorList yields JD elements; the flags isUseJD,
	 * isXyHor and isCoordinatorHor are read from the same native road.
	 */
	public XYCurveElementArray getHorList() {
		return new XYCurveElementArray(baseModule.Road_getHorList(swigCPtr, this),false);
	}
	public String getId() {
		return baseModule.Road_getId(swigCPtr, this);
	}
	public JDElementArray getJdHorList() {
		return new JDElementArray(baseModule.Road_getJdHorList(swigCPtr, this),false);
	}
	public TcsMatchingArray getKaiwaMatchingList() {
		return new TcsMatchingArray(baseModule.Road_getKaiwaMatchingList(swigCPtr, this),false);
	}
	public TcsFeaturePointArray getKaiwaTcsFeaturePointList() {
		return new TcsFeaturePointArray(baseModule.Road_getKaiwaTcsFeaturePointList(swigCPtr, this),false);
	}
	public TCSArray getKaiwaTcsList() {
		return new TCSArray(baseModule.Road_getKaiwaTcsList(swigCPtr, this),false);
	}
	public ScsMatchingArray getLeftCutMatchingList() {
		return new ScsMatchingArray(baseModule.Road_getLeftCutMatchingList(swigCPtr, this),false);
	}
	public ScsMatchingArray getLeftFillMatchingList() {
		return new ScsMatchingArray(baseModule.Road_getLeftFillMatchingList(swigCPtr, this),false);
	}
	public PlateArray getLeftPlateList() {
		return new PlateArray(baseModule.Road_getLeftPlateList(swigCPtr, this),false);
	}
	/**
	 * The minimum and maximum TCS rotate slopes are independent doubles with separate setters;
	 * nothing on the Java side checks that min is not above max.
	 */
	public double getMaxTcsRotateSlope() {
		return baseModule.Road_getMaxTcsRotateSlope(swigCPtr, this);
	}
	public MiddleLineOffsetArray getMiddleLineOffsetList() {
		return new MiddleLineOffsetArray(baseModule.Road_getMiddleLineOffsetList(swigCPtr, this),false);
	}
	public double getMinTcsRotateSlope() {
		return baseModule.Road_getMinTcsRotateSlope(swigCPtr, this);
	}
	public String getName() {
		return baseModule.Road_getName(swigCPtr, this);
	}
	public PierTemplateArray getPierTemplates() {
		return new PierTemplateArray(baseModule.Road_getPierTemplates(swigCPtr, this),false);
	}
	public String getPrefix() {
		return baseModule.Road_getPrefix(swigCPtr, this);
	}
	public ScsMatchingArray getRightCutMatchingList() {
		return new ScsMatchingArray(baseModule.Road_getRightCutMatchingList(swigCPtr, this),false);
	}
	public ScsMatchingArray getRightFillMatchingList() {
		return new ScsMatchingArray(baseModule.Road_getRightFillMatchingList(swigCPtr, this),false);
	}
	public PlateArray getRightPlateList() {
		return new PlateArray(baseModule.Road_getRightPlateList(swigCPtr, this),false);
	}
	public double getSubwayCenterRulerHd() {
		return baseModule.Road_getSubwayCenterRulerHd(swigCPtr, this);
	}
	public SubwayCenterUpDownArray getSubwayCenterUpDownList() {
		return new SubwayCenterUpDownArray(baseModule.Road_getSubwayCenterUpDownList(swigCPtr, this),false);
	}
	public double getSubwayCenterVerHd() {
		return baseModule.Road_getSubwayCenterVerHd(swigCPtr, this);
	}
	public double getSubwayFeatureOptimizeThreshold() {
		return baseModule.Road_getSubwayFeatureOptimizeThreshold(swigCPtr, this);
	}
	public double getSubwayMileageThreshold() {
		return baseModule.Road_getSubwayMileageThreshold(swigCPtr, this);
	}
	/**
	 * The scan export type and the height and middle bases are plain ints; this class declares no
	 * constants for their values.
	 */
	public int getSubwayScanExportKType() {
		return baseModule.Road_getSubwayScanExportKType(swigCPtr, this);
	}
	public int getSubwayScanHeightBase() {
		return baseModule.Road_getSubwayScanHeightBase(swigCPtr, this);
	}
	public int getSubwayScanMiddleBase() {
		return baseModule.Road_getSubwayScanMiddleBase(swigCPtr, this);
	}
	public double getSubwaySegmentInnerDiameter() {
		return baseModule.Road_getSubwaySegmentInnerDiameter(swigCPtr, this);
	}
	public double getSubwaySegmentThickness() {
		return baseModule.Road_getSubwaySegmentThickness(swigCPtr, this);
	}
	public double getSubwaySegmentWidth() {
		return baseModule.Road_getSubwaySegmentWidth(swigCPtr, this);
	}
	/**
	 * Returns null when baseModule gives a 0 pointer, otherwise a non-owning BasePoint, so callers
	 * must check for null and cannot free the point through it.
	 */
	public BasePoint getTbmFrontReferencePoint() {
		long cPtr = baseModule.Road_getTbmFrontReferencePoint(swigCPtr, this);
		return (cPtr == 0) ? null : new BasePoint(cPtr, false);
	}
	public double getTbmInitRotate() {
		return baseModule.Road_getTbmInitRotate(swigCPtr, this);
	}
	public BasePoint getTbmRearReferencePoint() {
		long cPtr = baseModule.Road_getTbmRearReferencePoint(swigCPtr, this);
		return (cPtr == 0) ? null : new BasePoint(cPtr, false);
	}
	public TbmReferencePointArray getTbmReferencePointList() {
		return new TbmReferencePointArray(baseModule.Road_getTbmReferencePointList(swigCPtr, this),false);
	}
	/**
	 * Compare the result with TCS_ROTATE_UPDOWN_TYPE_NONE through
	 * TCS_ROTATE_UPDOWN_TYPE_ONLY_UPDOWN, which are 0 to 3.
	 */
	public int getTcsRotateUpDownType() {
		return baseModule.Road_getTcsRotateUpDownType(swigCPtr, this);
	}
	public TunnelEmbeddedPartArray getTunnelEmbeddedPartList() {
		return new TunnelEmbeddedPartArray(baseModule.Road_getTunnelEmbeddedPartList(swigCPtr, this),false);
	}
	public VerticalElementArray getVerList() {
		return new VerticalElementArray(baseModule.Road_getVerList(swigCPtr, this),false);
	}
	public double getVerOffset() {
		return baseModule.Road_getVerOffset(swigCPtr, this);
	}
	public int getVerPosition() {
		return baseModule.Road_getVerPosition(swigCPtr, this);
	}
	public boolean isCoordinatorHor() {
		return baseModule.Road_isCoordinatorHor(swigCPtr, this);
	}
	public boolean isSubwayFeatureOptimize() {
		return baseModule.Road_isSubwayFeatureOptimize(swigCPtr, this);
	}
	public boolean isUseJD() {
		return baseModule.Road_isUseJD(swigCPtr, this);
	}
	public boolean isXyHor() {
		return baseModule.Road_isXyHor(swigCPtr, this);
	}
	/**
	 * Takes JSON text rather than a path and returns nothing, so a parse result cannot be checked
	 * here the way read's can.
	 */
	public void parseFromJson(String json) {
		baseModule.Road_parseFromJson(swigCPtr, this, json);
	}
	/**
	 * Returns baseModule's boolean result; customData takes the same key when reading back.
	 */
	public boolean putCustomData(String key,String value) {
		return baseModule.Road_putCustomData(swigCPtr, this,key,value);
	}
	/**
	 * Loads the file at jsonPath into this existing road and returns baseModule's flag, whereas
	 * the path constructor allocates a new road.
	 */
	public boolean read(String jsonPath) {
		return baseModule.Road_read(swigCPtr, this, jsonPath);
	}
	/**
	 * Writes to jsonPath with no result; toJson gives the same kind of output as a string instead.
	 */
	public void save(String jsonPath) {
		baseModule.Road_save(swigCPtr, this, jsonPath);
	}
	/**
	 * The only horizontal type ints this class declares are ROAD_TYPE_JD, ROAD_TYPE_XY and
	 * ROAD_TYPE_COORDINATOR, whose values come from baseModule.
	 */
	public void setHorType(int horType) {
		baseModule.Road_setHorType(swigCPtr, this, horType);
	}
	public void setId(String id) {
		baseModule.Road_setId(swigCPtr, this, id);
	}
	public void setMaxTcsRotateSlope(double value) {
		baseModule.Road_setMaxTcsRotateSlope(swigCPtr, this, value);
	}
	public void setMinTcsRotateSlope(double value) {
		baseModule.Road_setMinTcsRotateSlope(swigCPtr, this, value);
	}
	public void setName(String name) {
		baseModule.Road_setName(swigCPtr, this, name);
	}
	public void setPrefix(String prefix) {
		baseModule.Road_setPrefix(swigCPtr, this, prefix);
	}
	public void setSubwayCenterRulerHd(double hd) {
		baseModule.Road_setSubwayCenterRulerHd(swigCPtr, this, hd);
	}
	public void setSubwayCenterVerHd(double hd) {
		baseModule.Road_setSubwayCenterVerHd(swigCPtr, this, hd);
	}
	public void setSubwayFeatureOptimize(boolean isOptimize) {
		baseModule.Road_setSubwayFeatureOptimize(swigCPtr, this, isOptimize);
	}
	public void setSubwayFeatureOptimizeThreshold(double threshold) {
		baseModule.Road_setSubwayFeatureOptimizeThreshold(swigCPtr, this, threshold);
	}
	public void setSubwayMileageThreshold(double threshold) {
		baseModule.Road_setSubwayMileageThreshold(swigCPtr, this, threshold);
	}
	public void setSubwayScanExportKType(int kType) {
		baseModule.Road_setSubwayScanExportKType(swigCPtr, this, kType);
	}
	public void setSubwayScanHeightBase(int base) {
		baseModule.Road_setSubwayScanHeightBase(swigCPtr, this, base);
	}
	public void setSubwayScanMiddleBase(int base) {
		baseModule.Road_setSubwayScanMiddleBase(swigCPtr, this, base);
	}
	public void setSubwaySegmentInnerDiameter(double diameter) {
		baseModule.Road_setSubwaySegmentInnerDiameter(swigCPtr, this, diameter);
	}
	public void setSubwaySegmentThickness(double thickness) {
		baseModule.Road_setSubwaySegmentThickness(swigCPtr, this, thickness);
	}
	public void setSubwaySegmentWidth(double width) {
		baseModule.Road_setSubwaySegmentWidth(swigCPtr, this, width);
	}
	/**
	 * Passes x and y to baseModule and returns a non-owning BasePoint, or null on a 0 pointer; the
	 * three-argument overload calls a separate baseModule function that also takes z. The rear
	 * setters follow the same pattern.
	 */
	public BasePoint setTbmFrontReferencePoint(double x,double y) {
		long cPtr = baseModule.Road_setTbmFrontReferencePoint__SWIG_0(swigCPtr, this,x,y);
		return (cPtr == 0) ? null : new BasePoint(cPtr, false);
	}
	public BasePoint setTbmFrontReferencePoint(double x,double y,double z) {
		long cPtr = baseModule.Road_setTbmFrontReferencePoint__SWIG_1(swigCPtr, this,x,y,z);
		return (cPtr == 0) ? null : new BasePoint(cPtr, false);
	}
	public void setTbmInitRotate(double value) {
		baseModule.Road_setTbmInitRotate(swigCPtr, this, value);
	}
	public BasePoint setTbmRearReferencePoint(double x,double y) {
		long cPtr = baseModule.Road_setTbmRearReferencePoint__SWIG_0(swigCPtr, this,x,y);
		return (cPtr == 0) ? null : new BasePoint(cPtr, false);
	}
	public BasePoint setTbmRearReferencePoint(double x,double y,double z) {
		long cPtr = baseModule.Road_setTbmRearReferencePoint__SWIG_1(swigCPtr, this,x,y,z);
		return (cPtr == 0) ? null : new BasePoint(cPtr, false);
	}
	/**
	 * The declared values for tcsType are the TCS_ROTATE_UPDOWN_TYPE_* constants, 0 to 3.
	 */
	public void setTcsRotateUpDownType(int tcsType) {
		baseModule.Road_setTcsRotateUpDownType(swigCPtr, this, tcsType);
	}
	public void setVerOffset(double verOffset) {
		baseModule.Road_setVerOffset(swigCPtr, this, verOffset);
	}
	/**
	 * The declared values for verPosition are the VERPOSITION_* constants, 0 to 5.
	 */
	public void setVerPosition(int verPosition) {
		baseModule.Road_setVerPosition(swigCPtr, this, verPosition);
	}
	public String toJson() {
		return baseModule.Road_toJson(swigCPtr, this);
	}
	/**
	 * Shows the road by its name, so string concatenation or list display calls into baseModule;
	 * after delete() that call gets a 0 pointer.
	 */
	public String toString() {
		return getName();
	}
	
}
