package app.sysanex;

public final class BradeLioModelA extends BaseBradeLio {
    /**
     * Passes true, so requestMeasCoord may use the coordinate reply path, state 5.
     */
    public BradeLioModelA() {
        super(true);
    }
}
