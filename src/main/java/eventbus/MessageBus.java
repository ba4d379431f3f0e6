/*
 * Keyed registry of receivers: initReceiver stores one receiver per key, post calls it
 * synchronously on the posting thread, and cleanReceiver drops it.
 */
package eventbus;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Named events between parts of the app: a receiver registered under a key gets what is posted
 * under it.
 */
public class MessageBus {
    /**
     * ConcurrentHashMap lets threads register and post at the same time; it rejects null keys and
     * receivers with NullPointerException.
     */
    private final ConcurrentHashMap<String, Receiver> receivers = new ConcurrentHashMap<>();

    public void initReceiver(String key, Receiver receiver) {
        // A second registration under the same key replaces the first.
        receivers.put(key, receiver);
    }

    public void cleanReceiver(String key) {
        receivers.remove(key);
    }

    /** Hands data to the receiver of key; nothing happens when none is registered. */
    public void post(String key, Object data) {
        Receiver receiver = receivers.get(key);
        if (receiver != null) {
            receiver.onEvent(data);
        }
    }

    /** Gets the events posted under its key. */
    public interface Receiver {
        void onEvent(Object data);
    }
}
