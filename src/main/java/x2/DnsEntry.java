/*
 * A plain mutable cache record. addresses is a CopyOnWriteArrayList, so it can be iterated while
 * another thread adds to it. createdAt is in nanoTime units, so an age check must compare a
 * nanoTime difference against ttl times 1e9.
 */
package x2;

import java.util.concurrent.CopyOnWriteArrayList;

import dnsmodel.RequestStats;

/**
 * A cached resolution of a domain: its addresses, where the answer came from, when it was made
 * (System.nanoTime) and how long it lives (seconds).
 */
public class DnsEntry {
    public String domain;
    public String type;
    public String source;
    public String origin;
    public String ipList;
    public CopyOnWriteArrayList<DnsAddress> addresses;
    public int ttl;
    public long createdAt;
    public long responseTime;
    public RequestStats stats;
}
