/*
 * Reads a binary crack-depth test file in strict byte order through a DataInputStream and turns it
 * into a CrackDepthComponet. loadFile(File) opens the stream, the private loadFile reads the
 * header with testDataRead, which reads each section through testIndexInfoRead and each point
 * through testUltraDataRead, and getCracksComponet then maps sections to areas and ultrasonic
 * records to points. Skipped fields are still read, so the stream stays aligned with the fixed
 * layout. The header's DataFlag is kept in an instance field that sets the wave sample width, so
 * one instance parsing two streams at once would share that state.
 */
package com.fenvotia.parser.zcw;

import com.fenvotia.parser.bean.zpw.ZpwCUltraDataJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.bean.zpw.ZpwSectionDataJson;
import com.fenvotia.parser.bean.zpw.ZpwTestDataSectionDataJson;
import com.fenvotia.parser.utils.BaseParserUtil;
import com.fenvotia.parser.utils.ByteUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZcwPLFile extends BaseParserUtil {
    /**
     * When non-zero, a second copy of every section record follows the primary ones and must be
     * consumed.
     */
    short nBakFlag;//存储标志:0-没有备份，1-备份
    /**
     * Starts at 1 (two bytes per sample) and is replaced by the header value before any point
     * record is read.
     */
    short DataFlag=1;
    short nPileInfoResBakFlag=0;//结果参数存储标志:0-没有备份,1-备份


    /**
     * Each getString length is a byte count in the fixed header layout; changing one shifts every
     * later field.
     */
    public void testDataRead(DataInputStream dis, ZpwJson data) throws Exception {
        data.Version = getString(dis, 20, 0);
        data.TestItem = getTestItemString(getShort(dis));
        data.TotalObjects = getShort(dis);
        data.Project = getString(dis, 100, 1);
        data.Address = getString(dis, 100, 1);
        data.DesignUnit = getString(dis, 100, 1);
        data.ConstructionUnit = getString(dis, 100, 1);
        data.BuildingUnit = getString(dis, 100, 1);
        data.MonitoringUnit = getString(dis, 100, 1);
        data.SupervisionUnit = getString(dis, 100, 1);
        data.EntrustingUnit = getString(dis, 100, 1);
        data.DetectionUnit = getString(dis, 100, 1);
        getString(dis, 20, 1);
        data.EntrustingDate=getDateString(dis,16,1);
        // Spaces become '0' so padded month or day digits can still match the pattern in
        // checkDate.
        data.EntrustingDate=data.EntrustingDate.replaceAll(" ","0");
        data.EntrustingDate=checkDate(data.EntrustingDate);
        data.CalculationDate=getDateString(dis,16,1);
        data.CalculationDate=data.CalculationDate.replaceAll(" ","0");
        data.CalculationDate=checkDate(data.CalculationDate);
        getString(dis,50,1);
        data.ReportNO=getString(dis,20,1);
        getString(dis,20,1);

        nBakFlag=getShort(dis);
        data.U530Flag=getShort(dis);
        data.DataFlag=getShort(dis);
        // Copied to the field because testUltraDataRead receives no header and needs it to choose
        // the sample width.
        DataFlag=data.DataFlag;
        //跳过24字节
        getString(dis,24,1);
        data.Test_Sections_Data=new ArrayList<>();
        // TotalObjects sections follow the header; a value of zero or below leaves the list empty.
        for(int i=0;i<data.TotalObjects;i++){
            ZpwTestDataSectionDataJson item=new ZpwTestDataSectionDataJson();
            testIndexInfoRead(dis,item,data.U530Flag);
            data.Test_Sections_Data.add(item);
        }

        //备份
        if(nBakFlag!=0){
            // The backup copy is read only to move the stream past it; its items are dropped, so
            // Test_Sections_Data holds only the primary sections.
            for(int i=0;i<data.TotalObjects;i++){
                ZpwTestDataSectionDataJson item=new ZpwTestDataSectionDataJson();
                testIndexInfoRead(dis,item,data.U530Flag);

            }
        }


    }

    /**
     * Reads one section header, then TotalPoints point records, each carrying SavedLength wave
     * samples.
     */
    public void testIndexInfoRead(DataInputStream dis,ZpwTestDataSectionDataJson data,short u530Flag) throws Exception {
        data.ObjectNo = getShort(dis);
        data.Object =getString(dis, 20, 1);
        data.TotalPoints = getShort(dis);
        data.MaxSubNo= getShort(dis);
        data.Dist = getFloat(dis);
        data.SamplingLength = getShort(dis);
        data.SavedLength= getShort(dis);

        // With u530Flag 2, the stored saved length is ignored and the sampling length is used as
        // the wave length.
        if (2==u530Flag) data.SavedLength=data.SamplingLength;//U530Flag为2时,采样长度==保存长度
        if (0==data.SavedLength) data.SavedLength=512;//保存长度为0,设置为512，128*4
        if (0==data.SavedLength) data.SavedLength=512;
        data.SamplingInterval = getFloat(dis);
        data.TrigVoltage = getShort(dis);
        getFloat(dis);
        data.InitialTime = getFloat(dis);
        data.TriggerMode = getShort(dis);
        data.Channel= getShort(dis);
        getShort(dis);
        getShort(dis);
        getShort(dis);
        // A 44-byte block is skipped; the point records start right after it.
        getString(dis, 44, 1);
        data.UltraData=new ArrayList<>();
        // Records follow the section header directly, so the next section header begins right
        // after the last record's wave data.
        for(int j=0;j<data.TotalPoints;j++){
            ZpwCUltraDataJson ultraDataJson=new ZpwCUltraDataJson();
            testUltraDataRead(dis,ultraDataJson,data.SavedLength);
            data.UltraData.add(ultraDataJson);
        }
    }

    /**
     * Reads a fixed-size record, then savelen wave samples whose byte width depends on DataFlag.
     */
    public void testUltraDataRead(DataInputStream dis, ZpwCUltraDataJson data,int savelen) throws Exception {
        data.SEQ = getString(dis, 8, 1);
        data.T = getFloat(dis);
        getFloat(dis);
        data.A=getFloat(dis);
        data.F = getFloat(dis);
        data.H = getFloat(dis);
        getShort(dis);
        data.deleteFlag = getShort(dis);
        getString(dis, 6, 1);
        getString(dis, 40, 1);
        data.JudgeFlag = getShort(dis);
        data.Amplification = getShort(dis);
        data.Start = getShort(dis);
        data.FirstPeak = getShort(dis);
        data.CursorX = getShort(dis);
        data.CursorY = getShort(dis);
        data.BaseCor = getShort(dis);
        data.Delay = getShort(dis);
        data.Decrease = getShort(dis);
        getString(dis, 8, 1);
        data.WaveData=new ArrayList<>();
        // With DataFlag 0, each sample is one byte, turned into a short by ByteUtil with a zero
        // second byte; for example, savelen 512 reads 512 bytes.
        if (DataFlag==0){
            byte[] waves=new byte[savelen];
            dis.readFully(waves);
            for(int i=0;i<waves.length;i++) {
                short wave1 = ByteUtil.bytesToShort(new byte[]{waves[i], 0},true);
                data.WaveData.add(wave1);
            }
        }else{
            // Any other DataFlag means two bytes per sample; savelen 512 reads 1024 bytes and
            // yields 512 values.
            byte[] waves=new byte[savelen*2];
            dis.readFully(waves);
            for(int i=0;i<waves.length/2;i++) {
                short wave1 = ByteUtil.bytesToShort(waves,i*2,true);
                data.WaveData.add(wave1);
            }
        }

    }

    /**
     * Returns the input only if SimpleDateFormat can parse it with the year-month-day pattern and
     * it contains all three marker characters; otherwise it returns the current date in that
     * pattern. SimpleDateFormat is lenient by default and parses only a leading match, so trailing
     * text or out-of-range values can still pass.
     */
    public String checkDate(String str_txDate){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            sdf.parse(str_txDate);
        } catch (ParseException e) {
            sdf = new SimpleDateFormat("yyyy年MM月dd日");
            return sdf.format(new Date(System.currentTimeMillis()));
        }
        if (str_txDate.contains("年")&&str_txDate.contains("月")&&str_txDate.contains("日")){
            return str_txDate;
        }else{
            sdf = new SimpleDateFormat("yyyy年MM月dd日");
            return sdf.format(new Date(System.currentTimeMillis()));
        }
    }


    /**
     * Reads one result record in fixed order, skipping reserved fields so that RealDist and the
     * trailing bytes line up.
     */
    public void resultDataRead(DataInputStream dis, ZpwSectionDataJson data) throws Exception {
        data.SEQ=getString(dis,8,1);
        data.H=getFloat(dis);
        data.T=getFloat(dis);
        data.OT=getFloat(dis);
        data.V= getFloat(dis);
        data.VNormFlag=getShort(dis);
        data.A=getFloat(dis);
        data.ANormFlag=getShort(dis);
        data.F=getFloat(dis);
        data.FNormFlag=getShort(dis);
        data.P=getFloat(dis);
        data.PNormFlag= getShort(dis);
        getShort(dis);
        getShort(dis);
        getFloat(dis);
        data.FlawFlag=getShort(dis);
        data.Integrity=getShort(dis);
        // Integrity is clamped to the range 1 to 4; for example, 0 becomes 1 and 7 becomes 4.
        if (data.Integrity<1) data.Integrity = 1;
        if (data.Integrity>4) data.Integrity = 4;
        data.RealDist=getShort(dis);
        getString(dis,2,1);
        getShort(dis);
    }

    /**
     * Any exception is printed and the partly filled pile is returned, so a truncated file yields
     * only the fields read before the failure.
     */
    private ZpwJson loadFile(DataInputStream dis, boolean flag) {
        ZpwJson pile=new ZpwJson();
        ZpwSectionDataJson sectionDataJson=new ZpwSectionDataJson();
        try{
            testDataRead(dis,pile);
            if(flag){
                resultDataRead(dis,sectionDataJson);
            }
            return pile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pile;
    }


    /**
     * A missing file is printed and an empty component is returned; other read errors are handled
     * inside the private loadFile.
     */
    public CrackDepthComponet loadFile(File file) {
        CrackDepthComponet componet = new CrackDepthComponet();

        FileInputStream fis = null;
        DataInputStream dis = null;
        try {
            fis = new FileInputStream(file);
            dis = new DataInputStream(fis);
            ZpwJson plFilesData = loadFile(dis, false);

            getCracksComponet(componet, plFilesData);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (dis != null) {
                try {
                    // Closing the DataInputStream also closes the FileInputStream it wraps.
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        return componet;
    }

    /**
     * many crack deepth component to Java Classes
     *
     * @param componet crack deepth components
     */
    private void getCracksComponet(CrackDepthComponet componet, ZpwJson plFilesData) {
        // CalculationDate becomes the detection date and EntrustingDate the casting date.
        componet.setDetectionDate(plFilesData.CalculationDate);
        componet.setCastingDate(plFilesData.EntrustingDate);
        List<CrackDepthComponetPoint> points = new ArrayList<>();
        List<ZpwTestDataSectionDataJson> sectionDataList = plFilesData.Test_Sections_Data;
        // With null or empty sections, the count, areas and points are left unset on the
        // component.
        if (sectionDataList != null && sectionDataList.size()>0){
            componet.setCracksCount(sectionDataList.size());
            List<CrackDepthArea> list=new ArrayList<>();
            for (int i=0;i<sectionDataList.size();i++){
                List<ZpwCUltraDataJson> ultraList=sectionDataList.get(i).UltraData;
                CrackDepthArea depthArea=new CrackDepthArea();
                // Area indexes are 1-based and in file order; toCracksComponetPoint uses the index
                // as the crack name.
                depthArea.setIndex(i+1);
                // If one section fails, its area is skipped, but points already added from it stay
                // in the shared points list. The setters run again after each successful area, so
                // the component reflects every area completed so far.
                try{
                    for(ZpwCUltraDataJson ultraItem:ultraList) {
                        points.add(toCracksComponetPoint(ultraItem, depthArea));
                    }
                    list.add(depthArea);
                    componet.setCracksCount(list.size());
                    componet.setCracks(list);
                    componet.setPoints(points);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * many crack deepth to one crack deepth area
     *
     * @param ultraDataA crack deepth
     * @param crackDepthAreaA  crack deepth area
     * @return crack deepth point Java Class
     */
    private CrackDepthComponetPoint toCracksComponetPoint(ZpwCUltraDataJson ultraDataA, CrackDepthArea crackDepthAreaA) {
        CrackDepthComponetPoint point=new CrackDepthComponetPoint();
        point.setPntNo(ultraDataA.SEQ);
        point.setCracksName(crackDepthAreaA.getIndex()+"");
        // The area index is the part of SEQ before the first '-', so "3-12" gives 3. A SEQ without
        // '-' is parsed whole, and a non-numeric part throws, which getCracksComponet catches.
        point.setAreaIndex(Integer.parseInt(ultraDataA.SEQ.split("-")[0]));
        point.setfAmp(ultraDataA.A);
        point.setNewDate(1);
        point.setDeleteFlag(ultraDataA.deleteFlag);
        point.setSonicTime(ultraDataA.T);
        point.setDepath(ultraDataA.H);
        return point;
    }
    /**
     * Maps codes 0 to 4 to labels that start with a space; any other code falls back to the code 0
     * label.
     */
    public String getTestItemString(int i) {
        String text;
        if (i == 0) {
            text = " Detecting Integrity of Pile";
        } else if (i == 1) {
            text = " Detecting Strength of Concrete";
        } else if (i == 2) {
            text = " Detecting Depth of Crack";
        } else if (i == 3) {
            text = " Detecting Defects of Concrete";
        }  else if(i==4){
            text=" Well Logging";
        }else {
            text = " Detecting Integrity of Pile";
        }

        return text;
    }
}
