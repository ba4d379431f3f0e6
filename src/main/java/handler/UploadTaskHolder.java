/*
 * Registry of upload tasks keyed by a message's client number as text.
 */
package handler;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Upload tasks registered by message client number.
 */
public abstract class UploadTaskHolder {
    public static final Registry registry = new Registry();

    /** The registered tasks. */
    public static final class Registry {
        /**
         * A concurrent map, so tasks can be added and removed from several threads.
         */
        public final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();
    }
}
