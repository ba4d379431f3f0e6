// Stand-in for a shrinker-renamed Guava class: the starting (still equal) comparison chain.
package com.google.common.collect;

/**
 * Holds the chain that every comparison starts from.
 */
public final class f1_2 {
    public static final d1_2 a = new d1_2(ComparisonChain.start());

    private f1_2() {
    }
}
