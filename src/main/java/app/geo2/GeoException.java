/*
 * Unchecked base exception for the geo package, with optional message.
 */
package app.geo2;

public class GeoException extends RuntimeException {

    public GeoException() {
        super();
    }

    public GeoException(String s) {
        super(s);
    }
}
