/*
 * Writes prefixed messages to stderr or stdout, but only after enable has been set.
 */
package app.log;

public final class SocketLogger {
  /**
   * Shared static switch that applies to every caller.
   */
  public static boolean enable = false;

  public static void logError(String error) {
    if (enable) System.err.println("OkSocket, " + error);
  }

  public static void logInfo(String info) {
    if (enable) System.out.println("OkSocket, " + info);
  }

  public static void enableLogging() {
    enable = true;
  }

}
