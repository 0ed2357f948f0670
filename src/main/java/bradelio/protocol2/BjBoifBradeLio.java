/*
 * Sets isSupportCoordinate true after the AbstractBradeLio constructor runs, so that value wins.
 */
package bradelio.protocol2;

import bradelio.AbstractBradeLio;

/**
 * 支持坐标功能的全站仪
 */
public final class BjBoifBradeLio extends AbstractBradeLio {
    public BjBoifBradeLio() {
        super();
        this.isSupportCoordinate = true;
    }
}
