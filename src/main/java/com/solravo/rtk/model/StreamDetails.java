/*
 * Holds one parsed STR record of an NTRIP source table as strings, one field per column, filled by
 * SourceTable's parser through the setters. Every field starts as an empty string, so unset values
 * read back empty rather than null unless a setter stores null.
 */
package com.solravo.rtk.model;

public class StreamDetails {
    // STR; mountpoint; identifier; format; format-details; carrier; nav-system; network; country;
    // lat; lon; NMEA; solution; generator; compr-encrypt; authentication; fee; bitrate; misc
    private String mountpoint = ""; // mountpoint;
    /**
     * Filled from column 2; like every field but mountpoint, it stays empty for lines with fewer
     * than 18 columns.
     */
    private String identifier = ""; // ; (N-Name)
    private String format = ""; // Format;
    private String formatDetails = ""; // Format Details;
    /**
     * Holds DGPS, RTK(L1) or RTK(L1 & L2) when the column was 0, 1 or 2; otherwise it holds the
     * raw column.
     */
    private String carrier = ""; // Carrier;
    private String navSystem = ""; // System
    private String country = ""; // Country;
    private String latitude = ""; // Latitude;
    private String longitude = ""; // Longitude;
    /**
     * SourceTable stores a full label sentence here, not the 0 or 1 digit.
     */
    private String NMEA = ""; // NMEA;1=yes, 0=no;
    /**
     * Stored as Single Base for 0 and Network for any other integer.
     */
    private String solution = ""; // 0=single, 1=network;
    private String generator = ""; // Generator;
    private String compression = ""; // Compression/Enc
    /**
     * Letters N, B and D arrive as None, Basic and Digest; other text is kept.
     */
    private String authentication = ""; // Authentication;
    /**
     * Fee Y or N arrives as a phrase; other text is kept.
     */
    private String charges = ""; // Y = payed
    private String bitrate = ""; // Bitrate;
    /**
     * SourceTable's parser does not read column 18, so this stays empty for streams it builds.
     */
    private String miscellaneous = ""; // Misc...
    /**
     * Filled from column 7, between nav-system and country.
     */
    private String network = "";

    public String getAuthentication() {
        return authentication;
    }

    public String getBitrate() {
        return bitrate;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCharges() {
        return charges;
    }

    public String getCompression() {
        return compression;
    }

    public String getCountry() {
        return country;
    }

    public String getFormat() {
        return format;
    }

    public String getFormatDetails() {
        return formatDetails;
    }

    public String getGenerator() {
        return generator;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMiscellaneous() {
        return miscellaneous;
    }

    public String getMountpoint() {
        return mountpoint;
    }

    public String getNMEA() {
        return NMEA;
    }

    public String getNavSystem() {
        return navSystem;
    }

    public String getNetwork() {
        return network;
    }

    public String getSolution() {
        return solution;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public void setCompression(String compression) {
        this.compression = compression;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFormatDetails(String formatDetails) {
        this.formatDetails = formatDetails;
    }

    public void setGenerator(String generator) {
        this.generator = generator;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMiscellaneous(String miscellaneous) {
        this.miscellaneous = miscellaneous;
    }

    public void setMountpoint(String mountpoint) {
        this.mountpoint = mountpoint;
    }

    public void setNMEA(String NMEA) {
        this.NMEA = NMEA;
    }

    public void setNavSystem(String navSystem) {
        this.navSystem = navSystem;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    /**
     * String conversion yields only the mount point, the same text SourceTable adds to its mount
     * point list.
     */
    @Override
    public String toString() {
        return mountpoint;
    }
}
