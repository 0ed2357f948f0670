package com.fenvotia.protocol.staticload;

/**
 * 标准协议收到的非文件数据
 */
public class Data {
}
