// Stand-in for the support library's LruCache under its obfuscated name; hands on to
// android.support.v4.util.LruCache.
package android.support.v4.h;

import android.support.v4.util.LruCache;

public class g<K, V> {
    private final LruCache<K, V> cache;

    public g(int maxSize) {
        cache = new LruCache<K, V>(maxSize);
    }

    /** get */
    public final V a(K key) {
        return cache.get(key);
    }

    /** put */
    public final V a(K key, V value) {
        return cache.put(key, value);
    }
}
