package app.telvador;

/**
 * Declares no members, so it behaves exactly as Leica4BradeLio.
 */
public final class DefaultBradeLioDriver extends Leica4BradeLio {
}
