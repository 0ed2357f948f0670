package bradelio;

/**
 * Adds nothing to TsCommandProtocolDepth; a separate type with the same behaviour.
 */
public final class LegacyCommandStation extends TsCommandProtocolDepth {

}
