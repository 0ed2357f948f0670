/*
 * Declares the read and write surface of one road model: identity and naming, a horizontal
 * alignment held either as XY curve elements or as JD elements, a vertical element list with its
 * position and offset, cross-section and plate lists with their matching lists, subway segment and
 * scan settings, and TBM reference points. Scalar settings come as getter and setter pairs, while
 * every list-valued member has only a getter, so nothing here replaces a list object. IRoadEditor
 * hands out an IRoad from getRoad and declares the add and set methods for those lists, and
 * RoadDataUtils reads the horizontal lists through isUseJD, getJdHorList and getHorList.
 */
package com.solravo.road;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.BreakChainArray;
import cn.fenralio.surveyor.model.base.BridgeArray;
import cn.fenralio.surveyor.model.base.PierTemplateArray;
import cn.fenralio.surveyor.model.base.PlateArray;
import cn.fenralio.surveyor.model.base.PointArray;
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

public interface IRoad {

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    boolean isCoordinatorHor();

    int getSubwayScanExportKType();

    void setSubwayScanExportKType(int type);

    String getPrefix();

    void setPrefix(String prefix);

    boolean isXyHor();

    /**
     * isXyHor and isUseJD are read-only flags, while setHorType takes an int.
     * RoadDataUtils.mainContinueK chooses between getJdHorList and getHorList with isUseJD alone.
     */
    void setHorType(int type);

    /**
     * RoadDataUtils and UpdateHorListUtils index this list by position, treating element i as
     * following element i-1 along the alignment. UpdateHorListUtils compares the end K of one
     * element with the start K of the next.
     */
    XYCurveElementArray getHorList();

    boolean isUseJD();

    /**
     * mainContinueK reads this list only when it holds at least two elements; with fewer, a JD
     * road yields no main K values at all.
     */
    JDElementArray getJdHorList();

    double getMinTcsRotateSlope();

    void setMinTcsRotateSlope(double direction);

    PierTemplateArray getPierTemplates();

    double getMaxTcsRotateSlope();

    void setMaxTcsRotateSlope(double verticalSlope);

    int getVerPosition();

    void setVerPosition(int position);

    double getVerOffset();

    void setVerOffset(double offset);

    VerticalElementArray getVerList();

    double getTbmInitRotate();

    void setTbmInitRotate(double rotate);

    ScsMatchingArray getLeftCutMatchingList();

    ScsMatchingArray getRightCutMatchingList();

    ScsMatchingArray getLeftFillMatchingList();

    ScsMatchingArray getRightFillMatchingList();

    SCSArray getFillScsList();

    SCSArray getCutScsList();

    PlateArray getLeftPlateList();

    PlateArray getRightPlateList();

    int getSubwayScanMiddleBase();

    void setSubwayScanMiddleBase(int base);

    int getSubwayScanHeightBase();

    void setSubwayScanHeightBase(int base);

    double getSubwaySegmentInnerDiameter();

    void setSubwaySegmentInnerDiameter(double diameter);

    double getSubwaySegmentThickness();

    void setSubwaySegmentThickness(double thickness);

    double getSubwaySegmentWidth();

    void setSubwaySegmentWidth(double width);

    boolean isSubwayFeatureOptimize();

    void setSubwayFeatureOptimize(boolean scanFeatureOptimize);

    double getSubwayFeatureOptimizeThreshold();

    void setSubwayFeatureOptimizeThreshold(double scanFeatureOptimizeThreshold);

    double getSubwayMileageThreshold();

    void setSubwayMileageThreshold(double subwayMileageThreshold);

    int getTcsRotateUpDownType();

    void setTcsRotateUpDownType(int tcsRotateUpDownType);

    SubwayCenterUpDownArray getSubwayCenterUpDownList();

    double getSubwayCenterRulerHd();

    void setSubwayCenterRulerHd(double rulerHd);

    double getSubwayCenterVerHd();

    void setSubwayCenterVerHd(double verHd);

    TunnelEmbeddedPartArray getTunnelEmbeddedPartList();

    BreakChainArray getBreakChainList();

    PointArray getControlPointList();

    MiddleLineOffsetArray getMiddleLineOffsetList();

    TCSArray getChuzhiTcsList();

    TcsFeaturePointArray getChuzhiTcsFeaturePointList();

    TcsMatchingArray getChuzhiMatchingList();

    TCSArray getErchenTcsList();

    TcsFeaturePointArray getErchenTcsFeaturePointList();

    TcsMatchingArray getErchenMatchingList();

    TCSArray getKaiwaTcsList();

    TcsFeaturePointArray getKaiwaTcsFeaturePointList();

    TcsMatchingArray getKaiwaMatchingList();

    BridgeArray getBridges();

    TbmReferencePointArray getTbmReferencePointList();

    BasePoint getTbmFrontReferencePoint();

    BasePoint getTbmRearReferencePoint();

    /**
     * Each setter overload returns a BasePoint rather than void. The two-argument forms take no
     * height, and the three-argument forms add h.
     */
    BasePoint setTbmFrontReferencePoint(double x, double y);

    BasePoint setTbmRearReferencePoint(double x, double y);

    BasePoint setTbmFrontReferencePoint(double x, double y, double h);

    BasePoint setTbmRearReferencePoint(double x, double y, double h);
}
