/*
 * Holds two coordinate-system strings, supported and current, both starting empty.
 */
package com.solravo.rtk.gnss;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
/**
 * 六分科技定位相关
 * */
public class Sixents {
    private String suppCoordSys;    //支持的坐标系统
    private String curCoordSys; //当前使用的坐标系

    public Sixents(){
        this.suppCoordSys="";
        this.curCoordSys="";
    }
}
