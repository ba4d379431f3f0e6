package cache;

/**
 * A cache that keeps at most maxSize entries and drops the least recently used.
 */
public class LruCache extends androidx.collection.LruCache<Object, Object> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
