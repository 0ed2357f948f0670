/*
 * Access-ordered map capped at seven entries: once an insert raises the size to eight, the least
 * recently used entry is dropped; toString lists key:value pairs.
 */
package app.util;

import app.cache.CacheValue;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache<K, V> extends LinkedHashMap<K, V> {
    public final int maxSize;

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        for (Map.Entry<K, V> entry : entrySet()) {
            builder.append(String.format("%s:%s ", entry.getKey(), entry.getValue()));
        }

        return builder.toString();
    }

    // Releases the eldest value before it is dropped from the full cache.
    @Override public final boolean removeEldestEntry(Map.Entry eldest) {
        // The map calls this after each insert, so the check sees the new size, for example 8 when
        // the eighth key arrives.
        if (size() > maxSize && (eldest.getValue() instanceof CacheValue)) {
            final CacheValue e = (CacheValue) eldest.getValue();
            synchronized (e) {
                e.evicted = true;
                e.release();
            }
        }

        return size() > maxSize;
    }

    public LruCache() {
        // Capacity ceil(7 / 0.75) + 1 = 11 keeps seven entries below the resize threshold; true
        // selects access order, so a get also refreshes recency.
        super((int) Math.ceil(7 / 0.75) + 1, 0.75F, true);
        maxSize = 7;
    }
}
