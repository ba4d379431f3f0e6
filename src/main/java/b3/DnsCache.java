/*
 * Shared static map of cache slots; put starts each slot afresh, and markHit counts uses.
 */
package b3;

import java.util.concurrent.ConcurrentHashMap;

import x2.DnsEntry;

/**
 * The cached DNS answers, by domain, type and source key.
 */
public final class DnsCache {
    public static final ConcurrentHashMap<String, CacheEntry> entries = new ConcurrentHashMap<>();

    private DnsCache() {
    }

    public static void put(String key, DnsEntry entry) {
        if (key != null) {
            // A new slot replaces any old one, so the hit count goes back to 0. Null keys are
            // skipped because ConcurrentHashMap rejects them.
            entries.put(key, new CacheEntry(entry));
        }
    }

    public static void markHit(String key) {
        CacheEntry entry = key == null ? null : entries.get(key);
        if (entry != null) {
            entry.hits++;
        }
    }
}
