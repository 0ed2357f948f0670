/*
 * Monotonic milliseconds from System.nanoTime, unrelated to wall-clock time.
 */
package app.state;

public final class MillisClock {
    public static long elapsedMillis() {
        return System.nanoTime() / 1000000L;
    }
}
