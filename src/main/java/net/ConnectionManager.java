/*
 * Stores each connection's session state in a concurrent map keyed by local port, held in one
 * Sessions instance per manager.
 */
package net;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the TLS sessions of client connections, found by local port.
 */
public class ConnectionManager {
    public final Sessions sessions = new Sessions();

    /** Sessions by the local port of their connection. */
    public static class Sessions {
        public final ConcurrentHashMap<Integer, SessionState> byPort = new ConcurrentHashMap<>();
    }
}
