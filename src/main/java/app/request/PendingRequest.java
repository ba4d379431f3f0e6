/*
 * Creating a request registers it with its owner at once. The owner's set then holds it until some
 * other code removes it.
 */
package app.request;

import java.util.HashSet;
import java.util.Set;

/**
 * A request in flight: its call, the callback told when it finishes, and the owner that tracks it.
 */
public class PendingRequest {
    public final Owner owner;
    public final Object call;
    public final RequestCallback callback;
    public boolean finished;

    public PendingRequest(Owner owner, Object call, RequestCallback callback) {
        this.owner = owner;
        this.call = call;
        this.callback = callback;
        // Runs in the constructor, so a null owner throws NullPointerException. HashSet is
        // unsynchronized, so concurrent construction needs outside locking.
        owner.activeRequests.add(this);
    }

    /** Tracks the requests still in flight. */
    public static class Owner {
        /**
         * equals is not overridden, so the set tells requests apart by identity.
         */
        public final Set<PendingRequest> activeRequests = new HashSet<>();
    }
}
