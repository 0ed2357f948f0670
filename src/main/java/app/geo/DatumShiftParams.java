package app.geo;

/**
 * Raw fields of an RTCM 1023 message (residuals, ellipsoidal grid representation), as read from
 * the bit stream: origin and extensions in 0.5 arc-second units, mean offsets and the 16 grid
 * points' shifts (latitude, longitude, height) in their message units.
 */
public final class DatumShiftParams {
    public int horizontalShift;
    public int verticalShift;
    public int latOrigin;
    public int lonOrigin;
    public int nsExtension;
    public int ewExtension;
    public int meanLatOffset;
    public int meanLonOffset;
    public int meanHeightOffset;
    public int[][] gridShifts = new int[16][3];
}
