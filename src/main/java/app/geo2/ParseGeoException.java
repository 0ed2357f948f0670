/*
 * Geo exception subtype built only with a caller-supplied message.
 */
package app.geo2;

public final class ParseGeoException extends GeoException {

    public ParseGeoException(String s) {
        super(s);
    }
}
