/*
 * Geo exception subtype with an optional message; adds no state.
 */
package app.geo2;

public final class GeoStateException extends GeoException {

    public GeoStateException() {
        super();
    }

    public GeoStateException(String message) {
        super(message);
    }
}
