/*
 * Pairs the base station's correction settings with its base information, creating both so neither
 * getter returns null on a new object.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.gnss.setting.BaseCorrect;
import com.solravo.rtk.gnss.setting.BaseInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter

//基准站相关设置
public class Setting {
    //基准站改正设置
    private BaseCorrect baseCorrect;
    //基准站信息
    private BaseInfo baseInfo;

    public Setting(){
        this.baseCorrect = new BaseCorrect();
        this.baseInfo = new BaseInfo();
    }
}
