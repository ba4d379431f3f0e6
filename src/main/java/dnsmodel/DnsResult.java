/*
 * Mutable result holder; the arrays start null and both flags start false until the resolver fills
 * them.
 */
package dnsmodel;

/**
 * The result of resolving a domain: the records, the addresses taken from them, the query type,
 * and whether the domain resolved or has no data.
 */
public class DnsResult {
    public DnsRecord[] records;
    public String[] addresses;
    public String requestType;
    public boolean resolved;
    public boolean noData;
}
