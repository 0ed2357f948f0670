/*
 * Plain mutable holder for two short values, both zero until set.
 */
package app.rtk.frame;

public final class ShortPair {

    public short major;
    public short minor;
}
