/*
 * Plain holder filled by the request code; the numeric fields default to 0.
 */
package dnsmodel;

/**
 * The answer of one timed HTTP request: status, body, server date and the time it took.
 */
public class HttpResult {
    public int status;
    public String body;
    public long date;
    public long elapsedMs;
}
