package app.cache;

/**
 * A cached value that frees what it holds once the cache drops it.
 */
public abstract class CacheValue {
    public boolean evicted = false;

    public abstract void release();
}
