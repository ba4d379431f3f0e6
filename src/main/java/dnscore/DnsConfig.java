/*
 * Keeps process-wide resolver settings in static volatile fields, so a write on one thread is seen
 * by the next read on another. It also holds a concurrent map of RequestStats, created on first
 * use for each key. clear() wipes both the answer cache in b3.DnsCache and these statistics.
 */
package dnscore;

import java.util.concurrent.ConcurrentHashMap;

import dnsmodel.RequestStats;

/**
 * Settings of the HTTP-DNS resolver (account, server address, query type, TTL limits, timeouts,
 * caching) and its statistics per query type and domain.
 */
public final class DnsConfig {
    private static final DnsConfig INSTANCE = new DnsConfig();
    private static final ConcurrentHashMap<String, RequestStats> STATS = new ConcurrentHashMap<>();

    public static volatile String accountId = "";
    /** Base address of the HTTP-DNS service; the queries go to its /resolve path. */
    public static volatile String serverUrl = "https://dns.alidns.com";
    /** The DNS record type asked for, as the service writes it ("1" is an A record). */
    public static volatile String requestType = "1";
    public static volatile int minTtl = 60;
    public static volatile int maxTtl = 3600;
    public static volatile int negativeTtl = 30;
    public static volatile int connectTimeoutSeconds = 3;
    public static volatile boolean enableIpv6;
    public static volatile boolean enabled = true;

    private DnsConfig() {
    }

    public static DnsConfig getInstance() {
        return INSTANCE;
    }

    public static RequestStats getStats(String type, String domain, String source) {
        // The key joins the three parts with underscores, so type "t", domain "d.test" and source
        // "s" give "t_d.test_s". computeIfAbsent yields one shared counter object per key, even
        // under concurrent calls.
        return STATS.computeIfAbsent(type + "_" + domain + "_" + source, key -> new RequestStats());
    }

    /** Counts one answer of the given kind (2: served from the cache) for the type and source. */
    public static void report(int kind, String type, String source) {
        // Answers of any other kind are not counted here.
        if (kind == 2) {
            getStats(type, "", source).hitCount.incrementAndGet();
        }
    }

    /** Forgets the cached answers and the statistics. */
    public void clear() {
        b3.DnsCache.entries.clear();
        STATS.clear();
    }
}
