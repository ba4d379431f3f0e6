// Stand-in for a shrinker-renamed Guava cache class: a loading value whose future is set with the loaded value.
package com.google.common.cache;

import com.google.common.util.concurrent.SettableFuture;

/**
 * A cache value being loaded: b completes with the loaded value.
 */
public final class u_2 {
    public final Loading b = new Loading();

    /** The future of the loaded value; m sets it. */
    public static final class Loading {
        public final SettableFuture<Object> future = SettableFuture.create();

        public boolean m(Object value) {
            return future.set(value);
        }
    }
}
