// Stand-in for a shrinker-renamed Guava ComparisonChain; hands on to com.google.common.collect.ComparisonChain.
package com.google.common.collect;

import java.util.Comparator;

/**
 * A comparison chain: later comparisons count only while the earlier ones are equal.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class d1_2 {
    private final ComparisonChain chain;

    d1_2(ComparisonChain chain) {
        this.chain = chain;
    }

    /** A chain that starts from an earlier comparison result. */
    public static d1_2 h(int result) {
        return new d1_2(ComparisonChain.start().compare(result, 0));
    }

    public d1_2 a(int left, int right) {
        return new d1_2(chain.compare(left, right));
    }

    public d1_2 d(Comparator comparator, Object left, Object right) {
        return new d1_2(chain.compare(left, right, comparator));
    }

    public int g() {
        return chain.result();
    }
}
