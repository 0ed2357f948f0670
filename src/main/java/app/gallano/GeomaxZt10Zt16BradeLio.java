package app.gallano;

/**
 * Concrete device type, like BradeLioDevice. All behaviour comes from BradeLioProtocol.
 */
public final class GeomaxZt10Zt16BradeLio extends BradeLioProtocol {
}
