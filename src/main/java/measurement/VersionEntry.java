package measurement;

/**
 * One entry of the component version list; the frame's values are only logged.
 */
public final class VersionEntry {
}
