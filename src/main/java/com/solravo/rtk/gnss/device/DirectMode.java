/*
 * Holds direct-mode switch state, output sentence list and baud rate as strings, all initialised
 * empty.
 */
package com.solravo.rtk.gnss.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DirectMode {
    private String enable;      //直连模式开关状态
    private String logList;     //输出语句
    private String baud;        //直连模式波特率


    public DirectMode(){
        this.enable="";
        this.logList="";
        this.baud="";
    }
}
