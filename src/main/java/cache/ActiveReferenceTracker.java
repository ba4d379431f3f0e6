/*
 * Holds a reference queue and a concurrent table of a_2 values keyed by any object.
 * cleanupReference removes an entry from the table by its value.
 */
package cache;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

import com.bumptech.glide.load.engine.a_2;

/**
 * Images in use, held by weak references; a reference the collector cleared is dropped from the
 * table.
 */
public final class ActiveReferenceTracker {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final ConcurrentHashMap<Object, a_2> activeEngineResources = new ConcurrentHashMap<>();

    public void cleanupReference(a_2 reference) {
        // Removing through values() deletes one mapping whose value equals reference, whatever its
        // key; if none matches, nothing changes.
        activeEngineResources.values().remove(reference);
    }
}
