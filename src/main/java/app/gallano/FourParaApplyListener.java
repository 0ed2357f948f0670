package app.gallano;

/**
 * Concrete device type. All behaviour comes from BradeLioSetupProtocol.
 */
public final class FourParaApplyListener extends BradeLioSetupProtocol {
}
