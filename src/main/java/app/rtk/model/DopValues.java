package app.rtk.model;

/**
 * Holds no values; GnssParser keeps one only as a placeholder.
 */
public final class DopValues {
}
