/*
 * Each refresh is queued on one background thread and re-resolves the domain. It rebuilds a DNS
 * request from the answer and the old entry, then hands it on to be turned into a new entry.
 */
package b3;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dnsmodel.DnsResult;
import network.dns.DnsResolverChain;
import x2.DnsEntry;
import x2.DnsRequest;

/**
 * Refreshes cached DNS answers that are about to expire, in the background, through the resolver
 * chain.
 */
public final class CacheHelper {
    /**
     * Single thread: refreshes run one at a time, in the order they were asked for.
     */
    private static final ExecutorService REFRESHER = Executors.newSingleThreadExecutor();

    /** Resolves the entry's domain again and caches the new answer. */
    public static void refresh(DnsEntry entry) {
        REFRESHER.execute(() -> {
            long start = System.nanoTime();
            DnsResult result = new DnsResolverChain(0, false).resolve(entry.domain, entry.source);
            // With no answer or no addresses, the old entry is left as it is.
            if (result == null || result.addresses == null) {
                return;
            }
            DnsRequest request = new DnsRequest();
            // Records win when present, but the addresses must still be non-null to get here.
            if (result.records != null) {
                // The HTTP-DNS answer: each record with its own TTL; a no-data record has no ip.
                request.records = new DnsRequest.Record[result.records.length];
                for (int i = 0; i < result.records.length; i++) {
                    request.records[i] = new DnsRequest.Record(result.records[i].data, result.records[i].ttl);
                }
            } else {
                // For a plain address list, every address reuses the old entry's TTL.
                request.records = new DnsRequest.Record[result.addresses.length];
                for (int i = 0; i < result.addresses.length; i++) {
                    request.records[i] = new DnsRequest.Record(result.addresses[i], entry.ttl);
                }
            }
            request.domain = entry.domain;
            request.type = entry.type;
            request.source = entry.source;
            // isEmpty also covers null, so a missing origin becomes "httpDns".
            request.origin = TextUtils.isEmpty(entry.origin) ? "httpDns" : entry.origin;
            // Nanoseconds become whole milliseconds, truncated: 2,700,000 ns gives 2.
            request.responseTime = (System.nanoTime() - start) / 1000000;
            request.stats = entry.stats;
            new app.delegate.TypedDelegate(0).buildDnsEntry(request);
        });
    }
}
