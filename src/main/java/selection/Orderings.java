/*
 * Holds two shared Guava Orderings, each wrapping an l1_2 comparator made once when the class
 * loads; the private constructor prevents instances.
 */
package selection;

import androidx.camera.camera2.internal.l1_2;

import com.google.common.collect.Ordering;

/**
 * The two orders used to rank candidate values: by value with -1 (unknown) first, and no order.
 */
public final class Orderings {
    public static final Ordering valueOrder = Ordering.from(new l1_2(10));
    public static final Ordering defaultOrder = Ordering.from(new l1_2(11));

    private Orderings() {
    }
}
