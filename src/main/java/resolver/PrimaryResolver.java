/*
 * Resolves a domain through a DNS-over-HTTP server that is picked from the shared
 * DnsState.hostServers list. create() makes sure the list holds at least one server before the
 * first resolve. resolve picks the server with the lowest weight and builds a "resolve" URL for
 * the domain and the configured type. It sends the request through the shared sendTimedRequest
 * helper, which fills an HttpResult and a per-type, per-domain stats object. It then keeps the
 * non-empty data of each record as the address list.
 */
package resolver;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import dnscore.DnsConfig;
import dnscore.DnsState;
import dnsmodel.DnsRecord;
import dnsmodel.DnsResult;
import dnsmodel.DnsServer;
import dnsmodel.HttpResult;
import dnsmodel.RequestStats;
import network.dns.DnsResolver;

/**
 * Resolves through the HTTP-DNS service: asks the server with the lowest weight, whose weight
 * rises when it fails, and reads the addresses from its JSON answer.
 */
public final class PrimaryResolver implements DnsResolver {

    private PrimaryResolver() {
    }

    /** A resolver whose server list starts with the configured service address. */
    public static PrimaryResolver create() {
        // Seeds the list only when it is empty, so later calls never add a second copy of the
        // configured server.
        if (DnsState.hostServers.isEmpty()) {
            DnsState.hostServers.add(new DnsServer(DnsConfig.serverUrl, "temp_host", 100f));
        }
        return new PrimaryResolver();
    }

    @Override
    public DnsResult resolve(String domain, String userId) {
        DnsServer server = null;
        // Strict less-than keeps the first of equal weights: for weights 100, 50 and 50, the
        // second server is chosen.
        for (DnsServer candidate : DnsState.hostServers) {
            if (server == null || candidate.weight < server.weight) {
                server = candidate;
            }
        }
        // Only reached when hostServers is empty, for example when the list was cleared after
        // create().
        if (server == null) {
            return null;
        }
        String type = DnsConfig.requestType;
        // Builds server address + "/resolve?name=<domain>&type=<type>", with the query values
        // encoded by Uri.Builder, so a domain "a.com" becomes name=a.com.
        String url = Uri.parse(server.address).buildUpon().appendPath("resolve")
                .appendQueryParameter("name", domain).appendQueryParameter("type", type).build().toString();
        RequestStats stats = DnsConfig.getStats(type, domain, userId);
        HttpResult answer = new HttpResult();
        app.net.dns.DnsResolver.sendTimedRequest(url, domain, server.address, type, server, answer, stats);
        // A non-200 status or an empty body counts as a failure in the stats and gives no result.
        if (answer.status != 200 || TextUtils.isEmpty(answer.body)) {
            stats.failureCount.incrementAndGet();
            return null;
        }
        try {
            DnsResult result = app.net.dns.DnsResolver.parseDnsResponse(answer.body, type);
            // A null parse returns null without adding to failureCount, unlike a parse that
            // throws.
            if (result == null) {
                return null;
            }
            List<String> addresses = new ArrayList<>();
            // A no-data answer leaves the address list empty while still keeping its records.
            if (result.records != null && !result.noData) {
                for (DnsRecord record : result.records) {
                    // Records with empty data are skipped, so the address array can be shorter
                    // than the record array.
                    if (!TextUtils.isEmpty(record.data)) {
                        addresses.add(record.data);
                    }
                }
            }
            result.addresses = addresses.toArray(new String[0]);
            // An answer with records, even only a no-data one, is final and cached as such.
            result.resolved = result.records != null && result.records.length > 0;
            return result;
        } catch (Exception e) {
            stats.failureCount.incrementAndGet();
            return null;
        }
    }
}
