/*
 * Wraps one DNS entry with a hit count that starts at zero.
 */
package b3;

import x2.DnsEntry;

/**
 * A slot of the DNS cache, with how often it was served.
 */
public class CacheEntry {
    public final DnsEntry dnsEntry;
    public int hits;

    public CacheEntry(DnsEntry dnsEntry) {
        this.dnsEntry = dnsEntry;
    }
}
