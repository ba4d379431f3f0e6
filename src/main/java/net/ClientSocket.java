/*
 * Holds a client connection's local port and session state, read back through two plain getters.
 */
package net;

/**
 * A client connection's socket: its local port and TLS session.
 */
public class ClientSocket {
    public int localPort;
    public SessionState sessionState;

    public SessionState session() {
        return sessionState;
    }

    public int getLocalPort() {
        return localPort;
    }
}
