// Stand-in for a shrinker-renamed Kotlin stdlib facade: lazy { } with synchronized initialization.
package kotlin;

import kotlin.jvm.functions.Function0;

/** Lazy values. */
public final class e {
    private e() {
    }

    /** A value computed once, under a lock, on the first getValue. */
    public static <T> c_2<T> c(Function0<? extends T> initializer) {
        return new c_2<T>() {
            private boolean done;
            private T value;

            @Override
            public synchronized T getValue() {
                if (!done) {
                    value = initializer.invoke();
                    done = true;
                }
                return value;
            }
        };
    }
}
