package com.solravo.rtk.model;

import lombok.Getter;
import lombok.Setter;

/**
 * TCP 连接参数
 */
@Getter
@Setter
public class NetworkTcpParameter {
    // 地址
    private String ip = "";
    // 端口
    private int port;
}
