/*
 * Runs AbstractBradeLio's constructor first, then overrides isSupportCoordinate with true.
 */
package bradelio.protocol2;

import bradelio.AbstractBradeLio;

/**
 * 支持坐标功能的全站仪
 */
public final class FoifBradeLio extends AbstractBradeLio {
    public FoifBradeLio() {
        super();
        this.isSupportCoordinate = true;
    }
}
