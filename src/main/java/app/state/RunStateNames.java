/*
 * Maps run-state codes 1, 2 and 3 to STOPPED, RUNNING and STOPPING; any other value gives the
 * string "null".
 */
package app.state;

public final class RunStateNames {
    public static String stateName(int value) {
        if (value == 1) {
            return "STOPPED";
        }
        if (value == 2) {
            return "RUNNING";
        }
        if (value != 3) {
            return "null";
        }
        return "STOPPING";
    }
}
