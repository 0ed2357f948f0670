/*
 * Parses pile integrity test recordings from .ZIT or .PTE files into a ZitJson object. For .ZIT,
 * loadFile reads a fixed header with ZitPileInfoRead, then a blow count, then two runs of that
 * many blow records through pileDataRead, the second run with extra trailing fields per record.
 * ZitPileInfoRead stores a layout flag in the nVerFlag field that pileDataRead reads, so the
 * header must be parsed first, and one instance should not parse two files at once. For .PTE,
 * CPitFile loads the file and CPitFileConvertZitJson copies its fields across.
 */
package com.fenvotia.parser.zit;

import com.fenvotia.parser.bean.zit.Flaw;
import com.fenvotia.parser.bean.zit.ZitBlowDataJson;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.parser.bean.zit.ZitPostDataJson;
import com.fenvotia.parser.utils.BaseParserUtil;
import com.fenvotia.parser.zit.pit.CPileData;
import com.fenvotia.parser.zit.pit.CPitFile;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FSB extends BaseParserUtil {
    /**
     * Layout flag set in ZitPileInfoRead: 2 for the V3 headers, 1 for V1/V2, 0 for unknown
     * versions. The initial 1 only matters if pileDataRead runs before any header is parsed.
     */
    short nVerFlag = 1;

    /**
     * Reads one blow record from the current stream position into pdata. Fields are consumed
     * strictly in file order, so changing any read width shifts every later field. When sub is
     * positive, a trailer follows the samples, and its values are read only to move the stream to
     * the next record.
     */
    public void pileDataRead(DataInputStream dis, ZitPostDataJson pdata, int VerFlag, int sub) throws Exception {

        int i;
        int nTemp;
        float fTemp;

        pdata.SaveLen = getShort(dis);
        pdata.CursorOfPileHead = getFloat(dis);

        pdata.CursorX = getShort(dis);
        // A stored cursor position of 10 is normalised to 0.
        if (pdata.CursorX == 10) {
            pdata.CursorX = 0;
        }
        pdata.Snap = getShort(dis);
        pdata.PileToe = getFloat(dis);
        pdata.DelFlag = getShort(dis);

        pdata.Amplify = getShort(dis);

        // The version is taken from the file header read in ZitPileInfoRead
        if (this.nVerFlag == 2 || this.nVerFlag == 3) {
            // Read to keep the following fields aligned; the value is not stored.
            float fDispNapEx = getFloat(dis);
            pdata.DispNap = getFloat(dis);
            pdata.Base = getFloat(dis);
            pdata.ChnGain = getShort(dis);
            pdata.MaxDataPercent = getFloat(dis);
            // Two fixed-width text fields are skipped here, and their results are not kept.
            getString(dis, 16, 1);
            getString(dis, 18, 1);
            nTemp = getShort(dis);
            // A zero count is treated as 1024. With the division by two below, this makes the
            // version 2/3 trailer hold 512 floats, the same count the version 1 branch fills with
            // zeros.
            if (nTemp == 0) {
                nTemp = 1024;
            }
            pdata.data = new ArrayList<>();
            for (i = 0; i < pdata.SaveLen; i++) {
                fTemp = getFloat(dis);
                // Each sample is rounded to five decimals by formatting with Locale.ROOT, which
                // always uses a dot so Float.valueOf can parse it back; e.g. 0.1234567 becomes
                // 0.12346.
                pdata.data.add(Float.valueOf(String.format(Locale.ROOT, "%.5f", fTemp)));
            }
        } else {
            // Other layouts store no samples, so pdata.data is left as it was and no zone floats
            // are read in the trailer.
            nTemp = 0;
        }

        if (sub > 0) {
            float ax, ay, az;
            short wt, ns;
            int bht;
            // The version 1 trailer is a short, five floats, three more floats, then two shorts;
            // the zone list is padded with 512 zeros without reading from the stream.
            if (this.nVerFlag == 1) {
                wt = getShort(dis);
                List<Float> arr = new ArrayList<>();
                for (int k = 0; k < 5; k++) {
                    arr.add(getFloat(dis));
                }
                ax = getFloat(dis);
                ay = getFloat(dis);
                az = getFloat(dis);
                List<Float> zone = new ArrayList<>();
                for (int k = 0; k < 512; k++) {
                    zone.add(Float.valueOf(String.format(Locale.ROOT, "%.5f", 0.0)));
                }
                bht = getShort(dis);
                ns = getShort(dis);
            } else if (this.nVerFlag == 2 || this.nVerFlag == 3) {
                wt = getShort(dis);
                List<Float> arr = new ArrayList<>();
                for (int k = 0; k < 5; k++) {
                    arr.add(getFloat(dis));
                }
                ax = getFloat(dis);
                ay = getFloat(dis);
                az = getFloat(dis);
                List<Float> zone = new ArrayList<>();
                // Reads nTemp / 2 floats, e.g. a count of 1024 yields 512 floats; an odd count
                // drops the remainder through integer division.
                for (int k = 0; k < nTemp / 2; k++) {
                    zone.add(Float.valueOf(String.format(Locale.ROOT, "%.5f", getFloat(dis))));
                }
                bht = getShort(dis);
                ns = getShort(dis);
            } else {
                // Unknown layouts have only the short and five floats in the trailer.
                wt = getShort(dis);
                List<Float> arr = new ArrayList<>();
                for (int k = 0; k < 5; k++) {
                    arr.add(getFloat(dis));
                }
            }
        }
    }

    /**
     * Reads the fixed-layout header into pd and sets nVerFlag from the 10-character version
     * string. Because the field layout depends on that flag, the version must be the first read.
     * The method leaves the stream just after the GPS block, where loadFile expects the blow
     * count.
     */
    public void ZitPileInfoRead(DataInputStream dis, ZitJson pd) throws Exception {
        int j;
        pd.Version = getString(dis, 10, 1);
        // Matching is case-insensitive; any string other than the four known ones selects the
        // short legacy layout.
        if (pd.Version.equalsIgnoreCase("P8WV3.00") || pd.Version.equalsIgnoreCase("P8WV3.01")) {
            this.nVerFlag = 2;
        }else if(pd.Version.equalsIgnoreCase("P8WV2.00") || pd.Version.equalsIgnoreCase("P8WV1.00")) this.nVerFlag = 1;
        else this.nVerFlag = 0;

        if (this.nVerFlag > 0) {
            // Known versions use wider name fields and add the integrity, formation date and pile
            // type text; the legacy layout has only 10-character project and pile fields.
            pd.ProjectName = getString(dis, 50, 1);
            pd.PileNo = getString(dis, 20, 1);
            pd.IntegrityEvaluation = getString(dis, 100, 1);
            pd.IntegrityClassification = getShort(dis);
            pd.DateOfPileFormation = getDateString(dis, 16, 1);
            // Spaces in the date text become zeros, so space-padded parts read as zero-padded
            // digits.
            pd.DateOfPileFormation = pd.DateOfPileFormation.replaceAll(" ", "0");
            pd.OtherPileType = getString(dis, 20, 1);
        } else {
            pd.ProjectName = getString(dis, 10, 1);
            pd.PileNo = getString(dis, 10, 1);
        }
        pd.TestDate = getDateString(dis, 16, 1);
        pd.TestDate = pd.TestDate.replaceAll(" ", "0");

        if (this.nVerFlag == 0) {
            // The legacy layout has no formation date, so the test date is copied into it.
            pd.DateOfPileFormation = pd.TestDate;
        }
        pd.PileType = getPileTypeString(getShort(dis));
        pd.PileDia = getShort(dis);
        pd.EstimatedPileLength = getFloat(dis);
        pd.EstimatedWaveVelocity = getShort(dis);
        pd.SamplingLength = getShort(dis);
        pd.SamplingInterval = getFloat(dis);
        pd.TriggerMode = getTriggerModeString(getShort(dis));
        String[] AnalogF = {"无", "6kHz", "3kHz", "1kHz"};
        short uAnalogFilter = getShort(dis);
        // The raw code indexes the filter table modulo 4, e.g. 5 gives 6kHz. A negative code gives
        // a negative index, which throws and makes loadFile return null.
        pd.AnalogFilter = AnalogF[uAnalogFilter % 4];
        pd.SensorType = getSensorTypeString(getShort(dis));
        pd.Sensitivity = getFloat(dis);
        pd.Gain = getShort(dis);
        // Except for the V3 layout, the stored gain is an index into {1, 10, 100} taken modulo 3,
        // e.g. 2 gives 100 and 4 gives 10; V3 files keep the raw value.
        if (this.nVerFlag != 2) {
            short[] nGain = {1, 10, 100};
            pd.Gain = nGain[pd.Gain % 3];
        }

        pd.TriggerLevel = getTriggerLevel(getShort(dis));
        pd.DelayPoints = getShort(dis);
        pd.BlowTimes = getShort(dis);
        pd.Analyzed = String.valueOf(getShort(dis));
        pd.Chanel = getShort(dis);
        pd.AccCal1 = getFloat(dis);

        // These values and the backup block are read to keep later fields aligned; none is stored
        // in pd.
        short PileDim2 = getShort(dis);
        short P820Flag = getShort(dis);

        String cBackUp = getString(dis, 10, 1);


        // Any nonzero integral flag maps to 是 (yes), and zero maps to 否 (no).
        pd.IntegralFlag = getShort(dis) != 0 ? "是" : "否";
        pd.SmoothingPoints = getShort(dis);
        short filterType = getShort(dis);
        // Codes other than 0 and 1, including negatives, all map to Band Pass.
        pd.FilterType = filterType == 0 ? "Low Pass" : (filterType == 1 ? "High Pass" : "Band Pass");
        pd.LowPassF = getFloat(dis);
        pd.HighPassF = getFloat(dis);
        pd.MagType = String.valueOf(getShort(dis));
        pd.MagFactor = getFloat(dis);
        pd.MagStart = getFloat(dis);
        pd.Rotation = getShort(dis);
        pd.WaveletType = getShort(dis);
        pd.WaveletScale = getFloat(dis);

        short removeFlag = getShort(dis);
        String cBackUpPart2 = getString(dis, 12, 1);

        pd.PileTop = getFloat(dis);
        short dispNap = getShort(dis);
        pd.PileBottom = getFloat(dis);
        pd.FlawNum = getShort(dis);

        // Files without a known version always hold 10 flaw records
        short nCount = 10;
        // Known versions give the record count in FlawNum and add Amplify and CursorX before the
        // records; a zero or negative FlawNum reads no records.
        if (this.nVerFlag > 0) {
            nCount = pd.FlawNum;
            pd.Amplify = getShort(dis);
            pd.CursorX = getShort(dis);
        }
        pd.FlawData = new ArrayList();
        for (j = 0; j < nCount; j++) {
            Flaw temp = new Flaw();
            temp.FlawType = getShort(dis);
            temp.FlawPos = getFloat(dis);
            temp.FlawGrade = getShort(dis);
            // Records of type -1 are consumed but not kept, so FlawData can be shorter than the
            // count read; e.g. 10 legacy records with 7 marked -1 leave 3 flaws.
            if (temp.FlawType != -1) {
                pd.FlawData.add(temp);
            }
        }

        pd.BottomType = getShort(dis);

        short nConGrad = getShort(dis);
        // A zero or negative grade falls back to 20.
        pd.ConGrad = nConGrad <= 0 ? 20 : nConGrad;

        String pBackUp = getString(dis, 16, 1);


        // Hour, minute and second are appended as unpadded numbers, e.g. 9, 5 and 30 add " 9:5:30"
        // to the date text.
        for (j = 0; j < 3; j++) {
            short nTime = getShort(dis);
            if (j == 0) {
                pd.TestDate = pd.TestDate + " " + nTime;
            } else {
                pd.TestDate = pd.TestDate + ":" + nTime;
            }
        }
        // Only the GPS validity flag is stored. The rest of the GPS block is read into locals so
        // that the stream ends at the blow count.
        pd.ValidGpsFlag = getShort(dis);
        short year = getShort(dis);
        short month = getShort(dis);
        short day = getShort(dis);
        short hour = getShort(dis);
        short min = getShort(dis);
        short second = getShort(dis);
        short utc = getShort(dis);
        short EquipmentModel = getShort(dis);
        int EquipmentSerial = getInt(dis);
        String GpsDataString = getString(dis, 4, 1);
        double Longitude = getDouble(dis);
        double Latitude = getDouble(dis);
        double Height = getDouble(dis);
        double Base = getDouble(dis);
        String cWorkState = getString(dis, 1, 1);
        String cNorthSouth = getString(dis, 1, 1);
        String cEastWest = getString(dis, 56, 1);

        String cGpsBackUp = getString(dis, 20, 1);
        String cGpsTime = getDateString(dis, 16, 1);
        short cDuration = getShort(dis);
        short cCount = getShort(dis);
        String cGpsCrc = getString(dis, 6, 1);
        short cGpsLen = getShort(dis);
        String cGpsBlock = String.valueOf(getByte(dis));
        String cFFLag = getString(dis, 1, 1);

    }

    /**
     * Chooses the parser by the upper-cased extension of filePath while reading from srcFile. Any
     * exception, including one from a truncated file, is printed and turns into a null result; a
     * name with neither extension returns an empty ZitJson.
     */
    public ZitJson loadFile(File srcFile, String filePath){
        ZitJson data = new ZitJson();
        try{
            String name = filePath.toUpperCase();
            if(name.endsWith(".ZIT")){
                FileInputStream fis = new FileInputStream(srcFile);
                DataInputStream dis = new DataInputStream(fis);
                try {
                ZitPileInfoRead(dis, data);
                // Unlike the field, this local separates P8WV2.00 (2) from P8WV1.00 (1) and gives
                // the V3 strings 3; it is the value passed as the VerFlag argument.
                int nVerFlag = 0;
                if(data.Version.equalsIgnoreCase("P8WV3.00") || data.Version.equalsIgnoreCase("P8WV3.01")){
                    nVerFlag = 3;
                }else if(data.Version.equalsIgnoreCase("P8WV2.00")){
                    nVerFlag = 2;
                }else if(data.Version.equalsIgnoreCase("P8WV1.00")){
                    nVerFlag = 1;
                }
                short piledata;
                // For known versions, the stored blow count fills in BlowTimes when the header
                // value is zero or negative; the count itself is read in both cases.
                if(nVerFlag > 0){
                    piledata = getShort(dis);
                    if(data.BlowTimes <= 0) data.BlowTimes = piledata;
                }else{
                    piledata = getShort(dis);
                }

                // The file holds the counted records twice: first the records without trailer,
                // read into srcBlowData, then the records with trailer, read into BlowData. This
                // order is required because each pass starts where the last one stopped; a
                // negative count reads none.
                data.srcBlowData = new ArrayList<>();
                ZitBlowDataJson temp;
                ZitPostDataJson temp2;
                for(int i = 0; i < piledata; i++){
                    temp = new ZitBlowDataJson();
                    temp2 = new ZitPostDataJson();
                    pileDataRead(dis, temp2, nVerFlag, 0);
                    temp.postdata = temp2;
                    data.srcBlowData.add(temp);
                }
                data.BlowData = new ArrayList<>();
                for(int i = 0; i < piledata; i++){
                    temp = new ZitBlowDataJson();
                    temp2 = new ZitPostDataJson();
                    pileDataRead(dis, temp2, nVerFlag, 1);
                    temp.postdata = temp2;
                    data.BlowData.add(temp);
                }

                } finally {
                    // Both streams are closed even if parsing throws, and the exception still
                    // reaches the outer catch.
                    dis.close();
                    fis.close();
                }
            }else if(name.endsWith(".PTE")){
                // 加载pte文件
                // PTE文件对象
                CPitFile PitFile = new CPitFile();
                FileInputStream PTE_FIS = new FileInputStream(srcFile);
                DataInputStream PTE_DIS = new DataInputStream(PTE_FIS);
                try {
                    // Closing the DataInputStream also closes the wrapped FileInputStream.
                    PitFile.Load(PTE_DIS);
                } finally {
                    PTE_DIS.close();
                }
                // Conversion runs only after a successful load; a load failure skips it and
                // returns null.
                CPitFileConvertZitJson(PitFile, data);
            }
        }catch(Exception exp){
            exp.printStackTrace();
            return null;
        }
        return data;
    }

    /**
     * Copies PTE fields into zit, mapping codes to text through the same helpers as the ZIT path.
     * BlowData comes from arrPileResult and srcBlowData from arrPileData. FlawData is assigned the
     * same list object as arrFlaw, so changes to one show in the other.
     */
    public void CPitFileConvertZitJson(CPitFile pDl, ZitJson zit) {
        zit.Version = pDl.m_PileInfo.cVersion;
        zit.ProjectName = pDl.m_PitPileInfo.cProjectName;
        zit.PileNo = pDl.m_PitPileInfo.cPileName;
        zit.IntegrityEvaluation = pDl.m_PitPileInfo.cIntegrity;
        zit.IntegrityClassification = pDl.m_PitPileInfo.nIntegrity;
        zit.DateOfPileFormation = pDl.m_PitPileInfo.cProDate;
        zit.OtherPileType = pDl.m_PitPileInfo.cOtherPileType;
        zit.TestDate = pDl.m_PitPileInfo.cTestDate;
        zit.PileType = getPileTypeString(pDl.m_PitPileInfo.nPileType);
        zit.PileDia = pDl.m_PitPileInfo.nPileDiameter;
        zit.EstimatedPileLength = pDl.m_PitPileInfo.fPileLen;
        zit.EstimatedWaveVelocity = pDl.m_PitPileInfo.nWaveSpeed;
        zit.SamplingLength = pDl.m_PitPileInfo.nSampleLen;
        zit.SamplingInterval = pDl.m_PitPileInfo.fSampleDt;
        zit.TriggerMode = getTriggerModeString(pDl.m_PitPileInfo.nTrigMode);
        String[] AnalogF = {"无", "6kHz", "3kHz", "1kHz"};
        zit.AnalogFilter = AnalogF[pDl.m_PitPileInfo.nAnalogFilter%4];
        zit.SensorType = getSensorTypeString(pDl.m_PitPileInfo.nAccVelFlag);
        zit.Sensitivity =  pDl.m_PitPileInfo.fAccCal;
        zit.Gain =  pDl.m_PitPileInfo.nGain;
        zit.DelayPoints = pDl.m_PitPileInfo.nDelay;
        zit.BlowTimes = pDl.nWaveNum;
        zit.Chanel = pDl.m_PitPileInfo.nChanel;
        zit.AccCal1 = pDl.m_PitPileInfo.fAccCal1;
        zit.PileDim2 = pDl.m_PitPileInfo.nPileDim2;
        zit.P820Flag = pDl.m_PitPileInfo.nP820Flag;
        zit.SmoothingPoints = pDl.m_PitPileInfo.nSmooth;
        zit.HighPassF = pDl.m_PitPileInfo.fHighPassF;
        zit.LowPassF = pDl.m_PitPileInfo.fLowPassF;
        zit.MagFactor = pDl.m_PitPileInfo.fMagnify;
        zit.MagStart = pDl.m_PitPileInfo.fMagDelay;
        zit.Rotation = pDl.m_PitPileInfo.nRotation;
        zit.WaveletType = pDl.m_PitPileInfo.nWaveletType;
        zit.WaveletScale = pDl.m_PitPileInfo.fWaveletScale;
        zit.RemoveFlag = pDl.m_PitPileInfo.nRemoveFlag;
        zit.PileTop = pDl.m_PitPileInfo.fPileTop;
        zit.DispNap = pDl.m_PitPileInfo.nDispNap;
        zit.PileBottom = pDl.m_PitPileInfo.fPileBottom;
        zit.FlawNum = pDl.m_PitPileInfo.nFlawNum;
        zit.Amplify = pDl.m_PitPileInfo.nAmplify;
        zit.CursorX = pDl.m_PitPileInfo.nCursorX;
        zit.BottomType = pDl.m_PitPileInfo.nBottomType;
        zit.ValidGpsFlag = pDl.m_PitPileInfo.nValidGpsFlag;

        zit.BlowData = new ArrayList();
        zit.srcBlowData = new ArrayList();
        for (int i=0; i < pDl.arrPileResult.size(); i++) {
            zit.BlowData.add(toZitBlowDataJson(pDl.arrPileResult.get(i)));
        }
        for (int i=0; i < pDl.arrPileData.size(); i++) {
            zit.srcBlowData.add(toZitBlowDataJson(pDl.arrPileData.get(i)));
        }
        zit.FlawData = pDl.m_PileInfo.arrFlaw;
    }
    /**
     * Builds one blow entry from a PTE record. The signal list is shared rather than copied, and
     * Snap receives the integer nDispNap while DispNap receives the float fDispNap.
     */
    private ZitBlowDataJson toZitBlowDataJson(CPileData pdl) {
        ZitBlowDataJson pBlowData = new ZitBlowDataJson();
        pBlowData.postdata = new ZitPostDataJson();
        pBlowData.postdata.DataFlag = pdl.nFlag;
        pBlowData.postdata.SaveLen = pdl.nSaveLen;
        pBlowData.postdata.CursorOfPileHead = pdl.fPileTop;
        pBlowData.postdata.CursorX = pdl.nCursorX;
        pBlowData.postdata.DispNap = pdl.fDispNap;
        pBlowData.postdata.DelFlag = pdl.nDelFlag;
        pBlowData.postdata.Snap = pdl.nDispNap;
        pBlowData.postdata.PileToe = pdl.fPileBottom;
        pBlowData.postdata.Amplify = pdl.nAmplify;
        pBlowData.postdata.Base = pdl.fBase;
        pBlowData.postdata.ChnGain = pdl.nChnGain;
        pBlowData.postdata.MaxDataPercent = pdl.fMaxDataPercent;
        pBlowData.postdata.data = pdl.arrSignal;
        return pBlowData;
    }

    /**
     * Codes 0 to 2 map to low, medium and high; any other code gives null.
     */
    private String getTriggerLevel(short TriggerLevel) {
        switch (TriggerLevel) {
            case 0:
                return "低";
            case 1:
                return "中";
            case 2:
                return "高";
            default:
                return null;
        }
    }

    /**
     * Codes 0 to 6 each get a name; any other code, such as -1 or 7, falls back to the same name
     * as 0.
     */
    public String getPileTypeString(int PileType) {
        if (PileType == 0) {
            return "Bored filling piles";
        } else if (PileType == 1) {
            return "Manual digging piles ";
        } else if (PileType == 2) {
            return "Precast concrete piles";
        } else if (PileType == 3) {
            return "Prestressed pipe pile";
        } else if (PileType == 4) {
            return "Immersed tube piles";
        } else if (PileType == 5) {
            return "Rammed expanded piles";
        } else if (PileType == 6) {
            return "CFG piles";
        } else {
            return "Bored filling piles";
        }
    }

    /**
     * 1 means speed and 2 means acceleration; every other code, including 0, is reported as ICP.
     */
    public String getSensorTypeString(int SensorType) {
        if (SensorType == 1) {
            return "Speed";
        }
        if (SensorType == 2) {
            return "Acceleration";
        }
        return "ICP";
    }

    /**
     * Only code 1 is an external trigger; all other values mean signal trigger.
     */
    public String getTriggerModeString(int TriggerMode) {
        if (TriggerMode == 1) {
            return "External Trigger";
        }
        return "Signal Trigger";
    }
}
