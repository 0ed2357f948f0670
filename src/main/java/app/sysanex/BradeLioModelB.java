package app.sysanex;

public final class BradeLioModelB extends BaseBradeLio {
    /**
     * Passes true, so requestMeasCoord may use the coordinate reply path, state 5.
     */
    public BradeLioModelB() {
        super(true);
    }
}
