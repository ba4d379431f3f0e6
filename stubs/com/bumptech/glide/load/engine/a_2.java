// Stand-in for a shrinker-renamed Glide class: a weak reference to an active resource, with its key.
package com.bumptech.glide.load.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Weakly holds a resource in use; the key names it in the active table. */
public final class a_2 extends WeakReference<Object> {
    public final Object key;

    public a_2(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }
}
