/*
 * Only defines a constructor that hands true to BaseGsiBradeLio.
 */
package bradelio.protocol;

/**
 * GSI 协议
 */
public final class SandingBradeLio extends BaseGsiBradeLio {
    public SandingBradeLio() {
        super(true);
    }
}
