/*
 * Resolves a domain through the platform's InetAddress lookup and copies every address it gets, in
 * order, into a DnsResult as text.
 */
package resolver;

import java.net.InetAddress;

import dnsmodel.DnsResult;
import network.dns.DnsResolver;

/**
 * Resolves through the system's own DNS, for when the HTTP-DNS service gives no answer.
 */
public final class FallbackResolver implements DnsResolver {

    @Override
    public DnsResult resolve(String domain, String userId) {
        try {
            // This throws when the name cannot be resolved, and the catch below turns that into a
            // null result instead of an exception.
            InetAddress[] all = InetAddress.getAllByName(domain);
            DnsResult result = new DnsResult();
            result.addresses = new String[all.length];
            for (int i = 0; i < all.length; i++) {
                result.addresses[i] = all[i].getHostAddress();
            }
            // Marked resolved only when the lookup gave at least one address.
            result.resolved = all.length > 0;
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
