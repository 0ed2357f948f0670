package app.bradelio.solravo;

/**
 * GeoCom 协议的全站仪，全部行为来自 TsCommandProtocol
 */
public final class SolravoStationLegacy extends TsCommandProtocol {
}
