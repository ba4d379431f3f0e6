/*
 * Forwards each connection event's data to MessageSender under the event's key; the single
 * instance is created eagerly.
 */
package app.connection;

import app.endpoint.ConnectionEvent;
import messaging.MessageSender;

/**
 * Passes connection notices from the IM server on to the listeners registered under their key.
 */
public final class ConnectionHandler {
    public static final ConnectionHandler INSTANCE = new ConnectionHandler();

    private ConnectionHandler() {
    }

    public void handle(ConnectionEvent event) {
        MessageSender.instance.send(event.data, event.key);
    }
}
