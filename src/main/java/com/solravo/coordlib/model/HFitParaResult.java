/*
 * Carries the result of a height fit: the fit type, a list of Coordinate values, and coefficients
 * whose names match the hFit* fields of CoordinateSystem. The coefficients are public fields that
 * also have getters and setters, so they can be read or written either way. The class is
 * Serializable and holds no logic.
 */
package com.solravo.coordlib.model;

import com.solravo.coordlib.enums.HFittingEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HFitParaResult implements Serializable {
    /**
     * Starts empty; getRmsList returns this list directly, so callers can add to it, and
     * setRmsList replaces it with the caller's list.
     */
    private List<Coordinate> rmsList = new ArrayList<>();
    /**
     * Null until sethFitType is called; there is no default type.
     */
    private HFittingEnum hFitType;

    /**
     * Every coefficient starts at 0.0, so one that is never set reads as zero.
     */
    public double hFitHdConstant, hFitA0, hFitA1, hFitA2, hFitA3, hFitA4, hFitA5, hFitE, hFitN,
            hFitEastOrigin, hFitEastSlope, hFitNorthOrigin, hFitNorthSlope;

    public List<Coordinate> getRmsList() {
        return rmsList;
    }

    public double gethFitA0() {
        return hFitA0;
    }

    public double gethFitA1() {
        return hFitA1;
    }

    public double gethFitA2() {
        return hFitA2;
    }

    public double gethFitA3() {
        return hFitA3;
    }

    public double gethFitA4() {
        return hFitA4;
    }

    public double gethFitA5() {
        return hFitA5;
    }

    public double gethFitE() {
        return hFitE;
    }

    public double gethFitEastOrigin() {
        return hFitEastOrigin;
    }

    public double gethFitEastSlope() {
        return hFitEastSlope;
    }

    public double gethFitHdConstant() {
        return hFitHdConstant;
    }

    public double gethFitN() {
        return hFitN;
    }

    public double gethFitNorthOrigin() {
        return hFitNorthOrigin;
    }

    public double gethFitNorthSlope() {
        return hFitNorthSlope;
    }

    public HFittingEnum gethFitType() {
        return hFitType;
    }

    public void setRmsList(List<Coordinate> rmsList) {
        this.rmsList = rmsList;
    }

    public void sethFitA0(double hFitA0) {
        this.hFitA0 = hFitA0;
    }

    public void sethFitA1(double hFitA1) {
        this.hFitA1 = hFitA1;
    }

    public void sethFitA2(double hFitA2) {
        this.hFitA2 = hFitA2;
    }

    public void sethFitA3(double hFitA3) {
        this.hFitA3 = hFitA3;
    }

    public void sethFitA4(double hFitA4) {
        this.hFitA4 = hFitA4;
    }

    public void sethFitA5(double hFitA5) {
        this.hFitA5 = hFitA5;
    }

    public void sethFitE(double hFitE) {
        this.hFitE = hFitE;
    }

    public void sethFitEastOrigin(double hFitEastOrigin) {
        this.hFitEastOrigin = hFitEastOrigin;
    }

    public void sethFitEastSlope(double hFitEastSlope) {
        this.hFitEastSlope = hFitEastSlope;
    }

    public void sethFitHdConstant(double hFitHdConstant) {
        this.hFitHdConstant = hFitHdConstant;
    }

    public void sethFitN(double hFitN) {
        this.hFitN = hFitN;
    }

    public void sethFitNorthOrigin(double hFitNorthOrigin) {
        this.hFitNorthOrigin = hFitNorthOrigin;
    }

    public void sethFitNorthSlope(double hFitNorthSlope) {
        this.hFitNorthSlope = hFitNorthSlope;
    }

    public void sethFitType(HFittingEnum hFitType) {
        this.hFitType = hFitType;
    }
}
