/*
 * Keeps one shared instance that turns an already parsed device record plus an inspection form id
 * into a ComponentData. Each method builds a new type-specific parser for its record. For the zit,
 * zpw, HT and rebar kinds, the caller's index picks which section of that parser to return. The
 * R82, ZCW, ZSW and crack-width kinds return their whole result in one call. Parsers stored in
 * fields are replaced on every call, so concurrent callers share and overwrite them.
 */
package com.fenvotia.protocol.device;

import com.fenvotia.parser.ComponentData;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.crackwidth.CrackWidthComponent;
import com.fenvotia.parser.data.CrackWidthDataParser;
import com.fenvotia.parser.data.HTDataParser;
import com.fenvotia.parser.data.R82DataParser;
import com.fenvotia.parser.data.RebarDataParser;
import com.fenvotia.parser.data.ZCWDataParser;
import com.fenvotia.parser.data.ZPWDataParser;
import com.fenvotia.parser.data.ZSWDataParser;
import com.fenvotia.parser.data.ZitDataParser;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.r82.SteelCorrosionComponent;
import com.fenvotia.parser.rebar.parse.SteelEle;
import com.fenvotia.parser.zcw.CrackDepthComponet;
import com.fenvotia.parser.zsw.CompHtCompnent;

import org.json.JSONException;

public class ZBLMsgDataParser {

    private static ZBLMsgDataParser uploadStaregy = null;

    /**
     * Holds the ZitDataParser built by the latest getZitDataParser call; each call replaces it.
     */
    public ZitDataParser zitDataParser;
    private ZPWDataParser zpwDataParser;
    private ZBLMsgDataParser dataParser;
    private HTDataParser htDataParser;
    private RebarDataParser rebarDataParser;

    /**
     * Creates the shared instance lazily. The outer null check skips locking once it exists, and
     * the inner check stops two threads that both passed the outer check from each building one.
     */
    public static ZBLMsgDataParser getInstance() {
        if (uploadStaregy == null) {
            synchronized (ZBLMsgDataParser.class){
                if (uploadStaregy == null) {
                    uploadStaregy = new ZBLMsgDataParser();
                }
            }
        }
        return uploadStaregy;
    }

    /**
     * The index selects the section: 0 gives the strain header, count - 1 gives the end section,
     * and any other index gives point index - 1. For example, with count 5, indexes 1 to 3 map to
     * points 0 to 2 and index 4 to the end. Index 0 is tested first, so it wins even when count is
     * 1.
     */
    public ComponentData getZitDataParser(int count, int index, ZitJson zitJson, String zitJsonString, String inspectionFormId) throws JSONException {
        zitDataParser = new ZitDataParser(zitJson, inspectionFormId, zitJsonString);
        if (index == 0) { // 应变
            return zitDataParser.getLowStrain();
        } else if (index == count - 1) { // 结束
            return zitDataParser.getLowEnd();
        } else { // 单个点
            return zitDataParser.getLowStrainData(index - 1);
        }

    }

    /**
     * Index 0 returns the parameter section and 1 the sensor section. Every other value, including
     * negatives, falls through to the end section.
     */
    public ComponentData getZPWDataParser(int count, int index, ZpwJson zpwJson, String zitJsonString, String inspectionFormId) throws JSONException {
        zpwDataParser = new ZPWDataParser(zpwJson, zitJsonString, inspectionFormId);
        if (index == 0) { // 参数
            return zpwDataParser.getSonicWave();
        } else if (index == 1) { // 传感器
            return zpwDataParser.getSonicWaveFace();
        } else {  // 结束
            return zpwDataParser.getgetSonicWaveEnd();
        }

    }

    /**
     * Maps index 0 to parameters, 1 to data, 2 to a single test area and any other value to the
     * end section.
     */
    public ComponentData getHTDataParser(int index, HtComponent htJson, String inspectionFormId) throws JSONException {
        htDataParser = new HTDataParser(htJson, inspectionFormId);
        if (index == 0) { // 参数
            return htDataParser.getParam();
        } else if (index == 1) { //数据
            return htDataParser.getData();
        } else if (index == 2) { // 单个检测区
            return htDataParser.getAreaData();
        } else {  // 结束
            return htDataParser.getAreaEnd();
        }

    }

    /**
     * Maps index 0 to parameters, 1 to data and any other value to the end section.
     */
    public ComponentData getRebarDataParser(int index, SteelEle rebarJson, String inspectionFormId) throws JSONException {
        rebarDataParser = new RebarDataParser(rebarJson, inspectionFormId);
        if (index == 0) { // 参数
            return rebarDataParser.getParam();
        } else if (index == 1) { //数据
            return rebarDataParser.getData();
        } else {  // 结束
            return rebarDataParser.getEnd();
        }

    }

    /**
     * Single-section kinds take no index: the new parser returns its complete ComponentData at
     * once.
     */
    public ComponentData getR82DataParser(SteelCorrosionComponent r82DataParser, String inspectionFormId) throws JSONException {
        R82DataParser r82DataParser1 = new R82DataParser(r82DataParser, inspectionFormId);
        return r82DataParser1.getComponentData();

    }

    public ComponentData getZCWDataParser(CrackDepthComponet r82DataParser, String inspectionFormId) throws JSONException {
        ZCWDataParser zcwDataParser = new ZCWDataParser(r82DataParser, inspectionFormId);
        return zcwDataParser.getComponentData();

    }


    public ComponentData getZSWDataParser(CompHtCompnent r82DataParser, String inspectionFormId) throws JSONException {
        ZSWDataParser zcwDataParser = new ZSWDataParser(r82DataParser, inspectionFormId);
        return zcwDataParser.getComponentData();

    }

    public ComponentData getCrackWidthParser(CrackWidthComponent crackWidthComponent, String inspectionFormId) throws JSONException {
        CrackWidthDataParser zcwDataParser = new CrackWidthDataParser(crackWidthComponent, inspectionFormId);
        return zcwDataParser.getComponentData();

    }
}
