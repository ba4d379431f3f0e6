/*
 * Mutable pair of a key string and untyped data.
 */
package app.endpoint;

/**
 * A connection notice from the IM server: its key and the data that came with it.
 */
public class ConnectionEvent {
    public String key;
    public Object data;
}
