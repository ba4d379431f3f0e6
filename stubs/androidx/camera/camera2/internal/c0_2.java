// Stand-in for a shrinker-renamed Glide class: LruCache, extending the served one.
package androidx.camera.camera2.internal;

import com.bumptech.glide.util.LruCache;

/** A size-bounded LRU cache; a is the size limit it was made with. */
public class c0_2 extends LruCache<Object, Object> {
    public long a;

    public c0_2(long size) {
        super(size);
        this.a = size;
    }

    @Override
    protected final int getSize(Object item) {
        return d(item);
    }

    @Override
    protected final void onItemEvicted(Object key, Object item) {
        e(key, item);
    }

    /** Size of one entry; 1 unless overridden. */
    public int d(Object value) {
        return 1;
    }

    /** Called for each entry pushed out of the cache. */
    public void e(Object key, Object value) {
    }

    public Object a(Object key) {
        return get(key);
    }

    public Object f(Object key, Object value) {
        return put(key, value);
    }

    /** Evicts until the cache holds at most size. */
    public void g(long size) {
        trimToSize(size);
    }
}
