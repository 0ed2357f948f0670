/*
 * Boxes one mutable int, whose value is 0 until set, for holders such as ChannelTable.
 */
package app.rtk.model;

public final class Index {
    public int value;

    public Index() {
    }
}
