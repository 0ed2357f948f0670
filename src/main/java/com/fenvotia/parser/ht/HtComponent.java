/*
 * Holds the result of a rebound test on one structural component: header values such as name,
 * number, detection time, pouring side, angle, pump flag and strength grade, and the summary
 * statistics, each as a plain field with accessors. HtParser creates one, fills it in reading
 * order and attaches an HtComponentDetail, which owns the list of HtDetectionArea objects.
 * getDetectionAreas and setDetectionAreas reach that list through the detail, so callers need not
 * manage the detail themselves.
 */
package com.fenvotia.parser.ht;

import java.util.Date;
import java.util.List;

/**
 * 回弹结果实体
 *
 */
public class HtComponent extends StructureComponent {
    private static final long serialVersionUID = 4084480366261074665L;
    /**
     * Public and preset to 0, so it reads 0 rather than null until it is set.
     */
    public Integer nProcMethod=0;
    private String name;
    private String no;//编号
    private String ruleCurve;
    /**
     * HtParser stores a multiple of 5 from 5 to 80 here, or 0 when the grade code is unknown.
     */
    private Integer strengthGrade;//强度等级
    private Date castingDate;//浇筑日期
    /**
     * HtParser builds this from the seven time bytes of the record, so seconds are kept and the
     * local time zone applies.
     */
    private Date detectionDate;//检测日期

    /**
     * Set by HtParser to one of the values in its DECTANGLES table, from 90 down to -90; it stays
     * null when the angle digit lies past that table.
     */
    private Integer detectionAngle;//检测角度
    private Integer detectionAngle2;
    private float fSpeedCor;
    private Integer methodFlag;
    /**
     * Null when the side byte in the record decodes to anything other than 0, 1 or 2.
     */
    private PouringSide pouringSide;

    /**
     * HtParser fills the four statistics from 16-bit raw values: strengths are divided by 10 and
     * the standard deviation by 100, so a raw 253 becomes 25.3 or 2.53.
     */
    private Float avgStrength;//平均强度
    private Float minStrength;//最小测区强度
    private Float standardDeviation;//标准差
    private Float calcStrength;//强度推定值
    private Float avgCarbonizeLen;//平均碳化深度

    private Integer height,width;
    private Integer humidity;
    private Integer roughness;
    private Integer testsurface1;
    private Integer testsurface2;

    /**
     * Set either by HtParser or lazily by setDetectionAreas; while it is null, getDetectionAreas
     * returns null rather than an empty list.
     */
    private HtComponentDetail detail;

    //是否泵送
    private boolean isPump;

    /**
     * HtParser maps side code 0 to SIDE, 1 to BOTTOM and 2 to TOP, which is not the declaration
     * order, so ordinal() does not give the file code.
     */
    public static enum PouringSide {
        TOP, SIDE,BOTTOM
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Integer getStrengthGrade() {
        return strengthGrade;
    }

    public void setStrengthGrade(Integer strengthGrade) {
        this.strengthGrade = strengthGrade;
    }

    public Date getCastingDate() {
        return castingDate;
    }

    public void setCastingDate(Date castingDate) {
        this.castingDate = castingDate;
    }

    public Date getDetectionDate() {
        return detectionDate;
    }

    public void setDetectionDate(Date detectionDate) {
        this.detectionDate = detectionDate;
    }

    public Integer getDetectionAngle() {
        return detectionAngle;
    }

    public void setDetectionAngle(Integer detectionAngle) {
        this.detectionAngle = detectionAngle;
    }

    public PouringSide getPouringSide() {
        return pouringSide;
    }

    public void setPouringSide(PouringSide pouringSide) {
        this.pouringSide = pouringSide;
    }

    public Float getAvgStrength() {
        return avgStrength;
    }

    public void setAvgStrength(Float avgStrength) {
        this.avgStrength = avgStrength;
    }

    public Float getMinStrength() {
        return minStrength;
    }

    public void setMinStrength(Float minStrength) {
        this.minStrength = minStrength;
    }

    public Float getStandardDeviation() {
        return standardDeviation;
    }

    public void setStandardDeviation(Float standardDeviation) {
        this.standardDeviation = standardDeviation;
    }

    public Float getCalcStrength() {
        return calcStrength;
    }

    public void setCalcStrength(Float calcStrength) {
        this.calcStrength = calcStrength;
    }

    public Float getAvgCarbonizeLen() {
        return avgCarbonizeLen;
    }

    public void setAvgCarbonizeLen(Float avgCarbonizeLen) {
        this.avgCarbonizeLen = avgCarbonizeLen;
    }

    /**
     * Delegates to the detail, so the result is whatever list the detail holds, or null when no
     * detail is attached.
     */
    public List<HtDetectionArea> getDetectionAreas() {
        if (getDetail() == null) {
            return null;
        }
        return getDetail().getDetectionAreas();
    }

    /**
     * Creates a detail on first use and links it back to this component before storing the list;
     * an existing detail is reused and only its list is replaced.
     */
    public void setDetectionAreas(List<HtDetectionArea> detectionAreas) {
        if (this.detail == null) {
            this.setDetail(new HtComponentDetail());
            this.detail.setComponent(this);
        }
        this.detail.setDetectionAreas(detectionAreas);
    }

    public HtComponentDetail getDetail() {
        return detail;
    }

    public void setDetail(HtComponentDetail detail) {
        this.detail = detail;
    }

    /**
     * Primitive, so it is false until set; HtParser sets it to true only when the pump byte
     * decodes to 1.
     */
    public boolean getIsPump() {
        return isPump;
    }

    public void setIsPump(boolean isPump) {
        this.isPump = isPump;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getnProcMethod() {
        return nProcMethod;
    }

    public void setnProcMethod(Integer nProcMethod) {
        this.nProcMethod = nProcMethod;
    }

    public Integer getTestsurface1() {
        return testsurface1;
    }

    public void setTestsurface1(Integer testsurface1) {
        this.testsurface1 = testsurface1;
    }

    public Integer getTestsurface2() {
        return testsurface2;
    }

    public void setTestsurface2(Integer testsurface2) {
        this.testsurface2 = testsurface2;
    }

    public Integer getMethodFlag() {
        return methodFlag;
    }

    public void setMethodFlag(Integer methodFlag) {
        this.methodFlag = methodFlag;
    }

    public String getRuleCurve() {
        return ruleCurve;
    }

    public void setRuleCurve(String ruleCurve) {
        this.ruleCurve = ruleCurve;
    }

    public float getfSpeedCor() {
        return fSpeedCor;
    }

    public void setfSpeedCor(float fSpeedCor) {
        this.fSpeedCor = fSpeedCor;
    }

    public Integer getDetectionAngle2() {
        return detectionAngle2;
    }

    public void setDetectionAngle2(Integer detectionAngle2) {
        this.detectionAngle2 = detectionAngle2;
    }

    public Integer getHumidity() {
        return humidity;
    }

    public void setHumidity(Integer humidity) {
        this.humidity = humidity;
    }

    public Integer getRoughness() {
        return roughness;
    }

    public void setRoughness(Integer roughness) {
        this.roughness = roughness;
    }
}
