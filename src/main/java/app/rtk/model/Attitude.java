/*
 * Plain public fields for roll, pitch and yaw plus status values, with no behavior.
 */
package app.rtk.model;

public final class Attitude {
    public float roll;
    public float pitch;
    public float yaw;
    public boolean valid;
    public float age;
    public float count;
    public float index;
}
