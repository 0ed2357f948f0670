/*
 * Empty holder class with only a public no-argument constructor.
 */
package app.placeholder;

/**
 * 空类，全站仪状态数据的占位。
 */
public final class TsStatusData {
    public TsStatusData() {}
}
