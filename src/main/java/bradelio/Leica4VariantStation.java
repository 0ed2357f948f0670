package bradelio;

import app.telvador.Leica4BradeLio;

/**
 * Adds nothing to Leica4BradeLio; a separate type with the same behaviour.
 */
public final class Leica4VariantStation extends Leica4BradeLio {
}
