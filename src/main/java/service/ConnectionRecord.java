/*
 * Pairs an Owner, which maps IBinder keys to records, with the Callbacks that hold a client's
 * Messenger. Both are set once at construction. Nothing in this class adds the record to its
 * owner's map, so registering it is left to the caller.
 */
package service;

import android.os.IBinder;
import android.os.Messenger;

import java.util.HashMap;

/**
 * A client connection to a service: the service's connections (by the client's binder) and the
 * client's callbacks.
 */
public final class ConnectionRecord {
    public final Owner owner;
    public final Callbacks callbacks;

    /** The service's open connections. */
    public static final class Owner {
        /**
         * Plain HashMap, so concurrent changes from several threads need outside locking.
         */
        public final HashMap<IBinder, ConnectionRecord> connections = new HashMap<>();
    }

    /** Where the client is reached. */
    public static final class Callbacks {
        /**
         * Immutable after construction; one Messenger per Callbacks.
         */
        public final Messenger messenger;

        public Callbacks(Messenger messenger) {
            this.messenger = messenger;
        }
    }

    public ConnectionRecord(Owner owner, Callbacks callbacks) {
        this.owner = owner;
        this.callbacks = callbacks;
    }
}
