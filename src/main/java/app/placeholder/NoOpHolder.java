/*
 * Placeholder class whose two constructors ignore their arguments and hold no state.
 */
package app.placeholder;

/**
 * 空类，两个构造方法均不做任何操作。
 */
public final class NoOpHolder {
    public NoOpHolder() {}

    public NoOpHolder(int value) {}
}
