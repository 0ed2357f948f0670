package app.gallano;

/**
 * Concrete device type. All behaviour comes from BradeLioProtocol, whose overrides are final.
 */
public final class BradeLioDevice extends BradeLioProtocol {
}
