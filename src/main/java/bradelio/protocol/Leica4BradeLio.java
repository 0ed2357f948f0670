/*
 * Constructor passes true to BaseGsiBradeLio; nothing else is added.
 */
package bradelio.protocol;

/**
 * GSI 协议
 */
public final class Leica4BradeLio extends BaseGsiBradeLio {
    public Leica4BradeLio() {
        super(true);
    }
}
