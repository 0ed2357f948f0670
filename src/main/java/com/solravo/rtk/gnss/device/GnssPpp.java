/*
 * Holds PPP and continuous-RTK type and enable states as strings, plus an enum PPP type, in a
 * Lombok getter/setter bean.
 */
package com.solravo.rtk.gnss.device;

import com.solravo.rtk.enums.PPPTypeEnum;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
//PPP相关
public class GnssPpp {
    private String gnssPppType;
    private String gnssPppEnable;
    private String contRtkType;
    private String contRtkEnable;
    private String autoPppMsg;
    private PPPTypeEnum type;


    public GnssPpp(){
        this.gnssPppType="";
        this.gnssPppEnable="";
        this.contRtkType="";
        this.contRtkEnable="";
        this.autoPppMsg="";
        // The enum type is the only field given a non-empty default; the string fields start
        // empty.
        this.type = PPPTypeEnum.PPP_TYPE_SAT;
    }
}
