/*
 * Holds the session ID bytes of one client connection's TLS session.
 */
package net;

/**
 * The TLS session of one client connection.
 */
public class SessionState {
    public byte[] sessionId;
}
