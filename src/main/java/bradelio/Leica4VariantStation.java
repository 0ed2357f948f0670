package bradelio;

/**
 * Adds nothing to Leica4Station; a separate type with the same behaviour.
 */
public final class Leica4VariantStation extends Leica4Station {
}
