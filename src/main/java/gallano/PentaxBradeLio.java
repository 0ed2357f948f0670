/*
 * A BradeLioSetup subclass whose constructor switches coordinate support on.
 */
package gallano;

/**
 * 支持坐标功能的全站仪
 */
public final class PentaxBradeLio extends BradeLioSetup {
    public PentaxBradeLio() {
        super();
        this.isSupportCoordinate = true;
    }
}
