// Stand-in for a shrinker-renamed Glide class: a request manager registered with its lifecycle.
package com.bumptech.glide;

/** A request manager; c is the lifecycle it adds itself to. */
public class l_2 {
    public final Lifecycle c;

    /** A lifecycle that request managers listen to. */
    public interface Lifecycle {
        void a(l_2 manager);
    }

    public l_2(Lifecycle c) {
        this.c = c;
    }
}
