/*
 * Immutable record of a name, x, y and z coordinates and two string fields, k and offDist, all
 * fixed by the constructor.
 */
package com.solravo.logic.bean;

public class Aim {
    public final String name;
    public final double x, y, z;
    public final String k, offDist;

    public Aim(String name, double x, double y, double z, String k, String offDist) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.k = k;
        this.offDist = offDist;
    }
}
