// Stand-in for a shrinker-renamed Guava class: ImmutableList.Builder, wrapping the served one.
package com.google.common.collect;

/** Collects elements into an immutable list. */
public final class q2_2<E> {
    public final ImmutableList.Builder<E> builder = ImmutableList.builder();

    public q2_2<E> y0(E element) {
        builder.add(element);
        return this;
    }

    public ImmutableList<E> B0() {
        return builder.build();
    }
}
