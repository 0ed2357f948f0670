/*
 * Base type for structural components, holding an id and four integer codes for the detection
 * company, scheme, item and archive; it extends DataJson, is Serializable, and HtComponent
 * inherits these fields.
 */
package com.fenvotia.parser.ht;

import com.fenvotia.model.DataJson;

import java.io.Serializable;

/**
 * 结构构件类
 */
public class StructureComponent extends DataJson implements Serializable {
    /**
     * Keeping this value unchanged lets serialized instances stay readable after compatible edits
     * to the class.
     */
    private static final long serialVersionUID = 8511072157447278053L;
    /**
     * 构件ID
     */
    private Integer id;

    /**
     * 检测公司代号
     */
    private Integer detectionCompany;
    /**
     * 检测方案
     */
    private Integer detectionScheme;
    /**
     * 检测项目
     */
    private Integer detectionItem;
    /**
     * 检测档案
     */
    private Integer detectionArchive;

    /**
     * Every field is a boxed Integer, so each getter returns null until its setter has been
     * called.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDetectionCompany() {
        return detectionCompany;
    }

    public void setDetectionCompany(Integer detectionCompany) {
        this.detectionCompany = detectionCompany;
    }

    public Integer getDetectionScheme() {
        return detectionScheme;
    }

    public void setDetectionScheme(Integer detectionScheme) {
        this.detectionScheme = detectionScheme;
    }

    public Integer getDetectionItem() {
        return detectionItem;
    }

    public void setDetectionItem(Integer detectionItem) {
        this.detectionItem = detectionItem;
    }

    public Integer getDetectionArchive() {
        return detectionArchive;
    }

    public void setDetectionArchive(Integer detectionArchive) {
        this.detectionArchive = detectionArchive;
    }
}
