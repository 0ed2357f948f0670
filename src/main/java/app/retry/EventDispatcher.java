package app.retry;

/**
 * Hands a named event with its payload to whoever listens.
 */
public interface EventDispatcher {
    void dispatch(String action, Object payload);
}
