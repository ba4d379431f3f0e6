/*
 * Strategy interface for name resolution that receives the user ID together with the domain.
 */
package network.dns;

import dnsmodel.DnsResult;

/**
 * One way of resolving a domain name to addresses; null when it found nothing.
 */
public interface DnsResolver {
    DnsResult resolve(String domain, String userId);
}
