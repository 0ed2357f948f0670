/*
 * Reads a sonic-logging .PL file into a ZpwJson. The inherited testDataRead fills the pile, then
 * each measured point becomes a result point with zero-corrected time and a velocity. Stored
 * result records, when present, replace those points, and each section is then averaged. loadFile
 * opens and closes the stream itself, while perserZpw reads a stream the caller supplies strictly
 * in order: test data first, result records after.
 */
package com.fenvotia.parser.zpw;

import com.fenvotia.parser.bean.zpw.ZpwCUltraDataJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.bean.zpw.ZpwSectionDataJson;
import com.fenvotia.parser.bean.zpw.ZpwSectionJson;
import com.fenvotia.parser.bean.zpw.ZpwTestDataSectionDataJson;
import com.fenvotia.parser.zcw.ZcwPLFile;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 声波透射法 .PL 文件，与裂缝深度文件同一布局（见 ZcwPLFile）。
 * 测试数据之后若带结果记录（flag 为 true），每个剖面的每个测点一条；没有结果记录时由测点数据得出各剖面的结果。
 */
public class PLFile extends ZcwPLFile {

    /**
     * An IOException, such as a missing file, gives an empty ZpwJson instead of null. The finally
     * block closes the stream whether or not parsing succeeded.
     */
    public ZpwJson loadFile(File file, boolean flag) {
        DataInputStream dis = null;
        try {
            dis = new DataInputStream(new FileInputStream(file));
            return perserZpw(dis, flag);
        } catch (IOException e) {
            e.printStackTrace();
            return new ZpwJson();
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 文件不完整时与 ZcwPLFile 一样保留已读出的部分（未读完的剖面不计入），且不再读结果记录
     */
    public ZpwJson perserZpw(DataInputStream dis, boolean flag) {
        ZpwJson pile = new ZpwJson();
        try {
            testDataRead(dis, pile);
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing flag skips the result-record pass, because after a failed read the stream
            // is not positioned at the records.
            flag = false;
            // The loop below iterates this list, so it must exist even when the read failed before
            // filling it.
            if (pile.Test_Sections_Data == null) {
                pile.Test_Sections_Data = new ArrayList<>();
            }
        }
        pile.Sections = pile.TotalObjects;
        // 与裂缝深度文件相同：委托日期作浇筑日期，计算日期作检测日期
        pile.CastingDate = pile.EntrustingDate;
        pile.DetectingDate = pile.CalculationDate;
        pile.Result_Sections_Data = new ArrayList<>();
        // Each test section becomes one result section with one computed point per measured point,
        // in the same order. The result records read later overwrite by index, so they rely on
        // this count and order.
        for (ZpwTestDataSectionDataJson test : pile.Test_Sections_Data) {
            ZpwSectionJson section = new ZpwSectionJson();
            section.SectionName = test.Object;
            section.TotalPoints = test.TotalPoints;
            section.PipeDist = test.Dist;
            section.data = new ArrayList<>();
            for (ZpwCUltraDataJson ultra : test.UltraData) {
                section.data.add(toSectionData(ultra, test.Dist, test.InitialTime));
            }
            // The depth fields need two or more points. Depths 1.0, 1.2 … 9.0 give InitialDepth
            // 1.0, Interval 0.2 and TestedLength 8.0. With zero or one point they are not set
            // here.
            if (section.data.size() > 1) {
                section.InitialDepth = section.data.get(0).H;
                section.Interval = Math.abs(section.data.get(1).H - section.data.get(0).H);
                section.TestedLength = Math.abs(section.data.get(section.data.size() - 1).H - section.InitialDepth);
            }
            pile.Result_Sections_Data.add(section);
        }
        if (flag) {
            try {
                // An empty remainder takes the same path as a file without records, through the
                // EOFException catch, so the computed points stay.
                if (dis.available() <= 0) {
                    throw new EOFException();
                }
                // Records are read one per point, section by section. If a read fails partway,
                // points already read keep their stored values and the rest keep computed ones.
                for (ZpwSectionJson section : pile.Result_Sections_Data) {
                    for (int i = 0; i < section.data.size(); i++) {
                        ZpwSectionDataJson result = new ZpwSectionDataJson();
                        resultDataRead(dis, result);
                        section.data.set(i, result);
                    }
                }
            } catch (EOFException e) {
                // 文件不带结果记录
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Means cover whatever points the section ended with, stored or computed; V values 4.0,
        // 4.2 and 4.4 give Vm 4.2. An empty section leaves its means unset instead of dividing by
        // zero.
        for (ZpwSectionJson section : pile.Result_Sections_Data) {
            float sumV = 0, sumA = 0, sumF = 0;
            for (ZpwSectionDataJson d : section.data) {
                sumV += d.V;
                sumA += d.A;
                sumF += d.F;
            }
            if (!section.data.isEmpty()) {
                section.Vm = sumV / section.data.size();
                section.Am = sumA / section.data.size();
                section.Fm = sumF / section.data.size();
            }
        }
        return pile;
    }

    /**
     * 测点结果：声时扣除零声时后，波速 = 测距(m) / 声时(μs)，单位 km/s
     */
    private ZpwSectionDataJson toSectionData(ZpwCUltraDataJson ultra, float dist, float initialTime) {
        ZpwSectionDataJson d = new ZpwSectionDataJson();
        d.SEQ = ultra.SEQ;
        d.H = ultra.H;
        // OT keeps the raw time before the zero-time correction.
        d.OT = ultra.T;
        d.T = ultra.T - initialTime;
        d.A = ultra.A;
        d.F = ultra.F;
        // Dist 0.8 m, raw time 210 and zero time 10 give T = 200 and V = 0.8 * 1000 / 200 = 4.0. A
        // corrected time of 0 or less gives V = 0.
        d.V = d.T > 0 ? dist * 1000f / d.T : 0f;
        // Every computed point gets Integrity 1, whatever its values.
        d.Integrity = 1;
        return d;
    }
}
