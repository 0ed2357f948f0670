/*
 * Unchecked exception whose fixed message reports that application root directory initialization
 * failed.
 */
package app.error;

public final class InitException extends RuntimeException {
    public InitException() {
        super("应用根目录初始化失败");
    }
}
