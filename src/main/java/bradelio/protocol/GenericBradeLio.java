/*
 * Adds only a constructor, which passes true to BaseGsiBradeLio.
 */
package bradelio.protocol;

/**
 * GSI 协议的通用全站仪（默认类型）
 */
public final class GenericBradeLio extends BaseGsiBradeLio {
    public GenericBradeLio() {
        super(true);
    }
}
