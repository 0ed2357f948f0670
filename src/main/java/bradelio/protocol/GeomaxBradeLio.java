/*
 * Adds nothing but a constructor passing true to the base.
 */
package bradelio.protocol;

/**
 * GSI 协议
 */
public final class GeomaxBradeLio extends BaseGsiBradeLio {
    public GeomaxBradeLio() {
        super(true);
    }
}
