/*
 * Holds x, y and z doubles, set directly through the public fields and read through getters.
 */
package measurement;

public final class Coordinate3D {
    public double y;
    public double z;
    public double x;

    public final double getY() {
        return this.y;
    }

    public final double getZ() {
        return this.z;
    }

    public final double getX() {
        return this.x;
    }
}
