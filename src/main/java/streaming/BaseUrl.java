/*
 * An immutable value: the URL, its service location, its priority and its weight are all set once
 * in the constructor and never change.
 */
package streaming;

/**
 * One base URL of a stream, with the service location it is served from and its priority and
 * weight for choosing among several.
 */
public class BaseUrl {
    public final String url;
    public final String serviceLocation;
    public final int priority;
    public final int weight;

    public BaseUrl(String url, String serviceLocation, int priority, int weight) {
        this.url = url;
        this.serviceLocation = serviceLocation;
        this.priority = priority;
        this.weight = weight;
    }
}
