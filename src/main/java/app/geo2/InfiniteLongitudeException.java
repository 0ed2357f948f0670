/*
 * Geo exception whose message is always the fixed infinite-longitude text.
 */
package app.geo2;

public final class InfiniteLongitudeException extends GeoException {

    public InfiniteLongitudeException() {
        super("Infinite longitude");
    }
}
