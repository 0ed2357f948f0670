/*
 * Final BradeLioSetup subclass whose constructor sets isSupportCoordinate to false.
 */
package gallano;

/**
 * 不支持坐标功能的全站仪
 */
public final class BradeLioWithoutCoordinate extends BradeLioSetup {
    public BradeLioWithoutCoordinate() {
        super();
        this.isSupportCoordinate = false;
    }
}
