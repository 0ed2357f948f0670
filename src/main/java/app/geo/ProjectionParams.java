package app.geo;

/**
 * Raw fields of an RTCM 1024 message (residuals, plane grid representation), as read from the bit
 * stream: origin and extensions in 10 m units, mean offsets in cm and the 16 grid points' shifts
 * (northing, easting, height) in their message units.
 */
public final class ProjectionParams {
    public int horizontalShift;
    public int verticalShift;
    public int northingOrigin;
    public int eastingOrigin;
    public int nsExtension;
    public int ewExtension;
    public int meanNorthingOffset;
    public int meanEastingOffset;
    public int meanHeightOffset;
    public int[][] gridShifts = new int[16][3];
}
