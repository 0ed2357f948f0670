package bradelio;

/**
 * 全部行为来自 BradeLioProtocol
 */
public final class RuideBradeLio extends BradeLioProtocol {
}
