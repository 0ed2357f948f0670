package app.bradelio.solravo;

/**
 * 马达全站仪，全部行为来自 TsMeasureController
 */
public final class SolravoStationAlt extends TsMeasureController {
}
