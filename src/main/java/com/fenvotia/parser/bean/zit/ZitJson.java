/*
 * Holds one parsed low-strain file as public fields: header values from Version to Latitude, then
 * two per-blow lists and the flaw list. It inherits the type and source file from DataJson and is
 * Serializable through it. Nothing is filled by this class: numbers default to 0, and strings and
 * lists to null, so consumers must null-check BlowData, srcBlowData and FlawData.
 */
package com.fenvotia.parser.bean.zit;

import com.fenvotia.model.DataJson;

import java.util.List;

/**
 * 低应变（ZIT/PTE）文件
 */
public class ZitJson extends DataJson {
    public String Version;
    public String ProjectName;
    public String PileNo;
    public String IntegrityEvaluation;
    public short IntegrityClassification;
    public String DateOfPileFormation;
    public String OtherPileType;
    public String TestDate;
    public String PileType;
    public short PileDia;
    public float EstimatedPileLength;
    public short EstimatedWaveVelocity;
    public short SamplingLength;
    public float SamplingInterval;
    public String TriggerMode;
    public String AnalogFilter;
    public String SensorType;
    public float Sensitivity;
    public short Gain;
    public String TriggerLevel;
    public short DelayPoints;
    public short BlowTimes;
    public String Analyzed;
    public short Chanel;
    public float AccCal1;
    public short PileDim2;
    public short P820Flag;
    public String IntegralFlag;
    public short SmoothingPoints;
    public String FilterType;
    public float LowPassF;
    public float HighPassF;
    public String MagType;
    public float MagFactor;
    public float MagStart;
    public short Rotation;
    public short WaveletType;
    public float WaveletScale;
    public int RemoveFlag;
    public float PileTop;
    public float DispNap;
    public float PileBottom;
    /**
     * FlawNum is stored on its own; nothing here keeps it equal to FlawData's size.
     */
    public short FlawNum;
    public short Amplify;
    public short CursorX;
    public short BottomType;
    public short ConGrad;
    public short ValidGpsFlag;
    public double Longitude;
    public double Latitude;
    /**
     * BlowData and srcBlowData are two independent lists of the same element type; nothing here
     * ties their lengths or order together.
     */
    public List<ZitBlowDataJson> BlowData;
    public List<ZitBlowDataJson> srcBlowData;
    public List<Flaw> FlawData;
}
