/*
 * Holds static state shared across threads. Atomic and concurrent containers let request threads
 * update the counters and server lists in place. The query counters live in one map, under keys
 * that a_2.c builds from route, server, qtype and a tag. onVersionChanged copies remoteVersion
 * into localVersion, stamps versionCheckTime and clears the config's cache and statistics.
 */
package dnscore;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import dnsmodel.DnsServer;

/**
 * Running state of the HTTP-DNS resolver: the server lists by group, the counters reported to the
 * servers, the last failure and the server's config version.
 */
public final class DnsState {
    public static final AtomicBoolean requestFailed = new AtomicBoolean();
    public static final ConcurrentHashMap<String, Object> counters = new ConcurrentHashMap<>();
    public static final CopyOnWriteArrayList<DnsServer> ipv4Servers = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<DnsServer> ipv6Servers = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<DnsServer> hostServers = new CopyOnWriteArrayList<>();
    public static volatile String serverTag;
    public static volatile long remoteVersion;
    public static volatile long localVersion;
    public static volatile long versionCheckTime;

    private DnsState() {
    }

    /** The number of queries made for route, server and type since the count was last sent. */
    public static float getQueryCount(String route, String server, String qtype) {
        Object value = counters.get(kotlin.reflect.full.a_2.c(route, server, qtype, "c"));
        // A missing or non-numeric entry reads as 0, so a route that was never queried returns 0f.
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    public static void resetCounter(String route, String server, String qtype, String tag) {
        // Removing the entry makes the next read of that key return 0.
        counters.remove(kotlin.reflect.full.a_2.c(route, server, qtype, tag));
    }

    /** The servers published a newer config: adopt its version and drop the cached answers. */
    public static void onVersionChanged() {
        localVersion = remoteVersion;
        // nanoTime is monotonic, so this stamp can only measure elapsed time, not give a
        // wall-clock date.
        versionCheckTime = System.nanoTime();
        DnsConfig.getInstance().clear();
    }
}
