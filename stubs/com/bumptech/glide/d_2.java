// Stand-in for a shrinker-renamed Kotlin file facade (kotlin-reflect type utilities).
package com.bumptech.glide;

import kotlin.reflect.jvm.internal.impl.types.x0;

/** Type helpers. */
public final class d_2 {
    private d_2() {
    }

    /** The type as an unwrapped type, or null when it is none. */
    public static x0 A(Object type) {
        return type instanceof x0 ? (x0) type : null;
    }
}
