/*
 * Mutable server entry; weight is a public float that can be changed in place after construction.
 */
package dnsmodel;

/**
 * An HTTP-DNS server: its base address, the group it belongs to, and its weight (lower is
 * preferred; failures raise it).
 */
public class DnsServer {
    public String address;
    public String group;
    public float weight;

    public DnsServer(String address, String group, float weight) {
        this.address = address;
        this.group = group;
        this.weight = weight;
    }
}
