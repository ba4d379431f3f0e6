/*
 * The raw answer before caching, with its records in an array. Each Record carries its own ttl,
 * unlike DnsEntry's single ttl for the whole entry.
 */
package x2;

import dnsmodel.RequestStats;

/**
 * The answer of one DNS request to be cached: its records, the domain, type and source asked for,
 * where the answer came from and how long it took.
 */
public class DnsRequest {
    public Record[] records;
    public String domain;
    public String type;
    public String source;
    public String origin;
    public long responseTime;
    public RequestStats stats;

    /** One record of the answer. */
    public static class Record {
        public String ip;
        public int ttl;

        public Record(String ip, int ttl) {
            this.ip = ip;
            this.ttl = ttl;
        }
    }
}
