/*
 * Shared counters, one instance per stats key. AtomicIntegers let several request threads
 * increment without locking, and maxResponseTime is volatile so every thread reads the latest
 * stored value.
 */
package dnsmodel;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counters of the DNS requests for one domain and type: hits, failures, error responses, the
 * pending success and failure counts reported to the server, and the slowest response.
 */
public class RequestStats {
    public final AtomicInteger hitCount = new AtomicInteger();
    public final AtomicInteger failureCount = new AtomicInteger();
    public final AtomicInteger errorResponses = new AtomicInteger();
    public final AtomicInteger seCount = new AtomicInteger();
    public final AtomicInteger neCount = new AtomicInteger();
    public final AtomicInteger neTotal = new AtomicInteger();
    public volatile long maxResponseTime;
}
