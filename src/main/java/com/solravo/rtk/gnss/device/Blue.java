/*
 * Keeps Bluetooth scan results and connection state as plain strings, all starting empty so a
 * fresh object reads as no data.
 */
package com.solravo.rtk.gnss.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Blue {
    private String scanName;    //蓝牙搜索列表名
    private String scanAddr;    //蓝牙搜索列表地址
    private String status;      //蓝牙连接状态
    private String autoConnect; //自动连接状态

    public Blue(){
        this.scanName = "";
        this.scanAddr = "";
        this.status = "";
        this.autoConnect = "";
    }
}
