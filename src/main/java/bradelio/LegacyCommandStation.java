package bradelio;

import app.bradelio.solravo.TsCommandProtocol;

/**
 * Adds nothing to TsCommandProtocol; a separate type with the same behaviour.
 */
public final class LegacyCommandStation extends TsCommandProtocol {

}
