package app.bradelio.solravo;

/**
 * Adds nothing to SolravoStation, so all behaviour comes from the superclass chain.
 */
public final class TsDriver extends SolravoStation{}
