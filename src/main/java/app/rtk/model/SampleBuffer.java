/*
 * Three sums and a 100-int sample array with a count. Nothing ties count to the array, so writers
 * keep it within 100.
 */
package app.rtk.model;

public final class SampleBuffer {
    public double sumZ = 0;
    public double sumY = 0;
    public double sumX = 0;
    public boolean ready = false;
    public int[] samples = new int[100];
    public int count = 0;
    public double head;
    public double tail;
    public double height;
    public boolean valid;

    public SampleBuffer() {
    }
}
