/*
 * Implements IRoadEditor operations by forwarding each call, with its arguments in the same order,
 * to the RoadEditor that a subclass supplies through roadEditor(). Every computation reached from
 * here, from the XY2K and K2XY families to the height calculations and the add and set methods for
 * curves, TCS, SCS and plates, is done by RoadEditor; this class only passes values and results
 * through. No state is kept here, so results and edits depend entirely on the RoadEditor returned
 * at the time of each call. Unlike AbstractRoad, these methods are not final, so a subclass can
 * override any single operation.
 */
package com.solravo.road;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.CDoubleArray;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.PointArray;
import cn.fenralio.surveyor.model.base.PointPointPair;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.PointElementArray;
import cn.fenralio.surveyor.model.horizontalcurve.XYCircleCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYLineElement;
import cn.fenralio.surveyor.model.side.ScsMatching;
import cn.fenralio.surveyor.model.tcs.TCS;
import cn.fenralio.surveyor.model.tcs.TcsMatchingArray;

/**
 * Holds no fields; none of the methods is final, so a subclass may replace individual operations
 * while the rest keep forwarding to roadEditor().
 */
public abstract class AbstractRoadEditor implements IRoadEditor {

    /**
     * Called by every method below on each use, without caching; a null return makes each of them
     * throw NullPointerException.
     */
    public abstract RoadEditor roadEditor();

    /**
     * Returns the PointPointPair built by RoadEditor; no pair is created or altered here.
     */
    @Override
    public PointPointPair HK2SlopeKDH(final double k, final double slope) {
        return roadEditor().HK2SlopeKDH(k, slope);
    }

    /**
     * This overload passes only jkm and haveK, so the precision used is whatever RoadEditor
     * applies without one; the next overload forwards an explicit precision.
     */
    @Override
    public String K2String(final String jkm, final boolean haveK) {
        return roadEditor().K2String(jkm, haveK);
    }

    @Override
    public String K2String(final String jkm, final boolean haveK, final int precision) {
        return roadEditor().K2String(jkm, haveK, precision);
    }

    /**
     * The result point comes from RoadEditor as is; offset and heightBase are forwarded without
     * any sign or unit change here.
     */
    @Override
    public PointElement K2XY(final double k, final double offset, final double heightBase) {
        return roadEditor().K2XY(k, offset, heightBase);
    }

    /**
     * XY2K has three overloads that differ in what they take besides x and y: a numeric continueK
     * with a slope, a String continueK, or a curve element. Each calls the RoadEditor method of
     * the same signature.
     */
    @Override
    public KDPointResult XY2K(final double x, final double y, final double continueK, final double slope) {
        return roadEditor().XY2K(x, y, continueK, slope);
    }

    /**
     * The String continueK is passed as text; no parsing through displayK2ContinueK happens in
     * this class.
     */
    @Override
    public KDPointResult XY2K(final double x, final double y, final String continueK) {
        return roadEditor().XY2K(x, y, continueK);
    }

    /**
     * Takes the element first, unlike the other overloads, and forwards in that same order.
     */
    @Override
    public KDPointResult XY2K(final XYCurveElement element, final double x, final double y) {
        return roadEditor().XY2K(element, x, y);
    }

    /**
     * A separate entry point from XY2K with the same x, y and numeric continueK but no slope; the
     * method used to find the result is RoadEditor's.
     */
    @Override
    public KDPointResult XY2KByTangentMethod(final double x, final double y, final double continueK) {
        return roadEditor().XY2KByTangentMethod(x, y, continueK);
    }

    /**
     * Takes a and b instead of x and y; they are forwarded in that order, with no conversion here.
     */
    @Override
    public KDPointResult XY2KInCircle(final XYCircleCurveElement element, final double a, final double b) {
        return roadEditor().XY2KInCircle(element, a, b);
    }

    /**
     * XY2KInCurve and XY2KInLine take the element first and forward to the same-named RoadEditor
     * methods; choosing between circle, curve and line is not done in this class.
     */
    @Override
    public KDPointResult XY2KInCurve(final XYCurveElement element, final double x, final double y) {
        return roadEditor().XY2KInCurve(element, x, y);
    }

    @Override
    public KDPointResult XY2KInLine(final XYLineElement element, final double x, final double y) {
        return roadEditor().XY2KInLine(element, x, y);
    }

    /**
     * Add and set methods return nothing; their effect is seen only in state that RoadEditor holds
     * or updates, since this class keeps none.
     */
    @Override
    public void addChuzhiTcs(final String tcsId, final double tcsMatchingKSpace) {
        roadEditor().addChuzhiTcs(tcsId, tcsMatchingKSpace);
    }

    /**
     * The reverse flag and the TCS object are handed over as given; whether the TCS is copied or
     * kept by reference is decided by RoadEditor.
     */
    @Override
    public void addChuzhiTcsMatching(final double startK, final TCS tcs, final boolean reverse) {
        roadEditor().addChuzhiTcsMatching(startK, tcs, reverse);
    }

    /**
     * All eight arguments go through in declared order; keeping that order matters because most
     * are doubles and a swap would still compile.
     */
    @Override
    public void addCurveElement(final double startContinueK, final double startRadius, final double endRadius,
            final double startX, final double startY, final double startSlope, final double direction,
            final boolean isVerticalTransitionCurve) {
        roadEditor().addCurveElement(startContinueK, startRadius, endRadius, startX, startY, startSlope, direction,
                isVerticalTransitionCurve);
    }

    @Override
    public void addCutScs(final String scsId, final double startK, final double endK) {
        roadEditor().addCutScs(scsId, startK, endK);
    }

    @Override
    public void addErchenTcs(final String tcsId, final double tcsMatchingKSpace) {
        roadEditor().addErchenTcs(tcsId, tcsMatchingKSpace);
    }

    @Override
    public void addErchenTcsMatching(final double startK, final TCS tcs, final boolean reverse) {
        roadEditor().addErchenTcsMatching(startK, tcs, reverse);
    }

    @Override
    public void addFillScs(final String scsId, final double startK, final double endK) {
        roadEditor().addFillScs(scsId, startK, endK);
    }

    /**
     * The two addJDCurveElement overloads differ in arity: this one takes a position, radius and
     * two clothoid lengths, the next adds startK and two angles with a single clothoid length.
     */
    @Override
    public void addJDCurveElement(final String name, final double x, final double y, final double radius,
            final double clothoidLength1, final double clothoidLength2) {
        roadEditor().addJDCurveElement(name, x, y, radius, clothoidLength1, clothoidLength2);
    }

    @Override
    public void addJDCurveElement(final String name, final double startK, final double startX, final double startY, final double radius,
            final double clothoidLength, final double startAngle, final double endAngle) {
        roadEditor().addJDCurveElement(name, startK, startX, startY, radius, clothoidLength, startAngle, endAngle);
    }

    /**
     * Only x and y are forwarded; the index of the new end point, if any, is assigned by
     * RoadEditor.
     */
    @Override
    public void addJDEndPoint(final double x, final double y) {
        roadEditor().addJDEndPoint(x, y);
    }

    /**
     * Twelve arguments are passed in the listed order; because all but name are doubles,
     * reordering them here would compile and silently mix values.
     */
    @Override
    public void addJDFiveCurveElement(final String name, final double startK, final double startX, final double startY, final double startRadius,
            final double clothoidLength1, final double endRadius, final double sameRadius, final double clothoidLength2, final double sameClothoidLength,
            final double startAngle, final double length) {
        roadEditor().addJDFiveCurveElement(name, startK, startX, startY, startRadius, clothoidLength1, endRadius, sameRadius, clothoidLength2,
                sameClothoidLength, startAngle, length);
    }

    @Override
    public void addKaiwaTcs(final String tcsId, final double tcsMatchingKSpace) {
        roadEditor().addKaiwaTcs(tcsId, tcsMatchingKSpace);
    }

    @Override
    public void addKaiwaTcsMatching(final double startK, final TCS tcs, final boolean reverse) {
        roadEditor().addKaiwaTcsMatching(startK, tcs, reverse);
    }

    @Override
    public void addLeftPlate(final String name, final double startK, final double endK, final double height, final boolean parallel) {
        roadEditor().addLeftPlate(name, startK, endK, height, parallel);
    }

    /**
     * Same arguments as addXJDCurveElement below up to startAngle, which additionally takes
     * isClockWise, C and length; each forwards to its own RoadEditor method.
     */
    @Override
    public void addOldJDCurveElement(final String name, final double radius, final double clothoidLength, final double radiusChangSpeed,
            final double startX, final double startY, final double startK, final double startAngle) {
        roadEditor().addOldJDCurveElement(name, radius, clothoidLength, radiusChangSpeed, startX, startY, startK, startAngle);
    }

    @Override
    public void addRightPlate(final String name, final double startK, final double endK, final double height, final boolean parallel) {
        roadEditor().addRightPlate(name, startK, endK, height, parallel);
    }

    /**
     * The addV_ methods take continueK with either a height or, for curve elements, a direction
     * and clothoid length; ordering among begin, fold and end points is left to RoadEditor.
     */
    @Override
    public void addV_BeginPoint(final double continueK, final double height) {
        roadEditor().addV_BeginPoint(continueK, height);
    }

    @Override
    public void addV_CurveElement(final double continueK, final double curveDirection, final double transitionClothoidLength) {
        roadEditor().addV_CurveElement(continueK, curveDirection, transitionClothoidLength);
    }

    @Override
    public void addV_EndPoint(final double continueK, final double height) {
        roadEditor().addV_EndPoint(continueK, height);
    }

    @Override
    public void addV_FoldPoint(final double continueK, final double height) {
        roadEditor().addV_FoldPoint(continueK, height);
    }

    @Override
    public void addXJDCurveElement(final String name, final double radius, final double clothoidLength, final double radiusChangSpeed, final double startX,
            final double startY, final double startK, final double startAngle, final double isClockWise, final double C, final double length) {
        roadEditor().addXJDCurveElement(name, radius, clothoidLength, radiusChangSpeed, startX, startY, startK, startAngle, isClockWise, C, length);
    }

    /**
     * Two calHeight overloads: this one forwards k and offset only, the next also forwards h; the
     * height returned is RoadEditor's.
     */
    @Override
    public double calHeight(final double k, final double offset) {
        return roadEditor().calHeight(k, offset);
    }

    @Override
    public double calHeight(final double k, final double offset, final double h) {
        return roadEditor().calHeight(k, offset, h);
    }

    /**
     * calHeightDiff2Middle and calHeightDiff2Ver each have a k-only form and a k-plus-offset form;
     * the k-only form supplies no offset here.
     */
    @Override
    public double calHeightDiff2Middle(final double k) {
        return roadEditor().calHeightDiff2Middle(k);
    }

    @Override
    public double calHeightDiff2Middle(final double k, final double offset) {
        return roadEditor().calHeightDiff2Middle(k, offset);
    }

    @Override
    public double calHeightDiff2Ver(final double k) {
        return roadEditor().calHeightDiff2Ver(k);
    }

    @Override
    public double calHeightDiff2Ver(final double k, final double offset) {
        return roadEditor().calHeightDiff2Ver(k, offset);
    }

    @Override
    public double calLongitudinalSlope(final double k) {
        return roadEditor().calLongitudinalSlope(k);
    }

    @Override
    public double calMainPlateHeight(final double k, final double offset, final double startK) {
        return roadEditor().calMainPlateHeight(k, offset, startK);
    }

    @Override
    public double calMiddleLineOffset(final double k) {
        return roadEditor().calMiddleLineOffset(k);
    }

    /**
     * Forwards the flag and the two int arguments untouched; this class gives isMin and
     * isTransition no meaning of its own.
     */
    @Override
    public double calMiddleLineOffset(final double k, final boolean isHis, final int isMin, final int isTransition) {
        return roadEditor().calMiddleLineOffset(k, isHis, isMin, isTransition);
    }

    @Override
    public double calVerDesignH(final double k) {
        return roadEditor().calVerDesignH(k);
    }

    @Override
    public double calVerOffset(final double k, final double height) {
        return roadEditor().calVerOffset(k, height);
    }

    @Override
    public int checkCurveType(final XYCurveElement element, final double x, final double y) {
        return roadEditor().checkCurveType(element, x, y);
    }

    /**
     * Takes no arguments and returns nothing, so its whole effect is on state within RoadEditor.
     */
    @Override
    public void check_Cal4JD() {
        roadEditor().check_Cal4JD();
    }

    @Override
    public void check_Cal_V(final boolean preserve) {
        roadEditor().check_Cal_V(preserve);
    }

    /**
     * Converting continueK to its display String and back through displayK2ContinueK is done
     * entirely by RoadEditor; no rounding or formatting is added here. The overload below forwards
     * the extra int type.
     */
    @Override
    public String continueK2DisplayK(final double continueK) {
        return roadEditor().continueK2DisplayK(continueK);
    }

    @Override
    public String continueK2DisplayK(final double continueK, final int type) {
        return roadEditor().continueK2DisplayK(continueK, type);
    }

    @Override
    public double displayK2ContinueK(final String displayK) {
        return roadEditor().displayK2ContinueK(displayK);
    }

    /**
     * The Chuzhi, Erchen and Kaiwa matching lookups each return the TcsMatchingArray RoadEditor
     * finds for continueK; an empty or null result is passed back unchanged.
     */
    @Override
    public TcsMatchingArray getChuzhiTcsMatching(final double continueK) {
        return roadEditor().getChuzhiTcsMatching(continueK);
    }

    @Override
    public TcsMatchingArray getErchenTcsMatching(final double continueK) {
        return roadEditor().getErchenTcsMatching(continueK);
    }

    @Override
    public PointArray getHundredK() {
        return roadEditor().getHundredK();
    }

    @Override
    public TcsMatchingArray getKaiwaTcsMatching(final double continueK) {
        return roadEditor().getKaiwaTcsMatching(continueK);
    }

    /**
     * Left and right cut and fill lookups return RoadEditor's ScsMatching for k; whatever
     * RoadEditor returns for a k with no covering entry reaches the caller unchanged, with no
     * fallback here.
     */
    @Override
    public ScsMatching getLeftCutScsMatching(final double k) {
        return roadEditor().getLeftCutScsMatching(k);
    }

    @Override
    public ScsMatching getLeftFillScsMatching(final double k) {
        return roadEditor().getLeftFillScsMatching(k);
    }

    /**
     * getMainPlate and getPlate forward the same k and offset to different RoadEditor methods; the
     * choice of plate is made there.
     */
    @Override
    public Plate getMainPlate(final double k, final double offset) {
        return roadEditor().getMainPlate(k, offset);
    }

    @Override
    public PointArray getMainPoints() {
        return roadEditor().getMainPoints();
    }

    @Override
    public Plate getPlate(final double k, final double offset) {
        return roadEditor().getPlate(k, offset);
    }

    /**
     * The interval is forwarded as given; any handling of a zero or negative interval belongs to
     * RoadEditor.
     */
    @Override
    public PointElementArray getPolyLinePoints(final double interval) {
        return roadEditor().getPolyLinePoints(interval);
    }

    @Override
    public ScsMatching getRightCutScsMatching(final double k) {
        return roadEditor().getRightCutScsMatching(k);
    }

    @Override
    public ScsMatching getRightFillScsMatching(final double k) {
        return roadEditor().getRightFillScsMatching(k);
    }

    @Override
    public double getTcsCenterDesignHd(final double k) {
        return roadEditor().getTcsCenterDesignHd(k);
    }

    /**
     * startK and matchingCount go through unchanged; the returned CDoubleArray is RoadEditor's.
     */
    @Override
    public CDoubleArray getTcsMatchingKSpacing(final double startK, final int matchingCount) {
        return roadEditor().getTcsMatchingKSpacing(startK, matchingCount);
    }

    @Override
    public int getTurnTO(final double continueK) {
        return roadEditor().getTurnTO(continueK);
    }

    /**
     * JDIndex is forwarded with no bounds check here; the nine arguments must stay in this order
     * since most are doubles.
     */
    @Override
    public void insertCurveElement(final int JDIndex, final double startX, final double startY, final double startK, final double startAngle,
            final double midD, final double endK, final double endAngle, final boolean isClockWise) {
        roadEditor().insertCurveElement(JDIndex, startX, startY, startK, startAngle, midD, endK, endAngle, isClockWise);
    }

    /**
     * Each index-based set method passes the index unchanged, so any range check or exception for
     * a bad index comes from RoadEditor.
     */
    @Override
    public void setChuzhiTcs(final int index, final String tcsId, final double tcsMatchingKSpace) {
        roadEditor().setChuzhiTcs(index, tcsId, tcsMatchingKSpace);
    }

    @Override
    public void setChuzhiTcsMatching(final int index, final double startK, final TCS tcs, final boolean reverse) {
        roadEditor().setChuzhiTcsMatching(index, startK, tcs, reverse);
    }

    /**
     * Like insertCurveElement but addressed by nCurveIndex and taking a radius instead of midD;
     * arguments are passed in declared order.
     */
    @Override
    public void setCurveElement(final int nCurveIndex, final double startX, final double startY, final double radius, final double startK, final double startAngle,
            final double endK, final double endAngle, final boolean isClockwise) {
        roadEditor().setCurveElement(nCurveIndex, startX, startY, radius, startK, startAngle, endK, endAngle, isClockwise);
    }

    @Override
    public void setCutScs(final int index, final String scsId, final double startK, final double endK) {
        roadEditor().setCutScs(index, scsId, startK, endK);
    }

    @Override
    public void setErchenTcs(final int index, final String tcsId, final double tcsMatchingKSpace) {
        roadEditor().setErchenTcs(index, tcsId, tcsMatchingKSpace);
    }

    @Override
    public void setErchenTcsMatching(final int index, final double startK, final TCS tcs, final boolean reverse) {
        roadEditor().setErchenTcsMatching(index, startK, tcs, reverse);
    }

    @Override
    public void setFillScs(final int index, final String scsId, final double startK, final double endK) {
        roadEditor().setFillScs(index, scsId, startK, endK);
    }

    @Override
    public void setJDEndPoint(final int index, final double x, final double y) {
        roadEditor().setJDEndPoint(index, x, y);
    }

    @Override
    public void setKaiwaTcs(final int index, final String tcsId, final double tcsMatchingKSpace) {
        roadEditor().setKaiwaTcs(index, tcsId, tcsMatchingKSpace);
    }

    @Override
    public void setKaiwaTcsMatching(final int index, final double startK, final TCS tcs, final boolean reverse) {
        roadEditor().setKaiwaTcsMatching(index, startK, tcs, reverse);
    }

    @Override
    public void setLeftPlate(final int index, final String name, final double startK, final double endK, final double height, final boolean parallel) {
        roadEditor().setLeftPlate(index, name, startK, endK, height, parallel);
    }

    @Override
    public void setRightPlate(final int index, final String name, final double startK, final double endK, final double height, final boolean parallel) {
        roadEditor().setRightPlate(index, name, startK, endK, height, parallel);
    }

    /**
     * Takes no index, unlike the other setV_ methods below, which each take an index first.
     */
    @Override
    public void setV_BeginPoint(final double continueK, final double height) {
        roadEditor().setV_BeginPoint(continueK, height);
    }

    @Override
    public void setV_CurveElement(final int index, final double continueK, final double curveDirection, final double transitionClothoidLength) {
        roadEditor().setV_CurveElement(index, continueK, curveDirection, transitionClothoidLength);
    }

    @Override
    public void setV_EndPoint(final int index, final double continueK, final double height) {
        roadEditor().setV_EndPoint(index, continueK, height);
    }

    /**
     * Like every forwarder here it returns nothing and keeps no state in this class.
     */
    @Override
    public void setV_FoldPoint(final int index, final double continueK, final double height) {
        roadEditor().setV_FoldPoint(index, continueK, height);
    }

}
