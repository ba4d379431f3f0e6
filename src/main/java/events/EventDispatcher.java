/*
 * MessageBus with an overload that takes the data before the key and forwards to post(key, data).
 */
package events;

import eventbus.MessageBus;

/**
 * The app's event bus under its posting form: data first, then the key.
 */
public class EventDispatcher extends MessageBus {
    public void post(Object data, String key) {
        post(key, data);
    }
}
