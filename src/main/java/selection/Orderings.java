package selection;

import androidx.camera.camera2.internal.l1_2;

import com.google.common.collect.t6_2;

/**
 * The two orders used to rank candidate values: by value with -1 (unknown) first, and no order.
 */
public final class Orderings {
    public static final t6_2 valueOrder = new t6_2(new l1_2(10));
    public static final t6_2 defaultOrder = new t6_2(new l1_2(11));

    private Orderings() {
    }
}
