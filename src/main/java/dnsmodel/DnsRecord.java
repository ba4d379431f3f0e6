/*
 * Plain mutable holder; the strings start null and ttl starts at 0.
 */
package dnsmodel;

/**
 * One answer of a DNS query: its data (such as an IP), type and time to live in seconds.
 */
public class DnsRecord {
    public String data;
    public String type;
    public int ttl;
}
