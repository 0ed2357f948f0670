package app.bradelio.solravo;

/**
 * Adds nothing to TsCommandProtocol; TsDriver builds on it.
 */
public class SolravoStation extends TsCommandProtocol {
}
