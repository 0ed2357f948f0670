/*
 * Base type for parsed results. It holds which of the nine TypeEnum kinds a result came from and
 * its source File. ZitJson, ZpwJson and CrackWidthComponent inherit both, and both stay null until
 * set.
 */
package com.fenvotia.model;

import java.io.File;
import java.io.Serializable;

/**
 * 所有解析结果的基类：文件类型与来源文件
 */
public class DataJson implements Serializable {

    public enum TypeEnum {
        ZPW, ZIT, PTE, HT, REBAR, R82, ZCW, ZSW, BMP
    }

    private TypeEnum type;
    private File file;

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
