/*
 * Exposes road properties declared by IRoad by forwarding each getter and setter to the Road
 * object that a subclass supplies through road(). Every member here calls road() anew and passes
 * its arguments and result through unchanged, so all data lives in that Road and this class holds
 * none of its own. Because every forwarding method is final, a subclass can change only which Road
 * is used, not how a single property is read or written. road() must return a non-null Road before
 * any of these methods is called, or the call throws NullPointerException.
 */
package com.solravo.road;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.BreakChainArray;
import cn.fenralio.surveyor.model.base.BridgeArray;
import cn.fenralio.surveyor.model.base.PierTemplateArray;
import cn.fenralio.surveyor.model.base.PlateArray;
import cn.fenralio.surveyor.model.base.PointArray;
import cn.fenralio.surveyor.model.base.Road;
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

/**
 * Holds no fields, so an instance carries no road data of its own; road() is the one abstract
 * member and all others here are final forwarders, so subclasses cannot alter how any single
 * property here is read or written.
 */
public abstract class AbstractRoad implements IRoad {

    /**
     * Invoked afresh by each forwarding method, with no caching, so a subclass may hand back a
     * different Road over time and later calls follow it. A null result makes every member below
     * throw NullPointerException at the dereference.
     */
    public abstract Road road();

    /**
     * Getters in this class return the object Road returns from the same-named method, with no
     * wrapping here; whether changes to a returned array reach the Road depends on Road.
     */
    @Override
    public final BreakChainArray getBreakChainList() {
        return road().getBreakChainList();
    }

    @Override
    public final BridgeArray getBridges() {
        return road().getBridges();
    }

    /**
     * The three Chuzhi getters and the matching Erchen and Kaiwa groups each read a separate Road
     * getter; this class keeps no link between a TCS list, its matching list and its feature point
     * list.
     */
    @Override
    public final TcsMatchingArray getChuzhiMatchingList() {
        return road().getChuzhiMatchingList();
    }

    @Override
    public final TcsFeaturePointArray getChuzhiTcsFeaturePointList() {
        return road().getChuzhiTcsFeaturePointList();
    }

    @Override
    public final TCSArray getChuzhiTcsList() {
        return road().getChuzhiTcsList();
    }

    @Override
    public final PointArray getControlPointList() {
        return road().getControlPointList();
    }

    @Override
    public final SCSArray getCutScsList() {
        return road().getCutScsList();
    }

    @Override
    public final TcsMatchingArray getErchenMatchingList() {
        return road().getErchenMatchingList();
    }

    @Override
    public final TcsFeaturePointArray getErchenTcsFeaturePointList() {
        return road().getErchenTcsFeaturePointList();
    }

    @Override
    public final TCSArray getErchenTcsList() {
        return road().getErchenTcsList();
    }

    @Override
    public final SCSArray getFillScsList() {
        return road().getFillScsList();
    }

    /**
     * getHorList and getJdHorList come from separate Road getters, and neither is filtered here by
     * isUseJD, isXyHor or isCoordinatorHor, so callers choose which list to read.
     */
    @Override
    public final XYCurveElementArray getHorList() {
        return road().getHorList();
    }

    @Override
    public final String getId() {
        return road().getId();
    }

    @Override
    public final JDElementArray getJdHorList() {
        return road().getJdHorList();
    }

    @Override
    public final TcsMatchingArray getKaiwaMatchingList() {
        return road().getKaiwaMatchingList();
    }

    @Override
    public final TcsFeaturePointArray getKaiwaTcsFeaturePointList() {
        return road().getKaiwaTcsFeaturePointList();
    }

    @Override
    public final TCSArray getKaiwaTcsList() {
        return road().getKaiwaTcsList();
    }

    /**
     * Left and right cut and fill matching lists are four independent pass-throughs; no side or
     * cut/fill selection logic lives in this class.
     */
    @Override
    public final ScsMatchingArray getLeftCutMatchingList() {
        return road().getLeftCutMatchingList();
    }

    @Override
    public final ScsMatchingArray getLeftFillMatchingList() {
        return road().getLeftFillMatchingList();
    }

    @Override
    public final PlateArray getLeftPlateList() {
        return road().getLeftPlateList();
    }

    /**
     * Any ordering rule between this maximum and getMinTcsRotateSlope is left to Road; both values
     * are returned exactly as Road holds them.
     */
    @Override
    public final double getMaxTcsRotateSlope() {
        return road().getMaxTcsRotateSlope();
    }

    @Override
    public final MiddleLineOffsetArray getMiddleLineOffsetList() {
        return road().getMiddleLineOffsetList();
    }

    @Override
    public final double getMinTcsRotateSlope() {
        return road().getMinTcsRotateSlope();
    }

    @Override
    public final String getName() {
        return road().getName();
    }

    @Override
    public final PierTemplateArray getPierTemplates() {
        return road().getPierTemplates();
    }

    @Override
    public final String getPrefix() {
        return road().getPrefix();
    }

    @Override
    public final ScsMatchingArray getRightCutMatchingList() {
        return road().getRightCutMatchingList();
    }

    @Override
    public final ScsMatchingArray getRightFillMatchingList() {
        return road().getRightFillMatchingList();
    }

    @Override
    public final PlateArray getRightPlateList() {
        return road().getRightPlateList();
    }

    @Override
    public final double getSubwayCenterRulerHd() {
        return road().getSubwayCenterRulerHd();
    }

    @Override
    public final SubwayCenterUpDownArray getSubwayCenterUpDownList() {
        return road().getSubwayCenterUpDownList();
    }

    @Override
    public final double getSubwayCenterVerHd() {
        return road().getSubwayCenterVerHd();
    }

    @Override
    public final double getSubwayFeatureOptimizeThreshold() {
        return road().getSubwayFeatureOptimizeThreshold();
    }

    @Override
    public final double getSubwayMileageThreshold() {
        return road().getSubwayMileageThreshold();
    }

    /**
     * The int-valued subway scan settings are returned as Road stores them; their allowed values
     * are not checked or mapped here.
     */
    @Override
    public final int getSubwayScanExportKType() {
        return road().getSubwayScanExportKType();
    }

    @Override
    public final int getSubwayScanHeightBase() {
        return road().getSubwayScanHeightBase();
    }

    @Override
    public final int getSubwayScanMiddleBase() {
        return road().getSubwayScanMiddleBase();
    }

    @Override
    public final double getSubwaySegmentInnerDiameter() {
        return road().getSubwaySegmentInnerDiameter();
    }

    @Override
    public final double getSubwaySegmentThickness() {
        return road().getSubwaySegmentThickness();
    }

    @Override
    public final double getSubwaySegmentWidth() {
        return road().getSubwaySegmentWidth();
    }

    /**
     * Front and rear reference points are separate Road getters, distinct from
     * getTbmReferencePointList; nothing here keeps the two single points in step with that list.
     */
    @Override
    public final BasePoint getTbmFrontReferencePoint() {
        return road().getTbmFrontReferencePoint();
    }

    @Override
    public final double getTbmInitRotate() {
        return road().getTbmInitRotate();
    }

    @Override
    public final BasePoint getTbmRearReferencePoint() {
        return road().getTbmRearReferencePoint();
    }

    @Override
    public final TbmReferencePointArray getTbmReferencePointList() {
        return road().getTbmReferencePointList();
    }

    @Override
    public final int getTcsRotateUpDownType() {
        return road().getTcsRotateUpDownType();
    }

    @Override
    public final TunnelEmbeddedPartArray getTunnelEmbeddedPartList() {
        return road().getTunnelEmbeddedPartList();
    }

    @Override
    public final VerticalElementArray getVerList() {
        return road().getVerList();
    }

    @Override
    public final double getVerOffset() {
        return road().getVerOffset();
    }

    @Override
    public final int getVerPosition() {
        return road().getVerPosition();
    }

    @Override
    public final boolean isCoordinatorHor() {
        return road().isCoordinatorHor();
    }

    @Override
    public final boolean isSubwayFeatureOptimize() {
        return road().isSubwayFeatureOptimize();
    }

    @Override
    public final boolean isUseJD() {
        return road().isUseJD();
    }

    @Override
    public final boolean isXyHor() {
        return road().isXyHor();
    }

    /**
     * Setters below write straight through to road(), with no validation and nothing kept here, so
     * a later getter call sees the new value only if road() returns the same Road and that Road
     * stores it. This one has no getHorType counterpart in this class.
     */
    @Override
    public final void setHorType(final int horType) {
        road().setHorType(horType);
    }

    /**
     * The id goes to the Road's own setter, not to any copy in this class, which has no fields.
     */
    @Override
    public final void setId(final String id) {
        road().setId(id);
    }

    /**
     * Min and max slopes are set by separate calls, and nothing here checks one against the other
     * between those calls.
     */
    @Override
    public final void setMaxTcsRotateSlope(final double maxTcsRotateSlope) {
        road().setMaxTcsRotateSlope(maxTcsRotateSlope);
    }

    @Override
    public final void setMinTcsRotateSlope(final double minTcsRotateSlope) {
        road().setMinTcsRotateSlope(minTcsRotateSlope);
    }

    @Override
    public final void setName(final String name) {
        road().setName(name);
    }

    @Override
    public final void setPrefix(final String prefix) {
        road().setPrefix(prefix);
    }

    @Override
    public final void setSubwayCenterRulerHd(final double subwayCenterRulerHd) {
        road().setSubwayCenterRulerHd(subwayCenterRulerHd);
    }

    @Override
    public final void setSubwayCenterVerHd(final double subwayCenterVerHd) {
        road().setSubwayCenterVerHd(subwayCenterVerHd);
    }

    @Override
    public final void setSubwayFeatureOptimize(final boolean isSubwayFeatureOptimize) {
        road().setSubwayFeatureOptimize(isSubwayFeatureOptimize);
    }

    @Override
    public final void setSubwayFeatureOptimizeThreshold(final double optimizaThre) {
        road().setSubwayFeatureOptimizeThreshold(optimizaThre);
    }

    @Override
    public final void setSubwayMileageThreshold(final double subwayMileageThreshold) {
        road().setSubwayMileageThreshold(subwayMileageThreshold);
    }

    @Override
    public final void setSubwayScanExportKType(final int subwayScanExportKType) {
        road().setSubwayScanExportKType(subwayScanExportKType);
    }

    @Override
    public final void setSubwayScanHeightBase(final int subwayScanHeightBase) {
        road().setSubwayScanHeightBase(subwayScanHeightBase);
    }

    @Override
    public final void setSubwayScanMiddleBase(final int subwayScanMiddleBase) {
        road().setSubwayScanMiddleBase(subwayScanMiddleBase);
    }

    /**
     * Segment inner diameter, thickness and width are set independently; no relation among them is
     * derived in this class.
     */
    @Override
    public final void setSubwaySegmentInnerDiameter(final double subwaySegmentInnerDiameter) {
        road().setSubwaySegmentInnerDiameter(subwaySegmentInnerDiameter);
    }

    @Override
    public final void setSubwaySegmentThickness(final double subwaySegmentThickness) {
        road().setSubwaySegmentThickness(subwaySegmentThickness);
    }

    @Override
    public final void setSubwaySegmentWidth(final double subwaySegmentWidth) {
        road().setSubwaySegmentWidth(subwaySegmentWidth);
    }

    /**
     * Returns the BasePoint produced by Road's setter rather than building one here. This
     * two-argument overload passes only x and y, so any z value is left for Road to choose.
     */
    @Override
    public final BasePoint setTbmFrontReferencePoint(final double x, final double y) {
        return road().setTbmFrontReferencePoint(x, y);
    }

    /**
     * Three-argument form passes z through as well; both overloads return Road's result unchanged.
     */
    @Override
    public final BasePoint setTbmFrontReferencePoint(final double x, final double y, final double z) {
        return road().setTbmFrontReferencePoint(x, y, z);
    }

    @Override
    public final void setTbmInitRotate(final double tbmInitRotate) {
        road().setTbmInitRotate(tbmInitRotate);
    }

    /**
     * Rear point setters mirror the front ones: the two-argument form omits z and both return the
     * BasePoint Road gives back.
     */
    @Override
    public final BasePoint setTbmRearReferencePoint(final double x, final double y) {
        return road().setTbmRearReferencePoint(x, y);
    }

    @Override
    public final BasePoint setTbmRearReferencePoint(final double x, final double y, final double z) {
        return road().setTbmRearReferencePoint(x, y, z);
    }

    /**
     * Stored as a plain int with no validation here; the rotate slopes set above are forwarded
     * separately, and any interplay with this type is handled by Road.
     */
    @Override
    public final void setTcsRotateUpDownType(final int tcsRotateUpDownType) {
        road().setTcsRotateUpDownType(tcsRotateUpDownType);
    }

    @Override
    public final void setVerOffset(final double verOffset) {
        road().setVerOffset(verOffset);
    }

    /**
     * verOffset and verPosition are set by separate calls and read back through getVerOffset and
     * getVerPosition from road().
     */
    @Override
    public final void setVerPosition(final int verPosition) {
        road().setVerPosition(verPosition);
    }
}
