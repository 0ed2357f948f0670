/*
 * Only its constructor differs, passing true to BaseGsiBradeLio.
 */
package bradelio.protocol;

/**
 * GSI 协议
 */
public final class Geomax2BradeLio extends BaseGsiBradeLio {
    public Geomax2BradeLio() {
        super(true);
    }
}
