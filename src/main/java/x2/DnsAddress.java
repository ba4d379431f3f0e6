/*
 * A mutable record with public fields and no validation. score is 0 until set.
 */
package x2;

/**
 * One address of a resolved domain, with its port, time to live and score (lower is better).
 */
public class DnsAddress {
    public String ip;
    public int port;
    public int ttl;
    public float score;
}
