/*
 * Groups the results of one crack-depth check on top of DataJson: a list of cracks, a list of
 * measured points, a crack count and two date strings.
 */
package com.fenvotia.parser.zcw;

import com.fenvotia.model.DataJson;

import java.util.List;

public class CrackDepthComponet extends DataJson {

    private List<CrackDepthArea> cracks;
    private List<CrackDepthComponetPoint> points;
    /**
     * cracksCount is set on its own; no code here keeps it equal to the size of cracks.
     */
    private Integer cracksCount;
    /**
     * Both dates are plain strings, with no format enforced by this class.
     */
    private String detectionDate;
    private String castingDate;

    public List<CrackDepthArea> getCracks() {
        return cracks;
    }

    public void setCracks(List<CrackDepthArea> cracks) {
        this.cracks = cracks;
    }

    public List<CrackDepthComponetPoint> getPoints() {
        return points;
    }

    public void setPoints(List<CrackDepthComponetPoint> points) {
        this.points = points;
    }

    public Integer getCracksCount() {
        return cracksCount;
    }

    public void setCracksCount(Integer cracksCount) {
        this.cracksCount = cracksCount;
    }

    public String getDetectionDate() {
        return detectionDate;
    }

    public void setDetectionDate(String detectionDate) {
        this.detectionDate = detectionDate;
    }

    public String getCastingDate() {
        return castingDate;
    }

    public void setCastingDate(String castingDate) {
        this.castingDate = castingDate;
    }
}
