package app.bradelio.solravo;

/**
 * 全部行为来自 TsCommandProtocol
 */
public final class Foif3BradeLio extends TsCommandProtocol {
}
