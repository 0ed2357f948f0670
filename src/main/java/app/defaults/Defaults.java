/*
 * Provides a zero constant set in a static initializer and fail(), which always throws
 * InitException.
 */
package app.defaults;

import app.error.InitException;

import java.util.ArrayList;

public final class Defaults {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ArrayList<>();
    }

    public static void fail() {
        throw new InitException();
    }
}
