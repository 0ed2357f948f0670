/*
 * Mutable, serializable holder for one position. The no-argument constructor leaves all three
 * values at 0.0 for the setters to fill. The three-argument constructor takes them in latitude,
 * longitude, altitude order, the same order toString prints them.
 */
package com.solravo.coordlib.model;

import java.io.Serializable;

/**
 * A geodetic position: latitude and longitude in degrees, altitude (ellipsoidal height) in metres.
 */
public class Blh implements Serializable {
    private double latitude;
    private double longitude;
    private double altitude;

    public Blh() {
    }

    public Blh(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "Blh{latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + "}";
    }
}
