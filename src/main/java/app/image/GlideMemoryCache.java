/*
 * LRU cache whose entries are weighed by each Resource's reported size and shrunk on
 * memory-pressure signals, and whose evictions are handed to the engine field when one is set.
 */
package app.image;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.engine.m_2;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.LruCache;

public final class GlideMemoryCache extends LruCache<Object, Object> {

    public m_2 engine;

    public GlideMemoryCache(long size) {
        super(size);
    }

    /**
     * RUNNING_CRITICAL (15) sits below UI_HIDDEN (20), so it needs its own equality check;
     * RUNNING_MODERATE and RUNNING_LOW match no branch and trim nothing.
     */
    public final void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {            // 全部清空
            trimToSize(0L);
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN ||
                level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            // 缩减到一半
            long cacheSize;
            synchronized (this) {
                // Reads the size limit under the lock so the halving works from one consistent
                // value.
                cacheSize = getMaxSize();
            }
            // For example, a 64 MB limit trims the cache down to 32 MB.
            trimToSize(cacheSize / 2);
        }
    }

    @Override
    public final int getSize(Object value) {
        // 缓存数据占用实际内存
        Resource resource = (Resource) value;
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        // 数据从LRU缓存中踢出，会触发该方法
        m_2 engine = this.engine;
        // Evictions are ignored until engine is assigned.
        if (engine != null && value != null) {
            engine.e_3.f((Resource) value, true);
        }
    }

}
