/*
 * Records its connection manager, whether a session exists, and whether proceed has been called.
 */
package net;

/**
 * A client that connects through the manager and goes on once the connection is set up.
 */
public class ConnectionClient {
    public ConnectionManager manager;
    public boolean hasSession;
    public boolean proceeded;

    public void proceed() {
        proceeded = true;
    }
}
