package bradelio;

/**
 * 全部行为来自 ChecksumFrameStation
 */
public final class NikonBradeLio extends ChecksumFrameStation {
}
