/*
 * Holds the IM server address that the app supplies and drives the shared WKConnection. connection
 * stores the address and then connects; disconnect clears it and then disconnects; getIpAndPort
 * hands it back split into host and port. Status changes go to keyed listeners on the main thread.
 */
package com.lorvevan.wukongim.manager;

import app.callback.ActionDispatcher;

import com.lorvevan.wukongim.message.WKConnection;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts and stops the connection to the IM server at the address the app gives, and tells
 * listeners the connection's status.
 */
public class ConnectionManager extends BaseManager {
    /** Connection states. */
    public static final int CONNECTING = 0;
    public static final int CONNECTED = 1;
    public static final int DISCONNECTED = 2;

    /**
     * Null means no address is set; hasAddress and getIpAndPort test for it.
     */
    private volatile String address;
    private final Map<String, IConnectionStatus> statusListeners = new ConcurrentHashMap<>();

    /** Receives the IM server's host and port. */
    public interface IRequestIP {
        void onRequestIP(String ip, int port);
    }

    /** Told when the connection's state changes. */
    public interface IConnectionStatus {
        void onStatus(int status, String reason);
    }

    /** Connects to the IM server at "host:port" (a "tcp://" prefix is allowed). */
    public void connection(String address) {
        // Stored before connect is called, so the address is in place by the time the connection
        // starts.
        this.address = address;
        WKConnection.getInstance().connect();
    }

    /** Closes the connection; it is not opened again until the next {@link #connection}. */
    public void disconnect() {
        // Cleared first, so hasAddress is already false while the connection shuts down.
        address = null;
        WKConnection.getInstance().disconnect();
    }

    /** Hands the server address to back on the main thread, unless none is set. */
    public void getIpAndPort(IRequestIP back) {
        // Read once into a local variable, so a disconnect running at the same time cannot make it
        // null between the check and its use.
        String current = address;
        if (current != null) {
            runOnMainThread(new ActionDispatcher(this, 4, back, current));
        }
    }

    /** Splits the address into host and port for the connection. */
    public static void deliverAddress(ConnectionManager manager, IRequestIP back, String address) {
        String hostPort = address.contains("://") ? address.substring(address.indexOf("://") + 3) : address;
        // The last colon splits the host from the port, so any colons inside the host stay with
        // the host.
        int colon = hostPort.lastIndexOf(':');
        // Any "/" and everything after it are dropped from the port text: "5100/x" gives port
        // 5100.
        back.onRequestIP(hostPort.substring(0, colon), Integer.parseInt(hostPort.substring(colon + 1).replaceAll("/.*", "")));
    }

    public boolean hasAddress() {
        return address != null;
    }

    public void addOnConnectionStatusListener(String key, IConnectionStatus listener) {
        statusListeners.put(key, listener);
    }

    public void removeOnConnectionStatusListener(String key) {
        statusListeners.remove(key);
    }

    /** Tells the listeners a new connection state. */
    public void setStatus(int status, String reason) {
        runOnMainThread(() -> {
            // The listeners are copied when the posted work runs, not when setStatus is called.
            for (IConnectionStatus listener : new ArrayList<>(statusListeners.values())) {
                listener.onStatus(status, reason);
            }
        });
    }
}
