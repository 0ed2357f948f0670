/*
 * Empty holder class with only a public no-argument constructor.
 */
package app.placeholder;

/**
 * 空类，RTK 状态数据的占位。
 */
public final class RtkStatusData {
    public RtkStatusData() {}
}
