/*
 * Holds one control point as a pair of positions, a Blh and a Coordinate, together with a name, an
 * optional id, the useH and useV flags and the hrms and vrms text values. It is plain mutable
 * data; the constructors differ only in how many of these fields they set. Unset fields keep their
 * defaults: an empty name, a fresh Blh and Coordinate, both flags true, and null id, hrms and
 * vrms.
 */
package com.solravo.coordlib.model;

public class BlhCoordinatePair {
    private String id;
    private String name = "";
    private Blh blh = new Blh();
    private Coordinate coordinate = new Coordinate();

    /**
     * Both flags start true; the first two constructors set them to true again, while the five-,
     * seven- and eight-argument constructors take them from the caller.
     */
    private boolean useH =  true;
    private boolean useV = true;
    private String hrms;
    private String vrms;


    public BlhCoordinatePair() {
        this.useH = true;
        this.useV = true;
    }

    public BlhCoordinatePair(String name, Blh blh, Coordinate coordinate) {
        this.useH = true;
        this.useV = true;
        this.name = name;
        this.blh = blh;
        this.coordinate = coordinate;
    }

    /**
     * Leaves id, hrms and vrms null.
     */
    public BlhCoordinatePair(String name, Blh blh, Coordinate coordinate,
                             boolean useH, boolean useV) {
        this.name = name;
        this.blh = blh;
        this.coordinate = coordinate;


        this.useH = useH;
        this.useV = useV;
    }
    public BlhCoordinatePair(String name, Blh blh, Coordinate coordinate,
                             boolean useH, boolean useV, String hrms, String vrms) {
        this.name = name;
        this.blh = blh;
        this.coordinate = coordinate;


        this.useH = useH;
        this.useV = useV;

        this.hrms = hrms;
        this.vrms = vrms;
    }

    /**
     * The only constructor that sets id; every other one leaves it null until setId is called.
     */
    public BlhCoordinatePair(String id, String name, Blh blh, Coordinate coordinate,
                             boolean useH, boolean useV, String hrms, String vrms) {
        this.id = id;
        this.name = name;
        this.blh = blh;
        this.coordinate = coordinate;


        this.useH = useH;
        this.useV = useV;

        this.hrms = hrms;
        this.vrms = vrms;
    }

    public Blh getBlh() {
        return blh;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public String getHrms() {
        return hrms;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVrms() {
        return vrms;
    }

    public boolean isUseH() {
        return useH;
    }

    public boolean isUseV() {
        return useV;
    }

    /**
     * Stores the given reference, so later changes made through the caller's Blh also show through
     * this pair.
     */
    public void setBlh(Blh blh) {
        this.blh = blh;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    public void setHrms(String hrms) {
        this.hrms = hrms;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUseH(boolean useH) {
        this.useH = useH;
    }

    public void setUseV(boolean useV) {
        this.useV = useV;
    }

    public void setVrms(String vrms) {
        this.vrms = vrms;
    }
}
