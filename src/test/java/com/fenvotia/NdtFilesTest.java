/*
 * Builds instrument files byte by byte with the nested NdtFiles builder, writes them into a
 * per-test temporary directory, and runs them through ZBLFileChange (via change) or
 * ZBLFileJavaUtil. It then checks the parsed component objects and, for several kinds, the upload
 * JSON that ZBLMsgDataParser builds from them. The rebound-hammer cases also load a rule curve
 * into CurveRuleCache before HtComponentCalc computes strengths. A few cases call parser helpers
 * such as CPileAnalyze, CImport and BaseParserUtil directly. Two cases switch the default locale
 * to German and restore it in a finally block, so the shared JVM default is unchanged for the
 * other tests.
 */
package com.fenvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvotia.model.DataJson;
import com.fenvotia.parser.ComponentData;
import com.fenvotia.parser.StructureCompStatus;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.crackwidth.CrackWidthComponent;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.ht.calc.CurveRuleCache;
import com.fenvotia.parser.ht.calc.HtComponentCalc;
import com.fenvotia.parser.r82.SteelCorrosionComponent;
import com.fenvotia.parser.rebar.CImport;
import com.fenvotia.parser.rebar.CZrLineData;
import com.fenvotia.parser.rebar.CZrTestData;
import com.fenvotia.parser.rebar.parse.SteelEle;
import com.fenvotia.parser.zcw.CrackDepthComponet;
import com.fenvotia.parser.zit.pit.CPileAnalyze;
import com.fenvotia.parser.zit.pit.CPileData;
import com.fenvotia.parser.zit.pit.CPitFile;
import com.fenvotia.parser.zsw.CompHtCompnent;
import com.fenvotia.protocol.device.ZBLMsgDataParser;
import com.fenvotia.protocol.java.ZBLFileChange;
import com.fenvotia.protocol.java.ZBLFileChangeListener;
import com.fenvotia.protocol.java.ZBLFileJavaUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Robolectric supplies the Android application that RuntimeEnvironment.getApplication() hands to
 * HtComponentCalc.calc.
 */
@RunWith(RobolectricTestRunner.class)
public class NdtFilesTest {
    /**
     * Recreated before every test; files written into it are left in place, so names such as
     * ZEH001.ht only have to be unique within one test.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        // A fresh directory per test keeps a file from one test from being read by another test
        // that uses the same name.
        dir = Files.createTempDirectory("ndt").toFile();
    }

    /**
     * Every area gets exactly 16 readings because htFrame writes 16 as the readings-per-area byte;
     * areas(2, 36), for example, is two rows of sixteen 36s.
     */
    private static int[][] areas(int count, int reading) {
        int[][] areas = new int[count][16];
        for (int[] area : areas) {
            java.util.Arrays.fill(area, reading);
        }
        return areas;
    }

    /** What ZBLFileChange reports for one file. */
    private static List<Object> change(File file) {
        // Success adds the DataJson and failure adds the Integer error code, so callers either
        // cast element 0 or compare it with a code such as 10007. Reading element 0 right after
        // the call relies on the listener running before fileToJson returns.
        final List<Object> got = new ArrayList<>();
        new ZBLFileChange().fileToJson(file.getPath(), "F1", new ZBLFileChangeListener() {
            @Override
            public void onDataSucces(DataJson dataJson) {
                got.add(dataJson);
            }

            @Override
            public void onDataError(int errorCode) {
                got.add(errorCode);
            }
        });
        // An empty list means neither callback ran, and get(0) in a caller would then throw.
        return got;
    }

    /**
     * Pit runs twice on a two-sample wave. The stored samples must still be 1 and 3 afterwards,
     * and the result wave holds -1 and 1, which is each sample minus their mean of 2.
     */
    @Test
    public void pileAnalysisLeavesTheStoredWaveAlone() {
        CPitFile pit = new CPitFile();
        pit.nWaveNum = 1;
        pit.m_PileInfo.nFilterType = -1;
        CPileData data = new CPileData();
        // The saved length matches the two samples added below.
        data.nSaveLen = 2;
        data.arrSignal.add(1f);
        data.arrSignal.add(3f);
        pit.arrPileData.add(data);
        // A result slot is placed at index 0 because the last assertion reads
        // arrPileResult.get(0).
        pit.arrPileResult.add(new CPileData());
        CPileAnalyze analyze = new CPileAnalyze();
        analyze.pZitFile = pit;
        analyze.pInfo = pit.m_PileInfo;
        analyze.Pit();
        // The assertions after this second call show that repeating the analysis neither alters
        // the stored samples nor moves the result away from -1 and 1.
        analyze.Pit();
        assertEquals(java.util.Arrays.asList(1f, 3f), data.arrSignal);
        assertEquals(java.util.Arrays.asList(-1f, 1f), pit.arrPileResult.get(0).arrSignal);
    }

    // a crack-width or pile file that cannot be read is reported as invalid, not as a component
    @Test
    public void unreadableFilesReportTheInvalidFileCode() throws Exception {
        // A missing file, a BMP whose header claims width 4 and height -1 with no pixel bytes, and
        // a missing ZIT file must each deliver error code 10007 as the first callback.
        assertEquals(10007, change(new File(dir, "none.BMP")).get(0));
        // 'BM', 16 zero bytes, then width and height as little-endian ints at bytes 18 and 22, and
        // 28 more zeros make the usual 54-byte BMP header with nothing after it.
        File bad = new NdtFiles().raw((byte) 'B', (byte) 'M').zeros(16).i(4).i(-1).zeros(28).write(dir, "bad.BMP");
        assertEquals(10007, change(bad).get(0));
        assertEquals(10007, change(new File(dir, "none.ZIT")).get(0));
    }

    @Test
    public void uncorrectableStirrupKeepsTheCover() {
        CImport imp = new CImport();
        // Both correction variants are expected to return their last argument, 30, for these
        // inputs.
        assertEquals(30, imp.StirrupSpacingCorrection((byte) 0, (byte) 0, (byte) 60, (byte) 12, (byte) 0, (byte) 30));
        assertEquals(30, imp.StirrupSpacingCorrectionForR670((byte) 0, (byte) 0, (byte) 45, (byte) 3, (byte) 3, (byte) 0, (byte) 30));
    }

    @Test
    public void reboundHammerFileBecomesHtComponentAndUploadJson() throws Exception {
        // Ten areas of sixteen readings of 36 at 1.0 mm carbonation, wrapped in one hammer frame
        // and saved with the .ht extension.
        File file = new NdtFiles().raw(NdtFiles.htFrame("ZEH001", areas(10, 36), 1.0f)).write(dir, "ZEH001.ht");
        HtComponent ht = (HtComponent) change(file).get(0);
        assertEquals(DataJson.TypeEnum.HT, ht.getType());
        assertEquals("ZEH001", ht.getName());
        assertEquals(HtComponent.PouringSide.SIDE, ht.getPouringSide());
        assertEquals(Integer.valueOf(0), ht.getDetectionAngle());
        assertEquals(10, ht.getDetectionAreas().size());
        // Index 15 is the last of the sixteen readings in the first area.
        assertEquals(Integer.valueOf(36), ht.getDetectionAreas().get(0).getReboundVals().get(15));

        // The form id "F1" passed here is what the JSON must carry as inspectionFormId, and
        // totalArea counts the ten areas.
        ComponentData data = ZBLMsgDataParser.getInstance().getHTDataParser(0, ht, "F1");
        assertEquals(ComponentData.DataType.HT_INFO, data.dataType);
        JSONObject json = new JSONObject(data.compoentJson);
        assertEquals("F1", json.getString("inspectionFormId"));
        assertEquals(10, json.getInt("totalArea"));
    }

    @Test
    public void reboundHammerNameKeepsTheLetterA() throws Exception {
        // In bcd, 'L' packs to 0x21 and 'A' to 0x10, so the second name byte has a zero low
        // nibble; the name must still come back unchanged.
        File file = new NdtFiles().raw(NdtFiles.htFrame("LA0012", areas(1, 36), 1.0f)).write(dir, "LA0012.ht");
        assertEquals("LA0012", ((HtComponent) change(file).get(0)).getName());
    }

    /**
     * Expected strength for reading R at 1.0 mm carbonation, rounded to 0.1 MPa by scaling by 10,
     * rounding and dividing back. R = 36 gives about 34.64, so 34.6; R = 40 gives about 42.50, so
     * 42.5.
     */
    private static double areaStrength(int reading) {
        return Math.round(0.034488 * Math.pow(reading, 1.94) * Math.pow(10, -0.0173 * 1.0) * 10) / 10.0;
    }

    // the national rule curve: f = 0.034488 R^1.94 10^(-0.0173 d); estimate = mean - 1.645 s
    @Test
    public void nationalRuleCurveGivesAreaAndComponentStrength() throws Exception {
        // The relative path resolves against the working directory, so the test must run from the
        // module folder that holds src/main/assets. The name given here is the key that calc uses
        // to look the curve up.
        CurveRuleCache.getCache().loadIntoCache("全国规程", new FileInputStream("src/main/assets/全国规程.json"));
        int[][] areas = areas(10, 36);
        // Areas 5 to 9 are raised to 40, so the ten areas split into five at 36 and five at 40.
        for (int k = 5; k < 10; k++) {
            java.util.Arrays.fill(areas[k], 40);
        }
        File file = new NdtFiles().raw(NdtFiles.htFrame("ZEH002", areas, 1.0f)).write(dir, "ZEH002.ht");
        HtComponent ht = (HtComponent) ZBLFileJavaUtil.getInstance().fileToJson(file);
        HtComponentCalc.getInstance().calc(RuntimeEnvironment.getApplication(), ht, "全国规程");
        // With s1 = 34.6 and s2 = 42.5, the mean is 38.55 and each area lies 3.95 from it.
        double s1 = areaStrength(36), s2 = areaStrength(40);
        // The sample deviation over ten areas divides by 9: sqrt(10 * 3.95^2 / 9) is about 4.16,
        // which gives an estimate near 38.55 - 1.645 * 4.16, about 31.7.
        double mean = (s1 + s2) / 2, sd = Math.sqrt(10 * Math.pow((s2 - s1) / 2, 2) / 9);
        assertEquals(s1, ht.getDetectionAreas().get(0).getStrength(), 1e-4);
        assertEquals(s2, ht.getDetectionAreas().get(9).getStrength(), 1e-4);
        // The 0.051 tolerance allows the reported mean to be 38.55 rounded to one decimal.
        assertEquals(mean, ht.getAvgStrength(), 0.051);
        assertEquals(sd, ht.getStandardDeviation(), 0.006);
        // the mean is rounded to 0.1 MPa before the estimate
        assertEquals(mean - 1.645 * sd, ht.getCalcStrength(), 0.11);
    }

    // equal areas: the deviation is 0, not NaN, and the estimate is the area strength
    @Test
    public void equalAreasGiveZeroDeviation() throws Exception {
        // Loading the curve here means this test does not depend on another test having loaded it
        // first.
        CurveRuleCache.getCache().loadIntoCache("全国规程", new FileInputStream("src/main/assets/全国规程.json"));
        // All ten areas read 32, so every area strength is the same: about 27.57, which rounds to
        // 27.6.
        File file = new NdtFiles().raw(NdtFiles.htFrame("ZEH004", areas(10, 32), 1.0f)).write(dir, "ZEH004.ht");
        HtComponent ht = (HtComponent) ZBLFileJavaUtil.getInstance().fileToJson(file);
        HtComponentCalc.getInstance().calc(RuntimeEnvironment.getApplication(), ht, "全国规程");
        assertEquals(0, ht.getStandardDeviation(), 1e-6);
        assertEquals(areaStrength(32), ht.getCalcStrength(), 1e-4);
    }

    @Test
    public void sonicPlFileBecomesZpwJsonWithSectionsAndUploadJson() throws Exception {
        // Two sections of three points, each point carrying a 64-sample wave, with nothing cut
        // from the end.
        File file = new NdtFiles().raw(NdtFiles.plFile(2, 3, 64, 0)).write(dir, "P1.PL");
        ZpwJson zpw = (ZpwJson) change(file).get(0);
        assertEquals(DataJson.TypeEnum.ZPW, zpw.getType());
        assertEquals(2, zpw.Test_Sections_Data.size());
        // Each point keeps all 64 saved samples; this is checked on the third point of the second
        // section.
        assertEquals(64, zpw.Test_Sections_Data.get(1).UltraData.get(2).WaveData.size());
        assertEquals(2, zpw.Result_Sections_Data.size());
        // speed = distance / (T - initial time): 0.8 m / 198 us
        assertEquals(0.8f * 1000 / 198f, zpw.Result_Sections_Data.get(0).data.get(0).V, 1e-4);
        // Point depths are 0.5, 1.0 and 1.5, so consecutive points are 0.5 apart.
        assertEquals(0.5f, zpw.Result_Sections_Data.get(0).Interval, 1e-6);

        JSONObject json = new JSONObject(ZBLMsgDataParser.getInstance().getZPWDataParser(3, 0, zpw, "F1", "P1.PL").compoentJson);
        JSONArray sections = json.getJSONArray("sonicwaveData");
        assertEquals(2, sections.length());
        // Amplitudes are written as 110 - p, that is 110, 109 and 108, so the section minimum is
        // 108.
        assertEquals(110 - 2, sections.getJSONObject(0).getDouble("minAmp"), 1e-4);
        assertEquals(0, sections.getJSONObject(0).getDouble("depth"), 0);
        // The third point of the second section sits at depth 0.5 * 3 = 1.5.
        assertEquals(1.5, sections.getJSONObject(1).getJSONObject("curve").getJSONArray("sectionInfo").getJSONObject(2).getDouble("depth"), 1e-6);
    }

    @Test
    public void truncatedPlFileKeepsTheCompleteSectionsOnly() throws Exception {
        // Cutting 10 bytes shortens the last wave of the second section; only the first, complete
        // section survives in both lists.
        File file = new NdtFiles().raw(NdtFiles.plFile(2, 3, 64, 10)).write(dir, "P2.PL");
        ZpwJson zpw = (ZpwJson) change(file).get(0);
        assertEquals(1, zpw.Test_Sections_Data.size());
        assertEquals(1, zpw.Result_Sections_Data.size());
    }

    @Test
    public void crackDepthFileReadsTheSameLayout() throws Exception {
        // Crack-depth files reuse the cross-hole layout: here one section of three points with 16
        // samples each.
        File file = new NdtFiles().raw(NdtFiles.plFile(1, 3, 16, 0)).write(dir, "C1.ZCW");
        CrackDepthComponet zcw = (CrackDepthComponet) change(file).get(0);
        assertEquals(DataJson.TypeEnum.ZCW, zcw.getType());
        assertEquals(3, zcw.getPoints().size());
        // The third point's depth is written as 0.5 * 3 = 1.5.
        assertEquals(1.5f, zcw.getPoints().get(2).getDepath(), 1e-6);
        // The casting date is expected from the first of the two header dates, not from the
        // second, 2020年08月02日.
        assertEquals("2020年07月30日", zcw.getCastingDate());
        assertNotNull(ZBLMsgDataParser.getInstance().getZCWDataParser(zcw, "F1").compoentJson);
    }

    @Test
    public void crackDepthFileKeepsOneCrackPerSection() throws Exception {
        File file = new NdtFiles().raw(NdtFiles.plFile(2, 3, 16, 0)).write(dir, "C2.ZCW");
        CrackDepthComponet zcw = (CrackDepthComponet) change(file).get(0);
        // Two sections of three points give six points, and each section contributes one crack.
        assertEquals(6, zcw.getPoints().size());
        assertEquals(2, zcw.getCracks().size());
        assertEquals(Integer.valueOf(2), zcw.getCracksCount());
    }

    @Test
    public void pileIntegrityZitFileBecomesZitJson() throws Exception {
        NdtFiles b = new NdtFiles();
        // Fixed-width GBK texts, with the pile number P-12 in the third field, which is 20 bytes
        // wide. Each Chinese date is 14 bytes in GBK, padded to 16.
        b.text("P8WV3.00", 10).text("Bridge", 50).text("P-12", 20).text("OK", 100).s(1).text("2020年07月01日", 16).text("", 20);
        // Numeric header fields follow as little-endian shorts and floats. Their order must match
        // the parser field by field, because one byte too many or too few shifts every later
        // value.
        b.text("2020年07月30日", 16).s(3).s(800).f(12.5f).s(3800).s(4).f(20f).s(1).s(1).s(2).f(1.5f).s(10).s(1).s(5).s(2)
                .s(0).s(1).f(1f).s(0).s(0).zeros(10).s(1).s(3).s(0).f(1500f).f(10f).s(0).f(1f).f(0f).s(0).s(0).f(0f)
                .s(0).zeros(12).f(0.5f).s(0).f(8f).s(1).s(1).s(0);
        b.s(2).f(6.2f).s(1);                                  // one flaw
        // The 9, 5 and 7 written here appear unpadded as "9:5:7" in TestDate.
        b.s(0).s(30).zeros(16).s(9).s(5).s(7).s(0);           // bottom, grade, backup, time, gps flag
        // 164 zero bytes in total; changing any width term moves the blow count that follows.
        b.zeros(7 * 2 + 2 + 4 + 4 + 4 * 8 + 1 + 1 + 56 + 20 + 16 + 2 + 2 + 6 + 2 + 1 + 1);
        b.s(2);                                               // two blows
        // The blows are written twice; the second pass also appends an extra block after each
        // blow.
        for (int tail = 0; tail < 2; tail++) {
            for (int blow = 0; blow < 2; blow++) {
                b.s(4).f(0.1f).s(3).s(1).f(8f).s(0).s(1).f(0).f(1f).f(0f).s(1).f(100f).zeros(16).zeros(18).s(8);
                for (int k = 0; k < 4; k++) {
                    // Blow b's four samples are b, b + 0.25, b + 0.5 and b + 0.75, so blow 1 gives
                    // the "1.0,1.25,1.5,1.75" string checked below.
                    b.f(0.25f * k + blow);
                }
                if (tail == 1) {
                    b.s(0).zeros(5 * 4).f(0).f(0).f(0).zeros(4 * 4).s(0).s(0);
                }
            }
        }
        ZitJson zit = (ZitJson) change(b.write(dir, "P-12.ZIT")).get(0);
        assertEquals(DataJson.TypeEnum.ZIT, zit.getType());
        assertEquals("P-12", zit.PileNo);
        assertEquals("Prestressed pipe pile", zit.PileType);
        assertEquals("2020年07月30日 9:5:7", zit.TestDate);
        assertEquals(1, zit.FlawData.size());
        assertEquals(2, zit.BlowData.size());
        assertEquals("1.0,1.25,1.5,1.75", zit.BlowData.get(1).postdata.data2Str());
        assertEquals(ComponentData.DataType.LOWSTRAIN_INFO,
                ZBLMsgDataParser.getInstance().getZitDataParser(4, 0, zit, "P-12.ZIT", "F1").dataType);
    }

    @Test
    public void pileIntegrityZitFileLoadsUnderACommaLocale() throws Exception {
        // German formatting uses a comma as the decimal separator. Rerunning the whole ZIT case
        // here checks that both parsing and the dot-separated data2Str output are independent of
        // the default locale.
        Locale old = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            pileIntegrityZitFileBecomesZitJson();
        } finally {
            // Restoring the locale in finally keeps the German default from leaking into tests
            // that run later in the same JVM.
            Locale.setDefault(old);
        }
    }

    @Test
    public void pteFileIsReadFromItsFolder() throws Exception {
        // Three 10-byte GBK texts followed by 500 zero bytes; the pile number comes from the third
        // text.
        File file = new NdtFiles().text("PIT V1.0", 10).text("Bridge", 10).text("P-7", 10).zeros(500).write(dir, "P-7.PTE");
        assertEquals("P-7", ((ZitJson) change(file).get(0)).PileNo);
    }

    @Test
    public void corrosionAndCrackWidthFiles() throws Exception {
        // The R82 header carries the name ZEH003 in six bytes, the text "07", and the pair 20, 25,
        // whose second byte is the expected y gap.
        NdtFiles r82 = new NdtFiles().zeros(2).raw((byte) 0, (byte) 1, (byte) 0).text("ZEH003", 6).zeros(4)
                .zeros(2).text("07", 2).raw((byte) 20, (byte) 25).zeros(2);
        // Readings are big-endian signed shorts. 32639 is written as a third value, yet only the
        // first two come back as voltages.
        for (int v : new int[]{-120, -350, 32639}) {
            // -120 is written as 0xFF 0x88 and -350 as 0xFE 0xA2.
            r82.beShort(v);
        }
        SteelCorrosionComponent corrosion = (SteelCorrosionComponent) change(r82.write(dir, "ZEH003.R82")).get(0);
        assertEquals(Integer.valueOf(25), corrosion.getYgap());
        assertEquals(2, corrosion.getDetail().getVoltages().size());
        assertEquals(Integer.valueOf(-350), corrosion.getDetail().getVoltages().get(1));

        // a 24-bit BMP whose first 96 blue bytes carry the values in their low bits
        int w = 16, h = 6;
        // Same 54-byte header layout as the bad BMP above, now with width 16 and height 6 and
        // pixel data following.
        NdtFiles bmp = new NdtFiles().raw((byte) 'B', (byte) 'M').zeros(16).i(w).i(h).zeros(28);
        int[] values = {12, 34, 56, 78, 500, 2000};
        // Pixel k is three bytes in BMP blue, green, red order. Its blue byte is 0x80 plus bit k %
        // 16 of values[k / 16], so each 16-pixel row carries one value, lowest bit first. Row 0
        // carries 12, binary 1100, so only pixels 2 and 3 get blue 0x81. A row is 48 bytes,
        // already a multiple of four, so no row padding is written.
        for (int k = 0; k < w * h; k++) {
            int bit = (values[k / 16] >> (k % 16)) & 1;
            bmp.raw((byte) (0x80 | bit), (byte) 0, (byte) 0);
        }
        CrackWidthComponent crack = (CrackWidthComponent) change(bmp.write(dir, "crack7.BMP")).get(0);
        // The component name is the file name without its extension.
        assertEquals("crack7", crack.getName());
        // startX is the first row's value, 12, and endY is the fourth row's value, 78.
        assertEquals(12, crack.getStartX());
        assertEquals(78, crack.getEndY());
        assertEquals(1.0f, crack.getWidth(), 1e-6);
        assertNotNull(ZBLMsgDataParser.getInstance().getCrackWidthParser(crack, "F1").compoentJson);
    }

    @Test
    public void rebarLocatorR80FileBecomesSteelEle() throws Exception {
        // The file is 19 bytes plus the big-endian length stored at bytes 17 and 18: here 19 + 22
        // = 41, and the same holds for every R80 array below.
        byte[] b = new byte[41];
        int nLen = 17 + 3 + 2;
        b[17] = (byte) (nLen >> 8);
        b[18] = (byte) nLen;
        // Character codes are 0 to 9 for digits and 10 to 35 for letters, the values bcd computes
        // before packing, so 35, 14, 17, 0, 0, 1 spells ZEH001.
        byte[] name = {35, 14, 17, 0, 0, 1};
        System.arraycopy(name, 0, b, 21, 6);
        b[27] = 16;
        b[28] = 30;
        b[33] = 30;
        b[34] = 7;
        b[35] = 20;
        // Depth bytes start at 36, one per point: 25, 31 and 28. The last two bytes stay zero.
        b[36] = 25;
        b[37] = 31;
        b[38] = 28;
        File file = new NdtFiles().raw(b).write(dir, "ZEH001.R80");
        SteelEle steel = (SteelEle) change(file).get(0);
        assertEquals(DataJson.TypeEnum.REBAR, steel.getType());
        assertEquals("ZBL-R800", steel.getCZrComInfo().cUsInstrumentModel);
        assertEquals("ZEH001", steel.getComponents().get(0).getName());
        List<CZrTestData> points = steel.getZrUnitInfos().get(0).arrLineData.get(0).arrTestData;
        assertEquals(3, points.size());
        assertEquals(25, points.get(0).nDepth);
        assertEquals(28, points.get(2).nDepth);
        assertEquals(ComponentData.DataType.REBAR_STRAIN,
                ZBLMsgDataParser.getInstance().getRebarDataParser(0, steel, "F1").dataType);

        // Length 0x8B is 139, so the array is 19 + 139 = 158 bytes. The 120 depth bytes fill
        // positions 36 to 155, which checks that a long normal scan keeps every point.
        byte[] long80 = new byte[19 + 0x8B];
        put(long80, 17, 0, 0x8B);                             // normal scan, 120 points
        java.util.Arrays.fill(long80, 36, 156, (byte) 30);
        steel = (SteelEle) change(new NdtFiles().raw(long80).write(dir, "L1.R80")).get(0);
        assertEquals(120, steel.getZrUnitInfos().get(0).arrLineData.get(0).arrTestData.size());
    }

    @Test
    public void rebarR65FileKeepsEachPointsDepth() throws Exception {
        // The name codes sit at 31 to 36, and depth bytes start at 47, one per point: 28, 31, 35
        // and 26.
        byte[] b = new byte[51];
        b[15] = 3;                                            // normal scan
        b[29] = 4;                                            // four points
        System.arraycopy(new byte[]{35, 14, 17, 0, 0, 1, 16, 30}, 0, b, 31, 8);
        System.arraycopy(new byte[]{28, 31, 35, 26}, 0, b, 47, 4);
        SteelEle steel = (SteelEle) change(new NdtFiles().raw(b).write(dir, "ZEH001.R65")).get(0);
        List<CZrTestData> points = steel.getZrUnitInfos().get(0).arrLineData.get(0).arrTestData;
        assertEquals(28, points.get(0).nDepth);
        assertEquals(35, points.get(2).nDepth);

        byte[] long65 = r65(3, 1);
        // 0x80 is -128 as a signed byte, so the count must be read unsigned to give 128 points.
        long65[29] = (byte) 0x80;                             // 128 points
        put(long65, 44, 0x15, 0x10, 0x24);                    // BCD day, month, year
        // The 128 depth bytes starting at 47 fit inside the single 528-byte page.
        java.util.Arrays.fill(long65, 47, 47 + 128, (byte) 30);
        steel = (SteelEle) change(new NdtFiles().raw(long65).write(dir, "L1.R65")).get(0);
        assertEquals(128, steel.getZrUnitInfos().get(0).arrLineData.get(0).arrTestData.size());
        assertEquals("2024-09-15", steel.getZrUnitInfos().get(0).cCreateDate);
    }

    /** An R65 file of the given scan mode (1 section, 2 grid) and pages of 528 bytes from 47. */
    private static byte[] r65(int mode, int pages) {
        // The mode goes to byte 15 and the page count to byte 26. Callers set the point counts at
        // 29 and 30 and fill the pages themselves.
        byte[] b = new byte[47 + pages * 528];
        b[15] = (byte) mode;
        b[26] = (byte) pages;
        return b;
    }

    /**
     * Each int is cut to its low byte, so values such as 0xFD and 200 can be passed as ints.
     * Writing past the end of the array throws ArrayIndexOutOfBoundsException.
     */
    private static void put(byte[] b, int at, int... v) {
        for (int k = 0; k < v.length; k++) {
            b[at + k] = (byte) v[k];
        }
    }

    /** Each valid unit as "name " and its lines, each line as "id: dist/diameter/depth ...;". */
    private String lines(byte[] b, String name) throws Exception {
        // Each unit must also be VALID. The name is printed only once per unit, so a unit's later
        // lines follow without it, as in the R66 case.
        StringBuilder s = new StringBuilder();
        SteelEle steel = (SteelEle) change(new NdtFiles().raw(b).write(dir, name)).get(0);
        for (int u = 0; u < steel.getZrUnitInfos().size(); u++) {
            assertEquals(StructureCompStatus.VALID, steel.getComponents().get(u).getStatus());
            s.append(steel.getZrUnitInfos().get(u).cComponentName).append(' ');
            for (CZrLineData line : steel.getZrUnitInfos().get(u).arrLineData) {
                s.append(line.cLineID).append(':');
                for (CZrTestData p : line.arrTestData) {
                    s.append(' ').append(p.nDist).append('/').append(p.nDiameter).append('/').append(p.nDepth);
                }
                s.append(';');
            }
        }
        return s.toString();
    }

    @Test
    public void rebarSectionFilesKeepEachPoint() throws Exception {
        // Two pages: the first holds three-byte points, and the second holds four-byte points that
        // include a diameter.
        byte[] r65 = r65(1, 2);
        r65[29] = 3;                                          // three points, then two with diameters
        r65[30] = 2;
        // The bytes 0x2C, 1 are little-endian 300, so this page gives distance 100 at depth 27,
        // 300 at 35 and 200 at 22.
        put(r65, 47, 100, 0, 27, 0x2C, 1, 35, 200, 0, 22);    // little-endian distance, depth
        put(r65, 47 + 528, 150, 0, 18, 31, 250, 0, 22, 26);   // distance, diameter, depth
        // Points from both pages come back merged and ordered by distance, from 100 to 300.
        assertEquals("000000 X01: 100/0/27 150/18/31 200/0/22 250/22/26 300/0/35;", lines(r65, "S1.R65"));

        byte[] r80 = new byte[44];
        // A length of 25 gives 19 + 25 = 44 bytes.
        put(r80, 17, 0x40, 17 + 6 + 2);                       // section scan, length
        // The bytes 0, 0xC8 give 200 and 1, 0x2C give 300, so the points are 200 at depth 27 and
        // 300 at depth 31.
        put(r80, 36, 27, 0, 0xC8, 31, 1, 0x2C);               // depth, big-endian distance
        assertEquals("000000 X01: 200/0/27 300/0/31;", lines(r80, "S1.R80"));
    }

    @Test
    public void rebarGridFilesKeepEachLine() throws Exception {
        // Both grid files must give this same text: two X lines and one Y line, each with its
        // points in distance order.
        String grid = "000000 X01: 100/0/25 200/0/26 300/0/27;X02: 100/0/28 200/0/29;Y01: 50/0/30 150/0/31 250/0/32;";
        byte[] r65 = r65(2, 3);
        // Each page starts with a line marker (0xFD here), a zero byte and the point count,
        // followed by three-byte points of little-endian distance and depth.
        put(r65, 47, 0xFD, 0, 3, 100, 0, 25, 200, 0, 26, 0x2C, 1, 27);
        put(r65, 47 + 528, 0xFD, 0, 2, 100, 0, 28, 200, 0, 29);
        // The 0xFC page becomes Y01, while the two 0xFD pages before it become X01 and X02 in
        // order.
        put(r65, 47 + 2 * 528, 0xFC, 0, 3, 50, 0, 30, 150, 0, 31, 250, 0, 32);
        assertEquals(grid, lines(r65, "G1.R65"));

        byte[] r80 = new byte[70];
        // A length of 51 gives 19 + 51 = 70 bytes.
        put(r80, 17, 0x80, 51);                               // grid scan, length
        // Here each line starts with a doubled marker, and points are depth then big-endian
        // distance; 0xFF 0xFF ends the data.
        put(r80, 38, 0xFD, 0xFD, 25, 0, 100, 26, 0, 0xC8, 27, 1, 0x2C, 0xFD, 0xFD, 28, 0, 100, 29, 0, 0xC8,
                0xFC, 0xFC, 30, 0, 50, 31, 0, 150, 32, 0, 250, 0xFF, 0xFF);
        assertEquals(grid, lines(r80, "G1.R80"));
    }

    // units of each kind: normal, section, grid (and in a .650, signal)
    private static final String UNITS = "ZEH001 X01: 0/20/28 0/0/31 0/16/35 0/0/26;ZEH002 X01: 100/0/27 %s;"
            + "ZEH003 X01: 50/0/28 150/0/31 250/0/35;Y01: 70/0/20 170/0/23;";

    /**
     * UNITS lists a normal, a section and a grid unit. The %s holds the section unit's last two
     * points, because the .801 keeps them in file order while the .650 returns them in distance
     * order.
     */
    @Test
    public void rebar801FileKeepsEachUnit() throws Exception {
        byte[] b = new byte[48 + 223];
        b[1] = 3;                                             // three units, index from 32
        // Each entry packs a two-byte address, a mode (0, 0x40 or 0x80, the R80 codes for normal,
        // section and grid) and a length. Addresses step like the offsets: 0x109B - 0x1080 = 27 =
        // 155 - 128. Each length reaches the next unit: 128 + 27 = 155, 155 + 28 = 183, and 183 +
        // 40 = 223, the end of the file.
        put(b, 36, 0x10, 0x80, 0, 27, 0x10, 0x9B, 0x40, 28, 0x10, 0xB7, 0x80, 40);   // address, mode and length
        put(b, 48 + 128 + 2, 35, 14, 17, 0, 0, 1);
        // In a normal unit, 0xFE marks the next byte as a diameter for the depth after it, so
        // 0xFE, 20, 28 gives 0/20/28 while a plain 31 gives 0/0/31.
        put(b, 48 + 128 + 17, 0xFE, 20, 28, 31, 0xFE, 16, 35, 26);
        put(b, 48 + 155 + 2, 35, 14, 17, 0, 0, 2);
        // Section points are depth then big-endian distance: 100 at depth 27, 300 at 35 and 200 at
        // 22.
        put(b, 48 + 155 + 17, 27, 0, 100, 35, 1, 0x2C, 22, 0, 200);
        put(b, 48 + 183 + 2, 35, 14, 17, 0, 0, 3);
        // The grid unit's data starts two bytes later than the others, at 19 from the unit start.
        put(b, 48 + 183 + 19, 0xFD, 0xFD, 28, 0, 50, 31, 0, 150, 35, 0, 250,
                0xFC, 0xFC, 20, 0, 70, 23, 0, 170, 0xFF, 0xFF);
        assertEquals(String.format(UNITS, "300/0/35 200/0/22"), lines(b, "D1.801"));
    }

    @Test
    public void rebar650FileKeepsEachUnit() throws Exception {
        // There are 130 header bytes, pages of 528 bytes follow, and the array leaves room for the
        // signal unit's two pages at 130 + 43306.
        byte[] b = new byte[130 + 43306 + 1056];
        b[1] = 4;                                             // four units of 32 bytes
        // The fourth unit, mode 0, starts at page 0x80 = 128 and has three signals and two points.
        int[][] units = {{3, 46, 1, 0, 4}, {1, 47, 1, 0, 3}, {2, 48, 2, 0, 0}, {0, 0x80, 2, 3, 2}};
        for (int u = 0; u < 4; u++) {                         // mode, start page, pages, signals, points
            put(b, 2 + u * 32, units[u][0], 0, units[u][1]);
            put(b, 2 + u * 32 + 12, units[u][2], units[u][3], units[u][4], 0, 35, 14, 17, 0, 0, u + 1);
        }
        // The data of page p starts at 130 + (p - 46) * 528 + 10: page 46 at 140, page 47 at 668
        // (130 + 538), and page 128 at 130 + 43306.
        put(b, 130 + 10, 0xFE, 20, 28, 31, 0xFE, 16, 35, 26);
        put(b, 130 + 538, 100, 0, 27, 0x2C, 1, 35, 200, 0, 22);
        put(b, 130 + 1066, 0xFD, 0, 3, 50, 0, 28, 150, 0, 31, 250, 0, 35);
        put(b, 130 + 1594, 0xFC, 0, 2, 70, 0, 20, 170, 0, 23);
        // Three four-byte little-endian values of 1000 for the signals; the points follow on the
        // unit's second page.
        put(b, 130 + 43306, 0xE8, 3, 0, 0, 0xE8, 3, 0, 0, 0xE8, 3, 0, 0);
        // The points at distance 90, depth 27 and distance 40, depth 25 are expected back ordered
        // by distance, with 40 first.
        put(b, 130 + 43306 + 528, 90, 0, 27, 40, 0, 25);
        assertEquals(String.format(UNITS, "200/0/22 300/0/35") + "ZEH004 X01: 40/0/25 90/0/27;", lines(b, "D1.650"));

        // Offset 29 within the first 32-byte unit record holds that unit's date.
        put(b, 2 + 29, 0x15, 0x10, 0x24);                     // BCD day, month, year of the first unit
        SteelEle steel = (SteelEle) change(new NdtFiles().raw(b).write(dir, "D2.650")).get(0);
        assertEquals("2024-09-15", steel.getZrUnitInfos().get(0).cCreateDate);
    }

    @Test
    public void rebarR66FileKeepsEachUnitAndLine() throws Exception {
        byte[] b = new byte[15 + 420];
        put(b, 11, 27, 6);
        // Each unit record holds an eight-code name, ZEH00001 here, and ends with the offset of
        // its line block: 0x90 for this unit.
        put(b, 15, 0, 0xFF, 0, 0xFF, 0, 0, 35, 14, 17, 0, 0, 0, 0, 1, 0, 24, 5, 6, 0, 0, 0, 0, 0, 0, 0x90);
        put(b, 15 + 0x90, 0xFE, 0xFE, 0, 0, 0, 0, 1, 0, 0, 0, 0, 4, 100, 35, 26, 30, 0, 4, 28, 31, 35, 26, 0xFF, 0xFF);
        // The second unit record begins 200 bytes after the first, and its final byte 0x24 is
        // where its first line block is placed.
        put(b, 215, 0, 0xFF, 0, 0xFF, 0, 0, 35, 14, 17, 0, 0, 0, 0, 2, 1, 24, 5, 6, 0, 0, 0, 0, 0, 0, 0x24);
        // The sixth byte, 0xB4, is the offset at which this unit's second line block is placed;
        // the other blocks hold 0 there. Points are big-endian distance then depth (100 at 27, 300
        // at 35, 200 at 22) and are kept in file order.
        put(b, 215 + 0x24, 0xFE, 0xFE, 0, 0, 0, 0xB4, 1, 0, 0, 0, 0, 3, 100, 35, 22, 28, 2, 0,
                0, 100, 27, 1, 0x2C, 35, 0, 200, 22, 0xFF, 0xFF);
        put(b, 215 + 0xB4, 0xFE, 0xFE, 0, 0, 0, 0, 1, 0, 0, 0, 0, 2, 100, 31, 28, 29, 2, 0,
                0, 50, 28, 0, 150, 31, 0xFF, 0xFF);
        // The second unit's next line appears as ": 50/0/28 150/0/31;" because lines prints the
        // unit name only once per unit.
        assertEquals("ZEH00001 : 0/0/28 0/0/31 0/0/35 0/0/26;ZEH00002 : 100/0/27 300/0/35 200/0/22;: 50/0/28 150/0/31;",
                lines(b, "D1.R66"));
    }

    // ultrasonic-rebound: the .PL part, then the rebound record of each area
    @Test
    public void ultrasonicReboundZswFileBecomesCompHtCompnent() throws Exception {
        // A .PL block of one section with three points and 8-sample waves comes first, followed by
        // the rebound part.
        NdtFiles b = new NdtFiles().raw(NdtFiles.plFile(1, 3, 8, 0));
        b.s(1).zeros(6).s(0).zeros(20).zeros(140);
        b.zeros(4).raw("ZSW-01".getBytes("UTF-8")).zeros(14).s(30).text("2020年07月01日", 16).text("2020年07月30日", 16).zeros(254);
        b.s(1).f(1.0f).s(1).s(0).s(0).s(0).s(0).s(0).s(0).s(0).zeros(50);
        b.f(1.0f).f(35.2f).f(0f).f(35.2f).f(35.2f).zeros(50);
        b.s(0).f(0).zeros(60).f(0).zeros(60).s(1).zeros(30).f(0);
        for (int k = 0; k < 16; k++) {
            // The readings cycle through 40, 41 and 42, so the second reading of the first area is
            // 41.
            b.s(40 + k % 3);
        }
        b.f(1.0f).f(4.25f).f(0).f(0).f(4.3f).f(41f).f(0).f(0).zeros(4).f(35.2f).f(0).f(0).f(35.2f).f(0).zeros(16);
        CompHtCompnent zsw = (CompHtCompnent) change(b.write(dir, "Z1.ZSW")).get(0);
        assertEquals(DataJson.TypeEnum.ZSW, zsw.getType());
        assertEquals("全国", zsw.getRuleCurve());
        assertEquals(3, zsw.getPoints().size());
        assertEquals(4.25f, zsw.getPoints().get(1).getAveVel(), 1e-6);
        assertEquals(Integer.valueOf(41), zsw.getHtComponent().getDetectionAreas().get(0).getReboundVals().get(1));
        assertNotNull(ZBLMsgDataParser.getInstance().getZSWDataParser(zsw, "F1").compoentJson);
    }

    @Test
    public void unknownFormatReportsTheInvalidFileCode() throws Exception {
        // Ten zero bytes under an unrecognised extension.
        File file = new NdtFiles().zeros(10).write(dir, "notes.xyz");
        // The util returns null for this file, while ZBLFileChange reports error 10007 for the
        // same file.
        assertNull(ZBLFileJavaUtil.getInstance().fileToJson(file));
        assertEquals(10007, change(file).get(0));
    }

    /**
     * Writes instrument files in the layouts the parsers read (little-endian numbers, GBK text in
     * fixed-width fields, BCD names for the rebound hammer).
     */
    public static final class NdtFiles {
        /**
         * Bytes accumulate in call order. Every writer returns this so calls can chain, and
         * bytes() or write can be called repeatedly on the same content.
         */
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        /**
         * A 16-bit little-endian short. Values outside the short range wrap, so s(40000) writes
         * the same bytes as s(-25536).
         */
        NdtFiles s(int v) {
            return raw(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) v).array());
        }

        NdtFiles i(int v) {
            return raw(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array());
        }

        /**
         * The IEEE 754 bits go out little-endian, so f(1.0f) writes 00 00 80 3F.
         */
        NdtFiles f(float v) {
            return raw(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(v).array());
        }

        NdtFiles d(double v) {
            return raw(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(v).array());
        }

        /**
         * Big-endian: the high byte comes first. Only the low 16 bits of v are kept, so 32639
         * writes 0x7F 0x7F.
         */
        NdtFiles beShort(int v) {
            return raw(new byte[]{(byte) (v >> 8), (byte) v});
        }

        /**
         * GBK text is cut or zero-padded to exactly width bytes. Digits take one byte and each
         * Chinese character takes two, so "2020年07月30日" is 14 bytes padded to 16.
         */
        NdtFiles text(String v, int width) {
            byte[] b = new byte[width];
            byte[] t = v.getBytes(Charset.forName("GBK"));
            System.arraycopy(t, 0, b, 0, Math.min(t.length, width));
            return raw(b);
        }

        /**
         * n must not be negative, because new byte[n] throws in that case.
         */
        NdtFiles zeros(int n) {
            return raw(new byte[n]);
        }

        NdtFiles raw(byte... b) {
            out.write(b, 0, b.length);
            return this;
        }

        int size() {
            return out.size();
        }

        byte[] bytes() {
            return out.toByteArray();
        }

        /**
         * Files.write with no options creates or truncates the file, so writing the same name
         * twice keeps only the latest bytes.
         */
        File write(File dir, String name) throws IOException {
            File file = new File(dir, name);
            Files.write(file.toPath(), bytes());
            return file;
        }

        /** BCD code of one character as HtParser.getComponentName reads it: '0'..'9' and 'A'..'Z'. */
        static byte bcd(char c) {
            // Digits give 0 to 9 and letters give 10 to 35. The value is packed with its tens
            // digit in the high nibble and its units digit in the low nibble, so 'Z' (35) becomes
            // 0x35 and 'A' (10) becomes 0x10.
            int v = Character.isDigit(c) ? c - '0' : c - 'A' + 10;
            return (byte) ((v / 10) << 4 | (v % 10));
        }

        static byte[] bcd(String s) {
            byte[] b = new byte[s.length()];
            for (int k = 0; k < b.length; k++) {
                b[k] = bcd(s.charAt(k));
            }
            return b;
        }

        /**
         * A rebound-hammer record as the instrument sends it in one Bt101 frame: 0xFA, a type byte, the
         * frame length in three bytes, the BCD name, 'S' for the hammer, areas of 16 readings, three
         * carbonation depths (mm x 100) per area, and 0xFE 0xFE.
         */
        static byte[] htFrame(String name, int[][] areas, float carbonation) {
            // With a six-character name the frame is 972 bytes. The areas are always padded to 40,
            // so the length depends only on the name length.
            NdtFiles b = new NdtFiles();
            b.raw((byte) 0xFA, (byte) 0x01, (byte) 0, (byte) 0, (byte) 0);
            // The byte offsets noted on the following lines hold only for six-character names such
            // as ZEH001.
            b.raw(bcd(name));                           // 5: name
            b.raw(bcd('S'), bcd('1')).zeros(5);         // 11: type, unknown
            b.raw(bcd("0000"));                         // 18: code
            b.raw(bcd("0000000001"));                   // 22: component number
            b.raw((byte) 0x07, (byte) 0xE4, (byte) 7, (byte) 30, (byte) 9, (byte) 5, (byte) 7); // 32: 2020-07-30 09:05:07
            b.zeros(1);
            b.raw((byte) 16);                           // 40: readings per area
            b.raw(bcd('0'));                            // 41: side face
            b.raw(bcd('4'));                            // 42: angle index 4 = 0°
            b.raw(bcd('0'));                            // 43: not pumped
            b.raw((byte) 60, (byte) 10);                // 44: max, min
            b.zeros(34);
            b.raw((byte) 0x05);                         // 80: grade code
            b.raw((byte) areas.length);                 // 81: areas
            b.zeros(8);                                 // 82: results
            // A depth of 1.0 mm becomes 100. The 120 big-endian slots from byte 90 hold three
            // values per area for up to 40 areas, and the slots past areas.length * 3 are 0.
            int depth = Math.round(carbonation * 100);
            for (int k = 0; k < 120; k++) {
                b.beShort(k < areas.length * 3 ? depth : 0);
            }
            // Readings start at byte 330, one byte each and 16 per area. A value above 255 keeps
            // only its low byte.
            for (int[] area : areas) {
                for (int v : area) {
                    b.raw((byte) v);
                }
            }
            // This pads the readings to 40 areas. More than 40 areas makes the count negative, and
            // zeros then throws.
            b.zeros((40 - areas.length) * 16);
            b.raw((byte) 0xFE, (byte) 0xFE);
            byte[] frame = b.bytes();
            // The length is patched in after the frame is complete, big-endian over bytes 2 to 4.
            // It counts the whole frame, including the 0xFA start and the 0xFE 0xFE end.
            frame[2] = (byte) (frame.length >> 16);
            frame[3] = (byte) (frame.length >> 8);
            frame[4] = (byte) frame.length;
            return frame;
        }

        /**
         * A cross-hole sonic .PL file: the header, then sections of points with T/A/F/H and a wave
         * of savedLength one-byte samples (DataFlag 0). cut drops that many bytes from the end.
         */
        static byte[] plFile(int sections, int points, int savedLength, int cut) {
            NdtFiles b = new NdtFiles();
            // A 20-byte version text, a zero short and the section count.
            b.text("ZPW V1.0", 20).s(0).s(sections);
            for (int k = 0; k < 9; k++) {
                b.text("Unit " + k, 100);
            }
            b.zeros(20).text("2020年07月30日", 16).text("2020年08月02日", 16).zeros(50).text("R-7", 20).zeros(20);
            b.s(0).s(0).s(0).zeros(24);
            for (int sec = 0; sec < sections; sec++) {
                // Per section: the section number, a 20-byte GBK name, the point count, 0.8 as the
                // distance, savedLength twice, 2.0 as the initial time, and 44 padding bytes.
                b.s(sec + 1).text("1-" + (sec + 2), 20).s(points).s(1).f(0.8f).s(savedLength).s(savedLength).f(0.4f)
                        .s(1).f(0).f(2.0f).s(0).s(1).s(0).s(0).s(0).zeros(44);
                for (int p = 0; p < points; p++) {
                    // Per point: an 8-byte name, T = 200 + p, A = 110 - p, F = 35 and H = 0.5 * (p
                    // + 1), then 50 more bytes.
                    b.text((sec + 1) + "-" + (p + 1), 8).f(200f + p).f(0).f(110f - p).f(35f).f(0.5f * (p + 1))
                            .s(0).s(0).zeros(6).zeros(40);
                    // Nine shorts 0 to 8 and eight zero bytes come before the wave.
                    for (int k = 0; k < 9; k++) {
                        b.s(k);
                    }
                    b.zeros(8);
                    for (int k = 0; k < savedLength; k++) {
                        // Sample k is k * 7 cut to a byte, so values wrap past 127: k = 19 writes
                        // 133, which reads back as -123 when taken as signed.
                        b.raw((byte) (k * 7));
                    }
                }
            }
            byte[] all = b.bytes();
            // cut must not exceed the length of the built file; the first length - cut bytes are
            // kept.
            byte[] cutBytes = new byte[all.length - cut];
            System.arraycopy(all, 0, cutBytes, 0, cutBytes.length);
            return cutBytes;
        }
    }

    // a rebound record that cannot be written reports the failure to its caller
    @Test(expected = IOException.class)
    public void reboundRecordWriteFailureIsReported() throws Exception {
        // The fully qualified name selects the calc-package ComponentData, not the imported parser
        // one. Writing it with these arguments must throw IOException out of writeTofile.
        new com.fenvotia.parser.ht.calc.ComponentData(null, new ArrayList<>(), false, "0", "TOP", "r", null).writeTofile("x", dir);
    }

    // the ultrasonic-rebound upload carries the per-area rebound data under "areaData", as HT does
    @Test
    public void zswUploadKeepsTheAreaDataKey() throws Exception {
        // The component is built by hand with an empty point list and the current date; only its
        // HT part comes from a parsed two-area frame.
        CompHtCompnent zsw = new CompHtCompnent();
        zsw.setPoints(new ArrayList<>());
        zsw.setDetectionDate(new java.util.Date());
        zsw.setHtComponent((HtComponent) change(new NdtFiles().raw(NdtFiles.htFrame("ZEH005", areas(2, 36), 1.0f)).write(dir, "ZEH005.ht")).get(0));
        JSONObject ht = new JSONObject(ZBLMsgDataParser.getInstance().getZSWDataParser(zsw, "F1").compoentJson).getJSONObject("htComponent");
        // There is one id per area, numbered from 1.
        assertEquals("[1,2]", ht.getJSONObject("areaData").getString("areaID"));
    }

    // an area-strength method the calculator does not know gives 0, marked below the curve (-10)
    @Test
    public void unknownAreaStrengthMethodGivesTheBelowCurveMarker() throws Exception {
        // The replace matches only the exact text with one space after the colon. If the asset
        // spelled it differently, the method would stay 1 and the calculation would never reach
        // method 7.
        String rule = new String(Files.readAllBytes(new File("src/main/assets/全国规程.json").toPath()), "UTF-8")
                .replace("\"areaStrengthCalculateMethod\": 1", "\"areaStrengthCalculateMethod\": 7");
        // The edited curve is cached under a separate name, so the unmodified "全国规程" entry used by
        // the other tests stays as loaded.
        CurveRuleCache.getCache().loadIntoCache("method7", new java.io.ByteArrayInputStream(rule.getBytes("UTF-8")));
        File file = new NdtFiles().raw(NdtFiles.htFrame("ZEH006", areas(10, 36), 1.0f)).write(dir, "ZEH006.ht");
        HtComponent ht = (HtComponent) ZBLFileJavaUtil.getInstance().fileToJson(file);
        HtComponentCalc.getInstance().calc(RuntimeEnvironment.getApplication(), ht, "method7");
        assertEquals(-10.0, ht.getDetectionAreas().get(0).getStrength(), 1e-6);
    }

    @Test
    public void floatRoundWorksUnderACommaLocale() {
        Locale old = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // 1.235f is stored as slightly more than 1.235 (about 1.2350000143), so two-place
            // rounding is expected to give 1.24.
            assertEquals(1.24f, com.fenvotia.parser.utils.BaseParserUtil.GetFloatRound(1.235f, 2), 1e-6);
        } finally {
            Locale.setDefault(old);
        }
    }
}
