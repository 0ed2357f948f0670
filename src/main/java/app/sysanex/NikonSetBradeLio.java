/*
 * Concrete type whose only code passes true to the BaseBradeLio constructor.
 */
package app.sysanex;

public final class NikonSetBradeLio extends BaseBradeLio {
    public NikonSetBradeLio() {
        super(true);
    }
}
