/*
 * A BradeLioBase subclass whose constructor switches coordinate support on.
 */
package gallano;

/**
 * 支持坐标功能的全站仪
 */
public final class PentaxX100BradeLio extends BradeLioBase {
    public PentaxX100BradeLio() {
        super();
        this.isSupportCoordinate = true;
    }
}
