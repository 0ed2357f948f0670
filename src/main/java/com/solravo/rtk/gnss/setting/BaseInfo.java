/*
 * Describes a base station setup: data link, correction network mode, CORS provider, coordinate
 * frame, NTRIP address and base position. Every field has a non-null default. A freshly built
 * object therefore reads as no data link, NTRIP mode, the CGCS2000 frame, an empty address and a
 * new Blh.
 */
package com.solravo.rtk.gnss.setting;

import com.solravo.coordlib.model.Blh;
import com.solravo.rtk.enums.CoordinateFrameEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;

/**
 * 基站信息
 */

public class BaseInfo {
    // 数据链模式
    private DataLinkModeEnum dataLink = DataLinkModeEnum.NONE;
    // 差分网络模式
    private NetworkModeEnum networkMode = NetworkModeEnum.NTRIP;
    // CORS 提供商
    private NtripCorsProviderEnum corsProvider = NtripCorsProviderEnum.CMCC;
    // 坐标框架
    private CoordinateFrameEnum coordinateFrame = CoordinateFrameEnum.CGCS2000;
    // NTRIP 地址
    private String ntripAddr = "";
    // 基站位置信息
    private Blh baseBlh = new Blh();

    /**
     * 构造函数
     */
    public BaseInfo() {

    }

    /**
     * Returns the held Blh itself, so editing the result changes this object's base position.
     */
    public Blh getBaseBlh() {
        return baseBlh;
    }

    public CoordinateFrameEnum getCoordinateFrame() {
        return coordinateFrame;
    }

    public NtripCorsProviderEnum getCorsProvider() {
        return corsProvider;
    }

    public DataLinkModeEnum getDataLink() {
        return dataLink;
    }

    public NetworkModeEnum getNetworkMode() {
        return networkMode;
    }

    public String getNtripAddr() {
        return ntripAddr;
    }

    /**
     * Stores the reference as given, with no copy and no null check.
     */
    public void setBaseBlh(Blh blh) {
        baseBlh = blh;
    }

    public void setCoordinateFrame(CoordinateFrameEnum frame) {
        coordinateFrame = frame;
    }

    public void setCorsProvider(NtripCorsProviderEnum provider) {
        corsProvider = provider;
    }

    public void setDataLink(DataLinkModeEnum dataLink) {
        this.dataLink = dataLink;
    }

    public void setNetworkMode(NetworkModeEnum mode) {
        networkMode = mode;
    }

    /**
     * The address string is stored unparsed, so its format is checked wherever it is used, not
     * here.
     */
    public void setNtripAddr(String address) {
        ntripAddr = address;
    }
}
