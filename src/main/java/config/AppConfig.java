/*
 * Static settings of the page cache, plus a manager whose clearAll empties that cache.
 */
package config;

import java.util.concurrent.CopyOnWriteArrayList;

import cache.ResourceCache;

/**
 * Settings of the page cache: whether it is on, the key prefix, and the keys that are never
 * evicted (prefix + "_" + name + "_" + suffix).
 */
public final class AppConfig {
    public static String keyPrefix = "wk";
    public static boolean cacheEnabled = true;
    /**
     * Copy-on-write, so the list can be iterated while another thread adds prefixes.
     */
    public static final CopyOnWriteArrayList<String> cachePrefixes = new CopyOnWriteArrayList<>();
    public static String cacheSuffix = "page";
    private static final CacheManager CACHE_MANAGER = new CacheManager();

    private AppConfig() {
    }

    public static CacheManager getCacheManager() {
        return CACHE_MANAGER;
    }

    /** Empties the page cache. */
    public static final class CacheManager {
        /**
         * Clears the map and the key list together, so no key is left behind without its entry.
         */
        public void clearAll() {
            ResourceCache.cacheMap.clear();
            ResourceCache.cacheKeys.clear();
        }
    }
}
