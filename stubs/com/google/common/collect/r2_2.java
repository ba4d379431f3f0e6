// Stand-in for Guava's shrinker-renamed ImmutableListMultimap.Builder (final in the served Guava): collects
// entries into the served builder.
package com.google.common.collect;

public final class r2_2 {
    public final ImmutableListMultimap.Builder<String, String> builder = ImmutableListMultimap.builder();

    /** Adds one entry; a key may have several values. */
    public r2_2 e(String key, String value) {
        builder.put(key, value);
        return this;
    }
}
