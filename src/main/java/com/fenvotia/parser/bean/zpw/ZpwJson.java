/*
 * Root of a parsed sonic-logging file. It holds project and report header strings, pile and pipe
 * parameters, and two section lists: Test_Sections_Data with per-section acquisition data and
 * Result_Sections_Data with per-section analysis. ZPWPubUtil reads point depth from the first test
 * section and min/max values from a result section chosen by index. Both lists stay null until
 * assigned.
 */
package com.fenvotia.parser.bean.zpw;

import com.fenvotia.model.DataJson;

import java.util.List;

/**
 * 声波透射法（.PL）文件
 */
public class ZpwJson extends DataJson {
    public String Version;
    public String TestItem;
    public short TotalObjects;
    public String Project;
    public String Address;
    public String DesignUnit;
    public String ConstructionUnit;
    public String BuildingUnit;
    public String MonitoringUnit;
    public String SupervisionUnit;
    public String EntrustingUnit;
    public String DetectionUnit;
    public String EntrustingDate;
    public String CalculationDate;
    public String CastingDate;
    public String DetectingDate;
    public String ReportNO;
    public String SerialNo;
    public String TechnicalCode;
    public String QualificationNo;
    public short U530Flag;
    public short DataFlag;
    public short TotalPipe;
    public short Sections;
    public float Diameter;
    public float PileLength;
    public float VelCritic;
    public List<ZpwTestDataSectionDataJson> Test_Sections_Data;
    public List<ZpwSectionJson> Result_Sections_Data;
}
